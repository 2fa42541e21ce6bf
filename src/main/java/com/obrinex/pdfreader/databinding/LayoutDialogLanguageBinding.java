/*
 * Binds the language picker dialog: a LinearLayout root holding a title, a NestedScrollView, a
 * RadioGroup and eleven RadioButton fields, each named after a language. The inflate overloads
 * create the tree from the layout resource and defer to bind, which fetches all fourteen views by
 * id and only then builds the object, so every public field is non-null. The binding holds
 * references only; checking, reading or saving a choice is left to the code that uses the fields.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;

import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutDialogLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The radio buttons are held as separate fields rather than a list, so adding a language to the
   * layout means adding a field, a constructor argument and a lookup in bind.
   */
  @NonNull
  public final RadioButton english;

  @NonNull
  public final RadioButton france;

  @NonNull
  public final RadioButton german;

  @NonNull
  public final RadioButton hindi;

  @NonNull
  public final RadioButton indonesia;

  @NonNull
  public final RadioButton italiano;

  @NonNull
  public final RadioButton japan;

  @NonNull
  public final RadioButton korean;

  @NonNull
  public final NestedScrollView ncvLanguage;

  @NonNull
  public final RadioButton portuguese;

  /**
   * Bound alongside the buttons; RadioGroup keeps only one checked at a time for those buttons
   * that are its direct children in the layout, while the separate fields give direct access to
   * each.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton spanish;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final RadioButton vietnam;

  /**
   * Takes fourteen views in field-name order; since most share the RadioButton type, swapping two
   * arguments would still compile and bind the wrong buttons.
   */
  private LayoutDialogLanguageBinding(@NonNull LinearLayout rootView, @NonNull RadioButton english,
      @NonNull RadioButton france, @NonNull RadioButton german, @NonNull RadioButton hindi,
      @NonNull RadioButton indonesia, @NonNull RadioButton italiano, @NonNull RadioButton japan,
      @NonNull RadioButton korean, @NonNull NestedScrollView ncvLanguage,
      @NonNull RadioButton portuguese, @NonNull RadioGroup radioGroup, @NonNull RadioButton spanish,
      @NonNull AppCompatTextView tvTitle, @NonNull RadioButton vietnam) {
    this.rootView = rootView;
    this.english = english;
    this.france = france;
    this.german = german;
    this.hindi = hindi;
    this.indonesia = indonesia;
    this.italiano = italiano;
    this.japan = japan;
    this.korean = korean;
    this.ncvLanguage = ncvLanguage;
    this.portuguese = portuguese;
    this.radioGroup = radioGroup;
    this.spanish = spanish;
    this.tvTitle = tvTitle;
    this.vietnam = vietnam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; attaching, when asked, happens through addView and
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_dialog_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogLanguageBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked alphabetically and the first null ends the search, so with both france and
      // vietnam missing only france is named in the exception.
      id = R.id.english;
      RadioButton english = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (english == null) {
        break missingId;
      }

      id = R.id.france;
      RadioButton france = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (france == null) {
        break missingId;
      }

      id = R.id.german;
      RadioButton german = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (german == null) {
        break missingId;
      }

      id = R.id.hindi;
      RadioButton hindi = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (hindi == null) {
        break missingId;
      }

      id = R.id.indonesia;
      RadioButton indonesia = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (indonesia == null) {
        break missingId;
      }

      id = R.id.italiano;
      RadioButton italiano = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (italiano == null) {
        break missingId;
      }

      id = R.id.japan;
      RadioButton japan = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (japan == null) {
        break missingId;
      }

      id = R.id.korean;
      RadioButton korean = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (korean == null) {
        break missingId;
      }

      id = R.id.ncv_language;
      // findChildViewById searches below rootView at any depth, so the buttons are found whether
      // or not they sit inside this scroll view or the radio group, and nesting in the layout can
      // change without touching bind.
      NestedScrollView ncvLanguage = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (ncvLanguage == null) {
        break missingId;
      }

      id = R.id.portuguese;
      RadioButton portuguese = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (portuguese == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.spanish;
      RadioButton spanish = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (spanish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vietnam;
      RadioButton vietnam = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (vietnam == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes last, after all fourteen lookups succeed.
      return new LayoutDialogLanguageBinding((LinearLayout) rootView, english, france, german, hindi,
          indonesia, italiano, japan, korean, ncvLanguage, portuguese, radioGroup, spanish, tvTitle,
          vietnam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
