package com.elrolix.secure.my.photo.pattern.screen.app.lock.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.adapter.TabPagerAdapter;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.ads.AdPolicy;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.ads.BannerAds;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.binding.ActivitySetThemeBinding;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery.FeatureFragment;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery.GalleryFragment;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.utils.Prefs;
import com.github.dhaval2404.imagepicker.ImagePicker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Screen for picking a lock screen background, either from the feature and installed theme tabs or
 * from an image picked in the gallery.
 */
public final class SetThemeActivity extends AppCompatActivity implements CoroutineScope, View.OnClickListener {
    /**
     * Set in onCreate from the display size. onActivityResult scales the background to them, so
     * they must be set before a pick returns.
     */
    private Integer screenHeight;
    private Integer screenWidth;
    private ActivitySetThemeBinding binding;
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();

    private final void setClickListeners() {
        binding.ivBackBtn.setOnClickListener(this);
        binding.ivGallaryWallpaperBtn.setOnClickListener(this);
    }

    /**
     * Decodes the file at the given path as ARGB_8888. Returns null when the file can't be opened
     * or decoded, because the exception is only printed.
     */
    private final Bitmap loadBitmap(String url) {
        Bitmap bm = null;
        try {
            File imageFileToLoad = new File(url);
            BitmapFactory.Options bo = new BitmapFactory.Options();
            bo.inPreferredConfig = Bitmap.Config.ARGB_8888;
            FileInputStream in = new FileInputStream(imageFileToLoad);
            bm = BitmapFactory.decodeStream(in, null, bo);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's error result shows the picker's own message for the returned intent; any
        // other code than RESULT_OK is treated as a cancel.
        if (resultCode != RESULT_OK) {
            if (resultCode != ImagePicker.RESULT_ERROR) {
                Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show();
                return;
            } else {
                Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // On success the picker's intent gives the picked file's path. A null path stops here
        // with an exception; an undecodable file shows a message.
        String path = ImagePicker.getFilePath(data);
        Intrinsics.checkNotNull(path);
        Bitmap bitmap = loadBitmap(path);
        if (bitmap == null) {
            Toast.makeText(this, "Image could not be opened", Toast.LENGTH_SHORT).show();
            return;
        }
        // The picked image is scaled to the screen's width and height. For example, a 1080x1920
        // photo on a 1080x2340 screen becomes 1080x2340.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, screenWidth, screenHeight, false);
        // The picked image is kept in the preferences as a Base64 JPEG background
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 100 plus Base64 makes the stored string larger than the JPEG bytes, by about a
        // third. A full-screen image therefore puts several megabytes into the preferences.
        scaled.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String encodedImage = Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
        // 21 is written under "bg" together with the image under "bgg". Whatever reads the
        // background is expected to check the "bg" value before it decodes "bgg".
        Prefs.INSTANCE.putInt(this, "bg", 21);
        Prefs.INSTANCE.putString(this, "bgg", encodedImage);
        Toast.makeText(this, "Set Theme Successfully", Toast.LENGTH_LONG).show();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.ivBackBtn) {
            onBackPressed();
        } else if (view == binding.ivGallaryWallpaperBtn) {
            // The picker compresses to 1024 KB, picks from the gallery only and is then started.
            // The result comes back through onActivityResult above.
            ImagePicker.with(this).compress(1024).galleryOnly().start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Draw a colored status bar instead of a translucent one
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.button_bg));
        }
        this.binding = ActivitySetThemeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Without ads the banner container is hidden, so it takes no space in the layout.
        if (new AdPolicy(this).shouldShowAd()) {
            BannerAds.showBanner(this, binding.ivBannerAds);
        } else {
            binding.ivBannerAds.setVisibility(View.GONE);
        }
        setClickListeners();
        Resources resources = getApplicationContext().getResources();
        // The size of the application's display metrics is read once. It is not updated if
        // the activity is kept across a rotation.
        this.screenHeight = Integer.valueOf(resources.getDisplayMetrics().heightPixels);
        this.screenWidth = Integer.valueOf(resources.getDisplayMetrics().widthPixels);
        // Tab order follows insertion order: "Feature" is page 0 and "Installed" is page 1.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new FeatureFragment(), "Feature");
        adapter.addFragment(new GalleryFragment(), "Installed");
        binding.viewpager.setAdapter(adapter);
        binding.tl1.setViewPager(binding.viewpager);
    }
}
