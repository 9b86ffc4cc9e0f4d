/*
 * Decides, on each move between screens, whether a middle ad shows first. show records the
 * caller's activity and listener and checks the network and the ads switch. load counts passes
 * against the stored counter and picks the ad kind. loadFullScreenAd tries two full-screen units
 * in turn and hands a loaded ad to InterstitialManager, which then calls the listener. State lives
 * on one shared instance, so the pass count carries across screens for the life of the process.
 */
package app.ads.picker;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.AdHelper;
import app.ads.AdUnitIds;
import app.ui.ads.manager.flow.InterstitialManager;
import app.ui.ads.manager.flow.NativeAdManager;

/**
 * The ad gate between screens: every path through it calls the listener once, directly or after
 * the middle ad closes.
 */
public class AdGate {

    public static AdGate instance;
    public Activity activity;
    public GateListener listener;
    public AdUnitIds preferences;
    /**
     * Passes since the middle ad last showed.
     */
    public int passCount = 0;

    public static AdGate getInstance() {
        if (instance == null) {
            instance = new AdGate();
        }
        return instance;
    }

    /**
     * Offline the listener hears onProceed, with ads switched off onSkipped; otherwise load
     * decides.
     */
    public void show(Context context, GateListener listener) {
        // The cast requires an Activity context; activity and listener are overwritten on every
        // call, so the most recent caller is the one load reports to.
        this.activity = (Activity) context;
        this.listener = listener;
        this.preferences = new AdUnitIds(context);
        if (AdHelper.isConnected(context)) {
            if (!AdHelper.isAdsEnabled()) {
                listener.onSkipped();
            } else {
                // load reads the preferences, activity and listener set just above, so it must
                // only run after show.
                load();
            }
        } else {
            listener.onProceed();
        }
    }

    /**
     * "ads_counter" N shows the middle ad on every N-th pass (a missing counter counts as 1);
     * "ad_middle" picks it: "i"/"I" full-screen ad, "n"/"N" full-screen native ad.
     */
    public void load() {
        String adsCounter = preferences.preferences.getString("ads_counter", "");
        // With a counter of "3", passes one and two proceed at once and the third shows the ad and
        // resets passCount; "0" or "1" show it on every pass.
        int counter = AdHelper.isEmpty(adsCounter) ? 1 : Integer.parseInt(adsCounter);
        passCount++;
        if (passCount < counter) {
            listener.onProceed();
            return;
        }
        passCount = 0;
        switch (preferences.preferences.getString("ad_middle", "")) {
            case "i":
            case "I":
                loadFullScreenAd(activity, listener, true);
                break;
            case "n":
            case "N":
                NativeAdManager.getInstance().showAd(activity, listener);
                break;
            // An empty or unknown ad_middle lets the pass through, though passCount has already
            // been reset.
            default:
                listener.onProceed();
                break;
        }
    }

    /**
     * Loads the AdMob unit "admob_full_middle", then the Ad Manager unit "adx_full_middle", and
     * shows the first that loads; when neither loads the listener hears onFailed.
     */
    public static void loadFullScreenAd(final Activity activity, final GateListener listener,
                                        final boolean admob) {
        String adUnitId = AdUnitIds.get(activity, admob ? "admob_full_middle" : "adx_full_middle");
        // A blank unit ID counts as a failed load, so the next unit is tried without a network
        // call.
        if (AdHelper.isEmpty(adUnitId)) {
            if (admob) {
                loadFullScreenAd(activity, listener, false);
            } else {
                listener.onFailed();
            }
            return;
        }
        AdRequest adRequest = admob ? AdHelper.getAdRequest() : AdHelper.getAdManagerAdRequest();
        InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The loaded ad is shown straight away, so from here InterstitialManager decides
                // whether the listener hears onProceed or onFailed.
                InterstitialManager.getInstance().loadedAd = interstitialAd;
                InterstitialManager.getInstance().show(activity, listener);
            }

            @Override
            public void onAdFailedToLoad(f.c.b.a.a.m loadAdError) {
                if (admob) {
                    loadFullScreenAd(activity, listener, false);
                } else {
                    listener.onFailed();
                }
            }
        });
    }

    public interface GateListener {
        void onProceed();

        void onSkipped();

        void onFailed();
    }
}
