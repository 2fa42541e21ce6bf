/*
 * Binds the view_float_ad_icon_title layout to typed fields. It holds the same clIcon, cvClose,
 * ivClose, ivIcon and tvAd views as the icon-only binding, plus a LinearLayout clContent and a
 * TextView tvTitle. Inflation always ends in bind, which looks up the seven children in a fixed
 * order and throws on the first absent one. When all are found, the private constructor stores
 * them with the ConstraintLayout root.
 */
package com.obrinex.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ViewFloatAdIconTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed and cast as LinearLayout, unlike clIcon, which is a ConstraintLayout; the layout must
   * declare this ID on a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clContent;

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

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private ViewFloatAdIconTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clContent, @NonNull ConstraintLayout clIcon,
      @NonNull CardView cvClose, @NonNull AppCompatImageView ivClose,
      @NonNull RoundedImageView ivIcon, @NonNull TextView tvAd, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clIcon = clIcon;
    this.cvClose = cvClose;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvAd = tvAd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatAdIconTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatAdIconTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent only on request, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_float_ad_icon_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatAdIconTitleBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // clContent is checked first, so if it is missing it is the ID reported, whatever else is
      // absent.
      id = R.id.clContent;
      LinearLayout clContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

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

      // tvTitle is the last lookup, so a missing tvTitle is reported only when every earlier ID
      // was found.
      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so passing a view of another root type fails
      // with ClassCastException even when all children exist.
      return new ViewFloatAdIconTitleBinding((ConstraintLayout) rootView, clContent, clIcon, cvClose,
          ivClose, ivIcon, tvAd, tvTitle);
    }
    // The resource name of the failed ID goes into the message, making the absent view
    // identifiable without decoding its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
