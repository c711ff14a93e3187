/*
 * Routes a click on any attached view into the rewards activity's goToLaunch. The clicked view is
 * not read.
 */
package com.nortanor.kindergarten.wordplay.lite;

import android.view.View;

class RewardsClickListener implements View.OnClickListener {

	final RewardsActivity activity;

	RewardsClickListener(RewardsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goToLaunch();
	}
	
}
