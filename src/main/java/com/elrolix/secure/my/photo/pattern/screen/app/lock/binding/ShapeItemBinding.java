/*
 * Binds one shape item layout: a ConstraintLayout root holding a background container and an
 * image. inflate builds the item and passes it to bind. bind requires both child views by id and
 * throws naming whichever is missing first.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;

public final class ShapeItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ivBg;

  @NonNull
  public final ImageView ivImageView;

  private ShapeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ivBg,
      @NonNull ImageView ivImageView) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivImageView = ivImageView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; a true attachToParent with a null parent makes addView
    // fail.
    View root = inflater.inflate(R.layout.shape_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeItemBinding bind(@NonNull View rootView) {
    int id;
    // If iv_bg is missing, id still holds R.id.iv_bg at the break, so the message names iv_bg even
    // when ivImageView is missing too.
    missingId: {
      id = R.id.iv_bg;
      ConstraintLayout ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivImageView;
      ImageView ivImageView = rootView.findViewById(id);
      if (ivImageView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ShapeItemBinding((ConstraintLayout) rootView, ivBg, ivImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
