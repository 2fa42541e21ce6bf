/*
 * Gives typed access to the views of layout_dialog_rename_file, whose root is a LinearLayout
 * holding one edit text and three text views. The inflate methods inflate the layout and hand the
 * root to bind; bind returns an instance only when all four are found, so no public field is null.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutDialogRenameFileBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatEditText edtInput;

  public final AppCompatTextView tvCancel;

  public final AppCompatTextView tvSave;

  public final AppCompatTextView tvTitle;

  private LayoutDialogRenameFileBinding(LinearLayout rootView, AppCompatEditText edtInput,
      AppCompatTextView tvCancel, AppCompatTextView tvSave, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutDialogRenameFileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDialogRenameFileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, so the parent, if given, only supplies layout parameters;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_dialog_rename_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDialogRenameFileBinding bind(View rootView) {
    int id;
    // The resource ids are snake_case (edt_input) while the fields are camelCase (edtInput), so
    // searching the layout for a field name will not find its id. The first missing view breaks
    // out with id set, e.g. the message ends in id/tv_save when tvSave is absent.
    missingId: {
      id = R.id.edt_input;
      AppCompatEditText edtInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutDialogRenameFileBinding((LinearLayout) rootView, edtInput, tvCancel, tvSave,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
