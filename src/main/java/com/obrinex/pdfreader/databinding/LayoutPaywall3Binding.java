/*
 * Gives typed access to the views of the layout_paywall_3 layout. The layout is inflated here, or
 * an already inflated root is passed in, and each required child view is looked up by id once and
 * stored in a public final field, so callers never repeat the lookups. Both inflate overloads end
 * in bind, which checks the children in a fixed order and throws at the first id it cannot find.
 * The root must be a ConstraintLayout, and it is exposed both through getRoot and as
 * layoutContent.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinex.pdfreader.R;

/**
 * Instances are created only inside bind, because the constructor is private, so every field of a
 * returned binding refers to a view that was actually found.
 */
public final class LayoutPaywall3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnIap1;

  @NonNull
  public final ConstraintLayout btnIap2;

  @NonNull
  public final AppCompatTextView des1;

  @NonNull
  public final AppCompatTextView des2;

  @NonNull
  public final AppCompatTextView des3;

  @NonNull
  public final AppCompatTextView des4;

  @NonNull
  public final AppCompatImageView imgPaywall;

  /**
   * Not found by an id lookup: bind casts the root view itself into this field, so it never comes
   * from a child search and is never null-checked.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final ConstraintLayout layoutPriceAll;

  @NonNull
  public final AppCompatTextView layoutTitle1;

  @NonNull
  public final AppCompatTextView layoutTitle2;

  @NonNull
  public final AppCompatImageView radioIap1;

  @NonNull
  public final AppCompatImageView radioIap2;

  @NonNull
  public final LinearLayout sub1;

  @NonNull
  public final LinearLayout sub2;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvContinue;

  @NonNull
  public final AppCompatTextView tvDescriptionSelected;

  @NonNull
  public final AppCompatTextView txtPriceIap1;

  @NonNull
  public final AppCompatTextView txtPriceIap2;

  @NonNull
  public final AppCompatTextView txtTitleIap1;

  @NonNull
  public final AppCompatTextView txtTitleIap2;

  /**
   * Only does field assignment, with no checks. Callers must pass views that bind has already
   * confirmed exist, which is why it stays private.
   */
  private LayoutPaywall3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnIap1, @NonNull ConstraintLayout btnIap2,
      @NonNull AppCompatTextView des1, @NonNull AppCompatTextView des2,
      @NonNull AppCompatTextView des3, @NonNull AppCompatTextView des4,
      @NonNull AppCompatImageView imgPaywall, @NonNull ConstraintLayout layoutContent,
      @NonNull LinearLayout layoutLoading, @NonNull ConstraintLayout layoutPriceAll,
      @NonNull AppCompatTextView layoutTitle1, @NonNull AppCompatTextView layoutTitle2,
      @NonNull AppCompatImageView radioIap1, @NonNull AppCompatImageView radioIap2,
      @NonNull LinearLayout sub1, @NonNull LinearLayout sub2, @NonNull AppCompatTextView subTitle,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvContinue, @NonNull AppCompatTextView tvDescriptionSelected,
      @NonNull AppCompatTextView txtPriceIap1, @NonNull AppCompatTextView txtPriceIap2,
      @NonNull AppCompatTextView txtTitleIap1, @NonNull AppCompatTextView txtTitleIap2) {
    this.rootView = rootView;
    this.btnIap1 = btnIap1;
    this.btnIap2 = btnIap2;
    this.des1 = des1;
    this.des2 = des2;
    this.des3 = des3;
    this.des4 = des4;
    this.imgPaywall = imgPaywall;
    this.layoutContent = layoutContent;
    this.layoutLoading = layoutLoading;
    this.layoutPriceAll = layoutPriceAll;
    this.layoutTitle1 = layoutTitle1;
    this.layoutTitle2 = layoutTitle2;
    this.radioIap1 = radioIap1;
    this.radioIap2 = radioIap2;
    this.sub1 = sub1;
    this.sub2 = sub2;
    this.subTitle = subTitle;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvContinue = tvContinue;
    this.tvDescriptionSelected = tvDescriptionSelected;
    this.txtPriceIap1 = txtPriceIap1;
    this.txtPriceIap2 = txtPriceIap2;
    this.txtTitleIap1 = txtTitleIap1;
    this.txtTitleIap2 = txtTitleIap2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, whether the binding came from an inflate call or from
    // binding an existing view.
    return rootView;
  }

  @NonNull
  public static LayoutPaywall3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and false. With no parent, the inflater has no
    // container from which to build layout params for the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaywall3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToRoot argument is always false, so this call returns the layout's own root rather
    // than the parent. Without that, bind would search the wrong view.
    View root = inflater.inflate(R.layout.layout_paywall_3, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, because it is
      // dereferenced here with no check.
      parent.addView(root);
    }
    // The root is bound the same way whether or not it was attached, so any missing child fails
    // here after the root may already have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutPaywall3Binding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id still held in "id".
    int id;
    // A labeled block is used so that every failed lookup can jump straight to the shared error
    // code after the block, instead of repeating a throw 24 times.
    missingId: {
      // The lookup order decides which id is reported. For example, if both des2 and title are
      // missing, the error names des2 because des2 is checked first.
      id = R.id.btn_iap_1;
      // The result is typed by assignment through the generic lookup, so a view with this id but
      // an incompatible class fails with a ClassCastException, not with the missing-id error.
      ConstraintLayout btnIap1 = ViewBindings.findChildViewById(rootView, id);
      if (btnIap1 == null) {
        break missingId;
      }

      id = R.id.btn_iap_2;
      ConstraintLayout btnIap2 = ViewBindings.findChildViewById(rootView, id);
      if (btnIap2 == null) {
        break missingId;
      }

      id = R.id.des1;
      AppCompatTextView des1 = ViewBindings.findChildViewById(rootView, id);
      if (des1 == null) {
        break missingId;
      }

      id = R.id.des2;
      AppCompatTextView des2 = ViewBindings.findChildViewById(rootView, id);
      if (des2 == null) {
        break missingId;
      }

      id = R.id.des3;
      AppCompatTextView des3 = ViewBindings.findChildViewById(rootView, id);
      if (des3 == null) {
        break missingId;
      }

      id = R.id.des4;
      AppCompatTextView des4 = ViewBindings.findChildViewById(rootView, id);
      if (des4 == null) {
        break missingId;
      }

      id = R.id.imgPaywall;
      AppCompatImageView imgPaywall = ViewBindings.findChildViewById(rootView, id);
      if (imgPaywall == null) {
        break missingId;
      }

      // The id variable is not updated here, because this step cannot reach the missing-id path. A
      // wrong root type throws right at this cast.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.layoutLoading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layoutPriceAll;
      ConstraintLayout layoutPriceAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceAll == null) {
        break missingId;
      }

      id = R.id.layoutTitle1;
      AppCompatTextView layoutTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle1 == null) {
        break missingId;
      }

      id = R.id.layoutTitle2;
      AppCompatTextView layoutTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle2 == null) {
        break missingId;
      }

      id = R.id.radio_iap_1;
      AppCompatImageView radioIap1 = ViewBindings.findChildViewById(rootView, id);
      if (radioIap1 == null) {
        break missingId;
      }

      id = R.id.radio_iap_2;
      AppCompatImageView radioIap2 = ViewBindings.findChildViewById(rootView, id);
      if (radioIap2 == null) {
        break missingId;
      }

      id = R.id.sub_1;
      LinearLayout sub1 = ViewBindings.findChildViewById(rootView, id);
      if (sub1 == null) {
        break missingId;
      }

      id = R.id.sub_2;
      LinearLayout sub2 = ViewBindings.findChildViewById(rootView, id);
      if (sub2 == null) {
        break missingId;
      }

      id = R.id.subTitle;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      AppCompatTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvDescriptionSelected;
      AppCompatTextView tvDescriptionSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionSelected == null) {
        break missingId;
      }

      id = R.id.txt_price_iap_1;
      AppCompatTextView txtPriceIap1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceIap1 == null) {
        break missingId;
      }

      id = R.id.txt_price_iap_2;
      AppCompatTextView txtPriceIap2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceIap2 == null) {
        break missingId;
      }

      id = R.id.txt_title_iap_1;
      AppCompatTextView txtTitleIap1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleIap1 == null) {
        break missingId;
      }

      id = R.id.txt_title_iap_2;
      AppCompatTextView txtTitleIap2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleIap2 == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The root is cast again for rootView, so
      // rootView and layoutContent end up as the same object.
      return new LayoutPaywall3Binding((ConstraintLayout) rootView, btnIap1, btnIap2, des1, des2,
          des3, des4, imgPaywall, layoutContent, layoutLoading, layoutPriceAll, layoutTitle1,
          layoutTitle2, radioIap1, radioIap2, sub1, sub2, subTitle, title, tvCancel, tvContinue,
          tvDescriptionSelected, txtPriceIap1, txtPriceIap2, txtTitleIap1, txtTitleIap2);
    }
    // Turns the numeric id still held from the last failed check into its resource name, in the
    // form package:id/entry. For example, a missing des3 gives an entry of des3.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means a caller never gets a partly bound object.
    // The message carries the resource name so the missing view can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
