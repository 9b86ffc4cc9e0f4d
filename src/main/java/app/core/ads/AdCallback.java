/*
 * Both methods have empty bodies, so a subclass overrides only the outcome it handles.
 */
package app.core.ads;

/**
 * Told how the ad config fetch ended; the splash overrides both and goes on to its next screen.
 */
public class AdCallback {

    public void onFetchSuccess(boolean adExists) {
    }

    public void onFetchFailed(Exception e) {
    }
}
