/*
 * Holds the views of the activity_output_folder layout, rooted at a RelativeLayout, in final
 * public fields. inflate builds the hierarchy and hands its root to bind, which looks up six child
 * IDs in a fixed order and either returns a filled instance or throws naming the first one absent.
 * Fields are assigned once in the private constructor, so a binding stays tied to the one
 * hierarchy it was built from.
 */
package com.evnonex.AudioExtractor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.evnonex.AudioExtractor.R;

public final class ActivityOutputFolderBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout linearlayout011;

    @NonNull
    public final LinearLayout nativeAdContainer;

    @NonNull
    public final ImageView outFolderTxt;

    @NonNull
    public final ShimmerFrameLayout placeAd;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    private ActivityOutputFolderBinding(@NonNull RelativeLayout rootView,
                                        @NonNull RelativeLayout linearlayout011, @NonNull LinearLayout nativeAdContainer,
                                        @NonNull ImageView outFolderTxt, @NonNull ShimmerFrameLayout placeAd,
                                        @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.linearlayout011 = linearlayout011;
        this.nativeAdContainer = nativeAdContainer;
        this.outFolderTxt = outFolderTxt;
        this.placeAd = placeAd;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Returns the same view that was passed to bind, not a new lookup.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOutputFolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the result is a detached hierarchy the
        // caller must add somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOutputFolderBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root; attaching is done
        // explicitly below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_output_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOutputFolderBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that returns null breaks out of this block, so control reaches the throw
        // only with id holding the first missing ID.
        missingId:
        {
            id = R.id.linearlayout011;
            // findChildViewById searches beneath rootView, and the typed assignment means a view
            // with this ID but an unrelated class fails with ClassCastException.
            RelativeLayout linearlayout011 = ViewBindings.findChildViewById(rootView, id);
            if (linearlayout011 == null) {
                break missingId;
            }

            id = R.id.nativeAdContainer;
            LinearLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContainer == null) {
                break missingId;
            }

            id = R.id.out_folder_txt;
            ImageView outFolderTxt = ViewBindings.findChildViewById(rootView, id);
            if (outFolderTxt == null) {
                break missingId;
            }

            id = R.id.place_ad;
            ShimmerFrameLayout placeAd = ViewBindings.findChildViewById(rootView, id);
            if (placeAd == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast only after all six lookups succeed, so a root of the wrong type is
            // reported only when every child exists.
            return new ActivityOutputFolderBinding((RelativeLayout) rootView, linearlayout011,
                    nativeAdContainer, outFolderTxt, placeAd, tabLayout, viewPager);
        }
        // If tab_layout is missing, say, the four earlier views were found, view_pager is never
        // searched, and the message carries tab_layout's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
