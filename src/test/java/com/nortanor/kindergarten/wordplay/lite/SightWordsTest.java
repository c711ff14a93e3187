/*
 * Plays the Sight Words memory game, in which eight FlipCardViews in the activity's grid hold each
 * word twice. Taps go to the window's decor view at the card's place in the window, so the
 * activity's own touch routing picks the card. Each tap then runs the looper 700 ms. Found pairs
 * animate, and clearing all pairs deals the next deck.
 */
package com.nortanor.kindergarten.wordplay.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.nortanor.kindergarten.wordplay.lite.model.DeckLibrary;
import com.nortanor.kindergarten.wordplay.lite.model.SightWord;
import com.nortanor.kindergarten.wordplay.lite.model.WordDeck;
import com.nortanor.kindergarten.wordplay.lite.util.GameType;
import com.nortanor.kindergarten.wordplay.lite.view.FlipCardView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SightWordsTest {
	final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void listen() {
		Driver.listen();
	}

	static FlipCardView card(SightWordsActivity activity, int position) {
		// Grid children are the FlipCardViews in the adapter's dealing order.
		return (FlipCardView) activity.wordGrid.getChildAt(position);
	}

	/** Taps a card through the activity's own touch handling, at its place in the window. */
	static void tap(SightWordsActivity activity, int position) {
		View card = card(activity, position);
		int[] at = new int[2];
		card.getLocationInWindow(at);
		Driver.tap(activity.getWindow().getDecorView(), new Rect(at[0], at[1], at[0] + card.getWidth(), at[1] + card.getHeight()));
		Driver.idle(700);
	}

	static int other(SightWordsActivity activity, int position, boolean sameWord) {
		// Searches the eight cards for another card with the same word, or with a different one,
		// and fails if none exists.
		for (int i = 0; i < 8; i++) {
			if (i != position && (card(activity, i).word == card(activity, position).word) == sameWord) {
				return i;
			}
		}
		throw new AssertionError();
	}

	@Test
	public void turningEveryPairClearsTheBoardAndDealsTheNextDeck() {
		SightWordsActivity activity = Driver.openFromGrid(1, SightWordsActivity.class);
		Object firstDeck = activity.wordAdapter;
		// Cards still to pair. Each pass takes the first card and removes its partner, so four
		// passes turn all four pairs.
		List<Integer> left = new ArrayList<Integer>(List.of(0, 1, 2, 3, 4, 5, 6, 7));
		while (!left.isEmpty()) {
			int first = left.remove(0);
			int second = other(activity, first, true);
			left.remove(Integer.valueOf(second));
			tap(activity, first);
			assertTrue(Driver.spoke(card(activity, first).word.getAudioResId()));
			tap(activity, second);
			// 1100 ms more lets the matched pair start animating.
			Driver.idle(1100);
			assertTrue(card(activity, first).isAnimating());
			assertTrue(card(activity, second).isAnimating());
		}
		assertTrue(Driver.effects().wasResourcePlayed(R.raw.warp1));
		// Clearing one deck raises Sight Words progress to 1.
		assertEquals(1, GameType.memory.getProgress(context));

		// After 2 seconds a new adapter deals the next deck; 100 ms later its first card is still
		// and face down.
		Driver.idle(2000);
		assertNotSame(firstDeck, activity.wordAdapter);
		Driver.idle(100);
		assertFalse(card(activity, 0).isAnimating());
		assertFalse(card(activity, 0).isFlipped());
	}

	@Test
	public void twoDifferentWordsStayUpUntilTheNextTapTurnsThemBack() {
		SightWordsActivity activity = Robolectric.buildActivity(SightWordsActivity.class).setup().get();
		int first = 0;
		int second = other(activity, first, false);
		tap(activity, first);
		tap(activity, second);
		Driver.idle(1100);
		assertTrue(card(activity, first).isFlipped());
		// A mismatched pair stays face up and plays no match sound.
		assertTrue(card(activity, second).isFlipped());
		assertFalse(Driver.effects().wasResourcePlayed(R.raw.warp1));

		int third = other(activity, first, true);
		// The third tap turns both cards back down before showing its own card.
		tap(activity, third);
		assertFalse(card(activity, first).isFlipped());
		assertFalse(card(activity, second).isFlipped());
		assertTrue(card(activity, third).isFlipped());
	}

	@Test
	public void tappingAFaceUpCardSaysItsWordAgain() {
		SightWordsActivity activity = Robolectric.buildActivity(SightWordsActivity.class).setup().get();
		tap(activity, 5);
		// Cleared, so that only the second tap's speech counts.
		Driver.spoken.clear();

		tap(activity, 5);

		assertTrue(card(activity, 5).isFlipped());
		assertTrue(Driver.spoke(card(activity, 5).word.getAudioResId()));
	}

	@Test
	public void openingAfterTheLastDeckGoesBackToLaunch() {
		// Progress equal to the deck count leaves no deck to deal.
		GameType.memory.setProgress(context, DeckLibrary.deckCount());

		SightWordsActivity activity = Robolectric.buildActivity(SightWordsActivity.class).setup().get();

		assertEquals(LaunchActivity.class.getName(), Driver.nextStarted(activity));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aRecycledCardIsNotHandedToAnotherPosition() {
		SightWordsActivity activity = Robolectric.buildActivity(SightWordsActivity.class).setup().get();
		int second = other(activity, 0, false);

		// Card 0's view is offered for a position that holds another word; the adapter returns the
		// card already at that position, not the offered one.
		View view = activity.wordAdapter.getView(second, card(activity, 0), activity.wordGrid);

		assertSame(card(activity, second), view);
	}

	@Test
	public void aDeckHoldsEachWordTwice() {
		SightWord[] words = { SightWord.he, SightWord.she, SightWord.the, SightWord.me };
		WordDeck deck = new WordDeck(words);
		// Four words, each twice, make the eight cards.
		assertEquals(8, deck.cards.size());
		for (SightWord word : words) {
			assertEquals(2, Collections.frequency(deck.cards, word));
		}
	}
}
