/*
 * Splash screen that decides whether to show an ad before opening MainActivity. initViews marks an
 * ad as in progress; when online it asks InterstitialAd to show with adListener, whose close or
 * failure opens Main. When offline it waits three seconds and then opens Main. chooseNextScreen,
 * called by adCallback after an ad-config fetch answers, configures the shared SplashAdLoader. It
 * then shows the loader's ad or opens Main, based on "splash_counter" and a stored launch count
 * that launchMainActivity advances.
 */
package com.android.doubleexposure;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Handler;

import com.android.adshelper.utils.AppOpenManager;

import app.core.ads.AdCallback;
import app.ads.AdHelper;
import app.ads.AdUnitIds;
import app.core.ads.InterstitialAd;
import app.ads.splash.SplashAdLoader;
import app.ui.base.BaseFullscreenActivity;

/*
  Splash Activity shown on app launch.
  Loads Splash Ad and moves to Main Activity.
 */
public class SplashActivity extends BaseFullscreenActivity {

    /**
     * The close path and the failure path both open Main and clear the in-progress flag, so the
     * splash leaves whichever way the interstitial ends.
     */
    public InterstitialAd.Listener adListener = new InterstitialAd.Listener() {

        @Override
        public void adLoadFailed(String msg) {
            super.adLoadFailed(msg);

            proceedToMain(SplashActivity.this);
            AppOpenManager.isAdInProgress = false;
        }

        @Override
        public void adDisplayed() {
            super.adDisplayed();
        }

        @Override
        public void adClosed() {
            super.adClosed();

            proceedToMain(SplashActivity.this);
            AppOpenManager.isAdInProgress = false;
        }
    };

    /**
     * Success and failure are handled alike; chooseNextScreen makes its own connectivity and
     * ads-enabled checks.
     */
    public AdCallback adCallback = new AdCallback() {

        @Override
        public void onFetchSuccess(boolean adExists) {
            super.onFetchSuccess(adExists);
            // fetch successful
            chooseNextScreen(SplashActivity.this);
        }

        @Override
        public void onFetchFailed(Exception e) {
            super.onFetchFailed(e);

            // fetch failed
            chooseNextScreen(SplashActivity.this);
        }
    };

    public SplashAdLoader.SplashCallback splashCallback = new SplashFinishCallback(this);

    /**
     * The splash ad's callback; the splash ad classes read its activity to open Main.
     */
    public static class SplashFinishCallback implements SplashAdLoader.SplashCallback {
        public final SplashActivity activity;

        public SplashFinishCallback(SplashActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initViews() {

        // Set for the whole splash; cleared again once the ad config fetch answers, or when the
        // offline splash leaves. AppOpenManager sets it while a splash ad shows.
        AppOpenManager.isAdInProgress = true;
        // Starts as connected; a missing or disconnected active network counts as offline, and so
        // does any exception from the lookup.
        boolean connected = true;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            if (connectivityManager.getActiveNetworkInfo() == null || !connectivityManager.getActiveNetworkInfo().isConnected()) {
                connected = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            connected = false;
        }

        // If network connection is not available proceed further
        if (connected) {

            InterstitialAd.showAd(SplashActivity.this, adListener);
        } else {
            // The Handler posts on the current thread's looper, and the 3000 ms delay keeps the
            // splash visible before Main opens.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    proceedToMain(SplashActivity.this);
                    AppOpenManager.isAdInProgress = false;
                }
            }, 3000);
        }

    }

    /*
    Depending on whether splash ad is enabled, let's choose if we show ad or proceed to Main screen
    */
    public static void chooseNextScreen(SplashActivity activity) {
        // The loader is created once and shared, but its context, callback and config are
        // overwritten on every call, so the most recent activity is the one it uses.
        if (SplashAdLoader.instance == null) {
            SplashAdLoader.instance = new SplashAdLoader();
        }
        SplashAdLoader loader = SplashAdLoader.instance;
        loader.context = activity;
        loader.callback = activity.splashCallback;
        loader.config = new AdUnitIds(activity);
        // check for network connection
        if (AdHelper.isConnected(activity)) {
            // check that ads are switched on
            if (AdHelper.isAdsEnabled()) {
                // An empty splash_counter falls back to "1", which means the splash ad is shown on
                // every launch.
                String adIndex = AdUnitIds.get(activity, "splash_counter");
                if (AdHelper.isEmpty(adIndex)) {
                    adIndex = "1";
                }
                int appSeenCount = loader.config.preferences.getInt("appSeenCount", 1);
                if (!AdHelper.isEmpty(adIndex)) {
                    // A counter of 0 never shows the ad, 1 always shows it, and any other N shows
                    // it only when appSeenCount equals N. With N = 3, launchMainActivity cycles
                    // the count 1, 2, 3, so the ad shows on every third launch.
                    int finalAdIndex = Integer.parseInt(adIndex);
                    if (finalAdIndex == 0) {
                        proceedToMain(activity);
                    } else if (finalAdIndex == 1) {
                        loader.showSplashAd();
                    } else if (appSeenCount == finalAdIndex) {
                        loader.showSplashAd();
                    } else {
                        proceedToMain(activity);
                    }
                } else {
                    proceedToMain(activity);
                }
            } else {
                proceedToMain(activity);
            }
        } else {
            proceedToMain(activity);
        }
    }

    public static void proceedToMain(SplashActivity activity) {
        activity.launchMainActivity();
    }

    public final void launchMainActivity(){
        // The count lives in preferences named after the package; chooseNextScreen reads it
        // through the loader's config preferences.
        SharedPreferences prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String adIndex = AdUnitIds.get(this, "splash_counter");
        // An empty splash_counter defaults to 1 here as well, so both methods use the same cycle
        // length.
        int finalAdIndex = 1;
        if (!AdHelper.isEmpty(adIndex)) {
            finalAdIndex = Integer.parseInt(adIndex);
        }
        int appSeenCount = prefs.getInt("appSeenCount", 1);
        // Increment, then wrap. With finalAdIndex 3, a stored 3 becomes 4, exceeds 3 and resets to
        // 1. With 0 or 1, every launch stores 1.
        appSeenCount++;
        if (appSeenCount > finalAdIndex) {
            editor.putInt("appSeenCount", 1);
        } else {
            editor.putInt("appSeenCount", appSeenCount);
        }
        // commit writes synchronously, so the new count is stored before Main starts.
        editor.commit();

        // Start the Main Activity
        Intent intent = new Intent(this, MainActivity.class);
        // Clearing the task removes the splash from the back stack, so pressing back in Main does
        // not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // When AdHelper.returnFromAd is set, coming back to this activity opens Main instead of
        // waiting; the flag is cleared first so this fires once.
        if (AdHelper.returnFromAd) {
            AdHelper.returnFromAd = false;
            launchMainActivity();
        }
    }
}
