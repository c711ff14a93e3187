/*
 * Holds one shared set of short effects in a SoundPool that plays at most two streams at once.
 * load must run first, because getInstance returns null until then and later load calls do
 * nothing. Every play method then goes through playSound on the shared pool.
 */
package com.nortanor.kindergarten.wordplay.lite.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.nortanor.kindergarten.wordplay.lite.R;

public class SoundEffects {

	private SoundPool pool;
	private int eraseId, dingId, warpId;
	private int praiseIds[];
	private int finalIds[];
	private int praiseIndex = 0;
	static private SoundEffects instance = null;

	private SoundEffects() {
	}

	static public SoundEffects getInstance() {
		return instance;
	}

	static public void load(Context context) {
		if (instance == null) {
			instance = new SoundEffects();
			instance.pool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
			instance.eraseId = instance.pool.load(context, R.raw.erase, 1);
			instance.dingId = instance.pool.load(context, R.raw.ding, 1);
			instance.praiseIds = new int[] {
					instance.pool.load(context, R.raw.amazing, 1),
					instance.pool.load(context, R.raw.awesome, 1),
					instance.pool.load(context, R.raw.beautiful, 1),
					instance.pool.load(context, R.raw.excellent, 1),
					instance.pool.load(context, R.raw.goodies, 1),
					instance.pool.load(context, R.raw.niceone, 1),
					instance.pool.load(context, R.raw.waytogo, 1),
					instance.pool.load(context, R.raw.yahoo, 1),
					instance.pool.load(context, R.raw.yippee, 1) };
			instance.warpId = instance.pool.load(context, R.raw.warp1, 1);

			instance.finalIds = new int[] {
					instance.pool.load(context, R.raw.youregood, 1),
					instance.pool.load(context, R.raw.youreastar, 1),
					instance.pool.load(context, R.raw.youwin, 1) };
		}
	}

	/**
	 * Scores up to 3 play the first closing clip, 4 and 5 play the second, and anything higher
	 * plays the third.
	 */
	public void playForScore(int score) {
		if (score <= 3)
			playSound(finalIds[0]);
		else if (score <= 5)
			playSound(finalIds[1]);
		else
			playSound(finalIds[2]);
	}

	public void playErase() {
		playSound(eraseId);
	}

	/**
	 * Plays at full volume on both channels, with priority 1, no loop and normal rate.
	 */
	public void playSound(int sound) {
		instance.pool.play(sound, 1.0f, 1.0f, 1, 0, 1.0f);
	}

	public void playDing() {
		playSound(dingId);
	}

	/**
	 * The index is incremented before use, so the first call plays clip 1, and clip 0 comes on the
	 * ninth call as 9 % 9 = 0. The index keeps growing and is never reset.
	 */
	public void playPraise() {
		playSound(praiseIds[++praiseIndex % praiseIds.length]);
	}

	public void playWarp() {
		playSound(warpId);
	}

}
