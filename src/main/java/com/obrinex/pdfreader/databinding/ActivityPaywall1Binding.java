/*
 * Holds typed references to the views of the activity_paywall1 layout, two of which are included
 * sub-layouts held as their own binding objects. Both inflate overloads build the tree from that
 * layout and pass its root to bind. bind looks up each required child by id in a fixed order and
 * wraps the two included views through PaywallLayoutIntroduceBinding.bind and
 * PaywallLayoutPrivacyPolicyBinding.bind. It then either returns a holder whose fields never
 * change or throws naming the first id it could not find.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityPaywall1Binding implements ViewBinding {
  /**
   * Returned by getRoot; it refers to the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAvaliable;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final RelativeLayout layoutBuy;

  @NonNull
  public final RelativeLayout layoutContent;

  /**
   * A binding object, not a view: bind wraps the view found under layout_introduce with
   * PaywallLayoutIntroduceBinding.bind.
   */
  @NonNull
  public final PaywallLayoutIntroduceBinding layoutIntroduce;

  @NonNull
  public final RelativeLayout layoutPrice;

  @NonNull
  public final PaywallLayoutPrivacyPolicyBinding layoutPrivacyPolicy;

  @NonNull
  public final LinearLayout loadingView;

  /**
   * The root itself under a second name, not a separate child; bind fills it by casting rootView
   * instead of looking anything up.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView tvAvaiable;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final AppCompatTextView tvCountries;

  @NonNull
  public final TextView tvDes1;

  @NonNull
  public final TextView tvDes2;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvReload;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every looked-up view has passed its null
   * check.
   */
  private ActivityPaywall1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAvaliable, @NonNull AppCompatImageView imgBackground,
      @NonNull AppCompatImageView imgClose, @NonNull RelativeLayout layoutBuy,
      @NonNull RelativeLayout layoutContent,
      @NonNull PaywallLayoutIntroduceBinding layoutIntroduce,
      @NonNull RelativeLayout layoutPrice,
      @NonNull PaywallLayoutPrivacyPolicyBinding layoutPrivacyPolicy,
      @NonNull LinearLayout loadingView, @NonNull ConstraintLayout main,
      @NonNull AppCompatTextView tvAvaiable, @NonNull TextView tvBuy,
      @NonNull AppCompatTextView tvCountries, @NonNull TextView tvDes1, @NonNull TextView tvDes2,
      @NonNull AppCompatTextView tvNumber, @NonNull AppCompatTextView tvReload,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgAvaliable = imgAvaliable;
    this.imgBackground = imgBackground;
    this.imgClose = imgClose;
    this.layoutBuy = layoutBuy;
    this.layoutContent = layoutContent;
    this.layoutIntroduce = layoutIntroduce;
    this.layoutPrice = layoutPrice;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.loadingView = loadingView;
    this.main = main;
    this.tvAvaiable = tvAvaiable;
    this.tvBuy = tvBuy;
    this.tvCountries = tvCountries;
    this.tvDes1 = tvDes1;
    this.tvDes2 = tvDes2;
    this.tvNumber = tvNumber;
    this.tvReload = tvReload;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaywall1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the layout root without container-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaywall1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, not parent.
    // Attaching is done by addView afterwards, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_paywall1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaywall1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Because each id is assigned before its lookup, a break leaves id naming the missing view. If
    // img_close and tv_title were both absent, only img_close would appear in the message.
    missingId: {
      id = R.id.img_avaliable;
      ImageView imgAvaliable = rootView.findViewById(id);
      if (imgAvaliable == null) {
        break missingId;
      }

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

      id = R.id.layout_introduce;
      // Kept as a plain View since it is only handed to the nested binding below.
      View layoutIntroduce = rootView.findViewById(id);
      if (layoutIntroduce == null) {
        break missingId;
      }
      // Called straight after the null check, so anything this call throws propagates before the
      // lookups that follow have run.
      PaywallLayoutIntroduceBinding binding_layoutIntroduce = PaywallLayoutIntroduceBinding.bind(layoutIntroduce);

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
      PaywallLayoutPrivacyPolicyBinding binding_layoutPrivacyPolicy = PaywallLayoutPrivacyPolicyBinding.bind(layoutPrivacyPolicy);

      id = R.id.loading_view;
      LinearLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // main gets no lookup or null check. This cast throws ClassCastException if the root is not
      // a ConstraintLayout, which shows up only after all the lookups above have succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_avaiable;
      AppCompatTextView tvAvaiable = rootView.findViewById(id);
      if (tvAvaiable == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_countries;
      AppCompatTextView tvCountries = rootView.findViewById(id);
      if (tvCountries == null) {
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

      id = R.id.tv_number;
      AppCompatTextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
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

      // The root is passed twice, once as rootView and once as main, so both fields hold the same
      // view.
      return new ActivityPaywall1Binding((ConstraintLayout) rootView, imgAvaliable, imgBackground,
          imgClose, layoutBuy, layoutContent, binding_layoutIntroduce, layoutPrice,
          binding_layoutPrivacyPolicy, loadingView, main, tvAvaiable, tvBuy, tvCountries, tvDes1,
          tvDes2, tvNumber, tvReload, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
