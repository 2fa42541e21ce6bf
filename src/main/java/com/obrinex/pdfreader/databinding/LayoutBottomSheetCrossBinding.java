/*
 * Binds R.layout.layout_bottom_sheet_cross to typed fields: two text views, two image views, two
 * plain text views and two ConstraintLayouts. One of those layouts, layoutBottomSheet, is the root
 * itself and is taken without a lookup. inflate loads the layout and passes its root to bind. bind
 * resolves the remaining children by id in a fixed order and throws, naming the first one that is
 * absent, rather than building an incomplete instance.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and non-null once constructed; rootView and layoutBottomSheet refer to the
 * same object.
 */
public final class LayoutBottomSheetCrossBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final ImageView imgAd;

  @NonNull
  public final ImageView imgCros;

  /**
   * Holds the same object as getRoot(), typed for direct use.
   */
  @NonNull
  public final ConstraintLayout layoutBottomSheet;

  @NonNull
  public final ConstraintLayout layoutIconTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView tvGetTheApp;

  @NonNull
  public final TextView tvMoreOption;

  private LayoutBottomSheetCrossBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView content, @NonNull ImageView imgAd, @NonNull ImageView imgCros,
      @NonNull ConstraintLayout layoutBottomSheet, @NonNull ConstraintLayout layoutIconTitle,
      @NonNull AppCompatTextView title, @NonNull TextView tvGetTheApp,
      @NonNull TextView tvMoreOption) {
    this.rootView = rootView;
    this.content = content;
    this.imgAd = imgAd;
    this.imgCros = imgCros;
    this.layoutBottomSheet = layoutBottomSheet;
    this.layoutIconTitle = layoutIconTitle;
    this.title = title;
    this.tvGetTheApp = tvGetTheApp;
    this.tvMoreOption = tvMoreOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetCrossBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetCrossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root for bind rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_cross, parent, false);
    // This requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetCrossBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    // Example: if content and img_ad exist but img_cros does not, id is R.id.img_cros at the
    // break, and layout_icon_title and the later views are never looked up.
    missingId: {
      id = R.id.content;
      AppCompatTextView content = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_ad;
      // Typed as a plain ImageView, so any ImageView subclass in the layout, such as
      // AppCompatImageView, passes the cast.
      ImageView imgAd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.img_cros;
      ImageView imgCros = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCros == null) {
        break missingId;
      }

      // Taken from rootView directly rather than looked up, so it can never trigger the exception.
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutBottomSheet = (ConstraintLayout) rootView;

      id = R.id.layout_icon_title;
      ConstraintLayout layoutIconTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutIconTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_get_the_app;
      TextView tvGetTheApp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGetTheApp == null) {
        break missingId;
      }

      id = R.id.tv_more_option;
      TextView tvMoreOption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoreOption == null) {
        break missingId;
      }

      return new LayoutBottomSheetCrossBinding((ConstraintLayout) rootView, content, imgAd, imgCros,
          layoutBottomSheet, layoutIconTitle, title, tvGetTheApp, tvMoreOption);
    }
    // Reached only through a break; it turns the failing id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
