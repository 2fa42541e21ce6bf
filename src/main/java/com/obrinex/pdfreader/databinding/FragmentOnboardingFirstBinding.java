/*
 * Holds direct references to the fourteen views of the first onboarding screen, found by id
 * beneath a ConstraintLayout root through the androidx ViewBinding helpers. inflate creates the
 * fragment_onboarding_first tree and hands it to bind. bind looks each view up in a fixed order
 * and builds the binding only if every lookup succeeds. Nothing changes after construction,
 * because all fields are final and set once.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentOnboardingFirstBinding implements ViewBinding {
    /**
     * This is the layout root, exposed through getRoot rather than as a public field.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView imgBg;

    public final AppCompatImageView imgRate;

    public final AppCompatImageView leaf1;

    public final AppCompatImageView leaf2;

    public final AppCompatImageView leaf3;

    public final AppCompatImageView leaf4;

    public final LinearLayoutCompat ll1;

    public final LinearLayoutCompat llRate;

    public final LottieAnimationView lottie;

    public final AppCompatTextView tv100k;

    public final AppCompatTextView tvAppName;

    public final AppCompatTextView tvOpen;

    public final AppCompatTextView tvRate;

    /**
     * Typed as a plain View, so its lookup below needs no cast.
     */
    public final View viewCenter;

    /**
     * Private, so instances come only from bind, after all fourteen views have been found.
     */
    private FragmentOnboardingFirstBinding(ConstraintLayout rootView,
            AppCompatImageView imgBg, AppCompatImageView imgRate,
            AppCompatImageView leaf1, AppCompatImageView leaf2,
            AppCompatImageView leaf3, AppCompatImageView leaf4,
            LinearLayoutCompat ll1, LinearLayoutCompat llRate,
            LottieAnimationView lottie, AppCompatTextView tv100k,
            AppCompatTextView tvAppName, AppCompatTextView tvOpen,
            AppCompatTextView tvRate, View viewCenter) {
        this.rootView = rootView;
        this.imgBg = imgBg;
        this.imgRate = imgRate;
        this.leaf1 = leaf1;
        this.leaf2 = leaf2;
        this.leaf3 = leaf3;
        this.leaf4 = leaf4;
        this.ll1 = ll1;
        this.llRate = llRate;
        this.lottie = lottie;
        this.tv100k = tv100k;
        this.tvAppName = tvAppName;
        this.tvOpen = tvOpen;
        this.tvRate = tvRate;
        this.viewCenter = viewCenter;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with a null parent and no attachment.
     */
    public static FragmentOnboardingFirstBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so inflater.inflate returns the new layout root rather than the
     * parent. The view is then added by hand, which needs a non-null parent when attachToParent is
     * true.
     */
    public static FragmentOnboardingFirstBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_onboarding_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOnboardingFirstBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a failed lookup it names the first
        // missing view.
        int id;
        // Each failed lookup breaks out of this labelled block to the error path. Reaching the
        // return inside means all fourteen views were found.
        missingId: {
            id = R.id.imgBg;
            // findChildViewById searches beneath rootView, and a null result means no view with
            // this id exists there.
            AppCompatImageView imgBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.imgRate;
            AppCompatImageView imgRate = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgRate == null) {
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

            id = R.id.leaf3;
            AppCompatImageView leaf3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (leaf3 == null) {
                break missingId;
            }

            id = R.id.leaf4;
            AppCompatImageView leaf4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (leaf4 == null) {
                break missingId;
            }

            id = R.id.ll1;
            LinearLayoutCompat ll1 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.llRate;
            LinearLayoutCompat llRate = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (llRate == null) {
                break missingId;
            }

            id = R.id.lottie;
            // LottieAnimationView comes from the Lottie library. A view with this id but of
            // another type would make the cast throw ClassCastException.
            LottieAnimationView lottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottie == null) {
                break missingId;
            }

            id = R.id.tv100k;
            AppCompatTextView tv100k = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tv100k == null) {
                break missingId;
            }

            id = R.id.tvAppName;
            AppCompatTextView tvAppName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tvOpen;
            AppCompatTextView tvOpen = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOpen == null) {
                break missingId;
            }

            id = R.id.tvRate;
            AppCompatTextView tvRate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRate == null) {
                break missingId;
            }

            id = R.id.viewCenter;
            View viewCenter = ViewBindings.findChildViewById(rootView, id);
            if (viewCenter == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new FragmentOnboardingFirstBinding((ConstraintLayout) rootView, imgBg, imgRate,
                    leaf1, leaf2, leaf3, leaf4, ll1, llRate, lottie, tv100k, tvAppName, tvOpen,
                    tvRate, viewCenter);
        }
        // Example: if leaf3 is absent, the six earlier lookups succeed and id still holds
        // R.id.leaf3, so the message ends with a resource name ending in id/leaf3. The later views
        // are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
