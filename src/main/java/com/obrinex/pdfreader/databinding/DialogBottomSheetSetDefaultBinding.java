/*
 * Gives typed access to the set-default bottom sheet layout. inflate expands
 * dialog_bottom_sheet_set_default and passes its root to bind. bind takes the root FrameLayout
 * itself as the background field and looks up the remaining five views by id: a ConstraintLayout,
 * a close image, a Lottie animation view and two text views. If any of those five is absent, bind
 * throws and names it.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;

public final class DialogBottomSheetSetDefaultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind assigns the root here instead of finding it by id.
   */
  @NonNull
  public final FrameLayout background;

  @NonNull
  public final ConstraintLayout bgMain;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final AppCompatTextView tvSetDefault;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogBottomSheetSetDefaultBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout background, @NonNull ConstraintLayout bgMain,
      @NonNull AppCompatImageView imgClose, @NonNull LottieAnimationView lottie,
      @NonNull AppCompatTextView tvSetDefault, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.background = background;
    this.bgMain = bgMain;
    this.imgClose = imgClose;
    this.lottie = lottie;
    this.tvSetDefault = tvSetDefault;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetSetDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetSetDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the return value is the layout root. attachToParent true needs
    // a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_set_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetSetDefaultBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // The root itself fills this field, so it needs no lookup and cannot trigger the missing-id
      // path. The cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout background = (FrameLayout) rootView;

      id = R.id.bgMain;
      ConstraintLayout bgMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bgMain == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.tvSetDefault;
      AppCompatTextView tvSetDefault = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSetDefault == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast twice, once above for background and once here; both refer to the same
      // view.
      return new DialogBottomSheetSetDefaultBinding((FrameLayout) rootView, background, bgMain,
          imgClose, lottie, tvSetDefault, tvTitle);
    }
    // Reports the id from the failing lookup. For instance, a layout lacking lottie yields a
    // message ending in ":id/lottie" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
