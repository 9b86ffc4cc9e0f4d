/*
 * Listener passed to showOrLoadAd, acting the same as SplashDismissListener: after dismissal the
 * loader's openSplashManager ends the splash, and when no ad is shown the main screen opens
 * directly if a callback is set.
 */
package app.ads.splash;

import app.ads.callback.listener.SplashLifecycleListener;
import com.android.doubleexposure.SplashActivity;

public class SplashFallbackListener implements SplashLifecycleListener {

    private final SplashAdLoader loader;

    public SplashFallbackListener(SplashAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdDismissed() {
        loader.openSplashManager();
    }

    @Override
    public void onAdNotShown() {
        if (loader.callback != null) {
            SplashActivity.proceedToMain(((SplashActivity.SplashFinishCallback) loader.callback).activity);
        }
    }
}
