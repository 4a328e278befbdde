/*
 * Tests the screen-lock path without a device. BootRecevier gets an intent directly and the
 * service it started is read back from the application shadow, then built with that intent so it
 * goes to the foreground and registers its receivers. screen() sends a broadcast, runs the looper
 * and returns the activity it started, if any. LockActivity is launched only on screen-off, only
 * with the "lock" pref on, and only while the service is alive.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.activity.LockActivity;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.utils.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Boot starts the foreground service, whose receiver opens the lock screen on screen off. */
@RunWith(RobolectricTestRunner.class)
public class ScreenLockServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bootStartsServiceWhichLocksOnScreenOff() throws Exception {
        new BootRecevier().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The shadow records each started service, and this takes the next one from that record.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(ScreenOnOffService.class.getName(), start.getComponent().getClassName());

        // Only create() runs, so the foreground notification must already be set up in onCreate.
        ScreenOnOffService service = Robolectric.buildService(ScreenOnOffService.class, start).create().get();
        assertEquals(121, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(app.getString(R.string.ppfg),
                shadowOf(shadowOf(service).getLastForegroundNotification()).getContentText());
        // The service registers BootRecevier for boot at runtime; this checks that registration
        // through the shadow.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(
                r -> r.broadcastReceiver instanceof BootRecevier && r.intentFilter.hasAction(Intent.ACTION_BOOT_COMPLETED)));

        Prefs.INSTANCE.putBoolean(app, "lock", true);
        Intent lock = screen(Intent.ACTION_SCREEN_OFF);
        assertEquals(LockActivity.class.getName(), lock.getComponent().getClassName());
        // NEW_TASK is needed because the launch comes from a service, not from an activity.
        assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Each screen-off brings back the one lock screen instead of stacking another.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager()
                .getActivityInfo(lock.getComponent(), 0).launchMode);
    }

    @Test
    public void locksOnlyOnScreenOffWithLockOnWhileRunning() {
        // Any action other than boot completed starts nothing.
        new BootRecevier().onReceive(app, new Intent(Intent.ACTION_BATTERY_CHANGED));
        assertNull(shadowOf(app).getNextStartedService());

        ServiceController<ScreenOnOffService> service = Robolectric.buildService(ScreenOnOffService.class).create();
        // Screen-off while "lock" is still unset starts no lock screen.
        assertNull(screen(Intent.ACTION_SCREEN_OFF));  // "lock" off
        Prefs.INSTANCE.putBoolean(app, "lock", true);
        // Screen-on never locks, even with "lock" on.
        assertNull(screen(Intent.ACTION_SCREEN_ON));
        service.destroy();
        assertNull(screen(Intent.ACTION_SCREEN_OFF));  // receivers gone with the service
    }

    private Intent screen(String action) {
        // The broadcast reaches the receivers only when the looper runs, so idle comes before the
        // started activity is read.
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the next started activity the shadow has recorded, or null when none was
        // started.
        return shadowOf(app).getNextStartedActivity();
    }
}
