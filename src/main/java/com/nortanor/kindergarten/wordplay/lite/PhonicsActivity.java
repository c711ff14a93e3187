/*
 * Runs the phonics game. PhonicsView gets the number of entries done from GameType.phonics' stored
 * progress, and updateProgress starts the next round with a slide animation. finishRound records
 * each result, then either jumps to rewards on a new target, or praises and posts PhonicsDelayTask
 * after 2500 ms. When the done count reaches WordTable.countEntries, the activity returns to
 * launch.
 */
package com.nortanor.kindergarten.wordplay.lite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ViewFlipper;

import com.nortanor.kindergarten.wordplay.lite.model.WordTable;
import com.nortanor.kindergarten.wordplay.lite.util.GameType;
import com.nortanor.kindergarten.wordplay.lite.util.SoundEffects;
import com.nortanor.kindergarten.wordplay.lite.util.ToastHelper;
import com.nortanor.kindergarten.wordplay.lite.view.PhonicsView;
import com.nortanor.graphics.ToastManager;

public class PhonicsActivity extends Activity {
	WordTable			phonicsData;
	PhonicsView 	phonicsView;
	ViewFlipper 	detailsFlipper;
	/**
	 * The last target seen, seeded in onCreate; a change in target triggers the reward path.
	 */
	int						lastScore;
	ImageButton		homeButton;

	final void refreshView() {
		updateProgress();
	}

	final void goToLaunch() {
		Intent launchIntent = new Intent(this.getApplicationContext(), LaunchActivity.class);
		startActivity(launchIntent);
		finish();
	}

	private void goToRewards() {
		Intent rewardIntent = new Intent(this.getApplicationContext(), RewardsActivity.class);
		startActivity(rewardIntent);
		finish();		
	}
	


	public void finishRound() {
		GameType.phonics.recordResult(this.getApplicationContext());
		int target = GameType.phonics.getTarget(this.getApplicationContext());
		// A positive target that differs from lastScore means a new reward. A target of 0 or
		// below, or an unchanged one, gives praise and a delayed next round.
		if (!(target <= 0) && (target != lastScore)) {
			lastScore = target;
			ToastManager.getInstance()
					.getRewardToast(lastScore)
					.show();

			SoundEffects.getInstance().playForScore(lastScore);
			goToRewards();
		} else {
			SoundEffects.getInstance().playPraise();
			ToastManager.getInstance()
					.getRandomEffectToast()
					.show();
			Handler handler = new Handler();

		    handler.postDelayed(new PhonicsDelayTask(this), 2500);
		}
	}



	final void updateProgress() {
		phonicsView.setTotalDone(GameType.phonics.getProgress(this.getApplicationContext()));
		// goToLaunch finishes this activity, so the isFinishing check below then skips starting a
		// round. Example: 40 entries and progress 40 goes to launch with no new round.
		if (!isFinishing() && phonicsView.getTotalDone() == WordTable.countEntries()) {
			goToLaunch();
		}
		if (!isFinishing()) {
			phonicsView.postInvalidate();
			phonicsView.startRound();
			detailsFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_right));
			detailsFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_left));
			detailsFlipper.showNext();
		}
	}

	@Override
	public void onBackPressed() {
		goToLaunch();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phonics);

		phonicsView = (PhonicsView) this.findViewById(R.id.phonics);
		phonicsData = new WordTable();
		detailsFlipper = (ViewFlipper) this.findViewById(R.id.details);	
		SoundEffects.load(getApplicationContext());
		ToastHelper.setUp(this);
		ToastManager.init(getApplicationContext());
		// Seeded from storage, so only targets reached from now on trigger a reward.
		lastScore = GameType.phonics.getTarget(getBaseContext());
		homeButton = (ImageButton) this.findViewById(R.id.homebutton);
		homeButton.setOnClickListener(
			new PhonicsClickListener(PhonicsActivity.this)
		);
	 	
		// Shows the first round; refreshView reaches the same code later.
		updateProgress();
	}


	
}
