package com.elrolix.secure.my.photo.pattern.screen.app.lock.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.adapter.ShapeAdapter;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.binding.ActivityLockBinding;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.utils.PhotoPatternLockView;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.utils.Prefs;

/**
 * The lock screen, opened by ScreenonOffReciver when the screen goes off and by the menu's preview.
 * Only the saved pattern closes it.
 */
public final class LockActivity extends AppCompatActivity {
    private ActivityLockBinding binding;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Nothing to unlock with: leave at once.
        if (!Prefs.INSTANCE.getBoolean(this, "pat", false)) {
            // With "pat" false the screen closes before any layout or window flags are set.
            finish();
            return;
        }
        // These flags let the screen appear over the keyguard when it is opened as the screen
        // turns off.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        binding = ActivityLockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showBackground();
        binding.ivLockText.setText(R.string.draw_pattern_to_unlock);
        PhotoPatternLockView lockView = binding.ivPatternLockView;
        lockView.setPatternVisible(Prefs.INSTANCE.getBoolean(this, "visbility", true));
        lockView.setVibrationEnabled(Prefs.INSTANCE.getBoolean(this, "vib", true));
        showDotImage(lockView);
        // The pattern is read once here, so a pattern changed while this screen is open is not
        // seen until it is recreated.
        final String pattern = Prefs.INSTANCE.getString(this, "pattern", "");
        lockView.setCallBack(password -> {
            // The drawn pattern is compared by its string form. Only an exact match closes the
            // screen.
            if (pattern != null && pattern.equals(password.string)) {
                finish();
                return 1;
            }
            binding.ivLockText.setText(R.string.pattern_not_match);
            binding.ivPatternLockView.setFinishTimeout(1000);
            return 2;
        });
    }

    /** The saved theme ("bg" 21, image in "bgg" as Base64 JPEG), else a plain colour. */
    private void showBackground() {
        if (Prefs.INSTANCE.getInt(this, "bg", 0) == 21) {
            String encoded = Prefs.INSTANCE.getString(this, "bgg", "");
            byte[] bytes = Base64.decode(encoded == null ? "" : encoded, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // decodeByteArray gives null for empty or unreadable bytes, and that falls through to
            // the plain colour.
            if (bitmap != null) {
                binding.ivLockBg.setImageBitmap(bitmap);
                return;
            }
        }
        binding.ivLockBg.setBackgroundColor(ContextCompat.getColor(this, R.color.button_bg));
    }

    /**
     * The image at "Key" (else the sample ic_girls) cut to the saved "shape" (else shape 1), as Set
     * Shape previews it. With neither saved the plain dots stay.
     */
    private void showDotImage(PhotoPatternLockView lockView) {
        int shape = Prefs.INSTANCE.getInt(this, "shape", 0);
        String key = Prefs.INSTANCE.getString(this, "Key", null);
        if (shape == 0 && key == null) {
            return;
        }
        // A saved "Key" path that no longer decodes falls back to ic_girls, just like an unsaved
        // one.
        Bitmap image = key == null ? null : BitmapFactory.decodeFile(key);
        if (image == null) {
            image = BitmapFactory.decodeResource(getResources(), R.drawable.ic_girls);
        }
        // Shape 0 means none saved, so an image without a shape is cut to shape 1.
        lockView.setDotImage(ShapeAdapter.applyMask(this, image, shape == 0 ? 1 : shape));
    }

    /**
     * Not calling super keeps the default finish from running.
     */
    @Override
    public void onBackPressed() {
        // Back must not get past the lock.
    }
}
