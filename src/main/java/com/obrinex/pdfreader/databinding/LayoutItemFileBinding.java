/*
 * Gives typed access to the views of the file-list item layout without data binding. inflate
 * builds the view tree from R.layout.layout_item_file. bind looks up each required child by id and
 * hands them all to the private constructor. The binding only holds references and fills in no
 * content. If a child is missing, bind throws rather than return a partly filled binding.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutItemFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView icFile;

  @NonNull
  public final AppCompatImageView icMore;

  @NonNull
  public final ConstraintLayout layoutDes;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final AppCompatTextView nameFile;

  @NonNull
  public final AppCompatTextView txtDate;

  @NonNull
  public final AppCompatTextView txtSize;

  @NonNull
  public final View view;

  /**
   * Private so that instances come only from bind, after it has found every view.
   */
  private LayoutItemFileBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView icFile, @NonNull AppCompatImageView icMore,
      @NonNull ConstraintLayout layoutDes, @NonNull ConstraintLayout layoutItem,
      @NonNull ConstraintLayout linearLayout, @NonNull AppCompatTextView nameFile,
      @NonNull AppCompatTextView txtDate, @NonNull AppCompatTextView txtSize, @NonNull View view) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icFile = icFile;
    this.icMore = icMore;
    this.layoutDes = layoutDes;
    this.layoutItem = layoutItem;
    this.linearLayout = linearLayout;
    this.nameFile = nameFile;
    this.txtDate = txtDate;
    this.txtSize = txtSize;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout parameters suited to it. Attaching
    // stays false and is done by hand below, so bind gets the item's own root and not the parent.
    View root = inflater.inflate(R.layout.layout_item_file, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFileBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so after a break this variable holds the id of the
    // view that was not found.
    int id;
    // Lookups run in a fixed order and the first absent view ends the block. If several are
    // missing, only the first one (for example cardView) is reported.
    missingId: {
      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ic_file;
      AppCompatImageView icFile = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icFile == null) {
        break missingId;
      }

      id = R.id.ic_more;
      AppCompatImageView icMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icMore == null) {
        break missingId;
      }

      id = R.id.layout_des;
      ConstraintLayout layoutDes = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDes == null) {
        break missingId;
      }

      // The root itself serves as layoutItem, so it needs no lookup and cannot be missing. The
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.name_file;
      AppCompatTextView nameFile = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameFile == null) {
        break missingId;
      }

      id = R.id.txt_date;
      AppCompatTextView txtDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_size;
      AppCompatTextView txtSize = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.view;
      // Kept as a plain View, so any widget type with this id passes.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new LayoutItemFileBinding((ConstraintLayout) rootView, cardView, icFile, icMore,
          layoutDes, layoutItem, linearLayout, nameFile, txtDate, txtSize, view);
    }
    // getResourceName gives "package:type/entry", for example "com.obrinex.pdfreader:id/txt_size", so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. Callers get a NullPointerException, never a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
