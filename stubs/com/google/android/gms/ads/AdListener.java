// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): a plain stand-in with
// only the members this app calls. There is no ad network here: every load reports "No fill." later.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdLoaded() {
    }
}
