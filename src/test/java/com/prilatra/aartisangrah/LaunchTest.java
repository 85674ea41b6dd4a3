/*
 * Checks the first screen the app shows when started from the launcher: its action bar title is
 * the heading string, and its saarti view opens Dashboard while finishing itself. The launcher
 * class is loaded by name from the package's launch intent, so the test never names the starting
 * activity.
 */
package com.prilatra.aartisangrah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a launcher does: the manifest's MAIN/LAUNCHER activity. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsHomeAndOpensDashboard() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The cast is needed for getSupportActionBar and throws ClassCastException if the launcher
        // activity is not an AppCompatActivity.
        AppCompatActivity home = (AppCompatActivity) Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(context.getString(R.string.heading), home.getSupportActionBar().getTitle());
        home.findViewById(R.id.saarti).performClick();
        assertEquals(Dashboard.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
