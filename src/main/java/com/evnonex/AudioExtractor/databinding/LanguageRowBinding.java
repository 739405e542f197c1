/*
 * Holds typed references to the views of the language_row layout, built either by inflate or by
 * bind on an existing tree. bind checks its two looked-up children in order and throws on the
 * first one missing. The root is exposed both through getRoot and as flagLayout.
 */
package com.evnonex.AudioExtractor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnonex.AudioExtractor.R;

public final class LanguageRowBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flagLayout;

  @NonNull
  public final TextView languageName;

  @NonNull
  public final RadioButton radioButton;

  private LanguageRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flagLayout, @NonNull TextView languageName,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.flagLayout = flagLayout;
    this.languageName = languageName;
    this.radioButton = radioButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that adding happens only below; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.language_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flagLayout is the root cast to ConstraintLayout, not a child lookup, so it never reaches
      // the missing-id path; a root of another type throws ClassCastException.
      ConstraintLayout flagLayout = (ConstraintLayout) rootView;

      id = R.id.language_name;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      return new LanguageRowBinding((ConstraintLayout) rootView, flagLayout, languageName,
          radioButton);
    }
    // id holds whichever of language_name or radio_button was not found, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
