/*
 * Plays the Spelling game by dragging letter tiles onto slots in SpellingView, read by reflection.
 * letterRects holds the tiles, targetRects the slots, nextTarget the slot due next and
 * currentSpelling the SpellingLevels entry in play. Letters must go in left to right, and a placed
 * tile takes over its slot's Rect. Tests check order, hints, speech and what follows a word.
 */
package com.nortanor.kindergarten.wordplay.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.nortanor.kindergarten.wordplay.lite.model.SpellingLevels;
import com.nortanor.kindergarten.wordplay.lite.model.WordEntry;
import com.nortanor.kindergarten.wordplay.lite.util.GameType;
import com.nortanor.kindergarten.wordplay.lite.view.SpellingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpellingTest {
	final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void listen() {
		Driver.listen();
	}

	static Rect[] rects(SpellingView view, String name) {
		// Read anew on each call, since a drop can replace an element of the array.
		return Driver.field(view, name);
	}

	/** Drops each letter tile on its slot, left to right; tile i shows the word's letter i. */
	static void spell(SpellingView view) {
		for (int i = 0; i < view.letterItems.length; i++) {
			// Relies on the starting tray order, in which tile i shows letter i.
			Driver.drag(view, rects(view, "letterRects")[i], rects(view, "targetRects")[i]);
		}
	}

	@Test
	public void lettersDroppedInOrderSpellTheWordAndEndTheRound() {
		SpellingActivity activity = Driver.openFromGrid(3, SpellingActivity.class);
		SpellingView view = activity.spellingView;
		WordEntry word = Driver.field(view, "currentSpelling");
		assertSame(SpellingLevels.levels[0][0], word);
		// The shown picture is a bitmap made from another bitmap, which was decoded from the
		// word's image resource.
		Bitmap picture = shadowOf((Bitmap) Driver.field(view, "picture")).getCreatedFromBitmap();
		assertEquals(word.word.getImageRes(), shadowOf(picture).getCreatedFromResId());
		// After 600 ms the word itself has been spoken.
		Driver.idle(600);
		assertTrue(Driver.spoke(word.word.getSoundRes()));

		Driver.drag(view, rects(view, "letterRects")[0], rects(view, "targetRects")[0]);
		// A correct drop puts the slot's own Rect object in the tile's place, so the tile and the
		// slot share it.
		assertSame(rects(view, "targetRects")[0], rects(view, "letterRects")[0]);
		assertTrue(Driver.effects().wasResourcePlayed(R.raw.ding));
		// A correct drop also says the letter's sound from getPhonemes()[0].
		assertTrue(Driver.spoke(word.word.getPhonemes()[0][0]));
		for (int i = 1; i < word.phonemes.length; i++) {
			Driver.drag(view, rects(view, "letterRects")[i], rects(view, "targetRects")[i]);
		}

		assertEquals(1, GameType.spell.getProgress(context));
		// After 2200 ms the next entry of the level row loads.
		Driver.idle(2200);
		WordEntry next = Driver.field(view, "currentSpelling");
		assertNotSame(word, next);
		assertSame(SpellingLevels.levels[0][1], next);
	}

	@Test
	public void aLetterOutOfOrderErasesAndGoesBackToTheTray() {
		SpellingView view = Robolectric.buildActivity(SpellingActivity.class).setup().get().spellingView;
		// Tile 1 dropped on slot 0, which wants the first letter, is refused: it erases, returns
		// to its saved place and nextTarget stays 0.
		Rect tray = new Rect(rects(view, "letterRects")[1]);

		Driver.drag(view, tray, rects(view, "targetRects")[0]);

		assertTrue(Driver.effects().wasResourcePlayed(R.raw.erase));
		assertFalse(Driver.effects().wasResourcePlayed(R.raw.ding));
		assertEquals(tray, rects(view, "letterRects")[1]);
		assertEquals(0, (int) Driver.field(view, "nextTarget"));
	}

	@Test
	public void aPlacedLetterAndItsSlotStayPutWhenDraggedAway() {
		SpellingView view = Robolectric.buildActivity(SpellingActivity.class).setup().get().spellingView;
		Driver.drag(view, rects(view, "letterRects")[0], rects(view, "targetRects")[0]);
		Rect slot = new Rect(rects(view, "targetRects")[0]);

		// Dragging a placed tile onto another tile changes nothing, and nextTarget stays 1.
		Driver.drag(view, slot, rects(view, "letterRects")[1]);

		assertEquals(slot, rects(view, "targetRects")[0]);
		assertSame(rects(view, "targetRects")[0], rects(view, "letterRects")[0]);
		assertEquals(1, (int) Driver.field(view, "nextTarget"));
	}

	@Test
	public void twoHintsInARowEachLightTheirSlotAndSayItsLetter() {
		SpellingView view = Robolectric.buildActivity(SpellingActivity.class).setup().get().spellingView;
		WordEntry word = Driver.field(view, "currentSpelling");
		int[] sounds = word.word.getPhonemes()[0];

		// Tapping slot 1 lights it and says its letter; 400 ms later it is dark again, and slot 2
		// can then be hinted the same way.
		Driver.tap(view, rects(view, "targetRects")[1]);
		assertTrue(((boolean[]) Driver.field(view, "solved"))[1]);
		assertTrue(Driver.spoke(sounds[1]));
		Driver.idle(400);
		assertFalse(((boolean[]) Driver.field(view, "solved"))[1]);

		Driver.tap(view, rects(view, "targetRects")[2]);
		assertTrue(((boolean[]) Driver.field(view, "solved"))[2]);
		assertTrue(Driver.spoke(sounds[2]));
		Driver.idle(400);
	}

	@Test
	public void replayingTheLastLiteWordEndsAtLaunchNotRewards() {
		// Five saved completions with progress at 4 make this word a replay of the last lite word.
		GameType.spell.saveCompleted(context, 5);
		GameType.spell.setProgress(context, 4);
		SpellingActivity activity = Robolectric.buildActivity(SpellingActivity.class).setup().get();

		spell(activity.spellingView);

		assertEquals(5, GameType.spell.getProgress(context));
		// Nothing starts at once; after 2200 ms the game goes back to Launch and finishes.
		assertEquals(null, Driver.nextStarted(activity));
		Driver.idle(2200);
		assertEquals(LaunchActivity.class.getName(), Driver.nextStarted(activity));
		assertTrue(activity.isFinishing());
	}
}
