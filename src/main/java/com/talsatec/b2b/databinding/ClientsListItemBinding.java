/*
 * Binds the clients_list_item layout, a FrameLayout root, to nine child views found by id: a
 * switch, a card, four text views, a badge container and two images. Either inflate overload
 * builds the view tree and hands the root to bind. bind searches the ids one by one and, at the
 * first absent one, throws a NullPointerException naming it. The private constructor runs only
 * after all nine searches succeed, so every public field of an instance is non-null and sits under
 * getRoot.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class ClientsListItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; all public fields are views found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchCompat authSwitcher;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final TextView clientId;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final LinearLayout clientsBadge;

  @NonNull
  public final TextView clientsBadgeName;

  @NonNull
  public final TextView clientsCompanyName;

  @NonNull
  public final ImageView enterClient;

  @NonNull
  public final ImageView iconWarning;

  /**
   * Private so that only bind, after checking each view, can create instances.
   */
  private ClientsListItemBinding(@NonNull FrameLayout rootView, @NonNull SwitchCompat authSwitcher,
      @NonNull CardView cardView2, @NonNull TextView clientId, @NonNull TextView clientName,
      @NonNull LinearLayout clientsBadge, @NonNull TextView clientsBadgeName,
      @NonNull TextView clientsCompanyName, @NonNull ImageView enterClient,
      @NonNull ImageView iconWarning) {
    this.rootView = rootView;
    this.authSwitcher = authSwitcher;
    this.cardView2 = cardView2;
    this.clientId = clientId;
    this.clientName = clientName;
    this.clientsBadge = clientsBadge;
    this.clientsBadgeName = clientsBadgeName;
    this.clientsCompanyName = clientsCompanyName;
    this.enterClient = enterClient;
    this.iconWarning = iconWarning;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is not attached and its root layout parameters from the XML
    // are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards; a true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.clients_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientsListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The search stops at the first missing view in this order, so if auth_switcher and
    // enter_client are both absent, the message names only auth_switcher.
    missingId: {
      id = R.id.auth_switcher;
      SwitchCompat authSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (authSwitcher == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.client_id;
      TextView clientId = ViewBindings.findChildViewById(rootView, id);
      if (clientId == null) {
        break missingId;
      }

      id = R.id.client_name;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.clients_badge;
      LinearLayout clientsBadge = ViewBindings.findChildViewById(rootView, id);
      if (clientsBadge == null) {
        break missingId;
      }

      id = R.id.clients_badge_name;
      TextView clientsBadgeName = ViewBindings.findChildViewById(rootView, id);
      if (clientsBadgeName == null) {
        break missingId;
      }

      id = R.id.clients_company_name;
      TextView clientsCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (clientsCompanyName == null) {
        break missingId;
      }

      id = R.id.enter_client;
      ImageView enterClient = ViewBindings.findChildViewById(rootView, id);
      if (enterClient == null) {
        break missingId;
      }

      id = R.id.icon_warning;
      ImageView iconWarning = ViewBindings.findChildViewById(rootView, id);
      if (iconWarning == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a view that is not a FrameLayout, even when
      // all nine children were found.
      return new ClientsListItemBinding((FrameLayout) rootView, authSwitcher, cardView2, clientId,
          clientName, clientsBadge, clientsBadgeName, clientsCompanyName, enterClient, iconWarning);
    }
    // Reached only through a break; getResourceName converts the saved id into a name of the form
    // package:id/entry, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
