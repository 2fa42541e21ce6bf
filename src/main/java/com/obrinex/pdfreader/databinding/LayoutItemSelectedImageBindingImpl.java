/*
 * Concrete binding for layout_item_selected_image, with no variables and no observed fields. The
 * constructor gets a three-slot array from mapBindings: slot 0 is the root ConstraintLayout, and
 * slots 1 and 2 are the views whose ids sViewsWithIds maps to those indexes. It then hands slots 1
 * and 2 to the superclass fields. Dirty state is one long: invalidateAll sets it to 1 and requests
 * a rebind, executeBindings only clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.obrinex.pdfreader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obrinex.pdfreader.R;

public class LayoutItemSelectedImageBindingImpl extends LayoutItemSelectedImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 1 feeds imgSelectedImage and index 2 feeds imgClose in the private constructor,
        // and both indexes must stay below the count of 3 passed to mapBindings.
        sViewsWithIds.put(R.id.img_selected_image, 1);
        sViewsWithIds.put(R.id.img_close, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutItemSelectedImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutItemSelectedImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is set to null before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, so 0x1L marks the whole binding dirty.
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
        // No variables are declared, so any id is accepted and the result is true for every
        // argument.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing only clears the flag, and hasPendingBindings then
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
