/*
 * Wraps the textentry layout, whose root is itself the EditText, so the binding has no child
 * fields and getRoot is the only view it exposes. bind checks only that the root is non-null.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;

public final class TextentryBinding implements ViewBinding {
    private final EditText rootView;

    private TextentryBinding(EditText rootView) {
        this.rootView = rootView;
    }

    public static TextentryBinding bind(View rootView) {
        if (rootView != null) {
            // No child lookup is needed because the root is the EditText; a root of any other view
            // type fails this cast with ClassCastException.
            return new TextentryBinding((EditText) rootView);
        }
        throw new NullPointerException("rootView");
    }

    public static TextentryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TextentryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Same detached inflate then optional addView as the other bindings; a given parent still
        // supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.textentry, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // ViewBinding
    public EditText getRoot() {
        return this.rootView;
    }
}
