/*
 * Binds the layout_iap layout: a ConstraintLayout root holding a layout_buy container and two text
 * views for the continue label and the price. bind finds the children by ID in order, recording
 * the ID being sought so a failure names the absent view. inflate inflates detached, adds the view
 * to the parent only when asked, then binds it. layoutIap and getRoot return the same object.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutIapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout layoutBuy;
    @NonNull
    public final ConstraintLayout layoutIap;
    @NonNull
    public final TextView txtContinue;
    @NonNull
    public final TextView txtPrice;

    private LayoutIapBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.layoutBuy = constraintLayout2;
        this.layoutIap = constraintLayout3;
        this.txtContinue = textView;
        this.txtPrice = textView2;
    }

    @Override 
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutIapBinding bind(@NonNull View view) {
        // Each lookup first stores its ID here; e.g. a missing txtPrice leaves missingId at
        // R.id.txtPrice for the message below.
        int missingId = R.id.layout_buy;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_buy);
        if (constraintLayout != null) {
            // The root view itself is the layout_iap container.
            ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
            missingId = R.id.txtContinue;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txtContinue);
            if (textView != null) {
                missingId = R.id.txtPrice;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.txtPrice);
                if (textView2 != null) {
                    // constraintLayout2 fills both rootView and layoutIap, so those fields share
                    // one view; layoutBuy is the separately found child.
                    return new LayoutIapBinding(constraintLayout2, constraintLayout, constraintLayout2, textView, textView2);
                }
            }
        }
        // Thrown only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static LayoutIapBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutIapBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root for bind while the parent still
        // shapes layout params.
        View inflate = layoutInflater.inflate(R.layout.layout_iap, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup here throws, so attachToParent true needs a parent.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
