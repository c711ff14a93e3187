/*
 * Main menu: a grid of game icons plus shop, review, settings, exit and rewards buttons, each
 * handled by its own listener class that holds this activity. The settings tap state, last tap
 * time, density and hint toast fields are shared with SettingsDoubleTapListener, which reads and
 * writes them directly.
 */
package com.nortanor.kindergarten.wordplay.lite;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.Toast;

import com.nortanor.graphics.DisplayUtils;
import com.nortanor.kindergarten.wordplay.lite.util.GameType;
import com.nortanor.kindergarten.wordplay.lite.util.SoundEffects;
import com.nortanor.kindergarten.wordplay.lite.view.IconAdapter;

public class LaunchActivity extends BaseActivity {
	GridView gridView;
	IconAdapter adapter;
	ImageButton shopButton;
	ImageButton reviewButton;
	ImageButton settingsButton;
	ImageButton exitButton;
	ImageButton rewardsButton;
	/**
	 * 0 until a first settings tap is seen, then 1 while a second tap can still open settings.
	 */
	int settingsTapState;
	long lastSettingsTapTime;
	float density;
	Toast	hintToast;

	/**
	 * Maps a grid position to a GameType; the call that follows resolves to
	 * BaseActivity.openGame(RewardItem).
	 */
	void openGame(int position) {
		GameType gameType = GameType.fromIndex(position);
		openGame(gameType);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launch);
		// Read by SettingsDoubleTapListener to scale the hint toast's offset.
		density = DisplayUtils.computeScale(getResources().getDisplayMetrics());
		SoundEffects.load(getApplicationContext());
		GameType.upgradeStoredVersion(getApplicationContext());
		gridView = (GridView) findViewById(R.id.gridview);
		adapter = new IconAdapter(this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new GridItemClickListener(this));
		// One toast is reused for every settings hint; its text and gravity are set on each tap.
		hintToast = Toast.makeText(this,"",Toast.LENGTH_SHORT);
		rewardsButton = (ImageButton) this.findViewById(R.id.rewards);
		rewardsButton.setOnClickListener(
			new RewardsButtonListener(LaunchActivity.this)
		);
		settingsButton = (ImageButton) this.findViewById(R.id.settings);
		settingsButton.setOnClickListener(
			new SettingsDoubleTapListener(LaunchActivity.this)
		);
		exitButton = (ImageButton) this.findViewById(R.id.exit);
		exitButton.setOnClickListener(
				new ExitButtonListener(LaunchActivity.this)
			);
		reviewButton = (ImageButton) this.findViewById(R.id.review);
		reviewButton.setOnClickListener(
				new ReviewButtonListener(LaunchActivity.this)
			);
		shopButton = (ImageButton) this.findViewById(R.id.shop);
		shopButton.setOnClickListener(
			new ShopButtonListener(LaunchActivity.this)
		);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Rebuilds the grid's item views on return to this screen, so they are redrawn from the
		// adapter.
		gridView.invalidateViews();
	}


}
