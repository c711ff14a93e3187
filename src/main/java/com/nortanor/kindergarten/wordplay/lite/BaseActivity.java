/*
 * Shared base for the launch and rewards screens. openGame either starts a game's activity at once
 * or shows a play-more dialog. The dialog's buttons lead to the store through PlayMoreYesListener,
 * or to unlockAndOpen through PlayMoreNoListener.
 */
package com.nortanor.kindergarten.wordplay.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.nortanor.market.IntentFactory;
import com.nortanor.adapters.RewardItem;

public class BaseActivity extends Activity {
	/**
	 * The restart layout is inflated as the whole dialog body, so the yes and no buttons come from
	 * that layout rather than from AlertDialog's own buttons. Each listener is given the dialog so
	 * it can cancel it.
	 */
	private Dialog buildPlayMoreDialog(RewardItem unlockable, String message) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.restart, null);
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setView(layout);
		AlertDialog dialog = alertDialog.create();
		dialog.setTitle("Get 250 more exercises?");
		Button yesButton = (Button) layout.findViewById(R.id.yes_button);
		yesButton.setOnClickListener(new PlayMoreYesListener(this, dialog));
		Button noButton = (Button) layout.findViewById(R.id.no_button);
		noButton.setOnClickListener(new PlayMoreNoListener(this, unlockable, dialog));
		return dialog;
	}


	/**
	 * Progress is reset to 0 before the activity starts, so a screen that reads progress on
	 * creation, as the game screens here do, begins from the start. Finishing takes this screen
	 * off the back stack.
	 */
	final void unlockAndOpen(RewardItem unlockable) {
		unlockable.setProgress(this.getApplicationContext(), 0);
		startActivity(new Intent(this, unlockable.getRewardClass()));
		finish();
	}
	
  protected void openStore() {
    Intent shopIntent = IntentFactory.createShopIntent();
    startActivity(shopIntent);
  }

  public void openGame(RewardItem unlockable) {
    // Example: progress 12 and secondary progress 12 shows the dialog; any other pair starts the
    // game and finishes this screen.
    if (unlockable.getProgress(this) == unlockable.getSecondaryProgress()) {
      buildPlayMoreDialog(unlockable, "Play some more...").show();
    } else {
      startActivity(new Intent(this, unlockable.getRewardClass()));
      finish();
    }
  }
}
