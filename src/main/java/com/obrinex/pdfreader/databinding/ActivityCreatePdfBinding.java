/*
 * Typed view references for the activity_create_pdf layout, plus two bound variables, a
 * FolderAdapter and an ImageAdapter, that the layout can read through the binding. Callers inflate
 * or bind through the static helpers, then hand the adapters to the abstract setters, which a
 * subclass implements. The getters read back the protected fields that hold those values.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obrinex.pdfreader.R;
import com.obrinex.pdfreader.ui.screen.create_pdf.adapter.FolderAdapter;
import com.obrinex.pdfreader.ui.screen.create_pdf.adapter.ImageAdapter;
import com.obrinex.pdfreader.ui.view.StatusBarView;

public abstract class ActivityCreatePdfBinding extends ViewDataBinding {
  public final ImageView btnBack;

  public final LinearLayout btnFolder;

  public final ImageView imgArrow;

  public final ConstraintLayout layoutConvert;

  public final ConstraintLayout layoutLoading;

  public final LinearLayout layoutSelectedImage;

  public final RelativeLayout layoutTitle;

  public final View line1;

  public final View overlayView;

  public final ProgressBar prgLoad;

  public final RecyclerView rcvListFolder;

  public final RecyclerView rcvListImage;

  public final RecyclerView rcvSelectImage;

  public final StatusBarView statusView;

  public final TextView tvConvert;

  public final TextView tvConvertingImages;

  public final AppCompatTextView txtFolderName;

  /**
   * Backing field for the folderAdapter variable; it is null until a subclass assigns it, and
   * getFolderAdapter returns it as is.
   */
  protected FolderAdapter mFolderAdapter;

  /**
   * Backing field for the imageAdapter variable, read by getImageAdapter.
   */
  protected ImageAdapter mImageAdapter;

  /**
   * Assigns each view field once; these references stay fixed for the life of the binding,
   * whatever the adapters do.
   */
  public ActivityCreatePdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, LinearLayout btnFolder, ImageView imgArrow,
      ConstraintLayout layoutConvert, ConstraintLayout layoutLoading,
      LinearLayout layoutSelectedImage, RelativeLayout layoutTitle, View line1, View overlayView,
      ProgressBar prgLoad, RecyclerView rcvListFolder, RecyclerView rcvListImage,
      RecyclerView rcvSelectImage, StatusBarView statusView, TextView tvConvert,
      TextView tvConvertingImages, AppCompatTextView txtFolderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnFolder = btnFolder;
    this.imgArrow = imgArrow;
    this.layoutConvert = layoutConvert;
    this.layoutLoading = layoutLoading;
    this.layoutSelectedImage = layoutSelectedImage;
    this.layoutTitle = layoutTitle;
    this.line1 = line1;
    this.overlayView = overlayView;
    this.prgLoad = prgLoad;
    this.rcvListFolder = rcvListFolder;
    this.rcvListImage = rcvListImage;
    this.rcvSelectImage = rcvSelectImage;
    this.statusView = statusView;
    this.tvConvert = tvConvert;
    this.tvConvertingImages = tvConvertingImages;
    this.txtFolderName = txtFolderName;
  }

  /**
   * getFolderAdapter reads mFolderAdapter, so an implementation that does not write that field
   * leaves the getter returning null.
   */
  public abstract void setFolderAdapter(FolderAdapter folderAdapter);

  public FolderAdapter getFolderAdapter() {
    return mFolderAdapter;
  }

  /**
   * The same rule applies to the image list: getImageAdapter reads only mImageAdapter.
   */
  public abstract void setImageAdapter(ImageAdapter imageAdapter);

  public ImageAdapter getImageAdapter() {
    return mImageAdapter;
  }

  public static ActivityCreatePdfBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes a null component, which selects the default binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ActivityCreatePdfBinding inflate(LayoutInflater inflater) {
    // Chains to the deprecated two-argument form, so the view is inflated with no parent and is
    // not attached.
    return inflate(inflater, null);
  }

  public static ActivityCreatePdfBinding bind(View view) {
    // Wraps a view already inflated from activity_create_pdf instead of inflating a new one.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityCreatePdfBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates activity_create_pdf, attaching it to root only when attachToRoot is
    // true, and returns the binding cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_pdf, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityCreatePdfBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_pdf, null, false, component);
  }

  @Deprecated
  public static ActivityCreatePdfBinding bind(View view, Object component) {
    // Passes the layout id so the library picks the activity_create_pdf binding for this view.
    return (ActivityCreatePdfBinding)bind(component, view, R.layout.activity_create_pdf);
  }
}
