/*
 * Two outcomes for the app-open ad: it never showed, or it was closed.
 */
package app.ads.callback.listener;

/**
 * Tells the splash how its app-open ad ended.
 */
public interface SplashLifecycleListener {

    void onAdNotShown();

    void onAdDismissed();
}
