/*
 * Declares the typed view handles for the colour-item layout, plus the static entry points that
 * create them. bind attaches to an existing view and inflate builds one from
 * R.layout.layout_item_color. Both end in the ViewDataBinding base class, and its result is cast
 * to this type. Each non-deprecated overload forwards with a null component, so every call path
 * ends in one of the two deprecated methods.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obrinex.pdfreader.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class LayoutItemColorBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imgChoose;

  @NonNull
  public final RoundedImageView imgColor;

  @NonNull
  public final ConstraintLayout layoutItem;

  /**
   * Subclasses pass in the views they mapped, and the fields are final, so a binding stays tied to
   * the views it was built with.
   */
  public LayoutItemColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imgChoose, RoundedImageView imgColor, ConstraintLayout layoutItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgChoose = imgChoose;
    this.imgColor = imgColor;
    this.layoutItem = layoutItem;
  }

  public static LayoutItemColorBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  public static LayoutItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutItemColorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding produced for layout_item_color being a subclass of this type;
    // otherwise it throws ClassCastException.
    return (LayoutItemColorBinding)bind(component, view, R.layout.layout_item_color);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so they behave as in
    // LayoutInflater.inflate.
    return (LayoutItemColorBinding)inflateInternal(inflater, R.layout.layout_item_color, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated detached and gets no layout parameters from a parent.
    return inflate(inflater, null);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutItemColorBinding)inflateInternal(inflater, R.layout.layout_item_color, null, false, component);
  }
}
