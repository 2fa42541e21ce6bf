/*
 * Gives typed access to the image and four text views of the older second onboarding layout,
 * fragment_onboarding_old_second, beneath a ConstraintLayout root. inflate creates the tree and
 * passes it to bind. bind looks up the five views by id in order and returns a binding only if
 * none is missing. The binding keeps no other state.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentOnboardingOldSecondBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView imgBg;

    public final AppCompatTextView tv1;

    public final AppCompatTextView tv2;

    public final AppCompatTextView tv3;

    public final AppCompatTextView tvTitle;

    private FragmentOnboardingOldSecondBinding(ConstraintLayout rootView,
            AppCompatImageView imgBg, AppCompatTextView tv1,
            AppCompatTextView tv2, AppCompatTextView tv3,
            AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.imgBg = imgBg;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentOnboardingOldSecondBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then calls addView, so parent must be non-null when
     * attachToParent is true. bind then checks the new tree.
     */
    public static FragmentOnboardingOldSecondBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_onboarding_old_second, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOnboardingOldSecondBinding bind(View rootView) {
        // Holds the last id looked up, which the error message uses.
        int id;
        // Any null lookup breaks to the code after this block, skipping the return.
        missingId: {
            id = R.id.imgBg;
            AppCompatImageView imgBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.tv1;
            AppCompatTextView tv1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            AppCompatTextView tv2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            AppCompatTextView tv3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all five views were found, and the cast assumes the root is a
            // ConstraintLayout.
            return new FragmentOnboardingOldSecondBinding((ConstraintLayout) rootView, imgBg, tv1,
                    tv2, tv3, tvTitle);
        }
        // Example: with tv2 absent, imgBg and tv1 are found, and id is R.id.tv2 when the block is
        // left. The message then names that id's resource, and tv3 and tvTitle are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
