/*
 * Keeps typed references to the views of the activity_audio_trim layout, whose root is a
 * RelativeLayout. Both inflate overloads build the tree and pass its root to bind, which looks up
 * seventeen children by id, among them a WaveformView, two MarkerView instances, six TextView
 * fields and an ImageView, and stores them in a new instance. The root itself also fills the main
 * field, so main and getRoot return the same object. A missing id aborts bind with a
 * NullPointerException naming the first absent id.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnonex.AudioExtractor.R;
import com.evnonex.AudioExtractor.test.MarkerView;
import com.evnonex.AudioExtractor.test.WaveformView;

public final class ActivityAudioTrimBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ShimmerFrameLayout adplaceforbannertrim;

  @NonNull
  public final WaveformView audioWaveform;

  @NonNull
  public final RelativeLayout audiotime;

  @NonNull
  public final LinearLayout layoutButtons;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineSeperator;

  @NonNull
  public final RelativeLayout linearlayout011;

  @NonNull
  public final LinearLayout llBanner;

  /**
   * Holds the root view, not a child; it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final MarkerView markerEnd;

  @NonNull
  public final MarkerView markerStart;

  @NonNull
  public final TextView txtAudioCrop;

  @NonNull
  public final TextView txtAudioDone;

  @NonNull
  public final TextView txtAudioPlay;

  @NonNull
  public final TextView txtAudioRecordTimeUpdate;

  /**
   * Declared as ImageView despite its prefix, so TextView methods such as setText cannot be called
   * on it.
   */
  @NonNull
  public final ImageView txtAudioUpload;

  @NonNull
  public final TextView txtEndPosition;

  @NonNull
  public final TextView txtStartPosition;

  /**
   * Private so instances come only from bind, after all seventeen child lookups have succeeded.
   */
  private ActivityAudioTrimBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ShimmerFrameLayout adplaceforbannertrim,
      @NonNull WaveformView audioWaveform, @NonNull RelativeLayout audiotime,
      @NonNull LinearLayout layoutButtons, @NonNull View lineSeperator,
      @NonNull RelativeLayout linearlayout011, @NonNull LinearLayout llBanner,
      @NonNull RelativeLayout main, @NonNull MarkerView markerEnd,
      @NonNull MarkerView markerStart, @NonNull TextView txtAudioCrop,
      @NonNull TextView txtAudioDone, @NonNull TextView txtAudioPlay,
      @NonNull TextView txtAudioRecordTimeUpdate, @NonNull ImageView txtAudioUpload,
      @NonNull TextView txtEndPosition, @NonNull TextView txtStartPosition) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.adplaceforbannertrim = adplaceforbannertrim;
    this.audioWaveform = audioWaveform;
    this.audiotime = audiotime;
    this.layoutButtons = layoutButtons;
    this.lineSeperator = lineSeperator;
    this.linearlayout011 = linearlayout011;
    this.llBanner = llBanner;
    this.main = main;
    this.markerEnd = markerEnd;
    this.markerStart = markerStart;
    this.txtAudioCrop = txtAudioCrop;
    this.txtAudioDone = txtAudioDone;
    this.txtAudioPlay = txtAudioPlay;
    this.txtAudioRecordTimeUpdate = txtAudioRecordTimeUpdate;
    this.txtAudioUpload = txtAudioUpload;
    this.txtEndPosition = txtEndPosition;
    this.txtStartPosition = txtStartPosition;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioTrimBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand below, which fails
    // at addView if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_audio_trim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioTrimBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup first stores its id, so a break leaves this block with the failing id still in
    // id. For example, if the first seven lookups succeed and ll_banner is absent, id equals
    // R.id.ll_banner and the code after the block reports it.
    missingId: {
      id = R.id.adView_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.adplaceforbannertrim;
      ShimmerFrameLayout adplaceforbannertrim = ViewBindings.findChildViewById(rootView, id);
      if (adplaceforbannertrim == null) {
        break missingId;
      }

      // The result is cast to the declared variable type, so a view of another class under this id
      // throws ClassCastException rather than breaking to the missing-view path.
      id = R.id.audioWaveform;
      WaveformView audioWaveform = ViewBindings.findChildViewById(rootView, id);
      if (audioWaveform == null) {
        break missingId;
      }

      id = R.id.audiotime;
      RelativeLayout audiotime = ViewBindings.findChildViewById(rootView, id);
      if (audiotime == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.line_seperator;
      View lineSeperator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeperator == null) {
        break missingId;
      }

      id = R.id.linearlayout011;
      RelativeLayout linearlayout011 = ViewBindings.findChildViewById(rootView, id);
      if (linearlayout011 == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      // No lookup here, so id is left at R.id.ll_banner; the cast runs before the marker lookups,
      // so a root of another type throws ClassCastException here, before markerEnd or any later
      // view is looked up.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.markerEnd;
      MarkerView markerEnd = ViewBindings.findChildViewById(rootView, id);
      if (markerEnd == null) {
        break missingId;
      }

      id = R.id.markerStart;
      MarkerView markerStart = ViewBindings.findChildViewById(rootView, id);
      if (markerStart == null) {
        break missingId;
      }

      id = R.id.txtAudioCrop;
      TextView txtAudioCrop = ViewBindings.findChildViewById(rootView, id);
      if (txtAudioCrop == null) {
        break missingId;
      }

      id = R.id.txtAudioDone;
      TextView txtAudioDone = ViewBindings.findChildViewById(rootView, id);
      if (txtAudioDone == null) {
        break missingId;
      }

      id = R.id.txtAudioPlay;
      TextView txtAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (txtAudioPlay == null) {
        break missingId;
      }

      id = R.id.txtAudioRecordTimeUpdate;
      TextView txtAudioRecordTimeUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtAudioRecordTimeUpdate == null) {
        break missingId;
      }

      id = R.id.txtAudioUpload;
      ImageView txtAudioUpload = ViewBindings.findChildViewById(rootView, id);
      if (txtAudioUpload == null) {
        break missingId;
      }

      id = R.id.txtEndPosition;
      TextView txtEndPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtEndPosition == null) {
        break missingId;
      }

      id = R.id.txtStartPosition;
      TextView txtStartPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtStartPosition == null) {
        break missingId;
      }

      // The root is cast again for rootView; it already passed the same cast for main, so this one
      // cannot fail.
      return new ActivityAudioTrimBinding((RelativeLayout) rootView, adViewContainer,
          adplaceforbannertrim, audioWaveform, audiotime, layoutButtons, lineSeperator,
          linearlayout011, llBanner, main, markerEnd, markerStart, txtAudioCrop, txtAudioDone,
          txtAudioPlay, txtAudioRecordTimeUpdate, txtAudioUpload, txtEndPosition,
          txtStartPosition);
    }
    // The full name, such as package:id/ll_banner, replaces the numeric id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
