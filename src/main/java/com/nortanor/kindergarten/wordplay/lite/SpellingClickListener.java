/*
 * Routes a click on any attached view into the spelling activity's goToLaunch. The clicked view is
 * not read.
 */
package com.nortanor.kindergarten.wordplay.lite;

import android.view.View;

class SpellingClickListener implements View.OnClickListener {

	final SpellingActivity activity;

	SpellingClickListener(SpellingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goToLaunch();
	}
	
}
