/*
 * Lets the user pick a lock shape from a grid and saves the choice to Prefs under "shape" at once,
 * with no confirm step. ShapeAdapter gets the shape list from ShapeProvider and reports selections
 * through ShapeSelectHandler. A banner ad is shown, or its container hidden, according to
 * AdPolicy.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.adapter.ShapeAdapter;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.ads.AdPolicy;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.ads.BannerAds;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.binding.ActivitySetShapeBinding;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.utils.Prefs;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.utils.ShapeProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetShapeActivity extends AppCompatActivity implements View.OnClickListener {
    private  ActivitySetShapeBinding binding;

    private void setupRecyclerView() {
        RecyclerView recyclerView = binding.ivShapeRecyclerview;
        // The handler is the Kotlin function object the adapter uses to report a selection.
        ShapeAdapter shapeAdapter = new ShapeAdapter(this, ShapeProvider.getShapes(), new ShapeSelectHandler());
        recyclerView.setAdapter(shapeAdapter);
        RecyclerView recyclerView2 = binding.ivShapeRecyclerview;
        // Four shapes per row.
        recyclerView2.setLayoutManager(new GridLayoutManager(this, 4));
    }

    /**
     * A one-argument Kotlin function, matching the arity passed to super(1). invoke unboxes the
     * argument and returns Unit, as a Kotlin function value must.
     */
    final class ShapeSelectHandler extends Lambda implements Function1 {
        ShapeSelectHandler() {
            super(1);
        }

        // Stores the chosen shape as a 1-based index.
        public final void onShapeSelected(int shape) {
            // For example, a received 0 is stored as 1 and a received 3 as 4. Each selection
            // overwrites the previous value.
            Prefs.INSTANCE.putInt(SetShapeActivity.this, "shape", shape + 1);
        }

        @Override
        public Object invoke(Object obj) {
            onShapeSelected(((Number) obj).intValue());
            return Unit.INSTANCE;
        }
    }

    private void setupClickListeners() {
        binding.ivBackBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Back is the only button wired here, and it behaves like the system back key.
        if (view == binding.ivBackBtn) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Clear FLAG_TRANSLUCENT_STATUS and set FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS so the status bar can be coloured.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Both this flag change and the status bar colour apply only from API 21.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.button_bg));
        }
        ActivitySetShapeBinding inflate = ActivitySetShapeBinding.inflate(getLayoutInflater());
        binding = inflate;
        setContentView(inflate.getRoot());
        // With ads off, the banner container is hidden so it takes no space in the layout.
        if (new AdPolicy(this).shouldShowAd()) {
            FrameLayout frameLayout = binding.ivBannerAds;
            BannerAds.showBanner(this, frameLayout);
        }else {
            FrameLayout frameLayout = binding.ivBannerAds;
            frameLayout.setVisibility(View.GONE);
        }
        // Both calls use binding's views, so they run after it is set.
        setupRecyclerView();
        setupClickListeners();
    }
}
