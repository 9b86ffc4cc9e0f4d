package app.ads.splash;

import app.ads.callback.listener.SplashLifecycleListener;
import com.android.doubleexposure.SplashActivity;

/**
 * Reads the loader's callback when the event fires, not when the listener is built.
 */
public class SplashFallbackListener implements SplashLifecycleListener {

    private final SplashAdLoader manager;

    public SplashFallbackListener(SplashAdLoader manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissed() {
        manager.openSplashManager();
    }

    @Override
    public void onAdNotShown() {
        if (manager.callback != null) {
            SplashActivity.proceedToMain(((SplashActivity.SplashFinishCallback) manager.callback).activity);
        }
    }
}
