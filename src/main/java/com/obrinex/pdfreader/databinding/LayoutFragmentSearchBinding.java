/*
 * Gives typed access to nine views of layout_fragment_search, whose root is a ConstraintLayout and
 * which includes an edit text, a RecyclerView and a StatusBarView from the app's own ui.view
 * package. The inflate methods inflate the layout and hand the root to bind, which is also usable
 * on a root inflated elsewhere. bind returns an instance only when all nine views are found, so a
 * constructed instance never holds a null field.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.obrinex.pdfreader.R;
import com.obrinex.pdfreader.ui.view.StatusBarView;

import androidx.viewbinding.ViewBinding;

public final class LayoutFragmentSearchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView icBack;

  public final AppCompatImageView icClear;

  public final AppCompatImageView imgEmpty;

  public final ConstraintLayout layoutEmpty;

  public final ConstraintLayout layoutSearch;

  public final RecyclerView rcl;

  public final AppCompatEditText search;

  /**
   * StatusBarView is a class of this app, so renaming or moving it breaks both the import and the
   * cast in bind.
   */
  public final StatusBarView statusView;

  public final AppCompatTextView txtEmpty;

  private LayoutFragmentSearchBinding(ConstraintLayout rootView, AppCompatImageView icBack,
      AppCompatImageView icClear, AppCompatImageView imgEmpty, ConstraintLayout layoutEmpty,
      ConstraintLayout layoutSearch, RecyclerView rcl, AppCompatEditText search,
      StatusBarView statusView, AppCompatTextView txtEmpty) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.icClear = icClear;
    this.imgEmpty = imgEmpty;
    this.layoutEmpty = layoutEmpty;
    this.layoutSearch = layoutSearch;
    this.rcl = rcl;
    this.search = search;
    this.statusView = statusView;
    this.txtEmpty = txtEmpty;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutFragmentSearchBinding inflate(LayoutInflater inflater) {
    // Calls the three-argument inflate with a null parent and no attach, so the root gets no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  public static LayoutFragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here; attaching happens below only when asked, and a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutFragmentSearchBinding bind(View rootView) {
    int id;
    // The first missing view breaks out with id set to its id; if ic_back, ic_clear and img_empty
    // are found but layout_empty is not, the exception message ends in id/layout_empty. Views
    // after the first missing one are not looked up.
    missingId: {
      id = R.id.ic_back;
      AppCompatImageView icBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_clear;
      AppCompatImageView icClear = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icClear == null) {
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

      id = R.id.search;
      AppCompatEditText search = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Unlike its neighbours this id is camelCase (statusView), matching the field name.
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

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutFragmentSearchBinding((ConstraintLayout) rootView, icBack, icClear, imgEmpty,
          layoutEmpty, layoutSearch, rcl, search, statusView, txtEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
