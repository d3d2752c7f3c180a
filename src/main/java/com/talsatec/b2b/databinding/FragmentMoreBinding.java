/*
 * Holds typed references to the views of the fragment_more layout, so callers reach each view
 * through a field instead of repeated id lookups. Both inflate overloads build the view tree and
 * pass its root to bind. Callers with an already inflated view can call bind directly. bind looks
 * up every required id under the root and hands the results to the private constructor. A binding
 * is only created when every view is present: if any id is absent, bind throws instead of
 * returning a partial object. The root must be a LinearLayout, because bind casts it to that type.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;
import com.talsatec.b2b.utils.custom_view.ConteProgressBar;

/**
 * Every public field is final, non-null and set once in the constructor, so a caller never has to
 * null-check a view taken from this binding.
 */
public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is
   * typed LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout carrotChatBtn;

  @NonNull
  public final FrameLayout deleteCatalogBtn;

  @NonNull
  public final ConteProgressBar deleteDatabase;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final SwitchCompat offlineSupportSwitch;

  @NonNull
  public final TextView offlineTitleTextview;

  @NonNull
  public final ConstraintLayout profileContainer;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarOfflineIcon;

  @NonNull
  public final TextView tvAboutApplication;

  @NonNull
  public final TextView tvAppOption;

  @NonNull
  public final TextView tvBrandCatalog;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvDownloadPrice;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final ImageView uninstallDoneIv;

  @NonNull
  public final RelativeLayout uninstallPb;

  @NonNull
  public final FrameLayout updateCatalogBtn;

  @NonNull
  public final ConteProgressBar updateCatalogProgress;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView userRoleNameTv;

  /**
   * Private, so bind is the only way to get an instance, and bind has already rejected null for
   * every argument; the constructor itself does no checks and only stores each view.
   */
  private FragmentMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout carrotChatBtn, @NonNull FrameLayout deleteCatalogBtn,
      @NonNull ConteProgressBar deleteDatabase, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull SwitchCompat offlineSupportSwitch,
      @NonNull TextView offlineTitleTextview, @NonNull ConstraintLayout profileContainer,
      @NonNull TextView textView20, @NonNull TextView textView4, @NonNull TextView textView8,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarOfflineIcon,
      @NonNull TextView tvAboutApplication, @NonNull TextView tvAppOption,
      @NonNull TextView tvBrandCatalog, @NonNull TextView tvChangePassword,
      @NonNull TextView tvDeleteAccount, @NonNull TextView tvDownloadPrice,
      @NonNull TextView tvQuit, @NonNull ImageView uninstallDoneIv,
      @NonNull RelativeLayout uninstallPb, @NonNull FrameLayout updateCatalogBtn,
      @NonNull ConteProgressBar updateCatalogProgress, @NonNull TextView userNameTv,
      @NonNull TextView userRoleNameTv) {
    this.rootView = rootView;
    this.carrotChatBtn = carrotChatBtn;
    this.deleteCatalogBtn = deleteCatalogBtn;
    this.deleteDatabase = deleteDatabase;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.offlineSupportSwitch = offlineSupportSwitch;
    this.offlineTitleTextview = offlineTitleTextview;
    this.profileContainer = profileContainer;
    this.textView20 = textView20;
    this.textView4 = textView4;
    this.textView8 = textView8;
    this.toolbar = toolbar;
    this.toolbarOfflineIcon = toolbarOfflineIcon;
    this.tvAboutApplication = tvAboutApplication;
    this.tvAppOption = tvAppOption;
    this.tvBrandCatalog = tvBrandCatalog;
    this.tvChangePassword = tvChangePassword;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvDownloadPrice = tvDownloadPrice;
    this.tvQuit = tvQuit;
    this.uninstallDoneIv = uninstallDoneIv;
    this.uninstallPb = uninstallPb;
    this.updateCatalogBtn = updateCatalogBtn;
    this.updateCatalogProgress = updateCatalogProgress;
    this.userNameTv = userNameTv;
    this.userRoleNameTv = userRoleNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from
    // parent while still returning the inflated root; with attach true LayoutInflater would return
    // parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root, not parent, as the view handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the resource id
    // of the lookup that failed and can be named in the exception.
    int id;
    // The lookups run in a fixed order and the first null result breaks out of this block,
    // skipping the constructor call; only a run in which all 26 lookups succeed reaches the return
    // statement.
    missingId: {
      id = R.id.carrot_chat_btn;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id; the target type comes from the assignment, so a view with this id but another class
      // fails with a ClassCastException rather than the missing-view error.
      RelativeLayout carrotChatBtn = ViewBindings.findChildViewById(rootView, id);
      if (carrotChatBtn == null) {
        break missingId;
      }

      id = R.id.delete_catalog_btn;
      FrameLayout deleteCatalogBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteCatalogBtn == null) {
        break missingId;
      }

      id = R.id.delete_database;
      ConteProgressBar deleteDatabase = ViewBindings.findChildViewById(rootView, id);
      if (deleteDatabase == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.offline_support_switch;
      SwitchCompat offlineSupportSwitch = ViewBindings.findChildViewById(rootView, id);
      if (offlineSupportSwitch == null) {
        break missingId;
      }

      id = R.id.offline_title_textview;
      TextView offlineTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (offlineTitleTextview == null) {
        break missingId;
      }

      id = R.id.profile_container;
      ConstraintLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // For example, if the layout lacks toolbar but has every id checked before it, eleven
      // lookups succeed, the block breaks here with id equal to R.id.toolbar, and the exception
      // names that id.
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

      id = R.id.tv_about_application;
      TextView tvAboutApplication = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutApplication == null) {
        break missingId;
      }

      id = R.id.tv_app_option;
      TextView tvAppOption = ViewBindings.findChildViewById(rootView, id);
      if (tvAppOption == null) {
        break missingId;
      }

      id = R.id.tv_brand_catalog;
      TextView tvBrandCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandCatalog == null) {
        break missingId;
      }

      id = R.id.tv_change_password;
      TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_download_price;
      TextView tvDownloadPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadPrice == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.uninstall_done_iv;
      ImageView uninstallDoneIv = ViewBindings.findChildViewById(rootView, id);
      if (uninstallDoneIv == null) {
        break missingId;
      }

      id = R.id.uninstall_pb;
      RelativeLayout uninstallPb = ViewBindings.findChildViewById(rootView, id);
      if (uninstallPb == null) {
        break missingId;
      }

      id = R.id.update_catalog_btn;
      FrameLayout updateCatalogBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateCatalogBtn == null) {
        break missingId;
      }

      id = R.id.update_catalog_progress;
      ConteProgressBar updateCatalogProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateCatalogProgress == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Last required view; once it is found every local is non-null, which is what makes the
      // constructor's non-null parameters hold.
      id = R.id.user_role_name_tv;
      TextView userRoleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userRoleNameTv == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here, after every child lookup has already passed.
      return new FragmentMoreBinding((LinearLayout) rootView, carrotChatBtn, deleteCatalogBtn,
          deleteDatabase, imageView, imageView2, offlineSupportSwitch, offlineTitleTextview,
          profileContainer, textView20, textView4, textView8, toolbar, toolbarOfflineIcon,
          tvAboutApplication, tvAppOption, tvBrandCatalog, tvChangePassword, tvDeleteAccount,
          tvDownloadPrice, tvQuit, uninstallDoneIv, uninstallPb, updateCatalogBtn,
          updateCatalogProgress, userNameTv, userRoleNameTv);
    }
    // Reached only through a break; getResourceName turns the failed numeric id into its full
    // resource name so the message points at the layout entry. The local reuses the label's name
    // without clashing, since Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException carrying that name, matching the null
    // lookup that caused it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
