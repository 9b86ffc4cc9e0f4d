/*
 * Decides at splash time whether to show an app-open ad, using the "ad_splash" preference and the
 * "admob_open" unit id, and ends the splash either at once or when a listener reports the ad
 * closed or not shown. context, callback and config must be set before showSplashAd. callback is
 * cast to SplashActivity.SplashFinishCallback to reach its activity, so it must be one.
 */
package app.ads.splash;

import android.content.Context;

import com.android.adshelper.utils.AppOpenManager;
import com.android.doubleexposure.MyApplication;
import com.android.doubleexposure.SplashActivity;

import app.ads.AdHelper;
import app.ads.AdUnitIds;

public class SplashAdLoader {

    public static SplashAdLoader instance;
    public Context context;
    public SplashCallback callback;

    public AdUnitIds config;

    public final void showSplashAd() {
        String adSplash = config.preferences.getString("ad_splash", "");
        // An empty "ad_splash" falls back to "O", so the ad path is the default; any value other
        // than "o" or "O" skips ads.
        String mode = AdHelper.isEmpty(adSplash) ? "O" : adSplash;
        switch (mode) {
            case "o":
            case "O":
                if (AdHelper.isEmpty(AdUnitIds.get(context, "admob_open"))) {
                    if (MyApplication.appOpenManager != null) {
                        AppOpenManager.skipNextAd = false;
                        AppOpenManager.isAdIsLoading = true;
                        MyApplication.appOpenManager.showAdIfAvailable(new SplashDismissListener(this));
                        return;
                    }
                } else if (MyApplication.appOpenManager != null) {
                    AppOpenManager.skipNextAd = false;
                    AppOpenManager.isAdIsLoading = true;
                    MyApplication.appOpenManager.showOrLoadAd(new SplashFallbackListener(this));
                    return;
                }
                // Reached only when appOpenManager is null, so the splash still ends through
                // openSplashManager.
                break;
            default:
                SplashActivity.proceedToMain(((SplashActivity.SplashFinishCallback) callback).activity);
                return;
        }
        openSplashManager();
    }

    public final void openSplashManager() {
        // The shared manager is created on first use and gets this loader's context and callback
        // each time, so the latest loader's values are the ones used.
        if (SplashAdManager.instance == null) SplashAdManager.instance = new SplashAdManager();
        SplashAdManager.instance.context = context;
        SplashAdManager.instance.callback = callback;
        SplashAdManager.instance.finishSplash();
    }

    public interface SplashCallback {
    }

}
