/*
 * Routes a click on any view it is attached to into the pair match activity's goToLaunch. It does
 * not read which view fired.
 */
package com.nortanor.kindergarten.wordplay.lite;

import android.view.View;

class PairMatchClickListener implements View.OnClickListener {

	final PairMatchActivity activity;

	PairMatchClickListener(PairMatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goToLaunch();
	}
	
}
