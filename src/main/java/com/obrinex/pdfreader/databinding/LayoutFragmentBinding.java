/*
 * Gives typed access to nine views of layout_fragment, whose root is a ConstraintLayout: three
 * image views, a RelativeLayout, two nested ConstraintLayouts, a RecyclerView, a
 * SwipeRefreshLayout and a text view. The inflate methods inflate the layout and pass the root to
 * bind, which can also be called on a root inflated elsewhere. bind looks the nine views up one by
 * one and returns an instance only when every one is found, otherwise it throws, so the public
 * fields of a constructed instance are never null.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView imgBrowse;

  public final AppCompatImageView imgEmpty;

  public final AppCompatImageView imgRight;

  public final RelativeLayout layoutBrowse;

  public final ConstraintLayout layoutEmptyAll;

  public final ConstraintLayout layoutScan;

  public final RecyclerView rclFile;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final AppCompatTextView txtEmpty;

  private LayoutFragmentBinding(ConstraintLayout rootView, AppCompatImageView imgBrowse,
      AppCompatImageView imgEmpty, AppCompatImageView imgRight, RelativeLayout layoutBrowse,
      ConstraintLayout layoutEmptyAll, ConstraintLayout layoutScan, RecyclerView rclFile,
      SwipeRefreshLayout swipeRefreshLayout, AppCompatTextView txtEmpty) {
    this.rootView = rootView;
    this.imgBrowse = imgBrowse;
    this.imgEmpty = imgEmpty;
    this.imgRight = imgRight;
    this.layoutBrowse = layoutBrowse;
    this.layoutEmptyAll = layoutEmptyAll;
    this.layoutScan = layoutScan;
    this.rclFile = rclFile;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtEmpty = txtEmpty;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutFragmentBinding inflate(LayoutInflater inflater) {
    // Null parent and no attach: the root receives no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  public static LayoutFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false; when attachToParent is true the root is added by hand, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutFragmentBinding bind(View rootView) {
    int id;
    // Ids here are snake_case (img_browse) while fields are camelCase (imgBrowse). The lookups run
    // in the listed order and the first null result breaks out with id set to that view's id: with
    // the three image views found but layout_browse absent, the message ends in id/layout_browse.
    missingId: {
      id = R.id.img_browse;
      AppCompatImageView imgBrowse = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBrowse == null) {
        break missingId;
      }

      id = R.id.img_empty;
      AppCompatImageView imgEmpty = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.img_right;
      AppCompatImageView imgRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.layout_browse;
      RelativeLayout layoutBrowse = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBrowse == null) {
        break missingId;
      }

      id = R.id.layout_empty_all;
      ConstraintLayout layoutEmptyAll = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyAll == null) {
        break missingId;
      }

      id = R.id.layout_scan;
      ConstraintLayout layoutScan = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutScan == null) {
        break missingId;
      }

      id = R.id.rcl_file;
      RecyclerView rclFile = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rclFile == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      AppCompatTextView txtEmpty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout,
      // and each view cast above does likewise on a class mismatch.
      return new LayoutFragmentBinding((ConstraintLayout) rootView, imgBrowse, imgEmpty, imgRight,
          layoutBrowse, layoutEmptyAll, layoutScan, rclFile, swipeRefreshLayout, txtEmpty);
    }
    // Reached only through a break; getResourceName turns the id into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
