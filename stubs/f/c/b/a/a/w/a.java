// Stand-in for the Google Mobile Ads SDK: AppOpenAd.
package f.c.b.a.a.w;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import f.c.b.a.a.m;
import f.c.b.a.h.a.ip;

public abstract class a {

    /**
     * Unlike AppOpenAd.load, the context, request and orientation are ignored, and only
     * MobileAds.isTestFill decides the answer.
     */
    public static void a(Context context, String adUnitId, AdRequest request, int orientation, a_2 callback) {
        new ip(callback, adUnitId).load();
    }

    /** Shows the ad over the activity. */
    public abstract void b(Activity activity);

    /** AppOpenAdLoadCallback. */
    public abstract static class a_2 {

        /** The ad loaded; it is a {@link a}. */
        public void b(Object appOpenAd) {
        }

        /** The load failed. */
        public void a(m loadAdError) {
        }
    }
}
