/*
 * Binds the layout_list_app_lite layout to a typed holder that exposes its LinearLayoutCompat root
 * and one image view, appCompatImageView3. Both inflate overloads end in bind, which looks up that
 * single child and throws if it is absent; otherwise the private constructor stores both views.
 */
package com.obrinex.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;

import com.obrinex.ads.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutListAppLiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  private LayoutListAppLiteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView appCompatImageView3) {
    this.rootView = rootView;
    this.appCompatImageView3 = appCompatImageView3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListAppLiteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListAppLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it on request, so the returned root is the
    // LinearLayoutCompat itself, and a true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_list_app_lite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListAppLiteBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so binding a view of another type throws
      // ClassCastException even when the child exists.
      return new LayoutListAppLiteBinding((LinearLayoutCompat) rootView, appCompatImageView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
