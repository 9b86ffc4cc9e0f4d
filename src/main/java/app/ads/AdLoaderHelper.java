/*
 * Fills a FrameLayout slot with a banner or a native ad. Unit ids come from AdUnitIds by key, and
 * the code moves from an admob_* id to the adx_* one when the first is empty or its listener's c
 * override runs. Being offline, an empty id at the last step, or c at the end of a native chain
 * hides the slot. Native loaders share static state: each request overwrites adLoader, a loaded ad
 * is cached in nativeAd and reused while adClosed is false, and each native K handler clears that
 * cache and reloads. Native views are attached only once populateMediaAdView or populateAdView has
 * filled them.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.adshelper.utils.AppOpenManager;
import com.android.doubleexposure.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import d.b.k.m;

import f.c.b.a.a.b0.a.c3;
import f.c.b.a.a.b0.a.c4;
import f.c.b.a.a.b0.a.d3;
import f.c.b.a.a.b0.a.k0;
import f.c.b.a.a.b0.a.l;
import f.c.b.a.a.b0.a.r;
import f.c.b.a.a.b0.a.u3;
import f.c.b.a.a.b0.a.z2;
import f.c.b.a.a.g_2;
import f.c.b.a.a.i_2;
import f.c.b.a.a.k;
import f.c.b.a.a.t;
import f.c.b.a.h.a.h90;
import f.c.b.a.h.a.i90;
import f.c.b.a.h.a.j90;
import f.c.b.a.h.a.k60;
import f.c.b.a.h.a.ng0;

public class AdLoaderHelper {

    /**
     * Overwritten by every native request that is not served from nativeAd, so it refers only to
     * the latest loader; loadAdmobBanner and loadAdxBanner never touch it.
     */
    public static f.c.b.a.a.e_2 adLoader;
    /**
     * Shared cache of the last loaded native ad, written by every loaded callback and cleared by
     * every native K handler. Any native loader reuses it, whatever unit or layout produced it, so
     * a media ad can be drawn by populateAdView and the other way round.
     */
    public static f.c.b.a.a.e0.b nativeAd;
    /**
     * Set by native K handlers and reset to false just before each new native request; while it is
     * true, a non-null nativeAd is not reused.
     */
    public static boolean adClosed = false;

    /**
     * Banner entry point: offline hides the slot, an empty admob_banner id defers to
     * loadAdxBanner, and otherwise a banner is built, requested and placed in the slot.
     */
    public static void loadAdmobBanner(Context context, final FrameLayout layout) {
        if (!AdHelper.isConnected(context)) {
            layout.setVisibility(View.GONE);
            return;
        }
        // Unlike the isConnected check, this returns without hiding the layout.
        if (!AdHelper.isAdsEnabled()) return;

        final String adUnitId = AdUnitIds.get(context, "admob_banner");
        if (AdHelper.isEmpty(adUnitId)) {
            loadAdxBanner(context, layout);
            return;
        }

        // Connectivity is tested a second time; if this test fails, the slot is hidden and no
        // request is made.
        if (AdHelper.isConnected(context)) {
            k adView = new i_2(context);
            adView.setAdSize(g_2.h);
            adView.setAdUnitId(adUnitId);

            adView.a(AdHelper.getAdRequest());

            // Clearing first means repeated calls on one layout replace the old banner rather than
            // stack a second one.
            layout.removeAllViews();
            layout.addView(adView);
            adView.setAdListener(new BannerAdListener(context, layout));
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Native entry point for the large media layout: offline hides the slot, ads switched off
     * leave it as it is, and an empty admob_native id sends the slot to loadAdxNativeAd, which
     * uses the small layout instead.
     */
    public static void loadAdmobNativeAd(Context context, FrameLayout frameLayout) {
        if (!AdHelper.isConnected(context)) {
            frameLayout.setVisibility(View.GONE);
            return;
        }
        if (!AdHelper.isAdsEnabled()) return;

        String adUnitId = AdUnitIds.get(context, "admob_native");
        if (AdHelper.isEmpty(adUnitId)) {
            loadAdxNativeAd(context, frameLayout);
            return;
        }

        loadAdmobNativeInto(context, frameLayout, adUnitId);
    }

    /**
     * End of the banner chain: an empty adx_banner id hides the slot. Otherwise the banner is
     * requested by passing getAdManagerAdRequest() to a, with no connectivity or isAdsEnabled test
     * and no listener, so nothing in this file reacts to its outcome.
     */
    public static void loadAdxBanner(Context context, FrameLayout frameLayout) {
        String adUnitId = AdUnitIds.get(context, "adx_banner");
        if (AdHelper.isEmpty(adUnitId)) {
            frameLayout.setVisibility(View.GONE);
        } else {
            k adView = new i_2(context);
            adView.setAdSize(g_2.h);
            adView.setAdUnitId(adUnitId);
            adView.a(AdHelper.getAdManagerAdRequest());
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
        }
    }

    /**
     * Loads a native ad for adUnitId into the ad_unified layout with its media view, or redraws
     * the cached nativeAd. On c it moves to loadAdxMediaNativeInto with the adx_native id; on K it
     * reloads itself with the same id.
     */
    public static void loadAdmobNativeInto(final Context context, final FrameLayout layout, final String adUnitId) {
        // The slot is emptied before the connectivity test, so an offline call leaves it both
        // empty and hidden.
        layout.removeAllViews();
        if (!AdHelper.isConnected(context)) {
            layout.setVisibility(View.GONE);
            return;
        }

        // Inflated with attachToRoot false: the slot stays empty while the request is pending, and
        // the view is added only after it is filled.
        final NativeAdView adView = (NativeAdView) LayoutInflater.from(context)
                .inflate(R.layout.ad_unified, layout, false);

        if (adView == null) return;

        // Each asset view is read back through its getter in populateMediaAdView and used there,
        // so every id looked up here must exist in ad_unified or that call fails with a
        // NullPointerException.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // Reuse the cached ad unless the last one was closed.
        f.c.b.a.a.e0.b preCachedAd = nativeAd;
        // The cached ad may come from any native loader and unit; showing it makes no request and
        // leaves adLoader unchanged.
        if (preCachedAd != null && !adClosed) {
            populateMediaAdView(preCachedAd, adView);
            layout.addView(adView);
            return;
        }

        m.e_2.x0(context);
        // Cleared before the request so that an ad it loads can be reused by later calls.
        adClosed = false;
        m.e_2.t(context, "context cannot be null");

        r adClient = f.c.b.a.a.b0.a.t.f.b;
        k60 adapterCreator = new k60();
        // The listeners below are registered on this builder, and builder.b() then goes into the
        // loader built after them.
        k0 builder = (k0) new l(adClient, context, adUnitId, adapterCreator).d(context, false);

        // Caches the ad for all later native slots, then fills and attaches the view inflated for
        // this call.
        f.c.b.a.a.e0.b.c_2 loadedListener = new f.c.b.a.a.e0.b.c_2() {
            @Override
            public void a(f.c.b.a.a.e0.b loadedAd) {
                AdLoaderHelper.nativeAd = loadedAd;
                AdLoaderHelper.populateMediaAdView(loadedAd, adView);
                layout.addView(adView);
            }
        };
        // A RemoteException is only logged, and the build goes on with the remaining steps.
        try {
            builder.B1(new j90(loadedListener));
        } catch (RemoteException e) {
            ng0.h("Failed to add google native ad listener", e);
        }

        f.c.b.a.a.c_2 adListener = new f.c.b.a.a.c_2() {
            @Override
            public void c(f.c.b.a.a.m adError) {
                // Fall back to the AdX native unit.
                if (AdHelper.isConnected(context)) {
                    String adxUnitId = AdUnitIds.get(context, "adx_native");
                    if (!AdHelper.isEmpty(adxUnitId)) {
                        AdLoaderHelper.loadAdxMediaNativeInto(context, layout, adxUnitId);
                        return;
                    }
                }
                // Reached when offline or when adx_native is empty; the media chain ends here with
                // the slot hidden.
                layout.setVisibility(View.GONE);
            }

            @Override
            public void K() {
                // Worked order: adClosed becomes true and nativeAd null, then the reload below
                // skips the cache, resets adClosed to false and requests again. If the reload
                // returns because the device is offline, adClosed stays true and the slot is
                // hidden.
                AdLoaderHelper.adClosed = true;
                AppOpenManager.skipNextAd = true;
                AdLoaderHelper.nativeAd = null;
                AdLoaderHelper.loadAdmobNativeInto(context, layout, adUnitId);
            }
        };
        try {
            builder.d1(new u3(adListener));
        } catch (RemoteException e) {
            ng0.h("Failed to set AdListener.", e);
        }

        f.c.b.a.a.e_2 loader;
        try {
            // If b() throws, the loader wraps a c3 built on a new d3 instead, so adLoader is still
            // assigned and the request below still has a loader to call.
            loader = new f.c.b.a.a.e_2(context, builder.b(), c4.a);
        } catch (RemoteException e) {
            ng0.e("Failed to build AdLoader.", e);
            d3 emptyLoader = new d3();
            loader = new f.c.b.a.a.e_2(context, new c3(emptyLoader), c4.a);
        }
        // Replaces the loader of any earlier native request.
        adLoader = loader;

        // AdMob request; the AdX loaders pass getAdManagerAdRequest().a to b instead.
        adLoader.a(AdHelper.getAdRequest());
    }

    /**
     * Same flow as loadAdmobNativeInto, but with the ad_unified_small layout and populateAdView,
     * so there is no media view or video step. On c it hands over to loadAdxNativeAd; on K it
     * reloads itself, and NativeAdListener's K also lands here with an adx_native id.
     */
    public static void loadNativeTemplate(final Context context, final FrameLayout layout, final String adUnitId) {
        layout.removeAllViews();
        if (!AdHelper.isConnected(context)) {
            layout.setVisibility(View.GONE);
            return;
        }

        final NativeAdView adView = (NativeAdView) LayoutInflater.from(context)
                .inflate(R.layout.ad_unified_small, layout, false);

        if (adView == null) return;

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        f.c.b.a.a.e0.b preCachedAd = nativeAd;
        if (preCachedAd != null && !adClosed) {
            // A cached ad from the media path is drawn here without its media view.
            populateAdView(preCachedAd, adView);
            layout.addView(adView);
            return;
        }

        m.e_2.x0(context);
        adClosed = false;
        m.e_2.t(context, "context cannot be null");

        r adClient = f.c.b.a.a.b0.a.t.f.b;
        k60 adapterCreator = new k60();
        k0 builder = (k0) new l(adClient, context, adUnitId, adapterCreator).d(context, false);

        f.c.b.a.a.e0.b.c_2 loadedListener = new f.c.b.a.a.e0.b.c_2() {
            @Override
            public void a(f.c.b.a.a.e0.b loadedAd) {
                AdLoaderHelper.nativeAd = loadedAd;
                AdLoaderHelper.populateAdView(loadedAd, adView);
                layout.addView(adView);
            }
        };
        try {
            builder.B1(new j90(loadedListener));
        } catch (RemoteException e) {
            ng0.h("Failed to add google native ad listener", e);
        }

        f.c.b.a.a.c_2 adListener = new f.c.b.a.a.c_2() {
            @Override
            public void c(f.c.b.a.a.m adError) {
                // No checks here; loadAdxNativeAd tests isConnected and the adx_native id itself
                // and hides the slot when either fails.
                AdLoaderHelper.loadAdxNativeAd(context, layout);
            }

            @Override
            public void K() {
                AdLoaderHelper.adClosed = true;
                AppOpenManager.skipNextAd = true;
                AdLoaderHelper.nativeAd = null;
                AdLoaderHelper.loadNativeTemplate(context, layout, adUnitId);
            }
        };
        try {
            builder.d1(new u3(adListener));
        } catch (RemoteException e) {
            ng0.h("Failed to set AdListener.", e);
        }

        f.c.b.a.a.e_2 loader;
        try {
            loader = new f.c.b.a.a.e_2(context, builder.b(), c4.a);
        } catch (RemoteException e) {
            ng0.e("Failed to build AdLoader.", e);
            d3 emptyLoader = new d3();
            loader = new f.c.b.a.a.e_2(context, new c3(emptyLoader), c4.a);
        }
        adLoader = loader;

        // Requested through a with getAdRequest(); when NativeAdListener's K brings an adx_native
        // id here, that id is requested this way too.
        adLoader.a(AdHelper.getAdRequest());
    }

    /**
     * AdX step after the AdMob media native fails; requests through b with getAdManagerAdRequest().a.
     */
    public static void loadAdxMediaNativeInto(final Context context, final FrameLayout layout, final String adUnitId) {
        layout.removeAllViews();
        if (!AdHelper.isConnected(context)) {
            layout.setVisibility(View.GONE);
            return;
        }

        // Uses the large ad_unified layout like loadAdmobNativeInto, so its views match
        // populateMediaAdView.
        final NativeAdView adView = (NativeAdView) LayoutInflater.from(context)
                .inflate(R.layout.ad_unified, layout, false);

        if (adView == null) return;

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        f.c.b.a.a.e0.b preCachedAd = nativeAd;
        if (preCachedAd != null && !adClosed) {
            populateMediaAdView(preCachedAd, adView);
            layout.addView(adView);
            return;
        }

        m.e_2.x0(context);
        adClosed = false;
        m.e_2.t(context, "context cannot be null");

        r adClient = f.c.b.a.a.b0.a.t.f.b;
        k60 adapterCreator = new k60();
        k0 builder = (k0) new l(adClient, context, adUnitId, adapterCreator).d(context, false);

        f.c.b.a.a.e0.b.c_2 loadedListener = new f.c.b.a.a.e0.b.c_2() {
            @Override
            public void a(f.c.b.a.a.e0.b loadedAd) {
                AdLoaderHelper.nativeAd = loadedAd;
                AdLoaderHelper.populateMediaAdView(loadedAd, adView);
                layout.addView(adView);
            }
        };
        try {
            builder.B1(new j90(loadedListener));
        } catch (RemoteException e) {
            ng0.h("Failed to add google native ad listener", e);
        }

        f.c.b.a.a.c_2 adListener = new f.c.b.a.a.c_2() {
            @Override
            public void K() {
                AdLoaderHelper.adClosed = true;
                AppOpenManager.skipNextAd = true;
                AdLoaderHelper.nativeAd = null;
                // Reloads the same adx id through this method, keeping the media layout and the b
                // request.
                AdLoaderHelper.loadAdxMediaNativeInto(context, layout, adUnitId);
            }

            @Override
            public void c(f.c.b.a.a.m adError) {
                // No further unit is tried after this one, so the slot is hidden.
                layout.setVisibility(View.GONE);
            }
        };
        try {
            builder.d1(new u3(adListener));
        } catch (RemoteException e) {
            ng0.h("Failed to set AdListener.", e);
        }

        f.c.b.a.a.e_2 loader;
        try {
            loader = new f.c.b.a.a.e_2(context, builder.b(), c4.a);
        } catch (RemoteException e) {
            ng0.e("Failed to build AdLoader.", e);
            d3 emptyLoader = new d3();
            loader = new f.c.b.a.a.e_2(context, new c3(emptyLoader), c4.a);
        }
        adLoader = loader;

        adLoader.b(AdHelper.getAdManagerAdRequest().a);
    }

    /**
     * Copies headline, body, call to action, icon, price, store, rating and advertiser into the
     * asset views the caller registered, binds the ad with setNativeAd, then sets up any video.
     * Optional fields whose getter returns null are made INVISIBLE, which keeps their space in the
     * layout, rather than GONE.
     */
    public static void populateMediaAdView(f.c.b.a.a.e0.b nativeAd,
                                           NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        // Must run before setMediaContent further down, which reaches this view through
        // getMediaView().
        adView.setMediaView(mediaView);

        ((TextView) adView.getHeadlineView()).setText(nativeAd.b());

        // Body and call to action are read through the i90 cast, so nativeAd must be an i90 or a
        // ClassCastException is thrown. On RemoteException the text stays null, which TextView
        // shows as empty.
        String body = null;
        try {
            body = ((i90) nativeAd).a.m();
        } catch(RemoteException e) {
            ng0.e("", e);
        }
        ((TextView) adView.getBodyView()).setText(body);

        String call2Action = null;
        try {
            call2Action = ((i90) nativeAd).a.n();
        } catch (RemoteException e) {
            ng0.e("", e);
        }
        ((Button) adView.getCallToActionView()).setText(call2Action);
        ((TextView) adView.getHeadlineView()).setText(nativeAd.b());
        adView.getMediaView().setMediaContent(nativeAd.c());

        // Icon comes from the i90 field c: null hides the icon view, otherwise its drawable is
        // taken from b_3.
        h90 img = ((i90) nativeAd).c;
        if (img == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(img.b_3);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Each optional field below follows the same rule: a null getter result makes the view
        // INVISIBLE, and any other value is shown and made VISIBLE.
        if (nativeAd.d() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.d());
        }

        if (nativeAd.f() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.f());
        }

        // e() supplies the rating, converted with floatValue() for the RatingBar.
        if (nativeAd.e() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.e().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }


        // Binding happens after every asset view is filled, just before the video step.
        adView.setNativeAd(nativeAd);

        // Attach the video controller and register lifecycle callbacks if the ad has video.
        z2 mediaContent = (z2) nativeAd.c();
        try {
            if (mediaContent.a.e() != null) {
                mediaContent.b.b(mediaContent.a.e());
            }
        } catch (RemoteException e) {
            ng0.e("Exception occurred while getting video controller", e);
        }
        // The video check reads videoController.b while holding the lock on its field a; the
        // callback is registered only when b is non-null.
        t videoController = mediaContent.b;
        boolean hasVideoContent;
        synchronized (videoController.a) {
            hasVideoContent = videoController.b != null;
        }
        if (hasVideoContent) {
            videoController.a(new t.a() {
                @Override
                public void a() {}
            });
        }
    }

    /**
     * Applies the same filling and null rules as populateMediaAdView, without the media view and
     * video steps, so it never looks up ad_media. It is used by the small-layout loaders and
     * NativeAdBinder.
     */
    public static void populateAdView(f.c.b.a.a.e0.b nativeAd,
                                      NativeAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.b());

        String body = null;
        try {
            body = ((i90) nativeAd).a.m();
        } catch(RemoteException e) {
            ng0.e("", e);
        }
        ((TextView) adView.getBodyView()).setText(body);

        String call2Action = null;
        try {
            call2Action = ((i90) nativeAd).a.n();
        } catch (RemoteException e) {
            ng0.e("", e);
        }
        ((Button) adView.getCallToActionView()).setText(call2Action);

        h90 img = ((i90) nativeAd).c;
        if (img == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(img.b_3);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.d() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.d());
        }

        if (nativeAd.f() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.f());
        }

        if (nativeAd.e() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.e().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * Last step of the small native chain: offline or an empty adx_native id hides the slot.
     * Otherwise it follows the loadNativeTemplate pattern, with NativeAdBinder and
     * NativeAdListener as the callbacks and a request through b.
     */
    public static void loadAdxNativeAd(Context context, FrameLayout frameLayout) {
        if (!AdHelper.isConnected(context)) {
            frameLayout.setVisibility(View.GONE);
            return;
        }

        String adUnitId = AdUnitIds.get(context, "adx_native");
        if (AdHelper.isEmpty(adUnitId)) {
            frameLayout.setVisibility(View.GONE);
            return;
        }

        frameLayout.removeAllViews();
        // The connectivity test is repeated after the slot is emptied; failing it here leaves the
        // slot empty and hidden.
        if (!AdHelper.isConnected(context)) {
            frameLayout.setVisibility(View.GONE);
            return;
        }

        NativeAdView adView = (NativeAdView) LayoutInflater.from(context)
                .inflate(R.layout.ad_unified_small, frameLayout, false);

        if (adView == null) return;

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        f.c.b.a.a.e0.b preCachedAd = nativeAd;
        // A cached ad from any native loader is redrawn here in the small layout.
        if (preCachedAd != null && !adClosed) {
            populateAdView(preCachedAd, adView);
            frameLayout.addView(adView);
            return;
        }

        m.e_2.x0(context);
        adClosed = false;
        m.e_2.t(context, "context cannot be null");

        r adClient = f.c.b.a.a.b0.a.t.f.b;
        k60 adapterCreator = new k60();
        k0 builder = (k0) new l(adClient, context, adUnitId, adapterCreator).d(context, false);

        // Holds this call's view and slot until the ad arrives.
        NativeAdBinder binder = new NativeAdBinder(adView, frameLayout);
        try {
            builder.B1(new j90(binder));
        } catch (RemoteException e) {
            ng0.h("Failed to add google native ad listener", e);
        }

        NativeAdListener adListener = new NativeAdListener(context, frameLayout, adUnitId);
        try {
            builder.d1(new u3(adListener));
        } catch (RemoteException e) {
            ng0.h("Failed to set AdListener.", e);
        }

        f.c.b.a.a.e_2 loader;
        try {
            loader = new f.c.b.a.a.e_2(context, builder.b(), c4.a);
        } catch (RemoteException e) {
            ng0.e("Failed to build AdLoader.", e);
            d3 emptyLoader = new d3();
            loader = new f.c.b.a.a.e_2(context, new c3(emptyLoader), c4.a);
        }
        adLoader = loader;

        adLoader.b(AdHelper.getAdManagerAdRequest().a);
    }
}
