/*
 * Gives typed access to the dialog_card_model_image_slider layout, whose root is a FrameLayout
 * holding two image views and a progress bar. inflate creates the tree and hands it to bind, and
 * bind can also be called directly on a tree that was inflated elsewhere. bind checks
 * btn_close_click, image_iv and progress in that order.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

/**
 * Holds the views of the dialog_card_model_image_slider layout. Every field is non-null once bind
 * returns, as bind throws rather than return a partial binding.
 */
public final class DialogCardModelImageSliderBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, and getRoot returns it with that type, so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnCloseClick;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final ProgressBar progress;

  private DialogCardModelImageSliderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnCloseClick, @NonNull ImageView imageIv, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.btnCloseClick = btnCloseClick;
    this.imageIv = imageIv;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardModelImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardModelImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflate returning the layout's own root, which bind requires; a parent,
    // if given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_card_model_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardModelImageSliderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing child breaks here to the throw below; because id is set before each lookup, it
    // always names the view that was not found.
    missingId: {
      id = R.id.btn_close_click;
      ImageView btnCloseClick = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseClick == null) {
        break missingId;
      }

      id = R.id.image_iv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new DialogCardModelImageSliderBinding((FrameLayout) rootView, btnCloseClick, imageIv,
          progress);
    }
    // getResourceName resolves the id through rootView's Resources. For example, when the progress
    // bar is absent, id is R.id.progress and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
