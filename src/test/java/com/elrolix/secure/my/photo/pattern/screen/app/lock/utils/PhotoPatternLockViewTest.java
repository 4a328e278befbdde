package com.elrolix.secure.my.photo.pattern.screen.app.lock.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The pattern view's rules that setting a pattern and unlocking rest on: which dots a drag joins, and how long a result stays. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY) // the drawn dots are read from the canvas history
public class PhotoPatternLockViewTest {

    /** Drags a finger over the centres of the given dots (0..8, row by row): down, one move per dot, up. */
    public static void drag(View view, int... dots) {
        // A cell is a third of the shorter side. At 300x300 that is 100, so dot 5 is centred at
        // (250, 150).
        float cell = Math.min(view.getWidth(), view.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        // The last step repeats the final dot as ACTION_UP. For example, drag(v, 3, 5) sends DOWN
        // at 3, MOVE at 5 and UP at 5.
        for (int i = 0; i <= dots.length; i++) {
            int dot = dots[Math.min(i, dots.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i < dots.length ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            MotionEvent event = MotionEvent.obtain(t, t, action, cell * (dot % 3 + 0.5f), cell * (dot / 3 + 0.5f), 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private final List<List<Integer>> entered = new ArrayList<>();

    private PhotoPatternLockView view(int result, long timeout) {
        PhotoPatternLockView view = new PhotoPatternLockView(RuntimeEnvironment.getApplication());
        // The size must match the 300x300 canvas and the 100-pixel cells that shown() uses.
        view.layout(0, 0, 300, 300);
        view.setCallBack(p -> {
            entered.add(p.list);
            // The timeout is set inside the callback, before the result is returned. It sets how
            // long the result stays drawn.
            view.setFinishTimeout(timeout);
            // A result of 1 draws the path green, and 2 draws it red.
            return result;
        });
        return view;
    }

    /** The dots drawn marked (larger) as "0,1,2"; the path joining them has the given colour. */
    private static String shown(View view, int colour) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        List<String> marked = new ArrayList<>();
        for (int i = 0; i < drawn.getCirclePaintHistoryCount(); i++) {
            ShadowCanvas.CirclePaintHistoryEvent c = drawn.getDrawnCircle(i);
            // Marked dots are drawn with a radius above 100/9 (about 11.1); unmarked dots are
            // smaller.
            if (c.radius > 100 / 9f) {
                // Row is centerY / 100 and column is centerX / 100. For example, (250, 150) gives
                // 1 * 3 + 2 = 5.
                marked.add(String.valueOf((int) (c.centerY / 100) * 3 + (int) (c.centerX / 100)));
            }
        }
        // One path is drawn while any dot is marked, and none once the view is cleared.
        assertEquals(marked.isEmpty() ? 0 : 1, drawn.getPathPaintHistoryCount());
        if (!marked.isEmpty()) assertEquals(colour, drawn.getDrawnPathPaint(0).getColor());
        return String.join(",", marked);
    }

    private static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void acceptedPatternStaysUntilItsTimeout() {
        PhotoPatternLockView view = view(1, 3000);
        drag(view, 0, 2, 5, 4, 2, 8); // 0 -> 2 passes 1; going back over 2 adds nothing
        assertEquals(Arrays.asList(Arrays.asList(0, 1, 2, 5, 4, 8)), entered);
        assertEquals("0,1,2,4,5,8", shown(view, Color.GREEN));
        advance(2999);
        assertEquals("0,1,2,4,5,8", shown(view, Color.GREEN));
        // The result clears exactly at the timeout: at 2999 ms it is still shown, and at 3000 ms
        // it is gone.
        advance(1);
        assertEquals("", shown(view, 0));
    }

    @Test
    public void rejectedPatternClearsAfterItsTimeout() {
        PhotoPatternLockView view = view(2, 500);
        drag(view, 6, 2, 8, 0); // 6 -> 2 passes 4, 2 -> 8 passes 5, 8 -> 0 passes 4 again: added once
        assertEquals(Arrays.asList(Arrays.asList(6, 4, 2, 5, 8, 0)), entered);
        assertEquals("0,2,4,5,6,8", shown(view, Color.RED));
        advance(499);
        assertEquals("0,2,4,5,6,8", shown(view, Color.RED));
        advance(1);
        assertEquals("", shown(view, 0));
        // A new touch starts afresh even while a result is on screen.
        drag(view, 3, 5);
        drag(view, 7, 1);
        // This is the third callback. The drag from 3 to 5 gave (3, 4, 5), and 7 to 1 passes 4.
        assertEquals(Arrays.asList(7, 4, 1), entered.get(2));
        assertEquals("1,4,7", shown(view, Color.RED));
    }
}
