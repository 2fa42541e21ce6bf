/*
 * Wraps one inflated banner layout whose root is a ConstraintLayout and exposes that root and its
 * required descendant views as final public fields. Both inflate overloads end in bind, and bind
 * is the only caller of the private constructor, so a binding exists only after every lookup has
 * succeeded. bind walks the required ids in a fixed order and casts each result to its declared
 * type. It stops at the first absent id by throwing with that id's resource name. Callers then use
 * the WebView, the CollapseRoundedView container and the image and text views through the fields,
 * with no repeated tree searches.
 */
package com.obrinex.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.obrinex.ads.R;
import com.obrinex.ads.bannercollapsible.CollapseRoundedView;

import androidx.viewbinding.ViewBinding;

public final class LayoutCollapsibleBannerAdsExpandBinding implements ViewBinding {
  /**
   * Holds the same object as mainViewExpand, because bind casts one rootView into both, so getRoot
   * and that field always return the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatImageView appCompatImageView22;

  /**
   * Typed as CollapseRoundedView, so bind casts the found view to that class; a view of another
   * class under this id throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CollapseRoundedView containerWebView;

  @NonNull
  public final CardView cvIcon;

  @NonNull
  public final AppCompatImageView imgBackInfo2;

  @NonNull
  public final AppCompatImageView imgBanner;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatImageView imgIcon2;

  @NonNull
  public final AppCompatImageView imgInfo;

  @NonNull
  public final AppCompatImageView imgInfo2;

  @NonNull
  public final ConstraintLayout layoutAdsOffline;

  @NonNull
  public final RelativeLayout layoutAdsOffline2;

  @NonNull
  public final LinearLayoutCompat layoutInfo2;

  /**
   * Unlike the other fields, this one is not found by id: bind assigns the root view itself, so it
   * can never trigger the missing-view exception and is non-null whenever bind returns.
   */
  @NonNull
  public final ConstraintLayout mainViewExpand;

  @NonNull
  public final AppCompatTextView txtCTA;

  @NonNull
  public final AppCompatTextView txtCTA2;

  @NonNull
  public final AppCompatTextView txtContent;

  @NonNull
  public final AppCompatTextView txtContent2;

  @NonNull
  public final AppCompatTextView txtRemoveAds2;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtTitle2;

  @NonNull
  public final AppCompatTextView txtWhyAds2;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final View viewShadowBottom;

  @NonNull
  public final WebView webViewBanner;

  private LayoutCollapsibleBannerAdsExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView appCompatImageView22,
      @NonNull CollapseRoundedView containerWebView, @NonNull CardView cvIcon,
      @NonNull AppCompatImageView imgBackInfo2, @NonNull AppCompatImageView imgBanner,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgIcon,
      @NonNull AppCompatImageView imgIcon2, @NonNull AppCompatImageView imgInfo,
      @NonNull AppCompatImageView imgInfo2, @NonNull ConstraintLayout layoutAdsOffline,
      @NonNull RelativeLayout layoutAdsOffline2, @NonNull LinearLayoutCompat layoutInfo2,
      @NonNull ConstraintLayout mainViewExpand, @NonNull AppCompatTextView txtCTA,
      @NonNull AppCompatTextView txtCTA2, @NonNull AppCompatTextView txtContent,
      @NonNull AppCompatTextView txtContent2, @NonNull AppCompatTextView txtRemoveAds2,
      @NonNull AppCompatTextView txtTitle, @NonNull AppCompatTextView txtTitle2,
      @NonNull AppCompatTextView txtWhyAds2, @NonNull View viewShadow,
      @NonNull View viewShadowBottom, @NonNull WebView webViewBanner) {
    this.rootView = rootView;
    this.appCompatImageView2 = appCompatImageView2;
    this.appCompatImageView22 = appCompatImageView22;
    this.containerWebView = containerWebView;
    this.cvIcon = cvIcon;
    this.imgBackInfo2 = imgBackInfo2;
    this.imgBanner = imgBanner;
    this.imgClose = imgClose;
    this.imgIcon = imgIcon;
    this.imgIcon2 = imgIcon2;
    this.imgInfo = imgInfo;
    this.imgInfo2 = imgInfo2;
    this.layoutAdsOffline = layoutAdsOffline;
    this.layoutAdsOffline2 = layoutAdsOffline2;
    this.layoutInfo2 = layoutInfo2;
    this.mainViewExpand = mainViewExpand;
    this.txtCTA = txtCTA;
    this.txtCTA2 = txtCTA2;
    this.txtContent = txtContent;
    this.txtContent2 = txtContent2;
    this.txtRemoveAds2 = txtRemoveAds2;
    this.txtTitle = txtTitle;
    this.txtTitle2 = txtTitle2;
    this.txtWhyAds2 = txtWhyAds2;
    this.viewShadow = viewShadow;
    this.viewShadowBottom = viewShadowBottom;
    this.webViewBanner = webViewBanner;
  }

  /**
   * Returns the view that bind received, cast to ConstraintLayout; every other field lives inside
   * this tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the inflater has no parent to build the root's layout
   * params from; the caller adds getRoot to a container afterwards.
   */
  @NonNull
  public static LayoutCollapsibleBannerAdsExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollapsibleBannerAdsExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent is used only so the inflater can build
    // layout params for the root from its layout_ attributes; attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_collapsible_banner_ads_expand, parent, false);
    // Attaching by hand keeps the returned binding rooted at the layout root rather than at the
    // parent. When attachToParent is true the parent must be non-null, because it is dereferenced
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing id throws while the root may already sit inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches this layout, including one inflated elsewhere. The root
   * must be a ConstraintLayout and each found child must have its field's declared class;
   * otherwise a ClassCastException is thrown instead of the missing-view message.
   */
  @NonNull
  public static LayoutCollapsibleBannerAdsExpandBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing leaves the block with its id.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code after it, with id
    // still holding the failing resource, instead of nesting one if inside another for every view.
    missingId: {
      // id is written before each lookup, not after, so at a break it names the view that was not
      // found rather than the last one that was.
      id = R.id.appCompatImageView2;
      // findChildViewById searches the children of rootView and their subtrees, which is why the
      // root itself is taken by a cast further down rather than by id.
      AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView22;
      AppCompatImageView appCompatImageView22 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView22 == null) {
        break missingId;
      }

      id = R.id.containerWebView;
      CollapseRoundedView containerWebView = (CollapseRoundedView) ViewBindings.findChildViewById(rootView, id);
      if (containerWebView == null) {
        break missingId;
      }

      id = R.id.cvIcon;
      CardView cvIcon = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.imgBackInfo2;
      AppCompatImageView imgBackInfo2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBackInfo2 == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      AppCompatImageView imgBanner = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      AppCompatImageView imgIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgIcon2;
      AppCompatImageView imgIcon2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIcon2 == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      AppCompatImageView imgInfo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.imgInfo2;
      AppCompatImageView imgInfo2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgInfo2 == null) {
        break missingId;
      }

      id = R.id.layoutAdsOffline;
      ConstraintLayout layoutAdsOffline = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsOffline == null) {
        break missingId;
      }

      id = R.id.layoutAdsOffline2;
      RelativeLayout layoutAdsOffline2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsOffline2 == null) {
        break missingId;
      }

      id = R.id.layoutInfo2;
      LinearLayoutCompat layoutInfo2 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo2 == null) {
        break missingId;
      }

      // The root fills mainViewExpand directly. Because this cast sits between lookups, a root of
      // another type throws ClassCastException only after the ids before this point have all been
      // found.
      ConstraintLayout mainViewExpand = (ConstraintLayout) rootView;

      id = R.id.txtCTA;
      AppCompatTextView txtCTA = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCTA == null) {
        break missingId;
      }

      id = R.id.txtCTA2;
      AppCompatTextView txtCTA2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCTA2 == null) {
        break missingId;
      }

      id = R.id.txtContent;
      AppCompatTextView txtContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtContent2;
      AppCompatTextView txtContent2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtContent2 == null) {
        break missingId;
      }

      id = R.id.txtRemoveAds2;
      AppCompatTextView txtRemoveAds2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtRemoveAds2 == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle2;
      AppCompatTextView txtTitle2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle2 == null) {
        break missingId;
      }

      id = R.id.txtWhyAds2;
      AppCompatTextView txtWhyAds2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtWhyAds2 == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      // viewShadow and viewShadowBottom are kept as plain View, so any view class with these ids
      // is accepted and no cast is done.
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      id = R.id.viewShadowBottom;
      View viewShadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowBottom == null) {
        break missingId;
      }

      id = R.id.webViewBanner;
      // This is the last check; reaching the return below means every required id resolved.
      WebView webViewBanner = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webViewBanner == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through mainViewExpand, as the same object a
      // second time.
      return new LayoutCollapsibleBannerAdsExpandBinding((ConstraintLayout) rootView,
          appCompatImageView2, appCompatImageView22, containerWebView, cvIcon, imgBackInfo2,
          imgBanner, imgClose, imgIcon, imgIcon2, imgInfo, imgInfo2, layoutAdsOffline,
          layoutAdsOffline2, layoutInfo2, mainViewExpand, txtCTA, txtCTA2, txtContent, txtContent2,
          txtRemoveAds2, txtTitle, txtTitle2, txtWhyAds2, viewShadow, viewShadowBottom,
          webViewBanner);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name so the message is readable. For example, if both txtTitle and
    // webViewBanner were absent, the walk stops at txtTitle and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause; it surfaces from inflate as well
    // as from direct bind calls.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
