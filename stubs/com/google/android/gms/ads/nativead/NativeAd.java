// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): a plain stand-in with
// only the members this app calls. There is no ad network here: every load reports "No fill." later.
// No native ad ever loads, so nothing makes one. The getters are those a native-ad view fills from.
package com.google.android.gms.ads.nativead;


import com.google.android.gms.ads.OnPaidEventListener;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract void setOnPaidEventListener(OnPaidEventListener onPaidEventListener);

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
