/*
 * Turns a finger drag across a 3x3 grid into an ordered list of dot indices, reports it to a
 * callback when the finger lifts, colours the result by the callback's answer and clears itself
 * after a delay. Touch events pass each point to addHit, which maps it to a cell, accepts it only
 * inside a circle around the dot and inserts a skipped middle dot. The selected list, state and
 * drawing flag are shared by touch handling, finish and onDraw. A main-looper Handler later runs
 * clearPattern.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A 3x3 grid of dots joined by dragging. Dots are numbered 0..8 row by row.
 */
public class PhotoPatternLockView extends View {

    /**
     * Any value other than 2, not only 1, is shown as accepted, because finish tests only for the
     * rejected code.
     */
    public interface PatternCallback {
        /** Returns 1 when the pattern is accepted and 2 when it is rejected. */
        int onPatternEntered(PatternPassword patternPassword);
    }

    /**
     * A copy of the selection made when it is reported and wrapped as unmodifiable, so clearing
     * the view afterwards leaves it intact.
     */
    public static final class PatternPassword {
        public final List<Integer> list;
        /** The indices joined as digits, e.g. "0125". */
        public final String string;

        PatternPassword(List<Integer> dots) {
            list = Collections.unmodifiableList(new ArrayList<>(dots));
            StringBuilder builder = new StringBuilder();
            for (int dot : dots) {
                builder.append(dot);
            }
            string = builder.toString();
        }
    }

    private static final int STATE_DRAWING = 0;
    private static final int STATE_ACCEPTED = 1;
    private static final int STATE_REJECTED = 2;

    private final List<Integer> selected = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance so removeCallbacks can find and cancel the clear that finish posted.
     */
    private final Runnable clearRunnable = this::clearPattern;

    private final RectF dotBounds = new RectF();

    private PatternCallback callback;
    /** Drawn at each dot in place of the circle when set. */
    private Bitmap dotImage;
    private boolean patternVisible = true;
    private boolean vibrationEnabled;
    private long finishTimeout = 1000;
    private int state = STATE_DRAWING;
    /**
     * True from a down event until up or cancel; move and up events are ignored while it is false.
     */
    private boolean drawing;
    /**
     * Side of one grid cell in pixels, zero until onSizeChanged, and addHit maps no dot while it
     * is zero.
     */
    private float cell;
    private float touchX, touchY;

    public PhotoPatternLockView(Context context) {
        this(context, null);
    }

    public PhotoPatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setPatternVisible(boolean visible) {
        patternVisible = visible;
        invalidate();
    }

    public void setVibrationEnabled(boolean enabled) {
        vibrationEnabled = enabled;
    }

    public void setDotImage(Bitmap image) {
        dotImage = image;
        invalidate();
    }

    public void setCallBack(PatternCallback callback) {
        this.callback = callback;
    }

    /** How long an accepted or rejected pattern stays on screen, in ms. */
    public void setFinishTimeout(long ms) {
        finishTimeout = ms;
    }

    /** Clears at once and cancels any pending clear. */
    public void clearPattern() {
        handler.removeCallbacks(clearRunnable);
        selected.clear();
        state = STATE_DRAWING;
        drawing = false;
        invalidate();
    }

    /**
     * A pending clear (callers may set very long timeouts) would keep the view and its activity
     * alive after it left the screen.
     */
    @Override
    protected void onDetachedFromWindow() {
        clearPattern();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The grid is square, sized by the shorter side and anchored at the top left: a 600x900
        // view gives cells of 200 and leaves the lower 300 pixels unused.
        cell = Math.min(w, h) / 3f;
        linePaint.setStrokeWidth(cell / 12f);
    }

