/*
 * Declares the binding type for the dialog_request_permission layout under the data binding
 * library. A subclass passes eight views through the constructor into public final fields: six
 * AppCompatTextViews, one AppCompatImageView and one ConstraintLayout. Every static factory hands
 * the layout id to ViewDataBinding.inflateInternal or bind, which creates the concrete instance
 * and casts it back to this type.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obrinex.pdfreader.R;

public abstract class DialogRequestPermissionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnAllow;

  @NonNull
  public final AppCompatTextView icClose;

  @NonNull
  public final AppCompatImageView imgEnable;

  @NonNull
  public final ConstraintLayout layoutPermission;

  @NonNull
  public final AppCompatTextView txtAllowPermission;

  @NonNull
  public final AppCompatTextView txtContent;

  @NonNull
  public final AppCompatTextView txtContent2;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and goes straight to
   * ViewDataBinding. The view arguments arrive already resolved, so no null checks are made here.
   */
  public DialogRequestPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnAllow, AppCompatTextView icClose,
      AppCompatImageView imgEnable, ConstraintLayout layoutPermission,
      AppCompatTextView txtAllowPermission, AppCompatTextView txtContent,
      AppCompatTextView txtContent2, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllow = btnAllow;
    this.icClose = icClose;
    this.imgEnable = imgEnable;
    this.layoutPermission = layoutPermission;
    this.txtAllowPermission = txtAllowPermission;
    this.txtContent = txtContent;
    this.txtContent2 = txtContent2;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component, so no custom binding component is supplied.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: with true the view is added to root, and with
    // false root only supplies layout params.
    return (DialogRequestPermissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_request_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, (Object) null);
  }

  @NonNull
  @Deprecated
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no layout params from a
    // container.
    return (DialogRequestPermissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_request_permission, null, false, component);
  }

  public static DialogRequestPermissionBinding bind(@NonNull View view) {
    // Delegates with a null component. The cast in the overload requires view to come from
    // dialog_request_permission.
    return bind(view, null);
  }

  @Deprecated
  public static DialogRequestPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogRequestPermissionBinding)ViewDataBinding.bind(component, view, R.layout.dialog_request_permission);
  }
}
