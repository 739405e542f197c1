/*
 * Wraps the folder_view layout, whose LinearLayout root also fills the rootLayout field, and
 * offers only the three-argument inflate plus bind. bind needs one child, folderNameFV, and throws
 * naming it when absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnonex.AudioExtractor.R;
import androidx.viewbinding.ViewBindings;

public final class FolderViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView folderNameFV;

  @NonNull
  public final LinearLayout rootLayout;

  public FolderViewBinding(@NonNull LinearLayout rootView, @NonNull TextView folderNameFV,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.folderNameFV = folderNameFV;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.folder_view, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this throw NullPointerException; with false,
      // the root is returned detached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderViewBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.folderNameFV;
      TextView folderNameFV = ViewBindings.findChildViewById(rootView, id);
      if (folderNameFV == null) {
        break missingId;
      }

      // rootLayout is not looked up by ID: it is the root view itself cast to LinearLayout, so
      // rootView and rootLayout always refer to the same object.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new FolderViewBinding((LinearLayout) rootView, folderNameFV, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
