/*
 * Concrete binding for the text-detail layout. It maps the layout's views into an array once and
 * passes them to the parent constructor. It keeps a dirty-flag word that decides whether a rebind
 * is pending. Nothing in `executeBindings` writes to a view; it only clears that word.
 */
package com.obrinex.pdfreader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrinex.pdfreader.R;

public class FragmentTextDetailBindingImpl extends FragmentTextDetailBinding {

  /**
   * Null tells `mapBindings` that this layout has no included layouts to bind.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each child view id to its slot in the bindings array. Slot 0 is absent because it holds
   * the root, which becomes `background`.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.edt_content, 1);
    sViewsWithIds.put(R.id.layout_empty, 2);
    sViewsWithIds.put(R.id.progressBar, 3);
  }

  public FragmentTextDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // `mapBindings` walks `root` once and returns an array of 4 slots, filled at 1 to 3 from
    // `sViewsWithIds` and at 0 with the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentTextDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: no observed object is registered, consistent with `onFieldChange` below
    // always returning false.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.EditText) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ProgressBar) bindings[3]
        );
    // Clears the root's plain tag after `mapBindings` has read it; `setRootTag` then links this
    // binding to the root view.
    this.background.setTag(null);
    setRootTag(root);
    // Sets the flag word to 1, so `hasPendingBindings` reports true until the first
    // `executeBindings` runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit `0x1` is the only bit this class sets, and any nonzero value counts as a pending
        // rebind.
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
    // Returning false tells the library no rebind is needed, since no local fields exist to
    // change.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole bind pass: with no expressions to evaluate, no view is
      // written.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
