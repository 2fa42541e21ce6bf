package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import b1.b_2;

import com.obrinex.pdfreader.R;

import n4.a_2;

/**
 * View binding for print_dialog. The root must be a RelativeLayout that contains the webview.
 */
public final class PrintDialogBinding implements a_2 {
    private final RelativeLayout rootView;
    public final WebView webview;

    private PrintDialogBinding(RelativeLayout rootView, WebView webview) {
        this.rootView = rootView;
        this.webview = webview;
    }

    /**
     * A missing webview throws NullPointerException with its resource name. A root of any other
     * type throws ClassCastException.
     */
    public static PrintDialogBinding bind(View rootView) {
        WebView webView = (WebView) b_2.a(R.id.webview, rootView);
        if (webView != null) {
            return new PrintDialogBinding((RelativeLayout) rootView, webView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.webview)));
    }

    public static PrintDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated detached and then added by hand, so the layout root is what gets bound.
     * A null viewGroup with attachToParent true fails.
     */
    public static PrintDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.print_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // n4.a_2
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
