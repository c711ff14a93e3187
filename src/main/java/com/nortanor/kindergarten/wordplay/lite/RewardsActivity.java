/*
 * Lists the four games through RewardsAdapter. Tapping a row either opens the store or passes the
 * game to BaseActivity.openGame, which may show the play-more dialog. Back and home both lead to
 * the launch screen.
 */
package com.nortanor.kindergarten.wordplay.lite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.nortanor.adapters.RewardsAdapter;
import com.nortanor.kindergarten.wordplay.lite.util.GameType;

public class RewardsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	ListView				rewardsList;
	ImageButton 		homeButton;
	ImageButton 		buyButton;
	/**
	 * The list's row order: onItemClick indexes this array by row position, so it must match what
	 * the adapter is given.
	 */
	GameType[]	games = {
		GameType.match,
		GameType.memory,
		GameType.phonics,
		GameType.spell
	};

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
      setContentView(R.layout.rewards);

			homeButton = (ImageButton) this.findViewById(R.id.homebutton);
			homeButton.setOnClickListener(
				new RewardsClickListener(RewardsActivity.this)
			);
			buyButton = (ImageButton) this.findViewById(R.id.buybutton);
			buyButton.setOnClickListener(
				new RewardsNavigationListener(RewardsActivity.this)
			);
			rewardsList = (ListView) this.findViewById(R.id.rewardslist);

			RewardsAdapter adapter = new RewardsAdapter(this, android.R.layout.simple_list_item_1, games);
			rewardsList.setOnItemClickListener(this);
			rewardsList.setAdapter(adapter);
  }

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		GameType gameType = games[position];
		// A target of exactly 1 sends the user to the store and skips the game; any other value
		// goes on to openGame.
		if (gameType.getTarget(getApplicationContext()) == 1) {
			openStore();
			return;
		}
		openGame(gameType);
	}
}
