/*
 * Static wrappers for window, insets, view and inspector APIs, each passing its arguments straight
 * to a single platform method.
 */
package androidx.activity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.Window;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

import androidx.viewpager2.widget.ViewPager2;

public final class y_2 {
  public static void g(Window v) {
    v.setNavigationBarContrastEnforced(true);
  }

  public static void h(WindowInsets.Builder builder, Insets insets) {
    builder.setTappableElementInsets(insets);
  }

  public static void i(ViewPager2 pager, Context context, int[] attrs, AttributeSet set, TypedArray a) {
    // Passes zero for the default style attribute and resource, so only the given attribute set
    // and typed array are recorded.
    pager.saveAttributeDataForStyleable(context, attrs, set, a, 0, 0);
  }

  public static int b(PropertyMapper pm, int iconPaddingId) {
    // Returns the id the mapper assigns to the "iconPadding" property, mapped to the given
    // attribute id.
    return pm.mapInt("iconPadding", iconPaddingId);
  }
}
