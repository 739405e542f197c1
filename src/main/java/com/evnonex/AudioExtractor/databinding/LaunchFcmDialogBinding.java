/*
 * Wraps the launch_fcm_dialog layout: a FrameLayout root with three required descendants, each
 * kept in a final field. inflate builds the tree, optionally attaches it, then calls bind. bind
 * throws on the first required view it cannot find.
 */
package com.evnonex.AudioExtractor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnonex.AudioExtractor.R;

public final class LaunchFcmDialogBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adClose;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout layoutContainerDialog;

  private LaunchFcmDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView adClose,
      @NonNull ImageView image, @NonNull FrameLayout layoutContainerDialog) {
    this.rootView = rootView;
    this.adClose = adClose;
    this.image = image;
    this.layoutContainerDialog = layoutContainerDialog;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchFcmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchFcmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching is done below; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.launch_fcm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchFcmDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_close;
      // Searches below the root; a view with this id but not an ImageView throws
      // ClassCastException at this assignment.
      ImageView adClose = ViewBindings.findChildViewById(rootView, id);
      if (adClose == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This FrameLayout is a descendant, not the root, so it goes through the same missing-id
      // check as the other views.
      id = R.id.layoutContainer_dialog;
      FrameLayout layoutContainerDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerDialog == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three views were found.
      return new LaunchFcmDialogBinding((FrameLayout) rootView, adClose, image,
          layoutContainerDialog);
    }
    // If image is absent, id is R.id.image here, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
