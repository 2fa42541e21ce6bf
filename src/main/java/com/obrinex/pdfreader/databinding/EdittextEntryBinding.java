/*
 * Wraps the edittext_entry layout, whose root is itself an EditText, so getRoot returns that view
 * and no child lookups are needed.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.obrinex.pdfreader.R;

public final class EdittextEntryBinding implements ViewBinding {
    private final EditText rootView;

    private EdittextEntryBinding(EditText rootView) {
        this.rootView = rootView;
    }

    @Override
    public EditText getRoot() {
        return rootView;
    }

    public static EdittextEntryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EdittextEntryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflater.inflate from attaching, and the view is added below
        // instead. Because of this, parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.edittext_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EdittextEntryBinding bind(View rootView) {
        // Throws NullPointerException on null input, and the cast below throws ClassCastException
        // if the root is not an EditText.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new EdittextEntryBinding((EditText) rootView);
    }
}
