/*
 * Gives typed, non-null references to the views of the activity_paywall3 layout, so callers can
 * reach them without doing their own id lookups. Either inflate method inflates the layout
 * detached, optionally adds the root to a parent, and passes that root to bind. bind searches the
 * root's descendants for each required id in a fixed order. It then either builds the binding
 * through the private constructor or throws, naming the first id it could not find. The root
 * doubles as the main field, and the included privacy-policy view is wrapped in its own
 * PaywallLayoutPrivacyPolicyBinding.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and assigned once, so a binding keeps the view objects it found at bind
 * time for its whole life.
 */
public final class ActivityPaywall3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgImage;

  @NonNull
  public final AppCompatImageView imgOcr;

  @NonNull
  public final AppCompatImageView imgPdf;

  @NonNull
  public final AppCompatImageView imgRemoveAds;

  @NonNull
  public final RelativeLayout layoutBuy;

  @NonNull
  public final LinearLayout layoutCenter;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutPrice;

  /**
   * Nested binding for the included privacy-policy view; the views inside that include are reached
   * through this object rather than through fields of this class.
   */
  @NonNull
  public final PaywallLayoutPrivacyPolicyBinding layoutPrivacyPolicy;

  @NonNull
  public final LinearLayout loadingView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDes1;

  @NonNull
  public final TextView tvDes2;

  @NonNull
  public final AppCompatTextView tvReload;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null; the constructor itself stores them without any checks.
   */
  private ActivityPaywall3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBackground, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgImage, @NonNull AppCompatImageView imgOcr,
      @NonNull AppCompatImageView imgPdf, @NonNull AppCompatImageView imgRemoveAds,
      @NonNull RelativeLayout layoutBuy, @NonNull LinearLayout layoutCenter,
      @NonNull RelativeLayout layoutContent, @NonNull RelativeLayout layoutPrice,
      @NonNull PaywallLayoutPrivacyPolicyBinding layoutPrivacyPolicy,
      @NonNull LinearLayout loadingView, @NonNull ConstraintLayout main, @NonNull TextView tvBuy,
      @NonNull TextView tvDes1, @NonNull TextView tvDes2, @NonNull AppCompatTextView tvReload,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgClose = imgClose;
    this.imgImage = imgImage;
    this.imgOcr = imgOcr;
    this.imgPdf = imgPdf;
    this.imgRemoveAds = imgRemoveAds;
    this.layoutBuy = layoutBuy;
    this.layoutCenter = layoutCenter;
    this.layoutContent = layoutContent;
    this.layoutPrice = layoutPrice;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.loadingView = loadingView;
    this.main = main;
    this.tvBuy = tvBuy;
    this.tvDes1 = tvDes1;
    this.tvDes2 = tvDes2;
    this.tvReload = tvReload;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaywall3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so layout attributes
    // on the XML root element are not applied until the root is placed in some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaywall3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand lets parent still supply
    // matching LayoutParams. It also keeps the inflated root, not the parent, as the value handed
    // to bind.
    View root = inflater.inflate(R.layout.activity_paywall3, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing id throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the ConstraintLayout root of this layout; any other root type
   * fails the cast at the main step with ClassCastException, once the earlier lookups have
   * succeeded.
   */
  @NonNull
  public static ActivityPaywall3Binding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still holds the id that was not found.
    int id;
    // Any break out of this labeled block skips the return and falls through to the exception
    // below.
    missingId: {
      id = R.id.img_background;
      // Each cast assumes the layout declares that view class for the id; a mismatch shows up as
      // ClassCastException rather than as the missing-id error.
      AppCompatImageView imgBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_image;
      AppCompatImageView imgImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.img_ocr;
      AppCompatImageView imgOcr = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgOcr == null) {
        break missingId;
      }

      id = R.id.img_pdf;
      AppCompatImageView imgPdf = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPdf == null) {
        break missingId;
      }

      id = R.id.img_remove_ads;
      AppCompatImageView imgRemoveAds = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveAds == null) {
        break missingId;
      }

      id = R.id.layout_buy;
      RelativeLayout layoutBuy = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBuy == null) {
        break missingId;
      }

      id = R.id.layout_center;
      LinearLayout layoutCenter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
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
      // The included view is found as a plain View and handed to its own binding, so its children
      // are bound relative to that view rather than to rootView.
      PaywallLayoutPrivacyPolicyBinding binding_layoutPrivacyPolicy = PaywallLayoutPrivacyPolicyBinding.bind(layoutPrivacyPolicy);

      id = R.id.loading_view;
      LinearLayout loadingView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root itself serves as main, so it can never be
      // reported missing.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_buy;
      TextView tvBuy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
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

      return new ActivityPaywall3Binding((ConstraintLayout) rootView, imgBackground, imgClose,
          imgImage, imgOcr, imgPdf, imgRemoveAds, layoutBuy, layoutCenter, layoutContent,
          layoutPrice, binding_layoutPrivacyPolicy, loadingView, main, tvBuy, tvDes1, tvDes2,
          tvReload, tvTitle);
    }
    // getResourceName turns the int id into its full resource name; for example, if img_close is
    // absent, the message ends in id/img_close. Lookups run in the order above, so only the first
    // missing id is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
