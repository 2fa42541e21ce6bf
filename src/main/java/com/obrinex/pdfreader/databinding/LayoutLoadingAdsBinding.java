/*
 * View binding for layout_loading_ads, whose root RelativeLayout is also exposed as the
 * layoutLoading field. inflate always inflates with attachToParent false, adds the root to the
 * parent itself when asked, and then passes the root to bind. bind wraps the given view without
 * any child lookups.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutLoadingAdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutLoading;

  private LayoutLoadingAdsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutLoading) {
    this.rootView = rootView;
    this.layoutLoading = layoutLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the parent supply layout params while leaving attachment
    // to the code below. With attachToParent true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_loading_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingAdsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layoutLoading and rootView end up as the same object, and a root that is not a
    // RelativeLayout fails this cast with ClassCastException.
    RelativeLayout layoutLoading = (RelativeLayout) rootView;

    return new LayoutLoadingAdsBinding((RelativeLayout) rootView, layoutLoading);
  }
}
