/*
 * Plays one raw resource at a time through a single static MediaPlayer shared by every instance,
 * so starting a sound from any instance cuts off the one before.
 */
package com.nortanor.kindergarten.wordplay.lite.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

public class SoundPlayer {

	static MediaPlayer player = new MediaPlayer();
	Context context;

	public SoundPlayer(Context context) {
		this.context = context;
	}

	private void playResource(int resourceId) {
		String packagename = "com.nortanor.kindergarten.wordplay.lite";
		try {
			Uri uri = Uri.parse("android.resource://" + packagename + "/"
					+ resourceId);
			player.setDataSource(context, uri);

			player.prepare();
			player.start();
		} catch (Exception e) {
			Log.e("Media Player", "Media player exception", e);
		}
	}

	public void stop() {
		if (player != null && player.isPlaying()) {
			player.stop();
		}
	}

	/**
	 * reset returns the player to its idle state, which setDataSource needs before a new source
	 * can be set.
	 */
	public void play(int resource) {
		player.reset();
		playResource(resource);
	}



}
