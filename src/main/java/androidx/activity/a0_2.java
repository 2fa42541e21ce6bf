/*
 * Static helpers that set a window's display-cutout layout mode and an image decoder's allocator
 * on the objects passed in.
 */
package androidx.activity;

import android.graphics.ImageDecoder;
import android.view.WindowManager;

public final class a0_2 {
  public static void e(WindowManager.LayoutParams lp) {
    lp.layoutInDisplayCutoutMode =
        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
  }

  public static void d(ImageDecoder imageDecoder) {
    imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
  }
}
