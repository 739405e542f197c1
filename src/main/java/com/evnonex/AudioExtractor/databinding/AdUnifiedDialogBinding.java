/*
 * Holds the six child views of the ad_unified_dialog layout, rooted at a NativeAdView, in final
 * fields; every field but descriptionLayout carries a Dialog suffix, as do their IDs. inflate
 * builds the hierarchy and gives its root to bind, which searches the IDs in a fixed order and
 * either constructs the binding or throws naming the first missing one. descriptionLayout uses the
 * same resource ID as in other layouts, which works because each lookup is confined to the given
 * root.
 */
package com.evnonex.AudioExtractor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.evnonex.AudioExtractor.R;

public final class AdUnifiedDialogBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final RelativeLayout descriptionLayout;

  @NonNull
  public final ImageView popupAppinstallAppIconDialog;

  @NonNull
  public final TextView popupAppinstallBodyDialog;

  @NonNull
  public final Button popupAppinstallCallToActionDialog;

  @NonNull
  public final TextView popupAppinstallHeadlineDialog;

  @NonNull
  public final MediaView popupAppinstallImageDialog;

  /**
   * Two TextView parameters sit apart, body then headline, so their positions must match the call
   * in bind or the fields would swap silently.
   */
  private AdUnifiedDialogBinding(@NonNull NativeAdView rootView,
      @NonNull RelativeLayout descriptionLayout,
      @NonNull ImageView popupAppinstallAppIconDialog,
      @NonNull TextView popupAppinstallBodyDialog,
      @NonNull Button popupAppinstallCallToActionDialog,
      @NonNull TextView popupAppinstallHeadlineDialog,
      @NonNull MediaView popupAppinstallImageDialog) {
    this.rootView = rootView;
    this.descriptionLayout = descriptionLayout;
    this.popupAppinstallAppIconDialog = popupAppinstallAppIconDialog;
    this.popupAppinstallBodyDialog = popupAppinstallBodyDialog;
    this.popupAppinstallCallToActionDialog = popupAppinstallCallToActionDialog;
    this.popupAppinstallHeadlineDialog = popupAppinstallHeadlineDialog;
    this.popupAppinstallImageDialog = popupAppinstallImageDialog;
  }

  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdUnifiedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is detached and its layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdUnifiedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so inflate returns the root; attaching happens explicitly below and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.ad_unified_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdUnifiedDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, so the return runs only when all six views were
    // found.
    missingId: {
      id = R.id.descriptionLayout;
      // Searched only beneath rootView, so a descriptionLayout in another inflated layout cannot
      // be picked up here.
      RelativeLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.popup_appinstall_app_icon_dialog;
      ImageView popupAppinstallAppIconDialog = ViewBindings.findChildViewById(rootView, id);
      if (popupAppinstallAppIconDialog == null) {
        break missingId;
      }

      id = R.id.popup_appinstall_body_dialog;
      TextView popupAppinstallBodyDialog = ViewBindings.findChildViewById(rootView, id);
      if (popupAppinstallBodyDialog == null) {
        break missingId;
      }

      id = R.id.popup_appinstall_call_to_action_dialog;
      Button popupAppinstallCallToActionDialog = ViewBindings.findChildViewById(rootView, id);
      if (popupAppinstallCallToActionDialog == null) {
        break missingId;
      }

      id = R.id.popup_appinstall_headline_dialog;
      TextView popupAppinstallHeadlineDialog = ViewBindings.findChildViewById(rootView, id);
      if (popupAppinstallHeadlineDialog == null) {
        break missingId;
      }

      id = R.id.popup_appinstall_image_dialog;
      MediaView popupAppinstallImageDialog = ViewBindings.findChildViewById(rootView, id);
      if (popupAppinstallImageDialog == null) {
        break missingId;
      }

      // Only now is the root cast to NativeAdView, so a wrong root type is reported after all
      // children are found.
      return new AdUnifiedDialogBinding((NativeAdView) rootView, descriptionLayout,
          popupAppinstallAppIconDialog, popupAppinstallBodyDialog,
          popupAppinstallCallToActionDialog, popupAppinstallHeadlineDialog,
          popupAppinstallImageDialog);
    }
    // If popup_appinstall_body_dialog is absent, the first two views were found, the remaining
    // three are skipped, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
