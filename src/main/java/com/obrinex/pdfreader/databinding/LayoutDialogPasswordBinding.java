/*
 * Binds the single-password dialog layout on a LinearLayout root, exposing its input field, a
 * toggle button, the wrapping RelativeLayout, cancel and OK texts, an incorrect-password text and
 * a title. It uses the same ids as the confirm-password binding where they overlap, but lacks the
 * second field, toggle and labels. inflate produces the view tree, and bind resolves all seven
 * views by id, throwing for the first absent one so the fields are never null.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutDialogPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Read by id edt_input; the view must be an EditText or a subclass in this layout, or the cast
   * in bind throws.
   */
  @NonNull
  public final EditText edtInput;

  @NonNull
  public final RelativeLayout layoutEdittext;

  @NonNull
  public final ToggleButton tgShowPassword;

  @NonNull
  public final AppCompatTextView tvCancel;

  /**
   * Required like the other fields, so the layout must include this view whatever its initial
   * visibility; this class never changes its visibility or text.
   */
  @NonNull
  public final TextView tvIncorrectPassword;

  @NonNull
  public final AppCompatTextView tvOk;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutDialogPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText edtInput,
      @NonNull RelativeLayout layoutEdittext, @NonNull ToggleButton tgShowPassword,
      @NonNull AppCompatTextView tvCancel, @NonNull TextView tvIncorrectPassword,
      @NonNull AppCompatTextView tvOk, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.layoutEdittext = layoutEdittext;
    this.tgShowPassword = tgShowPassword;
    this.tvCancel = tvCancel;
    this.tvIncorrectPassword = tvIncorrectPassword;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPasswordBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are tried in field-name order and the search stops at the first null, so a layout
      // lacking both tv_ok and tv_title reports tv_ok.
      id = R.id.edt_input;
      EditText edtInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.layout_edittext;
      RelativeLayout layoutEdittext = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEdittext == null) {
        break missingId;
      }

      id = R.id.tg_show_password;
      ToggleButton tgShowPassword = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (tgShowPassword == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_incorrect_password;
      TextView tvIncorrectPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrectPassword == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatTextView tvOk = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutDialogPasswordBinding((LinearLayout) rootView, edtInput, layoutEdittext,
          tgShowPassword, tvCancel, tvIncorrectPassword, tvOk, tvTitle);
    }
    // getResourceName turns the int id into its package:id/name form for the message; a missing
    // tv_cancel, for example, yields a message ending in id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
