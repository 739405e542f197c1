/*
 * Gives typed access to the views of the launch_activitycopy layout, all under a CoordinatorLayout
 * root. Every instance comes from bind. bind checks seven children in declaration order and fails
 * fast on the first one missing. inflate only builds the tree and optionally attaches it before
 * delegating to bind. Fields are final and set once in the private constructor, so a binding
 * always reflects the tree it was made from.
 */
package com.evnonex.AudioExtractor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evnonex.AudioExtractor.R;

public final class LaunchActivitycopyBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnStart;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final CoordinatorLayout mainLayoutActivity;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed only as View, so callers must cast to reach any subclass methods.
   */
  @NonNull
  public final View toolbarView;

  @NonNull
  public final RelativeLayout tryMore;

  private LaunchActivitycopyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnStart,
      @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull CoordinatorLayout mainLayoutActivity, @NonNull ImageView setting,
      @NonNull Toolbar toolbar, @NonNull View toolbarView, @NonNull RelativeLayout tryMore) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnStart = btnStart;
    this.collapsingLayout = collapsingLayout;
    this.mainLayoutActivity = mainLayoutActivity;
    this.setting = setting;
    this.toolbar = toolbar;
    this.toolbarView = toolbarView;
    this.tryMore = tryMore;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchActivitycopyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchActivitycopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the view is added below only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.launch_activitycopy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchActivitycopyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches below rootView, not rootView itself; null means the id is
      // absent, and id keeps that value for the error message.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnStart;
      ImageView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.collapsingLayout;
      CollapsingToolbarLayout collapsingLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      // The root cast to CoordinatorLayout; it is not looked up, so a root of another type throws
      // ClassCastException rather than the missing-id exception.
      CoordinatorLayout mainLayoutActivity = (CoordinatorLayout) rootView;

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      // The lookup is typed as plain View, so any view class with this id is accepted.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.tryMore;
      RelativeLayout tryMore = ViewBindings.findChildViewById(rootView, id);
      if (tryMore == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root is cast once more for the rootView
      // field.
      return new LaunchActivitycopyBinding((CoordinatorLayout) rootView, appBarLayout, btnStart,
          collapsingLayout, mainLayoutActivity, setting, toolbar, toolbarView, tryMore);
    }
    // id names the first missing view. For example, if toolbar is absent, the message ends with
    // its resource name and toolbarView and tryMore are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
