/*
 * Tests the Installed tab of SetThemeActivity under Robolectric. install() copies a sample image
 * under one name into the Preview, Theme and Key folders of a hidden folder on external storage
 * and fixes its modification time. openInstalled() builds the activity, clicks the second tab,
 * runs the main looper and returns the grid, and each test then taps cards and reads back what
 * Prefs stored. close() runs after every test and tears down whatever controller is left.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrolix.secure.my.photo.pattern.screen.app.lock.FailingInterstitial;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.TestPurchases;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.activity.SetThemeActivity;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.adapter.ThemeAdapter;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.utils.Prefs;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

/**
 * The Installed tab shows the saved previews in a 2-column grid; a tap saves the matching
 * theme as the background and the key path; with none, the no-image view shows.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryFragmentTest {
    /**
     * install() writes under this folder, and the Key path assertions build their expected
     * absolute paths from it.
     */
    private final File root = new File(Environment.getExternalStorageDirectory(), ".PhotoPatternLock");
    private ActivityController<SetThemeActivity> controller;

    @After
    public void close() {
        // Null when a test has already destroyed the activity and cleared the field, so teardown
        // does not destroy it a second time.
        if (controller != null) controller.pause().stop().destroy();
        // Called after every test, including tests that never bought anything, so each test starts
        // from TestPurchases' reset state.
        TestPurchases.reset();
    }

    /** Opens the screen and selects the "Installed" tab through the tab strip. */
    private RecyclerView openInstalled() {
        controller = Robolectric.buildActivity(SetThemeActivity.class).setup();
        SetThemeActivity activity = controller.get();
        // The first child of the tab layout tl_1 is the strip that holds the tab views; its child
        // 1 is the second tab.
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tl_1)).getChildAt(0);
        strip.getChildAt(1).performClick();
        // The tab switch and the fragment work it starts are posted to the main looper, so they
        // only run once it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // Checks that the click really moved the pager to page 1 before the grid is looked up.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        return activity.findViewById(R.id.iv_installed_recyclerview);
    }

    private static void tap(RecyclerView grid, int position) {
        // The card must already be laid out: findViewHolderForAdapterPosition gives null
        // otherwise, and this line then throws NullPointerException.
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_theme_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int tick(RecyclerView grid, int position) {
        ImageView tick = grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_download_btn);
        // getCreatedFromResId gives the resource the tick's drawable was loaded from, so the tests
        // can tell ic_theme_selected from transparent.
        return shadowOf(tick.getDrawable()).getCreatedFromResId();
    }

    private void install(String name, String sample, long modified) throws Exception {
        // One name in all three folders, so the tapped preview and the theme and key files it
        // stands for share that file name.
        for (String dir : new String[]{"Preview", "Theme", "Key"}) {
            File f = new File(root, dir + "/" + name);
            f.getParentFile().mkdirs();
            // Files.copy throws FileAlreadyExistsException when the target exists, so each name
            // can be installed only once per test.
            Files.copy(new File("stubs/themeserver/sample/" + sample).toPath(), f.toPath());
            // Fixed times decide the grid order regardless of copy time: 0.png at 1.6e12 ms is
            // older than 10.png at 1.7e12 ms.
            f.setLastModified(modified);
        }
    }

    @Test
    public void tapSetsThemeAndKey() throws Exception {
        // 10.png is listed second (newer) and its name ends with "0.png".
        install("0.png", "theme1.png", 1_600_000_000_000L);
        // The Key assertion below expects exactly Key/0.png, so a tap on 0.png must not resolve to
        // 10.png, whose name shares that ending.
        install("10.png", "theme2.png", 1_700_000_000_000L);
        RecyclerView grid = openInstalled();
        assertTrue(grid.getAdapter() instanceof ThemeAdapter);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // With previews present, the no-image view stays hidden.
        assertEquals(View.GONE, controller.get().findViewById(R.id.iv_no_image).getVisibility());
        // An installed theme's card has no download word.
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.iv_download_word).getVisibility());

        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_theme_image).performClick();
        // Ads on: the interstitial has no fill and no video is ready, so it saves at once.
        shadowOf(Looper.getMainLooper()).idle();

        SetThemeActivity activity = controller.get();
        // Prefs gives the default 0 when "bg" was never written, so this fails unless the tap
        // saved a value.
        assertEquals(21, Prefs.INSTANCE.getInt(activity, "bg", 0));
        // The background is stored as Base64 text of the encoded image; flags 0 is Base64.DEFAULT.
        byte[] jpeg = Base64.decode(Prefs.INSTANCE.getString(activity, "bgg", ""), 0);
        // Scaled to the screen, not to a square.
        android.graphics.Bitmap bg = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, bg.getWidth());
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels, bg.getHeight());
        // The key path saved is the absolute path of the Key file that has the same name as the
        // tapped preview.
        assertEquals(new File(root, "Key/0.png").getAbsolutePath(), Prefs.INSTANCE.getString(activity, "Key", null));
    }

    @Test
    public void downloadAfterLeavingAndComingBackShows() throws Exception {
        install("0.png", "theme1.png", 1_600_000_000_000L);
        RecyclerView grid = openInstalled();
        // A stop and restart with the grid still held, so the reload below must work after the tab
        // has been in the background.
        controller.pause().stop().start().resume();
        // Installed after the grid was first filled, so a count of 2 can only come from a reload.
        install("1.png", "theme2.png", 1_700_000_000_000L);
        // What the Feature tab posts when a download has finished.
        EventBus.getDefault().post("update");
        // No looper idle runs between post and this check, so the adapter must already hold both
        // items when post returns.
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void withAdsRemovedTapSavesAtOnce() throws Exception {
        // Bought before the activity is built, so the tab sees ads removed from the start.
        TestPurchases.buyRemoveAds();
        install("0.png", "theme1.png", 1_600_000_000_000L);
        RecyclerView grid = openInstalled();
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_theme_image).performClick();
        // No ad is requested, so nothing waits on the looper.
        assertEquals(21, Prefs.INSTANCE.getInt(controller.get(), "bg", 0));
        assertEquals(new File(root, "Key/0.png").getAbsolutePath(), Prefs.INSTANCE.getString(controller.get(), "Key", null));
        // Runs the posted redraw so the tick of card 0 shows the new selection.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_theme_selected, tick(grid, 0));
        // A second tap clears the selection, and its tick goes.
        tap(grid, 0);
        // The second tap writes an empty string, not null, under "SelectedTheme".
        assertEquals("", Prefs.INSTANCE.getString(controller.get(), "SelectedTheme", null));
        assertEquals(R.drawable.transparent, tick(grid, 0));
    }

    @Test
    public void tapSavesWhenThePreloadedAdFailsToShow() throws Exception {
        install("0.png", "theme1.png", 1_600_000_000_000L);
        RecyclerView grid = openInstalled();
        // Only the GalleryFragment among the activity's fragments gets the failing ad, so the tap
        // takes the path where an ad is already loaded.
        for (androidx.fragment.app.Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof GalleryFragment) FailingInterstitial.preloadInto(f, "interstitialAd");
        }
        tap(grid, 0);
        // The background is saved even though the loaded ad fails to show.
        assertEquals(21, Prefs.INSTANCE.getInt(controller.get(), "bg", 0));
    }

    @Test
    public void leavingBeforeTheAdAnswersDoesNotCrash() throws Exception {
        install("0.png", "theme1.png", 1_600_000_000_000L);
        RecyclerView grid = openInstalled();
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_theme_image).performClick();
        // The activity is destroyed before the looper runs, so the ad answer is still queued.
        controller.pause().stop().destroy();
        // Cleared so that close() does not destroy the activity again.
        controller = null;
        // The ad's no-fill answer reaches the tab after it has left the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptyFolderShowsNoImage() {
        // The Preview folder exists but is empty, so this covers an empty folder rather than a
        // missing one.
        new File(root, "Preview").mkdirs();
        RecyclerView grid = openInstalled();
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.iv_no_image).getVisibility());
        // The grid is hidden rather than shown with no items.
        assertEquals(View.GONE, grid.getVisibility());
    }
}
