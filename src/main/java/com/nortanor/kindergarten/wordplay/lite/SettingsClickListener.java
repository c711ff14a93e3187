/*
 * Routes a click on any attached view into the settings activity's goToLaunch. The clicked view is
 * not read.
 */
package com.nortanor.kindergarten.wordplay.lite;

import android.view.View;

class SettingsClickListener implements View.OnClickListener {

	final SettingsActivity activity;

	SettingsClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goToLaunch();
	}
	
}
