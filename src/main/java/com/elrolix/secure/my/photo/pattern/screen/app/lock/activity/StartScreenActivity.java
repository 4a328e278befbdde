/*
 * Holds the user here until the app may draw over other apps, then replaces itself with
 * ChooseOptionActivity. The grant button opens the system overlay settings for this package under
 * OVERLAY_REQUEST. Both onActivityResult and onResume call openMenuIfGranted, which checks the
 * permission directly and moves on once it is granted. If the result arrives without a grant, a
 * toast asks again. Below API 23 the check passes on the first onResume, so the screen goes
 * straight through.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.ads.AdPolicy;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.ads.BannerAds;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.binding.ActivityStartScreenBinding;

/**
 * Asks for the draw-over-other-apps permission the lock screen needs (it is opened from a
 * receiver), then moves on to the main menu.
 */
public final class StartScreenActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Tags the settings launch so onActivityResult can pick out its result among any others.
     */
    private static final int OVERLAY_REQUEST = 101;
    private ActivityStartScreenBinding binding;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Lets the status bar be coloured.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.button_bg));
        }
        binding = ActivityStartScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Same banner rule as the menu: AdPolicy is checked once, when the screen is created.
        if (new AdPolicy(this).shouldShowAd()) {
            BannerAds.showBanner(this, binding.ivBannerAds);
        } else {
            binding.ivBannerAds.setVisibility(View.GONE);
        }
        binding.ivGrantBtn.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also covers a grant made outside the settings round trip, for example when the app comes
        // back to the foreground.
        openMenuIfGranted();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not used because the overlay settings screen's result code is not relied
        // on; the permission itself is checked.
        if (requestCode == OVERLAY_REQUEST && !openMenuIfGranted()) {
            Toast.makeText(this, R.string.grant_permission_first, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        // When the permission is already granted the click does nothing, since onResume would
        // already have opened the menu.
        if (view == binding.ivGrantBtn && !canDrawOverlays()) {
            // The package URI opens this app's own entry instead of the full list.
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName())), OVERLAY_REQUEST);
        }
    }

    private boolean canDrawOverlays() {
        // Below API 23 the permission is granted at install.
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(this);
    }

    /** Opens the menu once (the result and onResume can both get here) when granted. */
    private boolean openMenuIfGranted() {
        // Without the permission the caller learns false, and onActivityResult turns that into the
        // toast.
        if (!canDrawOverlays()) {
            return false;
        }
        // onActivityResult runs before onResume. The first call starts the menu and finishes; the
        // second sees isFinishing, skips a second menu and still returns true.
        if (!isFinishing()) {
            startActivity(new Intent(this, ChooseOptionActivity.class));
            finish();
        }
        return true;
    }
}
