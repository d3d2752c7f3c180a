/*
 * Gives typed access to the dialog_code_confirm_bottom_sheet layout: a LinearLayout root with an
 * ok button, four text views, a dismiss image and an AppCompatEditText. A binding comes from
 * inflate, which builds the tree and passes its root to bind, or from bind on a tree the caller
 * already holds. bind resolves seven ids in a fixed order. It either returns a binding holding all
 * of them or throws, naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;

/**
 * Holds the views of the dialog_code_confirm_bottom_sheet layout. Every field is non-null once
 * bind returns, as bind throws rather than return a partial binding.
 */
public final class DialogCodeConfirmBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final TextView changeNumber;

  @NonNull
  public final TextView codeCounter;

  @NonNull
  public final TextView codeRepeatBtn;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView dismissBtn;

  /**
   * Typed as AppCompatEditText; bind's lookup assigns to that type, so the pin_view element must
   * be that class or a subclass.
   */
  @NonNull
  public final AppCompatEditText pinView;

  private DialogCodeConfirmBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull TextView changeNumber, @NonNull TextView codeCounter,
      @NonNull TextView codeRepeatBtn, @NonNull TextView descriptionText,
      @NonNull ImageView dismissBtn, @NonNull AppCompatEditText pinView) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.changeNumber = changeNumber;
    this.codeCounter = codeCounter;
    this.codeRepeatBtn = codeRepeatBtn;
    this.descriptionText = descriptionText;
    this.dismissBtn = dismissBtn;
    this.pinView = pinView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCodeConfirmBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCodeConfirmBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_code_confirm_bottom_sheet, parent, false);
    // addView runs only when attachToParent is true, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCodeConfirmBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run in this order: btn_ok, change_number, code_counter, code_repeat_btn,
    // description_text, dismiss_btn, pin_view. The first null ends the block with id still set to
    // that view's id.
    missingId: {
      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.change_number;
      TextView changeNumber = ViewBindings.findChildViewById(rootView, id);
      if (changeNumber == null) {
        break missingId;
      }

      id = R.id.code_counter;
      TextView codeCounter = ViewBindings.findChildViewById(rootView, id);
      if (codeCounter == null) {
        break missingId;
      }

      id = R.id.code_repeat_btn;
      TextView codeRepeatBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeRepeatBtn == null) {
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

      id = R.id.pin_view;
      AppCompatEditText pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several arguments are
      // TextViews, so a swap would still compile and wire the wrong views.
      return new DialogCodeConfirmBottomSheetBinding((LinearLayout) rootView, btnOk, changeNumber,
          codeCounter, codeRepeatBtn, descriptionText, dismissBtn, pinView);
    }
    // Example: a layout lacking pin_view passes the six earlier checks, then breaks with id at
    // R.id.pin_view, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
