package com.elrolix.secure.my.photo.pattern.screen.app.lock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.elrolix.secure.my.photo.pattern.screen.app.lock.activity.StartScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: the application and its launcher activity start as
 * Android starts them, and the screen they reach is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherReachesStartScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest must name PhotoPatternLock as the application.
        assertEquals(PhotoPatternLock.class, app.getClass());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher is read from the manifest, so the test follows a change there.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // Billing is unavailable here, so the splash routes on; the interstitial has no fill.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the first activity the splash started is followed.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity reached = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Reached: " + reached.getClass().getSimpleName());
        assertEquals(StartScreenActivity.class, reached.getClass());
    }
}
