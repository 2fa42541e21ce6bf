/*
 * Declares the five views of the storage-permission dialog that a data binding exposes, plus
 * static helpers that inflate or bind the dialog_storage_permission layout. Every helper ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and casts the result, so the binding
 * made for that layout must be of this type.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrinex.pdfreader.R;

public abstract class DialogStoragePermissionBinding extends ViewDataBinding {

    public final AppCompatImageView imagePermission;
    public final TextView txtAllow;
    public final TextView txtCancel;
    public final TextView txtContent1;
    public final TextView txtTitle;
    /**
     * Stores the views that a concrete binding takes from the mapped layout. localFieldCount is
     * passed straight on to ViewDataBinding.
     */
    public DialogStoragePermissionBinding(Object bindingComponent, View root, int localFieldCount,
                                             AppCompatImageView imagePermission, TextView txtAllow, TextView txtCancel, TextView txtContent1,
                                             TextView txtTitle) {
        super(bindingComponent, root, localFieldCount);
        this.imagePermission = imagePermission;
        this.txtAllow = txtAllow;
        this.txtCancel = txtCancel;
        this.txtContent1 = txtContent1;
        this.txtTitle = txtTitle;
    }

    @Deprecated
    public static DialogStoragePermissionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DialogStoragePermissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_storage_permission, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static DialogStoragePermissionBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (DialogStoragePermissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_storage_permission, null, false, bindingComponent);
    }

    /**
     * Passes a null binding component to the deprecated overload, which inflates into root and
     * attaches only when attachToRoot is true.
     */
    public static DialogStoragePermissionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent and no attachment, through the two-argument overload with a null
     * component.
     */
    public static DialogStoragePermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * Binds a view already inflated from this layout, using a null binding component.
     */
    public static DialogStoragePermissionBinding bind(View view) {
        return bind(view, null);

    }

    @Deprecated
    public static DialogStoragePermissionBinding bind(View view, Object bindingComponent) {
        return (DialogStoragePermissionBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_storage_permission);
    }

}
