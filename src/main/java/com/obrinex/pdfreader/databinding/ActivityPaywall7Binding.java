/*
 * Binds the paywall screen's layout, activity_paywall7, to typed references so callers can reach
 * its views without looking them up by ID. A caller either inflates the layout through one of the
 * two inflate methods or passes an already inflated root to bind. Both paths end in bind, which
 * finds every required descendant, builds the nested privacy-policy binding, and hands them all to
 * the private constructor. The result holds final fields that are set once and never change. If
 * any required view is absent, bind throws, and no partial binding is returned.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrinex.pdfreader.R;
import com.obrinex.pdfreader.ui.view.StatusBarView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, which runs the constructor after every lookup has succeeded, so
 * each public field is non-null for the life of the binding.
 */
public final class ActivityPaywall7Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that bind also stores in main.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout btnIap1;

  public final ConstraintLayout btnIap2;

  public final AppCompatImageView img1;

  public final AppCompatImageView imgClose;

  public final FrameLayout layoutBuy;

  public final RelativeLayout layoutContent;

  public final ConstraintLayout layoutPrice;

  /**
   * Holds a nested binding rather than a raw view: bind finds the included view by ID and binds it
   * through that class, so its children are reached one level down.
   */
  public final PaywallLayoutPrivacyPolicyBinding layoutPrivacyPolicy;

  public final ScrollView layoutScrollTerm;

  public final ConstraintLayout layoutToggle;

  public final AppCompatImageView leaf1;

  public final AppCompatImageView leaf2;

  public final LinearLayoutCompat linearLayoutCompat;

  public final LinearLayoutCompat ll1;

  public final LinearLayoutCompat ll2;

  public final LinearLayoutCompat llValue;

  public final LinearLayout loadingView;

  /**
   * This is not a child lookup but the root itself cast to ConstraintLayout, so it always refers
   * to the same instance as rootView.
   */
  public final ConstraintLayout main;

  public final ProgressBar progressLoading;

  public final AppCompatImageView rbIap1;

  public final AppCompatImageView rbIap2;

  public final StatusBarView statusView;

  public final SwitchCompat switchBtn;

  public final TextView tvBuy;

  public final AppCompatTextView tvCancelAnyTime;

  public final AppCompatTextView tvDesPrice;

  public final AppCompatTextView tvPriceIap1;

  public final AppCompatTextView tvPriceIap2;

  public final AppCompatTextView tvReload;

  public final AppCompatTextView tvTimeIap1;

  public final AppCompatTextView tvTitle;

  public final AppCompatTextView tvTitleIap1;

  public final View v1;

  public final View v2;

  public final View v3;

  /**
   * Private, so the only way to get a binding is through bind (directly or via inflate); the
   * argument order must match the call at the end of bind exactly, since many parameters share a
   * type and a swap would compile silently.
   */
  private ActivityPaywall7Binding(ConstraintLayout rootView, ConstraintLayout btnIap1,
      ConstraintLayout btnIap2, AppCompatImageView img1,
      AppCompatImageView imgClose, FrameLayout layoutBuy,
      RelativeLayout layoutContent, ConstraintLayout layoutPrice,
      PaywallLayoutPrivacyPolicyBinding layoutPrivacyPolicy,
      ScrollView layoutScrollTerm, ConstraintLayout layoutToggle,
      AppCompatImageView leaf1, AppCompatImageView leaf2,
      LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat ll1,
      LinearLayoutCompat ll2, LinearLayoutCompat llValue,
      LinearLayout loadingView, ConstraintLayout main,
      ProgressBar progressLoading, AppCompatImageView rbIap1,
      AppCompatImageView rbIap2, StatusBarView statusView,
      SwitchCompat switchBtn, TextView tvBuy,
      AppCompatTextView tvCancelAnyTime, AppCompatTextView tvDesPrice,
      AppCompatTextView tvPriceIap1, AppCompatTextView tvPriceIap2,
      AppCompatTextView tvReload, AppCompatTextView tvTimeIap1,
      AppCompatTextView tvTitle, AppCompatTextView tvTitleIap1, View v1,
      View v2, View v3) {
    this.rootView = rootView;
    this.btnIap1 = btnIap1;
    this.btnIap2 = btnIap2;
    this.img1 = img1;
    this.imgClose = imgClose;
    this.layoutBuy = layoutBuy;
    this.layoutContent = layoutContent;
    this.layoutPrice = layoutPrice;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutScrollTerm = layoutScrollTerm;
    this.layoutToggle = layoutToggle;
    this.leaf1 = leaf1;
    this.leaf2 = leaf2;
    this.linearLayoutCompat = linearLayoutCompat;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llValue = llValue;
    this.loadingView = loadingView;
    this.main = main;
    this.progressLoading = progressLoading;
    this.rbIap1 = rbIap1;
    this.rbIap2 = rbIap2;
    this.statusView = statusView;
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
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root's layout parameters are not resolved
   * against any container and the caller must place the returned root itself.
   */
  public static ActivityPaywall7Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView below throws; with a non-null
   * parent and false, the parent only supplies layout parameters for the root.
   */
  public static ActivityPaywall7Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, because inflate with true
    // would return the parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_paywall7, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps the returned root as the layout's own top view
      // while still adding it to the parent.
      parent.addView(root);
    }
    // Inflation alone does not check the layout's contents; bind does, so a layout missing any
    // required ID fails here rather than later when a field is used.
    return bind(root);
  }

  /**
   * rootView must be the root of activity_paywall7; findChildViewById searches its descendants,
   * and the root is cast to ConstraintLayout, so any other root type throws ClassCastException
   * instead of the missing-view error.
   */
  public static ActivityPaywall7Binding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error code
    // below, with id still holding the ID that was not found.
    missingId: {
      // id is assigned before each lookup so that, when a break happens, it names the exact view
      // that failed; the success path ignores it.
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

      id = R.id.img1;
      AppCompatImageView img1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout_buy;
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
      // Found as a plain View because it is the root of an included layout; the nested bind call
      // then checks that layout's own children and can throw its own missing-view error.
      View layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null.
      PaywallLayoutPrivacyPolicyBinding binding_layoutPrivacyPolicy = PaywallLayoutPrivacyPolicyBinding.bind(layoutPrivacyPolicy);

      id = R.id.layoutScrollTerm;
      ScrollView layoutScrollTerm = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (layoutScrollTerm == null) {
        break missingId;
      }

      id = R.id.layoutToggle;
      ConstraintLayout layoutToggle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutToggle == null) {
        break missingId;
      }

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

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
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

      id = R.id.llValue;
      LinearLayoutCompat llValue = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llValue == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Needs no null check, since it is rootView itself; this line sits between lookups, and its
      // position does not affect which ID is reported on failure.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressLoading;
      ProgressBar progressLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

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

      id = R.id.statusView;
      // Casts to the app's own StatusBarView, so the layout must declare exactly that class for
      // this ID, not a plain View.
      StatusBarView statusView = (StatusBarView) ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      SwitchCompat switchBtn = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      // Typed as the framework TextView rather than AppCompatTextView like the other texts, so
      // only TextView methods are available on this field without a further cast.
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

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleIap1;
      AppCompatTextView tvTitleIap1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIap1 == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      // rootView is cast again for the root field and also passed as main, so both fields end up
      // referencing one object.
      return new ActivityPaywall7Binding((ConstraintLayout) rootView, btnIap1, btnIap2, img1,
          imgClose, layoutBuy, layoutContent, layoutPrice, binding_layoutPrivacyPolicy,
          layoutScrollTerm, layoutToggle, leaf1, leaf2, linearLayoutCompat, ll1, ll2, llValue,
          loadingView, main, progressLoading, rbIap1, rbIap2, statusView, switchBtn, tvBuy,
          tvCancelAnyTime, tvDesPrice, tvPriceIap1, tvPriceIap2, tvReload, tvTimeIap1, tvTitle,
          tvTitleIap1, v1, v2, v3);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, so a missing tv_buy yields a message ending in ":id/tv_buy" rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so the failure surfaces at bind time, where the layout and
    // code disagree, instead of as a later null dereference on a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
