/*
 * Wraps the layout_bottom_sheet layout so callers reach its child views through typed, final
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind resolves each required child by id, fails at the first absent one, and
 * hands all of them to the private constructor. bind can also be called directly on a tree that is
 * already inflated. The root must be a ConstraintLayout and also serves as the layoutBottomSheet
 * field, so getRoot and that field return the same object, and no reference changes after
 * construction.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinex.pdfreader.R;

public final class LayoutBottomSheetBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, the one method ViewBinding declares; it holds the same object as
   * layoutBottomSheet.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView icAddPassword;

  @NonNull
  public final AppCompatImageView icFavorite;

  @NonNull
  public final AppCompatImageView icFile;

  @NonNull
  public final AppCompatImageView icRename;

  @NonNull
  public final ConstraintLayout layoutBottomSheet;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final ConstraintLayout layoutDes;

  @NonNull
  public final ConstraintLayout layoutFile;

  @NonNull
  public final ConstraintLayout layoutInfoFile;

  @NonNull
  public final LinearLayout layoutPassword;

  @NonNull
  public final LinearLayout layoutRename;

  @NonNull
  public final LinearLayout layoutShare;

  /**
   * bind casts the view with id linearLayout to ConstraintLayout, so the layout must keep that
   * view a ConstraintLayout or subclass, or binding fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final AppCompatTextView nameFile;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final AppCompatTextView txtAddPassword;

  @NonNull
  public final AppCompatTextView txtDate;

  @NonNull
  public final AppCompatTextView txtRename;

  @NonNull
  public final AppCompatTextView txtSize;

  @NonNull
  public final AppCompatTextView txtToFavorite;

  /**
   * Plain View, so bind does no cast for it and any view class carrying the id view will bind; the
   * same holds for viewLine.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private LayoutBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView icAddPassword, @NonNull AppCompatImageView icFavorite,
      @NonNull AppCompatImageView icFile, @NonNull AppCompatImageView icRename,
      @NonNull ConstraintLayout layoutBottomSheet, @NonNull LinearLayout layoutDelete,
      @NonNull ConstraintLayout layoutDes, @NonNull ConstraintLayout layoutFile,
      @NonNull ConstraintLayout layoutInfoFile, @NonNull LinearLayout layoutPassword,
      @NonNull LinearLayout layoutRename, @NonNull LinearLayout layoutShare,
      @NonNull ConstraintLayout linearLayout, @NonNull AppCompatTextView nameFile,
      @NonNull AppCompatImageView share, @NonNull AppCompatTextView txtAddPassword,
      @NonNull AppCompatTextView txtDate, @NonNull AppCompatTextView txtRename,
      @NonNull AppCompatTextView txtSize, @NonNull AppCompatTextView txtToFavorite,
      @NonNull View view, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icAddPassword = icAddPassword;
    this.icFavorite = icFavorite;
    this.icFile = icFile;
    this.icRename = icRename;
    this.layoutBottomSheet = layoutBottomSheet;
    this.layoutDelete = layoutDelete;
    this.layoutDes = layoutDes;
    this.layoutFile = layoutFile;
    this.layoutInfoFile = layoutInfoFile;
    this.layoutPassword = layoutPassword;
    this.layoutRename = layoutRename;
    this.layoutShare = layoutShare;
    this.linearLayout = linearLayout;
    this.nameFile = nameFile;
    this.share = share;
    this.txtAddPassword = txtAddPassword;
    this.txtDate = txtDate;
    this.txtRename = txtRename;
    this.txtSize = txtSize;
    this.txtToFavorite = txtToFavorite;
    this.view = view;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the XML root are not turned into layout
    // params until some container supplies them.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because the addView call dereferences
   * it; with attachToParent false a null parent is accepted.
   */
  @NonNull
  public static LayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; attachToRoot
    // stays false and attaching is done separately below, so the returned view is always the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is absent the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree of this layout, however it was inflated; the root must be a
   * ConstraintLayout and each required id must be found under it with the expected class,
   * otherwise a ClassCastException or NullPointerException is thrown.
   */
  @NonNull
  public static LayoutBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each lookup stores its id before searching, so on break id names the first child, in
    // field-name order, that was not found. For example, if ic_favorite is absent, cardView and
    // icAddPassword resolve, id is left at R.id.ic_favorite and the message ends in
    // id/ic_favorite.
    missingId: {
      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ic_add_password;
      AppCompatImageView icAddPassword = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icAddPassword == null) {
        break missingId;
      }

      id = R.id.ic_favorite;
      AppCompatImageView icFavorite = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icFavorite == null) {
        break missingId;
      }

      id = R.id.ic_file;
      AppCompatImageView icFile = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icFile == null) {
        break missingId;
      }

      id = R.id.ic_rename;
      AppCompatImageView icRename = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icRename == null) {
        break missingId;
      }

      // The root itself serves as layoutBottomSheet with no lookup, and this cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutBottomSheet = (ConstraintLayout) rootView;

      id = R.id.layout_delete;
      LinearLayout layoutDelete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_des;
      ConstraintLayout layoutDes = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDes == null) {
        break missingId;
      }

      id = R.id.layout_file;
      ConstraintLayout layoutFile = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFile == null) {
        break missingId;
      }

      id = R.id.layout_info_file;
      ConstraintLayout layoutInfoFile = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoFile == null) {
        break missingId;
      }

      id = R.id.layout_password;
      LinearLayout layoutPassword = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layout_rename;
      LinearLayout layoutRename = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRename == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.name_file;
      AppCompatTextView nameFile = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameFile == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.txt_add_password;
      AppCompatTextView txtAddPassword = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAddPassword == null) {
        break missingId;
      }

      id = R.id.txt_date;
      AppCompatTextView txtDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_rename;
      AppCompatTextView txtRename = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtRename == null) {
        break missingId;
      }

      id = R.id.txt_size;
      AppCompatTextView txtSize = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.txt_to_favorite;
      AppCompatTextView txtToFavorite = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtToFavorite == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; rootView is cast again for the private
      // root field, giving the same reference as layoutBottomSheet.
      return new LayoutBottomSheetBinding((ConstraintLayout) rootView, cardView, icAddPassword,
          icFavorite, icFile, icRename, layoutBottomSheet, layoutDelete, layoutDes, layoutFile,
          layoutInfoFile, layoutPassword, layoutRename, layoutShare, linearLayout, nameFile, share,
          txtAddPassword, txtDate, txtRename, txtSize, txtToFavorite, view, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message; an id unknown to these resources would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this at bind time, so an absent view surfaces right after inflation rather than
    // on first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
