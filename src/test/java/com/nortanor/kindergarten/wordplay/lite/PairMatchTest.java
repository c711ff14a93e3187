/*
 * Plays the Match game by dragging between PairListView's card rectangles, and checks the
 * MatchGrid model behind it. A MatchGrid holds one set of words in two orders, leftOrder for
 * pictures and rightOrder for words. Each picture has a slot that records the word row it was
 * matched to. Tests check sounds, progress, the praise or badge toast and what follows a round.
 */
package com.nortanor.kindergarten.wordplay.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

import com.nortanor.graphics.DrawableIds;
import com.nortanor.graphics.ViewIds;
import com.nortanor.kindergarten.wordplay.lite.model.MatchGrid;
import com.nortanor.kindergarten.wordplay.lite.model.Word;
import com.nortanor.kindergarten.wordplay.lite.util.GameType;
import com.nortanor.kindergarten.wordplay.lite.view.PairListView;
import com.nortanor.view.HappyToastImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class PairMatchTest {
	final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void listen() {
		Driver.listen();
	}

	static int wordColumnIndex(MatchGrid game, Word word) {
		// Gives the word's row in the word column, or -1 if it is absent; both columns hold the
		// same words, so a picture's word is found.
		return Arrays.asList(game.rightOrder).indexOf(word);
	}

	/** Drags each picture to its word, as a finger would. */
	static void matchAll(PairListView board) {
		MatchGrid game = board.game;
		for (int picture = 0; picture < 4; picture++) {
			int word = wordColumnIndex(game, game.leftOrder[picture]);
			// cardRects[0] holds the picture cards and cardRects[1] the word cards, each indexed
			// by row.
			Driver.drag(board, board.cardRects[0][picture], board.cardRects[1][word]);
		}
	}

	@Test
	public void matchingEveryPictureEndsTheRoundAndLoadsTheNext() {
		PairMatchActivity activity = Driver.openFromGrid(0, PairMatchActivity.class);
		PairListView board = activity.pairListView;
		MatchGrid first = board.game;

		// Pressing a picture on its own says its word, before any drag.
		Driver.touch(board, android.view.MotionEvent.ACTION_DOWN, board.cardRects[0][2].exactCenterX(), board.cardRects[0][2].exactCenterY());
		assertTrue(Driver.spoke(first.leftOrder[2].getSoundRes()));
		Driver.touch(board, android.view.MotionEvent.ACTION_UP, board.cardRects[0][2].exactCenterX(), board.cardRects[0][2].exactCenterY());

		matchAll(board);

		for (int picture = 0; picture < 4; picture++) {
			// Each slot holds the word row its picture was matched to.
			assertEquals(wordColumnIndex(first, first.leftOrder[picture]), first.getSlot(picture));
		}
		assertTrue(Driver.effects().wasResourcePlayed(R.raw.ding));
		// One finished round raises Match progress from 0 to 1.
		assertEquals(1, GameType.match.getProgress(context));
		Toast praise = ShadowToast.getLatestToast();
		assertTrue(praise.getView().findViewById(ViewIds.image) instanceof HappyToastImageView);

		// After 2 seconds a new grid with empty slots replaces the finished one, and the game
		// stays open.
		Driver.idle(2000);
		assertNotSame(first, board.game);
		assertFalse(board.game.hasSlot(0));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void aDropOnTheWrongWordFillsNothingAndErases() {
		PairListView board = Robolectric.buildActivity(PairMatchActivity.class).setup().get().pairListView;
		MatchGrid game = board.game;
		// Adding 1 modulo 4 picks the next word row, which is never the right one; a right row of
		// 3 gives 0.
		int wrong = (wordColumnIndex(game, game.leftOrder[1]) + 1) % 4;

		Driver.drag(board, board.cardRects[0][1], board.cardRects[1][wrong]);

		assertFalse(game.hasSlot(1));
		// A wrong drop leaves the slot empty and the target word unused.
		assertFalse(game.containsValue(wrong));
		assertTrue(Driver.effects().wasResourcePlayed(R.raw.erase));
		assertFalse(Driver.effects().wasResourcePlayed(R.raw.ding));
	}

	@Test
	public void aWordDraggedToItsPictureFillsTheSlot() {
		PairListView board = Robolectric.buildActivity(PairMatchActivity.class).setup().get().pairListView;
		MatchGrid game = board.game;
		int word = wordColumnIndex(game, game.leftOrder[3]);

		// Dragging from the word side works as well: picture 3's slot records the word's row.
		Driver.drag(board, board.cardRects[1][word], board.cardRects[0][3]);

		assertEquals(word, game.getSlot(3));
		assertTrue(Driver.effects().wasResourcePlayed(R.raw.ding));
	}

	@Test
	public void theFifthRoundEarnsTheFirstBadgeAndOpensRewards() {
		// Progress and completions both at 4 make this round the fifth, the lite total.
		GameType.match.setProgress(context, 4);
		GameType.match.saveCompleted(context, 4);
		PairMatchActivity activity = Robolectric.buildActivity(PairMatchActivity.class).setup().get();

		matchAll(activity.pairListView);

		assertEquals(5, GameType.match.getProgress(context));
		ImageView badge = ShadowToast.getLatestToast().getView().findViewById(ViewIds.image);
		assertEquals(DrawableIds.badge1, shadowOf(badge.getDrawable()).getCreatedFromResId());
		// The fifth round starts Rewards and finishes the game.
		assertEquals(RewardsActivity.class.getName(), Driver.nextStarted(activity));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void matchGridHoldsTheSameWordsInBothColumnsAndFillsItsSlots() {
		Word[] words = { Word.apple, Word.ball, Word.cat, Word.duck };
		MatchGrid grid = new MatchGrid(words);
		// Only membership is compared, so either column may put the words in any order.
		assertEquals(new HashSet<Word>(Arrays.asList(words)), new HashSet<Word>(Arrays.asList(grid.leftOrder)));
		assertEquals(new HashSet<Word>(Arrays.asList(words)), new HashSet<Word>(Arrays.asList(grid.rightOrder)));

		grid.clearSlots();
		assertFalse(grid.isFull());
		assertFalse(grid.containsValue(2));
		for (int i = 0; i < 3; i++) {
			// Fills slots 0, 1 and 2 with 3, 2 and 1, so value 2 is present while slot 3 is still
			// empty.
			grid.setSlot(i, 3 - i);
		}
		assertTrue(grid.containsValue(2));
		assertFalse(grid.isFull());
		// Slot 3 takes 0, the last unused row, and the grid then reports full.
		grid.setSlot(3, 0);
		assertTrue(grid.isFull());
		assertEquals(3, grid.getSlot(0));
	}
}
