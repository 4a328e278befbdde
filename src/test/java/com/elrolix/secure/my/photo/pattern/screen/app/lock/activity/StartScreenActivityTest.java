/*
 * Robolectric test of StartScreenActivity holding ChooseOptionActivity behind the
 * draw-over-other-apps permission. One controller and shadow follow a single activity through
 * denial, resume and grant, because the menu opens on resume once the permission is present and a
 * later Settings result must not open it a second time.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** The start screen's draw-over-other-apps gate in front of the main menu. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenActivityTest {

    @Test
    public void grantButtonAsksForOverlayPermissionAndMenuOpensOnceGranted() {
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<StartScreenActivity> controller =
                Robolectric.buildActivity(StartScreenActivity.class).setup();
        StartScreenActivity activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);
        // With overlays denied, setup starts nothing.
        assertNull(shadow.getNextStartedActivity());

        activity.findViewById(R.id.iv_grant_btn).performClick();
        Intent ask = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        // The Settings screen is opened for this app's own package only.
        assertEquals("package:" + activity.getPackageName(), ask.getDataString());

        // Back from Settings without the permission: a hint, and still no menu.
        shadow.receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertEquals(activity.getString(R.string.grant_permission_first), ShadowToast.getTextOfLatestToast());
        controller.pause().resume();
        // Resuming while still denied starts nothing, and the screen stays open.
        assertNull(shadow.getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // Granted: resuming opens the menu, and a late result does not open it twice.
        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        assertEquals(ChooseOptionActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
        // Opening the menu also finishes the start screen.
        assertTrue(activity.isFinishing());
        shadow.receiveResult(ask, Activity.RESULT_OK, null);
        assertNull(shadow.getNextStartedActivity());
    }
}
