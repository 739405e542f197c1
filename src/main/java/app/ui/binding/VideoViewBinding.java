/*
 * Holds the views of one video_view row: duration and name texts, a radio button, a thumbnail
 * image and the row container, under a LinearLayout root. inflate takes a parent and an attach
 * flag. bind looks up five child IDs in order and throws NullPointerException carrying the first
 * missing ID's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;

import com.evnonex.AudioExtractor.R;
import androidx.viewbinding.ViewBindings;

public final class VideoViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final RadioButton radioBtn;

  @NonNull
  public final ShapeableImageView videoImg;

  @NonNull
  public final TextView videoName;

  @NonNull
  public final RelativeLayout videoRow;

  public VideoViewBinding(@NonNull LinearLayout rootView, @NonNull TextView duration,
      @NonNull RadioButton radioBtn, @NonNull ShapeableImageView videoImg,
      @NonNull TextView videoName, @NonNull RelativeLayout videoRow) {
    this.rootView = rootView;
    this.duration = duration;
    this.radioBtn = radioBtn;
    this.videoImg = videoImg;
    this.videoName = videoName;
    this.videoRow = videoRow;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout params for that parent while
    // still returning the row's own LinearLayout root, which bind casts.
    View root = inflater.inflate(R.layout.video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // The five lookups run in field order, duration first and video_row last. video_row is found
    // as a child by ID, unlike FolderViewBinding, whose rootLayout is the root itself.
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.radio_btn;
      RadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.videoImg;
      ShapeableImageView videoImg = ViewBindings.findChildViewById(rootView, id);
      if (videoImg == null) {
        break missingId;
      }

      id = R.id.videoName;
      TextView videoName = ViewBindings.findChildViewById(rootView, id);
      if (videoName == null) {
        break missingId;
      }

      id = R.id.video_row;
      RelativeLayout videoRow = ViewBindings.findChildViewById(rootView, id);
      if (videoRow == null) {
        break missingId;
      }

      // Any root type other than LinearLayout makes this cast throw ClassCastException, even after
      // all lookups have succeeded.
      return new VideoViewBinding((LinearLayout) rootView, duration, radioBtn, videoImg, videoName,
          videoRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
