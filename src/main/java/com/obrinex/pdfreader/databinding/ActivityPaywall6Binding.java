/*
 * Binds the views of the activity_paywall6 layout to typed fields. inflate inflates that layout
 * and hands the root to bind. bind resolves each child by ID in a fixed order, builds the nested
 * privacy-policy binding from the included view, and passes all results to the private
 * constructor. The root must be a FrameLayout and is shared by getRoot() and the main field. Its
 * structure follows the paywall4 binding, but several shared names carry different widget classes
 * here, such as layoutBuy as a FrameLayout and layoutPrice as a ConstraintLayout, so code written
 * against one binding does not carry over to the other unchanged.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityPaywall6Binding implements ViewBinding {
  /**
   * This is the same object as main. It is kept private and returned by getRoot, which narrows the
   * ViewBinding return type to FrameLayout.
   */
  private final FrameLayout rootView;

  /**
   * Typed as ConstraintLayout, so any listener attached through this field goes on a layout
   * container rather than on a Button.
   */
  public final ConstraintLayout btnIap1;

  public final ConstraintLayout btnIap2;

  public final AppCompatImageView imgBackground;

  public final AppCompatImageView imgClose;

  public final FrameLayout layoutBuy;

  public final RelativeLayout layoutContent;

  public final ConstraintLayout layoutPrice;

  /**
   * Holds a child binding built from the included privacy-policy view, not a plain view. Its inner
   * views are reached through this object.
   */
  public final PaywallLayoutPrivacyPolicyBinding layoutPrivacyPolicy;

  public final ConstraintLayout layoutToggle;

  public final LinearLayoutCompat ll1;

  public final LinearLayoutCompat ll2;

  public final LinearLayout loadingView;

  /**
   * Filled with the root itself rather than by a lookup.
   */
  public final FrameLayout main;

  public final AppCompatImageView rbIap1;

  public final AppCompatImageView rbIap2;

  /**
   * Typed as SwitchCompat, so the layout must declare that class or a subclass at switchBtn, or
   * bind fails on the cast.
   */
  public final SwitchCompat switchBtn;

  public final TextView tvBuy;

  public final AppCompatTextView tvCancelAnyTime;

  public final AppCompatTextView tvDesPrice;

  public final AppCompatTextView tvPriceIap1;

  public final AppCompatTextView tvPriceIap2;

  public final AppCompatTextView tvReload;

  public final AppCompatTextView tvTimeIap1;

  public final TextView tvTitle;

  public final AppCompatTextView tvTitleIap1;

  /**
   * The arguments are positional, with seven AppCompatTextViews, four AppCompatImageViews and four
   * ConstraintLayouts among them. Swapping, say, tvPriceIap1 and tvPriceIap2 at the call in bind
   * compiles but binds each field to the other's view.
   */
  private ActivityPaywall6Binding(FrameLayout rootView, ConstraintLayout btnIap1,
      ConstraintLayout btnIap2, AppCompatImageView imgBackground,
      AppCompatImageView imgClose, FrameLayout layoutBuy,
      RelativeLayout layoutContent, ConstraintLayout layoutPrice,
      PaywallLayoutPrivacyPolicyBinding layoutPrivacyPolicy,
      ConstraintLayout layoutToggle, LinearLayoutCompat ll1,
      LinearLayoutCompat ll2, LinearLayout loadingView,
      FrameLayout main, AppCompatImageView rbIap1,
      AppCompatImageView rbIap2, SwitchCompat switchBtn, TextView tvBuy,
      AppCompatTextView tvCancelAnyTime, AppCompatTextView tvDesPrice,
      AppCompatTextView tvPriceIap1, AppCompatTextView tvPriceIap2,
      AppCompatTextView tvReload, AppCompatTextView tvTimeIap1,
      TextView tvTitle, AppCompatTextView tvTitleIap1) {
    this.rootView = rootView;
    this.btnIap1 = btnIap1;
    this.btnIap2 = btnIap2;
    this.imgBackground = imgBackground;
    this.imgClose = imgClose;
    this.layoutBuy = layoutBuy;
    this.layoutContent = layoutContent;
    this.layoutPrice = layoutPrice;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutToggle = layoutToggle;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.loadingView = loadingView;
    this.main = main;
    this.rbIap1 = rbIap1;
    this.rbIap2 = rbIap2;
    this.switchBtn = switchBtn;
    this.tvBuy = tvBuy;
    this.tvCancelAnyTime = tvCancelAnyTime;
    this.tvDesPrice = tvDesPrice;
    this.tvPriceIap1 = tvPriceIap1;
    this.tvPriceIap2 = tvPriceIap2;
    this.tvReload = tvReload;
    this.tvTimeIap1 = tvTimeIap1;
    this.tvTitle = tvTitle;
    this.tvTitleIap1 = tvTitleIap1;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityPaywall6Binding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root has no container for its layout_* attributes and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  public static ActivityPaywall6Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so that bind gets the layout root and not the
    // parent. The addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_paywall6, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPaywall6Binding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // A break out of this labeled block bypasses the return and falls through to the error path,
    // with id left at the failed lookup's ID.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If both btnIap2 and tvTitle
      // are missing, only btnIap2 is reported, because it is checked earlier.
      id = R.id.btnIap1;
      ConstraintLayout btnIap1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnIap1 == null) {
        break missingId;
      }

      id = R.id.btnIap2;
      ConstraintLayout btnIap2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnIap2 == null) {
        break missingId;
      }

      id = R.id.img_background;
      AppCompatImageView imgBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout_buy;
      // The cast must match the layout's declared class. A view with this ID but of another type
      // throws ClassCastException rather than the missing-view error.
      FrameLayout layoutBuy = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBuy == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_price;
      ConstraintLayout layoutPrice = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layout_privacy_policy;
      View layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }
      // Built only after the included view is found. The nested bind performs its own lookups and
      // can throw for a view missing inside the include.
      PaywallLayoutPrivacyPolicyBinding binding_layoutPrivacyPolicy = PaywallLayoutPrivacyPolicyBinding.bind(layoutPrivacyPolicy);

      id = R.id.layoutToggle;
      ConstraintLayout layoutToggle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutToggle == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayoutCompat ll1 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayoutCompat ll2 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // No lookup is done here; the root is cast directly. A root that is not a FrameLayout throws
      // ClassCastException at this point, after all the earlier children were found.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.rbIap1;
      AppCompatImageView rbIap1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rbIap1 == null) {
        break missingId;
      }

      id = R.id.rbIap2;
      AppCompatImageView rbIap2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rbIap2 == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      SwitchCompat switchBtn = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvCancelAnyTime;
      AppCompatTextView tvCancelAnyTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAnyTime == null) {
        break missingId;
      }

      id = R.id.tvDesPrice;
      AppCompatTextView tvDesPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceIap1;
      AppCompatTextView tvPriceIap1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceIap1 == null) {
        break missingId;
      }

      id = R.id.tvPriceIap2;
      AppCompatTextView tvPriceIap2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceIap2 == null) {
        break missingId;
      }

      id = R.id.tvReload;
      AppCompatTextView tvReload = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.tvTimeIap1;
      AppCompatTextView tvTimeIap1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeIap1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleIap1;
      AppCompatTextView tvTitleIap1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIap1 == null) {
        break missingId;
      }

      // This is reached only when every lookup returned a view, so every field of the result is
      // non-null.
      return new ActivityPaywall6Binding((FrameLayout) rootView, btnIap1, btnIap2, imgBackground,
          imgClose, layoutBuy, layoutContent, layoutPrice, binding_layoutPrivacyPolicy, layoutToggle,
          ll1, ll2, loadingView, main, rbIap1, rbIap2, switchBtn, tvBuy, tvCancelAnyTime,
          tvDesPrice, tvPriceIap1, tvPriceIap2, tvReload, tvTimeIap1, tvTitle, tvTitleIap1);
    }
    // This is reached only through a break. For example, a missing switchBtn leaves id as
    // R.id.switchBtn, and the message ends in id/switchBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
