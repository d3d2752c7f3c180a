/*
 * Gives typed access to the views of the dialog_phone_insert_bottom_sheet layout: a title with a
 * divider, a description, a phone number field of the app's ConteEditText type, an OK button, a
 * dismiss icon and a second text view. inflate builds the tree from the layout and passes it to
 * bind, which can also be called on an existing tree. bind resolves all seven children before
 * constructing, so any binding it returns has no empty field.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;
import com.talsatec.b2b.ui.common.ConteEditText;

public final class DialogPhoneInsertBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSheetTitleTv;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView dismissBtn;

  @NonNull
  public final ConteEditText phoneNumber;

  @NonNull
  public final TextView textView25;

  /**
   * Held as a plain View, so a view of any class under title_divider passes the lookup.
   */
  @NonNull
  public final View titleDivider;

  private DialogPhoneInsertBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSheetTitleTv, @NonNull AppCompatButton btnOk,
      @NonNull TextView descriptionText, @NonNull ImageView dismissBtn,
      @NonNull ConteEditText phoneNumber, @NonNull TextView textView25, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.bottomSheetTitleTv = bottomSheetTitleTv;
    this.btnOk = btnOk;
    this.descriptionText = descriptionText;
    this.dismissBtn = dismissBtn;
    this.phoneNumber = phoneNumber;
    this.textView25 = textView25;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneInsertBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneInsertBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from the parent;
    // with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_phone_insert_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneInsertBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single failure exit: id is set before each lookup, so breaking out
    // leaves it on the first child that was not found, and the lookups after it never run.
    missingId: {
      id = R.id.bottom_sheet_title_tv;
      TextView bottomSheetTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitleTv == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.dismiss_btn;
      ImageView dismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissBtn == null) {
        break missingId;
      }

      id = R.id.phone_number;
      // The lookup is generic on the target type, so a view under phone_number that is not a
      // ConteEditText throws ClassCastException here instead of breaking out.
      ConteEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogPhoneInsertBottomSheetBinding((ConstraintLayout) rootView,
          bottomSheetTitleTv, btnOk, descriptionText, dismissBtn, phoneNumber, textView25,
          titleDivider);
    }
    // Reports the missing view by its package-qualified resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
