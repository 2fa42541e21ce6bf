/*
 * Gives typed access to the views of the preview-page item layout without data binding. inflate
 * builds the tree from R.layout.layout_item_preview_page and hands the root to bind. bind looks up
 * the card, the page image and the page-number text by id. If any of them is absent, bind throws
 * instead of returning a binding.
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

public final class LayoutItemPreviewPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView imgLayout;

  @NonNull
  public final AppCompatImageView imgPage;

  @NonNull
  public final AppCompatTextView tvNumberPage;

  /**
   * Private, so bind is the only way to get an instance, and all three views are then present.
   */
  private LayoutItemPreviewPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView imgLayout, @NonNull AppCompatImageView imgPage,
      @NonNull AppCompatTextView tvNumberPage) {
    this.rootView = rootView;
    this.imgLayout = imgLayout;
    this.imgPage = imgPage;
    this.tvNumberPage = tvNumberPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPreviewPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPreviewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root suitable layout parameters. Attaching is always done by hand
    // below, so the inflater returns the item root and not the parent.
    View root = inflater.inflate(R.layout.layout_item_preview_page, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPreviewPageBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Lookups run in the order imgLayout, imgPage, tvNumberPage. The first missing view ends the
    // block, and later views are not checked.
    missingId: {
      id = R.id.imgLayout;
      CardView imgLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.imgPage;
      AppCompatImageView imgPage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPage == null) {
        break missingId;
      }

      id = R.id.tvNumberPage;
      AppCompatTextView tvNumberPage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so another root type throws
      // ClassCastException here.
      return new LayoutItemPreviewPageBinding((ConstraintLayout) rootView, imgLayout, imgPage,
          tvNumberPage);
    }
    // Builds the message from the resource name, for example "com.obrinex.pdfreader:id/imgPage".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. The error carries the missing view's name, and no binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
