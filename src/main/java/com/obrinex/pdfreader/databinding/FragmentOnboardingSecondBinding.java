/*
 * Holds typed references to the six named views of an onboarding layout, among them a
 * `LottieAnimationView` and a view typed only as `View`. `inflate` creates the tree from the
 * layout resource, and `bind` resolves each id and hands all of them to the private constructor.
 * If any id resolves to nothing, no binding is returned; an exception naming that id's resource is
 * thrown instead.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentOnboardingSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBg;

  @NonNull
  public final AppCompatImageView imgRate;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tvAppName;

  /**
   * Typed as plain `View`, so a view of any class with this id satisfies `bind`; only its presence
   * is checked.
   */
  @NonNull
  public final View viewCenter;

  private FragmentOnboardingSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBg, @NonNull AppCompatImageView imgRate,
      @NonNull LottieAnimationView lottie, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tvAppName, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgRate = imgRate;
    this.lottie = lottie;
    this.tv1 = tv1;
    this.tvAppName = tvAppName;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching happens on the next lines, so
    // the returned binding always wraps the layout root and never the parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSecondBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null breaks out to the throw, with `id` left at
    // that view's id. Views after the missing one are never looked up.
    missingId: {
      id = R.id.imgBg;
      AppCompatImageView imgBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgRate;
      AppCompatImageView imgRate = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRate == null) {
        break missingId;
      }

      id = R.id.lottie;
      // The cast requires the view with this id to be a `LottieAnimationView` or a subclass; any
      // other class fails with `ClassCastException` rather than the missing-view exception.
      LottieAnimationView lottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      AppCompatTextView tvAppName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.viewCenter;
      // No cast is needed because the field is typed `View`.
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      return new FragmentOnboardingSecondBinding((ConstraintLayout) rootView, imgBg, imgRate, lottie,
          tv1, tvAppName, viewCenter);
    }
    // Converts the id left over from the failed lookup into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
