/*
 * Holds typed references to the views of the activity_paywall2 layout. Two of its views are
 * included sub-layouts, held as binding objects of the same types the activity_paywall1 binding
 * uses. Both inflate overloads build the tree from that layout and hand its root to bind. bind
 * runs twenty-five id lookups in a fixed order and wraps the two included views through their own
 * bind methods. It then either returns a holder whose fields never change or throws naming the
 * first id it could not find; main and the private root end up as the same view.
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
import androidx.viewbinding.ViewBinding;

import com.obrinex.pdfreader.R;

public final class ActivityPaywall2Binding implements ViewBinding {
  /**
   * Returned by getRoot and identical to main; both come from the view passed to bind.
   */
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
   * A binding object for the include under layout_introduce, built by
   * PaywallLayoutIntroduceBinding.bind right after that view is found.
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
   * Likewise a binding object, built by PaywallLayoutPrivacyPolicyBinding.bind from the view found
   * under layout_privacy_policy.
   */
  @NonNull
  public final PaywallLayoutPrivacyPolicyBinding layoutPrivacyPolicy;

  /**
   * leaf1 through leaf4 are four separate required ids, each looked up and null-checked on its
   * own.
   */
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
   * Not found by id: bind fills it by casting rootView, so it cannot be null once an instance
   * exists.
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
   * Private, so only bind creates instances, and it calls this only after every lookup has
   * returned a non-null view.
   */
  private ActivityPaywall2Binding(@NonNull ConstraintLayout rootView,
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
      @NonNull AppCompatTextView tvBelovedReader, @NonNull TextView tvBuy,
      @NonNull TextView tvDes1, @NonNull TextView tvDes2, @NonNull AppCompatTextView tvDocumentOpened,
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
    return rootView;
  }

  @NonNull
  public static ActivityPaywall2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the layout root without layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaywall2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the layout root itself while still using
    // parent for its layout params. Attaching then happens through addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_paywall2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaywall2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned before every lookup, so after a break it names exactly the view that was
    // absent. The order decides what is reported: with layout_number and tv_number2 both missing,
    // only layout_number is named.
    missingId: {
      id = R.id.img_background;
      AppCompatImageView imgBackground = rootView.findViewById(id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout_buy;
      RelativeLayout layoutBuy = rootView.findViewById(id);
      if (layoutBuy == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_document_opened;
      LinearLayout layoutDocumentOpened = rootView.findViewById(id);
      if (layoutDocumentOpened == null) {
        break missingId;
      }

      id = R.id.layout_info_trial;
      LinearLayout layoutInfoTrial = rootView.findViewById(id);
      if (layoutInfoTrial == null) {
        break missingId;
      }

      id = R.id.layout_introduce;
      // Only handed on to the nested binding, so a plain View is enough here.
      View layoutIntroduce = rootView.findViewById(id);
      if (layoutIntroduce == null) {
        break missingId;
      }
      // Runs immediately after the null check, so anything this call throws propagates before any
      // later lookup is attempted.
      PaywallLayoutIntroduceBinding binding_layoutIntroduce = PaywallLayoutIntroduceBinding.bind(layoutIntroduce);

      id = R.id.layout_no_payment_now;
      LinearLayout layoutNoPaymentNow = rootView.findViewById(id);
      if (layoutNoPaymentNow == null) {
        break missingId;
      }

      id = R.id.layout_number;
      LinearLayout layoutNumber = rootView.findViewById(id);
      if (layoutNumber == null) {
        break missingId;
      }

      id = R.id.layout_price;
      RelativeLayout layoutPrice = rootView.findViewById(id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layout_privacy_policy;
      View layoutPrivacyPolicy = rootView.findViewById(id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }
      // Same pattern as the introduce include: find the view, check it, then wrap it before moving
      // on.
      PaywallLayoutPrivacyPolicyBinding binding_layoutPrivacyPolicy = PaywallLayoutPrivacyPolicyBinding.bind(layoutPrivacyPolicy);

      // The leaves are checked one by one; if leaf2 and leaf4 were both missing, the message would
      // name leaf2.
      id = R.id.leaf1;
      AppCompatImageView leaf1 = rootView.findViewById(id);
      if (leaf1 == null) {
        break missingId;
      }

      id = R.id.leaf2;
      AppCompatImageView leaf2 = rootView.findViewById(id);
      if (leaf2 == null) {
        break missingId;
      }

      id = R.id.leaf3;
      AppCompatImageView leaf3 = rootView.findViewById(id);
      if (leaf3 == null) {
        break missingId;
      }

      id = R.id.leaf4;
      AppCompatImageView leaf4 = rootView.findViewById(id);
      if (leaf4 == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // No lookup and no null check for main. If the root is not a ConstraintLayout, this cast
      // throws ClassCastException, but only after every lookup above has succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_beloved_reader;
      AppCompatTextView tvBelovedReader = rootView.findViewById(id);
      if (tvBelovedReader == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_des_1;
      TextView tvDes1 = rootView.findViewById(id);
      if (tvDes1 == null) {
        break missingId;
      }

      id = R.id.tv_des_2;
      TextView tvDes2 = rootView.findViewById(id);
      if (tvDes2 == null) {
        break missingId;
      }

      id = R.id.tv_document_opened;
      AppCompatTextView tvDocumentOpened = rootView.findViewById(id);
      if (tvDocumentOpened == null) {
        break missingId;
      }

      id = R.id.tv_number;
      AppCompatTextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // tv_number2 is a separate required id from tv_number, so both must be present in the
      // layout.
      id = R.id.tv_number2;
      AppCompatTextView tvNumber2 = rootView.findViewById(id);
      if (tvNumber2 == null) {
        break missingId;
      }

      id = R.id.tvReload;
      AppCompatTextView tvReload = rootView.findViewById(id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView appears twice, as the root and again as main, so the two fields share one view.
      return new ActivityPaywall2Binding((ConstraintLayout) rootView, imgBackground, imgClose,
          layoutBuy, layoutContent, layoutDocumentOpened, layoutInfoTrial, binding_layoutIntroduce,
          layoutNoPaymentNow, layoutNumber, layoutPrice, binding_layoutPrivacyPolicy, leaf1, leaf2,
          leaf3, leaf4, loadingView, main, tvBelovedReader, tvBuy, tvDes1, tvDes2, tvDocumentOpened,
          tvNumber, tvNumber2, tvReload, tvTitle);
    }
    // getResourceName converts the numeric id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
