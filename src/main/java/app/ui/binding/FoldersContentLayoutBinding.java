/*
 * Gives typed access to the folders_content_layout views: a folder list, a spinner, a
 * total-folders text, a back button, and a native ad template with its shimmer placeholder, all
 * under a CoordinatorLayout root. inflate builds the tree without attaching it, attaches it by
 * hand if asked, then passes the root to bind. bind resolves six IDs in order and stops at the
 * first missing one.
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

public final class FoldersContentLayoutBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView foldersRV;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final ShimmerFrameLayout nativeShimmer;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final TextView totalFolders;

  /**
   * Performs no lookups or checks and only keeps each reference, so any caller other than bind
   * must pass the matching, non-null views itself.
   */
  public FoldersContentLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView foldersRV, @NonNull TemplateView myTemplate,
      @NonNull ShimmerFrameLayout nativeShimmer, @NonNull Spinner spinner,
      @NonNull ImageView toolBack, @NonNull TextView totalFolders) {
    this.rootView = rootView;
    this.foldersRV = foldersRV;
    this.myTemplate = myTemplate;
    this.nativeShimmer = nativeShimmer;
    this.spinner = spinner;
    this.toolBack = toolBack;
    this.totalFolders = totalFolders;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoldersContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoldersContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.folders_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoldersContentLayoutBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // If spinner were the only view missing, the first three lookups would succeed, id would be
    // set to R.id.spinner, and the null check would break out. The message below would then name
    // spinner.
    missingId: {
      id = R.id.foldersRV;
      RecyclerView foldersRV = ViewBindings.findChildViewById(rootView, id);
      if (foldersRV == null) {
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

      id = R.id.totalFolders;
      TextView totalFolders = ViewBindings.findChildViewById(rootView, id);
      if (totalFolders == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root cast fails with
      // ClassCastException if the layout's root is not a CoordinatorLayout.
      return new FoldersContentLayoutBinding((CoordinatorLayout) rootView, foldersRV, myTemplate,
          nativeShimmer, spinner, toolBack, totalFolders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
