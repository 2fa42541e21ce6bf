/*
 * Declares a data-binding holder for the layout_item_selected_image layout, exposing its close
 * ImageView and its RoundedImageView as final fields. The static factories follow two paths. The
 * inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.layout_item_selected_image, and the bind overloads reach the inherited bind with that
 * same layout id. The overloads without a component argument add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms that take one.
 * LayoutItemSelectedImageBindingImpl extends this class and fills both fields through the public
 * constructor.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrinex.pdfreader.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class LayoutItemSelectedImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RoundedImageView imgSelectedImage;

  /**
   * Subclasses pass the views they located. _localFieldCount is the number of observed fields, and
   * LayoutItemSelectedImageBindingImpl passes 0.
   */
  public LayoutItemSelectedImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, RoundedImageView imgSelectedImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.imgSelectedImage = imgSelectedImage;
  }

  @NonNull
  public static LayoutItemSelectedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemSelectedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemSelectedImageBinding>inflateInternal(inflater, R.layout.layout_item_selected_image, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemSelectedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemSelectedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the view is returned unattached, so
    // LayoutInflater does not apply parent layout params to it.
    return ViewDataBinding.<LayoutItemSelectedImageBinding>inflateInternal(inflater, R.layout.layout_item_selected_image, null, false, component);
  }

  public static LayoutItemSelectedImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemSelectedImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned for this layout id to this class's type.
    return (LayoutItemSelectedImageBinding)bind(component, view, R.layout.layout_item_selected_image);
  }
}