    private float centre(int index) {
        return cell * (index + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clearPattern();
                drawing = true;
                addHit(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!drawing) return false;
                // Points batched between move events are checked too, so a fast swipe cannot pass
                // over a dot's hit circle unseen.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    addHit(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                addHit(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                if (!drawing) return false;
                addHit(event.getX(), event.getY());
                drawing = false;
                // A tap or drag that touched no dot resets instead of reporting an empty pattern.
                if (selected.isEmpty()) {
                    clearPattern();
                } else {
                    finish();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Reports the pattern, shows the result, then clears after finishTimeout. */
    private void finish() {
        int result = callback != null ? callback.onPatternEntered(new PatternPassword(selected)) : STATE_ACCEPTED;
        state = result == STATE_REJECTED ? STATE_REJECTED : STATE_ACCEPTED;
        invalidate();
        // Cancelling first keeps only one clear pending, so the new result stays on screen for the
        // full timeout.
        handler.removeCallbacks(clearRunnable);
        handler.postDelayed(clearRunnable, finishTimeout);
    }

    /** Adds the dot whose hit circle contains (x, y), plus a skipped middle dot. */
    private void addHit(float x, float y) {
        touchX = x;
        touchY = y;
        invalidate();
        // Before the first size change cell is zero, so no dot can be mapped yet.
        if (cell <= 0) return;
        int col = (int) (x / cell);
        int row = (int) (y / cell);
        // The cast truncates toward zero, so an x of -50 still gives column 0; the sign checks
        // reject such points.
        if (x < 0 || y < 0 || col > 2 || row > 2) return;
        float dx = x - centre(col), dy = y - centre(row);
        // The hit circle's radius is a third of the cell: with cells of 200, only points within
        // about 66.7 pixels of a centre count.
        if (dx * dx + dy * dy > (cell / 3f) * (cell / 3f)) return;
        int dot = row * 3 + col;
        if (selected.contains(dot)) return;
        if (!selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            // A dot lies exactly between two others only when both sums are even: from 0 to 8 the
            // sums are 2 and 2, giving middle dot 4; from 0 to 5 the row sum is 1, so nothing is
            // inserted.
            int rowSum = last / 3 + row, colSum = last % 3 + col;
            if (rowSum % 2 == 0 && colSum % 2 == 0) {
                int middle = (rowSum / 2) * 3 + colSum / 2;
                if (!selected.contains(middle)) {
                    selected.add(middle);
                }
            }
        }
        selected.add(dot);
        vibrate();
    }

    @SuppressWarnings("deprecation")
    private void vibrate() {
        if (!vibrationEnabled) return;
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) return;
        // The VibrationEffect form exists from API 26; older devices use the deprecated duration
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(30);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A hidden pattern is still drawn once a result is shown, so the green or red answer is
        // visible.
        boolean showPath = patternVisible || state != STATE_DRAWING;
        int colour = state == STATE_ACCEPTED ? Color.GREEN : state == STATE_REJECTED ? Color.RED : Color.WHITE;
        if (showPath && !selected.isEmpty()) {
            path.reset();
            for (int i = 0; i < selected.size(); i++) {
                int dot = selected.get(i);
                if (i == 0) path.moveTo(centre(dot % 3), centre(dot / 3));
                else path.lineTo(centre(dot % 3), centre(dot / 3));
            }
            if (drawing) path.lineTo(touchX, touchY);
            linePaint.setColor(colour);
            canvas.drawPath(path, linePaint);
        }
        for (int dot = 0; dot < 9; dot++) {
            // Selected dots are drawn larger, cell/7 against cell/10, e.g. 30 against 21 pixels
            // for cells of 210.
            boolean marked = showPath && selected.contains(dot);
            float x = centre(dot % 3), y = centre(dot / 3), radius = cell / (marked ? 7f : 10f);
            // An image replaces every dot, so selected dots then differ only in size, not in
            // colour.
            if (dotImage != null) {
                dotBounds.set(x - radius, y - radius, x + radius, y + radius);
                canvas.drawBitmap(dotImage, null, dotBounds, null);
                continue;
            }
            dotPaint.setColor(marked ? colour : Color.WHITE);
            canvas.drawCircle(x, y, radius, dotPaint);
        }
    }
}
