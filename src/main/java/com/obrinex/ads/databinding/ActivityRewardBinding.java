/*
 * Binds the activity_reward layout: inflate builds the view tree, and bind maps sixteen ids below
 * a ConstraintLayout root onto public final fields, plus the root itself as main. Both inflate
 * overloads end in bind, which can also be used alone on a tree inflated elsewhere. view and view2
 * are held as plain View, so their layout elements may be any widget type, while every other
 * lookup casts to a specific class. Binding stops at the first absent id with an exception that
 * names it.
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

public final class ActivityRewardBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is exposed publicly as main.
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
   * Filled from the root view itself rather than by an id lookup, so it always equals rootView.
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
   * Typed as plain View and fetched without a cast, so any widget carrying this id satisfies bind.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final WebView webView;

  /**
   * Private and assignment-only, so every instance passes through bind's null checks first.
   */
  private ActivityRewardBinding(@NonNull ConstraintLayout rootView,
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
   * Without an attaching inflate call, this root must be added to a parent by the caller to be
   * shown.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_* attributes produce no layout params, and nothing is
   * attached.
   */
  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent only supplies layout params, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.activity_reward, parent, false);
    // A true flag with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root. Any other root type makes the casts throw ClassCastException.
   */
  @NonNull
  public static ActivityRewardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id left at the failing resource. For
    // example, if txtCountDown is missing, the eleven lookups before it succeed, the five after it
    // are skipped, and the message names txtCountDown.
    missingId: {
      id = R.id.appCompatImageView2;
      // The search covers views below rootView only. A found view of another class fails the cast
      // with ClassCastException.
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

      // No lookup and no id change, so this line never routes to the missing-view path.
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

      // Reached only after all sixteen lookups succeeded. rootView is cast again here, so main and
      // the root field hold the same view.
      return new ActivityRewardBinding((ConstraintLayout) rootView, appCompatImageView2, cvIcon,
          imgBanner, imgClose, imgIcon, imgInfo, layoutAdsOffline, layoutCountDownClose,
          layoutCountdown, main, txtCTA, txtContent, txtCountDown, txtTitle, view, view2, webView);
    }
    // id still holds the value set just before the failed lookup, so the name matches the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller sees a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
