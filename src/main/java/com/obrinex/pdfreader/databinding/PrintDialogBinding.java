/*
 * Binds the print_dialog layout, rooted in a RelativeLayout, to its single WebView child so
 * callers get it as a typed field. Both inflate overloads inflate the layout detached and funnel
 * into bind, which throws if the webview ID is absent.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;

public final class PrintDialogBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final WebView webview;

    private PrintDialogBinding(RelativeLayout rootView, WebView webview) {
        this.rootView = rootView;
        this.webview = webview;
    }

    public static PrintDialogBinding bind(View rootView) {
        // Only the webview child is required; a null result from the lookup drops through to the
        // exception below.
        WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.webview);
        if (webView != null) {
            // The root is cast without a check, so binding a view that is not a RelativeLayout
            // throws ClassCastException.
            return new PrintDialogBinding((RelativeLayout) rootView, webView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.webview)));
    }

    public static PrintDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PrintDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The false flag keeps the returned view as the layout root; addView then attaches it,
        // which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.print_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
