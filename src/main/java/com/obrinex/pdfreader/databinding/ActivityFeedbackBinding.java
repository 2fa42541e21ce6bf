/*
 * Looks up the views of activity_feedback by id once, so screens can use typed fields instead of
 * findViewById. inflate builds the view tree and hands it to bind, which finds each required child
 * and throws if any is absent. The binding then holds the root and those four views.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinex.pdfreader.R;

/**
 * Holds the views of activity_feedback, with a ConstraintLayout as the root.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtFeedback;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RecyclerView rcvFeedback;

  @NonNull
  public final AppCompatTextView txtSendFeedback;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtFeedback, @NonNull AppCompatImageView imgBack,
      @NonNull RecyclerView rcvFeedback, @NonNull AppCompatTextView txtSendFeedback) {
    this.rootView = rootView;
    this.edtFeedback = edtFeedback;
    this.imgBack = imgBack;
    this.rcvFeedback = rcvFeedback;
    this.txtSendFeedback = txtSendFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent needs a non-null parent, since the root is added to it here rather than by
    // inflate.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labelled block leaves id
    // naming the first missing view for the error.
    missingId: {
      id = R.id.edt_feedback;
      AppCompatEditText edtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedback == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rcv_feedback;
      RecyclerView rcvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rcvFeedback == null) {
        break missingId;
      }

      id = R.id.txt_send_feedback;
      AppCompatTextView txtSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (txtSendFeedback == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, edtFeedback, imgBack,
          rcvFeedback, txtSendFeedback);
    }
    // Example: without txt_send_feedback, getResourceName returns its full resource name, and the
    // message reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
