/*
 * Wraps the layout_player layout so callers get its FrameLayout root and its media3 PlayerView as
 * typed fields. Inflation feeds into bind, which finds the PlayerView by ID. If it is missing,
 * bind throws a NullPointerException naming that ID; otherwise it builds the holder.
 */
package com.obrinex.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;

import androidx.viewbinding.ViewBindings;

import com.obrinex.ads.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlayerView playerView;

  private LayoutPlayerBinding(@NonNull FrameLayout rootView, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and calls addView only when asked, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.playerView;
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Casting to FrameLayout means bind must receive the layout's outermost view, and that view
      // must be a FrameLayout.
      return new LayoutPlayerBinding((FrameLayout) rootView, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
