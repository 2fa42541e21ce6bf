package app.compat;

import android.view.SurfaceView;

/** A static wrapper class for the SurfaceView surface lifecycle API. */
public final class SurfaceViewCompat {
  public static void setFrameRateLifecycle(SurfaceView view) {
    // The surface is kept while the view is attached, not only while it is visible.
    view.setSurfaceLifecycle(SurfaceView.SURFACE_LIFECYCLE_FOLLOWS_ATTACHMENT);
  }
}
