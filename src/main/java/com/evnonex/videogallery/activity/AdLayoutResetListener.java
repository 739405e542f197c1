package com.evnonex.videogallery.activity;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ui.binding.FoldersContentLayoutBinding;

/**
 * Drops the bottom margin reserved for the native ad, and its placeholder, when the ad fails to
 * load.
 */
public final class AdLayoutResetListener extends AdListener {

    /**
     * The same instance the activity applied to foldersRV, so edits here change the list's own
     * margins.
     */
    public final FrameLayout.LayoutParams layoutParams;
    public final FoldersContentActivity activity;

    public AdLayoutResetListener(FrameLayout.LayoutParams layoutParams, FoldersContentActivity activity) {
        this.layoutParams = layoutParams;
        this.activity = activity;
    }

    /**
     * Editing the params alone does not relayout the view; passing them back to setLayoutParams
     * applies the zero margin.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        layoutParams.setMargins(0, 0, 0, 0);
        FoldersContentLayoutBinding binding = activity.binding;
        binding.foldersRV.setLayoutParams(layoutParams);
        // No ad will replace the placeholder that an online start showed.
        binding.nativeShimmer.setVisibility(View.GONE);
        binding.nativeShimmer.stopShimmer();
    }
}
