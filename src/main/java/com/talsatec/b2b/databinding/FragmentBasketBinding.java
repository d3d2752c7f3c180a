/*
 * Binds the fragment_basket layout, a ConstraintLayout with a toolbar, a RecyclerView, a progress
 * bar, an empty-state text and an included multiselect section, to typed fields. inflate builds
 * the tree and passes its root to bind. bind resolves seven children in order; for the included
 * section it finds the container view and then delegates to KeyboardMultiselectBinding.bind, which
 * supplies a nested binding. Any missing child id stops the process with a NullPointerException
 * naming that id, so a returned binding has every field set.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class FragmentBasketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar basketProgressBar;

  @NonNull
  public final RecyclerView basketRv;

  @NonNull
  public final TextView emptyBasketTv;

  @NonNull
  public final KeyboardMultiselectBinding multiselect;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarOfflineIcon;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentBasketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar basketProgressBar, @NonNull RecyclerView basketRv,
      @NonNull TextView emptyBasketTv, @NonNull KeyboardMultiselectBinding multiselect,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarOfflineIcon,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.basketProgressBar = basketProgressBar;
    this.basketRv = basketRv;
    this.emptyBasketTv = emptyBasketTv;
    this.multiselect = multiselect;
    this.toolbar = toolbar;
    this.toolbarOfflineIcon = toolbarOfflineIcon;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true; that
    // path needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup that returns null breaks out of the block with id still set to that
      // view's id. If both basket_rv and toolbar_title are absent, the message names basket_rv
      // because it is checked earlier.
      id = R.id.basket_progress_bar;
      ProgressBar basketProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (basketProgressBar == null) {
        break missingId;
      }

      id = R.id.basket_rv;
      RecyclerView basketRv = ViewBindings.findChildViewById(rootView, id);
      if (basketRv == null) {
        break missingId;
      }

      id = R.id.empty_basket_tv;
      TextView emptyBasketTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyBasketTv == null) {
        break missingId;
      }

      id = R.id.multiselect;
      // Looked up as a plain View because only its presence is checked here; the typed access
      // comes from the nested binding built next.
      View multiselect = ViewBindings.findChildViewById(rootView, id);
      if (multiselect == null) {
        break missingId;
      }
      // The nested binding is created before the toolbar lookups, so any exception thrown inside
      // KeyboardMultiselectBinding.bind escapes this method directly instead of going through the
      // missingId message below.
      KeyboardMultiselectBinding binding_multiselect = KeyboardMultiselectBinding.bind(multiselect);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_offline_icon;
      // The toolbar_offline_icon id also appears in the basket ordering layout; here it resolves
      // only within this fragment's tree.
      ImageView toolbarOfflineIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOfflineIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all six view lookups succeeded and the nested binding was built; the
      // root must be a ConstraintLayout or the cast throws ClassCastException.
      return new FragmentBasketBinding((ConstraintLayout) rootView, basketProgressBar, basketRv,
          emptyBasketTv, binding_multiselect, toolbar, toolbarOfflineIcon, toolbarTitle);
    }
    // getResourceName converts the failing numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
