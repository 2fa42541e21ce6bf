/*
 * Wraps the confirm-password dialog layout and holds typed references to its twelve required child
 * views, so callers read fields instead of looking views up by id. Either inflate method builds
 * the view tree from the layout resource and hands it to bind. bind is also the entry point for a
 * tree inflated elsewhere. It looks up every child by id in a fixed order and either builds the
 * binding with all of them or throws on the first one missing, so a built instance never holds a
 * null field.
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

public final class LayoutDialogConfirmPasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the LinearLayout that bind
   * cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and is set once by the private constructor, so a binding always
   * points at views from the one tree it was built on.
   */
  @NonNull
  public final EditText edtInput;

  @NonNull
  public final EditText edtYourPassword;

  @NonNull
  public final RelativeLayout layoutEdittext;

  @NonNull
  public final RelativeLayout layoutPassword;

  @NonNull
  public final ToggleButton tgShowPassword;

  @NonNull
  public final ToggleButton tgYourPassword;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final TextView tvIncorrectPassword;

  @NonNull
  public final AppCompatTextView tvOk;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView txtConfirmPassword;

  @NonNull
  public final TextView txtYourPassword;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private LayoutDialogConfirmPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtInput, @NonNull EditText edtYourPassword,
      @NonNull RelativeLayout layoutEdittext, @NonNull RelativeLayout layoutPassword,
      @NonNull ToggleButton tgShowPassword, @NonNull ToggleButton tgYourPassword,
      @NonNull AppCompatTextView tvCancel, @NonNull TextView tvIncorrectPassword,
      @NonNull AppCompatTextView tvOk, @NonNull AppCompatTextView tvTitle,
      @NonNull TextView txtConfirmPassword, @NonNull TextView txtYourPassword) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.edtYourPassword = edtYourPassword;
    this.layoutEdittext = layoutEdittext;
    this.layoutPassword = layoutPassword;
    this.tgShowPassword = tgShowPassword;
    this.tgYourPassword = tgYourPassword;
    this.tvCancel = tvCancel;
    this.tvIncorrectPassword = tvIncorrectPassword;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.txtConfirmPassword = txtConfirmPassword;
    this.txtYourPassword = txtYourPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attaching is always left false here and done by the explicit addView below.
    View root = inflater.inflate(R.layout.layout_dialog_confirm_password, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly; the binding is returned in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, but the root itself must be a LinearLayout, since
   * the final cast otherwise throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static LayoutDialogConfirmPasswordBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field-name order and stop at the first null, so only the earliest missing
      // view is reported even if several are absent; a view found under the right id but of
      // another class fails its cast with ClassCastException instead.
      id = R.id.edt_input;
      EditText edtInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.edt_your_password;
      EditText edtYourPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtYourPassword == null) {
        break missingId;
      }

      id = R.id.layout_edittext;
      RelativeLayout layoutEdittext = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEdittext == null) {
        break missingId;
      }

      id = R.id.layout_password;
      RelativeLayout layoutPassword = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.tg_show_password;
      ToggleButton tgShowPassword = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (tgShowPassword == null) {
        break missingId;
      }

      id = R.id.tg_your_password;
      ToggleButton tgYourPassword = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (tgYourPassword == null) {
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

      id = R.id.txt_confirm_password;
      TextView txtConfirmPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.txt_your_password;
      TextView txtYourPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtYourPassword == null) {
        break missingId;
      }

      return new LayoutDialogConfirmPasswordBinding((LinearLayout) rootView, edtInput,
          edtYourPassword, layoutEdittext, layoutPassword, tgShowPassword, tgYourPassword, tvCancel,
          tvIncorrectPassword, tvOk, tvTitle, txtConfirmPassword, txtYourPassword);
    }
    // Here id still holds the last id tried, and getResourceName gives its full package:id/name
    // form; a missing tv_ok, for example, yields a message ending in id/tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
