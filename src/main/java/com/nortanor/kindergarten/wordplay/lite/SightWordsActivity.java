/*
 * Runs the sight-words memory game on a grid of word tiles. GameType.memory's stored progress
 * picks which WordDeck from a shared deck list fills SightWordsAdapter. dispatchTouchEvent filters
 * touches, so a finger lifted over a tile calls selectCell on the adapter. finishRound records
 * each result, then either goes to rewards on a new target, or praises and posts
 * SightWordsDelayTask after 2000 ms. Progress equal to the deck count returns to launch.
 */
package com.nortanor.kindergarten.wordplay.lite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.nortanor.graphics.DisplayUtils;
import com.nortanor.kindergarten.wordplay.lite.model.DeckLibrary;
import com.nortanor.kindergarten.wordplay.lite.model.WordDeck;
import com.nortanor.kindergarten.wordplay.lite.util.GameType;
import com.nortanor.kindergarten.wordplay.lite.util.SoundEffects;
import com.nortanor.kindergarten.wordplay.lite.util.ToastHelper;
import com.nortanor.kindergarten.wordplay.lite.view.SightWordsAdapter;
import com.nortanor.graphics.ToastManager;

import java.util.List;

public class SightWordsActivity extends Activity {
	/**
	 * Static, so the deck list is built once when the class loads and shared by every instance.
	 */
	private static List	sightWords = DeckLibrary.buildDecks();
	GridView	wordGrid;
	SightWordsAdapter wordAdapter;
	ViewFlipper detailsFlipper;
	ImageButton	homeButton;
	private int		lastScore;
	private int		wordIndex = 0;
	/**
	 * The grid's left and top edges, refreshed on each touch and subtracted from event coordinates
	 * before hit-testing.
	 */
	int touchOffsetX = 0;
	int touchOffsetY = 0;

	final void refresh() {
		showNextWord();
	}

	

	/**
	 * A new adapter is built for each deck rather than reusing the old one, then the flipper
	 * slides to the new page.
	 */
	private void showNextWord() {
		wordIndex = GameType.memory.getProgress(this.getApplicationContext());
		if (!isFinishing()) {
			if (wordIndex == sightWords.size()) {
				goToLaunch();
			} else {
				wordAdapter = new SightWordsAdapter(this);
				wordAdapter.setData((WordDeck) sightWords.get(wordIndex));
				wordGrid.setAdapter(wordAdapter);
				wordGrid.invalidateViews();
				detailsFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_right));
				detailsFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_left));
				detailsFlipper.showNext();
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
		GameType.memory.recordResult(this.getApplicationContext());
		int target = GameType.memory.getTarget(this.getApplicationContext());
		// Example: lastScore 1 and target 2 gives the reward toast, sound and rewards screen;
		// target 1 again gives praise and the next deck after the delay.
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

		    handler.postDelayed(new SightWordsDelayTask(this), 2000);
		}
	}
	

	// Moves are swallowed; lifting a finger over a grid cell selects that cell.
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE) {	
			return true;
		}
		boolean result = true;
		// Takes the pointer index from the action bits. Example: an action of 0x0106 gives index 1
		// and masked action 6, ACTION_POINTER_UP.
		int index = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >>
        MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    // The grid's left and top are subtracted from the event position, so pointToPosition gets
    // coordinates in the grid's own frame.
    touchOffsetX = wordGrid.getLeft();
		touchOffsetY = wordGrid.getTop();

		float x = event.getX(index) - touchOffsetX;
		float y = event.getY(index) - touchOffsetY;
		int selectedCell = wordGrid.pointToPosition(Math.round(x), Math.round(y));
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_POINTER_UP:
        	// A lift outside every tile goes through normal dispatch, so other views such as the
        	// home button still get their up event.
        	if (selectedCell == AdapterView.INVALID_POSITION) {
        		result = super.dispatchTouchEvent(event);
        		break;
        	}
        	// A lift over a tile is consumed here: it never reaches the views, and the method
        	// returns true.
        	wordAdapter.selectCell(selectedCell);
        	break;
        // A cancelled gesture selects nothing.
        case MotionEvent.ACTION_CANCEL:
        default:
        	result = super.dispatchTouchEvent(event);
            break;
    }
		
		return (result);
			
	}



	@Override
	public void onBackPressed() {
		goToLaunch();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sightwords);

		homeButton = (ImageButton) this.findViewById(R.id.homebutton);
		homeButton.setOnClickListener(
			new SightWordsClickListener(SightWordsActivity.this)
		);
		SoundEffects.load(getApplicationContext());
		ToastHelper.setUp(this);
		ToastManager.init(getApplicationContext());
		// Seeded from storage, so only a target that changes during play is announced.
		lastScore = GameType.memory.getTarget(getBaseContext());
		detailsFlipper = (ViewFlipper) this.findViewById(R.id.details);
		wordGrid = (GridView) this.findViewById(R.id.gridview);
		// Tiles are 100 and gaps 20 units scaled for the screen; at scale 1.5 that is 150 and 30
		// pixels.
		float scale = DisplayUtils.computeScale(getResources().getDisplayMetrics());
		int tileSize = Math.round(100 * scale);
		int gutterSize = Math.round(scale * 20);
		wordGrid.setColumnWidth(tileSize);
		wordGrid.setVerticalSpacing(gutterSize);
		wordGrid.setHorizontalSpacing(gutterSize);
		wordGrid.setPadding(0,0,0,0);

		wordGrid.setOnTouchListener(new SightWordsTouchListener(this));

		// Built before the completion check, so the early return below leaves it without data.
		wordAdapter = new SightWordsAdapter(this);
		wordIndex = GameType.memory.getProgress(this.getApplicationContext());
		// Every deck done: back to launch, as showNextWord does.
		if (wordIndex == sightWords.size()) {
			goToLaunch();
			return;
		}
		wordAdapter.setData((WordDeck) sightWords.get(wordIndex));
		wordGrid.setAdapter(wordAdapter);
		// Size the grid to exactly four columns by two rows of tiles.
		LayoutParams layout = wordGrid.getLayoutParams();
		// Example at scale 1: width 3*20 + 4*100 + 1 = 461 and height 2*100 + 20 + 1 = 221 pixels.
		layout.width = gutterSize * 3 + tileSize * 4 + 1;
		layout.height = tileSize * 2 + gutterSize * 1 + 1;

		((RelativeLayout.LayoutParams)layout).setMargins(0, 0, 0, 0);
	
	}

	
}
