/*
 * Drives the app under Robolectric the way a user and the system would. Each activity is built
 * from the intent the previous one started, and touches are sent as MotionEvents. The main
 * looper's clock is moved forward by hand, and sounds are captured through MediaPlayer's info
 * provider and the SoundPool shadow. Private fields are read by reflection. listen() must run
 * before each test, so that spoken starts empty and the provider is installed.
 */
package com.nortanor.kindergarten.wordplay.lite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.nortanor.kindergarten.wordplay.lite.util.SoundEffects;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the tests do as the user and the host do: start the app, follow what it starts, touch,
 * let time pass, and hear which sounds were played.
 */
final class Driver {
	/**
	 * Static and shared across tests, and emptied only by listen(), so a test that skips listen()
	 * sees sounds from earlier tests.
	 */
	static final List<DataSource> spoken = new ArrayList<DataSource>();

	/** Lets MediaPlayer take every sound, records each one, and forgets the effects heard so far. */
	static void listen() {
		spoken.clear();
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			spoken.add(source);
			// Reports every source as playable, 100 ms long with no preparation delay, so any
			// sound the app asks for is accepted.
			return new ShadowMediaPlayer.MediaInfo(100, 0);
		});
		// The SoundEffects singleton may not exist yet before the first activity creates it, and
		// reading its pool field from a null owner would throw.
		if (SoundEffects.getInstance() != null) {
			effects().clearPlayed();
		}
	}

	static boolean spoke(int resourceId) {
		// Matches the resource URI form used for MediaPlayer sources: package name, then the
		// numeric resource id.
		return spoken.contains(DataSource.toDataSource(
				"android.resource://com.nortanor.kindergarten.wordplay.lite/" + resourceId));
	}

	static ShadowSoundPool effects() {
		return shadowOf((SoundPool) field(SoundEffects.getInstance(), "pool"));
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		try {
			// getDeclaredField looks only at the owner's own class, so a field declared in a
			// superclass is not found and the test fails with an AssertionError.
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static void idle(long millis) {
		// Runs every main-looper task that falls due within the span, in order, so delayed posts
		// fire without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** LaunchActivity, started from the MAIN/LAUNCHER intent as the launcher starts it. */
	static LaunchActivity launch() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		// setup() takes the activity through create, start, post-create, resume and visible, so
		// its views are laid out before any touch.
		return Robolectric.buildActivity(LaunchActivity.class, main).setup().get();
	}

	/** Opens a game by tapping its icon in the launch grid, and returns the game's activity. */
	static <T extends Activity> T openFromGrid(int position, Class<T> type) {
		LaunchActivity launch = launch();
		AdapterView<?> grid = launch.gridView;
		// Goes through the adapter view's item-click handling, as a tap on that grid child would.
		grid.performItemClick(grid.getChildAt(position), position, 0);
		return follow(launch, type);
	}

	/** Starts the activity that the given one asked for, which must be of the given type. */
	static <T extends Activity> T follow(Activity from, Class<T> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		// Requires that an activity was started; with none, next is null and the test fails on the
		// getComponent call.
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}

	static String nextStarted(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		// Gives null when nothing was started, the class name for an explicit intent, and
		// otherwise the data URI, which is how the store intents show up.
		return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
	}

	static void touch(View view, int action, float x, float y) {
		// Down time, event time and meta state are all 0; only the action and the position vary.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	static void tap(View view, Rect rect) {
		touch(view, MotionEvent.ACTION_DOWN, rect.exactCenterX(), rect.exactCenterY());
		touch(view, MotionEvent.ACTION_UP, rect.exactCenterX(), rect.exactCenterY());
	}

	/** A finger pressed in one rect, moved to another and lifted there, with a frame drawn between. */
	static void drag(View view, Rect from, Rect to) {
		float x = to.exactCenterX();
		float y = to.exactCenterY();
		touch(view, MotionEvent.ACTION_DOWN, from.exactCenterX(), from.exactCenterY());
		touch(view, MotionEvent.ACTION_MOVE, x, y);
		// Draws one frame on an offscreen bitmap while the finger is still down at the target,
		// between the move and the lift.
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
		touch(view, MotionEvent.ACTION_UP, x, y);
	}
}
