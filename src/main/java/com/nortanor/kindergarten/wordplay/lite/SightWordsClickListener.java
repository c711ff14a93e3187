/*
 * Routes a click on any attached view into the sight words activity's goToLaunch. The clicked view
 * is not read.
 */
package com.nortanor.kindergarten.wordplay.lite;

import android.view.View;

class SightWordsClickListener implements View.OnClickListener {

	final SightWordsActivity activity;

	SightWordsClickListener(SightWordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goToLaunch();
	}
	
}
