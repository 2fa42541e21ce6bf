/*
 * Holds one corner control of the selected sticker. StickerView places it with moveTo on every
 * draw, draws it, and on a touch down asks contains whether the touch hit it. The StickerIconEvent
 * set on it then receives the down, move and up of that touch.
 */
package com.obrinex.pdfreader.ui.view.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A round control drawn at one corner of the current sticker. gravity: 0 top left, 1 top right,
 * 2 bottom left, 3 bottom right.
 */
public class BitmapStickerIcon {
  /**
   * Radius in view pixels for both the drawn square and the circular hit area, so the drawable's
   * bounds are 2 × 30 = 60 pixels wide.
   */
  public static final float RADIUS = 30f;

  private final Drawable drawable;
  private final int gravity;
  private StickerIconEvent iconEvent;
  private float x;
  private float y;

  public BitmapStickerIcon(Drawable drawable, int gravity) {
    this.drawable = drawable;
    this.gravity = gravity;
  }

  public int getGravity() {
    return gravity;
  }

  public StickerIconEvent getIconEvent() {
    return iconEvent;
  }

  public void setIconEvent(StickerIconEvent iconEvent) {
    this.iconEvent = iconEvent;
  }

  void moveTo(float x, float y) {
    this.x = x;
    this.y = y;
  }

  boolean contains(float px, float py) {
    float dx = px - x;
    float dy = py - y;
    // Compares squared distances to avoid a square root: a touch 18 right of and 24 below the
    // centre is exactly 30 away, and 900 <= 900, so it counts as a hit.
    return dx * dx + dy * dy <= RADIUS * RADIUS;
  }

  void draw(Canvas canvas) {
    if (drawable == null) return;
    drawable.setBounds((int) (x - RADIUS), (int) (y - RADIUS), (int) (x + RADIUS), (int) (y + RADIUS));
    drawable.draw(canvas);
  }
}
