/*
 * Binds the layout_bottom_sheet_detail_pdf layout to typed final fields, one per required child
 * view plus the root. inflate builds the tree, optionally attaches it to a parent, and passes the
 * root to bind. bind looks up each child by id in field-name order, stops at the first one not
 * found and reports its resource name, and otherwise calls the private constructor with all
 * references. The root view must be a ConstraintLayout and is stored both as the private root
 * returned by getRoot and as the public layoutBottomSheet field.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinex.pdfreader.R;

public final class LayoutBottomSheetDetailPdfBinding implements ViewBinding {
  /**
   * Same reference as layoutBottomSheet; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icContinuous;

  @NonNull
  public final AppCompatImageView icDarkMode;

  @NonNull
  public final AppCompatImageView icGotoPage;

  @NonNull
  public final AppCompatImageView icPremium;

  @NonNull
  public final AppCompatImageView icPrint;

  @NonNull
  public final AppCompatImageView icSaveImage;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final AppCompatImageView imgRename;

  /**
   * Looked up under the id layout, so it is a child distinct from the root; bind requires it to be
   * a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Not looked up: bind assigns the root itself here, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutBottomSheet;

  @NonNull
  public final LinearLayout layoutContinuous;

  /**
   * Unlike the LinearLayout rows around it, this one is bound as a ConstraintLayout, so the layout
   * must declare layout_dark_mode with that class or a subclass.
   */
  @NonNull
  public final ConstraintLayout layoutDarkMode;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutGotoPage;

  @NonNull
  public final LinearLayout layoutPrint;

  @NonNull
  public final LinearLayout layoutRename;

  @NonNull
  public final LinearLayout layoutSaveAsImage;

  /**
   * Bound as SwitchCompat; a view of another class under switch_mode, such as a framework Switch,
   * would fail the cast in bind with ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchMode;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvGoToPage;

  @NonNull
  public final AppCompatTextView tvNightMode;

  @NonNull
  public final AppCompatTextView tvOptions;

  @NonNull
  public final AppCompatTextView tvPrint;

  @NonNull
  public final AppCompatTextView tvRename;

  @NonNull
  public final AppCompatTextView tvSaveImage;

  @NonNull
  public final AppCompatTextView txtContinuous;

  /**
   * viewLineBottom and viewLineTop are plain View, so bind only checks that they exist.
   */
  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewLineTop;

  /**
   * Private: only bind creates instances, after confirming each argument is non-null.
   */
  private LayoutBottomSheetDetailPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icContinuous, @NonNull AppCompatImageView icDarkMode,
      @NonNull AppCompatImageView icGotoPage, @NonNull AppCompatImageView icPremium,
      @NonNull AppCompatImageView icPrint, @NonNull AppCompatImageView icSaveImage,
      @NonNull AppCompatImageView imgDelete, @NonNull AppCompatImageView imgRename,
      @NonNull ConstraintLayout layout, @NonNull ConstraintLayout layoutBottomSheet,
      @NonNull LinearLayout layoutContinuous, @NonNull ConstraintLayout layoutDarkMode,
      @NonNull LinearLayout layoutDelete, @NonNull LinearLayout layoutGotoPage,
      @NonNull LinearLayout layoutPrint, @NonNull LinearLayout layoutRename,
      @NonNull LinearLayout layoutSaveAsImage, @NonNull SwitchCompat switchMode,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvGoToPage,
      @NonNull AppCompatTextView tvNightMode, @NonNull AppCompatTextView tvOptions,
      @NonNull AppCompatTextView tvPrint, @NonNull AppCompatTextView tvRename,
      @NonNull AppCompatTextView tvSaveImage, @NonNull AppCompatTextView txtContinuous,
      @NonNull View viewLineBottom, @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.icContinuous = icContinuous;
    this.icDarkMode = icDarkMode;
    this.icGotoPage = icGotoPage;
    this.icPremium = icPremium;
    this.icPrint = icPrint;
    this.icSaveImage = icSaveImage;
    this.imgDelete = imgDelete;
    this.imgRename = imgRename;
    this.layout = layout;
    this.layoutBottomSheet = layoutBottomSheet;
    this.layoutContinuous = layoutContinuous;
    this.layoutDarkMode = layoutDarkMode;
    this.layoutDelete = layoutDelete;
    this.layoutGotoPage = layoutGotoPage;
    this.layoutPrint = layoutPrint;
    this.layoutRename = layoutRename;
    this.layoutSaveAsImage = layoutSaveAsImage;
    this.switchMode = switchMode;
    this.tvDelete = tvDelete;
    this.tvGoToPage = tvGoToPage;
    this.tvNightMode = tvNightMode;
    this.tvOptions = tvOptions;
    this.tvPrint = tvPrint;
    this.tvRename = tvRename;
    this.tvSaveImage = tvSaveImage;
    this.txtContinuous = txtContinuous;
    this.viewLineBottom = viewLineBottom;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetDetailPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the XML root's layout_
    // attributes are not turned into layout params here.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, which addView dereferences; a false one accepts
   * null.
   */
  @NonNull
  public static LayoutBottomSheetDetailPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root, not parent; parent only
    // shapes the layout params, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_detail_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is absent the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Usable directly on an existing tree of this layout; throws NullPointerException for an absent
   * required child and ClassCastException for a root or child of the wrong class.
   */
  @NonNull
  public static LayoutBottomSheetDetailPdfBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code with id still
    // holding that lookup's resource id; when all lookups succeed the block ends in a return, so
    // the error code is never reached.
    missingId: {
      id = R.id.ic_continuous;
      AppCompatImageView icContinuous = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icContinuous == null) {
        break missingId;
      }

      id = R.id.ic_dark_mode;
      AppCompatImageView icDarkMode = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icDarkMode == null) {
        break missingId;
      }

      id = R.id.ic_goto_page;
      AppCompatImageView icGotoPage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icGotoPage == null) {
        break missingId;
      }

      // Each lookup uses the exact R.id constant from the layout, whichever spelling it has, so
      // renaming an id in the XML means changing the matching line here.
      id = R.id.icPremium;
      AppCompatImageView icPremium = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icPremium == null) {
        break missingId;
      }

      id = R.id.ic_print;
      AppCompatImageView icPrint = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icPrint == null) {
        break missingId;
      }

      id = R.id.icSaveImage;
      AppCompatImageView icSaveImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icSaveImage == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      AppCompatImageView imgDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgRename;
      AppCompatImageView imgRename = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRename == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The root, cast directly; a root of any other class fails here with ClassCastException
      // before the remaining lookups run.
      ConstraintLayout layoutBottomSheet = (ConstraintLayout) rootView;

      id = R.id.layout_continuous;
      LinearLayout layoutContinuous = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContinuous == null) {
        break missingId;
      }

      id = R.id.layout_dark_mode;
      ConstraintLayout layoutDarkMode = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDarkMode == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      LinearLayout layoutDelete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_goto_page;
      LinearLayout layoutGotoPage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutGotoPage == null) {
        break missingId;
      }

      id = R.id.layout_print;
      LinearLayout layoutPrint = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPrint == null) {
        break missingId;
      }

      id = R.id.layout_rename;
      LinearLayout layoutRename = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRename == null) {
        break missingId;
      }

      id = R.id.layout_save_as_image;
      LinearLayout layoutSaveAsImage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveAsImage == null) {
        break missingId;
      }

      id = R.id.switch_mode;
      SwitchCompat switchMode = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      // If switch_mode is absent, every lookup from ic_continuous through layout_save_as_image
      // succeeds, the break leaves id at R.id.switch_mode, the thrown message ends in
      // id/switch_mode, and the tv lookups after it never run.
      if (switchMode == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvGoToPage;
      AppCompatTextView tvGoToPage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoToPage == null) {
        break missingId;
      }

      id = R.id.tvNightMode;
      AppCompatTextView tvNightMode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNightMode == null) {
        break missingId;
      }

      id = R.id.tvOptions;
      AppCompatTextView tvOptions = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOptions == null) {
        break missingId;
      }

      id = R.id.tvPrint;
      AppCompatTextView tvPrint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tvRename;
      AppCompatTextView tvRename = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.tvSaveImage;
      AppCompatTextView tvSaveImage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSaveImage == null) {
        break missingId;
      }

      id = R.id.txt_continuous;
      AppCompatTextView txtContinuous = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtContinuous == null) {
        break missingId;
      }

      id = R.id.viewLineBottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.viewLineTop;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      // Reached only if all lookups succeeded; the root is cast again for the private field,
      // yielding the same reference held in layoutBottomSheet.
      return new LayoutBottomSheetDetailPdfBinding((ConstraintLayout) rootView, icContinuous,
          icDarkMode, icGotoPage, icPremium, icPrint, icSaveImage, imgDelete, imgRename, layout,
          layoutBottomSheet, layoutContinuous, layoutDarkMode, layoutDelete, layoutGotoPage,
          layoutPrint, layoutRename, layoutSaveAsImage, switchMode, tvDelete, tvGoToPage,
          tvNightMode, tvOptions, tvPrint, tvRename, tvSaveImage, txtContinuous, viewLineBottom,
          viewLineTop);
    }
    // Converts the numeric id into its package:type/entry resource name so the message is
    // readable; an id unknown to these resources would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in lookup order is reported; any later absent ids surface one at a
    // time as earlier ones are added to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
