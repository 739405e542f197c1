/*
 * Binds the views of the launch_activity layout, whose root is a CoordinatorLayout, to typed final
 * fields. inflate creates the tree, optionally attaches it, then passes it to bind. bind looks up
 * five children by id in a fixed order and stops at the first one absent, throwing with that id's
 * resource name. Otherwise it builds the instance through the private constructor. The root is
 * reachable both through getRoot and as mainLayoutActivity.
 */
package com.evnonex.AudioExtractor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnonex.AudioExtractor.R;

public final class LaunchActivityBinding {
  /**
   * Same object as mainLayoutActivity; both come from the root passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnStart;

  @NonNull
  public final CoordinatorLayout mainLayoutActivity;

  @NonNull
  public final LinearLayout nativeAdContainer;

  @NonNull
  public final ShimmerFrameLayout placeAd;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final LinearLayout tryMore;

  private LaunchActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView btnStart,
      @NonNull CoordinatorLayout mainLayoutActivity, @NonNull LinearLayout nativeAdContainer,
      @NonNull ShimmerFrameLayout placeAd, @NonNull ImageView setting,
      @NonNull LinearLayout tryMore) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.mainLayoutActivity = mainLayoutActivity;
    this.nativeAdContainer = nativeAdContainer;
    this.placeAd = placeAd;
    this.setting = setting;
    this.tryMore = tryMore;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields matching layout params without attaching;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.launch_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnStart;
      // The generic lookup takes its type from the variable it is assigned to, so a view with this
      // id but of another class fails with ClassCastException rather than the missing-id
      // exception.
      ImageView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up, so this step cannot break out of the block.
      CoordinatorLayout mainLayoutActivity = (CoordinatorLayout) rootView;

      id = R.id.nativeAdContainer;
      LinearLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.place_ad;
      ShimmerFrameLayout placeAd = ViewBindings.findChildViewById(rootView, id);
      if (placeAd == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.tryMore;
      LinearLayout tryMore = ViewBindings.findChildViewById(rootView, id);
      if (tryMore == null) {
        break missingId;
      }

      return new LaunchActivityBinding((CoordinatorLayout) rootView, btnStart, mainLayoutActivity,
          nativeAdContainer, placeAd, setting, tryMore);
    }
    // If nativeAdContainer is absent, id still equals R.id.nativeAdContainer here, and place_ad,
    // setting and tryMore are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
