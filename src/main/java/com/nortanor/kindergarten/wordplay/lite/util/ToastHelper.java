/*
 * setUp builds one shared long, centered toast from the showword layout and keeps its text and
 * image views in static fields, so it must run before those fields are used. The class also holds
 * static color tables, and randomPalette picks a whole palette row from them at random.
 */
package com.nortanor.kindergarten.wordplay.lite.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nortanor.kindergarten.wordplay.lite.R;

import java.util.Random;

public class ToastHelper {

	private static Toast toast;
	private static TextView messageText;
	private static ImageView messageImage;
	private static Random random = new Random();

	public static void setUp(Context context) {
		toast = new Toast(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, since the view is handed to the toast rather than attached to a
		// hierarchy.
		View layout = inflater.inflate(R.layout.showword, null);

		messageText = (TextView) layout.findViewById(R.id.showwordtext);
		messageImage = (ImageView) layout.findViewById(R.id.showwordimage);
		toast.setView(layout);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
	}


	/**
	 * Picks one of the ten three-color rows uniformly. Callers receive the shared array itself, so
	 * changing it changes the table.
	 */
	public static int[] randomPalette() {
		return palettes[random.nextInt(palettes.length)];
	}

	/**
	 * Seventeen opaque colors in 0xAARRGGBB form.
	 */
	public static int[] colors = { 0xffccff00, 0xff7137c8, 0xff00ff66,
			0xffff6600, 0xff5555ff, 0xffaa0000, 0xff00aa00, 0xffff7f2a,
			0xffffff00, 0xffff00ff, 0xff00aad4, 0xff00ff00, 0xffff6600,
			0xffffcc00, 0xffcc00ff, 0xffff2a2a, 0xff5599ff };

	/**
	 * Each row holds three entries, with the first and third equal.
	 */
	public static int[][] colorPairs = { { 0xffddff55, 0xff8080ff, 0xffddff55 },
			{ 0xffe5ff80, 0xffd45500, 0xffe5ff80 },
			{ 0xff99ff55, 0xff0066ff, 0xff99ff55 },
			{ 0xffddff55, 0xffff00ff, 0xffddff55 },
			{ 0xffffd42a, 0xffff0000, 0xffffd42a },
			{ 0xff99ff55, 0xff5f5fd3, 0xff99ff55 },
			{ 0xff00ff00, 0xffffd42a, 0xff00ff00 },
			{ 0xffddff55, 0xffff00ff, 0xffddff55 },
			{ 0xffffd42a, 0xffff6600, 0xffffd42a },
			{ 0xffffffff, 0xff00ccff, 0xffffffff },
			{ 0xffb3ff80, 0xffff6600, 0xffb3ff80 },
			{ 0xffb3ff80, 0xffaa00d4, 0xffb3ff80 },
			{ 0xffffff00, 0xffff6600, 0xffffff00 },
			{ 0xffddff55, 0xff0000ff, 0xffddff55 },
			{ 0xff99ff55, 0xffd45500, 0xff99ff55 }, };

	public static int[][] palettes = {
			{ 0xFFFFEEAA, 0xFFFFD42A, 0xffAA0000 },
			{ 0xFF3771C8, 0xFFAFC6E9, 0xFFFFD5F6 },
			{ 0xFFDDE9AF, 0xFFABC837, 0xFF0066FF },
			{ 0xFF008033, 0xFFCCDE87, 0xFFFFDD55 },
			{ 0xFFFFCCAA, 0xFFFF7F2A, 0xFF803300 },
			{ 0xFF008080, 0xFFAFE9DD, 0xFFF2F2F2 },
			{ 0xFF892CA0, 0xFFEED7F4, 0xFFE3D7F4 },
			{ 0xFFA02C2C, 0xFFE9AFAF, 0xFFFFD5D5 },
			{ 0xFFFFD5E5, 0xFFD35F8D, 0xFF800033 },
			{ 0xFF7137C8, 0xFFC6AFE9, 0xFFEED7F4 },
	};

}
