/*
 * Tests the menus around the games: the rewards list, the settings list with a seek bar per game,
 * and the launch screen's settings, review, shop and exit buttons. Also covers the dialog that a
 * finished lite game shows. Each test clicks or touches through Driver and checks the next started
 * intent. For store links that intent is the market URI, not a class name.
 */
package com.nortanor.kindergarten.wordplay.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nortanor.graphics.DisplayUtils;
import com.nortanor.graphics.ViewIds;
import com.nortanor.kindergarten.wordplay.lite.util.GameType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * The full app's store page; the lite app's review page is this URI plus .lite.
	 */
	static final String STORE = "market://details?id=com.nortanor.kindergarten.wordplay";
	final Context context = RuntimeEnvironment.getApplication();

	static String name(ListView list, int row) {
		return ((TextView) list.getChildAt(row).findViewById(ViewIds.name)).getText().toString();
	}

	static void click(ListView list, int row) {
		list.performItemClick(list.getChildAt(row), row, 0);
	}

	static SettingsActivity openSettings() {
		LaunchActivity launch = Driver.launch();
		launch.findViewById(R.id.settings).performClick();
		// Two clicks in a row count as the double tap that opens Settings; a single click only
		// shows a hint.
		launch.findViewById(R.id.settings).performClick();
		return Driver.follow(launch, SettingsActivity.class);
	}

	/** Slides a row's bar with a finger to the given step. */
	static void slide(SeekBar bar, int step) {
		float track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
		// Maps the step onto the track between the paddings. With max 50, width 520 and 10 px of
		// padding on each side, step 3 lands at 10 + 500 * 3 / 50 = 40.
		float x = bar.getPaddingLeft() + track * step / bar.getMax();
		float y = bar.getHeight() / 2f;
		// The press starts at the track's left edge, so the move alone carries the thumb to the
		// step.
		Driver.touch(bar, MotionEvent.ACTION_DOWN, bar.getPaddingLeft(), y);
		Driver.touch(bar, MotionEvent.ACTION_MOVE, x, y);
		Driver.touch(bar, MotionEvent.ACTION_UP, x, y);
	}

	@Test
	public void rewardsListsTheGamesAndOpensTheOneTapped() {
		RewardsActivity rewards = Driver.follow(launchAndTap(R.id.rewards), RewardsActivity.class);

		assertEquals(4, rewards.rewardsList.getChildCount());
		String[] names = { "Match", "Sight Words", "Phonics", "Spelling" };
		for (int i = 0; i < 4; i++) {
			assertEquals(names[i], name(rewards.rewardsList, i));
		}
		// Row 2 is Phonics, in the order of the names checked above.
		click(rewards.rewardsList, 2);
		assertEquals(PhonicsActivity.class.getName(), Driver.nextStarted(rewards));

		rewards.buyButton.performClick();
		assertEquals(STORE, Driver.nextStarted(rewards));
		rewards.homeButton.performClick();
		assertEquals(LaunchActivity.class.getName(), Driver.nextStarted(rewards));
	}

	@Test
	public void aRewardsRowOfAFinishedLiteGameOpensTheStore() {
		LaunchActivity launch = Driver.launch();
		// Five saved completions finish the lite Sight Words game after the launch screen is up.
		// Its row, row 1, then opens the store instead of the game, and rewards stays open.
		GameType.memory.saveCompleted(context, 5);
		launch.findViewById(R.id.rewards).performClick();
		RewardsActivity rewards = Driver.follow(launch, RewardsActivity.class);

		click(rewards.rewardsList, 1);

		assertEquals(STORE, Driver.nextStarted(rewards));
		assertFalse(rewards.isFinishing());
	}

	LaunchActivity launchAndTap(int button) {
		LaunchActivity launch = Driver.launch();
		launch.findViewById(button).performClick();
		return launch;
	}

	@Test
	public void settingsDoubleTapOpensBarsThatStoreProgress() {
		SettingsActivity settings = openSettings();
		ListView list = settings.settingsList;
		assertEquals("Spelling", name(list, 3));
		View row = list.getChildAt(3);
		SeekBar bar = row.findViewById(ViewIds.seekbar);
		assertEquals(GameType.spell.getSecondaryProgress(), bar.getSecondaryProgress());

		slide(bar, 3);

		assertEquals(3, bar.getProgress());
		assertEquals(3, GameType.spell.getProgress(context));
		// The label counts exercises from 1, so progress 3 reads as 4 of 50.
		assertEquals("4 of 50", ((TextView) row.findViewById(ViewIds.value)).getText().toString());

		settings.buyButton.performClick();
		assertEquals(STORE, Driver.nextStarted(settings));
	}

	@Test
	public void aSlidePastTheUnlockedExercisesStopsAtTheLastUnlockedAndStoresIt() {
		GameType.match.setProgress(context, 2);
		View row = openSettings().settingsList.getChildAt(0);
		SeekBar bar = row.findViewById(ViewIds.seekbar);
		// Secondary progress marks how far play is unlocked; the slide to 20 aims past it.
		int unlocked = bar.getSecondaryProgress();

		slide(bar, 20);

		assertEquals(unlocked, bar.getProgress());
		assertEquals(unlocked, GameType.match.getProgress(context));
		// The label again shows the stored step plus one.
		assertEquals((unlocked + 1) + " of 50", ((TextView) row.findViewById(ViewIds.value)).getText().toString());
	}

	@Test
	public void oneSettingsTapOnlyShowsTheHint() {
		LaunchActivity launch = launchAndTap(R.id.settings);

		assertEquals("Double-tap to launch Settings", ShadowToast.getTextOfLatestToast());
		float scale = DisplayUtils.computeScale(launch.getResources().getDisplayMetrics());
		// The hint toast's y offset is 40 scaled by DisplayUtils.computeScale and truncated to an
		// int.
		assertEquals((int) (40 * scale), ShadowToast.getLatestToast().getYOffset());
		assertNull(Driver.nextStarted(launch));
		assertFalse(launch.isFinishing());
	}

	@Test
	public void exitReviewAndShopButtons() {
		LaunchActivity launch = launchAndTap(R.id.review);
		// Review opens the lite app's own page and shop opens the full app's page; neither
		// finishes the launch screen, and only exit does.
		assertEquals(STORE + ".lite", Driver.nextStarted(launch));
		launch.findViewById(R.id.shop).performClick();
		assertEquals(STORE, Driver.nextStarted(launch));
		assertFalse(launch.isFinishing());
		launch.findViewById(R.id.exit).performClick();
		assertTrue(launch.isFinishing());
	}

	@Test
	public void aFinishedLiteGameAsksToPlayMore() {
		// Progress 5 is Match's lite total, so tapping its icon shows the dialog instead of
		// starting the game.
		GameType.match.setProgress(context, 5);
		LaunchActivity launch = Driver.launch();
		launch.gridView.performItemClick(launch.gridView.getChildAt(0), 0, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertNull(Driver.nextStarted(launch));

		dialog.findViewById(R.id.yes_button).performClick();
		assertEquals(STORE, Driver.nextStarted(launch));
		// Choosing yes opens the store and leaves progress at 5.
		assertEquals(5, GameType.match.getProgress(context));

		launch.gridView.performItemClick(launch.gridView.getChildAt(0), 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.no_button).performClick();
		// Choosing no resets Match progress to 0, starts the game over and finishes the launch
		// screen.
		assertEquals(0, GameType.match.getProgress(context));
		assertEquals(PairMatchActivity.class.getName(), Driver.nextStarted(launch));
		assertTrue(launch.isFinishing());
	}
}
