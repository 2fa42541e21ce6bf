/*
 * Declares the typed view handles for the folder-item layout: a thumbnail, the item container and
 * two text views. It also declares the static bind and inflate entry points. Each non-deprecated
 * overload forwards with a null component to a deprecated one. The deprecated one calls into the
 * ViewDataBinding base class for R.layout.layout_item_folder and casts the result to this type.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obrinex.pdfreader.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class LayoutItemFolderBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imgFolderThumb;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtFolderName;

  /**
   * Called by the generated subclass with views already taken from the mapped bindings array. The
   * fields are final and are set once here.
   */
  public LayoutItemFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imgFolderThumb, ConstraintLayout itemLayout, TextView txtCount,
      TextView txtFolderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFolderThumb = imgFolderThumb;
    this.itemLayout = itemLayout;
    this.txtCount = txtCount;
    this.txtFolderName = txtFolderName;
  }

  public static LayoutItemFolderBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  public static LayoutItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The null component makes the base class use its default binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutItemFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only if the binding made for layout_item_folder extends this class; otherwise
    // it throws ClassCastException.
    return (LayoutItemFolderBinding)bind(component, view, R.layout.layout_item_folder);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutItemFolderBinding)inflateInternal(inflater, R.layout.layout_item_folder, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent layout parameters.
    return inflate(inflater, null);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the other inflate, with the root fixed to null and attaching fixed to false.
    return (LayoutItemFolderBinding)inflateInternal(inflater, R.layout.layout_item_folder, null, false, component);
  }
}
