/*
 * Wraps the loading_openad layout, a RelativeLayout root with a SpinKitView and a TextView below
 * it. inflate builds the tree and passes it to bind. bind looks up both views in order and throws
 * with the resource name of the first one missing. Otherwise bind returns the binding through the
 * private constructor.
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

import com.github.ybq.android.spinkit.SpinKitView;
import com.evnonex.AudioExtractor.R;

public final class LoadingOpenadBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SpinKitView logoad;

  @NonNull
  public final TextView textloading;

  private LoadingOpenadBinding(@NonNull RelativeLayout rootView, @NonNull SpinKitView logoad,
      @NonNull TextView textloading) {
    this.rootView = rootView;
    this.logoad = logoad;
    this.textloading = textloading;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingOpenadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingOpenadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.loading_openad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingOpenadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logoad;
      // A null result breaks out of the block with id still set to R.id.logoad.
      SpinKitView logoad = ViewBindings.findChildViewById(rootView, id);
      if (logoad == null) {
        break missingId;
      }

      id = R.id.textloading;
      TextView textloading = ViewBindings.findChildViewById(rootView, id);
      if (textloading == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after both lookups; a root of another type throws
      // ClassCastException here.
      return new LoadingOpenadBinding((RelativeLayout) rootView, logoad, textloading);
    }
    // id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
