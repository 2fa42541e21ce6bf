/*
 * Keeps an ordered list of stickers, drawn after the child views with the last on top, and one
 * selected sticker that gets the border and the corner icons. Each gesture is routed one of two
 * ways from its down. If it lands on an icon, that icon's StickerIconEvent receives the move and
 * up. Otherwise it lands on the topmost sticker under the finger, which a move past the slop then
 * drags. The zoom icon's event calls back into zoomCurrentSticker and onZoomFinished, which use
 * the distance and text size recorded at the down. Touches that hit nothing go to the FrameLayout.
 */
package com.obrinex.pdfreader.ui.view.sticker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.obrinex.pdfreader.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A layer of stickers over the page: a tap selects one (border and icons), a drag moves it, the
 * icons delete or resize it; the listener hears of each step.
 */
public class StickerView extends FrameLayout {
  public interface OnStickerOperationListener {
    void onStickerAdded(Sticker sticker);

    void onStickerClicked(Sticker sticker);

    void onStickerDeleted(Sticker sticker);

    void onStickerDragFinished(Sticker sticker);

    void onStickerTouchedDown(Sticker sticker);

    void onStickerZoomFinished(Sticker sticker);

    void onStickerFlipped(Sticker sticker);

    void onStickerDoubleTapped(Sticker sticker);

    void onStickerSizeChanged(Sticker sticker, float sizeTextSp);

    void onStickerLongClicked(Sticker sticker);
  }

  public interface OnBitmapCreated {
    void onCreated(Bitmap bitmap);
  }

  /**
   * Two taps without a drag whose ups come less than 300 ms apart count as a double tap.
   */
  private static final long DOUBLE_TAP_MS = 300;
  /**
   * A move becomes a drag once the finger is more than 8 pixels from the down point on either
   * axis; below that, a release is a tap.
   */
  private static final float TOUCH_SLOP = 8f;

  /**
   * Drawing order: index 0 is drawn first and the last is on top, which also makes the last the
   * first one findSticker tests.
   */
  private final List<Sticker> stickers = new ArrayList<>();
  /**
   * Each icon is drawn at the corner its gravity names, and is used only while showIcons is set
   * and a sticker is selected.
   */
  private List<BitmapStickerIcon> icons = new ArrayList<>();
  private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private boolean showIcons;
  private boolean showBorder;
  private boolean bringToFrontCurrentSticker;
  private Sticker currentSticker;
  private BitmapStickerIcon currentIcon;
  private OnStickerOperationListener onStickerOperationListener;
  private float downX;
  private float downY;
  private float lastX;
  private float lastY;
  private boolean moved;
  private long lastClickTime;
  /**
   * The distance from the touch to the selected sticker's top left corner at the icon's down, and
   * the text size at that moment; zoomCurrentSticker scales from these two values.
   */
  private float zoomStartDistance;
  private float zoomStartSize;

  public StickerView(Context context) {
    this(context, null);
  }

