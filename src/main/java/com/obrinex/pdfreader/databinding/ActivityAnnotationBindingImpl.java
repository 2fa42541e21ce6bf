/*
 * Concrete binding for activity_annotation that keeps currentPos in step with four tool
 * backgrounds. Two dirty bits drive it: setCurrentPos sets bit 0 and invalidateAll sets bit 1.
 * executeBindings snapshots and clears both under the lock and, if either was set, calls
 * AnnotationBinding.setBgSelected once per frame with that frame's fixed number. The constructor
 * ends with invalidateAll, so the first rebind applies the initial, possibly null, currentPos.
 */
package com.obrinex.pdfreader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrinex.pdfreader.R;

public class ActivityAnnotationBindingImpl extends ActivityAnnotationBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 0 to 4, the root and the four background frames, are not in this map; mapBindings
    // fills them from their tags, which the constructor clears afterwards.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusView, 5);
    sViewsWithIds.put(R.id.topTool, 6);
    sViewsWithIds.put(R.id.imgBack, 7);
    sViewsWithIds.put(R.id.tvSave, 8);
    sViewsWithIds.put(R.id.imgRedo, 9);
    sViewsWithIds.put(R.id.imgUndo, 10);
    sViewsWithIds.put(R.id.toolBarBottom, 11);
    sViewsWithIds.put(R.id.imgHighLight, 12);
    sViewsWithIds.put(R.id.imgStrikeThrough, 13);
    sViewsWithIds.put(R.id.imgUnderLine, 14);
    sViewsWithIds.put(R.id.imgDraw, 15);
    sViewsWithIds.put(R.id.readerView, 16);
    sViewsWithIds.put(R.id.magnifierView, 17);
    sViewsWithIds.put(R.id.containerPopup, 18);
    sViewsWithIds.put(R.id.backgroundToolTip, 19);
    sViewsWithIds.put(R.id.layoutToolTip, 20);
    sViewsWithIds.put(R.id.lottie, 21);
    sViewsWithIds.put(R.id.icTriangle, 22);
    sViewsWithIds.put(R.id.groupToolTips, 23);
    sViewsWithIds.put(R.id.loadingView, 24);
  }

  public ActivityAnnotationBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 25 slots: the 20 mapped ids plus the root and the four background frames.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private ActivityAnnotationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[19]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[18]
        , (androidx.constraintlayout.widget.Group) bindings[23]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (android.widget.FrameLayout) bindings[15]
        , (android.widget.FrameLayout) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (android.widget.FrameLayout) bindings[13]
        , (android.widget.FrameLayout) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
        , (com.airbnb.lottie.LottieAnimationView) bindings[21]
        , (com.obrinex.pdfreader.ui.view.MagnifierView) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.artifex.mupdfdemo.MuPDFReaderView) bindings[16]
        , (com.obrinex.pdfreader.ui.view.StatusBarView) bindings[5]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
    this.bgDraw.setTag(null);
    this.bgHl.setTag(null);
    this.bgStrike.setTag(null);
    this.bgUl.setTag(null);
    this.main.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 is the full-refresh bit, kept apart from the currentPos bit so that
        // executeBindings can test both with the 0x3 mask.
        mDirtyFlags = 0x2L;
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
    // Id 1 is currentPos; a non-Integer value throws ClassCastException, and any other id returns
    // false without changing state.
    if (1 == variableId) {
      setCurrentPos((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setCurrentPos(Integer CurrentPos) {
    // The field is written before the flag is set, so a rebind triggered by the flag reads the new
    // value.
    this.mCurrentPos = CurrentPos;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property-change listeners on this binding for property 1, then schedules the
    // rebind.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a setCurrentPos arriving during this pass sets a
      // fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once so all four frames see the same value in this pass.
    java.lang.Integer currentPos = mCurrentPos;
    // If neither bit was set, the views are left untouched.
    if ((dirtyFlags & 0x3L) != 0) {
      // Each frame gets currentPos with its own number: highlight 1, strike 2, underline 3, draw
      // 4. With currentPos 3, only bgUl's call receives a matching pair.
      com.obrinex.pdfreader.ui.screen.pdf.AnnotationBinding.setBgSelected(this.bgDraw, currentPos, 4);
      com.obrinex.pdfreader.ui.screen.pdf.AnnotationBinding.setBgSelected(this.bgHl, currentPos, 1);
      com.obrinex.pdfreader.ui.screen.pdf.AnnotationBinding.setBgSelected(this.bgStrike, currentPos, 2);
      com.obrinex.pdfreader.ui.screen.pdf.AnnotationBinding.setBgSelected(this.bgUl, currentPos, 3);
    }
  }
  /**
   * All bits are set at the start; the constructor's invalidateAll overwrites this with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): currentPos
    flag mapping end*/
}
