/*
 * Binds the slide banner layout: a ConstraintLayout root plus required descendants, among them a
 * CoordinatorLayout, two CustomHeader views, a ProgressBar, a WebView and several image and text
 * views, each held in a final public field. inflate builds the tree from the layout resource and
 * always hands it to bind. bind resolves ids one at a time in a fixed order and calls the private
 * constructor only when none is absent, so no half-filled binding can be created. A missing id
 * ends the walk with a NullPointerException carrying that id's resource name. The object holds
 * view references only and keeps no other state.
 */
package com.obrinex.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

import com.obrinex.ads.R;
import com.obrinex.ads.slidebanner.CustomHeader;

import androidx.viewbinding.ViewBinding;

public final class LayoutEcoSlideBannerBinding implements ViewBinding {
  /**
   * This is the root of the tree; no other field refers to it, since mainView is a CardView found
   * by id beneath the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  /**
   * Declared as plain View, so bind accepts any view class with this id and does no cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final FrameLayout backgroundHeaderOutside;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CardView cvIcon;

  /**
   * headerViewInside and headerViewOutside share the CustomHeader type. bind casts each result to
   * that class, so a different view class under either id fails with ClassCastException.
   */
  @NonNull
  public final CustomHeader headerViewInside;

  @NonNull
  public final CustomHeader headerViewOutside;

  @NonNull
  public final AppCompatImageView imgAdInside;

  @NonNull
  public final AppCompatImageView imgAdOutside;

  @NonNull
  public final AppCompatImageView imgAdsByEco;

  @NonNull
  public final AppCompatImageView imgBanner;

  @NonNull
  public final AppCompatImageView imgCloseInter;

  @NonNull
  public final AppCompatImageView imgHeaderInside;

  @NonNull
  public final AppCompatImageView imgHeaderOutside;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatImageView imgInfo;

  @NonNull
  public final ConstraintLayout layoutAdsOffline;

  @NonNull
  public final FrameLayout layoutHeaderInside;

  @NonNull
  public final FrameLayout layoutHeaderOutside;

  /**
   * Found by id like the other descendants, so it is a child CardView and never the root itself.
   */
  @NonNull
  public final CardView mainView;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final ConstraintLayout sideSheetLayout;

  @NonNull
  public final AppCompatTextView tvLoadFailed;

  @NonNull
  public final AppCompatTextView txtCTA;

  @NonNull
  public final AppCompatTextView txtContent;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final WebView webView;

