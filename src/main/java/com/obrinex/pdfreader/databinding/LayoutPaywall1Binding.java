/*
 * Binds the views of the layout_paywall_1 resource into one object with a final public field per
 * view, so callers reach each child without their own findViewById calls. Both inflate overloads
 * build the view tree and hand its root to bind. bind looks up every required ID under that root
 * in a fixed order and calls the private constructor only once all of them are found. A single
 * absent ID ends in a NullPointerException that names it. The fields are set once in the
 * constructor and never reassigned, so a binding stays tied to the tree it was built from.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so code that handles bindings generically can get the root view through
 * getRoot.
 */
public final class LayoutPaywall1Binding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and returned by getRoot; bind passes the same object
     * again as layoutContent.
     */
    private final ConstraintLayout rootView;

    /**
     * First of three plain View references numbered 1 to 3; bind requires each of them, so a
     * layout without any one of these IDs cannot be bound.
     */
    public final View backgroundPremium1;

    public final View backgroundPremium2;

    public final View backgroundPremium3;

    /**
     * Found by ID under the root like the other children; bind fails if the layout has no view
     * with this ID.
     */
    public final Guideline guideline;

    public final AppCompatImageView imgThumb;

    /**
     * Not looked up by ID: bind stores the root view itself here, so layoutContent and getRoot()
     * return the same object.
     */
    public final ConstraintLayout layoutContent;

    public final LinearLayout layoutLoading;

    /**
     * First of three LinearLayout containers numbered 1 to 3, each found by its own ID; nothing in
     * this class links index n of one group to index n of another.
     */
    public final LinearLayout layoutPrice1;

    public final LinearLayout layoutPrice2;

    public final LinearLayout layoutPrice3;

    public final ConstraintLayout layoutPriceAll;

    public final FrameLayout layoutVideo;

    /**
     * The text views from here to tvType3 are all AppCompatTextView; the numbered groups run from
     * 1 to 3 and each member is looked up separately.
     */
    public final AppCompatTextView tvCancel;

    public final AppCompatTextView tvContent1;

    public final AppCompatTextView tvContent2;

    public final AppCompatTextView tvContent3;

    public final AppCompatTextView tvContinue;

    public final AppCompatTextView tvDescription1;

    public final AppCompatTextView tvDescription2;

    public final AppCompatTextView tvDescription3;

    public final AppCompatTextView tvPrice1;

    public final AppCompatTextView tvPrice2;

    public final AppCompatTextView tvPrice3;

    public final AppCompatTextView tvRemoveAds;

    public final AppCompatTextView tvTime1;

    public final AppCompatTextView tvTime2;

    public final AppCompatTextView tvTime3;

    public final AppCompatTextView tvType1;

    public final AppCompatTextView tvType2;

    public final AppCompatTextView tvType3;

    /**
     * ExoMedia VideoView, the last ID bind checks, so a binding exists only if this view is
     * present too.
     */
    public final VideoView video;

    /**
     * Private so that instances come only from bind, which has already checked every argument
     * against null; each argument is stored unchanged in the field of the same name.
     */
    private LayoutPaywall1Binding(ConstraintLayout rootView, View backgroundPremium1,
                                  View backgroundPremium2, View backgroundPremium3, Guideline guideline,
                                  AppCompatImageView imgThumb, ConstraintLayout layoutContent,
                                  LinearLayout layoutLoading, LinearLayout layoutPrice1,
                                  LinearLayout layoutPrice2, LinearLayout layoutPrice3,
                                  ConstraintLayout layoutPriceAll, FrameLayout layoutVideo,
                                  AppCompatTextView tvCancel, AppCompatTextView tvContent1,
                                  AppCompatTextView tvContent2, AppCompatTextView tvContent3,
                                  AppCompatTextView tvContinue, AppCompatTextView tvDescription1,
                                  AppCompatTextView tvDescription2, AppCompatTextView tvDescription3,
                                  AppCompatTextView tvPrice1, AppCompatTextView tvPrice2,
                                  AppCompatTextView tvPrice3, AppCompatTextView tvRemoveAds,
                                  AppCompatTextView tvTime1, AppCompatTextView tvTime2,
                                  AppCompatTextView tvTime3, AppCompatTextView tvType1,
                                  AppCompatTextView tvType2, AppCompatTextView tvType3, VideoView video) {
        this.rootView = rootView;
        this.backgroundPremium1 = backgroundPremium1;
        this.backgroundPremium2 = backgroundPremium2;
        this.backgroundPremium3 = backgroundPremium3;
        this.guideline = guideline;
        this.imgThumb = imgThumb;
        this.layoutContent = layoutContent;
        this.layoutLoading = layoutLoading;
        this.layoutPrice1 = layoutPrice1;
        this.layoutPrice2 = layoutPrice2;
        this.layoutPrice3 = layoutPrice3;
        this.layoutPriceAll = layoutPriceAll;
        this.layoutVideo = layoutVideo;
        this.tvCancel = tvCancel;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvContent3 = tvContent3;
        this.tvContinue = tvContinue;
        this.tvDescription1 = tvDescription1;
        this.tvDescription2 = tvDescription2;
        this.tvDescription3 = tvDescription3;
        this.tvPrice1 = tvPrice1;
        this.tvPrice2 = tvPrice2;
        this.tvPrice3 = tvPrice3;
        this.tvRemoveAds = tvRemoveAds;
        this.tvTime1 = tvTime1;
        this.tvTime2 = tvTime2;
        this.tvTime3 = tvTime3;
        this.tvType1 = tvType1;
        this.tvType2 = tvType2;
        this.tvType3 = tvType3;
        this.video = video;
    }

    /**
     * Returns the root given to bind; for a binding made by inflate that is the freshly inflated
     * view, added to a parent only when attachToParent was true.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container; the caller must add getRoot() somewhere before it can be shown.
     */
    public static LayoutPaywall1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates layout_paywall_1 and binds it. parent may be null only when attachToParent is
     * false, because the attach step calls parent.addView.
     */
    public static LayoutPaywall1Binding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // Always passes false to the inflater, so parent only supplies the root's layout params
        // and the call returns the inflated root rather than parent; the explicit addView below
        // does any attaching.
        View root = inflater.inflate(R.layout.layout_paywall_1, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent; with a null parent this throws
            // NullPointerException.
            parent.addView(root);
        }
        // Binding runs after attaching, so if a lookup fails the inflated view is already a child
        // of parent when the exception leaves.
        return bind(root);
    }

    /**
     * Finds each required child under rootView in a fixed order and builds the binding only when
     * all thirty lookups succeed. rootView must be a ConstraintLayout; otherwise the cast after
     * the first five lookups throws ClassCastException instead of the missing-ID error.
     */
    public static LayoutPaywall1Binding bind(View rootView) {
        // Holds the ID of the lookup in progress; it is set before each search and left as is when
        // that search fails, so at the throw it names the first missing view.
        int id;
        // Labelled block: a failed null check either breaks out or falls out of the nested ifs,
        // and both paths reach the error code after the block; the only way to leave without an
        // exception is the return.
        missingId: {
            // Example: if backgroundPremium1 is found but backgroundPremium2 is not, id stays
            // R.id.backgroundPremium2, the nested ifs fall through, and the exception reports that
            // resource name.
            id = R.id.backgroundPremium1;
            View backgroundPremium1 = ViewBindings.findChildViewById(rootView, id);
            if (backgroundPremium1 != null) {
                id = R.id.backgroundPremium2;
                View backgroundPremium2 = ViewBindings.findChildViewById(rootView, id);
                if (backgroundPremium2 != null) {
                    id = R.id.backgroundPremium3;
                    View backgroundPremium3 = ViewBindings.findChildViewById(rootView, id);
                    if (backgroundPremium3 != null) {
                        id = R.id.guideline;
                        // Each cast relies on the layout using this widget type; a view with the
                        // right ID but a different type throws ClassCastException here, not the
                        // NullPointerException used for a missing ID.
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                        if (guideline != null) {
                            id = R.id.imgThumb;
                            AppCompatImageView imgThumb = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imgThumb != null) {
                                // The root itself fills layoutContent, so no ID is searched here
                                // and id keeps R.id.imgThumb until the next assignment.
                                ConstraintLayout layoutContent = (ConstraintLayout) rootView;
                                id = R.id.layoutLoading;
                                LinearLayout layoutLoading = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (layoutLoading != null) {
                                    id = R.id.layoutPrice1;
                                    LinearLayout layoutPrice1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (layoutPrice1 != null) {
                                        id = R.id.layoutPrice2;
                                        LinearLayout layoutPrice2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (layoutPrice2 != null) {
                                            id = R.id.layoutPrice3;
                                            LinearLayout layoutPrice3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (layoutPrice3 != null) {
                                                id = R.id.layoutPriceAll;
                                                ConstraintLayout layoutPriceAll = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (layoutPriceAll != null) {
                                                    id = R.id.layoutVideo;
                                                    FrameLayout layoutVideo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (layoutVideo != null) {
                                                        id = R.id.tvCancel;
                                                        AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvCancel != null) {
                                                            id = R.id.tvContent1;
                                                            AppCompatTextView tvContent1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvContent1 != null) {
                                                                id = R.id.tvContent2;
                                                                AppCompatTextView tvContent2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvContent2 != null) {
                                                                    id = R.id.tvContent3;
                                                                    AppCompatTextView tvContent3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvContent3 != null) {
                                                                        id = R.id.tvContinue;
                                                                        AppCompatTextView tvContinue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvContinue != null) {
                                                                            id = R.id.tvDescription1;
                                                                            AppCompatTextView tvDescription1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvDescription1 != null) {
                                                                                id = R.id.tvDescription2;
                                                                                AppCompatTextView tvDescription2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvDescription2 != null) {
                                                                                    id = R.id.tvDescription3;
                                                                                    AppCompatTextView tvDescription3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvDescription3 != null) {
                                                                                        id = R.id.tvPrice1;
                                                                                        AppCompatTextView tvPrice1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvPrice1 != null) {
                                                                                            id = R.id.tvPrice2;
                                                                                            AppCompatTextView tvPrice2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvPrice2 != null) {
                                                                                                id = R.id.tvPrice3;
                                                                                                AppCompatTextView tvPrice3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvPrice3 != null) {
                                                                                                    id = R.id.tvRemoveAds;
                                                                                                    AppCompatTextView tvRemoveAds = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvRemoveAds != null) {
                                                                                                        id = R.id.tvTime1;
                                                                                                        AppCompatTextView tvTime1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvTime1 != null) {
                                                                                                            id = R.id.tvTime2;
                                                                                                            AppCompatTextView tvTime2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvTime2 != null) {
                                                                                                                id = R.id.tvTime3;
                                                                                                                AppCompatTextView tvTime3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvTime3 != null) {
                                                                                                                    id = R.id.tvType1;
                                                                                                                    AppCompatTextView tvType1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvType1 != null) {
                                                                                                                        id = R.id.tvType2;
                                                                                                                        AppCompatTextView tvType2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tvType2 != null) {
                                                                                                                            id = R.id.tvType3;
                                                                                                                            AppCompatTextView tvType3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (tvType3 != null) {
                                                                                                                                id = R.id.video;
                                                                                                                                // Last lookup of the chain; like every other view,
                                                                                                                                // the VideoView must exist under the root or bind
                                                                                                                                // throws.
                                                                                                                                VideoView video = (VideoView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (video != null) {
                                                                                                                                    // Reached only when all thirty lookups returned a
                                                                                                                                    // view; the root is passed twice, as rootView and as
                                                                                                                                    // layoutContent.
                                                                                                                                    return new LayoutPaywall1Binding((ConstraintLayout) rootView, backgroundPremium1, backgroundPremium2, backgroundPremium3, guideline, imgThumb, layoutContent, layoutLoading, layoutPrice1, layoutPrice2, layoutPrice3, layoutPriceAll, layoutVideo, tvCancel, tvContent1, tvContent2, tvContent3, tvContinue, tvDescription1, tvDescription2, tvDescription3, tvPrice1, tvPrice2, tvPrice3, tvRemoveAds, tvTime1, tvTime2, tvTime3, tvType1, tvType2, tvType3, video);
                                                                                                                                }
                                                                                                                                // Runs only when video is null and jumps straight to
                                                                                                                                // the error path, the same place the other failed
                                                                                                                                // checks reach by falling out of the nested ifs.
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
        // Turns the numeric ID into its full resource name, of the form package:id/entry, so the
        // message is readable; this runs only after a failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException with the resource name appended;
        // nothing here catches it, so it reaches the caller of bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
