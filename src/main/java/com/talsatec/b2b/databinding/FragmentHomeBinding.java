/*
 * Binds the views of the fragment_home layout to typed fields. Unlike the other layouts, its root
 * is a LinearLayout. inflate builds the view tree and passes its root to bind, which looks up
 * thirteen required children by ID in a fixed order, then hands them to the private constructor.
 * Callers use getRoot for the tree and the public final fields for the individual views, which
 * include Material buttons as well as AppCompat widgets. If any lookup fails, bind throws instead
 * of returning a partial binding.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Implements ViewBinding, so code written against that interface can read this binding's root
 * through getRoot.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Holds the layout's root, cast to LinearLayout in bind; reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnRemoveText;

  @NonNull
  public final ExtendedFloatingActionButton carrotChatBtn;

  @NonNull
  public final ProgressBar homeProgress;

  @NonNull
  public final AppCompatEditText homeSearchField;

  @NonNull
  public final RelativeLayout mainBannersContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatButton scannerBtn;

  @NonNull
  public final RecyclerView sliderRv;

  @NonNull
  public final ImageView titleSettingsBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarOfflineIcon;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final MaterialButton volumeBtn;

  /**
   * Private; each argument has already been found non-null by bind.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnRemoveText,
      @NonNull ExtendedFloatingActionButton carrotChatBtn, @NonNull ProgressBar homeProgress,
      @NonNull AppCompatEditText homeSearchField, @NonNull RelativeLayout mainBannersContainer,
      @NonNull NestedScrollView nestedScrollView, @NonNull AppCompatButton scannerBtn,
      @NonNull RecyclerView sliderRv, @NonNull ImageView titleSettingsBtn, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarOfflineIcon, @NonNull TextView toolbarTitle,
      @NonNull MaterialButton volumeBtn) {
    this.rootView = rootView;
    this.btnRemoveText = btnRemoveText;
    this.carrotChatBtn = carrotChatBtn;
    this.homeProgress = homeProgress;
    this.homeSearchField = homeSearchField;
    this.mainBannersContainer = mainBannersContainer;
    this.nestedScrollView = nestedScrollView;
    this.scannerBtn = scannerBtn;
    this.sliderRv = sliderRv;
    this.titleSettingsBtn = titleSettingsBtn;
    this.toolbar = toolbar;
    this.toolbarOfflineIcon = toolbarOfflineIcon;
    this.toolbarTitle = toolbarTitle;
    this.volumeBtn = volumeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because inflate with true returns the parent, and bind
    // needs this layout's own root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from fragment_home. Lookups stop at the first miss: if
   * home_progress and volume_btn are both absent, only home_progress is reported.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_remove_text;
      ImageButton btnRemoveText = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveText == null) {
        break missingId;
      }

      id = R.id.carrot_chat_btn;
      ExtendedFloatingActionButton carrotChatBtn = ViewBindings.findChildViewById(rootView, id);
      if (carrotChatBtn == null) {
        break missingId;
      }

      id = R.id.home_progress;
      ProgressBar homeProgress = ViewBindings.findChildViewById(rootView, id);
      if (homeProgress == null) {
        break missingId;
      }

      id = R.id.home_search_field;
      AppCompatEditText homeSearchField = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchField == null) {
        break missingId;
      }

      id = R.id.main_banners_container;
      RelativeLayout mainBannersContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainBannersContainer == null) {
        break missingId;
      }

      // This ID is camelCase, unlike the others, and the layout must declare exactly
      // nestedScrollView for this lookup to succeed.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.scanner_btn;
      AppCompatButton scannerBtn = ViewBindings.findChildViewById(rootView, id);
      if (scannerBtn == null) {
        break missingId;
      }

      id = R.id.slider_rv;
      RecyclerView sliderRv = ViewBindings.findChildViewById(rootView, id);
      if (sliderRv == null) {
        break missingId;
      }

      id = R.id.title_settings_btn;
      ImageView titleSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleSettingsBtn == null) {
        break missingId;
      }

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

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.volume_btn;
      MaterialButton volumeBtn = ViewBindings.findChildViewById(rootView, id);
      if (volumeBtn == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, btnRemoveText, carrotChatBtn,
          homeProgress, homeSearchField, mainBannersContainer, nestedScrollView, scannerBtn,
          sliderRv, titleSettingsBtn, toolbar, toolbarOfflineIcon, toolbarTitle, volumeBtn);
    }
    // id still holds the lookup that broke out of the block. The name reads like
    // "com.talsatec.b2b:id/volume_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind throws instead of returning null, callers never hold a binding with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
