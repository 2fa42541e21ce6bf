package com.obrinex.pdfreader.ui.view.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Something drawn on a StickerView: its content sized getWidth x getHeight, placed by matrix.
 */
public abstract class Sticker {
  protected final Matrix matrix = new Matrix();

  public abstract void draw(Canvas canvas);

  public abstract int getWidth();

  public abstract int getHeight();

  public Matrix getMatrix() {
    return matrix;
  }

  /** The sticker's rectangle in the coordinates of its StickerView. */
  public RectF getMappedBound() {
    RectF bound = new RectF();
    matrix.mapRect(bound, new RectF(0, 0, getWidth(), getHeight()));
    return bound;
  }

  public boolean contains(float x, float y) {
    return getMappedBound().contains(x, y);
  }
}
