/*
 * Static wrappers that turn off status-bar contrast enforcement on a window and set mandatory
 * system gesture insets on an insets builder.
 */
package androidx.activity;

import android.graphics.Insets;
import android.view.Window;
import android.view.WindowInsets;

public final class x_2 {
  public static void b() {
    // Intentionally empty.
  }

  public static void d(Window v) {
    v.setStatusBarContrastEnforced(false);
  }

  public static void e(WindowInsets.Builder v, Insets insets) {
    v.setMandatorySystemGestureInsets(insets);
  }
}
