/*
 * Same structure as ItemListAppLiteBinding but inflates item_list_app_lite_dark, so both layouts
 * must carry the tvHeadline and cardView2 ids for their bind to succeed. bind finds those two
 * children under a LinearLayoutCompat root, and the first missing one is named in a
 * NullPointerException.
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

public final class ItemListAppLiteDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EcoAppHeadlineView appTitleView;

  @NonNull
  public final CardView cardView2;

  private ItemListAppLiteDarkBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ItemListAppLiteDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAppLiteDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this layout id differs from ItemListAppLiteBinding. The parent's layout params apply,
    // but the view is added below rather than by the inflater.
    View root = inflater.inflate(R.layout.item_list_app_lite_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAppLiteDarkBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: a failed lookup breaks out with id set, and only full success returns from
    // inside it.
    missingId: {
      // EcoAppHeadlineView gives itself the id tvHeadline when it is created.
      id = R.id.tvHeadline;
      EcoAppHeadlineView appTitleView = ViewBindings.findChildViewById(rootView, id);
      if (appTitleView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      // The root is cast last, after both children are found.
      return new ItemListAppLiteDarkBinding((LinearLayoutCompat) rootView, appTitleView, cardView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the first id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
