/*
 * Shows one settings row per game through SettingsAdapter; home and buy buttons have their own
 * listeners. Back starts a new launch screen and finishes this one, since the launch screen
 * finished itself when settings opened.
 */
package com.nortanor.kindergarten.wordplay.lite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;

import com.nortanor.adapters.SettingsAdapter;
import com.nortanor.kindergarten.wordplay.lite.util.GameType;

public class SettingsActivity extends Activity {
	ListView				settingsList;
	ImageButton 		homeButton;
	ImageButton 		buyButton;
	

	final void goToLaunch() {
		Intent launchIntent = new Intent(getApplicationContext(), LaunchActivity.class);
		startActivity(launchIntent);
		finish();
	}



	@Override
	public void onBackPressed() {
		goToLaunch();
	}

  @Override
  protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      setContentView(R.layout.settings);
			homeButton = (ImageButton) this.findViewById(R.id.homebutton);
			homeButton.setOnClickListener(
				new SettingsClickListener(SettingsActivity.this)
			);

			buyButton = (ImageButton) this.findViewById(R.id.buybutton);
			buyButton.setOnClickListener(
				new SettingsNavigationListener(SettingsActivity.this)
			);

			// Row order for the adapter; the same games in the same order as the rewards list.
			GameType[] games = {
				GameType.match,
				GameType.memory,
				GameType.phonics,
				GameType.spell
			};

			settingsList = (ListView) this.findViewById(R.id.settingslist);
			SettingsAdapter adapter = new SettingsAdapter(this, android.R.layout.simple_list_item_1, games);
			settingsList.setAdapter(adapter);
  }

	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilds the rows on return to this screen, so each is redrawn from the adapter.
		settingsList.invalidateViews();
	}
}
