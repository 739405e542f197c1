/*
 * Holds the five child views of the ad_native_small_shimmer layout in final fields under a
 * CoordinatorLayout root. inflate builds the hierarchy and passes its root to bind, which finds
 * the children by ID in a fixed order and either constructs the binding or throws naming the first
 * ID not found. The private constructor only stores references, so every field is non-null once
 * bind returns.
 */
package com.evnonex.AudioExtractor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.evnonex.AudioExtractor.R;

public final class AdNativeSmallShimmerBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout descriptionLayout;

  @NonNull
  public final ShapeableImageView popupAppinstallAppIcon;

  @NonNull
  public final TextView popupAppinstallBody;

  @NonNull
  public final MaterialButton popupAppinstallCallToAction;

  @NonNull
  public final TextView popupAppinstallHeadline;

  /**
   * Two parameters are TextViews, popupAppinstallBody then popupAppinstallHeadline, so their order
   * must match the call in bind or the fields would silently swap.
   */
  private AdNativeSmallShimmerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout descriptionLayout,
      @NonNull ShapeableImageView popupAppinstallAppIcon, @NonNull TextView popupAppinstallBody,
      @NonNull MaterialButton popupAppinstallCallToAction,
      @NonNull TextView popupAppinstallHeadline) {
    this.rootView = rootView;
    this.descriptionLayout = descriptionLayout;
    this.popupAppinstallAppIcon = popupAppinstallAppIcon;
    this.popupAppinstallBody = popupAppinstallBody;
    this.popupAppinstallCallToAction = popupAppinstallCallToAction;
    this.popupAppinstallHeadline = popupAppinstallHeadline;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdNativeSmallShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout attributes are not applied against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNativeSmallShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so inflate returns the root itself; the explicit addView
    // then attaches it, which throws if parent is null.
    View root = inflater.inflate(R.layout.ad_native_small_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdNativeSmallShimmerBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the throw, leaving id equal to the ID that
    // failed.
    missingId: {
      id = R.id.descriptionLayout;
      RelativeLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.popup_appinstall_app_icon;
      // The typed assignment casts the found view, so a view with this ID that is not a
      // ShapeableImageView fails with ClassCastException.
      ShapeableImageView popupAppinstallAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (popupAppinstallAppIcon == null) {
        break missingId;
      }

      id = R.id.popup_appinstall_body;
      TextView popupAppinstallBody = ViewBindings.findChildViewById(rootView, id);
      if (popupAppinstallBody == null) {
        break missingId;
      }

      id = R.id.popup_appinstall_call_to_action;
      MaterialButton popupAppinstallCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (popupAppinstallCallToAction == null) {
        break missingId;
      }

      id = R.id.popup_appinstall_headline;
      TextView popupAppinstallHeadline = ViewBindings.findChildViewById(rootView, id);
      if (popupAppinstallHeadline == null) {
        break missingId;
      }

      return new AdNativeSmallShimmerBinding((CoordinatorLayout) rootView, descriptionLayout,
          popupAppinstallAppIcon, popupAppinstallBody, popupAppinstallCallToAction,
          popupAppinstallHeadline);
    }
    // If popup_appinstall_body is absent, for example, the first two views were found, the last
    // two are never searched, and the message names popup_appinstall_body.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
