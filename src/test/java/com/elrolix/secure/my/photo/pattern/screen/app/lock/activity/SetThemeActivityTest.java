/*
 * Robolectric tests that run the real ImagePickerActivity between SetThemeActivity and a faked
 * gallery. openPicker taps the gallery button and keeps the picker intent. pick builds the picker
 * from that intent, answers the gallery request it starts, and hands the picker's result code and
 * intent back to SetThemeActivity before idling. Outcomes are read from the "bg" and "bgg" values
 * and the latest toast.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.utils.Prefs;
import com.github.dhaval2404.imagepicker.ImagePickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * The gallery button of SetThemeActivity opens the image picker, and the picker's result
 * (made by the picker's own result path) becomes the background, or its error / cancel message.
 */
@RunWith(RobolectricTestRunner.class)
public class SetThemeActivityTest {
    private SetThemeActivity activity;
    private Intent pickerIntent;

    @Before
    public void openPicker() {
        activity = Robolectric.buildActivity(SetThemeActivity.class).setup().get();
        activity.findViewById(R.id.iv_gallary_wallpaper_btn).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), started.intent.getComponent().getClassName());
        // The same intent both builds the picker and identifies the request when its result is
        // delivered back.
        pickerIntent = started.intent;
    }

    /** Runs the picker with the gallery answering resultCode / uri, and hands its result back. */
    private void pick(int galleryResult, Uri uri) {
        Activity picker = Robolectric.buildActivity(ImagePickerActivity.class, pickerIntent).setup().get();
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        // The gallery answer always carries an Intent; for a cancel its data uri is null.
        shadowOf(picker).receiveResult(gallery.intent, galleryResult, new Intent().setData(uri));
        ShadowActivity result = shadowOf(picker);
        // The result code and intent the picker set for itself are what reach SetThemeActivity.
        shadowOf(activity).receiveResult(pickerIntent, result.getResultCode(), result.getResultIntent());
        // Idling lets whatever SetThemeActivity posts while handling the result finish before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedImageBecomesBackground() throws Exception {
        File png = new File(activity.getCacheDir(), "photo.png");
        // The sample theme1.png is copied into the cache dir so the picker gets a file uri it can
        // read.
        Files.copy(new File("stubs/themeserver/sample/theme1.png").toPath(), png.toPath());
        pick(Activity.RESULT_OK, Uri.fromFile(png));

        // 21 under "bg" goes with the Base64 JPEG under "bgg", the same pair LockActivityTest
        // stores to show a custom background.
        assertEquals(21, Prefs.INSTANCE.getInt(activity, "bg", 0));
        byte[] jpeg = Base64.decode(Prefs.INSTANCE.getString(activity, "bgg", null), 0);
        Bitmap bg = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertNotNull(bg);
        // Scaled to the screen, not to a square.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, bg.getWidth());
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels, bg.getHeight());
        assertEquals("Set Theme Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickerErrorShowsItsMessageAndCancelSaysSo() {
        File missing = new File(activity.getCacheDir(), "gone.png");
        // A uri to a file that does not exist makes the picker return an error, and its message
        // names the file.
        pick(Activity.RESULT_OK, Uri.fromFile(missing));
        String toast = ShadowToast.getTextOfLatestToast();
        assertNotNull(toast);
        assertEquals(true, toast.contains("gone.png"));

        pick(Activity.RESULT_CANCELED, null);
        assertEquals("Task Cancelled", ShadowToast.getTextOfLatestToast());
        // Neither the error nor the cancel wrote a background.
        assertEquals(0, Prefs.INSTANCE.getInt(activity, "bg", 0));
        assertNull(Prefs.INSTANCE.getString(activity, "bgg", null));
    }
}
