/*
 * Loaded callback used by loadAdxNativeAd: caches the ad in AdLoaderHelper.nativeAd for later
 * slots, fills the small view with populateAdView and adds it to the layout.
 */
package app.ads;

import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdBinder implements f.c.b.a.a.e0.b.c_2 {

    public final NativeAdView adView;
    public final FrameLayout layout;

    public NativeAdBinder(NativeAdView adView, FrameLayout layout) {
        this.adView = adView;
        this.layout = layout;
    }

    @Override
    public void a(f.c.b.a.a.e0.b nativeAd) {
        AdLoaderHelper.nativeAd = nativeAd;
        AdLoaderHelper.populateAdView(nativeAd, adView);
        layout.addView(adView);
    }
}
