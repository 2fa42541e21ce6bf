/*
 * Holds typed references to the views of the fragment_cross layout: a RelativeLayout root, an
 * image view and two text views. bind looks up each child by ID in a fixed order and throws as
 * soon as one is absent. The inflate overloads inflate the layout without attaching it, add it to
 * the parent only on request, then pass the result to bind.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentCrossBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AppCompatImageView imgEmpty;
    @NonNull
    public final TextView tvGetTheApp;
    @NonNull
    public final AppCompatTextView txtEmpty;

    private FragmentCrossBinding(@NonNull RelativeLayout relativeLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull TextView textView, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = relativeLayout;
        this.imgEmpty = appCompatImageView;
        this.tvGetTheApp = textView;
        this.txtEmpty = appCompatTextView;
    }

    @Override 
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentCrossBinding bind(@NonNull View view) {
        // missingId is reassigned before each lookup, so the exception below names the view that
        // failed; e.g. if img_empty is found but tv_get_the_app is not, the message names
        // tv_get_the_app.
        int missingId = R.id.img_empty;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_empty);
        if (appCompatImageView != null) {
            missingId = R.id.tv_get_the_app;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_get_the_app);
            if (textView != null) {
                missingId = R.id.txt_empty;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.txt_empty);
                if (appCompatTextView != null) {
                    // The passed view must itself be a RelativeLayout, or this cast throws
                    // ClassCastException.
                    return new FragmentCrossBinding((RelativeLayout) view, appCompatImageView, textView, appCompatTextView);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName supplies the full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static FragmentCrossBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentCrossBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with false returns the layout's own root, which bind needs, while the parent
        // still supplies layout params; attaching then goes through addView, so viewGroup must be
        // non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.fragment_cross, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
