package com.elrolix.secure.my.photo.pattern.screen.app.lock.openad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elrolix.secure.my.photo.pattern.screen.app.lock.PhotoPatternLock;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.SplashScreenActivity;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.TestPurchases;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.activity.DmcaActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * When the process comes to the foreground, the application's app-open manager loads an ad
 * (none is filled here), except on the splash, once after an internal call, and with ads bought.
 * onStart() is called as ProcessLifecycleOwner calls it on ON_START: that owner is process-wide and
 * keeps the managers of earlier tests' applications as observers, so it is not driven here.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @After
    public void tearDown() {
        TestPurchases.reset();
        AdFlags.setInternalCall(false);
    }

    /** What the manager logged for one foreground start, including the load's answer. */
    private static List<String> foreground(AppOpenManager manager) {
        // Drains earlier work first, so none of it logs into this start's messages.
        shadowOf(Looper.getMainLooper()).idle();
        // Only messages from this one start are returned.
        ShadowLog.clear();
        manager.onStart();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenManager")) messages.add(item.msg);
        return messages;
    }

    @Test
    public void foregroundLoadsAdUnlessSplashInternalCallOrBought() throws Exception {
        // Read by field name, so renaming "appOpenManager" breaks this test.
        Field field = PhotoPatternLock.class.getDeclaredField("appOpenManager");
        field.setAccessible(true);
        AppOpenManager manager = (AppOpenManager) field.get(RuntimeEnvironment.getApplication());

        // An ordinary activity is current, so a load is tried and answers with no fill.
        Robolectric.buildActivity(DmcaActivity.class).setup();
        assertEquals(Arrays.asList("Can not show ad.", "No fill."), foreground(manager));
        assertFalse(manager.isAdAvailable());

        AdFlags.setInternalCall(true);
        // The flag skips one start only and is cleared by it, as the next two checks show.
        assertEquals(Collections.singletonList("isInternalCall"), foreground(manager));
        assertFalse(AdFlags.isInternalCall());
        assertEquals(Arrays.asList("Can not show ad.", "No fill."), foreground(manager));

        // Only created and started, not resumed. That is enough for the splash to stop the load.
        Robolectric.buildActivity(SplashScreenActivity.class).create().start();
        assertEquals(Collections.emptyList(), foreground(manager));

        // A new ordinary activity takes over from the splash before remove-ads is bought.
        Robolectric.buildActivity(DmcaActivity.class).setup();
        TestPurchases.buyRemoveAds();
        // With ads bought nothing is logged, not even "Can not show ad."
        assertEquals(Collections.emptyList(), foreground(manager));
    }
}
