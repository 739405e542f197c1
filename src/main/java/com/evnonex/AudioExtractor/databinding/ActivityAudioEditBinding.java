/*
 * Keeps typed references to the views of the activity_audio_edit layout so callers avoid repeated
 * id lookups. Both inflate overloads build the view tree and pass its root to bind, which finds
 * eight child views by id and stores them with the FrameLayout root in a new instance whose fields
 * never change. The first id that cannot be found stops construction with an exception naming it,
 * so an instance always holds every view.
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

import com.google.android.ads.nativetemplates.TemplateView;
import com.evnonex.AudioExtractor.R;

public final class ActivityAudioEditBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView audioCutter;

  @NonNull
  public final ImageView audioMerger;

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
  public final ImageView videoToAudio;

  /**
   * Private, so instances come only from bind, which has already checked each child view for null.
   */
  private ActivityAudioEditBinding(@NonNull FrameLayout rootView, @NonNull ImageView audioCutter,
      @NonNull ImageView audioMerger, @NonNull ImageView headText, @NonNull LinearLayout langFrag,
      @NonNull ImageView languages, @NonNull TemplateView myTemplate,
      @NonNull ImageView outputFolder, @NonNull ImageView videoToAudio) {
    this.rootView = rootView;
    this.audioCutter = audioCutter;
    this.audioMerger = audioMerger;
    this.headText = headText;
    this.langFrag = langFrag;
    this.languages = languages;
    this.myTemplate = myTemplate;
    this.outputFolder = outputFolder;
    this.videoToAudio = videoToAudio;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout parameters for root; attaching is
    // done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_audio_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id still set to the lookup that failed; if audio_cutter is
    // found but audio_merger is not, id is R.id.audio_merger when control reaches the error path.
    missingId: {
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

      id = R.id.video_to_audio;
      ImageView videoToAudio = ViewBindings.findChildViewById(rootView, id);
      if (videoToAudio == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a FrameLayout.
      return new ActivityAudioEditBinding((FrameLayout) rootView, audioCutter, audioMerger,
          headText, langFrag, languages, myTemplate, outputFolder, videoToAudio);
    }
    // getResourceName yields the full name, such as package:id/audio_merger, so the message shows
    // the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
