/*
 * Binds the views of the active_client_item layout into one object of final fields, so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up fifteen child views by id in a fixed order and creates the instance
 * through the private constructor only when every one is found. The first absent id stops the
 * lookups and becomes a NullPointerException naming that resource, so no instance ever holds a
 * null field. getRoot returns the ConstraintLayout that bind was given, which is the view callers
 * attach or show.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class ActiveClientItemBinding implements ViewBinding {
  /**
   * Held privately and reached only through getRoot; every public field below is a descendant of
   * this view found by bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView activeClient;

  @NonNull
  public final TextView activeProfile;

  @NonNull
  public final TextView activityClientsBadgeName;

  @NonNull
  public final AppCompatButton addClientBtn;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView clientId;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final LinearLayout clientsBadge;

  @NonNull
  public final TextView clientsCompanyName;

  @NonNull
  public final Spinner filterSpinner;

  @NonNull
  public final ImageView iconWarning;

  @NonNull
  public final ImageView openClientCard;

  @NonNull
  public final ImageView repeatBtn;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final SwitchCompat unAuthSwitcher;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActiveClientItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView activeClient, @NonNull TextView activeProfile,
      @NonNull TextView activityClientsBadgeName, @NonNull AppCompatButton addClientBtn,
      @NonNull CardView cardView, @NonNull TextView clientId, @NonNull TextView clientName,
      @NonNull LinearLayout clientsBadge, @NonNull TextView clientsCompanyName,
      @NonNull Spinner filterSpinner, @NonNull ImageView iconWarning,
      @NonNull ImageView openClientCard, @NonNull ImageView repeatBtn, @NonNull TextView textView23,
      @NonNull SwitchCompat unAuthSwitcher) {
    this.rootView = rootView;
    this.activeClient = activeClient;
    this.activeProfile = activeProfile;
    this.activityClientsBadgeName = activityClientsBadgeName;
    this.addClientBtn = addClientBtn;
    this.cardView = cardView;
    this.clientId = clientId;
    this.clientName = clientName;
    this.clientsBadge = clientsBadge;
    this.clientsCompanyName = clientsCompanyName;
    this.filterSpinner = filterSpinner;
    this.iconWarning = iconWarning;
    this.openClientCard = openClientCard;
    this.repeatBtn = repeatBtn;
    this.textView23 = textView23;
    this.unAuthSwitcher = unAuthSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveClientItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's layout parameters from the XML are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveClientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below; passing parent still
    // lets the inflater build layout parameters that suit that parent's type.
    View root = inflater.inflate(R.layout.active_client_item, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, so callers must
    // supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be this layout's root: the cast at the end throws ClassCastException for
   * anything other than a ConstraintLayout, and only after all fifteen lookups have passed.
   */
  @NonNull
  public static ActiveClientItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before searching, so a break leaves the id of the view that failed;
    // for example, if active_client is found but active_profile is not, the block exits with id
    // equal to R.id.active_profile and the thirteen later lookups never run.
    missingId: {
      id = R.id.active_client;
      CardView activeClient = ViewBindings.findChildViewById(rootView, id);
      if (activeClient == null) {
        break missingId;
      }

      id = R.id.active_profile;
      TextView activeProfile = ViewBindings.findChildViewById(rootView, id);
      if (activeProfile == null) {
        break missingId;
      }

      id = R.id.activity_clients_badge_name;
      TextView activityClientsBadgeName = ViewBindings.findChildViewById(rootView, id);
      if (activityClientsBadgeName == null) {
        break missingId;
      }

      id = R.id.add_client_btn;
      AppCompatButton addClientBtn = ViewBindings.findChildViewById(rootView, id);
      if (addClientBtn == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      id = R.id.clients_company_name;
      TextView clientsCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (clientsCompanyName == null) {
        break missingId;
      }

      id = R.id.filter_spinner;
      Spinner filterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (filterSpinner == null) {
        break missingId;
      }

      id = R.id.icon_warning;
      ImageView iconWarning = ViewBindings.findChildViewById(rootView, id);
      if (iconWarning == null) {
        break missingId;
      }

      id = R.id.open_client_card;
      ImageView openClientCard = ViewBindings.findChildViewById(rootView, id);
      if (openClientCard == null) {
        break missingId;
      }

      id = R.id.repeat_btn;
      ImageView repeatBtn = ViewBindings.findChildViewById(rootView, id);
      if (repeatBtn == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.un_auth_switcher;
      SwitchCompat unAuthSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (unAuthSwitcher == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view, so the constructor never receives a
      // null.
      return new ActiveClientItemBinding((ConstraintLayout) rootView, activeClient, activeProfile,
          activityClientsBadgeName, addClientBtn, cardView, clientId, clientName, clientsBadge,
          clientsCompanyName, filterSpinner, iconWarning, openClientCard, repeatBtn, textView23,
          unAuthSwitcher);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name of
    // the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
