/*
 * Gives typed access to the splash layout's views. Both inflate overloads expand the
 * activity_splash resource and hand the root to bind. bind resolves five required children by id,
 * stores them in public final fields, and throws if any of them is absent. getRoot returns the top
 * ConstraintLayout for the caller to display.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutAppName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvEco;

  @NonNull
  public final AppCompatTextView txtFrom;

  @NonNull
  public final TextView txtLoading;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutAppName, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tvEco, @NonNull AppCompatTextView txtFrom,
      @NonNull TextView txtLoading) {
    this.rootView = rootView;
    this.layoutAppName = layoutAppName;
    this.progressBar = progressBar;
    this.tvEco = tvEco;
    this.txtFrom = txtFrom;
    this.txtLoading = txtLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the view is not attached and gets no layout params from a container; the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout's own root rather than the
    // parent. Attaching is then done by hand, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.layoutAppName;
      LinearLayout layoutAppName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAppName == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvEco;
      AppCompatTextView tvEco = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEco == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      AppCompatTextView txtFrom = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txt_loading;
      TextView txtLoading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires the layout's top element to
      // be a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivitySplashBinding((ConstraintLayout) rootView, layoutAppName, progressBar,
          tvEco, txtFrom, txtLoading);
    }
    // Turns the numeric id into its full resource name for the message. For example, with
    // progress_bar absent, the exception reads "Missing required view with ID:" followed by the
    // package and ":id/progress_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
