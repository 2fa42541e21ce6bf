/*
 * Holds typed references to the views of the activity_manager_sub layout. Both inflate overloads
 * build the tree from that layout and pass its root to bind. bind looks up each required child by
 * id, then either returns a holder whose fields never change or throws naming the first id it
 * could not find. Code that already has the inflated tree can call bind directly.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrinex.pdfreader.R;

public final class ActivityManagerSubBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and reachable only through getRoot; it is the same view bind
   * was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout appBar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView txtContactUs;

  @NonNull
  public final TextView txtContentSubs;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleSubs;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to get an instance, and each argument has already passed a
   * null check there.
   */
  private ActivityManagerSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout appBar, @NonNull ImageView imgBack, @NonNull RelativeLayout layoutTitle,
      @NonNull TextView txtContactUs, @NonNull TextView txtContentSubs, @NonNull TextView txtTitle,
      @NonNull TextView txtTitleSubs, @NonNull View viewLine) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imgBack = imgBack;
    this.layoutTitle = layoutTitle;
    this.txtContactUs = txtContactUs;
    this.txtContentSubs = txtContentSubs;
    this.txtTitle = txtTitle;
    this.txtTitleSubs = txtTitleSubs;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerSubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root gets no layout params generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated layout root is returned rather than parent,
    // while parent still shapes its layout params. Passing a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_manager_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerSubBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each id is stored before its lookup, so when a break leaves this block, id still holds the
    // missing view's id. If img_back and txt_title were both absent, only img_back would be
    // reported.
    missingId: {
      id = R.id.app_bar;
      RelativeLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.txtContactUs;
      TextView txtContactUs = rootView.findViewById(id);
      if (txtContactUs == null) {
        break missingId;
      }

      id = R.id.txtContentSubs;
      TextView txtContentSubs = rootView.findViewById(id);
      if (txtContentSubs == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_title_subs;
      TextView txtTitleSubs = rootView.findViewById(id);
      if (txtTitleSubs == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ActivityManagerSubBinding((ConstraintLayout) rootView, appBar, imgBack,
          layoutTitle, txtContactUs, txtContentSubs, txtTitle, txtTitleSubs, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
