/*
 * Wraps the loadingad layout, a RelativeLayout root with three required descendants. inflate
 * builds the tree, optionally attaches it, then calls bind. bind checks closeadload,
 * dialogProgressBar and loadingadview in that order and throws on the first missing one. Otherwise
 * bind constructs the binding once with final fields.
 */
package com.evnonex.AudioExtractor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnonex.AudioExtractor.R;

public final class LoadingadBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeadload;

  @NonNull
  public final ProgressBar dialogProgressBar;

  @NonNull
  public final TextView loadingadview;

  private LoadingadBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton closeadload,
      @NonNull ProgressBar dialogProgressBar, @NonNull TextView loadingadview) {
    this.rootView = rootView;
    this.closeadload = closeadload;
    this.dialogProgressBar = dialogProgressBar;
    this.loadingadview = loadingadview;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so no container layout params reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; addView below requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.loadingad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeadload;
      // Looks below the root only; a view with this id of another class throws ClassCastException
      // at this assignment.
      ImageButton closeadload = ViewBindings.findChildViewById(rootView, id);
      if (closeadload == null) {
        break missingId;
      }

      id = R.id.dialogProgressBar;
      ProgressBar dialogProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressBar == null) {
        break missingId;
      }

      id = R.id.loadingadview;
      TextView loadingadview = ViewBindings.findChildViewById(rootView, id);
      if (loadingadview == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root cast throws if it is not a
      // RelativeLayout.
      return new LoadingadBinding((RelativeLayout) rootView, closeadload, dialogProgressBar,
          loadingadview);
    }
    // With closeadload present but dialogProgressBar absent, id was last set to
    // R.id.dialogProgressBar, so the message names it and loadingadview is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
