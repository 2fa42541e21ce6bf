/*
 * Wraps the layout_bt_sheet_more_file layout, whose only bound view is its ConstraintLayout root.
 * inflate builds the layout and bind wraps it, exposing the root both through getRoot and as
 * layoutBottomSheet.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutBtSheetMoreFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the private root, not a separate child.
   */
  @NonNull
  public final ConstraintLayout layoutBottomSheet;

  private LayoutBtSheetMoreFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutBottomSheet) {
    this.rootView = rootView;
    this.layoutBottomSheet = layoutBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBtSheetMoreFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBtSheetMoreFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the return value as the inflated root rather than the parent. Attaching is
    // done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bt_sheet_more_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBtSheetMoreFileBinding bind(@NonNull View rootView) {
    // With no children to look up, this check and the cast below are the only failure points. The
    // message carries the argument name rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    ConstraintLayout layoutBottomSheet = (ConstraintLayout) rootView;

    return new LayoutBtSheetMoreFileBinding((ConstraintLayout) rootView, layoutBottomSheet);
  }
}
