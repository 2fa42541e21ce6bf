/*
 * Binds the views of the layout_info_ads_full_screen layout to typed fields so callers can reach
 * them without repeated ID lookups. Both inflate overloads end in bind, and bind can also be
 * called on a view already inflated from that layout. bind resolves each of the seven children by
 * ID and passes them all to the private constructor, so every field is set once and is non-null
 * afterwards. getRoot returns the ConstraintLayout that bind received.
 */
package com.obrinex.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.obrinex.ads.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutInfoAdsFullScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatImageView ivCloseInfo;

  @NonNull
  public final AppCompatTextView tvAboutAds;

  @NonNull
  public final AppCompatTextView tvRemoveAds;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private LayoutInfoAdsFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView,
      @NonNull AppCompatImageView appCompatImageView2,
      @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatImageView ivCloseInfo,
      @NonNull AppCompatTextView tvAboutAds, @NonNull AppCompatTextView tvRemoveAds,
      @NonNull View view) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.appCompatImageView2 = appCompatImageView2;
    this.appCompatTextView = appCompatTextView;
    this.ivCloseInfo = ivCloseInfo;
    this.tvAboutAds = tvAboutAds;
    this.tvRemoveAds = tvRemoveAds;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoAdsFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the caller must
    // supply them or add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoAdsFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and adds the root separately, so the root (not the parent) is
    // what gets bound, while parent still supplies layout params; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_info_ads_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfoAdsFullScreenBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path after it; id
    // always holds the ID being searched, because each is assigned just before its lookup.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.ivCloseInfo;
      AppCompatImageView ivCloseInfo =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseInfo == null) {
        break missingId;
      }

      id = R.id.tvAboutAds;
      AppCompatTextView tvAboutAds =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAboutAds == null) {
        break missingId;
      }

      id = R.id.tvRemoveAds;
      AppCompatTextView tvRemoveAds =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAds == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first absence: if both tvAboutAds and view
      // are missing, the exception names tvAboutAds and view is never searched.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new LayoutInfoAdsFullScreenBinding((ConstraintLayout) rootView, appCompatImageView,
          appCompatImageView2, appCompatTextView, ivCloseInfo, tvAboutAds, tvRemoveAds, view);
    }
    // Converts the numeric ID into its package:type/name form for the message, so a missing
    // tvRemoveAds yields text ending in id/tvRemoveAds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
