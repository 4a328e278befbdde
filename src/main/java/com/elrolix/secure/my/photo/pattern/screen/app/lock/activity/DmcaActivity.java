/*
 * Shows a web page in a WebView with a back button and a loading image. onCreate colors the status
 * bar, inflates the binding, wires the click listener, shows the loading image and starts the page
 * load. The nested client hides the image once the page finishes.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.binding.ActivityDmcaBinding;

public final class DmcaActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate before any listener or client is attached, so onClick and
     * DmcaWebViewClient can read it without null checks.
     */
    private ActivityDmcaBinding mBinding;

    @Override
    public void onClick(View v) {
        // Compares by identity, so only the bound back button triggers back navigation and clicks
        // from any other view are ignored.
        if(v == this.mBinding.backButton)
            this.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The system bar background flag and setStatusBarColor need API 21 or newer, so older
        // devices keep their default status bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.button_bg));
        }

        ActivityDmcaBinding binding = ActivityDmcaBinding.inflate(this.getLayoutInflater());
        this.mBinding = binding;
        this.setContentView(this.mBinding.getRoot());
        this.bindClickListener();
        ImageView loadingView = this.mBinding.downloadingAnimation;
        // Made visible before loadUrl so it shows while the page loads;
        // DmcaWebViewClient.onPageFinished hides it again.
        loadingView.setVisibility(View.VISIBLE);
        WebView webView = this.mBinding.dmcaWebView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        webView = this.mBinding.dmcaWebView;
        webView.setWebViewClient(new DmcaWebViewClient());
        this.mBinding.dmcaWebView.loadUrl("https://dmca.example/dmca.html");
    }

    private final void bindClickListener() {
        this.mBinding.backButton.setOnClickListener(this);
    }

    /**
     * Inner rather than static so it can reach the activity's binding; only onPageFinished adds
     * behavior, and the other overrides just defer to WebViewClient.
     */
    public final class DmcaWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            ImageView loadingView = mBinding.downloadingAnimation;
            loadingView.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    }
}
