/*
 * Keeps at most one loaded full-screen ad on a shared instance; AdGate stores the ad in loadedAd
 * and calls show at once. show installs the callbacks and shows the ad, and the static
 * returnFromAd flag works with the activity so the caller's listener runs one time after the ad.
 */
package app.ui.ads.manager.flow;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdHelper;
import app.ads.picker.AdGate;
import f.c.b.a.a.l;

/**
 * Holds a loaded full-screen ad and shows it once.
 */
public class InterstitialManager {

    /**
     * Set by MainActivity's back press, so the end of the flow opens ExitActivity.
     */
    public static boolean exitRequested = false;
    public static InterstitialManager instance;
    public InterstitialAd loadedAd;

    public static InterstitialManager getInstance() {
        if (instance == null) {
            instance = new InterstitialManager();
        }
        return instance;
    }

    /**
     * With no ad loaded the listener is called at once. A shown ad sets AdHelper.returnFromAd when
     * it is dismissed; whichever comes first, the activity's onRestart or the check posted here,
     * clears it and continues, so the navigation runs once.
     */
    public void show(Context context, final AdGate.GateListener listener) {
        InterstitialAd interstitialAd = loadedAd;
        if (interstitialAd == null) {
            listener.onProceed();
            return;
        }
        // Cleared before showing, so a second show call proceeds at once instead of showing the
        // same ad again.
        loadedAd = null;
        interstitialAd.setFullScreenContentCallback(new l() {
            @Override
            public void a() {
                AdHelper.returnFromAd = true;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // If onRestart has already cleared the flag, this check does nothing.
                        if (AdHelper.returnFromAd) {
                            AdHelper.returnFromAd = false;
                            listener.onProceed();
                        }
                    }
                });
            }

            @Override
            public void b(f.c.b.a.a.a adError) {
                // b reports onFailed without touching returnFromAd.
                listener.onFailed();
            }
        });
        // context must be an Activity for the cast.
        interstitialAd.show((Activity) context);
    }
}
