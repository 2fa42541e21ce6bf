/*
 * Gives typed access to the views of the layout_bottom_sheet_offer layout, whose root is a
 * ConstraintLayout. Both inflate methods end in bind, and bind can also be called on a root that
 * is already inflated. bind checks seventeen child IDs in a fixed order and casts the root partway
 * through. Only then does it call the private constructor, so every instance carries a full set of
 * non-null child views. The root is passed twice, once as the root and once as layoutBottomSheet,
 * so both refer to the same object.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutBottomSheetOfferBinding implements ViewBinding {
  /**
   * The same object as layoutBottomSheet. getRoot returns it.
   */
  private final ConstraintLayout rootView;

  public final AppCompatTextView enchangeExperience;

  public final AppCompatImageView imgBgOffer;

  public final AppCompatImageView imgBgPrice;

  public final AppCompatImageView imgClose;

  public final AppCompatImageView imgGift;

  /**
   * Filled from the root itself in bind, not from an ID lookup, so a change made through this
   * field is a change to the view returned by getRoot.
   */
  public final ConstraintLayout layoutBottomSheet;

  public final RelativeLayout layoutBuy;

  public final RelativeLayout layoutCenter;

  public final ConstraintLayout layoutContent;

  public final ConstraintLayout layoutPrice;

  /**
   * Holds the binding built from the included privacy-policy view. Its inner views are reached
   * through that object.
   */
  public final PaywallLayoutPrivacyPolicyBinding layoutPrivacyPolicy;

  public final LinearLayout loadingView;

  public final TextView tvBuy;

  public final AppCompatTextView tvDes1;

  public final AppCompatTextView tvEnjoyPdf;

  public final AppCompatTextView tvPrice1;

  public final AppCompatTextView tvPrice2;

  public final AppCompatTextView tvTryPremium;

  private LayoutBottomSheetOfferBinding(ConstraintLayout rootView,
      AppCompatTextView enchangeExperience, AppCompatImageView imgBgOffer,
      AppCompatImageView imgBgPrice, AppCompatImageView imgClose, AppCompatImageView imgGift,
      ConstraintLayout layoutBottomSheet, RelativeLayout layoutBuy, RelativeLayout layoutCenter,
      ConstraintLayout layoutContent, ConstraintLayout layoutPrice,
      PaywallLayoutPrivacyPolicyBinding layoutPrivacyPolicy, LinearLayout loadingView, TextView tvBuy,
      AppCompatTextView tvDes1, AppCompatTextView tvEnjoyPdf, AppCompatTextView tvPrice1,
      AppCompatTextView tvPrice2, AppCompatTextView tvTryPremium) {
    this.rootView = rootView;
    this.enchangeExperience = enchangeExperience;
    this.imgBgOffer = imgBgOffer;
    this.imgBgPrice = imgBgPrice;
    this.imgClose = imgClose;
    this.imgGift = imgGift;
    this.layoutBottomSheet = layoutBottomSheet;
    this.layoutBuy = layoutBuy;
    this.layoutCenter = layoutCenter;
    this.layoutContent = layoutContent;
    this.layoutPrice = layoutPrice;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.loadingView = loadingView;
    this.tvBuy = tvBuy;
    this.tvDes1 = tvDes1;
    this.tvEnjoyPdf = tvEnjoyPdf;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvTryPremium = tvTryPremium;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutBottomSheetOfferBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are taken from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  public static LayoutBottomSheetOfferBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so a non-null parent only provides layout
    // params for the root.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_offer, parent, false);
    // The parent must be non-null when this is true, since addView is called on it. The view is
    // added before bind runs, so if a child is missing the exception comes after the root is
    // already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view except the root is required. The first null from findChildViewById ends the block, so the order
   * of the steps decides which missing view is named.
   */
  public static LayoutBottomSheetOfferBinding bind(View rootView) {
    // Each lookup breaks out so the ID of the first missing view can be reported.
    int id;
    // id sits outside the labeled block so that after a break it still holds the ID that failed.
    // Example: with the first four views present and img_gift absent, the break leaves id at
    // R.id.img_gift, and the exception names that resource.
    missingId: {
      id = R.id.enchange_experience;
      // A view found under this ID but of another class throws ClassCastException here. A null
      // passes the cast and reaches the check.
      AppCompatTextView enchangeExperience = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (enchangeExperience == null) {
        break missingId;
      }

      id = R.id.img_bg_offer;
      AppCompatImageView imgBgOffer = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBgOffer == null) {
        break missingId;
      }

      id = R.id.img_bg_price;
      AppCompatImageView imgBgPrice = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBgPrice == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_gift;
      AppCompatImageView imgGift = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      // Runs only once the first five lookups have passed. If the root is not a ConstraintLayout
      // this throws ClassCastException, and the later lookups are never reached. The value becomes
      // layoutBottomSheet.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.layout_buy;
      RelativeLayout layoutBuy = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBuy == null) {
        break missingId;
      }

      id = R.id.layout_center;
      RelativeLayout layoutCenter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_price;
      ConstraintLayout layoutPrice = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layout_privacy_policy;
      // Looked up as a plain View because it is handed to PaywallLayoutPrivacyPolicyBinding.bind
      // below, which builds the nested binding that the field holds.
      View layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }
      PaywallLayoutPrivacyPolicyBinding binding_layoutPrivacyPolicy = PaywallLayoutPrivacyPolicyBinding.bind(layoutPrivacyPolicy);

      id = R.id.loading_view;
      LinearLayout loadingView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_des_1;
      AppCompatTextView tvDes1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDes1 == null) {
        break missingId;
      }

      id = R.id.tv_enjoy_pdf;
      AppCompatTextView tvEnjoyPdf = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnjoyPdf == null) {
        break missingId;
      }

      id = R.id.tv_price_1;
      AppCompatTextView tvPrice1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price_2;
      AppCompatTextView tvPrice2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_try_premium;
      AppCompatTextView tvTryPremium = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTryPremium == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null. rootView is cast again here
      // for the root field, giving the same object as root.
      return new LayoutBottomSheetOfferBinding((ConstraintLayout) rootView, enchangeExperience,
          imgBgOffer, imgBgPrice, imgClose, imgGift, root, layoutBuy, layoutCenter, layoutContent,
          layoutPrice, binding_layoutPrivacyPolicy, loadingView, tvBuy, tvDes1, tvEnjoyPdf,
          tvPrice1, tvPrice2, tvTryPremium);
    }
    // getResourceName returns the full name in package:type/entry form, so the message names the
    // exact ID rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
