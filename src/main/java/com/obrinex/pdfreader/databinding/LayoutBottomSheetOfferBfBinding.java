/*
 * Holds typed references to the views of the layout_bottom_sheet_offer_bf layout, whose root is a
 * NestedScrollView. Both inflate overloads build the view tree from that layout and hand its root
 * to bind. bind looks up each required child by id in a fixed order, binds the included privacy
 * policy block through PaywallLayoutPrivacyPolicyBinding, and passes everything to the private
 * constructor. A returned instance therefore has every public field set. If any lookup fails, bind
 * instead throws a NullPointerException naming the first missing id. Callers then reach views
 * through the public final fields and getRoot.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutBottomSheetOfferBfBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot. bind casts the inflated root to
   * NestedScrollView, so a layout with any other root type throws ClassCastException there.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final RelativeLayout layoutBuy;

  @NonNull
  public final RelativeLayout layoutCenter;

  @NonNull
  public final AppCompatTextView layoutLoadFailIap;

  @NonNull
  public final ConstraintLayout layoutOption;

  /**
   * This is not a view but a second binding object wrapping the included block found under
   * layout_privacy_policy, so that block's children are reached through its own fields.
   */
  @NonNull
  public final PaywallLayoutPrivacyPolicyBinding layoutPrivacyPolicy;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final AppCompatTextView tvDes1;

  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * Declared as a plain View, so bind takes whatever view carries the view1 id without any cast.
   */
  @NonNull
  public final View view1;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private LayoutBottomSheetOfferBfBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout background, @NonNull AppCompatImageView imgClose,
      @NonNull RelativeLayout layoutBuy, @NonNull RelativeLayout layoutCenter,
      @NonNull AppCompatTextView layoutLoadFailIap, @NonNull ConstraintLayout layoutOption,
      @NonNull PaywallLayoutPrivacyPolicyBinding layoutPrivacyPolicy,
      @NonNull LinearLayoutCompat llContent, @NonNull LinearLayout loadingView,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2, @NonNull TextView tvBuy,
      @NonNull AppCompatTextView tvDes1, @NonNull AppCompatTextView tvPrice, @NonNull View view1) {
    this.rootView = rootView;
    this.background = background;
    this.imgClose = imgClose;
    this.layoutBuy = layoutBuy;
    this.layoutCenter = layoutCenter;
    this.layoutLoadFailIap = layoutLoadFailIap;
    this.layoutOption = layoutOption;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.llContent = llContent;
    this.loadingView = loadingView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvBuy = tvBuy;
    this.tvDes1 = tvDes1;
    this.tvPrice = tvPrice;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static LayoutBottomSheetOfferBfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetOfferBfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching separately below means the returned view is always the
    // inflated root rather than the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_offer_bf, parent, false);
    // A true value requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetOfferBfBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.background;
      // Each lookup searches the children of rootView. A view found under the id but of another
      // class fails the cast with ClassCastException instead of taking the missing-view path.
      ConstraintLayout background = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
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
      // The result stays an untyped View because the included root is handed to the nested
      // binding's bind rather than cast here.
      View layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }
      // This runs only once the included root is known to exist. Any exception thrown inside the
      // nested bind propagates out of this method.
      PaywallLayoutPrivacyPolicyBinding binding_layoutPrivacyPolicy = PaywallLayoutPrivacyPolicyBinding.bind(layoutPrivacyPolicy);

      id = R.id.llContent;
      LinearLayoutCompat llContent = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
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

      id = R.id.tv_price;
      AppCompatTextView tvPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView here is where a root of the
      // wrong type fails.
      return new LayoutBottomSheetOfferBfBinding((NestedScrollView) rootView, background, imgClose,
          layoutBuy, layoutCenter, layoutLoadFailIap, layoutOption, binding_layoutPrivacyPolicy,
          llContent, loadingView, tv1, tv2, tvBuy, tvDes1, tvPrice, view1);
    }
    // Reached only through a break, so id still holds the id of the view that was not found. For
    // example, a layout lacking tv_price yields a message ending in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
