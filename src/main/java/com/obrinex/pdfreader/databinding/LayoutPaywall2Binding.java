/*
 * Binds the views of the layout_paywall_2 resource into one object with a final public field per
 * view. Both inflate overloads build the tree and pass its root to bind, which looks up nineteen
 * required IDs under the root in a fixed order. Only when every lookup succeeds does bind call the
 * private constructor; the first missing ID ends in a NullPointerException naming it. getRoot and
 * layoutContent both return the root view given to bind.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so code that handles bindings generically can get the root view through
 * getRoot.
 */
public final class LayoutPaywall2Binding implements ViewBinding {
    /**
     * Root of the bound tree, kept private behind getRoot; bind passes the same object again as
     * layoutContent.
     */
    private final ConstraintLayout rootView;

    /**
     * First of four text views numbered 1 to 4, each found by its own ID and each required by
     * bind.
     */
    public final AppCompatTextView des1;

    public final AppCompatTextView des2;

    public final AppCompatTextView des3;

    public final AppCompatTextView des4;

    public final AppCompatImageView imgPaywall;

    /**
     * Not looked up by ID: bind stores the root view itself here, so it is the same object getRoot
     * returns.
     */
    public final ConstraintLayout layoutContent;

    /**
     * Bound from the ID layout_des1; the layout_des IDs use underscores, unlike this camelCase
     * field, so renaming either side means updating the lookup in bind.
     */
    public final LinearLayout layoutDes1;

    public final LinearLayout layoutDes2;

    public final LinearLayout layoutDes3;

    public final LinearLayout layoutDes4;

    public final LinearLayout layoutLoading;

    public final ConstraintLayout layoutPriceAll;

    public final AppCompatTextView subTitle;

    public final AppCompatTextView title;

    public final AppCompatTextView tvCancel;

    public final AppCompatTextView tvContinue;

    public final AppCompatTextView tvDescriptionSelected;

    /**
     * Bound from the ID tv_no_upfront, and txtBasic and txtPro below from txt_basic and txt_pro;
     * the field names are camelCase forms of these underscore IDs.
     */
    public final AppCompatTextView tvNoUpfront;

    public final AppCompatTextView txtBasic;

    public final AppCompatTextView txtPro;

