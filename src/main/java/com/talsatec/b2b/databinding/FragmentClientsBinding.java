/*
 * Binds the views of the fragment_clients layout to typed fields. inflate builds the view tree
 * from that layout and passes its root to bind, which looks up each of the ten required children
 * by ID and then calls the private constructor with them. Callers reach the tree through getRoot
 * and the public final fields, which are set once and cannot change afterwards. bind can also be
 * called on a view inflated elsewhere, but it throws if any ID is absent, and the root must be a
 * ConstraintLayout for its cast to succeed.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

/**
 * Implements ViewBinding, so code written against that interface can read any binding's root
 * through getRoot.
 */
public final class FragmentClientsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the layout's root to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnRemoveText;

  @NonNull
  public final AppCompatEditText clientSearchEt;

  @NonNull
  public final RecyclerView clientsRv;

  @NonNull
  public final ImageButton searchBtn;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final TextView searchEmptyDescriptionTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final ImageView toolbarOfflineIcon;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private FragmentClientsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnRemoveText, @NonNull AppCompatEditText clientSearchEt,
      @NonNull RecyclerView clientsRv, @NonNull ImageButton searchBtn,
      @NonNull ConstraintLayout searchContainer, @NonNull TextView searchEmptyDescriptionTv,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout toolbarContainer,
      @NonNull ImageView toolbarOfflineIcon, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btnRemoveText = btnRemoveText;
    this.clientSearchEt = clientSearchEt;
    this.clientsRv = clientsRv;
    this.searchBtn = searchBtn;
    this.searchContainer = searchContainer;
    this.searchEmptyDescriptionTv = searchEmptyDescriptionTv;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.toolbarOfflineIcon = toolbarOfflineIcon;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent to supply its layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with true would return the parent
    // instead of this layout's root; passing parent still lets it supply layout params.
    View root = inflater.inflate(R.layout.fragment_clients, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first miss: if both clients_rv and toolbar are
   * absent, only clients_rv is named in the exception.
   */
  @NonNull
  public static FragmentClientsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_remove_text;
      ImageButton btnRemoveText = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveText == null) {
        break missingId;
      }

      id = R.id.client_search_et;
      AppCompatEditText clientSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (clientSearchEt == null) {
        break missingId;
      }

      id = R.id.clients_rv;
      RecyclerView clientsRv = ViewBindings.findChildViewById(rootView, id);
      if (clientsRv == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_container;
      ConstraintLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_empty_description_tv;
      TextView searchEmptyDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyDescriptionTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_offline_icon;
      ImageView toolbarOfflineIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOfflineIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentClientsBinding((ConstraintLayout) rootView, btnRemoveText, clientSearchEt,
          clientsRv, searchBtn, searchContainer, searchEmptyDescriptionTv, toolbar,
          toolbarContainer, toolbarOfflineIcon, toolbarTitle);
    }
    // This is reached only through break, and id still holds the failed lookup. The name reads
    // like "com.talsatec.b2b:id/clients_rv".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller gets either a fully filled binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
