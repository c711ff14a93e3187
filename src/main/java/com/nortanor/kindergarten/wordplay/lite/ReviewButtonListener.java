/*
 * Starts the intent from IntentFactory.createReviewIntent; the launch screen stays open behind it.
 */
package com.nortanor.kindergarten.wordplay.lite;

import android.view.View;

import com.nortanor.market.IntentFactory;

class ReviewButtonListener implements View.OnClickListener {
	private final LaunchActivity activity;

	ReviewButtonListener(LaunchActivity launchActivity) {
		activity = launchActivity;
	}

	public void onClick(View v) {
		activity.startActivity(IntentFactory.createReviewIntent());
	}
}
