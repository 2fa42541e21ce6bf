/*
 * Binds the activity_reward_interstitial layout to typed fields: either inflate overload creates
 * the tree and calls bind. bind looks up sixteen ids below the root, takes the root itself as
 * main, and builds the object through a private constructor. Lookups run in a fixed order and stop
 * at the first absent id, which is reported by name in a thrown exception. view and view2 are
 * typed as plain View, while every other field is cast to a concrete widget class, so a wrong type
 * there fails with ClassCastException.
 */
package com.obrinex.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.obrinex.ads.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityRewardInterstitialBinding implements ViewBinding {
  /**
   * Backs getRoot; main refers to the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final CardView cvIcon;

  @NonNull
  public final AppCompatImageView imgBanner;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatImageView imgInfo;

  @NonNull
  public final ConstraintLayout layoutAdsOffline;

  @NonNull
  public final LinearLayout layoutCountDownClose;

  @NonNull
  public final ConstraintLayout layoutCountdown;

  /**
   * Assigned from the root view by a cast, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView txtCTA;

  @NonNull
  public final AppCompatTextView txtContent;

  @NonNull
  public final AppCompatTextView txtCountDown;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Typed as View with no cast, so the element with this id can be any widget class.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final WebView webView;

  /**
   * Instances come only from bind, because this constructor is private and does no checking of its
   * own.
   */
  private ActivityRewardInterstitialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull CardView cvIcon,
      @NonNull AppCompatImageView imgBanner, @NonNull ImageView imgClose,
      @NonNull AppCompatImageView imgIcon, @NonNull AppCompatImageView imgInfo,
      @NonNull ConstraintLayout layoutAdsOffline, @NonNull LinearLayout layoutCountDownClose,
      @NonNull ConstraintLayout layoutCountdown, @NonNull ConstraintLayout main,
      @NonNull AppCompatTextView txtCTA, @NonNull AppCompatTextView txtContent,
      @NonNull AppCompatTextView txtCountDown, @NonNull AppCompatTextView txtTitle,
      @NonNull View view, @NonNull View view2, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appCompatImageView2 = appCompatImageView2;
    this.cvIcon = cvIcon;
    this.imgBanner = imgBanner;
    this.imgClose = imgClose;
    this.imgIcon = imgIcon;
    this.imgInfo = imgInfo;
    this.layoutAdsOffline = layoutAdsOffline;
    this.layoutCountDownClose = layoutCountDownClose;
    this.layoutCountdown = layoutCountdown;
    this.main = main;
    this.txtCTA = txtCTA;
    this.txtContent = txtContent;
    this.txtCountDown = txtCountDown;
    this.txtTitle = txtTitle;
    this.view = view;
    this.view2 = view2;
    this.webView = webView;
  }

  /**
   * If inflated detached, this root must be added to a container by the caller.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so no layout params come from a parent and nothing is
   * attached.
   */
  @NonNull
  public static ActivityRewardInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root. Attaching is always
    // false here and, when requested, done by addView below.
    View root = inflater.inflate(R.layout.activity_reward_interstitial, parent, false);
    // Precondition: attachToParent true requires a non-null parent, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the casts to it throw ClassCastException.
   */
  @NonNull
  public static ActivityRewardInterstitialBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The first null lookup breaks here, skipping the rest with id unchanged. For example, if only
    // webView is missing, the fifteen earlier lookups succeed and the exception reports webView.
    missingId: {
      id = R.id.appCompatImageView2;
      // Searches rootView's descendants, not rootView itself. A found view of the wrong class
      // fails the cast instead of returning null.
      AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.cvIcon;
      CardView cvIcon = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      AppCompatImageView imgBanner = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      AppCompatImageView imgIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      AppCompatImageView imgInfo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.layoutAdsOffline;
      ConstraintLayout layoutAdsOffline = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsOffline == null) {
        break missingId;
      }

      id = R.id.layoutCountDownClose;
      LinearLayout layoutCountDownClose = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCountDownClose == null) {
        break missingId;
      }

      id = R.id.layoutCountdown;
      ConstraintLayout layoutCountdown = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCountdown == null) {
        break missingId;
      }

      // Uses the root directly, without an id lookup, so it cannot trigger the missing-view
      // exception and leaves id as it was.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.txtCTA;
      AppCompatTextView txtCTA = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCTA == null) {
        break missingId;
      }

      id = R.id.txtContent;
      AppCompatTextView txtContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtCountDown;
      AppCompatTextView txtCountDown = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCountDown == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup produced a view. The same root object fills both the
      // rootView and main parameters.
      return new ActivityRewardInterstitialBinding((ConstraintLayout) rootView, appCompatImageView2,
          cvIcon, imgBanner, imgClose, imgIcon, imgInfo, layoutAdsOffline, layoutCountDownClose,
          layoutCountdown, main, txtCTA, txtContent, txtCountDown, txtTitle, view, view2, webView);
    }
    // Maps the last assigned id, which is the failing one, back to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the view name, so callers never get
    // a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
