/*
 * Binds the views of the activity_paywall4 layout to typed fields so callers reach them without
 * repeated lookups. An instance comes either from inflate, which inflates that layout and hands
 * the root to bind, or from bind called directly on a view that is already inflated. bind resolves
 * each child by ID, builds the nested privacy-policy binding from the included view, and passes
 * everything to the private constructor. The root must be a FrameLayout, and that same object is
 * exposed both by getRoot() and by the main field. Every reference is fixed at construction, so an
 * instance stays tied to the view tree it was bound from.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityPaywall4Binding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatImageView imgBackground;

  public final AppCompatImageView imgClose;

  public final AppCompatImageView imgStar;

  public final RelativeLayout layoutBuy;

  public final RelativeLayout layoutContent;

  public final LinearLayout layoutInfoTrial;

  public final LinearLayout layoutNoPaymentNow;

  public final RelativeLayout layoutPrice;

  /**
   * Holds a child binding for the included privacy-policy layout rather than a plain view, so that
   * layout's own views are reached through this object.
   */
  public final PaywallLayoutPrivacyPolicyBinding layoutPrivacyPolicy;

  public final LinearLayout loadingView;

  /**
   * This is not a separate lookup: bind fills it with the root itself, so main and getRoot()
   * return the same view.
   */
  public final FrameLayout main;

  public final TextView tvBuy;

  public final AppCompatTextView tvDaytrial;

  public final TextView tvDes1;

  public final TextView tvDes2;

  public final AppCompatTextView tvReload;

  public final TextView tvTitle;

  /**
   * The arguments are positional, and several share a type (four TextViews, two AppCompatTextViews
   * and three image views), so swapping two of them at the call in bind still compiles but wires
   * the wrong view to a field.
   */
  private ActivityPaywall4Binding(FrameLayout rootView,
      AppCompatImageView imgBackground, AppCompatImageView imgClose,
      AppCompatImageView imgStar, RelativeLayout layoutBuy,
      RelativeLayout layoutContent, LinearLayout layoutInfoTrial,
      LinearLayout layoutNoPaymentNow, RelativeLayout layoutPrice,
      PaywallLayoutPrivacyPolicyBinding layoutPrivacyPolicy,
      LinearLayout loadingView, FrameLayout main, TextView tvBuy,
      AppCompatTextView tvDaytrial, TextView tvDes1, TextView tvDes2,
      AppCompatTextView tvReload, TextView tvTitle) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgClose = imgClose;
    this.imgStar = imgStar;
    this.layoutBuy = layoutBuy;
    this.layoutContent = layoutContent;
    this.layoutInfoTrial = layoutInfoTrial;
    this.layoutNoPaymentNow = layoutNoPaymentNow;
    this.layoutPrice = layoutPrice;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.loadingView = loadingView;
    this.main = main;
    this.tvBuy = tvBuy;
    this.tvDaytrial = tvDaytrial;
    this.tvDes1 = tvDes1;
    this.tvDes2 = tvDes2;
    this.tvReload = tvReload;
    this.tvTitle = tvTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityPaywall4Binding inflate(LayoutInflater inflater) {
    // With a null parent, the root's own layout_* attributes get no container to resolve against,
    // and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static ActivityPaywall4Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so that bind receives the layout
    // root itself and not the parent; attaching, when requested, is left to the addView below.
    View root = inflater.inflate(R.layout.activity_paywall4, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPaywall4Binding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // A break out of this labeled block skips the return and lands on the error path, with id
    // still holding the ID of the lookup that failed.
    missingId: {
      // id is set before each lookup. For example, if img_close is missing, id stays
      // R.id.img_close and the message ends in id/img_close.
      id = R.id.img_background;
      // Each cast assumes the layout declares that widget class. A view with this ID but another
      // class fails with ClassCastException instead of the missing-view error.
      AppCompatImageView imgBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgStar;
      AppCompatImageView imgStar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.layout_buy;
      RelativeLayout layoutBuy = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBuy == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_info_trial;
      LinearLayout layoutInfoTrial = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoTrial == null) {
        break missingId;
      }

      id = R.id.layout_no_payment_now;
      LinearLayout layoutNoPaymentNow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNoPaymentNow == null) {
        break missingId;
      }

      id = R.id.layout_price;
      RelativeLayout layoutPrice = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layout_privacy_policy;
      View layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }
      // This only runs once the included root has been found. The nested bind does its own lookups
      // and can throw for views missing inside the include.
      PaywallLayoutPrivacyPolicyBinding binding_layoutPrivacyPolicy = PaywallLayoutPrivacyPolicyBinding.bind(layoutPrivacyPolicy);

      id = R.id.loading_view;
      LinearLayout loadingView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // This casts the root itself and does no lookup. A root that is not a FrameLayout throws
      // ClassCastException here, even though the earlier children were found.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.tv_buy;
      TextView tvBuy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvDaytrial;
      AppCompatTextView tvDaytrial = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDaytrial == null) {
        break missingId;
      }

      id = R.id.tv_des_1;
      TextView tvDes1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDes1 == null) {
        break missingId;
      }

      id = R.id.tv_des_2;
      TextView tvDes2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDes2 == null) {
        break missingId;
      }

      id = R.id.tvReload;
      AppCompatTextView tvReload = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only after every lookup succeeded, so no field of the new binding is null.
      return new ActivityPaywall4Binding((FrameLayout) rootView, imgBackground, imgClose, imgStar,
          layoutBuy, layoutContent, layoutInfoTrial, layoutNoPaymentNow, layoutPrice,
          binding_layoutPrivacyPolicy, loadingView, main, tvBuy, tvDaytrial, tvDes1, tvDes2,
          tvReload, tvTitle);
    }
    // This is reached only through a break. getResourceName turns the numeric ID into a readable
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
