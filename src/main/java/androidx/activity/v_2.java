/*
 * Static wrappers around one platform call each: a short-edges cutout mode setter, a bottom
 * safe-inset read and a factory for precomputed-text parameter builders.
 */
package androidx.activity;

import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.DisplayCutout;
import android.view.WindowManager;

public final class v_2 {
  public static void d(WindowManager.LayoutParams lp) {
    // Short-edges mode differs from the always mode that a0_2.e sets.
    lp.layoutInDisplayCutoutMode =
        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
  }

  public static void c(DisplayCutout displayCutout) {
    // The result is not used.
    displayCutout.getSafeInsetBottom();
  }

  public static PrecomputedText.Params.Builder b(TextPaint paint) {
    return new PrecomputedText.Params.Builder(paint);
  }
}
