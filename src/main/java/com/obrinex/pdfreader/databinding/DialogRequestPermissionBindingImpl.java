/*
 * Connects the permission-request dialog layout to the view fields of
 * DialogRequestPermissionBinding through androidx data binding. The public constructor maps the
 * inflated tree into an eight-slot array, passes those views up and marks the binding dirty.
 * executeBindings only clears that mark, because the layout binds no variables. mDirtyFlags is the
 * only mutable state, and it is read and written under the instance lock.
 */
package com.obrinex.pdfreader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrinex.pdfreader.R;

public class DialogRequestPermissionBindingImpl extends DialogRequestPermissionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the bindings array. Slot 0 is the root, so these seven ids
     * fill slots 1 to 7, which is why the array size is 8.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgEnable, 1);
        sViewsWithIds.put(R.id.txt_allow_permission, 2);
        sViewsWithIds.put(R.id.ic_close, 3);
        sViewsWithIds.put(R.id.txt_title, 4);
        sViewsWithIds.put(R.id.txt_content, 5);
        sViewsWithIds.put(R.id.txt_content2, 6);
        sViewsWithIds.put(R.id.btn_allow, 7);
    }

    private long mDirtyFlags = -1L;
    public DialogRequestPermissionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogRequestPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each index must
        // match sViewsWithIds: btn_allow is slot 7 and goes first, and the root ConstraintLayout
        // from slot 0 goes fourth. The 0 means no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.layoutPermission.setTag(null);
        setRootTag(root);
        // Sets the dirty bit, so hasPendingBindings stays true until the first executeBindings
        // resets it to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
}
