/*
 * Robolectric tests of SetThemeActivity's Feature tab against a real local HTTP server on the port
 * from theme_api_base_url. Each test starts ThemeServer over the stub sample folder with storage
 * permissions granted. answer swaps that server for a bare HttpServer that gives one fixed status
 * and body, optionally held back by a latch, to cover errors and replies that arrive after the
 * screen is gone. Replies come back on other threads, so await polls with short sleeps while
 * idling the main looper. tearDown stops both servers, destroys any open activity and resets
 * purchases.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrolix.secure.my.photo.pattern.screen.app.lock.FailingInterstitial;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.TestPurchases;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.activity.SetThemeActivity;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.adapter.FeatureThemeAdapter;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.ads.AdPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import themeserver.ThemeServer;

/**
 * The Feature tab lists the theme server's themes in a 2-column grid; a download fills
 * .PhotoPatternLock/Preview, /Theme and /Key and the Installed tab shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Downloads land in Preview, Theme and Key under this folder, and the tests expect the item at
     * position n to be saved as n.png.
     */
    private final File root = new File(Environment.getExternalStorageDirectory(), ".PhotoPatternLock");
    private ThemeServer server;
    private HttpServer other;
    private int port;
    private ActivityController<SetThemeActivity> controller;

    @Before
    public void startServer() throws Exception {
        // The port is read from the app's own base URL string, so the app's requests reach the
        // local server with no change to its configuration.
        port = Uri.parse(app.getString(R.string.theme_api_base_url)).getPort();
        server = new ThemeServer(new File("stubs/themeserver/sample"), port);
        server.start();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
        if (other != null) other.stop(0);
        if (controller != null) controller.pause().stop().destroy();
        TestPurchases.reset();
    }

    private RecyclerView open() {
        // Only one activity is kept alive at a time; the previous one is taken through destroy
        // first.
        if (controller != null) controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(SetThemeActivity.class).setup();
        return controller.get().findViewById(R.id.iv_theme_recyclerview);
    }

    /** Replaces the theme server: every request gets status and body, once gate is open. */
    private CountDownLatch answer(int status, byte[] body, CountDownLatch gate) throws Exception {
        // The returned latch opens after a response has been written, so a test can wait until the
        // reply has left the server.
        CountDownLatch sent = new CountDownLatch(1);
        // The theme server is stopped first because the replacement binds the same port.
        server.stop();
        other = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        other.createContext("/", ex -> {
            try {
                // Blocking here holds each reply back until the test opens the gate, for example
                // after leaving the screen.
                gate.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // With a length of 0, as for the empty 500 body, HttpServer sends the body chunked.
            ex.sendResponseHeaders(status, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
            sent.countDown();
        });
        other.start();
        return sent;
    }

    private FeatureFragment fragment() {
        // The Feature tab is found among the activity's fragments by its type.
        for (androidx.fragment.app.Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof FeatureFragment) return (FeatureFragment) f;
        }
        throw new AssertionError("no Feature tab");
    }

    private void leave() {
        controller.pause().stop().destroy();
        controller = null;
    }

    private View view(int id) {
        return controller.get().findViewById(id);
    }

    /** Sleeps briefly and idles the main looper until done, for at most 10 s. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Each pass checks done, then the deadline, then idles the main looper and sleeps 20 ms so
        // background threads can post their results.
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static View listed(RecyclerView grid, int position) throws InterruptedException {
        // The grid is expected to hold three themes from the sample folder; waiting for that count
        // and for a bound holder at the position makes sure the cell exists before its button is
        // read.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3
                && grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_download_btn);
    }

    @Test
    public void serverThemesShowAndDownload() throws Exception {
        RecyclerView grid = open();
        View button = listed(grid, 1);
        assertTrue(grid.getAdapter() instanceof FeatureThemeAdapter);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(View.VISIBLE, grid.getVisibility());
        RecyclerView installed = (RecyclerView) view(R.id.iv_installed_recyclerview);
        assertEquals(View.VISIBLE, view(R.id.iv_no_image).getVisibility());

        // Ads on (the default): no interstitial fill, no video, so the download runs.
        assertTrue(new AdPolicy(app).shouldShowAd());
        View word = ((View) button.getParent()).findViewById(R.id.iv_download_word);
        assertEquals(View.VISIBLE, word.getVisibility());
        button.performClick();
        // Once the button is gone the download has finished and its files are in place.
        await(() -> button.getVisibility() == View.GONE);
        // The button's word goes with it.
        shadowOf(Looper.getMainLooper()).idle();
        // Width 0 after another layout pass shows the word was taken out of layout along with the
        // button.
        assertEquals(0, word.getWidth());
        for (String dir : new String[]{"Preview", "Theme", "Key"}) {
            assertTrue(dir, new File(root, dir + "/1.png").isFile());
        }
        assertEquals("Download Successfully", ShadowToast.getTextOfLatestToast());
        // "update" refreshed the Installed tab.
        assertEquals(1, installed.getAdapter().getItemCount());
        assertEquals(View.GONE, view(R.id.iv_no_image).getVisibility());

        // Ads bought: the download starts at once.
        TestPurchases.buyRemoveAds();
        View second = listed(grid, 2);
        second.performClick();
        await(() -> second.getVisibility() == View.GONE);
        // Item 2's key image arrives, and the Installed tab now counts two themes.
        assertTrue(new File(root, "Key/2.png").isFile());
        assertEquals(2, installed.getAdapter().getItemCount());
    }

    @Test
    public void downloadRunsWhenThePreloadedAdFailsToShow() throws Exception {
        View button = listed(open(), 1);
        // The failing ad goes into the fragment, whose click handler is the one that would show
        // it.
        FailingInterstitial.preloadInto(fragment(), "interstitialAd");
        button.performClick();
        await(() -> button.getVisibility() == View.GONE);
        assertTrue(new File(root, "Key/1.png").isFile());
    }

    @Test
    public void answersAfterLeavingTheScreenDoNotCrash() throws Exception {
        // The theme list arrives after the screen has gone.
        CountDownLatch listGate = new CountDownLatch(1);
        // The list reply is an empty data array, held by listGate until the screen has been
        // destroyed.
        CountDownLatch sent = answer(200, "{\"data\":[]}".getBytes(StandardCharsets.UTF_8), listGate);
        open();
        leave();
        shadowOf(Looper.getMainLooper()).idle();
        listGate.countDown();
        // Waiting on sent makes sure the reply has left the server before the main looper is
        // watched.
        assertTrue(sent.await(10, java.util.concurrent.TimeUnit.SECONDS));
        // This loop waits until the main looper has a task, that is until the late reply's
        // handling has been posted, and the idle below runs it; the test fails if that run throws.
        for (long end = System.currentTimeMillis() + 10_000; shadowOf(Looper.getMainLooper()).isIdle(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
        shadowOf(Looper.getMainLooper()).idle();

        byte[] png = Files.readAllBytes(new File("stubs/themeserver/sample/theme1.png").toPath());
        String url = "http://127.0.0.1:" + port + "/files/x.png";
        // A download that completes, then one that fails, each after the screen has gone.
        for (int status : new int[]{200, 404}) {
            // Each round brings the theme server back so the grid can list items, then swaps in a
            // gated server for the download itself.
            other.stop(0);
            other = null;
            server.start();
            View button = listed(open(), 0);
            View overlay = view(R.id.iv_download_ly);
            CountDownLatch gate = new CountDownLatch(1);
            answer(status, png, gate);
            // startDownload is called directly with the same URL for all three files, bypassing
            // the click and the ad.
            FeatureFragment.startDownload(fragment(), url, url, url, 5, button);
            leave();
            gate.countDown();
            // The overlay held before leaving still ends up hidden after both a 200 and a 404
            // reply.
            await(() -> overlay.getVisibility() == View.GONE);
        }
    }

    @Test
    public void serverGoneOrNoNetworkShowsNoInternet() throws Exception {
        View button = listed(open(), 0);
        // With nothing listening on the port, the first file request fails.
        server.stop();
        // A download failing at its first file says so and leaves nothing behind.
        button.performClick();
        await(() -> "Please Allow Internet".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, view(R.id.iv_download_ly).getVisibility());
        assertEquals(View.VISIBLE, button.getVisibility());
        // The failed item at position 0 leaves no preview file behind.
        assertFalse(new File(root, "Preview/0.png").exists());

        RecyclerView failed = open();
        // A fresh screen with no server shows the no-internet image and hides the grid.
        await(() -> view(R.id.iv_no_internet_image).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, failed.getVisibility());


        // An error status is shown the same way.
        answer(500, new byte[0], new CountDownLatch(0));
        RecyclerView refused = open();
        await(() -> view(R.id.iv_no_internet_image).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.iv_loading).getVisibility());
        assertEquals(View.GONE, refused.getVisibility());

        // With no active network the no-internet image shows as soon as setup returns, with no
        // await.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        RecyclerView offline = open();
        assertEquals(View.VISIBLE, view(R.id.iv_no_internet_image).getVisibility());
        assertEquals(View.GONE, offline.getVisibility());
    }
}
