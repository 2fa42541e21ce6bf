/*
 * Holds typed references to the views of the view_float_ad_icon layout: a ConstraintLayout root
 * holding a ConstraintLayout clIcon, a CardView cvClose, an image view ivClose, a RoundedImageView
 * ivIcon and a TextView tvAd. inflate creates the root and hands it to bind. bind resolves the
 * five children by ID in a fixed order and stops at the first one missing, reporting its resource
 * name, so a returned instance always has every field set.
 */
package com.obrinex.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.obrinex.ads.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class ViewFloatAdIconBinding implements ViewBinding {
  /**
   * Private and read through getRoot; clIcon is a separate ConstraintLayout found by ID, not this
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clIcon;

  @NonNull
  public final CardView cvClose;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final TextView tvAd;

  private ViewFloatAdIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIcon, @NonNull CardView cvClose,
      @NonNull AppCompatImageView ivClose, @NonNull RoundedImageView ivIcon,
      @NonNull TextView tvAd) {
    this.rootView = rootView;
    this.clIcon = clIcon;
    this.cvClose = cvClose;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvAd = tvAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatAdIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatAdIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when attachToParent is true;
    // parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_float_ad_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatAdIconBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    // Each cast assumes the layout declares that type for the ID; a different view type under
    // R.id.ivIcon, for example, throws ClassCastException instead of the missing-view error.
    missingId: {
      id = R.id.clIcon;
      ConstraintLayout clIcon = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clIcon == null) {
        break missingId;
      }

      id = R.id.cvClose;
      CardView cvClose = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvClose == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      RoundedImageView ivIcon = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvAd;
      TextView tvAd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, and the root itself must be a
      // ConstraintLayout for this cast to pass.
      return new ViewFloatAdIconBinding((ConstraintLayout) rootView, clIcon, cvClose, ivClose,
          ivIcon, tvAd);
    }
    // Reached only through a break, when id names the failed lookup: if cvClose and ivIcon are
    // both absent, the message names cvClose, because ivIcon is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
