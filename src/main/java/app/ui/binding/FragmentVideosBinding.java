/*
 * Binds the fragment_videos layout: a video list, a total-videos text, a spinner, back and apply
 * buttons, and a native ad template with a shimmer placeholder, under a CoordinatorLayout root.
 * There is no one-argument inflate, so callers either pass a parent and an attach flag or call
 * bind on an existing root. bind checks seven IDs in a fixed order before building the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.ads.nativetemplates.TemplateView;

import com.evnonex.AudioExtractor.R;
import androidx.viewbinding.ViewBindings;

public final class FragmentVideosBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView applyBtn;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final ShimmerFrameLayout nativeShimmer;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final TextView totalVideos;

  @NonNull
  public final RecyclerView videoRV;

  public FragmentVideosBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView applyBtn,
      @NonNull TemplateView myTemplate, @NonNull ShimmerFrameLayout nativeShimmer,
      @NonNull Spinner spinner, @NonNull ImageView toolBack, @NonNull TextView totalVideos,
      @NonNull RecyclerView videoRV) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.myTemplate = myTemplate;
    this.nativeShimmer = nativeShimmer;
    this.spinner = spinner;
    this.toolBack = toolBack;
    this.totalVideos = totalVideos;
    this.videoRV = videoRV;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent. bind needs that
    // root because it casts it to CoordinatorLayout and searches its children.
    View root = inflater.inflate(R.layout.fragment_videos, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent ends in NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideosBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Each missing view leaves the block through break missingId, skipping the remaining lookups
    // and the constructor, so no partly filled binding is ever created.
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

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tool_back;
      ImageView toolBack = ViewBindings.findChildViewById(rootView, id);
      if (toolBack == null) {
        break missingId;
      }

      id = R.id.totalVideos;
      TextView totalVideos = ViewBindings.findChildViewById(rootView, id);
      if (totalVideos == null) {
        break missingId;
      }

      id = R.id.videoRV;
      RecyclerView videoRV = ViewBindings.findChildViewById(rootView, id);
      if (videoRV == null) {
        break missingId;
      }

      return new FragmentVideosBinding((CoordinatorLayout) rootView, applyBtn, myTemplate,
          nativeShimmer, spinner, toolBack, totalVideos, videoRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name of the first missing ID. For
    // example, when only the total-videos text is absent, it ends with the full name of
    // R.id.totalVideos.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
