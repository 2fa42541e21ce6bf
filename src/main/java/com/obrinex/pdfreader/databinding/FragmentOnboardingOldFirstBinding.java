/*
 * Gives typed access to the seven views of the older first onboarding layout,
 * fragment_onboarding_old_first, under a ConstraintLayout root. inflate builds the tree and passes
 * it to bind, which finds each view by id in a fixed order. bind constructs the binding only when
 * all seven are present, and otherwise throws, naming the first missing id. Fields are final and
 * set once in the private constructor.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentOnboardingOldFirstBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Guideline guideline;

    public final AppCompatImageView imgBg;

    public final AppCompatImageView leaf1;

    public final AppCompatImageView leaf2;

    /**
     * This is a plain LinearLayout, unlike the LinearLayoutCompat used for ll1 by the newer first
     * onboarding binding.
     */
    public final LinearLayout ll1;

    public final AppCompatImageView star;

    public final AppCompatTextView tvAppName;

    private FragmentOnboardingOldFirstBinding(ConstraintLayout rootView,
            Guideline guideline, AppCompatImageView imgBg,
            AppCompatImageView leaf1, AppCompatImageView leaf2,
            LinearLayout ll1, AppCompatImageView star,
            AppCompatTextView tvAppName) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.imgBg = imgBg;
        this.leaf1 = leaf1;
        this.leaf2 = leaf2;
        this.ll1 = ll1;
        this.star = star;
        this.tvAppName = tvAppName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentOnboardingOldFirstBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, and attachment is done by addView, so parent may be null only
     * when attachToParent is false.
     */
    public static FragmentOnboardingOldFirstBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_onboarding_old_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOnboardingOldFirstBinding bind(View rootView) {
        // Tracks the id being looked up, which is what the error path reports.
        int id;
        // Breaking out of this block skips the return and lands on the error path.
        missingId: {
            id = R.id.guideline;
            // The cast throws ClassCastException if a view with this id exists but is not a
            // Guideline.
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.imgBg;
            AppCompatImageView imgBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.leaf1;
            AppCompatImageView leaf1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (leaf1 == null) {
                break missingId;
            }

            id = R.id.leaf2;
            AppCompatImageView leaf2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (leaf2 == null) {
                break missingId;
            }

            id = R.id.ll1;
            LinearLayout ll1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.star;
            AppCompatImageView star = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (star == null) {
                break missingId;
            }

            id = R.id.tvAppName;
            AppCompatTextView tvAppName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            // The root cast requires the layout's root view to be a ConstraintLayout.
            return new FragmentOnboardingOldFirstBinding((ConstraintLayout) rootView, guideline,
                    imgBg, leaf1, leaf2, ll1, star, tvAppName);
        }
        // Example: if ll1 is missing, the four earlier lookups succeed and id holds R.id.ll1, so
        // the thrown NullPointerException's message ends with its resource name, id/ll1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