  public StickerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Marks the view as drawing content of its own, which a FrameLayout by default does not.
    setWillNotDraw(false);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StickerView);
    try {
      showIcons = a.getBoolean(R.styleable.StickerView_showIcons, false);
      showBorder = a.getBoolean(R.styleable.StickerView_showBorder, false);
      bringToFrontCurrentSticker = a.getBoolean(R.styleable.StickerView_bringToFrontCurrentSticker, false);
      borderPaint.setColor(a.getColor(R.styleable.StickerView_borderColor, Color.BLACK));
      // Alpha is set after the colour because setColor also replaces the alpha; the default of 128
      // out of 255 gives a half-transparent border.
      borderPaint.setAlpha(a.getInteger(R.styleable.StickerView_borderAlpha, 128));
    } finally {
      // The TypedArray is returned to its pool even if reading an attribute throws.
      a.recycle();
    }
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setStrokeWidth(2f);
  }

  public void setOnStickerOperationListener(OnStickerOperationListener listener) {
    onStickerOperationListener = listener;
  }

  public List<BitmapStickerIcon> getIcons() {
    return icons;
  }

  public void setIcons(List<BitmapStickerIcon> icons) {
    // The list is copied, so later changes to the caller's list do not alter the icons; setting
    // icons also turns them on.
    this.icons = new ArrayList<>(icons);
    showIcons = true;
    invalidate();
  }

  public void setShowBorder(boolean showBorder) {
    this.showBorder = showBorder;
    invalidate();
  }

  public Sticker getCurrentSticker() {
    return currentSticker;
  }

  public int getStickerCount() {
    return stickers.size();
  }

  public Sticker findLastSticker() {
    return stickers.isEmpty() ? null : stickers.get(stickers.size() - 1);
  }

  /** Adds the sticker in the middle of the view and selects it. */
  public void addSticker(Sticker sticker) {
    // Centres the sticker: in a 1080 × 1920 view, a 200 × 100 sticker is translated to (440, 910).
    // setTranslate replaces any earlier matrix, such as a scale.
    sticker.getMatrix().setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
    add(sticker);
  }

  /** Adds the sticker at the top left of bounds and selects it. */
  public void addSticker(Sticker sticker, RectF bounds) {
    sticker.getMatrix().setTranslate(bounds.left, bounds.top);
    add(sticker);
  }

  private void add(Sticker sticker) {
    // The sticker is appended, so it is drawn on top, and it is selected before the listener is
    // told.
    stickers.add(sticker);
    currentSticker = sticker;
    if (onStickerOperationListener != null) onStickerOperationListener.onStickerAdded(sticker);
    invalidate();
  }

  public void removeCurrentSticker() {
    Sticker sticker = currentSticker;
    if (sticker == null) return;
    // The listener receives the removed sticker only after it has left both the list and the
    // selection.
    stickers.remove(sticker);
    currentSticker = null;
    if (onStickerOperationListener != null) onStickerOperationListener.onStickerDeleted(sticker);
    invalidate();
  }

  public void removeAllSticker() {
    // Unlike removeCurrentSticker, this makes no listener call.
    stickers.clear();
    currentSticker = null;
    invalidate();
  }

  public void clearSelectedSticker() {
    currentSticker = null;
    invalidate();
  }

  /** Draws the stickers, without selection, into a bitmap of the view's size. */
  public void createBitmap(OnBitmapCreated callback) {
    // The selection is cleared and then restored around the drawing. The bitmap is at least 1 × 1
    // because a bitmap of width or height 0 cannot be created, as happens before layout.
    Sticker selected = currentSticker;
    currentSticker = null;
    Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
    for (Sticker sticker : stickers) {
      sticker.draw(new Canvas(bitmap));
    }
    currentSticker = selected;
    // The callback runs synchronously, on the caller's thread, before createBitmap returns.
    callback.onCreated(bitmap);
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    // Children draw first so that stickers cover them; the border and icons then cover the
    // stickers.
    super.dispatchDraw(canvas);
    for (Sticker sticker : stickers) {
      sticker.draw(canvas);
    }
    if (currentSticker == null) return;
    RectF bound = currentSticker.getMappedBound();
    if (showBorder) canvas.drawRect(bound, borderPaint);
    if (showIcons) {
      for (BitmapStickerIcon icon : icons) {
        int gravity = icon.getGravity();
        // Even gravity goes to the left edge and gravity below 2 to the top, so gravity 3 gives
        // (right, bottom) and gravity 2 gives (left, bottom). Positions are refreshed on every
        // draw, and findIcon's hit test relies on this.
        icon.moveTo(gravity % 2 == 0 ? bound.left : bound.right, gravity < 2 ? bound.top : bound.bottom);
        icon.draw(canvas);
      }
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float x = event.getX();
    float y = event.getY();
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = lastX = x;
        downY = lastY = y;
        moved = false;
        // Icons are tested before stickers, so an icon that overlaps another sticker wins the
        // touch.
        currentIcon = findIcon(x, y);
        if (currentIcon != null) {
          zoomStartDistance = distanceToAnchor(x, y);
          // Non-text stickers start at size 0, and zoomCurrentSticker returns early for them
          // anyway.
          zoomStartSize = currentSticker instanceof TextSticker ? ((TextSticker) currentSticker).getTextSizeSp() : 0f;
          if (currentIcon.getIconEvent() != null) currentIcon.getIconEvent().onActionDown(this, event);
          return true;
        }
        Sticker touched = findSticker(x, y);
        // A touch on an empty spot keeps the previous selection and lets FrameLayout handle the
        // event.
        if (touched == null) return super.onTouchEvent(event);
        currentSticker = touched;
        // Moving the sticker to the end puts it on top for both drawing and hit testing.
        if (bringToFrontCurrentSticker) {
          stickers.remove(touched);
          stickers.add(touched);
        }
        if (onStickerOperationListener != null) onStickerOperationListener.onStickerTouchedDown(touched);
        invalidate();
        return true;
      case MotionEvent.ACTION_MOVE:
        if (currentIcon != null) {
          if (currentIcon.getIconEvent() != null) currentIcon.getIconEvent().onActionMove(this, event);
        } else if (currentSticker != null) {
          // Once the slop is passed, moved stays true for the rest of the gesture.
          if (Math.abs(x - downX) > TOUCH_SLOP || Math.abs(y - downY) > TOUCH_SLOP) moved = true;
          if (moved) {
            // Moves by the change since the previous event, so the distance covered while still
            // inside the slop is never applied.
            currentSticker.getMatrix().postTranslate(x - lastX, y - lastY);
            invalidate();
          }
        }
        // Updated on every move, including icon moves and moves that stay inside the slop.
        lastX = x;
        lastY = y;
        return true;
      case MotionEvent.ACTION_UP:
        if (currentIcon != null) {
          BitmapStickerIcon icon = currentIcon;
          // Cleared before the event's up runs, so the next gesture starts without an icon;
          // DeleteIconEvent's up removes the sticker.
          currentIcon = null;
          if (icon.getIconEvent() != null) icon.getIconEvent().onActionUp(this, event);
          return true;
        }
        if (currentSticker == null) return super.onTouchEvent(event);
        if (onStickerOperationListener != null) {
          if (moved) {
            onStickerOperationListener.onStickerDragFinished(currentSticker);
          } else {
            long now = SystemClock.uptimeMillis();
            // lastClickTime is set on every tap, including a double tap, so three quick taps
            // report a click, then a double tap, then another double tap. The two taps need not be
            // on the same sticker.
            if (now - lastClickTime < DOUBLE_TAP_MS) {
              onStickerOperationListener.onStickerDoubleTapped(currentSticker);
            } else {
              onStickerOperationListener.onStickerClicked(currentSticker);
            }
            lastClickTime = now;
          }
        }
        return true;
      default:
        return super.onTouchEvent(event);
    }
  }

  /** Resizes the current text sticker by how the touch's distance from its top left corner (where the text stays) changed since the down. */
  void zoomCurrentSticker(MotionEvent event) {
    // Requires a text sticker and a positive start distance; the latter also guards the division
    // below.
    if (!(currentSticker instanceof TextSticker) || zoomStartDistance <= 0f) return;
    TextSticker sticker = (TextSticker) currentSticker;
    // Scales linearly with the distance: starting 100 px from the corner at 20 sp and dragging to
    // 150 px gives 20 × 150 / 100 = 30 sp.
    float size = zoomStartSize * distanceToAnchor(event.getX(), event.getY()) / zoomStartDistance;
    sticker.setTextSize(size);
    if (onStickerOperationListener != null) onStickerOperationListener.onStickerSizeChanged(sticker, size);
    invalidate();
  }

  void onZoomFinished() {
    if (currentSticker != null && onStickerOperationListener != null) {
      onStickerOperationListener.onStickerZoomFinished(currentSticker);
    }
  }

  private float distanceToAnchor(float x, float y) {
    if (currentSticker == null) return 0f;
    RectF bound = currentSticker.getMappedBound();
    // Measured from the mapped top left corner, which stays put when the text size changes because
    // only the layout changes, not the matrix.
    return (float) Math.hypot(x - bound.left, y - bound.top);
  }

  private BitmapStickerIcon findIcon(float x, float y) {
    if (currentSticker == null || !showIcons) return null;
    for (BitmapStickerIcon icon : icons) {
      // The first icon in list order that contains the point wins.
      if (icon.contains(x, y)) return icon;
    }
    return null;
  }

  private Sticker findSticker(float x, float y) {
    // A reversed copy is searched, so the sticker drawn on top is hit first.
    List<Sticker> reversed = new ArrayList<>(stickers);
    Collections.reverse(reversed);
    for (Sticker sticker : reversed) {
      if (sticker.contains(x, y)) return sticker;
    }
    return null;
  }
}
