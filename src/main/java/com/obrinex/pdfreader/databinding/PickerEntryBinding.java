/*
 * View binding for picker_entry, holding the root RelativeLayout, an ImageView named icon and a
 * TextView named name. inflate inflates the layout unattached, adds it to the parent when
 * attachToParent is true, and hands the root to bind. bind finds both children by id. It either
 * constructs the binding or throws a NullPointerException that names the first missing id.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;

public final class PickerEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * Only bind calls this constructor, after icon and name are both found, so neither field is
   * null.
   */
  private PickerEntryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment happens only through addView below. A null
    // parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.picker_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerEntryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // icon is checked before name. A null from findChildViewById breaks to the throw, and id keeps the id that
    // failed.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException, not the missing-view error.
      return new PickerEntryBinding((RelativeLayout) rootView, icon, name);
    }
    // Example: if the icon is missing, the block breaks with id equal to R.id.icon, and name is
    // never looked up, so the message reports only the icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
