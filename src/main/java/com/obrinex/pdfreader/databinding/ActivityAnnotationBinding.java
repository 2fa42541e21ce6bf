/*
 * Typed view references for the activity_annotation layout plus one bound variable, currentPos,
 * which the concrete subclass feeds into the background state of four tool frames. Callers obtain
 * an instance through the static inflate or bind helpers and then call setCurrentPos. The subclass
 * stores the value in mCurrentPos, marks it dirty and schedules executeBindings, which applies it
 * to the frames. Every view field is final and set once in the constructor, while currentPos may
 * change at any time.
 */
package com.obrinex.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.artifex.mupdfdemo.MuPDFReaderView;
import com.obrinex.pdfreader.R;
import com.obrinex.pdfreader.ui.view.MagnifierView;
import com.obrinex.pdfreader.ui.view.StatusBarView;

public abstract class ActivityAnnotationBinding extends ViewDataBinding {
  public final View backgroundToolTip;

  /**
   * bgDraw, bgHl, bgStrike and bgUl are the only views whose state the subclass sets from
   * currentPos.
   */
  public final FrameLayout bgDraw;

  public final FrameLayout bgHl;

  public final FrameLayout bgStrike;

  public final FrameLayout bgUl;

  public final FrameLayout containerPopup;

  /**
   * A ConstraintLayout Group, so changing its visibility changes the visibility of every view it
   * references at once.
   */
  public final Group groupToolTips;

  public final AppCompatImageView icTriangle;

  public final AppCompatImageView imgBack;

  public final FrameLayout imgDraw;

  public final FrameLayout imgHighLight;

  public final AppCompatImageView imgRedo;

  public final FrameLayout imgStrikeThrough;

  public final FrameLayout imgUnderLine;

  public final AppCompatImageView imgUndo;

  public final LinearLayoutCompat layoutToolTip;

  public final LinearLayoutCompat loadingView;

  public final LottieAnimationView lottie;

  public final MagnifierView magnifierView;

  public final ConstraintLayout main;

  public final MuPDFReaderView readerView;

  public final StatusBarView statusView;

  public final LinearLayoutCompat toolBarBottom;

  public final ConstraintLayout topTool;

  public final AppCompatTextView tvSave;

  /**
   * Last value given to setCurrentPos; it is null until one is set, and in that case null is what
   * reaches the background binding.
   */
  protected Integer mCurrentPos;

  public ActivityAnnotationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundToolTip, FrameLayout bgDraw, FrameLayout bgHl, FrameLayout bgStrike,
      FrameLayout bgUl, FrameLayout containerPopup, Group groupToolTips,
      AppCompatImageView icTriangle, AppCompatImageView imgBack, FrameLayout imgDraw,
      FrameLayout imgHighLight, AppCompatImageView imgRedo, FrameLayout imgStrikeThrough,
      FrameLayout imgUnderLine, AppCompatImageView imgUndo, LinearLayoutCompat layoutToolTip,
      LinearLayoutCompat loadingView, LottieAnimationView lottie, MagnifierView magnifierView,
      ConstraintLayout main, MuPDFReaderView readerView, StatusBarView statusView,
      LinearLayoutCompat toolBarBottom, ConstraintLayout topTool, AppCompatTextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundToolTip = backgroundToolTip;
    this.bgDraw = bgDraw;
    this.bgHl = bgHl;
    this.bgStrike = bgStrike;
    this.bgUl = bgUl;
    this.containerPopup = containerPopup;
    this.groupToolTips = groupToolTips;
    this.icTriangle = icTriangle;
    this.imgBack = imgBack;
    this.imgDraw = imgDraw;
    this.imgHighLight = imgHighLight;
    this.imgRedo = imgRedo;
    this.imgStrikeThrough = imgStrikeThrough;
    this.imgUnderLine = imgUnderLine;
    this.imgUndo = imgUndo;
    this.layoutToolTip = layoutToolTip;
    this.loadingView = loadingView;
    this.lottie = lottie;
    this.magnifierView = magnifierView;
    this.main = main;
    this.readerView = readerView;
    this.statusView = statusView;
    this.toolBarBottom = toolBarBottom;
    this.topTool = topTool;
    this.tvSave = tvSave;
  }

  /**
   * Implementations must store the value in mCurrentPos and request a rebind, because
   * getCurrentPos reads only that field.
   */
  public abstract void setCurrentPos(Integer currentPos);

  /**
   * Returns the stored value, which can be newer than what the views show until executeBindings
   * has run.
   */
  public Integer getCurrentPos() {
    return mCurrentPos;
  }

  public static ActivityAnnotationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Same as inflating with a null parent and attachToRoot false, using the default component.
   */
  public static ActivityAnnotationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  public static ActivityAnnotationBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityAnnotationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // These deprecated variants accept an explicit binding component; the public overloads pass
    // null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_annotation, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityAnnotationBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_annotation, null, false, component);
  }

  @Deprecated
  public static ActivityAnnotationBinding bind(View view, Object component) {
    // Binds to a view already inflated from activity_annotation, identified to the library by its
    // layout id.
    return (ActivityAnnotationBinding)bind(component, view, R.layout.activity_annotation);
  }
}
