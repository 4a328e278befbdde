/*
 * Wraps an existing view that is itself a FrameLayout and exposes it as frame. There is no
 * inflate, so callers pass the view to bind, which casts it and uses the same object for both root
 * and frame.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class SimpleFrameBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  private SimpleFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.frame = frame;
  }

  @NonNull
  public static SimpleFrameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here; a root that is not a FrameLayout throws ClassCastException.
    FrameLayout frame = (FrameLayout) rootView;

    return new SimpleFrameBinding((FrameLayout) rootView, frame);
  }
}
