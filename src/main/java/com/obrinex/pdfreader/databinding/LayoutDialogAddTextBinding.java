/*
 * Holds typed references to the layout_dialog_add_text layout: an EditText, an AppCompatImageView,
 * a RecyclerView and a TextView under a ConstraintLayout root. Both inflate overloads build the
 * tree and pass its root to bind. bind looks up the four children by id in order and then
 * constructs the binding. If any child is absent, it throws a NullPointerException naming the
 * first missing id, so a returned instance always has all fields set.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutDialogAddTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final AppCompatImageView imgDeleteText;

  @NonNull
  public final RecyclerView rcvColor;

  @NonNull
  public final TextView tvDone;

  /**
   * Private, so instances come only from bind, after all four lookups succeeded.
   */
  private LayoutDialogAddTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtInput, @NonNull AppCompatImageView imgDeleteText,
      @NonNull RecyclerView rcvColor, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.imgDeleteText = imgDeleteText;
    this.rcvColor = rcvColor;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogAddTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogAddTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the return value as the inflated root, not the parent. Attachment is done
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_add_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogAddTextBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.edt_input;
      // A view under this id that is not an EditText throws ClassCastException here instead of the
      // missing-view exception; the same holds for each later cast.
      EditText edtInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.img_delete_text;
      AppCompatImageView imgDeleteText = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteText == null) {
        break missingId;
      }

      id = R.id.rcv_color;
      RecyclerView rcvColor = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvColor == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      return new LayoutDialogAddTextBinding((ConstraintLayout) rootView, edtInput, imgDeleteText,
          rcvColor, tvDone);
    }
    // id still holds the value set before the failed lookup. For example, a missing tv_done
    // produces a message ending in id/tv_done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
