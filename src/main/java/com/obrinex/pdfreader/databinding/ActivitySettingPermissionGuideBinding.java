/*
 * Binds the activity_setting_permission_guide layout, a FrameLayout root with a ConstraintLayout,
 * a Lottie animation view and a text view beneath it, to typed fields. Both inflate methods end in
 * bind, which throws a NullPointerException naming the first child ID it cannot find.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obrinex.pdfreader.R;

public final class ActivitySettingPermissionGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final LottieAnimationView lottie;

  /**
   * Same object as rootView. bind takes it from the root by a cast rather than by a lookup.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final AppCompatTextView tvOk;

  private ActivitySettingPermissionGuideBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout background, @NonNull LottieAnimationView lottie,
      @NonNull FrameLayout main, @NonNull AppCompatTextView tvOk) {
    this.rootView = rootView;
    this.background = background;
    this.lottie = lottie;
    this.main = main;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting_permission_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPermissionGuideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was not found.
      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      // The root is cast with no null check. A root that is not a FrameLayout throws
      // ClassCastException here, after background and lottie were already found.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.tvOk;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new ActivitySettingPermissionGuideBinding((FrameLayout) rootView, background, lottie,
          main, tvOk);
    }
    // For example, a missing tvOk produces a message ending in id/tvOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
