/*
 * Plays the Phonics game through PhonicsView's private state, read by reflection: the current
 * Spelling, the clue tile rectangles and the letter rectangles. A tile dragged onto the blank
 * letter is right when its letters match the word at the blank, ignoring case. Tests check speech,
 * sound effects, progress and which word comes next.
 */
package com.nortanor.kindergarten.wordplay.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;

import com.nortanor.kindergarten.wordplay.lite.model.Sound;
import com.nortanor.kindergarten.wordplay.lite.model.Spelling;
import com.nortanor.kindergarten.wordplay.lite.model.WordTable;
import com.nortanor.kindergarten.wordplay.lite.util.GameType;
import com.nortanor.kindergarten.wordplay.lite.view.PhonicsView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhonicsTest {
	final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void listen() {
		Driver.listen();
	}

	/**
	 * Gives the index of the first blank letter, and fails the test if the word has none.
	 */
	static int blank(Spelling spelling) {
		for (int i = 0; i < spelling.blanks.length; i++) {
			if (spelling.blanks[i]) {
				return i;
			}
		}
		throw new AssertionError();
	}

	/** The clue tile that spells the letters at the blank, or else one that does not. */
	static int tile(Spelling spelling, boolean right) {
		String word = spelling.word.name();
		for (int t = 0; t < spelling.clues.length; t++) {
			String letters = spelling.clues[t].spelling();
			// Compares the clue's letters with the word from the blank onward, ignoring case. For
			// cat with the blank at 1, a clue spelled a matches and one spelled t does not.
			if (word.regionMatches(true, blank(spelling), letters, 0, letters.length()) == right) {
				return t;
			}
		}
		throw new AssertionError();
	}

	@Test
	public void theRightTileRevealsTheBlankAndEndsTheWord() {
		PhonicsActivity activity = Driver.openFromGrid(2, PhonicsActivity.class);
		PhonicsView view = activity.phonicsView;
		// Waits past the 800 ms start-of-word hint before dragging.
		Driver.idle(1300);
		Spelling spelling = Driver.field(view, "spelling");
		int blank = blank(spelling);
		int right = tile(spelling, true);
		Rect[] tiles = Driver.field(view, "tileRects");
		Rect[] letters = Driver.field(view, "letterRects");

		Driver.drag(view, tiles[right], letters[blank]);

		assertFalse(spelling.blanks[blank]);
		// A used tile's rectangle becomes null, so it can no longer be picked up.
		assertNull(tiles[right]);
		assertTrue(Driver.effects().wasResourcePlayed(R.raw.ding));
		assertTrue(Driver.spoke(spelling.word.getSoundRes()));
		Driver.idle(800);
		// Progress reads 1 once 800 ms have passed after the drop.
		assertEquals(1, GameType.phonics.getProgress(context));

		Driver.idle(2500);
		Spelling next = Driver.field(view, "spelling");
		assertNotSame(spelling, next);
		// The next word is the second entry of WordTable's first row.
		assertSame(WordTable.entries[0][1].word, next.word);
		assertTrue(next.blanks[blank(next)]);
	}

	@Test
	public void aWrongTileErasesAndGoesBackToItsPlaceWhereItSaysItsSound() {
		PhonicsView view = Robolectric.buildActivity(PhonicsActivity.class).setup().get().phonicsView;
		Driver.idle(1300);
		Spelling spelling = Driver.field(view, "spelling");
		int wrong = tile(spelling, false);
		Rect[] tiles = Driver.field(view, "tileRects");
		// A copy keeps the tile's starting place, to compare with after the tile springs back.
		Rect home = new Rect(tiles[wrong]);
		Rect[] letters = Driver.field(view, "letterRects");

		Driver.drag(view, home, letters[blank(spelling)]);

		assertTrue(spelling.blanks[blank(spelling)]);
		assertTrue(Driver.effects().wasResourcePlayed(R.raw.erase));
		assertEquals(home, ((Rect[]) Driver.field(view, "tileRects"))[wrong]);

		Sound clue = spelling.clues[wrong];
		assertFalse(Driver.spoke(clue.rawResourceId()));
		// A drag that ends where it started acts as a tap on the tile and says its sound, which
		// the wrong drop did not.
		Driver.drag(view, home, home);
		assertTrue(Driver.spoke(clue.rawResourceId()));
	}

	@Test
	public void theStartOfWordHintSaysTheBlankLettersSound() {
		PhonicsView view = Robolectric.buildActivity(PhonicsActivity.class).setup().get().phonicsView;
		Spelling spelling = Driver.field(view, "spelling");
		// getPhonemes()[0] holds the word's sound id for each letter; the one at the blank is the
		// hint's sound.
		int sound = spelling.word.getPhonemes()[0][blank(spelling)];
		assertFalse(Driver.spoke(sound));

		// After 800 ms the hint has been said and that letter is marked found.
		Driver.idle(800);

		assertTrue(Driver.spoke(sound));
		assertTrue(((boolean[]) Driver.field(view, "found"))[blank(spelling)]);
	}

	@Test
	public void theWordAfterFiveComesFromTheSecondList() {
		// Five finished exercises move play to the second list, WordTable row 1.
		GameType.phonics.setProgress(context, 5);
		PhonicsView view = Robolectric.buildActivity(PhonicsActivity.class).setup().get().phonicsView;
		Spelling spelling = Driver.field(view, "spelling");
		assertSame(WordTable.entries[1][0].word, spelling.word);
		assertEquals(1, view.getCurrentListNum());
	}
}
