/*
 * Runs the pair-matching game. GameType.match's stored progress is the round index, and that index
 * picks a MatchGrid for PairListView. At the end of a round, finishRound records the result and
 * then either goes to the rewards screen on a new target, or praises and posts a delayed task.
 * Once progress equals the number of rounds, the activity returns to launch instead.
 */
package com.nortanor.kindergarten.wordplay.lite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ViewFlipper;

import com.nortanor.kindergarten.wordplay.lite.model.MatchGrid;
import com.nortanor.kindergarten.wordplay.lite.model.MatchRounds;
import com.nortanor.kindergarten.wordplay.lite.util.GameType;
import com.nortanor.kindergarten.wordplay.lite.util.SoundEffects;
import com.nortanor.kindergarten.wordplay.lite.util.ToastHelper;
import com.nortanor.kindergarten.wordplay.lite.view.PairListView;
import com.nortanor.graphics.ToastManager;

import java.util.List;

public class PairMatchActivity extends Activity {
	PairListView 	pairListView;
	ViewFlipper detailsFlipper;
	ImageButton	homeButton;
	/**
	 * The target seen last; a reward is announced only when the target changes from this value.
	 */
	private int lastScore;

	/**
	 * Built per instance as a raw list; entries are cast to MatchGrid when used.
	 */
	private List	pairs = MatchRounds.buildRounds();
	private int		pairIndex = 0;
	
	/**
	 * The flip is skipped when loadCurrentPair has just sent the user to launch and finished this
	 * activity.
	 */
	final void showNextPair() {
		loadCurrentPair();
		if (!isFinishing()) {
			detailsFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_right));
			detailsFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_left));
			detailsFlipper.showNext();
		}
	}


	private void loadCurrentPair() {
		// Stored progress, not a local counter, picks the round, so the game resumes where it
		// stopped. Example: with 8 rounds, progress 8 means all are done and leads to launch.
		pairIndex = GameType.match.getProgress(getApplicationContext());
		if (!isFinishing()) {
			if (pairIndex == pairs.size()) {
				goToLaunch();
			} else {
				pairListView.setGame((MatchGrid) pairs.get(pairIndex));
			}
		}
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
		GameType.match.recordResult(this.getApplicationContext());
		int target = GameType.match.getTarget(this.getApplicationContext());
		// Example: lastScore 2 and a new target of 3 takes the reward path; a target of 2 again,
		// or 0, takes the praise path.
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
			// A Handler created on the UI thread posts to that thread, so the delay task runs
			// there after 2000 ms.
			Handler handler = new Handler();

		    handler.postDelayed(new PairMatchDelayTask(this), 2000);
		}
	}

	@Override
	public void onBackPressed() {
		goToLaunch();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pairlist);

		pairListView = (PairListView) this.findViewById(R.id.pairlistview);
		detailsFlipper = (ViewFlipper) this.findViewById(R.id.details);
		SoundEffects.load(getApplicationContext());

		ToastHelper.setUp(this);
		ToastManager.init(getApplicationContext());
		// Seeded from the stored target, so a reward reached in an earlier session is not
		// announced again.
		lastScore = GameType.match.getTarget(getBaseContext());
		homeButton = (ImageButton) this.findViewById(R.id.homebutton);
		homeButton.setOnClickListener(
			new PairMatchClickListener(PairMatchActivity.this)
		);
	 	
		// Loads the first round without a flip animation.
		loadCurrentPair();
	}


	
}
