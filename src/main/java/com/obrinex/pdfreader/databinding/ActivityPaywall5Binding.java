/*
 * Gives typed, non-null references to the views of the activity_paywall5 layout, including two
 * included sub-layouts that get their own bindings. Either inflate method inflates the layout
 * detached, optionally adds the root to a parent, and passes that root to bind. bind looks up
 * every required id beneath the root in a fixed sequence. When all are present, it constructs the
 * binding; at the first absent id it stops and throws an exception carrying that id's resource
 * name. The root ConstraintLayout is exposed both through getRoot and as the main field.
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
 * All fields are final and set once by the private constructor, so the references never change
 * after bind returns.
 */
public final class ActivityPaywall5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final RelativeLayout layoutBuy;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LinearLayout layoutDocumentOpened;

  @NonNull
  public final LinearLayout layoutInfoTrial;

  /**
   * Nested binding built from the included introduce view; the views inside that include are
   * reached through this object rather than as fields here.
   */
  @NonNull
  public final PaywallLayoutIntroduceBinding layoutIntroduce;

  @NonNull
  public final LinearLayout layoutNoPaymentNow;

  @NonNull
  public final LinearLayout layoutNumber;

  @NonNull
  public final RelativeLayout layoutPrice;

  /**
   * Nested binding for the included privacy-policy view, built the same way as layoutIntroduce.
   */
  @NonNull
  public final PaywallLayoutPrivacyPolicyBinding layoutPrivacyPolicy;

  @NonNull
  public final AppCompatImageView leaf1;

  @NonNull
  public final AppCompatImageView leaf2;

  @NonNull
  public final AppCompatImageView leaf3;

  @NonNull
  public final AppCompatImageView leaf4;

  @NonNull
  public final LinearLayout loadingView;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView tvBelovedReader;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDes1;

  @NonNull
  public final TextView tvDes2;

  @NonNull
  public final AppCompatTextView tvDocumentOpened;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvNumber2;

  @NonNull
  public final AppCompatTextView tvReload;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind, after checking each argument for null, can create an instance; the
   * constructor just stores the references.
   */
  private ActivityPaywall5Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBackground, @NonNull AppCompatImageView imgClose,
      @NonNull RelativeLayout layoutBuy, @NonNull RelativeLayout layoutContent,
      @NonNull LinearLayout layoutDocumentOpened, @NonNull LinearLayout layoutInfoTrial,
      @NonNull PaywallLayoutIntroduceBinding layoutIntroduce,
      @NonNull LinearLayout layoutNoPaymentNow, @NonNull LinearLayout layoutNumber,
      @NonNull RelativeLayout layoutPrice,
      @NonNull PaywallLayoutPrivacyPolicyBinding layoutPrivacyPolicy,
      @NonNull AppCompatImageView leaf1, @NonNull AppCompatImageView leaf2,
      @NonNull AppCompatImageView leaf3, @NonNull AppCompatImageView leaf4,
      @NonNull LinearLayout loadingView, @NonNull ConstraintLayout main,
      @NonNull AppCompatTextView tvBelovedReader, @NonNull TextView tvBuy, @NonNull TextView tvDes1,
      @NonNull TextView tvDes2, @NonNull AppCompatTextView tvDocumentOpened,
      @NonNull AppCompatTextView tvNumber, @NonNull AppCompatTextView tvNumber2,
      @NonNull AppCompatTextView tvReload, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgClose = imgClose;
    this.layoutBuy = layoutBuy;
    this.layoutContent = layoutContent;
    this.layoutDocumentOpened = layoutDocumentOpened;
    this.layoutInfoTrial = layoutInfoTrial;
    this.layoutIntroduce = layoutIntroduce;
    this.layoutNoPaymentNow = layoutNoPaymentNow;
    this.layoutNumber = layoutNumber;
    this.layoutPrice = layoutPrice;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.leaf1 = leaf1;
    this.leaf2 = leaf2;
    this.leaf3 = leaf3;
    this.leaf4 = leaf4;
    this.loadingView = loadingView;
    this.main = main;
    this.tvBelovedReader = tvBelovedReader;
    this.tvBuy = tvBuy;
    this.tvDes1 = tvDes1;
    this.tvDes2 = tvDes2;
    this.tvDocumentOpened = tvDocumentOpened;
    this.tvNumber = tvNumber;
    this.tvNumber2 = tvNumber2;
    this.tvReload = tvReload;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root exactly as passed to bind, which is also the object held in main.
    return rootView;
  }

  @NonNull
  public static ActivityPaywall5Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no LayoutParams are generated from the XML root's layout
    // attributes; the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaywall5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the inflated root, not the parent, is
    // returned and can be bound. The parent is used only to produce matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_paywall5, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if an id is missing the exception is thrown with
    // the root already attached to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, since it is cast at the main step and again
   * in the return. A wrong root type fails with ClassCastException only after the lookups before
   * main succeed.
   */
  @NonNull
  public static ActivityPaywall5Binding bind(@NonNull View rootView) {
    // Each lookup first assigns its id here, so after a break this variable names the view that
    // was not found.
    int id;
    // A break from anywhere in this labeled block jumps past the return to the exception at the
    // end.
    missingId: {
      id = R.id.img_background;
      // findChildViewById searches the descendants of rootView; the cast assumes the layout
      // declares an AppCompatImageView under this id.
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
      RelativeLayout layoutBuy = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBuy == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_document_opened;
      LinearLayout layoutDocumentOpened = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDocumentOpened == null) {
        break missingId;
      }

      id = R.id.layout_info_trial;
      LinearLayout layoutInfoTrial = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoTrial == null) {
        break missingId;
      }

      id = R.id.layout_introduce;
      // The included layout is looked up as a plain View, because its concrete root type belongs
      // to the included layout, not to this one.
      View layoutIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntroduce == null) {
        break missingId;
      }
      // Built before the remaining lookups finish; if any later id is missing, this nested binding
      // is discarded along with everything else and nothing is returned.
      PaywallLayoutIntroduceBinding binding_layoutIntroduce = PaywallLayoutIntroduceBinding.bind(layoutIntroduce);

      id = R.id.layout_no_payment_now;
      LinearLayout layoutNoPaymentNow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNoPaymentNow == null) {
        break missingId;
      }

      id = R.id.layout_number;
      LinearLayout layoutNumber = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNumber == null) {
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
      // Same pattern as the introduce include: find the include's root view by id, then bind its
      // children through the nested binding's own bind.
      PaywallLayoutPrivacyPolicyBinding binding_layoutPrivacyPolicy = PaywallLayoutPrivacyPolicyBinding.bind(layoutPrivacyPolicy);

      id = R.id.leaf1;
      AppCompatImageView leaf1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (leaf1 == null) {
        break missingId;
      }

      id = R.id.leaf2;
      AppCompatImageView leaf2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (leaf2 == null) {
        break missingId;
      }

      id = R.id.leaf3;
      AppCompatImageView leaf3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (leaf3 == null) {
        break missingId;
      }

      id = R.id.leaf4;
      AppCompatImageView leaf4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (leaf4 == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is used directly as main with no lookup, and id is left at the previous value,
      // which is fine because this step cannot break.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_beloved_reader;
      AppCompatTextView tvBelovedReader = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBelovedReader == null) {
        break missingId;
      }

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

      id = R.id.tv_document_opened;
      AppCompatTextView tvDocumentOpened = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentOpened == null) {
        break missingId;
      }

      id = R.id.tv_number;
      AppCompatTextView tvNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_number2;
      AppCompatTextView tvNumber2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumber2 == null) {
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

      // Reached only when all lookups in the block found their views, so every constructor
      // argument is non-null, matching the @NonNull fields.
      return new ActivityPaywall5Binding((ConstraintLayout) rootView, imgBackground, imgClose,
          layoutBuy, layoutContent, layoutDocumentOpened, layoutInfoTrial, binding_layoutIntroduce,
          layoutNoPaymentNow, layoutNumber, layoutPrice, binding_layoutPrivacyPolicy, leaf1, leaf2,
          leaf3, leaf4, loadingView, main, tvBelovedReader, tvBuy, tvDes1, tvDes2, tvDocumentOpened,
          tvNumber, tvNumber2, tvReload, tvTitle);
    }
    // Converts the last assigned id into its resource name for the message; for example, a layout
    // without leaf3 yields a message ending in id/leaf3. Lookups run in the order above, so only
    // that first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
