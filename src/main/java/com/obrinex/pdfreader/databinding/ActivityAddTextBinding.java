/*
 * Gives typed, final references to the views of the activity_add_text layout, so callers reach
 * each widget through a field instead of looking it up by id. Instances come only from the static
 * inflate and bind helpers, which pass the layout resource to ViewDataBinding and cast the result.
 * The included text-entry layout is exposed as its own nested binding. No layout variables are
 * declared, so the class only carries views.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.artifex.mupdfdemo.MuPDFReaderView;
import com.obrinex.pdfreader.R;
import com.obrinex.pdfreader.ui.view.StatusBarView;
import com.obrinex.pdfreader.ui.view.sticker.StickerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityAddTextBinding extends ViewDataBinding {
  public final FloatingActionButton fabAddText;

  public final View icTriangle;

  public final AppCompatImageView imgBack;

  public final ImageView imgRedo;

  public final ImageView imgUndo;

  /**
   * Nested binding for the included text-entry layout; the subclass constructor passes null when
   * that included view is absent from the inflated tree.
   */
  public final LayoutAddTextBinding layoutEditTextAdd;

  public final LinearLayout layoutMenuEdit;

  public final ConstraintLayout layoutTitle;

  /**
   * Root ConstraintLayout of the layout, the view taken from slot 0 of the binding array.
   */
  public final ConstraintLayout main;

  public final MuPDFReaderView readerView;

  public final StatusBarView statusView;

  public final StickerView stickerView;

  public final TextView tvDone;

  public final TextView tvTapToAddText;

  public final AppCompatTextView tvTitle;

  /**
   * Each view is assigned once here and never reassigned; _localFieldCount tells ViewDataBinding
   * how many observable fields it must track.
   */
  public ActivityAddTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabAddText, View icTriangle, AppCompatImageView imgBack,
      ImageView imgRedo, ImageView imgUndo, LayoutAddTextBinding layoutEditTextAdd,
      LinearLayout layoutMenuEdit, ConstraintLayout layoutTitle, ConstraintLayout main,
      MuPDFReaderView readerView, StatusBarView statusView, StickerView stickerView, TextView tvDone,
      TextView tvTapToAddText, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabAddText = fabAddText;
    this.icTriangle = icTriangle;
    this.imgBack = imgBack;
    this.imgRedo = imgRedo;
    this.imgUndo = imgUndo;
    this.layoutEditTextAdd = layoutEditTextAdd;
    this.layoutMenuEdit = layoutMenuEdit;
    this.layoutTitle = layoutTitle;
    this.main = main;
    this.readerView = readerView;
    this.statusView = statusView;
    this.stickerView = stickerView;
    this.tvDone = tvDone;
    this.tvTapToAddText = tvTapToAddText;
    this.tvTitle = tvTitle;
  }

  public static ActivityAddTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent, so the layout_ attributes of the XML root are not resolved against a
   * container and the view is not attached.
   */
  public static ActivityAddTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Use this for a view already inflated from activity_add_text; the null component selects the
   * default binding component.
   */
  public static ActivityAddTextBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityAddTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_text, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityAddTextBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_text, null, false, component);
  }

  @Deprecated
  public static ActivityAddTextBinding bind(View view, Object component) {
    // The cast holds only when the view was inflated from activity_add_text; the layout id tells
    // the library which binding to produce.
    return (ActivityAddTextBinding)bind(component, view, R.layout.activity_add_text);
  }
}
