/*
 * Tracks, for each of four games, a progress count and a completed count, kept as strings in the
 * default shared preferences under the constant name and under the name plus "completed". Reads
 * pass through parseBounded, which clamps them to the game's content total from
 * getSecondaryProgress, so the counts that recordResult increments stop growing once that total is
 * reached. getTarget turns the completed count into a reward level measured against the fixed cap
 * from getMax. upgradeStoredVersion seeds the completed counts from progress for stores below
 * version 2.
 */
package com.nortanor.kindergarten.wordplay.lite.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.nortanor.adapters.RewardItem;
import com.nortanor.kindergarten.wordplay.lite.PairMatchActivity;
import com.nortanor.kindergarten.wordplay.lite.PhonicsActivity;
import com.nortanor.kindergarten.wordplay.lite.SightWordsActivity;
import com.nortanor.kindergarten.wordplay.lite.SpellingActivity;
import com.nortanor.kindergarten.wordplay.lite.model.DeckLibrary;
import com.nortanor.kindergarten.wordplay.lite.model.MatchRounds;
import com.nortanor.kindergarten.wordplay.lite.model.SpellingLevels;
import com.nortanor.kindergarten.wordplay.lite.model.WordTable;

public enum GameType implements RewardItem {
	match, memory, phonics, spell;

	/**
	 * Clamps a stored number into 0..max; empty, unparsable or null text yields 0, through the
	 * empty check or the caught exception. For " 7 " with max 5 it returns 5.
	 */
	private static int parseBounded(String value, int max) {
		try {
			value = value.trim();
			int result = (value.length() > 0 ? Integer.parseInt(value) : 0);
			if (result < 0)
				result = 0;
			return (result > max ? max : result);
		} catch (Exception e) {
			return 0;
		}
	}

	@Override
	public int getSecondaryProgress() {
		switch (this) {
		case match:
			return MatchRounds.roundCount();
		case memory:
			return DeckLibrary.deckCount();
		case phonics:
			return WordTable.countEntries();
		case spell:
			return SpellingLevels.countEntries();
		}
		throw new RuntimeException("Total unknown");

	}

	@Override
	public int getProgress(Context context) {
		return parseBounded(PreferenceManager.getDefaultSharedPreferences(context)
				.getString(toString(), "0"), getSecondaryProgress());
	}

	@Override
	public int getMax() {

		switch (this) {
		case match:
		case memory:
		case spell:
			return 50;
		case phonics:
			return 100;
		}
		throw new RuntimeException("Total unknown");

	}

	/**
	 * Splits the cap into five reward steps by integer division, then adjusts the result. Reaching
	 * the cap exactly gives 6, finishing all content when the total differs from the cap gives 1,
	 * and a total equal to the cap adds 1. With max 50, total 50 and 20 completed: 20*5/50 = 2,
	 * plus 1 gives 3.
	 */
	@Override
	public int getTarget(Context context) {
		int target;
		int max = getMax();
		int total = getSecondaryProgress();
		int completed = loadCompleted(context);
		int numRewards = 5;

		target = (completed * numRewards) / max;  // integer division rounds down
		if (completed == max) {
			target = numRewards + 1;
		} else if (completed >= total && max != total) {
			target = 1;
		} else if (max == total) {
			target += 1;
		}

		return target;
	}

	@Override
	public String getName() {
		switch (this) {
		case match:
			return "Match";
		case memory:
			return "Sight Words";
		case phonics:
			return "Phonics";
		case spell:
			return "Spelling";
		}
		throw new RuntimeException("Activity not found");
	}

	@Override
	public void setProgress(Context context, int progress) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
				.edit();
		editor.putString(toString(), String.valueOf(progress));
		// commit writes synchronously, so a read straight afterwards sees the new value.
		editor.commit();
	}

	/**
	 * Each read is clamped, so once a count reaches the total, every later call stores total plus
	 * one, which still reads back as the total.
	 */
	public void recordResult(Context context) {
		setProgress(context, getProgress(context) + 1);
		saveCompleted(context, (loadCompleted(context) + 1));
	}

	public int loadCompleted(Context context) {
		return parseBounded(PreferenceManager.getDefaultSharedPreferences(context)
				.getString(toString() + "completed", "0"), getSecondaryProgress());
	}

	public void saveCompleted(Context context, int i) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
				.edit();
		editor.putString(toString() + "completed", String.valueOf(i));
		editor.commit();
	}

	/**
	 * Index order matches declaration order; anything outside 0 to 3 throws.
	 */
	public static GameType fromIndex(int index) {
		switch (index) {
		case 0:
			return GameType.match;
		case 1:
			return GameType.memory;
		case 2:
			return GameType.phonics;
		case 3:
			return GameType.spell;
		}
		throw new RuntimeException("No such preference");
	}

	/**
	 * A missing version reads as 0, and writing "2" afterwards makes the copy happen only once per
	 * store.
	 */
	public static void upgradeStoredVersion(Context context) {
		String versionStr = PreferenceManager.getDefaultSharedPreferences(context)
				.getString("version", "0");
		int ver = parseBounded(versionStr, 2);
		
		// below stored version 2, seed each completed count from its progress
		if (ver < 2) {
			match.saveCompleted(context,match.getProgress(context));
			memory.saveCompleted(context,memory.getProgress(context));
			phonics.saveCompleted(context,phonics.getProgress(context));
			spell.saveCompleted(context,spell.getProgress(context));
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
					.edit();
			editor.putString("version", "2");
			editor.commit();
		}
		
	}

	@Override
	public Class getRewardClass() {
		switch (this)
		{
		case match:
			return PairMatchActivity.class;
		case memory:
			return SightWordsActivity.class;
		case phonics:
			return PhonicsActivity.class;
		case spell:
			return SpellingActivity.class;
		}
		throw new RuntimeException("No such activity");
	}

}
