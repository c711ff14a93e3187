/*
 * Closes the launch screen when the exit button is tapped, by finishing that activity.
 */
package com.nortanor.kindergarten.wordplay.lite;

import android.view.View;

class ExitButtonListener implements View.OnClickListener {
	private final LaunchActivity activity;

	ExitButtonListener(LaunchActivity launchActivity) {
		activity = launchActivity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
