/*
 * Wraps the views of the language_homescreen layout so callers reach them through typed final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind checks that every required child exists before it constructs the object. A caller
 * that already holds an inflated tree can call bind directly. The constructor is private, so bind
 * is the only place instances are made, and each field is set once there.
 */
package com.evnonex.AudioExtractor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnonex.AudioExtractor.R;

public final class LanguageHomescreenBinding {
  /**
   * The top-level view returned by getRoot; bind passes this same object again as langLay.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerFrameLayout adPlaceLang;

  @NonNull
  public final ImageView donelang;

  @NonNull
  public final LinearLayout langLay;

  @NonNull
  public final LinearLayout nativeAdContainerlang;

  @NonNull
  public final LinearLayout nativeAdContainerlang2;

  @NonNull
  public final RecyclerView recyclerLanguage;

  @NonNull
  public final TextView textLanguage;

  private LanguageHomescreenBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout adPlaceLang, @NonNull ImageView donelang,
      @NonNull LinearLayout langLay, @NonNull LinearLayout nativeAdContainerlang,
      @NonNull LinearLayout nativeAdContainerlang2, @NonNull RecyclerView recyclerLanguage,
      @NonNull TextView textLanguage) {
    this.rootView = rootView;
    this.adPlaceLang = adPlaceLang;
    this.donelang = donelang;
    this.langLay = langLay;
    this.nativeAdContainerlang = nativeAdContainerlang;
    this.nativeAdContainerlang2 = nativeAdContainerlang2;
    this.recyclerLanguage = recyclerLanguage;
    this.textLanguage = textLanguage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageHomescreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageHomescreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot is always false, so attaching
    // happens below, and only when asked. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.language_homescreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageHomescreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_place_lang;
      // findChildViewById searches the views below rootView, not rootView itself; a null result
      // leaves the labeled block with id still holding the id that failed.
      ShimmerFrameLayout adPlaceLang = ViewBindings.findChildViewById(rootView, id);
      if (adPlaceLang == null) {
        break missingId;
      }

      id = R.id.donelang;
      ImageView donelang = ViewBindings.findChildViewById(rootView, id);
      if (donelang == null) {
        break missingId;
      }

      // langLay is not looked up but is the root cast to LinearLayout, so it cannot take the
      // missing-id path; a root of another type throws ClassCastException here instead.
      LinearLayout langLay = (LinearLayout) rootView;

      id = R.id.nativeAdContainerlang;
      LinearLayout nativeAdContainerlang = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainerlang == null) {
        break missingId;
      }

      id = R.id.nativeAdContainerlang2;
      LinearLayout nativeAdContainerlang2 = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainerlang2 == null) {
        break missingId;
      }

      id = R.id.recycler_language;
      RecyclerView recyclerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLanguage == null) {
        break missingId;
      }

      id = R.id.text_language;
      TextView textLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textLanguage == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new LanguageHomescreenBinding((LinearLayout) rootView, adPlaceLang, donelang, langLay,
          nativeAdContainerlang, nativeAdContainerlang2, recyclerLanguage, textLanguage);
    }
    // Each break leaves id set to the lookup that failed. For example, a missing text_language
    // gives a message ending in its full resource name, in the form package:id/text_language.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
