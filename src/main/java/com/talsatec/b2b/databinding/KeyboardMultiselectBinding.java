/*
 * Binds the keyboard_multiselect layout, a LinearLayout root holding a keypad of ten digit
 * buttons, an image button, an OK button, five TextViews and two containers. It only exposes the
 * views: no listener, text or count logic is set here, so all keypad behavior lives with whoever
 * inflates it. Both inflate overloads end in bind, which resolves nineteen children by id in field
 * order and builds the instance only after all of them are found, throwing with the first missing
 * id otherwise.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

public final class KeyboardMultiselectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ten digit keys are separate fields key0 to key9 rather than an array, so code that handles
   * them as a set has to name each one.
   */
  @NonNull
  public final AppCompatButton key0;

  @NonNull
  public final AppCompatButton key1;

  @NonNull
  public final AppCompatButton key2;

  @NonNull
  public final AppCompatButton key3;

  @NonNull
  public final AppCompatButton key4;

  @NonNull
  public final AppCompatButton key5;

  @NonNull
  public final AppCompatButton key6;

  @NonNull
  public final AppCompatButton key7;

  @NonNull
  public final AppCompatButton key8;

  @NonNull
  public final AppCompatButton key9;

  /**
   * Unlike the other keys this is an AppCompatImageButton, which is not a TextView subclass, so it
   * cannot go through code that sets text or casts every key to AppCompatButton.
   */
  @NonNull
  public final AppCompatImageButton keyBack;

  @NonNull
  public final AppCompatButton keyOk;

  @NonNull
  public final TextView multiselectCountForMultiplierTv;

  @NonNull
  public final TextView multiselectCountTv;

  @NonNull
  public final TextView multiselectMultiplier;

  /**
   * This container is a plain LinearLayout while skuCountContainer is a LinearLayoutCompat; code
   * that treats the two alike must use their common ViewGroup type.
   */
  @NonNull
  public final LinearLayout multiselectMultiplierContainer;

  @NonNull
  public final TextView multiselectResultCountWithMultiplier;

  @NonNull
  public final LinearLayoutCompat skuCountContainer;

  @NonNull
  public final TextView skuCountTv;

  /**
   * Twenty positional arguments, most of them sharing a type, so the call in bind must keep this
   * exact order; swapping two digit keys would compile and bind each button to the other's field.
   */
  private KeyboardMultiselectBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton key0,
      @NonNull AppCompatButton key1, @NonNull AppCompatButton key2, @NonNull AppCompatButton key3,
      @NonNull AppCompatButton key4, @NonNull AppCompatButton key5, @NonNull AppCompatButton key6,
      @NonNull AppCompatButton key7, @NonNull AppCompatButton key8, @NonNull AppCompatButton key9,
      @NonNull AppCompatImageButton keyBack, @NonNull AppCompatButton keyOk,
      @NonNull TextView multiselectCountForMultiplierTv,
      @NonNull TextView multiselectCountTv, @NonNull TextView multiselectMultiplier,
      @NonNull LinearLayout multiselectMultiplierContainer,
      @NonNull TextView multiselectResultCountWithMultiplier,
      @NonNull LinearLayoutCompat skuCountContainer, @NonNull TextView skuCountTv) {
    this.rootView = rootView;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyBack = keyBack;
    this.keyOk = keyOk;
    this.multiselectCountForMultiplierTv = multiselectCountForMultiplierTv;
    this.multiselectCountTv = multiselectCountTv;
    this.multiselectMultiplier = multiselectMultiplier;
    this.multiselectMultiplierContainer = multiselectMultiplierContainer;
    this.multiselectResultCountWithMultiplier = multiselectResultCountWithMultiplier;
    this.skuCountContainer = skuCountContainer;
    this.skuCountTv = skuCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardMultiselectBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent-derived layout params, not attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardMultiselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params during inflation; attachment follows as an
    // explicit addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.keyboard_multiselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardMultiselectBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Nineteen lookups run in field order; if, say, key_5 is missing, the five keys before it were
    // found but are dropped, and the message names key_5 alone even if later views are missing
    // too.
    missingId: {
      id = R.id.key_0;
      AppCompatButton key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key_1;
      AppCompatButton key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key_2;
      AppCompatButton key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key_3;
      AppCompatButton key3 = ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key_4;
      AppCompatButton key4 = ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key_5;
      AppCompatButton key5 = ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key_6;
      AppCompatButton key6 = ViewBindings.findChildViewById(rootView, id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key_7;
      AppCompatButton key7 = ViewBindings.findChildViewById(rootView, id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key_8;
      AppCompatButton key8 = ViewBindings.findChildViewById(rootView, id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key_9;
      AppCompatButton key9 = ViewBindings.findChildViewById(rootView, id);
      if (key9 == null) {
        break missingId;
      }

      // The lookup is typed to AppCompatImageButton; if the view with this id is of another type,
      // the assignment throws ClassCastException rather than breaking to the missing-id path.
      id = R.id.key_back;
      AppCompatImageButton keyBack = ViewBindings.findChildViewById(rootView, id);
      if (keyBack == null) {
        break missingId;
      }

      id = R.id.key_ok;
      AppCompatButton keyOk = ViewBindings.findChildViewById(rootView, id);
      if (keyOk == null) {
        break missingId;
      }

      id = R.id.multiselect_count_for_multiplier_tv;
      TextView multiselectCountForMultiplierTv = ViewBindings.findChildViewById(rootView, id);
      if (multiselectCountForMultiplierTv == null) {
        break missingId;
      }

      id = R.id.multiselect_count_tv;
      TextView multiselectCountTv = ViewBindings.findChildViewById(rootView, id);
      if (multiselectCountTv == null) {
        break missingId;
      }

      id = R.id.multiselect_multiplier;
      TextView multiselectMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (multiselectMultiplier == null) {
        break missingId;
      }

      id = R.id.multiselect_multiplier_container;
      LinearLayout multiselectMultiplierContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiselectMultiplierContainer == null) {
        break missingId;
      }

      id = R.id.multiselect_result_count_with_multiplier;
      TextView multiselectResultCountWithMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (multiselectResultCountWithMultiplier == null) {
        break missingId;
      }

      id = R.id.sku_count_container;
      LinearLayoutCompat skuCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (skuCountContainer == null) {
        break missingId;
      }

      id = R.id.sku_count_tv;
      TextView skuCountTv = ViewBindings.findChildViewById(rootView, id);
      if (skuCountTv == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root; other root types throw ClassCastException after
      // all the lookups have succeeded.
      return new KeyboardMultiselectBinding((LinearLayout) rootView, key0, key1, key2, key3, key4,
          key5, key6, key7, key8, key9, keyBack, keyOk, multiselectCountForMultiplierTv,
          multiselectCountTv, multiselectMultiplier, multiselectMultiplierContainer,
          multiselectResultCountWithMultiplier, skuCountContainer, skuCountTv);
    }
    // Converts the saved id into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
