/*
 * Concrete binding for fragment_text_recognition with no binding expressions. The static table
 * gives each view id a slot, mapBindings walks the root once to fill the slots, and the private
 * constructor casts each slot into the parent's field order. mDirtyFlags is read and written under
 * synchronized(this) and tracks pending work. invalidateAll sets it and requests a rebind, while
 * executeBindings only clears it because nothing is bound.
 */
package com.obrinex.pdfreader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrinex.pdfreader.R;

public class FragmentTextRecognitionBindingImpl extends FragmentTextRecognitionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 21 are assigned here. Slot 0 has no id entry and holds the root, which is why
        // mapBindings is asked for 22 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusView, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.tvTitleExtract, 3);
        sViewsWithIds.put(R.id.layout_control_bottom, 4);
        sViewsWithIds.put(R.id.layout_extract, 5);
        sViewsWithIds.put(R.id.img_extract, 6);
        sViewsWithIds.put(R.id.tv_retract, 7);
        sViewsWithIds.put(R.id.layout_copy, 8);
        sViewsWithIds.put(R.id.img_copy, 9);
        sViewsWithIds.put(R.id.imgProCopyText, 10);
        sViewsWithIds.put(R.id.coverImgProCopy, 11);
        sViewsWithIds.put(R.id.tv_copy, 12);
        sViewsWithIds.put(R.id.layout_share, 13);
        sViewsWithIds.put(R.id.img_share, 14);
        sViewsWithIds.put(R.id.imgProShareText, 15);
        sViewsWithIds.put(R.id.coverImgProShare, 16);
        sViewsWithIds.put(R.id.tv_share, 17);
        sViewsWithIds.put(R.id.tab_layout, 18);
        sViewsWithIds.put(R.id.view_pager, 19);
        sViewsWithIds.put(R.id.loader, 20);
        sViewsWithIds.put(R.id.img_loading, 21);
    }

    public FragmentTextRecognitionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, the view with R.id.img_loading lands in bindings[21] and becomes imgLoading
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentTextRecognitionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because nothing is observed; this matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.obrinex.pdfreader.ui.view.StatusBarView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[19]
            );
        // Clears the tag the root carried for mapBindings, and setRootTag then records this
        // binding on the root.
        this.background.setTag(null);
        setRootTag(root);
        // Runs last, after all fields are set, so the first rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, since there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resets the flags so hasPendingBindings becomes false; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones, so hasPendingBindings would report true even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
