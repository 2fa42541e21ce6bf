/*
 * Binds the onboarding layout R.layout.fragment_onboarding_new_first to typed fields, so callers
 * reach its eleven child views without doing their own id lookups. Callers either use an inflate
 * overload, which inflates the layout and passes its root to bind, or call bind on a root they
 * already hold. bind is the only path to the private constructor. It checks every required child
 * and throws rather than returning a partial object, so each public field is non-null once an
 * instance exists.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the root ConstraintLayout and the views found under it. Every field is final and set once
 * in the constructor, so an instance always reflects the view tree it was bound to.
 */
public final class FragmentOnboardingNewFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBg;

  @NonNull
  public final AppCompatImageView imgRate;

  @NonNull
  public final AppCompatImageView leaf1;

  @NonNull
  public final AppCompatImageView leaf2;

  @NonNull
  public final LinearLayoutCompat ll1;

  @NonNull
  public final AppCompatTextView tv100k;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvOpen;

  @NonNull
  public final AppCompatTextView tvRate;

  @NonNull
  public final AppCompatTextView tvWelcome;

  @NonNull
  public final View viewCenter;

  /**
   * Private so that instances come only from bind, which has already confirmed that every child
   * lookup succeeded.
   */
  private FragmentOnboardingNewFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBg, @NonNull AppCompatImageView imgRate,
      @NonNull AppCompatImageView leaf1, @NonNull AppCompatImageView leaf2,
      @NonNull LinearLayoutCompat ll1, @NonNull AppCompatTextView tv100k,
      @NonNull AppCompatTextView tvAppName, @NonNull AppCompatTextView tvOpen,
      @NonNull AppCompatTextView tvRate, @NonNull AppCompatTextView tvWelcome,
      @NonNull View viewCenter) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgRate = imgRate;
    this.leaf1 = leaf1;
    this.leaf2 = leaf2;
    this.ll1 = ll1;
    this.tv100k = tv100k;
    this.tvAppName = tvAppName;
    this.tvOpen = tvOpen;
    this.tvRate = tvRate;
    this.tvWelcome = tvWelcome;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingNewFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; the work is
    // delegated to the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingNewFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent instead of the layout's own root, and bind needs the latter. Passing parent still
    // lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_onboarding_new_first, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingNewFirstBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    // The casts below throw ClassCastException if a view with the right id has another type.
    // ViewBindings.findChildViewById looks among the descendants of rootView.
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

      id = R.id.ll1;
      LinearLayoutCompat ll1 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.tv100k;
      AppCompatTextView tv100k = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tv100k == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      AppCompatTextView tvAppName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      AppCompatTextView tvOpen = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvRate;
      AppCompatTextView tvRate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      AppCompatTextView tvWelcome = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.viewCenter;
      // viewCenter is kept as a plain View, so no cast is needed and any view type with this id is
      // accepted.
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new FragmentOnboardingNewFirstBinding((ConstraintLayout) rootView, imgBg, imgRate,
          leaf1, leaf2, ll1, tv100k, tvAppName, tvOpen, tvRate, tvWelcome, viewCenter);
    }
    // Example: if imgBg through tvAppName are found but tvOpen is absent, id is R.id.tvOpen here,
    // and tvRate, tvWelcome and viewCenter are never looked up. getResourceName then gives that
    // id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
