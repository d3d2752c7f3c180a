/*
 * Binds the fragment_change_password layout and exposes fifteen of its child views as final
 * fields, plus the root. Each inflate overload creates the view tree and passes it to bind. bind
 * resolves every child by id, one after another, and builds the instance only when all fifteen are
 * found. Otherwise it throws a NullPointerException whose message carries the resource name of the
 * first id it failed to find. Callers can therefore use every field without null checks.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

/**
 * Instances come only from bind, through the private constructor, and hold references into one
 * inflated view tree; no field is reassigned after construction.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton changePasswordBtn;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Container, edit text and image button come in three sets of identical types, for the old, new
   * and repeat prefixes. Each view is a separate field found by its own id.
   */
  @NonNull
  public final LinearLayout newPasswordContainer;

  @NonNull
  public final AppCompatEditText newPasswordEt;

  @NonNull
  public final AppCompatImageView newPasswordVisibleBtn;

  @NonNull
  public final LinearLayout oldPasswordContainer;

  @NonNull
  public final AppCompatEditText oldPasswordEt;

  @NonNull
  public final AppCompatImageView oldPasswordVisibleBtn;

  @NonNull
  public final LinearLayout repeatPasswordContainer;

  @NonNull
  public final AppCompatEditText repeatPasswordEt;

  @NonNull
  public final AppCompatImageView repeatPasswordVisibleBtn;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarOfflineIcon;

  @NonNull
  public final View view2;

  /**
   * Arguments must arrive in the alphabetical field order used by the call in bind. Several
   * parameters share a type, for example three AppCompatEditText, so swapping two of them would
   * still compile and silently bind the wrong views.
   */
  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton changePasswordBtn, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout newPasswordContainer, @NonNull AppCompatEditText newPasswordEt,
      @NonNull AppCompatImageView newPasswordVisibleBtn,
      @NonNull LinearLayout oldPasswordContainer, @NonNull AppCompatEditText oldPasswordEt,
      @NonNull AppCompatImageView oldPasswordVisibleBtn,
      @NonNull LinearLayout repeatPasswordContainer, @NonNull AppCompatEditText repeatPasswordEt,
      @NonNull AppCompatImageView repeatPasswordVisibleBtn, @NonNull TextView textView9,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarOfflineIcon, @NonNull View view2) {
    this.rootView = rootView;
    this.changePasswordBtn = changePasswordBtn;
    this.linearLayout2 = linearLayout2;
    this.newPasswordContainer = newPasswordContainer;
    this.newPasswordEt = newPasswordEt;
    this.newPasswordVisibleBtn = newPasswordVisibleBtn;
    this.oldPasswordContainer = oldPasswordContainer;
    this.oldPasswordEt = oldPasswordEt;
    this.oldPasswordVisibleBtn = oldPasswordVisibleBtn;
    this.repeatPasswordContainer = repeatPasswordContainer;
    this.repeatPasswordEt = repeatPasswordEt;
    this.repeatPasswordVisibleBtn = repeatPasswordVisibleBtn;
    this.textView9 = textView9;
    this.toolbar = toolbar;
    this.toolbarOfflineIcon = toolbarOfflineIcon;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the result has no container layout parameters and is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater read the parent's layout parameters without
    // adding the view, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      // Only here is the root added to parent; a caller passing true is handing over a non-null
      // parent to receive it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the written order and stop at the first null, jumping past the return to the
    // throw below.
    missingId: {
      // Each assignment to id happens before its lookup, so after a break, id names exactly the
      // view that was not found.
      id = R.id.change_password_btn;
      AppCompatButton changePasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.new_password_container;
      LinearLayout newPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordContainer == null) {
        break missingId;
      }

      id = R.id.new_password_et;
      AppCompatEditText newPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEt == null) {
        break missingId;
      }

      id = R.id.new_password_visible_btn;
      AppCompatImageView newPasswordVisibleBtn = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordVisibleBtn == null) {
        break missingId;
      }

      id = R.id.old_password_container;
      LinearLayout oldPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordContainer == null) {
        break missingId;
      }

      id = R.id.old_password_et;
      AppCompatEditText oldPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordEt == null) {
        break missingId;
      }

      id = R.id.old_password_visible_btn;
      AppCompatImageView oldPasswordVisibleBtn = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordVisibleBtn == null) {
        break missingId;
      }

      id = R.id.repeat_password_container;
      LinearLayout repeatPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordContainer == null) {
        break missingId;
      }

      id = R.id.repeat_password_et;
      AppCompatEditText repeatPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordEt == null) {
        break missingId;
      }

      id = R.id.repeat_password_visible_btn;
      AppCompatImageView repeatPasswordVisibleBtn = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordVisibleBtn == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // R.id.toolbar is the same constant used by the other layouts' bindings; findChildViewById
      // searches only under this rootView, so it resolves to this layout's toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_offline_icon;
      ImageView toolbarOfflineIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOfflineIcon == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // All fifteen lookups succeeded at this point; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, changePasswordBtn,
          linearLayout2, newPasswordContainer, newPasswordEt, newPasswordVisibleBtn,
          oldPasswordContainer, oldPasswordEt, oldPasswordVisibleBtn, repeatPasswordContainer,
          repeatPasswordEt, repeatPasswordVisibleBtn, textView9, toolbar, toolbarOfflineIcon,
          view2);
    }
    // Example: if both old_password_et and repeat_password_et are absent, only old_password_et is
    // reported, because the lookups stop at the first null and the later id is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
