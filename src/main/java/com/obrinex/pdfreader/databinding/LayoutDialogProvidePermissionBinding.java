/*
 * Gives typed access to the views of layout_dialog_provide_permission, whose root is a FrameLayout
 * holding one image view and four text views. Both inflate methods inflate the layout and pass the
 * root to bind, which can also take a root inflated elsewhere. bind returns an instance only when
 * all five child views are found, so no public field of a constructed instance is null.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutDialogProvidePermissionBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatImageView img1;

  public final AppCompatTextView tvAllow;

  public final AppCompatTextView tvCancel;

  public final AppCompatTextView tvContent;

  public final AppCompatTextView tvTitle;

  private LayoutDialogProvidePermissionBinding(FrameLayout rootView, AppCompatImageView img1,
      AppCompatTextView tvAllow, AppCompatTextView tvCancel, AppCompatTextView tvContent,
      AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.img1 = img1;
    this.tvAllow = tvAllow;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutDialogProvidePermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDialogProvidePermissionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent, if any, only supplies layout parameters and
    // attaching is done by hand below; attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_dialog_provide_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDialogProvidePermissionBinding bind(View rootView) {
    int id;
    // The lookups run in this order, and the first null result breaks out with id still set to
    // that view's id. Example: img1 is found but tvAllow is absent, so id is R.id.tvAllow and the
    // thrown message ends in id/tvAllow.
    missingId: {
      id = R.id.img1;
      AppCompatImageView img1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.tvAllow;
      AppCompatTextView tvAllow = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast, like each view cast above, throws ClassCastException if the layout uses a
      // different view class.
      return new LayoutDialogProvidePermissionBinding((FrameLayout) rootView, img1, tvAllow,
          tvCancel, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
