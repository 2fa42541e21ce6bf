package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b1.b_2;

import com.obrinex.pdfreader.R;

import n4.a_2;

/**
 * Binds picker_entry. Both icon and name are required.
 */
public final class PickerEntryBinding implements a_2 {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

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
    // parent provides layout params only. It is attached below when attachToParent is true, and
    // must then be non-null.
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
    // icon is checked before name. A null from b_2.a breaks to the throw, and id keeps the id that
    // failed.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) b_2.a(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) b_2.a(id, rootView);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if picker_entry does not have a RelativeLayout root.
      return new PickerEntryBinding((RelativeLayout) rootView, icon, name);
    }
    // The full resource name lets the error identify which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
