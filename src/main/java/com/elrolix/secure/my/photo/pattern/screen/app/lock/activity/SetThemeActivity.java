package com.elrolix.secure.my.photo.pattern.screen.app.lock.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.adapter.TabPagerAdapter;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.ads.AdPolicy;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.ads.BannerAds;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.binding.ActivitySetThemeBinding;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery.FeatureFragment;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery.GalleryFragment;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.utils.Prefs;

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
        ActivitySetThemeBinding mBinding = this.binding;
        if (mBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        mBinding.ivBackBtn.setOnClickListener(this);
        ActivitySetThemeBinding mBinding2 = this.binding;
        if (mBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        mBinding2.ivGallaryWallpaperBtn.setOnClickListener(this);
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
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return bm;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. 64 is the picker's error result, which shows the picker's own
        // message for the returned intent; any other code is treated as a cancel.
        if (resultCode != -1) {
            if (resultCode != 64) {
                Toast.makeText(this, "Task Cancelled", 0).show();
                return;
            } else {
                Toast.makeText(this, com.github.dhaval2404.imagepicker.a.a_4.a(data), 0).show();
                return;
            }
        }
        // On success the picker's intent gives the picked file's path. A null path stops here
        // with an exception; an undecodable file shows a message.
        String path = com.github.dhaval2404.imagepicker.a.a_4.b(data);
        Intrinsics.checkNotNull(path);
        Bitmap bitmap = loadBitmap(path);
        if (bitmap == null) {
            Toast.makeText(this, "Image could not be opened", 0).show();
            return;
        }
        Integer num = this.screenWidth;
        Intrinsics.checkNotNull(num);
        int intValue = num;
        Integer num2 = this.screenHeight;
        Intrinsics.checkNotNull(num2);
        // The picked image is scaled to the screen's width and height. For example, a 1080x1920
        // photo on a 1080x2340 screen becomes 1080x2340.
        Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap, intValue, num2, false);
        // The picked image is kept in the preferences as a Base64 JPEG background
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 100 plus Base64 makes the stored string larger than the JPEG bytes, by about a
        // third. A full-screen image therefore puts several megabytes into the preferences.
        bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String encodedImage = Base64.encodeToString(bytes.toByteArray(), 0);
        // 21 is written under "bg" together with the image under "bgg". Whatever reads the
        // background is expected to check the "bg" value before it decodes "bgg".
        Prefs.INSTANCE.putInt(this, "bg", 21);
        Prefs.INSTANCE.putString(this, "bgg", encodedImage);
        Toast.makeText(this, "Set Theme Successfully", 1).show();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

    @Override
    public void onClick(View view) {
        ActivitySetThemeBinding mBinding = this.binding;
        if (mBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } else if (Intrinsics.areEqual(view, mBinding.ivBackBtn)) {
            onBackPressed();
        } else {
            ActivitySetThemeBinding mBinding2 = this.binding;
            if (mBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            } else if (Intrinsics.areEqual(view, mBinding2.ivGallaryWallpaperBtn)) {
                // The picker is limited to 1024 and then started. The result comes back through
                // onActivityResult above.
                com.github.dhaval2404.imagepicker.a.a_2 picker = com.github.dhaval2404.imagepicker.a.a_4.c(this);
                picker.e(1024);
                picker.f();
                picker.k();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Draw a colored status bar instead of a translucent one
        getWindow().clearFlags(67108864);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(Integer.MIN_VALUE);
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "window");
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.button_bg));
        }
        ActivitySetThemeBinding inflate = ActivitySetThemeBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "ActivitySetThemeBinding.inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate != null) {
            setContentView(inflate.getRoot());
            // Without ads the banner container is hidden, so it takes no space in the layout.
            if (new AdPolicy(this).shouldShowAd()) {
                ActivitySetThemeBinding mBinding = this.binding;
                if (mBinding != null) {
                    FrameLayout frameLayout = mBinding.ivBannerAds;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "mBinding.ivBannerAds");
                    BannerAds.showBanner(this, frameLayout);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else {
                ActivitySetThemeBinding mBinding2 = this.binding;
                if (mBinding2 != null) {
                    FrameLayout frameLayout2 = mBinding2.ivBannerAds;
                    Intrinsics.checkNotNullExpressionValue(frameLayout2, "mBinding.ivBannerAds");
                    frameLayout2.setVisibility(8);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
            setClickListeners();
            Context applicationContext = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            Resources resources = applicationContext.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "applicationContext.resources");
            // The size of the application's display metrics is read once. It is not updated if
            // the activity is kept across a rotation.
            this.screenHeight = Integer.valueOf(resources.getDisplayMetrics().heightPixels);
            this.screenWidth = Integer.valueOf(resources.getDisplayMetrics().widthPixels);
            // Tab order follows insertion order: "Feature" is page 0 and "Installed" is page 1.
            TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
            adapter.addFragment(new FeatureFragment(), "Feature");
            adapter.addFragment(new GalleryFragment(), "Installed");
            ActivitySetThemeBinding mBinding3 = this.binding;
            if (mBinding3 != null) {
                ViewPager viewPager = mBinding3.viewpager;
                Intrinsics.checkNotNullExpressionValue(viewPager, "mBinding.viewpager");
                viewPager.setAdapter(adapter);
                ActivitySetThemeBinding mBinding4 = this.binding;
                if (mBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                } else if (mBinding4 != null) {
                    mBinding4.tl1.setViewPager(mBinding4.viewpager);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }
}
