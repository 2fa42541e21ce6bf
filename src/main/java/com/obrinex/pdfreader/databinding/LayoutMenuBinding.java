/*
 * View binding for layout_menu, holding its root ConstraintLayout and twelve child views: an icon,
 * a label and a container for each of add text, comment, OCR and scan PDF. inflate inflates the
 * layout unattached, adds it to the parent when asked, and hands the root to bind. bind looks up
 * each child by id. It either builds the binding from all of them or throws a NullPointerException
 * naming the first id it could not find. The root is also stored as layoutMenu, so getRoot() and
 * layoutMenu return the same view.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgAddText;

  @NonNull
  public final AppCompatImageView imgComment;

  @NonNull
  public final AppCompatImageView imgOcr;

  @NonNull
  public final AppCompatImageView imgScanPdf;

  @NonNull
  public final LinearLayout layoutAddText;

  @NonNull
  public final LinearLayout layoutComment;

  /**
   * This is the same object as rootView, because bind assigns the root here instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout layoutMenu;

  @NonNull
  public final LinearLayout layoutOcr;

  /**
   * The add text, comment and OCR containers are LinearLayouts, but the scan PDF container is a
   * ConstraintLayout, and bind casts it to that type.
   */
  @NonNull
  public final ConstraintLayout layoutScanPdf;

  @NonNull
  public final TextView tvAddText;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvOcr;

  @NonNull
  public final TextView tvScanPdf;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so none of the fields is
   * null.
   */
  private LayoutMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgAddText, @NonNull AppCompatImageView imgComment,
      @NonNull AppCompatImageView imgOcr, @NonNull AppCompatImageView imgScanPdf,
      @NonNull LinearLayout layoutAddText, @NonNull LinearLayout layoutComment,
      @NonNull ConstraintLayout layoutMenu, @NonNull LinearLayout layoutOcr,
      @NonNull ConstraintLayout layoutScanPdf, @NonNull TextView tvAddText,
      @NonNull TextView tvComment, @NonNull TextView tvOcr, @NonNull TextView tvScanPdf) {
    this.rootView = rootView;
    this.imgAddText = imgAddText;
    this.imgComment = imgComment;
    this.imgOcr = imgOcr;
    this.imgScanPdf = imgScanPdf;
    this.layoutAddText = layoutAddText;
    this.layoutComment = layoutComment;
    this.layoutMenu = layoutMenu;
    this.layoutOcr = layoutOcr;
    this.layoutScanPdf = layoutScanPdf;
    this.tvAddText = tvAddText;
    this.tvComment = tvComment;
    this.tvOcr = tvOcr;
    this.tvScanPdf = tvScanPdf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the XML are not applied until it is added to
   * some parent.
   */
  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand means the returned binding always wraps the
    // inflated root, not the parent. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each break skips the return and falls through to the throw below. Lookups run in field
    // order. A null from findChildViewById counts as missing, and id keeps the id last tried.
    missingId: {
      id = R.id.img_add_text;
      // A view found under this id but of another type fails the cast with ClassCastException
      // before the null check is reached.
      AppCompatImageView imgAddText = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAddText == null) {
        break missingId;
      }

      id = R.id.img_comment;
      AppCompatImageView imgComment = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_ocr;
      AppCompatImageView imgOcr = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgOcr == null) {
        break missingId;
      }

      id = R.id.img_scan_pdf;
      AppCompatImageView imgScanPdf = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgScanPdf == null) {
        break missingId;
      }

      id = R.id.layout_add_text;
      LinearLayout layoutAddText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAddText == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      LinearLayout layoutComment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      // The root is taken as layoutMenu with no lookup and no null check, so this step can never
      // send control to the throw.
      ConstraintLayout layoutMenu = (ConstraintLayout) rootView;

      id = R.id.layout_ocr;
      LinearLayout layoutOcr = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOcr == null) {
        break missingId;
      }

      id = R.id.layout_scan_pdf;
      ConstraintLayout layoutScanPdf = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutScanPdf == null) {
        break missingId;
      }

      id = R.id.tv_add_text;
      TextView tvAddText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddText == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_ocr;
      TextView tvOcr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOcr == null) {
        break missingId;
      }

      id = R.id.tv_scan_pdf;
      TextView tvScanPdf = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScanPdf == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new LayoutMenuBinding((ConstraintLayout) rootView, imgAddText, imgComment, imgOcr,
          imgScanPdf, layoutAddText, layoutComment, layoutMenu, layoutOcr, layoutScanPdf, tvAddText,
          tvComment, tvOcr, tvScanPdf);
    }
    // This gives the full resource name, for example "com.obrinex.pdfreader:id/tv_ocr", so the message
    // names the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_comment is missing, the lookups up to tv_add_text succeed and id holds
    // R.id.tv_comment at the break, so the message ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
