/*
 * Gives typed, non-null references to the views of the activity_paywall layout, whose root is a
 * FrameLayout. The inflate methods inflate the layout detached, optionally add it to a parent, and
 * pass the root to bind. bind checks each required id beneath the root in turn, then builds the
 * binding or throws naming the first missing id. The layout holds a ViewStub, which the binding
 * exposes as a field so callers can inflate it later.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and set once, so each one keeps the object found at bind time.
 */
public final class ActivityPaywallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imgExit;

  @NonNull
  public final ConstraintLayout layoutMain;

  /**
   * Same object as rootView: bind uses the cast root itself instead of looking it up.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvContainAds;

  @NonNull
  public final AppCompatTextView tvContentPurchase1;

  @NonNull
  public final AppCompatTextView tvContentPurchase3;

  @NonNull
  public final AppCompatTextView tvContentPurchase5;

  @NonNull
  public final AppCompatTextView tvPolicy;

  @NonNull
  public final AppCompatTextView tvTerm;

  /**
   * Reference to the stub itself. Once a caller inflates it, the stub removes itself from the
   * hierarchy and can no longer be inflated, while this field keeps pointing at the stub rather
   * than at the inflated view.
   */
  @NonNull
  public final ViewStub viewStubPaywall;

  private ActivityPaywallBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imgExit, @NonNull ConstraintLayout layoutMain,
      @NonNull FrameLayout layoutRoot, @NonNull LinearLayout loadingView,
      @NonNull NestedScrollView scroll, @NonNull TextView tvContainAds,
      @NonNull AppCompatTextView tvContentPurchase1, @NonNull AppCompatTextView tvContentPurchase3,
      @NonNull AppCompatTextView tvContentPurchase5, @NonNull AppCompatTextView tvPolicy,
      @NonNull AppCompatTextView tvTerm, @NonNull ViewStub viewStubPaywall) {
    this.rootView = rootView;
    this.imgExit = imgExit;
    this.layoutMain = layoutMain;
    this.layoutRoot = layoutRoot;
    this.loadingView = loadingView;
    this.scroll = scroll;
    this.tvContainAds = tvContainAds;
    this.tvContentPurchase1 = tvContentPurchase1;
    this.tvContentPurchase3 = tvContentPurchase3;
    this.tvContentPurchase5 = tvContentPurchase5;
    this.tvPolicy = tvPolicy;
    this.tvTerm = tvTerm;
    this.viewStubPaywall = viewStubPaywall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflated root is returned for binding; the parent,
    // if given, only supplies LayoutParams. When attachToParent is true, the parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaywallBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it identifies the view that was absent.
    int id;
    // Any break from this labeled block skips the return and reaches the exception.
    missingId: {
      id = R.id.imgExit;
      AppCompatImageView imgExit = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgExit == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      ConstraintLayout layoutMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      // Requires rootView to be a FrameLayout; this cast, and the one in the return, would throw
      // ClassCastException for any other root type.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      id = R.id.loading_view;
      LinearLayout loadingView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_contain_ads;
      TextView tvContainAds = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContainAds == null) {
        break missingId;
      }

      id = R.id.tvContentPurchase1;
      AppCompatTextView tvContentPurchase1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentPurchase1 == null) {
        break missingId;
      }

      id = R.id.tvContentPurchase3;
      AppCompatTextView tvContentPurchase3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentPurchase3 == null) {
        break missingId;
      }

      id = R.id.tvContentPurchase5;
      AppCompatTextView tvContentPurchase5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentPurchase5 == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      AppCompatTextView tvPolicy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvTerm;
      AppCompatTextView tvTerm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      id = R.id.viewStubPaywall;
      // Found as a ViewStub only while it has not yet been inflated, since an inflated stub is no
      // longer in the hierarchy.
      ViewStub viewStubPaywall = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (viewStubPaywall == null) {
        break missingId;
      }

      return new ActivityPaywallBinding((FrameLayout) rootView, imgExit, layoutMain, layoutRoot,
          loadingView, scroll, tvContainAds, tvContentPurchase1, tvContentPurchase3,
          tvContentPurchase5, tvPolicy, tvTerm, viewStubPaywall);
    }
    // getResourceName yields the id's full name; for example, a missing tvPolicy gives a message
    // ending in id/tvPolicy. Only the first absent id in the order above is ever named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
