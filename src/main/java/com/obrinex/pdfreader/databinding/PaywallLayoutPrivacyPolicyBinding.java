/*
 * Declares a data-binding holder for paywall_layout_privacy_policy, exposing five TextViews named
 * tvContent through tvContent5. The inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.paywall_layout_privacy_policy, and the bind overloads reach the inherited bind with
 * that id. The overloads without a component argument add DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated forms that take one. PaywallLayoutPrivacyPolicyBindingImpl
 * extends this class and fills the five fields through the public constructor.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrinex.pdfreader.R;

public abstract class PaywallLayoutPrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvContent4;

  @NonNull
  public final TextView tvContent5;

  /**
   * The five TextViews are taken in numeric order, so a subclass must pass them as tvContent,
   * tvContent2 and so on through tvContent5.
   */
  public PaywallLayoutPrivacyPolicyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent, TextView tvContent2, TextView tvContent3,
      TextView tvContent4, TextView tvContent5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvContent5 = tvContent5;
  }

  @NonNull
  public static PaywallLayoutPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this gives the same result as the deprecated form called
    // with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaywallLayoutPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaywallLayoutPrivacyPolicyBinding>inflateInternal(inflater, R.layout.paywall_layout_privacy_policy, root, attachToRoot, component);
  }

  @NonNull
  public static PaywallLayoutPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaywallLayoutPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag return an unattached root without parent layout params.
    return ViewDataBinding.<PaywallLayoutPrivacyPolicyBinding>inflateInternal(inflater, R.layout.paywall_layout_privacy_policy, null, false, component);
  }

  public static PaywallLayoutPrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaywallLayoutPrivacyPolicyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding for this layout id, and the cast narrows it to
    // this type.
    return (PaywallLayoutPrivacyPolicyBinding)bind(component, view, R.layout.paywall_layout_privacy_policy);
  }
}
