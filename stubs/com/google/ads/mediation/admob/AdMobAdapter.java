// Stand-in for Google Mobile Ads' AdMob adapter (com.google.android.gms:play-services-ads): a plain
// stand-in. The app only names its class, as the key of AdRequest.Builder.addNetworkExtrasBundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
