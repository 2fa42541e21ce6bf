/*
 * Wraps the layout_iap_buy layout, whose root is a ConstraintLayout with no child views bound, so
 * the binding exposes only getRoot. inflate inflates without attaching, adds the view to the
 * parent on request, and hands it to bind, which only null-checks and casts it.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obrinex.pdfreader.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class LayoutIapBuyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private LayoutIapBuyBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @Override 
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutIapBuyBinding bind(@NonNull View view) {
        // With no child lookups, a null root is the only failure checked; its message is
        // "rootView".
        Objects.requireNonNull(view, "rootView");
        // A root that is not a ConstraintLayout throws ClassCastException.
        return new LayoutIapBuyBinding((ConstraintLayout) view);
    }

    @NonNull
    public static LayoutIapBuyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutIapBuyBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_iap_buy, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
