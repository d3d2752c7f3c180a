/*
 * Binds the views of the fragment_more_about_application layout to typed fields. inflate builds
 * the view tree from that layout and passes its root to bind, which finds the four required
 * children by ID and gives them to the private constructor. A binding is returned only when every
 * lookup succeeds, and the root must be a ConstraintLayout; otherwise bind throws.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class FragmentMoreAboutApplicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar aboutApplicationToolbar;

  @NonNull
  public final TextView buildVersionTextView;

  @NonNull
  public final ConstraintLayout privatePolicyContainer;

  @NonNull
  public final ImageView toolbarOfflineIcon;

  /**
   * Only bind creates instances, after checking each view for null.
   */
  private FragmentMoreAboutApplicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar aboutApplicationToolbar, @NonNull TextView buildVersionTextView,
      @NonNull ConstraintLayout privatePolicyContainer, @NonNull ImageView toolbarOfflineIcon) {
    this.rootView = rootView;
    this.aboutApplicationToolbar = aboutApplicationToolbar;
    this.buildVersionTextView = buildVersionTextView;
    this.privatePolicyContainer = privatePolicyContainer;
    this.toolbarOfflineIcon = toolbarOfflineIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreAboutApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreAboutApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is this layout's root; a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_more_about_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are checked from about_application_toolbar to toolbar_offline_icon, and the first one
   * missing ends the search and is the only one reported.
   */
  @NonNull
  public static FragmentMoreAboutApplicationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.about_application_toolbar;
      Toolbar aboutApplicationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aboutApplicationToolbar == null) {
        break missingId;
      }

      id = R.id.build_version_text_view;
      TextView buildVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (buildVersionTextView == null) {
        break missingId;
      }

      id = R.id.private_policy_container;
      ConstraintLayout privatePolicyContainer = ViewBindings.findChildViewById(rootView, id);
      if (privatePolicyContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_offline_icon;
      ImageView toolbarOfflineIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOfflineIcon == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentMoreAboutApplicationBinding((ConstraintLayout) rootView,
          aboutApplicationToolbar, buildVersionTextView, privatePolicyContainer, toolbarOfflineIcon);
    }
    // Reached only by a break, so id holds the ID that returned null, turned into a
    // package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
