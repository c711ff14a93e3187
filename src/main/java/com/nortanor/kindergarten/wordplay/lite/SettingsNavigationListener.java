package com.nortanor.kindergarten.wordplay.lite;

import android.view.View;

import com.nortanor.common.IntentFactory;

/**
 * Starts whatever intent IntentFactory.createIntent returns; the clicked view is ignored.
 */
class SettingsNavigationListener implements View.OnClickListener {

	final SettingsActivity activity;

	SettingsNavigationListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(IntentFactory.createIntent());
	}
	
}
