/*
 * Declares the typed view handles for the large image-item layout and the static factories that
 * create them. Each non-deprecated bind or inflate overload forwards with a null component. Those
 * calls reach the ViewDataBinding base class with R.layout.layout_item_image_big and cast its
 * result to this type. The root view has no public handle here; a subclass holds it privately.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obrinex.pdfreader.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class LayoutItemImageBigBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers can change visibility or background but get no image-specific
   * methods.
   */
  @NonNull
  public final View imgBgSelect;

  @NonNull
  public final RoundedImageView imgDetailPhoto;

  @NonNull
  public final TextView tvCount;

  /**
   * The three views are assigned once, and the root is handled by the base class through _root.
   */
  public LayoutItemImageBigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View imgBgSelect, RoundedImageView imgDetailPhoto, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBgSelect = imgBgSelect;
    this.imgDetailPhoto = imgDetailPhoto;
    this.tvCount = tvCount;
  }

  public static LayoutItemImageBigBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  public static LayoutItemImageBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null component; parent handling is left to the deprecated overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutItemImageBigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout's binding derives from this class; if not, it throws
    // ClassCastException.
    return (LayoutItemImageBigBinding)bind(component, view, R.layout.layout_item_image_big);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutItemImageBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutItemImageBigBinding)inflateInternal(inflater, R.layout.layout_item_image_big, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemImageBigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and has no parent layout parameters.
    return inflate(inflater, null);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutItemImageBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result is never attached to any parent.
    return (LayoutItemImageBigBinding)inflateInternal(inflater, R.layout.layout_item_image_big, null, false, component);
  }
}
