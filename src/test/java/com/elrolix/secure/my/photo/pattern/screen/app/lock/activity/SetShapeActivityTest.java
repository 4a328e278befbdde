/*
 * Robolectric test of SetShapeActivity's grid of mask shapes. The two helpers reach a cell through
 * its view holder and read either the preview bitmap or the resource id its background was created
 * from. The test taps cells and idles the main looper so the rebind shows before it checks the
 * highlight and the saved "shape" value.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.utils.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The grid of mask shapes; a tap highlights one and saves "shape". */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY) // the previews are told apart by their bitmaps' descriptions
public class SetShapeActivityTest {

    private static Bitmap preview(RecyclerView grid, int position) {
        ImageView image = grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivImageView);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    private static int background(RecyclerView grid, int position) {
        View bg = grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_bg);
        // Robolectric records which drawable resource a background came from, so the highlight is
        // compared by resource id rather than by pixels.
        return shadowOf(bg.getBackground()).getCreatedFromResId();
    }

    @Test
    public void tapHighlightsAndSavesShape() {
        SetShapeActivity activity = Robolectric.buildActivity(SetShapeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.iv_shape_recyclerview);
        assertEquals(55, grid.getAdapter().getItemCount());
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Each preview is the sample image cut to its own mask and framed.
        String first = shadowOf(preview(grid, 0)).getDescription();
        String second = shadowOf(preview(grid, 1)).getDescription();
        assertTrue(first, first.contains("mask_01") && first.contains("frame_01") && first.contains("ic_girls"));
        assertTrue(second, second.contains("mask_02") && second.contains("frame_02"));
        assertNotEquals(first, second);

        grid.findViewHolderForAdapterPosition(5).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The saved value is one more than the tapped position: position 5 stores 6, and position
        // 0 below stores 1.
        assertEquals(6, Prefs.INSTANCE.getInt(activity, "shape", -1));
        for (int i = 0; i < 8; i++) {
            // Of the first eight cells only the tapped one uses ic_unselect_box; the rest keep
            // ic_shape_bg.
            assertEquals("item " + i, i == 5 ? R.drawable.ic_unselect_box : R.drawable.ic_shape_bg, background(grid, i));
        }
        // The rebind after a tap does not change what the first preview was built from.
        assertEquals(first, shadowOf(preview(grid, 0)).getDescription());

        grid.findViewHolderForAdapterPosition(0).itemView.performClick(); // the highlight moves
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Prefs.INSTANCE.getInt(activity, "shape", -1));
        assertEquals(R.drawable.ic_unselect_box, background(grid, 0));
        assertEquals(R.drawable.ic_shape_bg, background(grid, 5));
    }
}
