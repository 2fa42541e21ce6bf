/*
 * Collects the views of the activity_more_app layout into one object by resolving each required
 * child ID in a fixed order. An inflate overload either inflates and optionally attaches the
 * layout, or passes a null parent straight through, and both end in bind. bind stops at the first
 * child that is absent and throws a NullPointerException carrying that resource's name. The root
 * ConstraintLayout is cast rather than looked up, and the same instance fills both the private
 * rootLayout and the public rootView field.
 */
package com.obrinex.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.obrinex.ads.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityMoreAppBinding implements ViewBinding {
    public final View bgButtonClose;
    public final View bottomView;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivCloseAd;
    public final AppCompatImageView ivToolbar;
    public final FrameLayout layoutCloseAd;
    public final LinearLayoutCompat layoutError;
    /**
     * Returned by getRoot. bind stores the same ConstraintLayout here and in the public rootView
     * field.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Despite its name, this field is the inflated root after the cast to ConstraintLayout, not a
     * child view.
     */
    public final ConstraintLayout rootView;
    public final ProgressBar progress;
    public final View topView;
    public final AppCompatTextView tvTitle;
    public final WebView webView;

    private ActivityMoreAppBinding(ConstraintLayout rootLayout, View bgButtonClose, View bottomView, AppCompatImageView ivBack, AppCompatImageView ivCloseAd, AppCompatImageView ivToolbar, FrameLayout layoutCloseAd, LinearLayoutCompat layoutError, ProgressBar progress, ConstraintLayout rootView, View topView, AppCompatTextView tvTitle, WebView webView) {
        this.rootLayout = rootLayout;
        this.bgButtonClose = bgButtonClose;
        this.bottomView = bottomView;
        this.ivBack = ivBack;
        this.ivCloseAd = ivCloseAd;
        this.ivToolbar = ivToolbar;
        this.layoutCloseAd = layoutCloseAd;
        this.layoutError = layoutError;
        this.progress = progress;
        this.rootView = rootView;
        this.topView = topView;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static ActivityMoreAppBinding inflate(LayoutInflater inflater) {
        // Passes a null parent with no attachment. The root view is then returned without being
        // added anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityMoreAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the explicit addView below. That keeps the returned value the
        // inflated root, which is what bind must receive.
        View root = inflater.inflate(R.layout.activity_more_app, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMoreAppBinding bind(View rootView) {
        // id tracks each lookup in turn so the error path names the first missing view, not the
        // last one attempted overall.
        int id = R.id.bgButtonClose;
        View bgButtonClose = ViewBindings.findChildViewById(rootView, id);
        if (bgButtonClose != null) {
            id = R.id.bottomView;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView != null) {
                id = R.id.ivBack;
                AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivBack != null) {
                    id = R.id.ivCloseAd;
                    AppCompatImageView ivCloseAd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivCloseAd != null) {
                        id = R.id.ivToolbar;
                        AppCompatImageView ivToolbar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivToolbar != null) {
                            id = R.id.layoutCloseAd;
                            FrameLayout layoutCloseAd = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (layoutCloseAd != null) {
                                id = R.id.layoutError;
                                LinearLayoutCompat layoutError = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                                if (layoutError != null) {
                                    id = R.id.progress;
                                    ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                    if (progress != null) {
                                        // rootView2 is the cast inflated root, not a looked-up
                                        // child. The cast runs after the eight checks before it
                                        // and before topView. A root of another class throws
                                        // ClassCastException at this point.
                                        ConstraintLayout rootView2 = (ConstraintLayout) rootView;
                                        id = R.id.topView;
                                        View topView = ViewBindings.findChildViewById(rootView, id);
                                        if (topView != null) {
                                            id = R.id.tvTitle;
                                            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvTitle != null) {
                                                id = R.id.webView;
                                                WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
                                                if (webView != null) {
                                                    // Eleven lookups must all be non-null to get here.
                                                    // The constructor lists progress before rootView, an
                                                    // order that differs from the field declarations.
                                                    // Arguments must therefore match the constructor's
                                                    // parameter order, not the order of the fields.
                                                    return new ActivityMoreAppBinding(rootView2, bgButtonClose, bottomView, ivBack, ivCloseAd, ivToolbar, layoutCloseAd, layoutError, progress, rootView2, topView, tvTitle, webView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If, say, layoutError is missing, id still equals R.id.layoutError, and the exception
        // message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
