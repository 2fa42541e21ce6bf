/*
 * Holds typed references to the views of the layout_bottom_sheet_share layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree and pass its root to bind. bind finds
 * sixteen children by id in a fixed order and gives them to the private constructor. The first
 * absent id aborts binding with a NullPointerException that names it. One field needs no lookup:
 * layoutBottomSheet is the root itself, so it and getRoot return the same object.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutBottomSheetShareBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills both this field and layoutBottomSheet from the same cast of
   * the inflated root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icPremium;

  @NonNull
  public final AppCompatImageView icPrint;

  @NonNull
  public final AppCompatImageView imgEmail;

  /**
   * Bound from the id named layout, not layout2, so look for R.id.layout when tracing this field
   * to the layout file.
   */
  @NonNull
  public final ConstraintLayout layout2;

  /**
   * This is the same instance as rootView, so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final ConstraintLayout layoutBottomSheet;

  @NonNull
  public final LinearLayoutCompat layoutPdfToImage;

  @NonNull
  public final LinearLayoutCompat layoutPdfToWord;

  @NonNull
  public final LinearLayout layoutPrint;

  @NonNull
  public final LinearLayout layoutSendEmail;

  @NonNull
  public final LinearLayoutCompat layoutSharePdf;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvImage;

  @NonNull
  public final AppCompatTextView tvPdf;

  @NonNull
  public final AppCompatTextView tvPrint;

  @NonNull
  public final AppCompatTextView tvShareAs;

  @NonNull
  public final AppCompatTextView tvWord;

  /**
   * Typed as LinearLayoutCompat even though it is named view. bind casts the child with id view to
   * that class.
   */
  @NonNull
  public final LinearLayoutCompat view;

  /**
   * Private, so only bind can create an instance, and only after every lookup has returned a view.
   */
  private LayoutBottomSheetShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icPremium, @NonNull AppCompatImageView icPrint,
      @NonNull AppCompatImageView imgEmail, @NonNull ConstraintLayout layout2,
      @NonNull ConstraintLayout layoutBottomSheet, @NonNull LinearLayoutCompat layoutPdfToImage,
      @NonNull LinearLayoutCompat layoutPdfToWord, @NonNull LinearLayout layoutPrint,
      @NonNull LinearLayout layoutSendEmail, @NonNull LinearLayoutCompat layoutSharePdf,
      @NonNull AppCompatTextView tvEmail, @NonNull AppCompatTextView tvImage,
      @NonNull AppCompatTextView tvPdf, @NonNull AppCompatTextView tvPrint,
      @NonNull AppCompatTextView tvShareAs, @NonNull AppCompatTextView tvWord,
      @NonNull LinearLayoutCompat view) {
    this.rootView = rootView;
    this.icPremium = icPremium;
    this.icPrint = icPrint;
    this.imgEmail = imgEmail;
    this.layout2 = layout2;
    this.layoutBottomSheet = layoutBottomSheet;
    this.layoutPdfToImage = layoutPdfToImage;
    this.layoutPdfToWord = layoutPdfToWord;
    this.layoutPrint = layoutPrint;
    this.layoutSendEmail = layoutSendEmail;
    this.layoutSharePdf = layoutSharePdf;
    this.tvEmail = tvEmail;
    this.tvImage = tvImage;
    this.tvPdf = tvPdf;
    this.tvPrint = tvPrint;
    this.tvShareAs = tvShareAs;
    this.tvWord = tvWord;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, leaving the root without container layout
   * parameters.
   */
  @NonNull
  public static LayoutBottomSheetShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the return value as the inflated root rather than the parent, so bind always
    // receives this layout's own root; attaching is done separately.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_share, parent, false);
    // This is valid only with a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetShareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.icPremium;
      // Each lookup searches the children of rootView. A view of the wrong class under the id
      // throws ClassCastException, not the missing-view exception.
      AppCompatImageView icPremium = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icPremium == null) {
        break missingId;
      }

      id = R.id.ic_print;
      AppCompatImageView icPrint = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icPrint == null) {
        break missingId;
      }

      id = R.id.imgEmail;
      AppCompatImageView imgEmail = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      // There is no lookup and no change to id here, because the root doubles as
      // layoutBottomSheet. A later failure therefore still reports the id of the lookup that
      // actually failed. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutBottomSheet = (ConstraintLayout) rootView;

      id = R.id.layoutPdfToImage;
      LinearLayoutCompat layoutPdfToImage = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutPdfToImage == null) {
        break missingId;
      }

      id = R.id.layoutPdfToWord;
      LinearLayoutCompat layoutPdfToWord = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutPdfToWord == null) {
        break missingId;
      }

      id = R.id.layout_print;
      LinearLayout layoutPrint = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPrint == null) {
        break missingId;
      }

      id = R.id.layoutSendEmail;
      LinearLayout layoutSendEmail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSendEmail == null) {
        break missingId;
      }

      id = R.id.layoutSharePdf;
      LinearLayoutCompat layoutSharePdf = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutSharePdf == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AppCompatTextView tvEmail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvImage;
      AppCompatTextView tvImage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvPdf;
      AppCompatTextView tvPdf = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPdf == null) {
        break missingId;
      }

      id = R.id.tvPrint;
      AppCompatTextView tvPrint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tvShareAs;
      AppCompatTextView tvShareAs = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareAs == null) {
        break missingId;
      }

      id = R.id.tvWord;
      AppCompatTextView tvWord = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.view;
      LinearLayoutCompat view = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new LayoutBottomSheetShareBinding((ConstraintLayout) rootView, icPremium, icPrint,
          imgEmail, layout2, layoutBottomSheet, layoutPdfToImage, layoutPdfToWord, layoutPrint,
          layoutSendEmail, layoutSharePdf, tvEmail, tvImage, tvPdf, tvPrint, tvShareAs, tvWord,
          view);
    }
    // id holds the last value assigned before the break, which is the missing view's id. For
    // example, a layout without tvWord yields a message ending in id/tvWord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
