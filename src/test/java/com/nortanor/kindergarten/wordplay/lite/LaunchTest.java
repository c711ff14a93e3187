/*
 * Checks the launch grid and the GameType progress store, which keeps values as strings in the
 * default SharedPreferences. Covers the progress bars on each icon, how stored progress is parsed
 * and clamped, the completion target and the one-time version upgrade.
 */
package com.nortanor.kindergarten.wordplay.lite;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.preference.PreferenceManager;
import android.view.View;

import com.nortanor.kindergarten.wordplay.lite.util.GameType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	final Context context = RuntimeEnvironment.getApplication();

	void store(String key, String value) {
		// commit() writes synchronously, so the next read sees the raw string exactly as stored.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
	}

	@Test
	public void launchGridOffersFourGamesWithTheirStoredProgress() {
		GameType.match.setProgress(context, 3);
		GameType.phonics.setProgress(context, 7);

		LaunchActivity launch = Driver.launch();

		assertEquals(4, launch.gridView.getAdapter().getCount());
		assertEquals(4, launch.gridView.getChildCount());
		for (int i = 0; i < 4; i++) {
			GameType game = GameType.fromIndex(i);
			View icon = launch.gridView.getChildAt(i);
			ClipDrawable done = Driver.field(icon, "primaryClip");
			ClipDrawable unlocked = Driver.field(icon, "secondaryClip");
			// ClipDrawable levels run from 0 to 10000, so progress is scaled by the game's max;
			// match at 3 of 50 gives 600.
			assertEquals(game.getProgress(context) * 10000 / game.getMax(), done.getLevel());
			assertEquals(game.getSecondaryProgress() * 10000 / game.getMax(), unlocked.getLevel());
		}
		assertEquals(3 * 10000 / 50, ((ClipDrawable) Driver.field(launch.gridView.getChildAt(0), "primaryClip")).getLevel());
	}

	@Test
	public void progressReadsClampedToTheLiteTotal() {
		store("match", "7");
		// Seven is more than the five lite exercises, so it clamps to 5. Padded digits still
		// parse, a negative clamps to 0 and a non-number reads as 0.
		assertEquals(5, GameType.match.getProgress(context));
		store("match", " 3 ");
		assertEquals(3, GameType.match.getProgress(context));
		store("match", "-2");
		assertEquals(0, GameType.match.getProgress(context));
		store("match", "three");
		assertEquals(0, GameType.match.getProgress(context));
	}

	@Test
	public void targetIsOneOnlyOnceTheLiteExercisesAreDone() {
		GameType.spell.saveCompleted(context, 4);
		// Spelling's lite total is 5 and Phonics' is 10, so the target turns to 1 at exactly those
		// counts.
		assertEquals(0, GameType.spell.getTarget(context));
		GameType.spell.saveCompleted(context, 5);
		assertEquals(1, GameType.spell.getTarget(context));
		GameType.phonics.saveCompleted(context, 9);
		assertEquals(0, GameType.phonics.getTarget(context));
		GameType.phonics.saveCompleted(context, 10);
		assertEquals(1, GameType.phonics.getTarget(context));
	}

	@Test
	public void upgradeSeedsCompletedCountsFromProgressOnce() {
		GameType.memory.setProgress(context, 3);
		GameType.upgradeStoredVersion(context);
		assertEquals(3, GameType.memory.loadCompleted(context));

		GameType.memory.setProgress(context, 1);
		// A second upgrade keeps the seeded 3 although progress is now 1, which shows the seeding
		// runs only once.
		GameType.upgradeStoredVersion(context);
		assertEquals(3, GameType.memory.loadCompleted(context));
	}
}
