/*
 * Holds typed references to four ImageView and four LinearLayout children of the layout_bottom_tab
 * layout, plus its ConstraintLayout root. The inflate overloads build the tree and pass its root
 * to bind. bind looks up the eight children by id in a fixed order and fails with a
 * NullPointerException naming the first one that is absent. tabLayout is not looked up: it is the
 * root itself, identical to what getRoot returns.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutBottomTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAllFile;

  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final ImageView imgRecent;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final LinearLayout layoutAllFile;

  @NonNull
  public final LinearLayout layoutFavorite;

  @NonNull
  public final LinearLayout layoutRecent;

  @NonNull
  public final LinearLayout layoutSetting;

  /**
   * The same object as rootView; bind fills both from one cast of the inflated root.
   */
  @NonNull
  public final ConstraintLayout tabLayout;

  /**
   * Private, so only bind builds instances, once every lookup has succeeded.
   */
  private LayoutBottomTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAllFile,
      @NonNull ImageView imgFavorite, @NonNull ImageView imgRecent, @NonNull ImageView imgSetting,
      @NonNull LinearLayout layoutAllFile, @NonNull LinearLayout layoutFavorite,
      @NonNull LinearLayout layoutRecent, @NonNull LinearLayout layoutSetting,
      @NonNull ConstraintLayout tabLayout) {
    this.rootView = rootView;
    this.imgAllFile = imgAllFile;
    this.imgFavorite = imgFavorite;
    this.imgRecent = imgRecent;
    this.imgSetting = imgSetting;
    this.layoutAllFile = layoutAllFile;
    this.layoutFavorite = layoutFavorite;
    this.layoutRecent = layoutRecent;
    this.layoutSetting = layoutSetting;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root carries no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the return value as the inflated root, not the parent; attaching happens
    // below.
    View root = inflater.inflate(R.layout.layout_bottom_tab, parent, false);
    // A true value requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTabBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.imgAllFile;
      // Lookups search the children of rootView. A view of another class under the id throws
      // ClassCastException rather than taking the missing-view path.
      ImageView imgAllFile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAllFile == null) {
        break missingId;
      }

      id = R.id.imgFavorite;
      ImageView imgFavorite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.imgRecent;
      ImageView imgRecent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRecent == null) {
        break missingId;
      }

      id = R.id.imgSetting;
      ImageView imgSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.layout_allFile;
      LinearLayout layoutAllFile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAllFile == null) {
        break missingId;
      }

      id = R.id.layout_favorite;
      LinearLayout layoutFavorite = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFavorite == null) {
        break missingId;
      }

      id = R.id.layout_recent;
      LinearLayout layoutRecent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRecent == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      LinearLayout layoutSetting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      // No id check is needed here, because every lookup has already passed by this point. The
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout tabLayout = (ConstraintLayout) rootView;

      return new LayoutBottomTabBinding((ConstraintLayout) rootView, imgAllFile, imgFavorite,
          imgRecent, imgSetting, layoutAllFile, layoutFavorite, layoutRecent, layoutSetting,
          tabLayout);
    }
    // Reached only by a break, so id is the missing view's id. For example, a layout lacking
    // layout_setting yields a message ending in id/layout_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