    /**
     * Private so that instances come only from bind, which has already checked every argument
     * against null; each argument is stored unchanged in the field of the same name.
     */
    private LayoutPaywall2Binding(ConstraintLayout rootView, AppCompatTextView des1,
                                  AppCompatTextView des2, AppCompatTextView des3, AppCompatTextView des4,
                                  AppCompatImageView imgPaywall, ConstraintLayout layoutContent,
                                  LinearLayout layoutDes1, LinearLayout layoutDes2, LinearLayout layoutDes3,
                                  LinearLayout layoutDes4, LinearLayout layoutLoading,
                                  ConstraintLayout layoutPriceAll, AppCompatTextView subTitle,
                                  AppCompatTextView title, AppCompatTextView tvCancel,
                                  AppCompatTextView tvContinue, AppCompatTextView tvDescriptionSelected,
                                  AppCompatTextView tvNoUpfront, AppCompatTextView txtBasic,
                                  AppCompatTextView txtPro) {
        this.rootView = rootView;
        this.des1 = des1;
        this.des2 = des2;
        this.des3 = des3;
        this.des4 = des4;
        this.imgPaywall = imgPaywall;
        this.layoutContent = layoutContent;
        this.layoutDes1 = layoutDes1;
        this.layoutDes2 = layoutDes2;
        this.layoutDes3 = layoutDes3;
        this.layoutDes4 = layoutDes4;
        this.layoutLoading = layoutLoading;
        this.layoutPriceAll = layoutPriceAll;
        this.subTitle = subTitle;
        this.title = title;
        this.tvCancel = tvCancel;
        this.tvContinue = tvContinue;
        this.tvDescriptionSelected = tvDescriptionSelected;
        this.tvNoUpfront = tvNoUpfront;
        this.txtBasic = txtBasic;
        this.txtPro = txtPro;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * container before it can be shown.
     */
    public static LayoutPaywall2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls
     * parent.addView.
     */
    public static LayoutPaywall2Binding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // Always passes false to the inflater, so parent only supplies layout params and the
        // returned view is the inflated root, which bind needs; attaching happens explicitly
        // below.
        View root = inflater.inflate(R.layout.layout_paywall_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after attaching, so a failed lookup leaves the inflated view already added to
        // parent.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout; if it is not, the cast after the first five lookups
     * throws ClassCastException rather than the missing-ID error.
     */
    public static LayoutPaywall2Binding bind(View rootView) {
        // Holds the ID of the lookup in progress; it is not changed when a lookup fails, so it
        // names the first missing view at the throw.
        int id;
        // Any failed check either breaks out of or falls out of this labelled block onto the error
        // path; the return is the only normal way out.
        missingId: {
            // Example: if des1 through des3 are found but des4 is not, id stays R.id.des4 and the
            // exception message carries its resource name.
            id = R.id.des1;
            AppCompatTextView des1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (des1 != null) {
                id = R.id.des2;
                AppCompatTextView des2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (des2 != null) {
                    id = R.id.des3;
                    AppCompatTextView des3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (des3 != null) {
                        id = R.id.des4;
                        AppCompatTextView des4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (des4 != null) {
                            id = R.id.imgPaywall;
                            AppCompatImageView imgPaywall = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imgPaywall != null) {
                                // The root itself fills layoutContent, so nothing is searched and
                                // id keeps R.id.imgPaywall until the next lookup.
                                ConstraintLayout layoutContent = (ConstraintLayout) rootView;
                                id = R.id.layout_des1;
                                LinearLayout layoutDes1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (layoutDes1 != null) {
                                    id = R.id.layout_des2;
                                    LinearLayout layoutDes2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (layoutDes2 != null) {
                                        id = R.id.layout_des3;
                                        LinearLayout layoutDes3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (layoutDes3 != null) {
                                            id = R.id.layout_des4;
                                            LinearLayout layoutDes4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (layoutDes4 != null) {
                                                id = R.id.layoutLoading;
                                                LinearLayout layoutLoading = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (layoutLoading != null) {
                                                    id = R.id.layoutPriceAll;
                                                    ConstraintLayout layoutPriceAll = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (layoutPriceAll != null) {
                                                        id = R.id.subTitle;
                                                        AppCompatTextView subTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (subTitle != null) {
                                                            id = R.id.title;
                                                            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (title != null) {
                                                                id = R.id.tvCancel;
                                                                AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvCancel != null) {
                                                                    id = R.id.tvContinue;
                                                                    AppCompatTextView tvContinue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvContinue != null) {
                                                                        id = R.id.tvDescriptionSelected;
                                                                        AppCompatTextView tvDescriptionSelected = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvDescriptionSelected != null) {
                                                                            id = R.id.tv_no_upfront;
                                                                            AppCompatTextView tvNoUpfront = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvNoUpfront != null) {
                                                                                id = R.id.txt_basic;
                                                                                AppCompatTextView txtBasic = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (txtBasic != null) {
                                                                                    id = R.id.txt_pro;
                                                                                    AppCompatTextView txtPro = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (txtPro != null) {
                                                                                        // Reached only after all nineteen lookups succeed;
                                                                                        // the root is passed both as rootView and as
                                                                                        // layoutContent.
                                                                                        return new LayoutPaywall2Binding((ConstraintLayout) rootView, des1, des2, des3, des4, imgPaywall, layoutContent, layoutDes1, layoutDes2, layoutDes3, layoutDes4, layoutLoading, layoutPriceAll, subTitle, title, tvCancel, tvContinue, tvDescriptionSelected, tvNoUpfront, txtBasic, txtPro);
                                                                                    }
                                                                                    // Runs only when txtPro is missing and jumps to the
                                                                                    // error path that the other failures reach by
                                                                                    // falling out of the nested ifs.
                                                                                    break missingId;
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the numeric ID of the failed lookup into its full resource name so the message
        // identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException that nothing here catches, so it reaches the caller
        // of bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
