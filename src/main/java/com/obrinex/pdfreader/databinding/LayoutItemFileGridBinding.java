/*
 * Gives typed access to the views of the grid file-item layout without data binding. inflate
 * builds the tree from R.layout.layout_item_file_grid and passes its root to bind. bind finds the
 * card, two icons, name and date views by id before calling the private constructor. A missing
 * view stops binding with an exception that names its id.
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

public final class LayoutItemFileGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView icFile;

  @NonNull
  public final AppCompatImageView icMore;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final AppCompatTextView nameFile;

  @NonNull
  public final AppCompatTextView txtDate;

  /**
   * Private, so every instance comes from bind with all views already found.
   */
  private LayoutItemFileGridBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView icFile, @NonNull AppCompatImageView icMore,
      @NonNull ConstraintLayout layoutItem, @NonNull AppCompatTextView nameFile,
      @NonNull AppCompatTextView txtDate) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icFile = icFile;
    this.icMore = icMore;
    this.layoutItem = layoutItem;
    this.nameFile = nameFile;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFileGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFileGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled separately below, so the inflater always returns the item root,
    // while parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_item_file_grid, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFileGridBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that failed.
    int id;
    // The labelled block lets any failed lookup jump to one shared error path. The first missing
    // view in lookup order is the one reported.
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

      // The root doubles as layoutItem and needs no lookup, but the cast fails if the root is not
      // a ConstraintLayout.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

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

      return new LayoutItemFileGridBinding((ConstraintLayout) rootView, cardView, icFile, icMore,
          layoutItem, nameFile, txtDate);
    }
    // The resource name has the form "package:type/entry", for example
    // "com.obrinex.pdfreader:id/name_file".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
