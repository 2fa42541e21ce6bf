/*
 * Gives typed access to the views of the dialog_offer_cancel_biliing layout, whose root is a
 * NestedScrollView. Both inflate methods end in bind, and bind can also be called directly on a
 * root that is already inflated. bind looks up fourteen views by ID in a fixed order and passes
 * them, with the root, to the private constructor. An instance therefore exists only after every
 * lookup has succeeded, and it holds nothing but final references.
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
import androidx.core.widget.NestedScrollView;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;

public final class DialogOfferCancelBiliingBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to NestedScrollView only after all lookups
   * succeed, so a root of another type throws ClassCastException at that last step.
   */
  private final NestedScrollView rootView;

  public final ConstraintLayout background;

  public final AppCompatImageView imgBg;

  public final AppCompatImageView imgClose;

  public final RelativeLayout layoutBuy;

  public final RelativeLayout layoutCenter;

  public final AppCompatTextView layoutLoadFailIap;

  public final ConstraintLayout layoutOption;

  /**
   * Holds the binding built from the included privacy-policy view rather than the view itself, so
   * its inner views are reached through that object.
   */
  public final PaywallLayoutPrivacyPolicyBinding layoutPrivacyPolicy;

  public final LinearLayout loadingView;

  public final TextView tvBuy;

  public final AppCompatTextView tvDes1;

  public final AppCompatTextView tvPrice1;

  public final AppCompatTextView tvPrice2;

  /**
   * Typed as plain View, so bind accepts any view class under this ID without a cast.
   */
  public final View view1;

  private DialogOfferCancelBiliingBinding(NestedScrollView rootView,
      ConstraintLayout background, AppCompatImageView imgBg, AppCompatImageView imgClose,
      RelativeLayout layoutBuy, RelativeLayout layoutCenter, AppCompatTextView layoutLoadFailIap,
      ConstraintLayout layoutOption, PaywallLayoutPrivacyPolicyBinding layoutPrivacyPolicy,
      LinearLayout loadingView, TextView tvBuy, AppCompatTextView tvDes1,
      AppCompatTextView tvPrice1, AppCompatTextView tvPrice2, View view1) {
    this.rootView = rootView;
    this.background = background;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.layoutBuy = layoutBuy;
    this.layoutCenter = layoutCenter;
    this.layoutLoadFailIap = layoutLoadFailIap;
    this.layoutOption = layoutOption;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.loadingView = loadingView;
    this.tvBuy = tvBuy;
    this.tvDes1 = tvDes1;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.view1 = view1;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static DialogOfferCancelBiliingBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  public static DialogOfferCancelBiliingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so a non-null parent is used only to build
    // layout params for the root.
    View root = inflater.inflate(R.layout.dialog_offer_cancel_biliing, parent, false);
    // The parent must be non-null when this is true, since addView is called on it directly. The
    // view is added before bind runs, so if a child is missing the exception comes after the root
    // is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every listed view is required. The first lookup for which findChildViewById returns null ends the block
   * and is reported by its resource name.
   */
  public static DialogOfferCancelBiliingBinding bind(View rootView) {
    // Each lookup breaks out so the ID of the first missing view can be reported.
    int id;
    // id is declared outside the labeled block so the last assigned ID is still in scope after a
    // break. Example: if background and imgBg are found but imgClose is not, the break leaves id
    // at R.id.imgClose, and that ID is named in the exception.
    missingId: {
      id = R.id.background;
      // A view found under this ID but of another class throws ClassCastException here instead of
      // the missing-view exception. A null passes the cast and reaches the check below.
      ConstraintLayout background = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.imgBg;
      AppCompatImageView imgBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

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

      id = R.id.layoutLoadFailIap;
      AppCompatTextView layoutLoadFailIap = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadFailIap == null) {
        break missingId;
      }

      id = R.id.layoutOption;
      ConstraintLayout layoutOption = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.layout_privacy_policy;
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

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new DialogOfferCancelBiliingBinding((NestedScrollView) rootView, background, imgBg,
          imgClose, layoutBuy, layoutCenter, layoutLoadFailIap, layoutOption,
          binding_layoutPrivacyPolicy, loadingView, tvBuy, tvDes1, tvPrice1, tvPrice2, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
