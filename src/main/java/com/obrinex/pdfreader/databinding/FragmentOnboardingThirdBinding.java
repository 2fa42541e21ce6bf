/*
 * Binds R.layout.fragment_onboarding_third to typed fields for its nine child views, including a
 * nested ConstraintLayout named layoutRate. Callers obtain an instance through inflate, which
 * inflates and then delegates, or through bind on an existing root. bind looks up each child in
 * declaration order and stops at the first one it cannot find, throwing with that view's resource
 * name. A returned instance therefore has every field set.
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

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and assigned once in the private constructor; getRoot returns the cast
 * layout root.
 */
public final class FragmentOnboardingThirdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBg;

  @NonNull
  public final AppCompatImageView imgStar;

  /**
   * A nested ConstraintLayout found by id beneath the root, distinct from the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutRate;

  @NonNull
  public final AppCompatImageView leaf1;

  @NonNull
  public final AppCompatImageView leaf2;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRate;

  @NonNull
  public final AppCompatTextView tvStar;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentOnboardingThirdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBg, @NonNull AppCompatImageView imgStar,
      @NonNull ConstraintLayout layoutRate, @NonNull AppCompatImageView leaf1,
      @NonNull AppCompatImageView leaf2, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvRate, @NonNull AppCompatTextView tvStar,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgStar = imgStar;
    this.layoutRate = layoutRate;
    this.leaf1 = leaf1;
    this.leaf2 = leaf2;
    this.tvName = tvName;
    this.tvRate = tvRate;
    this.tvStar = tvStar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from one; this delegates to
    // the full overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root rather than parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_onboarding_third, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingThirdBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    // Example: if imgBg, imgStar and layoutRate are found but leaf1 is not, id is R.id.leaf1 at
    // the break, and leaf2 through tvTitle are skipped.
    missingId: {
      id = R.id.imgBg;
      AppCompatImageView imgBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgStar;
      AppCompatImageView imgStar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.layoutRate;
      // Cast to ConstraintLayout, so a view with this id of any other type throws
      // ClassCastException.
      ConstraintLayout layoutRate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRate == null) {
        break missingId;
      }

      id = R.id.leaf1;
      AppCompatImageView leaf1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (leaf1 == null) {
        break missingId;
      }

      id = R.id.leaf2;
      AppCompatImageView leaf2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (leaf2 == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRate;
      AppCompatTextView tvRate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvStar;
      AppCompatTextView tvStar = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new FragmentOnboardingThirdBinding((ConstraintLayout) rootView, imgBg, imgStar,
          layoutRate, leaf1, leaf2, tvName, tvRate, tvStar, tvTitle);
    }
    // Converts the id recorded at the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
