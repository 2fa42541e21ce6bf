/*
 * Binds the page-preview layout: a back image, a `RecyclerView` and a `StatusBarView`, plus the
 * root itself exposed a second time as `background`. `bind` checks the three children by id, in
 * that order, and builds the binding only when all are found. Otherwise it throws, naming the
 * first missing id.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.obrinex.pdfreader.R;
import com.obrinex.pdfreader.ui.view.StatusBarView;

import androidx.viewbinding.ViewBinding;

public final class FragmentPreviewPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as `rootView`: `bind` assigns the cast root to both, so `background` and
   * `getRoot()` are interchangeable.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RecyclerView recyclerPage;

  @NonNull
  public final StatusBarView statusView;

  private FragmentPreviewPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull AppCompatImageView imgBack,
      @NonNull RecyclerView recyclerPage, @NonNull StatusBarView statusView) {
    this.rootView = rootView;
    this.background = background;
    this.imgBack = imgBack;
    this.recyclerPage = recyclerPage;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the value returned here is this layout's root even when a
    // parent is passed.
    View root = inflater.inflate(R.layout.fragment_preview_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is not looked up by id, because it is the background view itself. This step
      // cannot miss; it only fails with `ClassCastException` if the root is not a
      // `ConstraintLayout`.
      ConstraintLayout background = (ConstraintLayout) rootView;

      id = R.id.imgBack;
      AppCompatImageView imgBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.recyclerPage;
      RecyclerView recyclerPage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerPage == null) {
        break missingId;
      }

      id = R.id.statusView;
      // Only presence and class are checked here; the binding does no setup on the status view.
      StatusBarView statusView = (StatusBarView) ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new FragmentPreviewPageBinding((ConstraintLayout) rootView, background, imgBack,
          recyclerPage, statusView);
    }
    // Reached only through a break, with `id` holding the first id among `imgBack`, `recyclerPage`
    // and `statusView` that had no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
