/*
 * Runs the spelling game. SpellingView gets the number of words done from GameType.spell's stored
 * progress, and updateProgress loads the next word with a slide animation. finishRound records
 * each result, then either jumps to rewards on a new target, or praises and posts
 * SpellingDelayTask after 2200 ms. When the done count reaches SpellingLevels.countEntries, the
 * activity returns to launch.
 */
package com.nortanor.kindergarten.wordplay.lite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ViewFlipper;

import com.nortanor.kindergarten.wordplay.lite.model.SpellingLevels;
import com.nortanor.kindergarten.wordplay.lite.util.GameType;
import com.nortanor.kindergarten.wordplay.lite.util.SoundEffects;
import com.nortanor.kindergarten.wordplay.lite.util.ToastHelper;
import com.nortanor.kindergarten.wordplay.lite.view.SpellingView;
import com.nortanor.graphics.ToastManager;

public class SpellingActivity extends Activity {
	SpellingLevels			spellingData;
	SpellingView 	spellingView;
	ViewFlipper 	detailsFlipper;
	/**
	 * The last target seen; only a different positive target leads to the rewards screen.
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
		GameType.spell.recordResult(this.getApplicationContext());
		int target = GameType.spell.getTarget(this.getApplicationContext());
		// Example: lastScore 3 and target 4 shows the reward toast and goes to rewards; a target
		// of 3 or 0 gives praise and the next word after 2200 ms.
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

		    handler.postDelayed(new SpellingDelayTask(this), 2200);
		}
	}



	final void updateProgress() {
		spellingView.setTotalDone(GameType.spell.getProgress(this.getApplicationContext()));
		// goToLaunch finishes the activity, so the isFinishing check below then skips loading a
		// word.
		if (!isFinishing() && spellingView.getTotalDone() == SpellingLevels.countEntries()) {
			goToLaunch();
		}
		if (!isFinishing()) {
			// Queues a redraw of the view with the new done count.
			spellingView.postInvalidate();
			spellingView.loadNextWord();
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
		setContentView(R.layout.spelling);

		spellingView = (SpellingView) this.findViewById(R.id.spelling);
		spellingData = new SpellingLevels();
		detailsFlipper = (ViewFlipper) this.findViewById(R.id.details);	
		SoundEffects.load(getApplicationContext());
		ToastHelper.setUp(this);
		ToastManager.init(getApplicationContext());
		// Seeded from storage, so a target reached earlier is not announced again.
		lastScore = GameType.spell.getTarget(getBaseContext());
		homeButton = (ImageButton) this.findViewById(R.id.homebutton);
		homeButton.setOnClickListener(
			new SpellingClickListener(SpellingActivity.this)
		);
	 	
		// Shows the first word; refreshView reaches the same code later.
		updateProgress();
	}


	
}
