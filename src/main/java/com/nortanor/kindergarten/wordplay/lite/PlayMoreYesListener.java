/*
 * Handles "yes" on the play-more dialog by opening the store and dismissing the dialog; the owning
 * screen stays open.
 */
package com.nortanor.kindergarten.wordplay.lite;

import android.app.AlertDialog;
import android.view.View;

class PlayMoreYesListener implements View.OnClickListener {
	final BaseActivity owner;
	final AlertDialog dialog;

	PlayMoreYesListener(BaseActivity activity, AlertDialog dialogParam) {
		owner = activity;
		dialog = dialogParam;
	}

	public void onClick(View v) {
		owner.openStore();
		dialog.cancel();
	}
}
