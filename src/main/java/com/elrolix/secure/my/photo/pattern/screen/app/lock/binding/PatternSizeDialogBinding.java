/*
 * Gives typed access to the pattern-size dialog layout. Its root is a ConstraintLayout holding
 * three options, large, medium and small, each made of a container, a radio image and a label. The
 * one-argument inflate forwards to the three-argument form with no parent; that form inflates the
 * layout and passes the root to bind. bind looks up all nine views by id in a fixed order and
 * builds the binding only when every one is found. Otherwise it throws, naming the first missing
 * id.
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

public final class PatternSizeDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ivLargeBtn;

  @NonNull
  public final ImageView ivLargeRadioBtn;

  @NonNull
  public final TextView ivLargeText;

  @NonNull
  public final ConstraintLayout ivMediumBtn;

  @NonNull
  public final ImageView ivMediumRadioBtn;

  @NonNull
  public final TextView ivMediumText;

  @NonNull
  public final ConstraintLayout ivSmallBtn;

  @NonNull
  public final ImageView ivSmallRadioBtn;

  @NonNull
  public final TextView ivSmallText;

  private PatternSizeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ivLargeBtn, @NonNull ImageView ivLargeRadioBtn,
      @NonNull TextView ivLargeText, @NonNull ConstraintLayout ivMediumBtn,
      @NonNull ImageView ivMediumRadioBtn, @NonNull TextView ivMediumText,
      @NonNull ConstraintLayout ivSmallBtn, @NonNull ImageView ivSmallRadioBtn,
      @NonNull TextView ivSmallText) {
    this.rootView = rootView;
    this.ivLargeBtn = ivLargeBtn;
    this.ivLargeRadioBtn = ivLargeRadioBtn;
    this.ivLargeText = ivLargeText;
    this.ivMediumBtn = ivMediumBtn;
    this.ivMediumRadioBtn = ivMediumRadioBtn;
    this.ivMediumText = ivMediumText;
    this.ivSmallBtn = ivSmallBtn;
    this.ivSmallRadioBtn = ivSmallRadioBtn;
    this.ivSmallText = ivSmallText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatternSizeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatternSizeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; it must be non-null when
    // attachToParent is true or addView fails.
    View root = inflater.inflate(R.layout.pattern_size_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatternSizeDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was not found.
    // For example, if iv_medium_text is missing, five lookups succeed, the sixth breaks, and the
    // message names iv_medium_text. Lookups run large, then medium, then small, so only the first
    // gap is reported even when several views are missing.
    missingId: {
      id = R.id.iv_large_btn;
      ConstraintLayout ivLargeBtn = rootView.findViewById(id);
      if (ivLargeBtn == null) {
        break missingId;
      }

      id = R.id.iv_large_radio_btn;
      ImageView ivLargeRadioBtn = rootView.findViewById(id);
      if (ivLargeRadioBtn == null) {
        break missingId;
      }

      id = R.id.iv_large_text;
      TextView ivLargeText = rootView.findViewById(id);
      if (ivLargeText == null) {
        break missingId;
      }

      id = R.id.iv_medium_btn;
      ConstraintLayout ivMediumBtn = rootView.findViewById(id);
      if (ivMediumBtn == null) {
        break missingId;
      }

      id = R.id.iv_medium_radio_btn;
      ImageView ivMediumRadioBtn = rootView.findViewById(id);
      if (ivMediumRadioBtn == null) {
        break missingId;
      }

      id = R.id.iv_medium_text;
      TextView ivMediumText = rootView.findViewById(id);
      if (ivMediumText == null) {
        break missingId;
      }

      id = R.id.iv_small_btn;
      ConstraintLayout ivSmallBtn = rootView.findViewById(id);
      if (ivSmallBtn == null) {
        break missingId;
      }

      id = R.id.iv_small_radio_btn;
      ImageView ivSmallRadioBtn = rootView.findViewById(id);
      if (ivSmallRadioBtn == null) {
        break missingId;
      }

      id = R.id.iv_small_text;
      TextView ivSmallText = rootView.findViewById(id);
      if (ivSmallText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new PatternSizeDialogBinding((ConstraintLayout) rootView, ivLargeBtn, ivLargeRadioBtn,
          ivLargeText, ivMediumBtn, ivMediumRadioBtn, ivMediumText, ivSmallBtn, ivSmallRadioBtn,
          ivSmallText);
    }
    // Reached only through a break, with id still set to the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
