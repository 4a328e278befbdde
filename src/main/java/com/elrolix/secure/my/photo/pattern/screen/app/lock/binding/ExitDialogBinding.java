/*
 * Gives typed access to the exit_dialog layout: "no" and "yes" TextViews and a nested binding for
 * the included native-ads frame. inflate inflates unattached, attaches on request, and calls bind.
 * bind checks seven ids in order. When the last one, iv_native_ads, is found, it delegates that
 * subtree to SimpleFrameBinding.bind and stores the nested binding instead of a raw view.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;

public final class ExitDialogBinding {
  private final ConstraintLayout rootView;

  public final TextView exitBtnNo;

  public final TextView exitBtnYes;

  /**
   * A nested binding rather than a View. Views inside the included frame are reached through this
   * object's own fields.
   */
  public final SimpleFrameBinding ivNativeAds;

  /**
   * Receives the card and text views after bind has confirmed they exist. Only the two buttons and
   * the nested binding are stored.
   */
  private ExitDialogBinding(ConstraintLayout rootView, TextView exitBtnNo,
      TextView exitBtnYes, CardView exitCardNo, CardView exitCardYes,
      TextView exitTvDesc, TextView exitTvTitle,
      SimpleFrameBinding ivNativeAds) {
    this.rootView = rootView;
    this.exitBtnNo = exitBtnNo;
    this.exitBtnYes = exitBtnYes;
    this.ivNativeAds = ivNativeAds;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the dialog root gets no container layout params at this stage.
   */
  public static ExitDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExitDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the dialog root itself for bind to cast and
    // search.
    View root = inflater.inflate(R.layout.exit_dialog, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExitDialogBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A missing id breaks to the throw below; the cards, description and title must all be present
    // even though no field holds them.
    missingId: {
      id = R.id.exit_btn_no;
      TextView exitBtnNo = (TextView) rootView.findViewById(id);
      if (exitBtnNo == null) {
        break missingId;
      }

      id = R.id.exit_btn_yes;
      TextView exitBtnYes = (TextView) rootView.findViewById(id);
      if (exitBtnYes == null) {
        break missingId;
      }

      id = R.id.exit_card_no;
      CardView exitCardNo = (CardView) rootView.findViewById(id);
      if (exitCardNo == null) {
        break missingId;
      }

      id = R.id.exit_card_yes;
      CardView exitCardYes = (CardView) rootView.findViewById(id);
      if (exitCardYes == null) {
        break missingId;
      }

      id = R.id.exit_tv_desc;
      TextView exitTvDesc = (TextView) rootView.findViewById(id);
      if (exitTvDesc == null) {
        break missingId;
      }

      id = R.id.exit_tv_title;
      TextView exitTvTitle = (TextView) rootView.findViewById(id);
      if (exitTvTitle == null) {
        break missingId;
      }

      id = R.id.iv_native_ads;
      // Looked up as a plain View because it is only the root of the included frame and is handed
      // straight to the nested bind.
      View ivNativeAds = rootView.findViewById(id);
      if (ivNativeAds == null) {
        break missingId;
      }
      // Runs only after the frame view itself was found. Any checks inside SimpleFrameBinding.bind
      // apply to that subtree.
      SimpleFrameBinding binding_ivNativeAds = SimpleFrameBinding.bind(ivNativeAds);

      // The ConstraintLayout cast on the dialog root happens only after every lookup and the
      // nested bind succeed.
      return new ExitDialogBinding((ConstraintLayout) rootView, exitBtnNo, exitBtnYes, exitCardNo,
          exitCardYes, exitTvDesc, exitTvTitle, binding_ivNativeAds);
    }
    // Names the id that failed in the outer lookups, using its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
