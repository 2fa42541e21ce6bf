package app.compat;

import android.widget.EditText;

import com.google.android.material.search.SearchBar;

/** A static wrapper class for APIs that handle handwriting. */
public final class HandwritingCompat {

  public static void noOp() {
    // Intentionally empty.
  }

  public static void enableHandwriting(EditText v) {
    v.setIsHandwritingDelegate(true);
  }

  public static void setHandwritingOffsets(SearchBar v, float startOffset, float endOffset) {
    // Only the horizontal bounds are widened; top and bottom stay at zero.
    v.setHandwritingBoundsOffsets(startOffset, /* topOffset= */ 0, endOffset, /* bottomOffset= */ 0);
  }
}
