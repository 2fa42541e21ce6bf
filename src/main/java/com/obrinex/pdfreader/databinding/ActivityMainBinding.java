/*
 * Holds typed references to the views of the main screen layout that bind looks up by id, plus the
 * root itself. inflate builds the view tree and hands it to bind. bind finds each required view in
 * a fixed order and wraps the bottom sheet and bottom tab views in their own binding objects. Only
 * after all of that does it call the private constructor. If any lookup returns null, bind throws
 * instead of building a partly filled object, which is why every field can be marked NonNull.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.obrinex.pdfreader.R;
import com.obrinex.pdfreader.ui.screen.widget.CustomViewPager;
import com.obrinex.pdfreader.ui.view.StatusBarView;
import com.obrinex.pdfreader.ui.view.floating_button.FloatingActionButton;
import com.obrinex.pdfreader.ui.view.floating_button.FloatingActionsMenu;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton actionConvertToPdf;

  @NonNull
  public final FloatingActionButton actionImportPdf;

  @NonNull
  public final FloatingActionButton actionScanPdf;

  @NonNull
  public final FrameLayout adsFloatContainer;

  @NonNull
  public final View bgBtnSheet;

  /**
   * A nested binding over the included bottom sheet view rather than the view itself. The views
   * inside the sheet are reached through this object.
   */
  @NonNull
  public final LayoutBottomSheetBinding bottomSheet;

  @NonNull
  public final ImageView icAdCross;

  @NonNull
  public final ImageView icCross;

  @NonNull
  public final AppCompatImageView icSearch;

  @NonNull
  public final AppCompatImageView icSelect;

  @NonNull
  public final LinearLayoutCompat icSort;

  @NonNull
  public final AppCompatImageView icTypeList;

  @NonNull
  public final ImageView imgAdChoice;

  @NonNull
  public final RelativeLayout layoutAds;

  @NonNull
  public final RelativeLayout layoutCross;

  @NonNull
  public final FrameLayout layoutFrame;

  @NonNull
  public final LinearLayout layoutLoading;

  /**
   * Not looked up by id: bind takes it straight from the root view it was given.
   */
  @NonNull
  public final CoordinatorLayout layoutRoot;

  /**
   * A nested binding for the included bottom tab view, built the same way as bottomSheet.
   */
  @NonNull
  public final LayoutBottomTabBinding layoutTab;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final ConstraintLayout layoutTitleSearch;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final View lineUpNavigation;

  @NonNull
  public final FloatingActionsMenu multipleActions;

  @NonNull
  public final View overlayFloating;

  @NonNull
  public final StatusBarView statusView;

  @NonNull
  public final TextView txtInstall;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final TextView txtSponsor;

  @NonNull
  public final CustomViewPager viewPager;

  @NonNull
  public final View viewPosition;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It just stores
   * each argument.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton actionConvertToPdf, @NonNull FloatingActionButton actionImportPdf,
      @NonNull FloatingActionButton actionScanPdf, @NonNull FrameLayout adsFloatContainer,
      @NonNull View bgBtnSheet, @NonNull LayoutBottomSheetBinding bottomSheet,
      @NonNull ImageView icAdCross, @NonNull ImageView icCross, @NonNull AppCompatImageView icSearch,
      @NonNull AppCompatImageView icSelect, @NonNull LinearLayoutCompat icSort,
      @NonNull AppCompatImageView icTypeList, @NonNull ImageView imgAdChoice,
      @NonNull RelativeLayout layoutAds, @NonNull RelativeLayout layoutCross,
      @NonNull FrameLayout layoutFrame, @NonNull LinearLayout layoutLoading,
      @NonNull CoordinatorLayout layoutRoot, @NonNull LayoutBottomTabBinding layoutTab,
      @NonNull ConstraintLayout layoutTitle, @NonNull ConstraintLayout layoutTitleSearch,
      @NonNull ConstraintLayout layoutToolbar, @NonNull View lineUpNavigation,
      @NonNull FloatingActionsMenu multipleActions, @NonNull View overlayFloating,
      @NonNull StatusBarView statusView, @NonNull TextView txtInstall,
      @NonNull AppCompatTextView txtName, @NonNull TextView txtSponsor,
      @NonNull CustomViewPager viewPager, @NonNull View viewPosition) {
    this.rootView = rootView;
    this.actionConvertToPdf = actionConvertToPdf;
    this.actionImportPdf = actionImportPdf;
    this.actionScanPdf = actionScanPdf;
    this.adsFloatContainer = adsFloatContainer;
    this.bgBtnSheet = bgBtnSheet;
    this.bottomSheet = bottomSheet;
    this.icAdCross = icAdCross;
    this.icCross = icCross;
    this.icSearch = icSearch;
    this.icSelect = icSelect;
    this.icSort = icSort;
    this.icTypeList = icTypeList;
    this.imgAdChoice = imgAdChoice;
    this.layoutAds = layoutAds;
    this.layoutCross = layoutCross;
    this.layoutFrame = layoutFrame;
    this.layoutLoading = layoutLoading;
    this.layoutRoot = layoutRoot;
    this.layoutTab = layoutTab;
    this.layoutTitle = layoutTitle;
    this.layoutTitleSearch = layoutTitleSearch;
    this.layoutToolbar = layoutToolbar;
    this.lineUpNavigation = lineUpNavigation;
    this.multipleActions = multipleActions;
    this.overlayFloating = overlayFloating;
    this.statusView = statusView;
    this.txtInstall = txtInstall;
    this.txtName = txtName;
    this.txtSponsor = txtSponsor;
    this.viewPager = viewPager;
    this.viewPosition = viewPosition;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout given to bind. When built through inflate, this is the top of
    // the activity_main tree.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added by hand, so root stays the layout's own
    // top view. Passing true to inflate would return the parent instead, and bind would then
    // search under the parent. A true attachToParent with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attach, so bind sees the same tree the parent now holds.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action_convert_to_pdf;
      // Each lookup searches under rootView. If a view with this id has a different type, the cast
      // throws ClassCastException; that case is not reported as a missing view.
      FloatingActionButton actionConvertToPdf = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (actionConvertToPdf == null) {
        break missingId;
      }

      id = R.id.action_import_pdf;
      FloatingActionButton actionImportPdf = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (actionImportPdf == null) {
        break missingId;
      }

      id = R.id.action_scan_pdf;
      FloatingActionButton actionScanPdf = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (actionScanPdf == null) {
        break missingId;
      }

      id = R.id.adsFloatContainer;
      FrameLayout adsFloatContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adsFloatContainer == null) {
        break missingId;
      }

      id = R.id.bg_btn_sheet;
      View bgBtnSheet = ViewBindings.findChildViewById(rootView, id);
      if (bgBtnSheet == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // Runs only after the null check, so LayoutBottomSheetBinding.bind always receives a
      // non-null view. Its own lookups then apply inside the bottom sheet.
      LayoutBottomSheetBinding bindingBottomSheet = LayoutBottomSheetBinding.bind(bottomSheet);

      id = R.id.ic_ad_cross;
      ImageView icAdCross = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icAdCross == null) {
        break missingId;
      }

      id = R.id.ic_cross;
      ImageView icCross = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icCross == null) {
        break missingId;
      }

      id = R.id.ic_search;
      AppCompatImageView icSearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      id = R.id.ic_select;
      AppCompatImageView icSelect = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icSelect == null) {
        break missingId;
      }

      id = R.id.ic_sort;
      LinearLayoutCompat icSort = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (icSort == null) {
        break missingId;
      }

      id = R.id.icTypeList;
      AppCompatImageView icTypeList = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icTypeList == null) {
        break missingId;
      }

      id = R.id.img_ad_choice;
      ImageView imgAdChoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAdChoice == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      RelativeLayout layoutAds = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layout_cross;
      RelativeLayout layoutCross = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCross == null) {
        break missingId;
      }

      id = R.id.layout_frame;
      FrameLayout layoutFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      // The root is reused as layoutRoot without a lookup. If rootView is not a CoordinatorLayout,
      // this cast throws ClassCastException even when every earlier view was found.
      CoordinatorLayout layoutRoot = (CoordinatorLayout) rootView;

      id = R.id.layout_tab;
      View layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }
      // Same nesting as the bottom sheet: the tab view must be found before its binding is built
      // from it.
      LayoutBottomTabBinding bindingLayoutTab = LayoutBottomTabBinding.bind(layoutTab);

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_title_search;
      ConstraintLayout layoutTitleSearch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleSearch == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      ConstraintLayout layoutToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.line_up_navigation;
      View lineUpNavigation = ViewBindings.findChildViewById(rootView, id);
      if (lineUpNavigation == null) {
        break missingId;
      }

      id = R.id.multiple_actions;
      FloatingActionsMenu multipleActions = (FloatingActionsMenu) ViewBindings.findChildViewById(rootView, id);
      if (multipleActions == null) {
        break missingId;
      }

      id = R.id.overlay_floating;
      View overlayFloating = ViewBindings.findChildViewById(rootView, id);
      if (overlayFloating == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusBarView statusView = (StatusBarView) ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.txt_install;
      TextView txtInstall = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtInstall == null) {
        break missingId;
      }

      id = R.id.txt_name;
      AppCompatTextView txtName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_sponsor;
      TextView txtSponsor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSponsor == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = (CustomViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPosition;
      View viewPosition = ViewBindings.findChildViewById(rootView, id);
      if (viewPosition == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. rootView goes in twice, as the
      // private root and as layoutRoot.
      return new ActivityMainBinding((CoordinatorLayout) rootView, actionConvertToPdf,
          actionImportPdf, actionScanPdf, adsFloatContainer, bgBtnSheet, bindingBottomSheet,
          icAdCross, icCross, icSearch, icSelect, icSort, icTypeList, imgAdChoice, layoutAds,
          layoutCross, layoutFrame, layoutLoading, layoutRoot, bindingLayoutTab, layoutTitle,
          layoutTitleSearch, layoutToolbar, lineUpNavigation, multipleActions, overlayFloating,
          statusView, txtInstall, txtName, txtSponsor, viewPager, viewPosition);
    }
    // Gives the full name, e.g. "com.obrinex.pdfreader:id/ic_search", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the lookup that failed, because each step sets id just before its search. For
    // example, if ic_sort is absent, the message names ic_sort and no later id is tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
