package com.obrinex.pdfreader.ui.view.sticker;

import android.view.MotionEvent;

/** Dragging the icon resizes the current sticker; releasing it ends the zoom. */
public class ZoomIconEvent implements StickerIconEvent {
  @Override
  public void onActionDown(StickerView stickerView, MotionEvent event) {
  }

  @Override
  public void onActionMove(StickerView stickerView, MotionEvent event) {
    stickerView.zoomCurrentSticker(event);
  }

  @Override
  public void onActionUp(StickerView stickerView, MotionEvent event) {
    stickerView.onZoomFinished();
  }
}
