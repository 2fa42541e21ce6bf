/*
 * Gives typed access to the dialog_congrat_iap layout. inflate expands the resource and hands the
 * root to bind. bind finds five children by id, reuses the root ConstraintLayout as layoutRoot,
 * and stores everything in final fields. A missing child makes bind throw with that child's
 * resource name.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;

public final class DialogCongratIapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCongrat;

  /**
   * Refers to the same view as rootView; bind assigns the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LottieAnimationView lottieIapCongrat;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtStartNow;

  private DialogCongratIapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCongrat, @NonNull ConstraintLayout layoutRoot,
      @NonNull LottieAnimationView lottieIapCongrat, @NonNull TextView title,
      @NonNull TextView txtContent, @NonNull TextView txtStartNow) {
    this.rootView = rootView;
    this.imgCongrat = imgCongrat;
    this.layoutRoot = layoutRoot;
    this.lottieIapCongrat = lottieIapCongrat;
    this.title = title;
    this.txtContent = txtContent;
    this.txtStartNow = txtStartNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCongratIapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCongratIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the return is the layout root, not parent. attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_congrat_iap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCongratIapBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.imgCongrat;
      ImageView imgCongrat = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCongrat == null) {
        break missingId;
      }

      // Assigned from the root between two lookups with no null check, so it never sends control
      // to the error path. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.lottieIapCongrat;
      LottieAnimationView lottieIapCongrat = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieIapCongrat == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtStartNow;
      TextView txtStartNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtStartNow == null) {
        break missingId;
      }

      // Reached once the image, the animation view and all three text views are found.
      return new DialogCongratIapBinding((ConstraintLayout) rootView, imgCongrat, layoutRoot,
          lottieIapCongrat, title, txtContent, txtStartNow);
    }
    // id is the last one assigned before the break. For example, a layout lacking txtStartNow
    // gives a message ending in ":id/txtStartNow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
