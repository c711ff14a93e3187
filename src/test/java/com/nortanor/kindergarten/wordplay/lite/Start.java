/*
 * Resolves the app's own launcher activity through the package manager, as a home screen would,
 * then starts it under Robolectric and prints which class is shown.
 */
package com.nortanor.kindergarten.wordplay.lite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, as Android's launcher does it (not a test): README's start
 * command runs it. robolectric.properties gives the landscape screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		// get(0) takes the first match; a package with no launcher activity makes this throw
		// IndexOutOfBoundsException.
		ResolveInfo launcher = context.getPackageManager().queryIntentActivities(main, 0).get(0);
		Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		// setup() runs create, start, postCreate, resume and visible; passing main makes it the
		// activity's getIntent().
		Activity activity = Robolectric.buildActivity(type, main).setup().get();
		System.out.println("On screen: " + activity.getClass().getName());
	}
}
