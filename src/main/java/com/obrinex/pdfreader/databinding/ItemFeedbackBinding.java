/*
 * Wraps an item_feedback row. inflate creates the view unattached and optionally adds it to the
 * parent, then bind looks up the required children and throws NullPointerException naming the
 * first id it cannot find. The root view doubles as layoutItem.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ckbSelected;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final AppCompatTextView txtContentFeedBack;

  private ItemFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox ckbSelected,
      @NonNull RelativeLayout layoutItem, @NonNull AppCompatTextView txtContentFeedBack) {
    this.rootView = rootView;
    this.ckbSelected = ckbSelected;
    this.layoutItem = layoutItem;
    this.txtContentFeedBack = txtContentFeedBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind always receives the row's own root. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the view that
    // was missing.
    missingId: {
      id = R.id.ckb_selected;
      CheckBox ckbSelected = ViewBindings.findChildViewById(rootView, id);
      if (ckbSelected == null) {
        break missingId;
      }

      // Needs no lookup because the root itself is layoutItem, so a root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout layoutItem = (RelativeLayout) rootView;

      id = R.id.txt_content_feed_back;
      AppCompatTextView txtContentFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (txtContentFeedBack == null) {
        break missingId;
      }

      return new ItemFeedbackBinding((RelativeLayout) rootView, ckbSelected, layoutItem,
          txtContentFeedBack);
    }
    // getResourceName yields the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
