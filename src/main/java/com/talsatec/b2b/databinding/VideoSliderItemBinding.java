/*
 * Binds the video_slider_item layout: a FrameLayout root holding a loader, an offline placeholder,
 * a Media3 PlayerView and a ProgressBar, each exposed as a public final field. Both inflate
 * overloads inflate detached, optionally add the root to the parent, then call bind. bind looks up
 * each child by ID in a fixed order and builds the binding only if all four are found.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class VideoSliderItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final FrameLayout offlinePlaceholder;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progress;

  private VideoSliderItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loader,
      @NonNull FrameLayout offlinePlaceholder, @NonNull PlayerView playerView,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.loader = loader;
    this.offlinePlaceholder = offlinePlaceholder;
    this.playerView = playerView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so the parent only supplies layout params; the
    // explicit addView below attaches when asked, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.video_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSliderItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path with id
    // still set; for example, if loader and offline_placeholder are found but player_view is
    // absent, id is R.id.player_view when the break runs, and the progress lookup never happens.
    missingId: {
      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.offline_placeholder;
      FrameLayout offlinePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (offlinePlaceholder == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new VideoSliderItemBinding((FrameLayout) rootView, loader, offlinePlaceholder,
          playerView, progress);
    }
    // Turns the numeric ID into its resource name, so the exception message names the missing view
    // rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
