package com.elrolix.secure.my.photo.pattern.screen.app.lock.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The DMCA page loads in the web view, the loading animation hides when it finishes, back returns. */
@RunWith(RobolectricTestRunner.class)
public class DmcaActivityTest {

    @Test
    public void pageLoadsThenAnimationHidesAndBackFinishes() {
        // setup() runs create, start and resume, so by now the web view has already been asked to
        // load the page.
        DmcaActivity activity = Robolectric.buildActivity(DmcaActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.iv_dmca_webview);
        View loading = activity.findViewById(R.id.iv_downloading);
        // The shadow only records the URL and fetches nothing, so the page never finishes unless
        // the test reports it.
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://"));
        assertEquals(View.VISIBLE, loading.getVisibility());

        // The web view reports the finished page to its client, as a real WebView does.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertEquals(View.GONE, loading.getVisibility());

        // Checked first so the later assertion proves the back button finished the activity, not
        // setup.
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.iv_back_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
