/*
 * Handles "no" on the play-more dialog: unlockAndOpen resets the item's progress and opens its
 * activity, then the dialog is cancelled and the owning screen finished.
 */
package com.nortanor.kindergarten.wordplay.lite;

import android.app.AlertDialog;
import android.view.View;

import com.nortanor.adapters.RewardItem;

class PlayMoreNoListener implements View.OnClickListener {
	final AlertDialog dialog;
	final BaseActivity owner;
	final RewardItem unlockable;

	PlayMoreNoListener(BaseActivity activity, RewardItem itemParam, AlertDialog dialogParam) {
		owner = activity;
		unlockable = itemParam;
		dialog = dialogParam;
	}

	public void onClick(View v) {
		owner.unlockAndOpen(unlockable);
		dialog.cancel();
		owner.finish();
	}
}
