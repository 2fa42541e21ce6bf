/*
 * Wraps the view tree of the activity_open_app_ads layout in an object whose final fields point
 * straight at its child widgets, so callers need no repeated lookups. Both inflate overloads build
 * the tree and hand it to bind. bind resolves twenty ids below the root, requires the root itself
 * to be a ConstraintLayout, and passes everything to the private constructor. bind can also be
 * called directly on a tree inflated elsewhere. Binding fails fast: the first absent id aborts
 * with an exception naming it, so a returned binding has every field set.
 */
package com.obrinex.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.obrinex.ads.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityOpenAppAdsBinding implements ViewBinding {
  /**
   * Top of the bound tree. getRoot returns it, and it is the same object as the public openApp
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final CardView cVWebView;

  @NonNull
  public final CardView cvIcon;

  @NonNull
  public final CardView cvIconApp;

  @NonNull
  public final AppCompatImageView imgBanner;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatImageView imgInfo;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ImageView ivSkip;

  @NonNull
  public final ConstraintLayout layoutAdsOffline;

  @NonNull
  public final ConstraintLayout layoutSkip;

  /**
   * Not looked up by id: bind stores the cast root view here, so this duplicates rootView under a
   * public name.
   */
  @NonNull
  public final ConstraintLayout openApp;

  @NonNull
  public final ProgressBar pdLoading;

  @NonNull
  public final ProgressBar pdLoadingWV;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvContinues;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final AppCompatTextView txtCTA;

  @NonNull
  public final AppCompatTextView txtContent;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final WebView webView;

  /**
   * The constructor is private and only stores its arguments, so instances come only from bind,
   * which has already rejected every null lookup.
   */
  private ActivityOpenAppAdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull CardView cVWebView,
      @NonNull CardView cvIcon, @NonNull CardView cvIconApp, @NonNull AppCompatImageView imgBanner,
      @NonNull AppCompatImageView imgIcon, @NonNull AppCompatImageView imgInfo,
      @NonNull AppCompatImageView ivIcon, @NonNull ImageView ivSkip,
      @NonNull ConstraintLayout layoutAdsOffline, @NonNull ConstraintLayout layoutSkip,
      @NonNull ConstraintLayout openApp, @NonNull ProgressBar pdLoading,
      @NonNull ProgressBar pdLoadingWV, @NonNull TextView tvAppName, @NonNull TextView tvContinues,
      @NonNull TextView tvCountdown, @NonNull AppCompatTextView txtCTA,
      @NonNull AppCompatTextView txtContent, @NonNull AppCompatTextView txtTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.appCompatImageView2 = appCompatImageView2;
    this.cVWebView = cVWebView;
    this.cvIcon = cvIcon;
    this.cvIconApp = cvIconApp;
    this.imgBanner = imgBanner;
    this.imgIcon = imgIcon;
    this.imgInfo = imgInfo;
    this.ivIcon = ivIcon;
    this.ivSkip = ivSkip;
    this.layoutAdsOffline = layoutAdsOffline;
    this.layoutSkip = layoutSkip;
    this.openApp = openApp;
    this.pdLoading = pdLoading;
    this.pdLoadingWV = pdLoadingWV;
    this.tvAppName = tvAppName;
    this.tvContinues = tvContinues;
    this.tvCountdown = tvCountdown;
    this.txtCTA = txtCTA;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
    this.webView = webView;
  }

  /**
   * Callers that inflated with attachToParent false must add this view to a parent themselves
   * before it can appear on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent. Without a parent the inflater cannot turn the root's
   * layout_* attributes into layout params.
   */
  @NonNull
  public static ActivityOpenAppAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAppAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by addView below when requested.
    View root = inflater.inflate(R.layout.activity_open_app_ads, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a ConstraintLayout. A different root type
   * makes the root casts throw ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static ActivityOpenAppAdsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // In this labeled block, any failed lookup breaks to the code after it with id still holding
    // the failing resource, and all later lookups are skipped, so only the first missing view is
    // reported. For example, if layoutSkip is absent, ten lookups succeed, id ends as
    // R.id.layoutSkip, and the exception names that id.
    missingId: {
      id = R.id.appCompatImageView2;
      // findChildViewById searches the views below rootView, not rootView itself. A match of the
      // wrong widget type fails this cast with ClassCastException rather than taking the null
      // path.
      AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.cVWebView;
      CardView cVWebView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cVWebView == null) {
        break missingId;
      }

      id = R.id.cvIcon;
      CardView cvIcon = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.cvIconApp;
      CardView cvIconApp = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvIconApp == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      AppCompatImageView imgBanner = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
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

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSkip;
      ImageView ivSkip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSkip == null) {
        break missingId;
      }

      id = R.id.layoutAdsOffline;
      ConstraintLayout layoutAdsOffline = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsOffline == null) {
        break missingId;
      }

      id = R.id.layoutSkip;
      ConstraintLayout layoutSkip = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSkip == null) {
        break missingId;
      }

      // The root is taken as is, with no id lookup, so id is not updated and this step cannot lead
      // to the missing-view exception.
      ConstraintLayout openApp = (ConstraintLayout) rootView;

      id = R.id.pdLoading;
      ProgressBar pdLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pdLoading == null) {
        break missingId;
      }

      id = R.id.pdLoadingWV;
      ProgressBar pdLoadingWV = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pdLoadingWV == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvContinues;
      TextView tvContinues = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContinues == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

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

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The root is cast again for the
      // rootView parameter and also passed as openApp.
      return new ActivityOpenAppAdsBinding((ConstraintLayout) rootView, appCompatImageView2,
          cVWebView, cvIcon, cvIconApp, imgBanner, imgIcon, imgInfo, ivIcon, ivSkip,
          layoutAdsOffline, layoutSkip, openApp, pdLoading, pdLoadingWV, tvAppName, tvContinues,
          tvCountdown, txtCTA, txtContent, txtTitle, webView);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
