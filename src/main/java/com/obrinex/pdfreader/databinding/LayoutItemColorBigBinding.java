/*
 * Declares the typed fields for layout_item_color_big through the data binding library rather than
 * plain view binding: the class is abstract, and each inflate and bind method delegates to
 * ViewDataBinding with this layout's id and casts the result back to this type.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obrinex.pdfreader.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class LayoutItemColorBigBinding extends ViewDataBinding {
  public final RoundedImageView imgChoose;

  public final RoundedImageView imgColor;

  public final ConstraintLayout layoutItem;

  /**
   * The three views are passed in by the concrete subclass; the first three arguments go straight
   * to ViewDataBinding.
   */
  public LayoutItemColorBigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imgChoose, RoundedImageView imgColor, ConstraintLayout layoutItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgChoose = imgChoose;
    this.imgColor = imgColor;
    this.layoutItem = layoutItem;
  }

  public static LayoutItemColorBigBinding inflate(LayoutInflater inflater) {
    // The null argument selects the deprecated inflate(LayoutInflater, Object) overload, so this
    // inflates with no parent, no attach and a null component.
    return inflate(inflater, null);
  }

  public static LayoutItemColorBigBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LayoutItemColorBigBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (LayoutItemColorBigBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_color_big, root, attachToRoot, component);
  }

  @Deprecated
  public static LayoutItemColorBigBinding inflate(LayoutInflater inflater,
      Object component) {
    return (LayoutItemColorBigBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_color_big, null, false, component);
  }

  public static LayoutItemColorBigBinding bind(View view) {
    // Passes a null component to the two-argument bind.
    return bind(view, null);
  }

  @Deprecated
  public static LayoutItemColorBigBinding bind(View view, Object component) {
    return (LayoutItemColorBigBinding) ViewDataBinding.bind(component, view, R.layout.layout_item_color_big);
  }
}
