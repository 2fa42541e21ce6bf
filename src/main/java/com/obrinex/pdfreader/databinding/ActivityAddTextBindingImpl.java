/*
 * Concrete binding for activity_add_text. It collects the layout's views into an array, casts each
 * slot into the base-class fields, and tracks pending work in a dirty-flag word. With no variables
 * or observed fields, a rebind only clears the flag, and setVariable reports success for any id.
 */
package com.obrinex.pdfreader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrinex.pdfreader.R;

public class ActivityAddTextBindingImpl extends ActivityAddTextBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the binding array; slot 0, the root, is not listed, which is
   * why 15 slots are needed for 14 ids.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_edit_text_add, 1);
    sViewsWithIds.put(R.id.statusView, 2);
    sViewsWithIds.put(R.id.layout_title, 3);
    sViewsWithIds.put(R.id.img_back, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.layout_menu_edit, 6);
    sViewsWithIds.put(R.id.img_undo, 7);
    sViewsWithIds.put(R.id.img_redo, 8);
    sViewsWithIds.put(R.id.tv_done, 9);
    sViewsWithIds.put(R.id.fab_add_text, 10);
    sViewsWithIds.put(R.id.readerView, 11);
    sViewsWithIds.put(R.id.tv_tap_to_add_text, 12);
    sViewsWithIds.put(R.id.icTriangle, 13);
    sViewsWithIds.put(R.id.sticker_view, 14);
  }

  public ActivityAddTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree and fills a 15-slot array using the id map; no includes
    // are declared, so sIncludes is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityAddTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order does not follow parameter order, so each cast pairs a slot with the field named
    // in the id map, for example slot 10 with fabAddText.
    super(bindingComponent, root, 0
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
        , (android.view.View) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[7]
        , bindings[1] != null ? LayoutAddTextBinding.bind((View) bindings[1]) : null
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.artifex.mupdfdemo.MuPDFReaderView) bindings[11]
        , (com.obrinex.pdfreader.ui.view.StatusBarView) bindings[2]
        , (com.obrinex.pdfreader.ui.view.sticker.StickerView) bindings[14]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    this.main.setTag(null);
    // Records this binding on the root view so that a later bind on the same view can return it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because a full refresh is the only kind of pending work; any nonzero
        // value makes hasPendingBindings return true.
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
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1 before any
   * rebind runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
