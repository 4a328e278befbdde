/*
 * Robolectric tests that drive LockActivity with real touch and key events and read back what it
 * draws. The @Before step saves pattern "0124" with "pat" on, so each test starts locked, and
 * values put into Prefs within a test are seen by the next open(). The helpers work in the pattern
 * view's 3x3 geometry: draw turns dot indices 0..8 into window coordinates, dotCentre renders the
 * view and samples one pixel near the middle dot, and redDots counts red circles by intercepting
 * drawCircle.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.utils.Prefs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The lock screen closes only for the saved pattern; its dots show the chosen shape and key. */
@RunWith(RobolectricTestRunner.class)
public class LockActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void savePattern() {
        // The pattern string lists dot indices in drawing order, so "0124" matches draw(lock, 0,
        // 1, 2, 4); savedPatternUnlocks shows that turning "pat" off alone lets the screen finish
        // straight away.
        Prefs.INSTANCE.putBoolean(app, "pat", true);
        Prefs.INSTANCE.putString(app, "pattern", "0124");
    }

    private static LockActivity open() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // pattern view is laid out; draw and dotCentre depend on that because they read its size
        // and position.
        return Robolectric.buildActivity(LockActivity.class).setup().get();
    }

    @Test
    public void savedPatternUnlocks() {
        LockActivity lock = open();
        draw(lock, 0, 1, 2, 4);
        // Finishing is the only unlock signal these tests read.
        assertTrue(lock.isFinishing());

        Prefs.INSTANCE.putBoolean(app, "pat", false);  // no pattern set: nothing to unlock with
        assertTrue(open().isFinishing());
    }

    @Test
    public void otherPatternIsRejectedThenClearedAndBackStays() {
        LockActivity lock = open();
        TextView text = lock.findViewById(R.id.iv_lock_text);
        // Dots 0, 3, 6, 7 run down the left column and one step along the bottom row, a four-dot
        // pattern that differs from the saved one.
        draw(lock, 0, 3, 6, 7);
        assertFalse(lock.isFinishing());
        assertEquals(lock.getString(R.string.pattern_not_match), text.getText().toString());
        View view = lock.findViewById(R.id.iv_pattern_lock_view);
        // All four drawn dots are painted red after the mismatch, and after 1000 ms of main-looper
        // time none are, so the reset runs within that delay.
        assertEquals(4, redDots(view));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(0, redDots(view));

        // A full back press, down then up, must leave the lock screen open.
        lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(lock.isFinishing());
    }

    @Test
    public void showsSavedThemeElseColour() {
        ImageView plain = open().findViewById(R.id.iv_lock_bg);
        // With no saved background the image view has no drawable and shows the button_bg colour
        // instead.
        assertNull(plain.getDrawable());
        assertEquals(app.getColor(R.color.button_bg), ((ColorDrawable) plain.getBackground()).getColor());

        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 6x4 JPEG is Base64-encoded and saved under "bgg" with "bg" = 21; the shown bitmap
        // keeps exactly 6x4, so it is decoded without resizing.
        Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Prefs.INSTANCE.putInt(app, "bg", 21);
        Prefs.INSTANCE.putString(app, "bgg", Base64.encodeToString(jpeg.toByteArray(), Base64.DEFAULT));
        ImageView bg = open().findViewById(R.id.iv_lock_bg);
        Bitmap shown = ((BitmapDrawable) bg.getDrawable()).getBitmap();
        assertEquals(6, shown.getWidth());
        assertEquals(4, shown.getHeight());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // the dots are read back as pixels
    public void dotsShowKeyImageInSavedShape() throws Exception {
        assertEquals(Color.WHITE, dotCentre(open(), 0));  // neither saved: plain dots

        // A solid blue 40x40 PNG in the app's files is used as the key image: its path goes under
        // "Key" and 2 under "shape".
        File key = new File(app.getFilesDir(), "key.png");
        try (FileOutputStream out = new FileOutputStream(key)) {
            Bitmap blue = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            blue.eraseColor(Color.BLUE);
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Prefs.INSTANCE.putInt(app, "shape", 2);
        Prefs.INSTANCE.putString(app, "Key", key.getAbsolutePath());
        LockActivity lock = open();
        assertEquals(Color.BLUE, dotCentre(lock, 0));
        assertEquals(Color.TRANSPARENT, dotCentre(lock, -0.8f));  // cut away by the mask
        // A custom key image and shape leave matching unchanged: the saved pattern still unlocks.
        draw(lock, 0, 1, 2, 4);
        assertTrue(lock.isFinishing());

        // When "Key" names a file that does not exist, the test expects the dot centre to equal
        // pixel (100, 100) of ic_girls as decoded from resources.
        Prefs.INSTANCE.putString(app, "Key", new File(app.getFilesDir(), "gone.png").getAbsolutePath());
        int sample = BitmapFactory.decodeResource(app.getResources(), R.drawable.ic_girls).getPixel(100, 100);
        assertEquals(sample, dotCentre(open(), 0));
    }

    /** The pixel drawn at the middle dot, moved by offset times the dot's radius up and left. */
    private static int dotCentre(LockActivity lock, float offset) {
        View view = lock.findViewById(R.id.iv_pattern_lock_view);
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        // A grid cell is a third of the view's shorter side and dot centres sit half a cell in, so
        // the middle dot is at 1.5 cells on both axes; a tenth of a cell stands for the radius.
        // Example: a 300 px view gives cell 100 and centre 150, and offset -0.8 samples (142,
        // 142), 8 px up and 8 px left, about 1.13 radii along the diagonal.
        float cell = Math.min(view.getWidth(), view.getHeight()) / 3f;
        int at = (int) (cell * 1.5f + offset * cell / 10f);
        return shot.getPixel(at, at);
    }

    /** Drags a finger through the centres of the dots (row by row, 0..8), in window coordinates. */
    private static void draw(LockActivity lock, int... dots) {
        View view = lock.findViewById(R.id.iv_pattern_lock_view);
        // A zero width means layout has not run, and every event would land on the view's origin.
        assertTrue(view.getWidth() > 0);
        int[] at = new int[2];
        // Events go through the activity's dispatchTouchEvent, so the view's offset in the window
        // is added to each dot centre.
        view.getLocationInWindow(at);
        float cell = Math.min(view.getWidth(), view.getHeight()) / 3f;
        // The loop runs dots.length + 1 times: index 0 sends ACTION_DOWN, the middle ones
        // ACTION_MOVE, and the extra last pass repeats the final dot as ACTION_UP. For 0, 1, 2, 4
        // that is DOWN at 0, MOVE at 1, 2 and 4, then UP at 4, at times 0, 20, 40, 60 and 80 ms.
        for (int i = 0; i <= dots.length; i++) {
            int dot = dots[Math.min(i, dots.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(0, i * 20L, action,
                    at[0] + cell * (dot % 3 + 0.5f), at[1] + cell * (dot / 3 + 0.5f), 0);
            lock.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** How many dots the view draws in the rejected colour. */
    private static int redDots(View view) {
        int[] red = {0};
        // The override counts each circle drawn with a pure red paint and never calls super, so
        // nothing is rasterised and the 1x1 target size does not matter; the one-element array
        // lets the anonymous class update the count.
        view.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                if (paint.getColor() == Color.RED) red[0]++;
            }
        });
        return red[0];
    }
}
