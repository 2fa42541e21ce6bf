/*
 * View binding for outline_entry, holding the root RelativeLayout and two TextViews, page and
 * title. inflate inflates the layout without attaching it, adds it to the parent itself when
 * attachToParent is true, and then calls bind. bind resolves both children by id. It either
 * constructs the binding or throws a NullPointerException carrying the resource name of the
 * missing id.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;

public final class OutlineEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView page;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this constructor, after both lookups succeed, so neither field is null.
   */
  private OutlineEntryBinding(@NonNull RelativeLayout rootView, @NonNull TextView page,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.page = page;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutlineEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutlineEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.outline_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutlineEntryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // page is checked before title. A null from findChildViewById breaks to the throw, with id naming the view
    // that was not found.
    missingId: {
      id = R.id.page;
      TextView page = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is not looked up, and the cast fails with ClassCastException if the layout's root
      // is not a RelativeLayout.
      return new OutlineEntryBinding((RelativeLayout) rootView, page, title);
    }
    // Example: if page is found but title is not, id still holds R.id.title, so the message names
    // title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
