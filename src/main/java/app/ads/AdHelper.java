/*
 * Static checks and builders used before and during each ad load, plus two static fields shared by
 * every screen. isAdsEnabled reads through the static context rather than a parameter, so it only
 * answers once that field has been set. returnFromAd is a one-shot flag written by the full-screen
 * ad and cleared by whichever reader sees it first.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;

/**
 * Checks and requests shared by every ad call: callers ask isConnected first, then isAdsEnabled.
 */
public class AdHelper {

    /**
     * The application context, set by MyApplication, for the checks that take no context.
     */
    public static Context context;

    /**
     * Set when a full-screen ad of the flow is dismissed; the activity behind it reads and clears
     * it in onRestart and continues its navigation (InterstitialManager does so when no restart
     * comes first).
     */
    public static boolean returnFromAd = false;

    /**
     * True when the active network is connected, so ads can load.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, hence the null test before
        // isConnected.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * True when the stored "ads_status" is "1", that is the ad config switched ads on.
     */
    public static boolean isAdsEnabled() {
        // A missing key reads as "", so ads count as off until the config fetch stores "1".
        return "1".equals(AdUnitIds.get(context, "ads_status"));
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static AdRequest getAdRequest() {
        return new AdRequest();
    }

    public static f.c.b.a.a.v.a getAdManagerAdRequest() {
        return new f.c.b.a.a.v.a();
    }

    public static boolean isDestroyed(Activity activity) {
        return activity.isDestroyed();
    }
}
