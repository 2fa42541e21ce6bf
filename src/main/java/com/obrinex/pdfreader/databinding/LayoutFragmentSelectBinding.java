/*
 * Gives typed access to eleven views of layout_fragment_select, whose root is a ConstraintLayout:
 * five image views, two nested ConstraintLayouts, a RecyclerView, a StatusBarView from the app's
 * ui.view package and two text views. The inflate methods inflate the layout and pass the root to
 * bind, which can also take a root inflated elsewhere. bind looks the eleven views up in order and
 * returns an instance only when each one is found, otherwise it throws, so no public field of a
 * constructed instance is null.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.obrinex.pdfreader.R;
import com.obrinex.pdfreader.ui.view.StatusBarView;

import androidx.viewbinding.ViewBinding;

public final class LayoutFragmentSelectBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot with the return type narrowed to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView icBack;

  public final AppCompatImageView icDelete;

  public final AppCompatImageView icSelectAll;

  public final AppCompatImageView icShare;

  public final AppCompatImageView imgEmpty;

  public final ConstraintLayout layoutEmpty;

  public final ConstraintLayout layoutSearch;

  public final RecyclerView rcl;

  public final StatusBarView statusView;

  public final AppCompatTextView txtEmpty;

  public final AppCompatTextView txtName;

  private LayoutFragmentSelectBinding(ConstraintLayout rootView, AppCompatImageView icBack,
      AppCompatImageView icDelete, AppCompatImageView icSelectAll, AppCompatImageView icShare,
      AppCompatImageView imgEmpty, ConstraintLayout layoutEmpty, ConstraintLayout layoutSearch,
      RecyclerView rcl, StatusBarView statusView, AppCompatTextView txtEmpty,
      AppCompatTextView txtName) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.icDelete = icDelete;
    this.icSelectAll = icSelectAll;
    this.icShare = icShare;
    this.imgEmpty = imgEmpty;
    this.layoutEmpty = layoutEmpty;
    this.layoutSearch = layoutSearch;
    this.rcl = rcl;
    this.statusView = statusView;
    this.txtEmpty = txtEmpty;
    this.txtName = txtName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutFragmentSelectBinding inflate(LayoutInflater inflater) {
    // Null parent, no attach: the root is not added anywhere and receives no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  public static LayoutFragmentSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false, so the parent, if any, only supplies layout parameters; with
    // attachToParent true the root is added below, and a null parent there throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_fragment_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutFragmentSelectBinding bind(View rootView) {
    int id;
    // Lookups run in the listed order and stop at the first null result, leaving id at that view's
    // id for the message. Example: ic_back and ic_delete are found but ic_select_all is absent, so
    // the break happens with id equal to R.id.ic_select_all and the later eight views are never
    // looked up.
    missingId: {
      id = R.id.ic_back;
      AppCompatImageView icBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_delete;
      AppCompatImageView icDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icDelete == null) {
        break missingId;
      }

      id = R.id.ic_select_all;
      AppCompatImageView icSelectAll = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icSelectAll == null) {
        break missingId;
      }

      id = R.id.ic_share;
      AppCompatImageView icShare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      id = R.id.img_empty;
      AppCompatImageView imgEmpty = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      ConstraintLayout layoutEmpty = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_search;
      ConstraintLayout layoutSearch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.rcl;
      RecyclerView rcl = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcl == null) {
        break missingId;
      }

      // This id is camelCase (statusView) while the others in this method are snake_case.
      id = R.id.statusView;
      StatusBarView statusView = (StatusBarView) ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      AppCompatTextView txtEmpty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_name;
      AppCompatTextView txtName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout;
      // each view cast above does the same on a class mismatch.
      return new LayoutFragmentSelectBinding((ConstraintLayout) rootView, icBack, icDelete,
          icSelectAll, icShare, imgEmpty, layoutEmpty, layoutSearch, rcl, statusView, txtEmpty,
          txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
