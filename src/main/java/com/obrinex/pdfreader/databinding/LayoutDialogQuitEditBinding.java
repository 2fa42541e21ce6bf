/*
 * Gives typed access to the views of layout_dialog_quit_edit, whose root is a LinearLayout, along
 * the same inflate-then-bind path: the inflate methods pass the inflated root to bind, and bind
 * returns an instance only when all four child views are found, so no public field is null.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutDialogQuitEditBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView tv1;

  public final AppCompatTextView tv2;

  public final AppCompatTextView tvCancel;

  public final AppCompatTextView tvQuit;

  private LayoutDialogQuitEditBinding(LinearLayout rootView, AppCompatTextView tv1,
      AppCompatTextView tv2, AppCompatTextView tvCancel, AppCompatTextView tvQuit) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCancel = tvCancel;
    this.tvQuit = tvQuit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutDialogQuitEditBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  public static LayoutDialogQuitEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here; attachToParent true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_dialog_quit_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDialogQuitEditBinding bind(View rootView) {
    int id;
    // A missing view breaks out with id holding that view's id, which then names it in the
    // exception; with tv1 and tv2 present but tvCancel absent, the message ends in id/tvCancel.
    missingId: {
      id = R.id.tv1;
      AppCompatTextView tv1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvQuit;
      AppCompatTextView tvQuit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      return new LayoutDialogQuitEditBinding((LinearLayout) rootView, tv1, tv2, tvCancel, tvQuit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
