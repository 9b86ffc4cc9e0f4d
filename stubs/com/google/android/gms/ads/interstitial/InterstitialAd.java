// Stand-in for the Google Mobile Ads SDK: InterstitialAd, a full-screen ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import f.c.b.a.a.l;
import f.c.b.a.a.m;

public abstract class InterstitialAd {

    private l fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback callback) {
        // No request is made; unlike the SDK, the answer depends only on MobileAds.isTestFill.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (MobileAds.isTestFill()) {
                    callback.onAdLoaded(new InterstitialAd() {});
                } else {
                    callback.onAdFailedToLoad(new m());
                }
            }
        });
    }

    public void setFullScreenContentCallback(l callback) {
        fullScreenContentCallback = callback;
    }

    /** A blank ad is shown and closed at once: shown, then dismissed. */
    public void show(Activity activity) {
        // Nothing is displayed, and the activity is ignored.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l callback = fullScreenContentCallback;
                if (callback != null) {
                    callback.c();
                    callback.a();
                }
            }
        });
    }
}
