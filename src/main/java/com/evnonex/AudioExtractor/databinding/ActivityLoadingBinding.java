/*
 * Holds the views of the activity_loading layout in final fields so callers reach them without
 * repeated lookups. Both inflate overloads pass the inflated root to bind, which checks five child
 * IDs in turn and either builds the instance or throws naming the first ID it could not find. The
 * root ConstraintLayout is kept twice: privately as rootView for getRoot and publicly as
 * adLoadingLayout.
 */
package com.evnonex.AudioExtractor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.evnonex.AudioExtractor.R;

public final class ActivityLoadingBinding {

    @NonNull
    public final ConstraintLayout adLoadingLayout;

    @NonNull
    public final FrameLayout adView;

    @NonNull
    public final ShimmerFrameLayout bannerShimmer;

    @NonNull
    public final SpinKitView spinKit;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind after every argument has been found non-null.
     */
    private ActivityLoadingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout adLoadingLayout,
            @NonNull FrameLayout adView,
            @NonNull ShimmerFrameLayout bannerShimmer,
            @NonNull SpinKitView spinKit,
            @NonNull TextView textView2,
            @NonNull TextView textView3
    ) {
        this.rootView = rootView;
        this.adLoadingLayout = adLoadingLayout;
        this.adView = adView;
        this.bannerShimmer = bannerShimmer;
        this.spinKit = spinKit;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout root's own layout_ attributes have no container to be
        // resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoadingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToParent is forced false here so the returned view is the layout root, not the
        // parent; the addView below does the attaching, and asking to attach with a null parent
        // fails there.
        View root = inflater.inflate(R.layout.activity_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoadingBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block, skipping the return and reaching the
        // throw with id still set to the missing ID.
        missingId: {
            // Cast before any lookup, so a root of another type fails with ClassCastException
            // instead of the missing-view error.
            ConstraintLayout adLoadingLayout = (ConstraintLayout) rootView;
            id = R.id.adView;
            FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }
            id = R.id.banner_shimmer;
            ShimmerFrameLayout bannerShimmer = ViewBindings.findChildViewById(rootView, id);
            if (bannerShimmer == null) {
                break missingId;
            }
            id = R.id.spin_kit;
            SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
            if (spinKit == null) {
                break missingId;
            }
            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }
            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }
            return new ActivityLoadingBinding((ConstraintLayout) rootView, adLoadingLayout, adView,
                    bannerShimmer, spinKit, textView2, textView3);
        }
        // If spin_kit is absent, for example, id still equals R.id.spin_kit, textView2 and
        // textView3 are never searched, and getResourceName turns the ID into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
