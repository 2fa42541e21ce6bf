/*
 * Deletes the selected sticker only when the touch on its icon is released. Down and move do
 * nothing, so a touch that starts on the icon and drags away still deletes on release.
 */
package com.obrinex.pdfreader.ui.view.sticker;

import android.view.MotionEvent;

/** Removes the current sticker when the icon is released. */
public class DeleteIconEvent implements StickerIconEvent {
  @Override
  public void onActionDown(StickerView stickerView, MotionEvent event) {
  }

  @Override
  public void onActionMove(StickerView stickerView, MotionEvent event) {
  }

  @Override
  public void onActionUp(StickerView stickerView, MotionEvent event) {
    stickerView.removeCurrentSticker();
  }
}
