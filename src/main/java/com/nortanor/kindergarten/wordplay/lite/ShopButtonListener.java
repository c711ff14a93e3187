/*
 * Starts the store intent from IntentFactory.createShopIntent; the launch screen stays open, as
 * with BaseActivity.openStore.
 */
package com.nortanor.kindergarten.wordplay.lite;

import android.view.View;

import com.nortanor.market.IntentFactory;

class ShopButtonListener implements View.OnClickListener {
	private final LaunchActivity activity;

	ShopButtonListener(LaunchActivity launchActivity) {
		activity = launchActivity;
	}

	public void onClick(View v) {
		activity.startActivity(IntentFactory.createShopIntent());
	}
}
