/*
 * Binds R.layout.layout_item_cross to typed fields for two icons, a name text, an extra text view
 * and the root ConstraintLayout, which is exposed a second time as layoutItem. inflate loads the
 * layout and hands its root to bind. bind looks up the four children by id and either returns a
 * complete instance or throws, naming the first id that was not found.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutItemCrossBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icCross;

  @NonNull
  public final AppCompatImageView icMore;

  /**
   * Holds the same object as rootView and getRoot(); it is assigned without a lookup.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final AppCompatTextView nameCross;

  @NonNull
  public final TextView txtAd;

  private LayoutItemCrossBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icCross, @NonNull AppCompatImageView icMore,
      @NonNull ConstraintLayout layoutItem, @NonNull AppCompatTextView nameCross,
      @NonNull TextView txtAd) {
    this.rootView = rootView;
    this.icCross = icCross;
    this.icMore = icMore;
    this.layoutItem = layoutItem;
    this.nameCross = nameCross;
    this.txtAd = txtAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCrossBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCrossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the result is the layout's own root; a true attachToParent
    // triggers a manual addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_cross, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCrossBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    // Example: if ic_cross and ic_more are found but name_cross is not, id is R.id.name_cross at
    // the break, and txt_ad is never looked up.
    missingId: {
      id = R.id.ic_cross;
      AppCompatImageView icCross = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icCross == null) {
        break missingId;
      }

      id = R.id.ic_more;
      AppCompatImageView icMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icMore == null) {
        break missingId;
      }

      // Taken from rootView directly, so it cannot be missing; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.name_cross;
      AppCompatTextView nameCross = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameCross == null) {
        break missingId;
      }

      id = R.id.txt_ad;
      // A plain TextView type, so any TextView subclass with this id passes the cast.
      TextView txtAd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAd == null) {
        break missingId;
      }

      return new LayoutItemCrossBinding((ConstraintLayout) rootView, icCross, icMore, layoutItem,
          nameCross, txtAd);
    }
    // Converts the id left at the break into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
