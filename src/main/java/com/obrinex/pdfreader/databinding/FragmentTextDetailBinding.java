/*
 * Declares the typed view fields of the text-detail layout for the data-binding library, along
 * with the static entry points that create a binding for it. A concrete subclass does the view
 * lookup. Every `inflate` overload ends in `ViewDataBinding.inflateInternal` with this layout's
 * resource id, and `bind` ends in `ViewDataBinding.bind` with the same id. The library uses that
 * layout id to choose the concrete binding to build.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrinex.pdfreader.R;

public abstract class FragmentTextDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * `_localFieldCount` is the number of observed fields the binding tracks. `_root` is handed to
   * the library, while the four views are stored as given.
   */
  public FragmentTextDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout background, EditText edtContent, LinearLayout layoutEmpty,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.edtContent = edtContent;
    this.layoutEmpty = layoutEmpty;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentTextDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument `(LayoutInflater, Object)` overload with a null component, so
    // the view is inflated with no parent and attached nowhere.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentTextDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component selects the library's default binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentTextDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_text_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTextDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_text_detail, null, false, component);
  }

  public static FragmentTextDetailBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentTextDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding made for `R.layout.fragment_text_detail`.
    // A view inflated from another layout does not yield this type.
    return (FragmentTextDetailBinding)bind(component, view, R.layout.fragment_text_detail);
  }
}
