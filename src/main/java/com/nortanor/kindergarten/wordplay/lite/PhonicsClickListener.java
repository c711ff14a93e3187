/*
 * Routes a click on any attached view into the phonics activity's goToLaunch. The clicked view is
 * not read.
 */
package com.nortanor.kindergarten.wordplay.lite;

import android.view.View;

class PhonicsClickListener implements View.OnClickListener {

	final PhonicsActivity activity;

	PhonicsClickListener(PhonicsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goToLaunch();
	}
	
}
