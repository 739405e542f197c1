/*
 * Holds the eight views of the activity_trim_audio layout, including a WaveformView and two
 * MarkerViews, in final fields under a RelativeLayout root. inflate creates the hierarchy and
 * passes its root to bind; bind searches the IDs in order, stops at the first one missing and
 * throws with its name, or else constructs the binding. Nothing is looked up again after
 * construction, so the fields keep the views found at bind time.
 */
package com.evnonex.AudioExtractor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnonex.AudioExtractor.R;
import com.evnonex.AudioExtractor.test.MarkerView;
import com.evnonex.AudioExtractor.test.WaveformView;

public final class ActivityTrimAudioBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WaveformView audioWaveform;

  @NonNull
  public final RelativeLayout linearlayout011;

  @NonNull
  public final MarkerView markerEnd;

  @NonNull
  public final MarkerView markerStart;

  @NonNull
  public final ImageView popUpImageView;

  @NonNull
  public final LinearLayout popupButton;

  @NonNull
  public final TextView txtEndPosition;

  @NonNull
  public final TextView txtStartPosition;

  /**
   * Arguments are positional and two pairs share a type, markerEnd with markerStart and
   * txtEndPosition with txtStartPosition, so swapping either pair would compile yet bind the wrong
   * views.
   */
  private ActivityTrimAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull WaveformView audioWaveform, @NonNull RelativeLayout linearlayout011,
      @NonNull MarkerView markerEnd, @NonNull MarkerView markerStart,
      @NonNull ImageView popUpImageView, @NonNull LinearLayout popupButton,
      @NonNull TextView txtEndPosition, @NonNull TextView txtStartPosition) {
    this.rootView = rootView;
    this.audioWaveform = audioWaveform;
    this.linearlayout011 = linearlayout011;
    this.markerEnd = markerEnd;
    this.markerStart = markerStart;
    this.popUpImageView = popUpImageView;
    this.popupButton = popupButton;
    this.txtEndPosition = txtEndPosition;
    this.txtStartPosition = txtStartPosition;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrimAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither given a parent for its layout
    // attributes nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrimAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root view, not the parent, comes back; attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_trim_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrimAudioBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the return and fall through to the throw, with
    // id left at the failing ID.
    missingId: {
      id = R.id.audioWaveform;
      WaveformView audioWaveform = ViewBindings.findChildViewById(rootView, id);
      if (audioWaveform == null) {
        break missingId;
      }

      id = R.id.linearlayout011;
      RelativeLayout linearlayout011 = ViewBindings.findChildViewById(rootView, id);
      if (linearlayout011 == null) {
        break missingId;
      }

      id = R.id.markerEnd;
      MarkerView markerEnd = ViewBindings.findChildViewById(rootView, id);
      if (markerEnd == null) {
        break missingId;
      }

      // markerStart is checked after markerEnd, so when both are missing the error names
      // markerEnd.
      id = R.id.markerStart;
      MarkerView markerStart = ViewBindings.findChildViewById(rootView, id);
      if (markerStart == null) {
        break missingId;
      }

      id = R.id.popUpImageView;
      ImageView popUpImageView = ViewBindings.findChildViewById(rootView, id);
      if (popUpImageView == null) {
        break missingId;
      }

      id = R.id.popupButton;
      LinearLayout popupButton = ViewBindings.findChildViewById(rootView, id);
      if (popupButton == null) {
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

      // The cast to RelativeLayout happens only here, after all eight lookups pass.
      return new ActivityTrimAudioBinding((RelativeLayout) rootView, audioWaveform,
          linearlayout011, markerEnd, markerStart, popUpImageView, popupButton, txtEndPosition,
          txtStartPosition);
    }
    // getResourceName yields the ID's full resource name for the message; callers that want to
    // catch a missing view must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
