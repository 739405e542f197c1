/*
 * Keeps typed references to the views of the activity_audio_editcopy layout: six ImageView
 * children, a LinearLayout, a TemplateView, a FrameLayout and two ShimmerFrameLayout views, plus
 * the FrameLayout root. Both inflate overloads build the tree and hand its root to bind, which
 * finds the eleven children by id in a fixed order and builds an instance only when all are
 * present. A missing id ends bind with a NullPointerException naming it; if several are missing,
 * only the first in lookup order is reported.
 */
package com.evnonex.AudioExtractor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.evnonex.AudioExtractor.R;

public final class ActivityAudioEditcopyBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adViewContainerBanner;

  @NonNull
  public final ImageView audioCutter;

  @NonNull
  public final ImageView audioMerger;

  @NonNull
  public final ShimmerFrameLayout bannerShimmer;

  @NonNull
  public final ImageView headText;

  @NonNull
  public final LinearLayout langFrag;

  @NonNull
  public final ImageView languages;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final ImageView outputFolder;

  @NonNull
  public final ShimmerFrameLayout refAdShimmer;

  @NonNull
  public final ImageView videoToAudio;

  /**
   * Private so only bind can create instances, after every child lookup has succeeded.
   */
  private ActivityAudioEditcopyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adViewContainerBanner, @NonNull ImageView audioCutter,
      @NonNull ImageView audioMerger, @NonNull ShimmerFrameLayout bannerShimmer,
      @NonNull ImageView headText, @NonNull LinearLayout langFrag, @NonNull ImageView languages,
      @NonNull TemplateView myTemplate, @NonNull ImageView outputFolder,
      @NonNull ShimmerFrameLayout refAdShimmer, @NonNull ImageView videoToAudio) {
    this.rootView = rootView;
    this.adViewContainerBanner = adViewContainerBanner;
    this.audioCutter = audioCutter;
    this.audioMerger = audioMerger;
    this.bannerShimmer = bannerShimmer;
    this.headText = headText;
    this.langFrag = langFrag;
    this.languages = languages;
    this.myTemplate = myTemplate;
    this.outputFolder = outputFolder;
    this.refAdShimmer = refAdShimmer;
    this.videoToAudio = videoToAudio;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioEditcopyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root receives no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioEditcopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand below, and a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_audio_editcopy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioEditcopyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the failing id. If
    // adView_container_banner and audio_cutter are found but audio_merger is missing, the break
    // after the third lookup leaves id equal to R.id.audio_merger and the code below reports
    // audio_merger.
    missingId: {
      id = R.id.adView_container_banner;
      FrameLayout adViewContainerBanner = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainerBanner == null) {
        break missingId;
      }

      id = R.id.audio_cutter;
      ImageView audioCutter = ViewBindings.findChildViewById(rootView, id);
      if (audioCutter == null) {
        break missingId;
      }

      id = R.id.audio_merger;
      ImageView audioMerger = ViewBindings.findChildViewById(rootView, id);
      if (audioMerger == null) {
        break missingId;
      }

      id = R.id.banner_shimmer;
      ShimmerFrameLayout bannerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (bannerShimmer == null) {
        break missingId;
      }

      id = R.id.head_text;
      ImageView headText = ViewBindings.findChildViewById(rootView, id);
      if (headText == null) {
        break missingId;
      }

      id = R.id.lang_frag;
      LinearLayout langFrag = ViewBindings.findChildViewById(rootView, id);
      if (langFrag == null) {
        break missingId;
      }

      id = R.id.languages;
      ImageView languages = ViewBindings.findChildViewById(rootView, id);
      if (languages == null) {
        break missingId;
      }

      id = R.id.my_template;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.output_folder;
      ImageView outputFolder = ViewBindings.findChildViewById(rootView, id);
      if (outputFolder == null) {
        break missingId;
      }

      id = R.id.ref_ad_shimmer;
      ShimmerFrameLayout refAdShimmer = ViewBindings.findChildViewById(rootView, id);
      if (refAdShimmer == null) {
        break missingId;
      }

      id = R.id.video_to_audio;
      ImageView videoToAudio = ViewBindings.findChildViewById(rootView, id);
      if (videoToAudio == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ActivityAudioEditcopyBinding((FrameLayout) rootView, adViewContainerBanner,
          audioCutter, audioMerger, bannerShimmer, headText, langFrag, languages, myTemplate,
          outputFolder, refAdShimmer, videoToAudio);
    }
    // The full resource name, of the form package:id/entry, replaces the numeric id in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
