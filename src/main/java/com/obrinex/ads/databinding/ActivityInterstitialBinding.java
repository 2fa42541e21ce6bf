/*
 * Gives typed references to the views of the activity_interstitial layout after looking each one
 * up by ID. Both inflate overloads inflate the layout, optionally add it to a parent, and pass the
 * root to bind. bind finds every required child and throws a NullPointerException naming the first
 * ID it cannot find. The constructor is private, so bind is the only way to get an instance.
 * getRoot returns the layout's root ConstraintLayout.
 */
package com.obrinex.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.obrinex.ads.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityInterstitialBinding implements ViewBinding {
    public final AppCompatImageView appCompatImageView2;
    public final CardView cvIcon;
    public final AppCompatImageView imgBanner;
    public final AppCompatImageView imgCloseInter;
    public final AppCompatImageView imgIcon;
    public final AppCompatImageView imgInfo;
    public final ConstraintLayout layoutAdsOffline;
    public final ConstraintLayout main;
    /**
     * Holds the same object as main, because bind passes the root ConstraintLayout for both
     * constructor arguments.
     */
    private final ConstraintLayout rootView;
    public final AppCompatTextView txtCTA;
    public final AppCompatTextView txtContent;
    public final AppCompatTextView txtTitle;
    public final WebView webView;

    private ActivityInterstitialBinding(ConstraintLayout rootView, AppCompatImageView appCompatImageView2, CardView cvIcon, AppCompatImageView imgBanner, AppCompatImageView imgCloseInter, AppCompatImageView imgIcon, AppCompatImageView imgInfo, ConstraintLayout layoutAdsOffline, ConstraintLayout main, AppCompatTextView txtCTA, AppCompatTextView txtContent, AppCompatTextView txtTitle, WebView webView) {
        this.rootView = rootView;
        this.appCompatImageView2 = appCompatImageView2;
        this.cvIcon = cvIcon;
        this.imgBanner = imgBanner;
        this.imgCloseInter = imgCloseInter;
        this.imgIcon = imgIcon;
        this.imgInfo = imgInfo;
        this.layoutAdsOffline = layoutAdsOffline;
        this.main = main;
        this.txtCTA = txtCTA;
        this.txtContent = txtContent;
        this.txtTitle = txtTitle;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses a null parent and no attachment. LayoutInflater then has no container from which to
     * build layout params for the root view.
     */
    public static ActivityInterstitialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInterstitialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. When it does attach, inflate returns the
        // parent instead of the new view, and bind would then search the wrong root.
        View root = inflater.inflate(R.layout.activity_interstitial, parent, false);
        // With attachToParent true, the parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityInterstitialBinding bind(View rootView) {
        // id always holds the ID looked up most recently. When a lookup returns null, the code
        // after the nested checks reports exactly that ID. For example, a missing imgIcon leaves
        // id at R.id.imgIcon.
        int id = R.id.appCompatImageView2;
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (appCompatImageView2 != null) {
            id = R.id.cvIcon;
            CardView cvIcon = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvIcon != null) {
                id = R.id.imgBanner;
                AppCompatImageView imgBanner = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (imgBanner != null) {
                    id = R.id.imgCloseInter;
                    AppCompatImageView imgCloseInter = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imgCloseInter != null) {
                        id = R.id.imgIcon;
                        AppCompatImageView imgIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imgIcon != null) {
                            id = R.id.imgInfo;
                            AppCompatImageView imgInfo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imgInfo != null) {
                                id = R.id.layoutAdsOffline;
                                ConstraintLayout layoutAdsOffline = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (layoutAdsOffline != null) {
                                    // The root is cast rather than searched, because the root
                                    // itself becomes main. A root that is not a ConstraintLayout
                                    // throws ClassCastException here, after the first seven
                                    // lookups have succeeded.
                                    ConstraintLayout main = (ConstraintLayout) rootView;
                                    id = R.id.txtCTA;
                                    AppCompatTextView txtCTA = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (txtCTA != null) {
                                        id = R.id.txtContent;
                                        AppCompatTextView txtContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (txtContent != null) {
                                            id = R.id.txtTitle;
                                            AppCompatTextView txtTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (txtTitle != null) {
                                                id = R.id.webView;
                                                WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
                                                if (webView != null) {
                                                    // Reached only when all eleven child lookups
                                                    // returned views. main is passed twice: once for the
                                                    // private rootView and once for the public main
                                                    // field.
                                                    return new ActivityInterstitialBinding(main, appCompatImageView2, cvIcon, imgBanner, imgCloseInter, imgIcon, imgInfo, layoutAdsOffline, main, txtCTA, txtContent, txtTitle, webView);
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
        // Reached as soon as any lookup returns null. getResourceName turns the numeric ID into
        // its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
