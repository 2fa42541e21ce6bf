/*
 * Binds the processing dialog layout to a ConstraintLayout root with a ProgressBar and a text
 * view, held as final fields. Creation goes from inflate to bind, which resolves both views by id
 * and throws, naming the first missing id, rather than return a binding with a null field.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutDialogProcessingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same fields and lookups as the loading binding, but tied to layout_dialog_processing, so edits
   * to one layout do not affect the other's binding.
   */
  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final AppCompatTextView txtContent;

  private LayoutDialogProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull AppCompatTextView txtContent) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attachToParent can be applied by addView, which requires a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_dialog_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogProcessingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // progressbar is checked before txt_content, so if both are absent only progressbar is
      // named.
      id = R.id.progressbar;
      ProgressBar progressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.txt_content;
      AppCompatTextView txtContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      return new LayoutDialogProcessingBinding((ConstraintLayout) rootView, progressbar, txtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
