/*
 * Declares a data-binding holder for paywall_layout_introduce, exposing two LinearLayouts,
 * layoutPdfFileOpens and layoutPeople. The inflate overloads reach ViewDataBinding.inflateInternal
 * with R.layout.paywall_layout_introduce, and the bind overloads reach the inherited bind with the
 * same id. The overloads without a component argument supply DataBindingUtil.getDefaultComponent()
 * and defer to the deprecated ones that take it. PaywallLayoutIntroduceBindingImpl extends this
 * class and supplies both views through the public constructor.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrinex.pdfreader.R;

public abstract class PaywallLayoutIntroduceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutPdfFileOpens;

  @NonNull
  public final LinearLayout layoutPeople;

  /**
   * The order is layoutPdfFileOpens, then layoutPeople, and subclasses must pass the views in that
   * order to land in the right fields.
   */
  public PaywallLayoutIntroduceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutPdfFileOpens, LinearLayout layoutPeople) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPdfFileOpens = layoutPdfFileOpens;
    this.layoutPeople = layoutPeople;
  }

  @NonNull
  public static PaywallLayoutIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to calling the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaywallLayoutIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaywallLayoutIntroduceBinding>inflateInternal(inflater, R.layout.paywall_layout_introduce, root, attachToRoot, component);
  }

  @NonNull
  public static PaywallLayoutIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaywallLayoutIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is unattached and has no parent
    // layout params applied.
    return ViewDataBinding.<PaywallLayoutIntroduceBinding>inflateInternal(inflater, R.layout.paywall_layout_introduce, null, false, component);
  }

  public static PaywallLayoutIntroduceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaywallLayoutIntroduceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the inherited bind returns for this layout id.
    return (PaywallLayoutIntroduceBinding)bind(component, view, R.layout.paywall_layout_introduce);
  }
}
