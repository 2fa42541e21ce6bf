/*
 * Holds typed references to every view in the fragment_text_recognition layout and offers static
 * factories that build one. The public final fields are filled once through the constructor, which
 * a subclass such as FragmentTextRecognitionBindingImpl calls with views cast from its mapped
 * tree. Each non-deprecated inflate or bind overload passes a null component to its deprecated
 * twin. Those twins call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_text_recognition and cast the result to this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.obrinex.pdfreader.R;
import com.obrinex.pdfreader.ui.view.StatusBarView;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract, so callers get an instance from the factories below, and the fields give direct access
 * to the views without findViewById.
 */
public abstract class FragmentTextRecognitionBinding extends ViewDataBinding {
  /**
   * The Impl fills this from slot 0 of its bindings array, which is the root of the mapped tree.
   */
  @NonNull
  public final ConstraintLayout background;

  /**
   * Typed only as View, so this field and coverImgProShare expose only View methods unless cast.
   */
  @NonNull
  public final View coverImgProCopy;

  @NonNull
  public final View coverImgProShare;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCopy;

  @NonNull
  public final AppCompatImageView imgExtract;

  /**
   * Typed LottieAnimationView, so unlike the AppCompatImageView fields its animation is driven
   * through the Lottie API.
   */
  @NonNull
  public final LottieAnimationView imgLoading;

  @NonNull
  public final AppCompatImageView imgProCopyText;

  @NonNull
  public final AppCompatImageView imgProShareText;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final LinearLayout layoutControlBottom;

  @NonNull
  public final LinearLayout layoutCopy;

  @NonNull
  public final LinearLayout layoutExtract;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final RelativeLayout loader;

  @NonNull
  public final StatusBarView statusView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvRetract;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final AppCompatTextView tvTitleExtract;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter order must match the positional casts in the Impl. Several neighbouring parameters
   * share a type, so swapping two of them, for example imgBack and imgCopy, would still compile
   * but bind the wrong view. _localFieldCount goes to ViewDataBinding, and the Impl passes 0.
   */
  public FragmentTextRecognitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout background, View coverImgProCopy, View coverImgProShare,
      AppCompatImageView imgBack, AppCompatImageView imgCopy, AppCompatImageView imgExtract,
      LottieAnimationView imgLoading, AppCompatImageView imgProCopyText,
      AppCompatImageView imgProShareText, AppCompatImageView imgShare,
      LinearLayout layoutControlBottom, LinearLayout layoutCopy, LinearLayout layoutExtract,
      LinearLayout layoutShare, RelativeLayout loader, StatusBarView statusView, TabLayout tabLayout,
      TextView tvCopy, TextView tvRetract, TextView tvShare, AppCompatTextView tvTitleExtract,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.coverImgProCopy = coverImgProCopy;
    this.coverImgProShare = coverImgProShare;
    this.imgBack = imgBack;
    this.imgCopy = imgCopy;
    this.imgExtract = imgExtract;
    this.imgLoading = imgLoading;
    this.imgProCopyText = imgProCopyText;
    this.imgProShareText = imgProShareText;
    this.imgShare = imgShare;
    this.layoutControlBottom = layoutControlBottom;
    this.layoutCopy = layoutCopy;
    this.layoutExtract = layoutExtract;
    this.layoutShare = layoutShare;
    this.loader = loader;
    this.statusView = statusView;
    this.tabLayout = tabLayout;
    this.tvCopy = tvCopy;
    this.tvRetract = tvRetract;
    this.tvShare = tvShare;
    this.tvTitleExtract = tvTitleExtract;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentTextRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    // ensures DataBindingUtil is initialised
    // Uses a null component, so no custom DataBindingComponent takes part in binding.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentTextRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached and takes no layout
    // params from a parent; the caller must add it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_text_recognition, null, false, component);
  }

  @NonNull
  public static FragmentTextRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // ensures DataBindingUtil is initialised
    // Delegates with a null component. It behaves like the deprecated overload called without a
    // component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentTextRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root the parent's layout params apply, and attachToRoot decides whether the
    // inflater also adds the view to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_text_recognition, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTextRecognitionBinding bind(@NonNull View view) {
    // ensures DataBindingUtil is initialised
    // The binding is built from the existing view tree, and no new views are inflated.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentTextRecognitionBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding around a tree that is already inflated. The cast relies on this layout id
    // mapping to a FragmentTextRecognitionBinding.
    return (FragmentTextRecognitionBinding) ViewDataBinding.bind(component, view, R.layout.fragment_text_recognition);
  }
}
