/*
 * Holds the eight child views of the ad_unified layout, whose root is a Google Mobile Ads
 * NativeAdView, in final fields. inflate builds the hierarchy and passes its root to bind, which
 * looks up each child ID in a fixed order and either constructs the binding or throws naming the
 * first ID absent. The binding only exposes the views; nothing here registers them with the
 * NativeAdView, so that is left to callers.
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

public final class AdUnifiedBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final ImageView closeAdPopup;

  @NonNull
  public final RelativeLayout descriptionLayout;

  @NonNull
  public final ImageView popupAppinstallAppIcon;

  @NonNull
  public final TextView popupAppinstallBody;

  @NonNull
  public final Button popupAppinstallCallToAction;

  @NonNull
  public final TextView popupAppinstallHeadline;

  @NonNull
  public final MediaView popupAppinstallImage;

  @NonNull
  public final TextView textad;

  /**
   * Three parameters are TextViews and two are ImageViews, so the positional order in bind must
   * match this signature exactly or views land in the wrong fields without any compile error.
   */
  private AdUnifiedBinding(@NonNull NativeAdView rootView, @NonNull ImageView closeAdPopup,
      @NonNull RelativeLayout descriptionLayout, @NonNull ImageView popupAppinstallAppIcon,
      @NonNull TextView popupAppinstallBody, @NonNull Button popupAppinstallCallToAction,
      @NonNull TextView popupAppinstallHeadline, @NonNull MediaView popupAppinstallImage,
      @NonNull TextView textad) {
    this.rootView = rootView;
    this.closeAdPopup = closeAdPopup;
    this.descriptionLayout = descriptionLayout;
    this.popupAppinstallAppIcon = popupAppinstallAppIcon;
    this.popupAppinstallBody = popupAppinstallBody;
    this.popupAppinstallCallToAction = popupAppinstallCallToAction;
    this.popupAppinstallHeadline = popupAppinstallHeadline;
    this.popupAppinstallImage = popupAppinstallImage;
    this.textad = textad;
  }

  /**
   * Typed as NativeAdView, so callers can use the ad view's own methods without casting.
   */
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent for resolving the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not the parent, is returned; the addView below attaches it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.ad_unified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdUnifiedBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the throw with id still set to that ID, so later IDs are never
    // searched.
    missingId: {
      id = R.id.close_ad_popup;
      ImageView closeAdPopup = ViewBindings.findChildViewById(rootView, id);
      if (closeAdPopup == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      RelativeLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.popup_appinstall_app_icon;
      ImageView popupAppinstallAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (popupAppinstallAppIcon == null) {
        break missingId;
      }

      id = R.id.popup_appinstall_body;
      TextView popupAppinstallBody = ViewBindings.findChildViewById(rootView, id);
      if (popupAppinstallBody == null) {
        break missingId;
      }

      id = R.id.popup_appinstall_call_to_action;
      Button popupAppinstallCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (popupAppinstallCallToAction == null) {
        break missingId;
      }

      id = R.id.popup_appinstall_headline;
      TextView popupAppinstallHeadline = ViewBindings.findChildViewById(rootView, id);
      if (popupAppinstallHeadline == null) {
        break missingId;
      }

      id = R.id.popup_appinstall_image;
      // MediaView is checked like the plain views; a view with this ID of another class would fail
      // the typed assignment with ClassCastException.
      MediaView popupAppinstallImage = ViewBindings.findChildViewById(rootView, id);
      if (popupAppinstallImage == null) {
        break missingId;
      }

      id = R.id.textad;
      TextView textad = ViewBindings.findChildViewById(rootView, id);
      if (textad == null) {
        break missingId;
      }

      // The root is cast to NativeAdView only after all eight children are found, so a root of
      // another type fails last.
      return new AdUnifiedBinding((NativeAdView) rootView, closeAdPopup, descriptionLayout,
          popupAppinstallAppIcon, popupAppinstallBody, popupAppinstallCallToAction,
          popupAppinstallHeadline, popupAppinstallImage, textad);
    }
    // If close_ad_popup is missing, no other lookup runs and the message names close_ad_popup by
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
