/*
 * Wraps the layout_add_text view. inflate creates it unattached and optionally adds it to the
 * parent, and bind collects a RecyclerView, a Material Slider and two TextViews under a
 * LinearLayout root that doubles as layoutEditTextAdd. Lookups run in the order rcv_color, slider,
 * tv_maxsize, tv_minsize, and the first id not found is named in a NullPointerException.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.obrinex.pdfreader.R;
import com.google.android.material.slider.Slider;

import androidx.viewbinding.ViewBinding;

public final class LayoutAddTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutEditTextAdd;

  @NonNull
  public final RecyclerView rcvColor;

  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView tvMaxsize;

  @NonNull
  public final TextView tvMinsize;

  private LayoutAddTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutEditTextAdd, @NonNull RecyclerView rcvColor,
      @NonNull Slider slider, @NonNull TextView tvMaxsize, @NonNull TextView tvMinsize) {
    this.rootView = rootView;
    this.layoutEditTextAdd = layoutEditTextAdd;
    this.rcvColor = rcvColor;
    this.slider = slider;
    this.tvMaxsize = tvMaxsize;
    this.tvMinsize = tvMinsize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this layout's root. A true attachToParent with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_add_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // rather than the missing-id error.
      LinearLayout layoutEditTextAdd = (LinearLayout) rootView;

      id = R.id.rcv_color;
      RecyclerView rcvColor = ViewBindings.findChildViewById(rootView, id);
      if (rcvColor == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // For example, if rcv_color and slider exist but tv_maxsize does not, id is R.id.tv_maxsize
      // at the break and the message names it.
      id = R.id.tv_maxsize;
      TextView tvMaxsize = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxsize == null) {
        break missingId;
      }

      id = R.id.tv_minsize;
      TextView tvMinsize = ViewBindings.findChildViewById(rootView, id);
      if (tvMinsize == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as layoutEditTextAdd.
      return new LayoutAddTextBinding((LinearLayout) rootView, layoutEditTextAdd, rcvColor, slider,
          tvMaxsize, tvMinsize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
