/*
 * Binds the scanner screen's layout to typed references for its barcode view, camera container,
 * prompt text and toolbar parts. Both inflate overloads inflate R.layout.fragment_scanner and
 * route the root through bind. bind requires all six child ids in turn and builds a binding that
 * never changes. A missing id ends in a NullPointerException that names it.
 */
package com.talsatec.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsatec.b2b.R;
import com.talsatec.b2b.ui.scanner.CustomScannerView;
import com.journeyapps.barcodescanner.BarcodeView;

public final class FragmentScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * BarcodeView and CustomScannerView are not standard framework widgets. bind casts whatever view
   * carries each id, so a layout declaring a different class there fails with ClassCastException.
   */
  @NonNull
  public final BarcodeView barcodeView;

  @NonNull
  public final CustomScannerView qrCodeCameraContainer;

  @NonNull
  public final TextView scannerText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarOfflineIcon;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarcodeView barcodeView, @NonNull CustomScannerView qrCodeCameraContainer,
      @NonNull TextView scannerText, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarOfflineIcon, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.qrCodeCameraContainer = qrCodeCameraContainer;
    this.scannerText = scannerText;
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
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent only supplying LayoutParams. Attachment happens
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, and the first null breaks to the error path with that id still
    // set. Only a complete set of six views reaches the return.
    missingId: {
      id = R.id.barcode_view;
      BarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.qr_code_camera_container;
      CustomScannerView qrCodeCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeCameraContainer == null) {
        break missingId;
      }

      id = R.id.scanner_text;
      TextView scannerText = ViewBindings.findChildViewById(rootView, id);
      if (scannerText == null) {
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

      // Casting rootView assumes the layout's root element is a ConstraintLayout.
      return new FragmentScannerBinding((ConstraintLayout) rootView, barcodeView,
          qrCodeCameraContainer, scannerText, toolbar, toolbarOfflineIcon, toolbarTitle);
    }
    // For example, a layout without toolbar_offline_icon passes the lookups from barcode_view
    // through toolbar. It then reports the toolbar_offline_icon entry name, and toolbar_title is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