  /**
   * Reached only from bind, once every lookup is non-null. The argument order must match the call
   * in bind exactly: many parameters share a type, so swapping two AppCompatImageView or
   * FrameLayout arguments would still compile but would wire the wrong views to the fields.
   */
  private LayoutEcoSlideBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull View background,
      @NonNull FrameLayout backgroundHeaderOutside, @NonNull CoordinatorLayout coordinator,
      @NonNull CardView cvIcon, @NonNull CustomHeader headerViewInside,
      @NonNull CustomHeader headerViewOutside, @NonNull AppCompatImageView imgAdInside,
      @NonNull AppCompatImageView imgAdOutside, @NonNull AppCompatImageView imgAdsByEco,
      @NonNull AppCompatImageView imgBanner, @NonNull AppCompatImageView imgCloseInter,
      @NonNull AppCompatImageView imgHeaderInside, @NonNull AppCompatImageView imgHeaderOutside,
      @NonNull AppCompatImageView imgIcon, @NonNull AppCompatImageView imgInfo,
      @NonNull ConstraintLayout layoutAdsOffline, @NonNull FrameLayout layoutHeaderInside,
      @NonNull FrameLayout layoutHeaderOutside, @NonNull CardView mainView,
      @NonNull ProgressBar progressLoading, @NonNull ConstraintLayout sideSheetLayout,
      @NonNull AppCompatTextView tvLoadFailed, @NonNull AppCompatTextView txtCTA,
      @NonNull AppCompatTextView txtContent, @NonNull AppCompatTextView txtTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.appCompatImageView2 = appCompatImageView2;
    this.background = background;
    this.backgroundHeaderOutside = backgroundHeaderOutside;
    this.coordinator = coordinator;
    this.cvIcon = cvIcon;
    this.headerViewInside = headerViewInside;
    this.headerViewOutside = headerViewOutside;
    this.imgAdInside = imgAdInside;
    this.imgAdOutside = imgAdOutside;
    this.imgAdsByEco = imgAdsByEco;
    this.imgBanner = imgBanner;
    this.imgCloseInter = imgCloseInter;
    this.imgHeaderInside = imgHeaderInside;
    this.imgHeaderOutside = imgHeaderOutside;
    this.imgIcon = imgIcon;
    this.imgInfo = imgInfo;
    this.layoutAdsOffline = layoutAdsOffline;
    this.layoutHeaderInside = layoutHeaderInside;
    this.layoutHeaderOutside = layoutHeaderOutside;
    this.mainView = mainView;
    this.progressLoading = progressLoading;
    this.sideSheetLayout = sideSheetLayout;
    this.tvLoadFailed = tvLoadFailed;
    this.txtCTA = txtCTA;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
    this.webView = webView;
  }

  /**
   * Returns the view passed to bind, typed as ConstraintLayout; every public field refers to a
   * view inside this tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the inflater has no parent to build the root's
   * layout params from; the caller places getRoot into a container later.
   */
  @NonNull
  public static LayoutEcoSlideBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEcoSlideBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when parent is given. The parent only lets the inflater build
    // proper layout params for the root, and attaching is done below so that the root view, not
    // the parent, is what bind receives.
    View root = inflater.inflate(R.layout.layout_eco_slide_banner, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing id throws with the root possibly already added
    // to parent.
    return bind(root);
  }

  /**
   * Accepts an already inflated tree for this layout. Lookups run in the order written, and each
   * result is cast to its field's class, so a view under the right id but of the wrong class
   * throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static LayoutEcoSlideBannerBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing leaves the block with its id.
    int id;
    // The label gives every failed lookup a single exit to the error code, with id holding the
    // resource that was not found.
    missingId: {
      // id is assigned before the lookup so that, at a break, it still names the view that was not
      // found.
      id = R.id.appCompatImageView2;
      // findChildViewById looks through the root's children and their subtrees, not the root
      // itself, which is why the root is never checked by id.
      AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.background;
      // No cast here, so the check only guards that some view with this id exists.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.backgroundHeaderOutside;
      FrameLayout backgroundHeaderOutside = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (backgroundHeaderOutside == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.cvIcon;
      CardView cvIcon = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.headerViewInside;
      CustomHeader headerViewInside = (CustomHeader) ViewBindings.findChildViewById(rootView, id);
      if (headerViewInside == null) {
        break missingId;
      }

      id = R.id.headerViewOutside;
      CustomHeader headerViewOutside = (CustomHeader) ViewBindings.findChildViewById(rootView, id);
      if (headerViewOutside == null) {
        break missingId;
      }

      id = R.id.imgAdInside;
      AppCompatImageView imgAdInside = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAdInside == null) {
        break missingId;
      }

      id = R.id.imgAdOutside;
      AppCompatImageView imgAdOutside = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAdOutside == null) {
        break missingId;
      }

      id = R.id.imgAdsByEco;
      AppCompatImageView imgAdsByEco = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAdsByEco == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      AppCompatImageView imgBanner = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.imgCloseInter;
      AppCompatImageView imgCloseInter = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCloseInter == null) {
        break missingId;
      }

      id = R.id.imgHeaderInside;
      AppCompatImageView imgHeaderInside = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderInside == null) {
        break missingId;
      }

      id = R.id.imgHeaderOutside;
      AppCompatImageView imgHeaderOutside = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderOutside == null) {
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

      id = R.id.layoutHeaderInside;
      FrameLayout layoutHeaderInside = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderInside == null) {
        break missingId;
      }

      id = R.id.layoutHeaderOutside;
      FrameLayout layoutHeaderOutside = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderOutside == null) {
        break missingId;
      }

      id = R.id.mainView;
      CardView mainView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      // progressLoading and tvLoadFailed are required like every other field; a layout variant
      // without either one makes bind throw.
      ProgressBar progressLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.sideSheetLayout;
      ConstraintLayout sideSheetLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sideSheetLayout == null) {
        break missingId;
      }

      id = R.id.tvLoadFailed;
      AppCompatTextView tvLoadFailed = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoadFailed == null) {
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
      // This is the last lookup; passing it means every required id resolved.
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout is
      // detected only once every child id has been found, and it then throws ClassCastException.
      return new LayoutEcoSlideBannerBinding((ConstraintLayout) rootView, appCompatImageView2,
          background, backgroundHeaderOutside, coordinator, cvIcon, headerViewInside,
          headerViewOutside, imgAdInside, imgAdOutside, imgAdsByEco, imgBanner, imgCloseInter,
          imgHeaderInside, imgHeaderOutside, imgIcon, imgInfo, layoutAdsOffline, layoutHeaderInside,
          layoutHeaderOutside, mainView, progressLoading, sideSheetLayout, tvLoadFailed, txtCTA,
          txtContent, txtTitle, webView);
    }
    // Reached only by a break. For example, if the layout lacked both coordinator and webView, id
    // still holds R.id.coordinator when the break fires, so the message names coordinator alone
    // and webView is never checked. getResourceName gives the full package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates through inflate to the caller with no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
