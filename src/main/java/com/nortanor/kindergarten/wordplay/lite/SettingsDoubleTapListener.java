/*
 * Guards the launch screen's settings button behind a double tap, using the tap state and time
 * stored on LaunchActivity.
 */
package com.nortanor.kindergarten.wordplay.lite;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

// Settings open only on a second tap within one second of the first.
class SettingsDoubleTapListener  implements View.OnClickListener {

	final LaunchActivity activity;
	
	SettingsDoubleTapListener(LaunchActivity launchActivity) {
		this.activity = launchActivity;
	}

	public void onClick(View v) {
		long delta = System.currentTimeMillis() - activity.lastSettingsTapTime;
		// Arms on a first tap or after a gap over 1000 ms. Example: taps at 5000 and 5600 ms give
		// a delta of 600 and open settings; taps at 5000 and 6200 give 1200, which re-arms and
		// shows the hint again.
		if ((activity.settingsTapState == 0) || (delta > 1000)) {
			activity.settingsTapState = 1;
			activity.lastSettingsTapTime = System.currentTimeMillis();
			activity.hintToast.setText("Double-tap to launch Settings");
			// Places the hint 40 density-scaled pixels below the top centre of the screen.
			activity.hintToast.setGravity( Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, (int) (40 * activity.density));
			activity.hintToast.show();
		} else {
			activity.settingsTapState = 0;
			activity.lastSettingsTapTime = System.currentTimeMillis();
			if (activity.hintToast != null) {
				activity.hintToast.cancel();
			}
			Intent settingsIntent = new Intent(activity.getApplicationContext(), SettingsActivity.class);
			activity.startActivity(settingsIntent);
			activity.finish();
		}
	}
}
