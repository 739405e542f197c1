/*
 * Wraps the nativead_layout layout, a LinearLayout root with one required LinearLayout descendant.
 * inflate builds and optionally attaches the tree, then bind looks up that child. bind throws if
 * the child is absent and otherwise returns a binding holding both views.
 */
package com.evnonex.AudioExtractor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnonex.AudioExtractor.R;

public final class NativeadLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nativeAdContainer;

  private NativeadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout nativeAdContainer) {
    this.rootView = rootView;
    this.nativeAdContainer = nativeAdContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.nativead_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeadLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nativeAdContainer;
      // Searches below the root, not the root itself, so a root that carries this id does not
      // satisfy the lookup.
      LinearLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of another type throws ClassCastException.
      return new NativeadLayoutBinding((LinearLayout) rootView, nativeAdContainer);
    }
    // The only lookup is nativeAdContainer, so this message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
