/*
 * Binds a settings layout through twenty-five typed child views. Most are `LinearLayout`
 * containers; the rest are image and text views, a `SwitchCompat`, a nested `ConstraintLayout` and
 * two `EcoListAppLiteView` instances. `inflate` creates the tree from the layout resource and
 * hands its root to `bind`. `bind` resolves every id in a fixed order and only then calls the
 * private constructor, so a binding never holds a null field. Many resource ids are snake case
 * (`i_down`, `layout_chose_language`) while the fields are camelCase. The link between them is the
 * explicit `R.id` constant used in `bind`, not the field name, so renaming one side means editing
 * that line.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.obrinex.ads.listapplite.EcoListAppLiteView;
import com.obrinex.pdfreader.R;

import androidx.viewbinding.ViewBinding;

/**
 * Nothing here sets listeners or state; the class only resolves and stores views, and callers
 * configure them through the public fields.
 */
public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to `R.id.i_down`, not an id spelled like the field.
   */
  @NonNull
  public final AppCompatImageView iDown;

  @NonNull
  public final AppCompatImageView icDarkMode;

  @NonNull
  public final AppCompatImageView icLanguage;

  @NonNull
  public final AppCompatImageView icManagerSubs;

  /**
   * Typed as plain `ImageView`, unlike the `AppCompatImageView` fields, so the layout may declare
   * any `ImageView` class under this id.
   */
  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final AppCompatTextView language;

  @NonNull
  public final LinearLayout layoutChoseLanguage;

  /**
   * A `ConstraintLayout` nested inside the root, distinct from `rootView` itself.
   */
  @NonNull
  public final ConstraintLayout layoutCross;

  @NonNull
  public final LinearLayout layoutDarkMode;

  @NonNull
  public final LinearLayout layoutFanpage;

  @NonNull
  public final LinearLayout layoutFeedback;

  @NonNull
  public final LinearLayout layoutLanguage;

  @NonNull
  public final LinearLayout layoutManagerSubs;

  @NonNull
  public final LinearLayout layoutPermissionManager;

  @NonNull
  public final LinearLayout layoutPrivacy;

  /**
   * Bound to `R.id.layout_rate`; like the other `layout_*` ids it must exist in the settings
   * layout or `bind` throws.
   */
  @NonNull
  public final LinearLayout layoutRate;

  @NonNull
  public final LinearLayout layoutShare;

  /**
   * Both `listAppLite` and `listAppLiteDark` are required: `bind` fails if either is missing,
   * whatever the caller later does with them.
   */
  @NonNull
  public final EcoListAppLiteView listAppLite;

  @NonNull
  public final EcoListAppLiteView listAppLiteDark;

  /**
   * `bind` only finds this switch; its checked state is whatever the layout declares until a
   * caller changes it.
   */
  @NonNull
  public final SwitchCompat switchMode;

  /**
   * Typed as plain `TextView`, as is `txtTopRateApp`, so any `TextView` subclass with this id
   * passes the cast.
   */
  @NonNull
  public final TextView txtContinue;

  @NonNull
  public final AppCompatTextView txtOther;

  @NonNull
  public final AppCompatTextView txtRename;

  @NonNull
  public final AppCompatTextView txtSettings2;

  @NonNull
  public final TextView txtTopRateApp;

  /**
   * Parameters arrive in the same order `bind` resolves them. The constructor only stores them, so
   * every non-null guarantee rests on the checks in `bind`.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iDown, @NonNull AppCompatImageView icDarkMode,
      @NonNull AppCompatImageView icLanguage, @NonNull AppCompatImageView icManagerSubs,
      @NonNull ImageView imgCross, @NonNull AppCompatTextView language,
      @NonNull LinearLayout layoutChoseLanguage, @NonNull ConstraintLayout layoutCross,
      @NonNull LinearLayout layoutDarkMode, @NonNull LinearLayout layoutFanpage,
      @NonNull LinearLayout layoutFeedback, @NonNull LinearLayout layoutLanguage,
      @NonNull LinearLayout layoutManagerSubs, @NonNull LinearLayout layoutPermissionManager,
      @NonNull LinearLayout layoutPrivacy, @NonNull LinearLayout layoutRate,
      @NonNull LinearLayout layoutShare, @NonNull EcoListAppLiteView listAppLite,
      @NonNull EcoListAppLiteView listAppLiteDark, @NonNull SwitchCompat switchMode,
      @NonNull TextView txtContinue, @NonNull AppCompatTextView txtOther,
      @NonNull AppCompatTextView txtRename, @NonNull AppCompatTextView txtSettings2,
      @NonNull TextView txtTopRateApp) {
    this.rootView = rootView;
    this.iDown = iDown;
    this.icDarkMode = icDarkMode;
    this.icLanguage = icLanguage;
    this.icManagerSubs = icManagerSubs;
    this.imgCross = imgCross;
    this.language = language;
    this.layoutChoseLanguage = layoutChoseLanguage;
    this.layoutCross = layoutCross;
    this.layoutDarkMode = layoutDarkMode;
    this.layoutFanpage = layoutFanpage;
    this.layoutFeedback = layoutFeedback;
    this.layoutLanguage = layoutLanguage;
    this.layoutManagerSubs = layoutManagerSubs;
    this.layoutPermissionManager = layoutPermissionManager;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutRate = layoutRate;
    this.layoutShare = layoutShare;
    this.listAppLite = listAppLite;
    this.listAppLiteDark = listAppLiteDark;
    this.switchMode = switchMode;
    this.txtContinue = txtContinue;
    this.txtOther = txtOther;
    this.txtRename = txtRename;
    this.txtSettings2 = txtSettings2;
    this.txtTopRateApp = txtTopRateApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done on the next lines so that
    // `bind` receives the layout root.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved; after a break it names the view that was missing.
    int id;
    // Twenty-five lookups follow, each with the same pattern: set `id`, search the descendants of
    // `rootView`, cast, and break on null. A miss stops the sequence there, so the error always
    // names the earliest missing id in this order, and later views are not searched.
    missingId: {
      id = R.id.i_down;
      // The cast happens before the null check. A view with this id but the wrong class throws
      // `ClassCastException` at this line instead of the missing-view exception.
      AppCompatImageView iDown = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iDown == null) {
        break missingId;
      }

      id = R.id.ic_dark_mode;
      AppCompatImageView icDarkMode = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icDarkMode == null) {
        break missingId;
      }

      id = R.id.ic_language;
      AppCompatImageView icLanguage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icLanguage == null) {
        break missingId;
      }

      id = R.id.ic_manager_subs;
      AppCompatImageView icManagerSubs = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icManagerSubs == null) {
        break missingId;
      }

      id = R.id.imgCross;
      // Any `ImageView` satisfies this cast, in line with the field type.
      ImageView imgCross = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.language;
      AppCompatTextView language = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.layout_chose_language;
      LinearLayout layoutChoseLanguage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutChoseLanguage == null) {
        break missingId;
      }

      id = R.id.layoutCross;
      // Looked up by id, unlike the root. It must be a descendant with this id, not the root view
      // itself.
      ConstraintLayout layoutCross = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCross == null) {
        break missingId;
      }

      id = R.id.layout_dark_mode;
      LinearLayout layoutDarkMode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDarkMode == null) {
        break missingId;
      }

      id = R.id.layout_fanpage;
      LinearLayout layoutFanpage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFanpage == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      LinearLayout layoutFeedback = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layout_language;
      LinearLayout layoutLanguage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.layout_manager_subs;
      LinearLayout layoutManagerSubs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutManagerSubs == null) {
        break missingId;
      }

      id = R.id.layout_permission_manager;
      LinearLayout layoutPermissionManager = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPermissionManager == null) {
        break missingId;
      }

      id = R.id.layout_privacy;
      LinearLayout layoutPrivacy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacy == null) {
        break missingId;
      }

      id = R.id.layout_rate;
      LinearLayout layoutRate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRate == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.listAppLite;
      // Resolved like the framework views: the ad-library view class only has to match the cast,
      // and the binding does no further setup.
      EcoListAppLiteView listAppLite = (EcoListAppLiteView) ViewBindings.findChildViewById(rootView, id);
      if (listAppLite == null) {
        break missingId;
      }

      id = R.id.listAppLiteDark;
      EcoListAppLiteView listAppLiteDark = (EcoListAppLiteView) ViewBindings.findChildViewById(rootView, id);
      if (listAppLiteDark == null) {
        break missingId;
      }

      id = R.id.switch_mode;
      // `SwitchCompat` is required exactly; a plain framework `Switch` with this id would fail the
      // cast.
      SwitchCompat switchMode = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchMode == null) {
        break missingId;
      }

      id = R.id.txtContinue;
      TextView txtContinue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
        break missingId;
      }

      id = R.id.txtOther;
      AppCompatTextView txtOther = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtOther == null) {
        break missingId;
      }

      id = R.id.txt_rename;
      AppCompatTextView txtRename = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtRename == null) {
        break missingId;
      }

      id = R.id.txtSettings2;
      AppCompatTextView txtSettings2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSettings2 == null) {
        break missingId;
      }

      id = R.id.txtTopRateApp;
      TextView txtTopRateApp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTopRateApp == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed. The root is cast to
      // `ConstraintLayout`, so `bind` also fails if the given root is another layout class.
      return new FragmentSettingBinding((ConstraintLayout) rootView, iDown, icDarkMode, icLanguage,
          icManagerSubs, imgCross, language, layoutChoseLanguage, layoutCross, layoutDarkMode,
          layoutFanpage, layoutFeedback, layoutLanguage, layoutManagerSubs,
          layoutPermissionManager, layoutPrivacy, layoutRate, layoutShare, listAppLite,
          listAppLiteDark, switchMode, txtContinue, txtOther, txtRename, txtSettings2,
          txtTopRateApp);
    }
    // Turns the numeric id of the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
