/*
 * Holds a typed reference to each of the nine named child views of an onboarding layout, so
 * callers read fields instead of searching the view tree. `inflate` builds the tree from the
 * layout resource and passes its root to `bind`. `bind` looks up every required child by id, in a
 * fixed order, and only then calls the private constructor. A binding is therefore only produced
 * with all nine views present; the first absent one aborts `bind` with an exception naming its
 * resource. The fields are final, so one binding stays tied to one view tree.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentOnboardingOldThirdBinding implements ViewBinding {
  /**
   * Not public: callers reach it through `getRoot()`. It is the exact view given to `bind`, cast
   * to `ConstraintLayout`.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBg;

  @NonNull
  public final AppCompatImageView imgStar;

  @NonNull
  public final ConstraintLayout layoutRate;

  @NonNull
  public final AppCompatImageView leaf1;

  @NonNull
  public final AppCompatImageView leaf2;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRate;

  @NonNull
  public final AppCompatTextView tvStar;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentOnboardingOldThirdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBg, @NonNull AppCompatImageView imgStar,
      @NonNull ConstraintLayout layoutRate, @NonNull AppCompatImageView leaf1,
      @NonNull AppCompatImageView leaf2, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvRate, @NonNull AppCompatTextView tvStar,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgStar = imgStar;
    this.layoutRate = layoutRate;
    this.leaf1 = leaf1;
    this.leaf2 = leaf2;
    this.tvName = tvName;
    this.tvRate = tvRate;
    this.tvStar = tvStar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingOldThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root takes no layout params from a parent and is attached
    // nowhere, so the caller must add `getRoot()` to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingOldThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is always false here, even when a parent is given. The parent only supplies
    // layout params. Attaching is done separately below, because inflating with true would return
    // the parent rather than this layout's root, and `bind` needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_onboarding_old_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingOldThirdBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, which the message below reports.
    int id;
    // Each break skips the return and lands on the throw. Lookups run in this fixed order and stop
    // at the first miss, so if both `imgStar` and `tvName` are absent, only `imgStar` is reported.
    missingId: {
      id = R.id.imgBg;
      // `findChildViewById` searches the descendants of `rootView`. If the view with this id is
      // not an `AppCompatImageView` or a subclass, the cast throws `ClassCastException`, a
      // different failure from the missing-view one below.
      AppCompatImageView imgBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgStar;
      AppCompatImageView imgStar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.layoutRate;
      ConstraintLayout layoutRate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRate == null) {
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

      id = R.id.tvName;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRate;
      AppCompatTextView tvRate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvStar;
      AppCompatTextView tvStar = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The root is cast as well, so `bind` also
      // requires the given view to be a `ConstraintLayout`.
      return new FragmentOnboardingOldThirdBinding((ConstraintLayout) rootView, imgBg, imgStar,
          layoutRate, leaf1, leaf2, tvName, tvRate, tvStar, tvTitle);
    }
    // Turns the numeric id into its full resource name for the message, e.g.
    // "com.obrinex.pdfreader:id/tvStar".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as `NullPointerException`, so code catching other exception types will not intercept
    // a layout that lacks one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
