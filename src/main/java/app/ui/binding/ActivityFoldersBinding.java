/*
 * Holds typed references to the six views of the activity_folders layout, which sits under a
 * CoordinatorLayout root. Callers get an instance from inflate, which builds the view tree and
 * passes its root to bind, or they call bind on a root already inflated from this layout. bind
 * looks up each view by ID in a fixed order. It then either builds the holder or throws, naming
 * the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.ads.nativetemplates.TemplateView;

import com.evnonex.AudioExtractor.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityFoldersBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView applyBtn;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final ShimmerFrameLayout nativeShimmer;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final TextView totalVideosFA;

  @NonNull
  public final RecyclerView videoRVFA;

  public ActivityFoldersBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView applyBtn,
      @NonNull TemplateView myTemplate, @NonNull ShimmerFrameLayout nativeShimmer,
      @NonNull ImageView toolBack, @NonNull TextView totalVideosFA,
      @NonNull RecyclerView videoRVFA) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.myTemplate = myTemplate;
    this.nativeShimmer = nativeShimmer;
    this.toolBack = toolBack;
    this.totalVideosFA = totalVideosFA;
    this.videoRVFA = videoRVFA;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens by hand below. This way
    // bind always receives the layout's own root rather than the parent. A non-null parent still
    // lets the root's layout params be built for that parent.
    View root = inflater.inflate(R.layout.activity_folders, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoldersBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // The lookups run in this order and stop at the first miss. If both applyBtn and videoRVFA
    // were absent, only applyBtn's name would reach the exception message.
    missingId: {
      id = R.id.applyBtn;
      ImageView applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.my_template;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.native_shimmer;
      ShimmerFrameLayout nativeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (nativeShimmer == null) {
        break missingId;
      }

      id = R.id.tool_back;
      ImageView toolBack = ViewBindings.findChildViewById(rootView, id);
      if (toolBack == null) {
        break missingId;
      }

      id = R.id.totalVideosFA;
      TextView totalVideosFA = ViewBindings.findChildViewById(rootView, id);
      if (totalVideosFA == null) {
        break missingId;
      }

      id = R.id.videoRVFA;
      RecyclerView videoRVFA = ViewBindings.findChildViewById(rootView, id);
      if (videoRVFA == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityFoldersBinding((CoordinatorLayout) rootView, applyBtn, myTemplate,
          nativeShimmer, toolBack, totalVideosFA, videoRVFA);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
