/*
 * Declares the binding type for the dialog_loading_ads layout under the data binding library.
 * Every static factory routes to ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id. The library then creates the concrete subclass, whose instance is cast back to this
 * type. The type adds no view fields of its own.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obrinex.pdfreader.R;

public abstract class DialogLoadingAdsBinding extends ViewDataBinding {
  public DialogLoadingAdsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogLoadingAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated form; passes a null component, so no custom binding component is supplied.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogLoadingAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogLoadingAdsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loading_ads, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoadingAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, and with a null component.
    return inflate(inflater, (Object) null);
  }

  @NonNull
  @Deprecated
  public static DialogLoadingAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogLoadingAdsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loading_ads, null, false, component);
  }

  public static DialogLoadingAdsBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static DialogLoadingAdsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from dialog_loading_ads, since the library
    // builds the binding class that matches that layout id.
    return (DialogLoadingAdsBinding)ViewDataBinding.bind(component, view, R.layout.dialog_loading_ads);
  }
}
