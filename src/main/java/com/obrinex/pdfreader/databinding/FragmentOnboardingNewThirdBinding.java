/*
 * Binds R.layout.fragment_onboarding_new_third to a ConstraintLayout root plus four image views
 * and a title text. The inflate overloads load the layout and pass its root to bind. bind resolves
 * every child by id in a set order and builds the instance only when all of them exist. Otherwise
 * it throws a NullPointerException that names the missing id, so no instance ever carries a null
 * field.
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
 * Has the same shape as FragmentOnboardingNewSecondBinding, with separate ids resolved against a
 * different layout file.
 */
public final class FragmentOnboardingNewThirdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatImageView imgBg;

  @NonNull
  public final AppCompatImageView imgImage;

  @NonNull
  public final AppCompatImageView imgPdf;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentOnboardingNewThirdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgArrow, @NonNull AppCompatImageView imgBg,
      @NonNull AppCompatImageView imgImage, @NonNull AppCompatImageView imgPdf,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgBg = imgBg;
    this.imgImage = imgImage;
    this.imgPdf = imgPdf;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingNewThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the parentless form: no container supplies layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingNewThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If inflate were called with attachToRoot true, it would return the parent instead of this
    // layout's root, so false is passed and attachment is done manually.
    View root = inflater.inflate(R.layout.fragment_onboarding_new_third, parent, false);
    // Needs a non-null parent whenever this flag is true; a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingNewThirdBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    // Example: if all views but tvTitle are present, every earlier lookup passes, the last one
    // breaks, and the message names R.id.tvTitle.
    missingId: {
      id = R.id.imgArrow;
      AppCompatImageView imgArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgBg;
      AppCompatImageView imgBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgImage;
      AppCompatImageView imgImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.imgPdf;
      AppCompatImageView imgPdf = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPdf == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the inflated layout's top view is not a
      // ConstraintLayout.
      return new FragmentOnboardingNewThirdBinding((ConstraintLayout) rootView, imgArrow, imgBg,
          imgImage, imgPdf, tvTitle);
    }
    // Only reached through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
