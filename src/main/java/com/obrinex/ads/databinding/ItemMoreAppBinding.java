/*
 * Holds typed references to the views of the item_more_app layout: an icon image and its frame, an
 * install frame and its label, a title and a description, all under a RelativeLayout root. inflate
 * builds the view tree and passes it to bind. bind looks up each of the six children by id and
 * either returns a filled binding or throws, naming the first missing id.
 */
package com.obrinex.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinex.ads.R;

public final class ItemMoreAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final FrameLayout layoutIcon;

  @NonNull
  public final FrameLayout layoutInstall;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvInstall;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemMoreAppBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivIcon,
      @NonNull FrameLayout layoutIcon, @NonNull FrameLayout layoutInstall,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvInstall,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutIcon = layoutIcon;
    this.layoutInstall = layoutInstall;
    this.tvDescription = tvDescription;
    this.tvInstall = tvInstall;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so that addView below
    // attaches the view; attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_more_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreAppBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the view that was not
    // found.
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutIcon;
      FrameLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.layoutInstall;
      FrameLayout layoutInstall = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstall == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvInstall;
      AppCompatTextView tvInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new ItemMoreAppBinding((RelativeLayout) rootView, ivIcon, layoutIcon, layoutInstall,
          tvDescription, tvInstall, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
