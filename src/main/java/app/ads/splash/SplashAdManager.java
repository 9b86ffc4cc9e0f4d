/*
 * Ends the splash. A lazily created shared instance, filled in by SplashAdLoader, clears the
 * in-progress ad flag and, when a callback is set, opens the main screen.
 */
package app.ads.splash;

import android.content.Context;

import com.android.adshelper.utils.AppOpenManager;
import com.android.doubleexposure.SplashActivity;

public class SplashAdManager {

    public Context context;
    public SplashAdLoader.SplashCallback callback;

    public static SplashAdManager instance;

    public void finishSplash() {
        AppOpenManager.isAdInProgress = false;
        if (callback != null) {
            // With a null callback only the flag is cleared and no screen change happens.
            SplashActivity.proceedToMain(((SplashActivity.SplashFinishCallback) callback).activity);
        }
    }
}
