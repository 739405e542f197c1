/*
 * Binds activity_video_picker_main: a video list, a spinner, a total text, back and apply buttons,
 * and a banner ad container with its shimmer placeholder, all under a CoordinatorLayout root.
 * inflate creates the tree, optionally attaches it, then calls bind. bind resolves seven child IDs
 * in order and either returns a holder with all of them or throws. Where the other screens here
 * hold a native template, this one holds a FrameLayout banner container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.evnonex.AudioExtractor.R;
import androidx.viewbinding.ViewBindings;

public final class VideoPickerMainBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adViewContainerBanner;

  @NonNull
  public final ImageView applyBtn;

  @NonNull
  public final ShimmerFrameLayout bannerShimmer;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final TextView totalVideos;

  @NonNull
  public final RecyclerView videoRV;

  public VideoPickerMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adViewContainerBanner, @NonNull ImageView applyBtn,
      @NonNull ShimmerFrameLayout bannerShimmer, @NonNull Spinner spinner,
      @NonNull ImageView toolBack, @NonNull TextView totalVideos,
      @NonNull RecyclerView videoRV) {
    this.rootView = rootView;
    this.adViewContainerBanner = adViewContainerBanner;
    this.applyBtn = applyBtn;
    this.bannerShimmer = bannerShimmer;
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
  public static VideoPickerMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching, so the root returned by
    // getRoot has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPickerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name differs from the class name. bind relies only on R.id values and the root
    // type, so any root that is a CoordinatorLayout and contains these seven IDs would bind.
    View root = inflater.inflate(R.layout.activity_video_picker_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPickerMainBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The banner container is checked first, so a layout lacking it fails on
      // adView_container_banner even if later views are also missing.
      id = R.id.adView_container_banner;
      FrameLayout adViewContainerBanner = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainerBanner == null) {
        break missingId;
      }

      id = R.id.applyBtn;
      ImageView applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.banner_shimmer;
      ShimmerFrameLayout bannerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (bannerShimmer == null) {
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

      return new VideoPickerMainBinding((CoordinatorLayout) rootView, adViewContainerBanner,
          applyBtn, bannerShimmer, spinner, toolBack, totalVideos, videoRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
