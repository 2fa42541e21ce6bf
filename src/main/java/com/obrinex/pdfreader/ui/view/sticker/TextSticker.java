/*
 * Holds text, its size in sp and its colour, and rebuilds its StaticLayout whenever the text or
 * size changes. The layout's width and height become the sticker's size, which StickerView uses
 * for hit tests, the border and the zoom anchor. draw applies the inherited matrix so the layout
 * draws in sticker coordinates. A colour change needs no relayout because the layout draws with
 * the same paint.
 */
package com.obrinex.pdfreader.ui.view.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Text of one size and colour, laid out by a StaticLayout whose lines are as wide as the longest
 * one.
 */
public class TextSticker extends Sticker {
  private final Context context;
  private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
  private String text = "";
  private float textSizeSp = 20f;
  private StaticLayout staticLayout;

  public TextSticker(Context context) {
    this.context = context;
    paint.setColor(Color.BLACK);
    relayout();
  }

  public TextSticker setText(String text) {
    // null is stored as an empty string, which relayout can still split and measure.
    this.text = text == null ? "" : text;
    relayout();
    return this;
  }

  public String getText() {
    return text;
  }

  public TextSticker setTextSize(float sizeSp) {
    textSizeSp = sizeSp;
    relayout();
    return this;
  }

  public float getTextSizeSp() {
    return textSizeSp;
  }

  public TextSticker setTextColor(int color) {
    paint.setColor(color);
    return this;
  }

  public int getTextColor() {
    return paint.getColor();
  }

  public StaticLayout getStaticLayout() {
    return staticLayout;
  }

  private void relayout() {
    // sp become pixels through the display's scaled density, so the user's font scale applies: 20
    // sp at a scaledDensity of 3 gives 60 px.
    paint.setTextSize(textSizeSp * context.getResources().getDisplayMetrics().scaledDensity);
    int width = 1;
    // The limit of -1 keeps trailing empty lines. The width is the widest line rounded up, so
    // lines break only at newlines, and it starts at 1 so empty text still gets a positive width.
    for (String line : text.split("\n", -1)) {
      width = Math.max(width, (int) Math.ceil(paint.measureText(line)));
    }
    staticLayout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
        .build();
  }

  @Override
  public void draw(Canvas canvas) {
    canvas.save();
    canvas.concat(matrix);
    staticLayout.draw(canvas);
    canvas.restore();
  }

  @Override
  public int getWidth() {
    return staticLayout.getWidth();
  }

  @Override
  public int getHeight() {
    return staticLayout.getHeight();
  }
}
