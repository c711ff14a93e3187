package com.nortanor.kindergarten.wordplay.lite;

import android.view.View;

import com.nortanor.market.IntentFactory;

/**
 * Starts the store page intent from IntentFactory.createShopIntent; the clicked view is ignored.
 */
class SettingsNavigationListener implements View.OnClickListener {

	final SettingsActivity activity;

	SettingsNavigationListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(IntentFactory.createShopIntent());
	}
	
}
