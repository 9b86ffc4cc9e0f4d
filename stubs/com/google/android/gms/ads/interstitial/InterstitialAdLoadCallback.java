// Stand-in for the Google Mobile Ads SDK: InterstitialAdLoadCallback.
package com.google.android.gms.ads.interstitial;

import f.c.b.a.a.m;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(m loadAdError) {
    }
}
