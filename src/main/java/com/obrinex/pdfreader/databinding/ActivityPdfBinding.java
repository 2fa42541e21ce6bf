/*
 * Holds direct references to the views of the activity_pdf layout so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods or
 * passes an existing root to bind, and both routes end in bind. bind finds every required child by
 * ID, wraps the four included sub-layouts in their own binding objects and hands everything to the
 * private constructor. If a child is missing, binding stops with a NullPointerException naming
 * that child's resource, so an instance exists only when every field could be filled. The fields
 * are final and set once, so the object reflects the view tree as it was when bind ran.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.obrinex.pdfreader.ui.view.StatusBarView;
import com.obrinex.pdfreader.ui.view.sticker.StickerView;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityPdfBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the view it receives to
   * CoordinatorLayout, so a root of any other type fails with ClassCastException before an
   * instance is made.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View bgBtnSheet;

  @NonNull
  public final View blockViewAds;

  /**
   * Binding of the included detail sheet. That layout's own bind builds it from the child found
   * under bottom_sheet, so its views are reached through this object rather than as fields here.
   */
  @NonNull
  public final LayoutBottomSheetDetailPdfBinding bottomSheet;

  @NonNull
  public final LayoutBottomSheetShareBinding bottomSheetShare;

  @NonNull
  public final RelativeLayout containerAdsCross;

  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final FloatingActionButton fabAddText;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final AppCompatImageView icMore;

  @NonNull
  public final AppCompatImageView icPagePdf;

  @NonNull
  public final AppCompatImageView icShare;

  @NonNull
  public final AppCompatImageView imgCorrupted;

  @NonNull
  public final ImageView imgRedo;

  @NonNull
  public final ImageView imgUndo;

  @NonNull
  public final RelativeLayout layoutAds;

  @NonNull
  public final LayoutAddTextBinding layoutEditTextAdd;

  @NonNull
  public final RelativeLayout layoutError;

  @NonNull
  public final LinearLayoutCompat layoutLoading;

  @NonNull
  public final LayoutMenuBinding layoutMenu;

  @NonNull
  public final LinearLayout layoutMenuEdit;

  @NonNull
  public final ConstraintLayout layoutPdf;

  /**
   * Refers to the same object as rootView. bind fills it by casting the root itself instead of
   * looking up a child.
   */
  @NonNull
  public final CoordinatorLayout layoutPdfActivity;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final View lineDown;

  @NonNull
  public final View lineUp;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final StatusBarView statusView;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final TextView tvTapToAddText;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each argument is non-null.
   * Arguments are matched by position, so this parameter list must keep the same order as the call
   * in bind.
   */
  private ActivityPdfBinding(@NonNull CoordinatorLayout rootView, @NonNull View bgBtnSheet,
      @NonNull View blockViewAds, @NonNull LayoutBottomSheetDetailPdfBinding bottomSheet,
      @NonNull LayoutBottomSheetShareBinding bottomSheetShare,
      @NonNull RelativeLayout containerAdsCross, @NonNull FrameLayout containerFragment,
      @NonNull FloatingActionButton fabAddText, @NonNull AppCompatImageView icBack,
      @NonNull AppCompatImageView icMore, @NonNull AppCompatImageView icPagePdf,
      @NonNull AppCompatImageView icShare, @NonNull AppCompatImageView imgCorrupted,
      @NonNull ImageView imgRedo, @NonNull ImageView imgUndo, @NonNull RelativeLayout layoutAds,
      @NonNull LayoutAddTextBinding layoutEditTextAdd, @NonNull RelativeLayout layoutError,
      @NonNull LinearLayoutCompat layoutLoading, @NonNull LayoutMenuBinding layoutMenu,
      @NonNull LinearLayout layoutMenuEdit, @NonNull ConstraintLayout layoutPdf,
      @NonNull CoordinatorLayout layoutPdfActivity, @NonNull ConstraintLayout layoutTitle,
      @NonNull View lineDown, @NonNull View lineUp, @NonNull PDFView pdfView,
      @NonNull ProgressBar progressBar, @NonNull StatusBarView statusView,
      @NonNull StickerView stickerView, @NonNull TextView tvDone,
      @NonNull AppCompatTextView tvProgress, @NonNull TextView tvTapToAddText,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bgBtnSheet = bgBtnSheet;
    this.blockViewAds = blockViewAds;
    this.bottomSheet = bottomSheet;
    this.bottomSheetShare = bottomSheetShare;
    this.containerAdsCross = containerAdsCross;
    this.containerFragment = containerFragment;
    this.fabAddText = fabAddText;
    this.icBack = icBack;
    this.icMore = icMore;
    this.icPagePdf = icPagePdf;
    this.icShare = icShare;
    this.imgCorrupted = imgCorrupted;
    this.imgRedo = imgRedo;
    this.imgUndo = imgUndo;
    this.layoutAds = layoutAds;
    this.layoutEditTextAdd = layoutEditTextAdd;
    this.layoutError = layoutError;
    this.layoutLoading = layoutLoading;
    this.layoutMenu = layoutMenu;
    this.layoutMenuEdit = layoutMenuEdit;
    this.layoutPdf = layoutPdf;
    this.layoutPdfActivity = layoutPdfActivity;
    this.layoutTitle = layoutTitle;
    this.lineDown = lineDown;
    this.lineUp = lineUp;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.statusView = statusView;
    this.stickerView = stickerView;
    this.tvDone = tvDone;
    this.tvProgress = tvProgress;
    this.tvTapToAddText = tvTapToAddText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the XML root's layout attributes have no parent to build LayoutParams
   * from, and the returned tree is left unattached.
   */
  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent build LayoutParams from the XML
    // root's attributes, and attaching is then done by hand. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout, and its descendants must carry every required ID,
   * including the IDs the included layouts' own bind methods look for.
   */
  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it. Control
    // can only leave the block normally through the return at its end.
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed. If
      // an assignment were moved after its lookup, the message would name the previous view
      // instead.
      id = R.id.bg_btn_sheet;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none of them has the ID.
      View bgBtnSheet = ViewBindings.findChildViewById(rootView, id);
      if (bgBtnSheet == null) {
        break missingId;
      }

      id = R.id.blockViewAds;
      View blockViewAds = ViewBindings.findChildViewById(rootView, id);
      if (blockViewAds == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // The nested bind runs as soon as its child is found. It throws its own NullPointerException
      // for a view missing inside the included layout, so the message may name an ID from that
      // layout rather than one listed here.
      LayoutBottomSheetDetailPdfBinding bindingBottomSheet = LayoutBottomSheetDetailPdfBinding.bind(bottomSheet);

      id = R.id.bottom_sheet_share;
      View bottomSheetShare = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetShare == null) {
        break missingId;
      }
      LayoutBottomSheetShareBinding bindingBottomSheetShare = LayoutBottomSheetShareBinding.bind(bottomSheetShare);

      id = R.id.containerAdsCross;
      // The result type is inferred from the variable. A view of another class under this ID
      // therefore fails with ClassCastException rather than the missing-view message.
      RelativeLayout containerAdsCross = ViewBindings.findChildViewById(rootView, id);
      if (containerAdsCross == null) {
        break missingId;
      }

      id = R.id.containerFragment;
      FrameLayout containerFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerFragment == null) {
        break missingId;
      }

      id = R.id.fab_add_text;
      FloatingActionButton fabAddText = ViewBindings.findChildViewById(rootView, id);
      if (fabAddText == null) {
        break missingId;
      }

      id = R.id.ic_back;
      AppCompatImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_more;
      AppCompatImageView icMore = ViewBindings.findChildViewById(rootView, id);
      if (icMore == null) {
        break missingId;
      }

      id = R.id.ic_page_pdf;
      AppCompatImageView icPagePdf = ViewBindings.findChildViewById(rootView, id);
      if (icPagePdf == null) {
        break missingId;
      }

      id = R.id.ic_share;
      AppCompatImageView icShare = ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      id = R.id.img_corrupted;
      AppCompatImageView imgCorrupted = ViewBindings.findChildViewById(rootView, id);
      if (imgCorrupted == null) {
        break missingId;
      }

      id = R.id.img_redo;
      ImageView imgRedo = ViewBindings.findChildViewById(rootView, id);
      if (imgRedo == null) {
        break missingId;
      }

      id = R.id.img_undo;
      ImageView imgUndo = ViewBindings.findChildViewById(rootView, id);
      if (imgUndo == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      RelativeLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layout_edit_text_add;
      View layoutEditTextAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditTextAdd == null) {
        break missingId;
      }
      LayoutAddTextBinding bindingLayoutEditTextAdd = LayoutAddTextBinding.bind(layoutEditTextAdd);

      id = R.id.layout_error;
      RelativeLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      LinearLayoutCompat layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_menu;
      View layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }
      LayoutMenuBinding bindingLayoutMenu = LayoutMenuBinding.bind(layoutMenu);

      id = R.id.layout_menu_edit;
      LinearLayout layoutMenuEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuEdit == null) {
        break missingId;
      }

      id = R.id.layout_pdf;
      ConstraintLayout layoutPdf = ViewBindings.findChildViewById(rootView, id);
      if (layoutPdf == null) {
        break missingId;
      }

      // The root is cast with no lookup and no null check. A root of another type throws
      // ClassCastException here, after the earlier children have already been found.
      CoordinatorLayout layoutPdfActivity = (CoordinatorLayout) rootView;

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.line_down;
      View lineDown = ViewBindings.findChildViewById(rootView, id);
      if (lineDown == null) {
        break missingId;
      }

      id = R.id.line_up;
      View lineUp = ViewBindings.findChildViewById(rootView, id);
      if (lineUp == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusBarView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.sticker_view;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_tap_to_add_text;
      TextView tvTapToAddText = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToAddText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast again here to fill the
      // rootView field.
      return new ActivityPdfBinding((CoordinatorLayout) rootView, bgBtnSheet, blockViewAds,
          bindingBottomSheet, bindingBottomSheetShare, containerAdsCross, containerFragment,
          fabAddText, icBack, icMore, icPagePdf, icShare, imgCorrupted, imgRedo, imgUndo, layoutAds,
          bindingLayoutEditTextAdd, layoutError, layoutLoading, bindingLayoutMenu, layoutMenuEdit,
          layoutPdf, layoutPdfActivity, layoutTitle, lineDown, lineUp, pdfView, progressBar,
          statusView, stickerView, tvDone, tvProgress, tvTapToAddText, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, a missing
    // tv_title gives a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no instance is ever returned with an absent view, and the caller learns
    // which ID was missing instead of meeting a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
