/*
 * Binds the activity_permission_manager layout, whose root is a RelativeLayout, to typed fields
 * for its fourteen required child views. inflate builds the view tree and passes its root to bind.
 * bind looks up each child by ID and stops at the first that is absent, throwing a
 * NullPointerException that names it; otherwise it builds the instance through the private
 * constructor. No sub-layout is wrapped in its own binding here, so every field is a plain view.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinex.pdfreader.R;
import com.obrinex.pdfreader.ui.view.StatusBarView;

public final class ActivityPermissionManagerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the received view to RelativeLayout only when it builds the
   * instance, so a root of another type fails with ClassCastException after all lookups.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgConsent;

  @NonNull
  public final ImageView imgGallery;

  @NonNull
  public final RelativeLayout rltAccessAllFiles;

  @NonNull
  public final RelativeLayout rltAccessStorage;

  @NonNull
  public final RelativeLayout rltConsent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StatusBarView statusView;

  @NonNull
  public final TextView tvAllowAccessAllFile;

  @NonNull
  public final TextView tvAllowConsent;

  @NonNull
  public final TextView tvAllowStorage;

  @NonNull
  public final TextView txtNameFile;

  /**
   * Only bind calls this, with every argument already checked for null. Arguments are matched by
   * position, so this order must match the call in bind.
   */
  private ActivityPermissionManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appBar, @NonNull ImageView btnBack, @NonNull ImageView imgCamera,
      @NonNull ImageView imgConsent, @NonNull ImageView imgGallery,
      @NonNull RelativeLayout rltAccessAllFiles, @NonNull RelativeLayout rltAccessStorage,
      @NonNull RelativeLayout rltConsent, @NonNull NestedScrollView scrollView,
      @NonNull StatusBarView statusView, @NonNull TextView tvAllowAccessAllFile,
      @NonNull TextView tvAllowConsent, @NonNull TextView tvAllowStorage,
      @NonNull TextView txtNameFile) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.imgCamera = imgCamera;
    this.imgConsent = imgConsent;
    this.imgGallery = imgGallery;
    this.rltAccessAllFiles = rltAccessAllFiles;
    this.rltAccessStorage = rltAccessStorage;
    this.rltConsent = rltConsent;
    this.scrollView = scrollView;
    this.statusView = statusView;
    this.tvAllowAccessAllFile = tvAllowAccessAllFile;
    this.tvAllowConsent = tvAllowConsent;
    this.tvAllowStorage = tvAllowStorage;
    this.txtNameFile = txtNameFile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the XML root's layout attributes are not turned into LayoutParams and
    // the result stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams can be built, and attaching happens afterwards by
    // hand. A true attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_permission_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionManagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from any failed lookup skips to the error path below, so the code after the block
    // runs only on failure.
    missingId: {
      // id is updated before each lookup so that, after a break, it names the child that was not
      // found.
      id = R.id.app_bar;
      RelativeLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.img_camera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.img_consent;
      ImageView imgConsent = ViewBindings.findChildViewById(rootView, id);
      if (imgConsent == null) {
        break missingId;
      }

      id = R.id.img_gallery;
      ImageView imgGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery == null) {
        break missingId;
      }

      id = R.id.rlt_access_all_files;
      RelativeLayout rltAccessAllFiles = ViewBindings.findChildViewById(rootView, id);
      if (rltAccessAllFiles == null) {
        break missingId;
      }

      id = R.id.rlt_access_storage;
      RelativeLayout rltAccessStorage = ViewBindings.findChildViewById(rootView, id);
      if (rltAccessStorage == null) {
        break missingId;
      }

      id = R.id.rlt_consent;
      RelativeLayout rltConsent = ViewBindings.findChildViewById(rootView, id);
      if (rltConsent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The expected type comes from the variable, so a view of the wrong class under this ID
      // throws ClassCastException instead of taking the missing-view path.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusBarView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_allow_access_all_file;
      TextView tvAllowAccessAllFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowAccessAllFile == null) {
        break missingId;
      }

      id = R.id.tv_allow_consent;
      TextView tvAllowConsent = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowConsent == null) {
        break missingId;
      }

      id = R.id.tv_allow_storage;
      TextView tvAllowStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowStorage == null) {
        break missingId;
      }

      id = R.id.txt_name_file;
      TextView txtNameFile = ViewBindings.findChildViewById(rootView, id);
      if (txtNameFile == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so all constructor arguments are non-null.
      return new ActivityPermissionManagerBinding((RelativeLayout) rootView, appBar, btnBack,
          imgCamera, imgConsent, imgGallery, rltAccessAllFiles, rltAccessStorage, rltConsent,
          scrollView, statusView, tvAllowAccessAllFile, tvAllowConsent, tvAllowStorage,
          txtNameFile);
    }
    // The numeric ID becomes a readable name. For example, a missing rlt_consent yields a message
    // ending in id/rlt_consent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
