/*
 * Listener used by loadAdxNativeAd. K marks the ad closed, sets AppOpenManager.skipNextAd, clears
 * the cached ad and reloads the same adx id through loadNativeTemplate, whose c hands back to
 * loadAdxNativeAd.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.android.adshelper.utils.AppOpenManager;

import f.c.b.a.a.m;

public class NativeAdListener extends f.c.b.a.a.c_2 {

    public final FrameLayout layout;
    public final Context context;
    public final String adUnitId;

    public NativeAdListener(Context context, FrameLayout layout, String adUnitId) {
        this.context = context;
        this.layout = layout;
        this.adUnitId = adUnitId;
    }

    @Override
    public void K() {
        AdLoaderHelper.adClosed = true;
        AppOpenManager.skipNextAd = true;
        AdLoaderHelper.nativeAd = null;
        // So a retry goes out through a with getAdRequest(), not through the b request that
        // loadAdxNativeAd uses.
        AdLoaderHelper.loadNativeTemplate(context, layout, adUnitId);
    }

    @Override
    public void c(m adError) {
        // The AdX unit is the last step: the slot hides.
        layout.setVisibility(View.GONE);
    }
}
