/*
 * Opens the rewards screen and finishes the launch screen, so back from rewards does not return to
 * it; RewardsActivity starts a new launch screen instead.
 */
package com.nortanor.kindergarten.wordplay.lite;

import android.content.Intent;
import android.view.View;

class RewardsButtonListener implements View.OnClickListener {
	private final LaunchActivity activity;

	RewardsButtonListener(LaunchActivity launchActivity) {
		activity = launchActivity;
	}

	public void onClick(View v) {
		Intent rewardIntent = new Intent(activity.getApplicationContext(), RewardsActivity.class);
		activity.startActivity(rewardIntent);
		activity.finish();
	}
}
