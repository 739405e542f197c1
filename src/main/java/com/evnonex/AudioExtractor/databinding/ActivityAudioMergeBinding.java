/*
 * Keeps typed references to the views of the activity_audio_merge layout, whose root is a
 * CoordinatorLayout. Both inflate overloads build the tree and pass its root to bind, which finds
 * eight children by id, including a RecyclerView, a ShimmerFrameLayout and two ImageView controls,
 * and stores them in a new instance. If any id is missing, bind throws a NullPointerException
 * naming the first absent one instead of returning a partly filled binding.
 */
package com.evnonex.AudioExtractor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnonex.AudioExtractor.R;

public final class ActivityAudioMergeBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView addFiles;

  @NonNull
  public final ShimmerFrameLayout adplaceforbannermerge;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout linearlayout011;

  @NonNull
  public final ImageView mergeAudios;

  @NonNull
  public final LinearLayout mergeFunLl;

  @NonNull
  public final RecyclerView recyclerSelectedAudios;

  /**
   * Private so every instance comes from bind with every child view already found.
   */
  private ActivityAudioMergeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ImageView addFiles,
      @NonNull ShimmerFrameLayout adplaceforbannermerge, @NonNull LinearLayout container,
      @NonNull RelativeLayout linearlayout011, @NonNull ImageView mergeAudios,
      @NonNull LinearLayout mergeFunLl, @NonNull RecyclerView recyclerSelectedAudios) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.addFiles = addFiles;
    this.adplaceforbannermerge = adplaceforbannermerge;
    this.container = container;
    this.linearlayout011 = linearlayout011;
    this.mergeAudios = mergeAudios;
    this.mergeFunLl = mergeFunLl;
    this.recyclerSelectedAudios = recyclerSelectedAudios;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the root is added to parent below only when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_audio_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioMergeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is set before each lookup, so a break exits this block carrying the id that failed; for
    // instance a layout lacking container but having the three earlier ids leaves id equal to
    // R.id.container.
    missingId: {
      id = R.id.adView_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.add_files;
      ImageView addFiles = ViewBindings.findChildViewById(rootView, id);
      if (addFiles == null) {
        break missingId;
      }

      id = R.id.adplaceforbannermerge;
      ShimmerFrameLayout adplaceforbannermerge = ViewBindings.findChildViewById(rootView, id);
      if (adplaceforbannermerge == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.linearlayout011;
      RelativeLayout linearlayout011 = ViewBindings.findChildViewById(rootView, id);
      if (linearlayout011 == null) {
        break missingId;
      }

      id = R.id.merge_audios;
      ImageView mergeAudios = ViewBindings.findChildViewById(rootView, id);
      if (mergeAudios == null) {
        break missingId;
      }

      id = R.id.merge_fun_ll;
      LinearLayout mergeFunLl = ViewBindings.findChildViewById(rootView, id);
      if (mergeFunLl == null) {
        break missingId;
      }

      id = R.id.recyclerSelectedAudios;
      RecyclerView recyclerSelectedAudios = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSelectedAudios == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityAudioMergeBinding((CoordinatorLayout) rootView, adViewContainer, addFiles,
          adplaceforbannermerge, container, linearlayout011, mergeAudios, mergeFunLl,
          recyclerSelectedAudios);
    }
    // Converts the failing id to its full name, such as package:id/container, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
