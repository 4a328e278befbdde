/*
 * Looks up the three views of activity_lock by id and holds them for LockActivity. inflate
 * inflates the layout unattached, adds it to the parent only when asked, then calls bind. bind
 * checks each id in turn and throws a NullPointerException naming the first one missing. The
 * layout root must be a ConstraintLayout, or the cast in bind fails.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.utils.PhotoPatternLockView;

/**
 * Binds the lock screen layout activity_lock: background image, message text and pattern view.
 */
public final class ActivityLockBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLockBg;

  @NonNull
  public final TextView ivLockText;

  @NonNull
  public final PhotoPatternLockView ivPatternLockView;

  private ActivityLockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLockBg,
      @NonNull TextView ivLockText, @NonNull PhotoPatternLockView ivPatternLockView) {
    this.rootView = rootView;
    this.ivLockBg = ivLockBg;
    this.ivLockText = ivLockText;
    this.ivPatternLockView = ivPatternLockView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind() gets the layout root, then adds it to parent when asked.
    View root = inflater.inflate(R.layout.activity_lock, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A labelled block. Each failed lookup breaks out while id still holds the id that failed; for
    // example, a missing text view leaves id as R.id.iv_lock_text.
    missingId: {
      id = R.id.iv_lock_bg;
      ImageView ivLockBg = rootView.findViewById(id);
      if (ivLockBg == null) {
        break missingId;
      }

      id = R.id.iv_lock_text;
      TextView ivLockText = rootView.findViewById(id);
      if (ivLockText == null) {
        break missingId;
      }

      id = R.id.iv_pattern_lock_view;
      PhotoPatternLockView ivPatternLockView = rootView.findViewById(id);
      if (ivPatternLockView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityLockBinding((ConstraintLayout) rootView, ivLockBg, ivLockText,
          ivPatternLockView);
    }
    // Turns the id into its full resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
