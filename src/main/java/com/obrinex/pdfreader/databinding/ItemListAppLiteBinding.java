/*
 * Wraps an item_list_app_lite view. inflate creates it unattached and optionally adds it to the
 * parent, and bind requires a headline view and a CardView below the LinearLayoutCompat root. The
 * first id that is not found is named in a NullPointerException.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import com.obrinex.ads.listapplite.EcoAppHeadlineView;
import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;

public final class ItemListAppLiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EcoAppHeadlineView appTitleView;

  @NonNull
  public final CardView cardView2;

  private ItemListAppLiteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EcoAppHeadlineView appTitleView, @NonNull CardView cardView2) {
    this.rootView = rootView;
    this.appTitleView = appTitleView;
    this.cardView2 = cardView2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAppLiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAppLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given, and the view is added below instead,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_app_lite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAppLiteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // EcoAppHeadlineView gives itself the id tvHeadline when it is created.
      id = R.id.tvHeadline;
      EcoAppHeadlineView appTitleView = ViewBindings.findChildViewById(rootView, id);
      if (appTitleView == null) {
        break missingId;
      }

      // Reached only if the headline lookup succeeded. id now holds cardView2, so a failure here
      // reports that id.
      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type throws ClassCastException only after both
      // children are found.
      return new ItemListAppLiteBinding((LinearLayoutCompat) rootView, appTitleView, cardView2);
    }
    // id still holds the id of whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
