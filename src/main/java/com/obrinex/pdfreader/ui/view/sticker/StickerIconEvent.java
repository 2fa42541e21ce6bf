package com.obrinex.pdfreader.ui.view.sticker;

import android.view.MotionEvent;

/** What touching a BitmapStickerIcon does to the current sticker. */
public interface StickerIconEvent {
  void onActionDown(StickerView stickerView, MotionEvent event);

  void onActionMove(StickerView stickerView, MotionEvent event);

  void onActionUp(StickerView stickerView, MotionEvent event);
}
