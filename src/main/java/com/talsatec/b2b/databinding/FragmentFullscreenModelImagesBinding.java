/*
 * Binds the views of the fragment_fullscreen_model_images layout to typed fields. inflate builds
 * the view tree and passes its root to bind, which finds the four required children by ID,
 * including a ViewPager2 and a RecyclerView, and hands them to the private constructor. A binding
 * is returned only when every lookup succeeds; otherwise bind throws with the name of the first
 * missing ID.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talsatec.b2b.R;

public final class FragmentFullscreenModelImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar fragmentFullscreenImagesToolbar;

  @NonNull
  public final ViewPager2 photoPagerAdapter;

  @NonNull
  public final RecyclerView photosRv;

  @NonNull
  public final ImageView toolbarOfflineIcon;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private FragmentFullscreenModelImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar fragmentFullscreenImagesToolbar, @NonNull ViewPager2 photoPagerAdapter,
      @NonNull RecyclerView photosRv, @NonNull ImageView toolbarOfflineIcon) {
    this.rootView = rootView;
    this.fragmentFullscreenImagesToolbar = fragmentFullscreenImagesToolbar;
    this.photoPagerAdapter = photoPagerAdapter;
    this.photosRv = photosRv;
    this.toolbarOfflineIcon = toolbarOfflineIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullscreenModelImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullscreenModelImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so inflate returns this layout's root; attaching happens separately
    // below, and only when parent is non-null.
    View root = inflater.inflate(R.layout.fragment_fullscreen_model_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null lookup ends the block, so with both photos_rv and toolbar_offline_icon absent,
   * only photos_rv appears in the exception message.
   */
  @NonNull
  public static FragmentFullscreenModelImagesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_fullscreen_images_toolbar;
      Toolbar fragmentFullscreenImagesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFullscreenImagesToolbar == null) {
        break missingId;
      }

      id = R.id.photo_pager_adapter;
      ViewPager2 photoPagerAdapter = ViewBindings.findChildViewById(rootView, id);
      if (photoPagerAdapter == null) {
        break missingId;
      }

      id = R.id.photos_rv;
      RecyclerView photosRv = ViewBindings.findChildViewById(rootView, id);
      if (photosRv == null) {
        break missingId;
      }

      id = R.id.toolbar_offline_icon;
      ImageView toolbarOfflineIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOfflineIcon == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new FragmentFullscreenModelImagesBinding((ConstraintLayout) rootView,
          fragmentFullscreenImagesToolbar, photoPagerAdapter, photosRv, toolbarOfflineIcon);
    }
    // id still holds the failed lookup's ID, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
