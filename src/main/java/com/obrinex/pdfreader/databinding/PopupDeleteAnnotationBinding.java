/*
 * Binds the popup_delete_annotation layout, whose root must be a FrameLayout, to typed fields for
 * its two TableRow children. Callers either inflate the layout through an inflate overload, which
 * always ends in bind, or pass an already inflated root to bind directly. Either way the binding
 * fails fast with a NullPointerException naming the first row ID it could not find.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TableRow;

import androidx.viewbinding.ViewBindings;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;

public final class PopupDeleteAnnotationBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TableRow popupItemCopy;
    public final TableRow popupItemDelete;

    private PopupDeleteAnnotationBinding(FrameLayout root, TableRow popupItemCopy, TableRow popupItemDelete) {
        this.rootView = root;
        this.popupItemCopy = popupItemCopy;
        this.popupItemDelete = popupItemDelete;
    }

    public static PopupDeleteAnnotationBinding bind(View rootView) {
        // id is reassigned before each lookup so the exception below names whichever row was
        // missing; popup_item_copy is checked first, and popup_item_delete only if the copy row
        // exists.
        int id = R.id.popup_item_copy;
        TableRow tableRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
        if (tableRow != null) {
            id = R.id.popup_item_delete;
            TableRow tableRow2 = (TableRow) ViewBindings.findChildViewById(rootView, id);
            if (tableRow2 != null) {
                return new PopupDeleteAnnotationBinding((FrameLayout) rootView, tableRow, tableRow2);
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static PopupDeleteAnnotationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopupDeleteAnnotationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than the parent, which is what
        // bind expects; attaching is done afterwards, so viewGroup must be non-null when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.popup_delete_annotation, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
