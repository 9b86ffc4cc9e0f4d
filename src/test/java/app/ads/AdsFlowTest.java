/*
 * Drives the native, banner and app-open ad loaders with test fill on or off, then checks what
 * ends up in a FrameLayout slot or which splash callback fires. The state shared between loads is
 * held in static fields on AdLoaderHelper and AppOpenManager. setUp therefore resets every one of
 * them and writes unit ids for both networks before each test, and tearDown turns test fill off
 * again. Ad answers are posted to the main looper, so tests capture an object before idle() and
 * compare it afterwards to see a fallback or a reload take place.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import com.android.adshelper.utils.AppOpenManager;
import com.android.doubleexposure.MyApplication;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.callback.listener.SplashLifecycleListener;

@RunWith(RobolectricTestRunner.class)
public class AdsFlowTest {

    private Context context;
    private FrameLayout slot;
    /**
     * Counts kept by the splash listener; tests assert exact values so that a doubled or missing
     * callback fails.
     */
    private int notShown;
    private int dismissed;
    /**
     * Stands in for the splash screen, doing nothing but counting which of its two callbacks
     * arrived.
     */
    private final SplashLifecycleListener splash = new SplashLifecycleListener() {
        @Override
        public void onAdNotShown() {
            notShown++;
        }

        @Override
        public void onAdDismissed() {
            dismissed++;
        }
    };

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Enables ads and sets native, banner and open unit ids for both networks in the
        // package-named preference file; commit makes them readable at once.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("ads_status", "1")
                .putString("admob_native", "admob-native").putString("adx_native", "adx-native")
                .putString("admob_banner", "admob-banner").putString("adx_banner", "adx-banner")
                .putString("admob_open", "admob-open").putString("adx_open", "adx-open")
                .commit();
        // Without a cached native ad, the first load in each test sends a real request.
        AdLoaderHelper.nativeAd = null;
        AdLoaderHelper.adClosed = false;
        // These flags are static and would otherwise keep the load, show and skip state of the
        // previous test.
        AppOpenManager.isShowingAd = false;
        AppOpenManager.isAdAttempted = false;
        AppOpenManager.isAdInProgress = false;
        AppOpenManager.isShowRequested = false;
        AppOpenManager.isAdLoaded = false;
        AppOpenManager.isAdIsLoading = false;
        AppOpenManager.skipNextAd = false;
        slot = new FrameLayout(context);
        // Drains tasks queued before the test, so they cannot run inside the test's own first
        // idle.
        idle();
    }

    @After
    public void tearDown() {
        MobileAds.setTestFill(false);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nativeWithoutFillTriesAdxThenHidesSlot() {
        AdLoaderHelper.loadAdmobNativeAd(context, slot);
        // The AdMob loader is kept before idling; once its no-fill answer arrives, a different
        // loader must have replaced it.
        Object admobLoader = AdLoaderHelper.adLoader;
        idle();

        assertNotSame(admobLoader, AdLoaderHelper.adLoader);
        // With neither network filling, the slot is hidden.
        assertEquals(View.GONE, slot.getVisibility());
    }

    @Test
    public void nativeWithFillBindsAndSecondSlotReusesCachedAd() {
        MobileAds.setTestFill(true);
        AdLoaderHelper.loadAdmobNativeAd(context, slot);
        idle();
        // With fill, the first load puts a NativeAdView in the slot as its first child.
        assertTrue(slot.getChildAt(0) instanceof NativeAdView);
        Object ad = AdLoaderHelper.nativeAd;
        Object loader = AdLoaderHelper.adLoader;

        FrameLayout second = new FrameLayout(context);
        // The second slot fills without any idle, and the same ad and loader are still in place,
        // so the cached ad was reused rather than requested again.
        AdLoaderHelper.loadAdmobNativeAd(context, second);

        assertTrue(second.getChildAt(0) instanceof NativeAdView);
        assertSame(ad, AdLoaderHelper.nativeAd);
        assertSame(loader, AdLoaderHelper.adLoader);
    }

    @Test
    public void clickClearsCacheAndReloads() {
        MobileAds.setTestFill(true);
        AdLoaderHelper.loadAdmobNativeAd(context, slot);
        idle();
        Object clicked = AdLoaderHelper.nativeAd;

        ((NativeAdView) slot.getChildAt(0)).getCallToActionView().performClick();
        // The click sets skipNextAd at once, before any looper work runs.
        assertTrue(AppOpenManager.skipNextAd);
        idle();

        // After idling, a new and different ad replaces the clicked one, and the slot still holds
        // a single child.
        assertNotNull(AdLoaderHelper.nativeAd);
        assertNotSame(clicked, AdLoaderHelper.nativeAd);
        assertEquals(1, slot.getChildCount());
    }

    @Test
    public void bannerWithoutFillFallsBackToAdx() {
        AdLoaderHelper.loadAdmobBanner(context, slot);
        // The first child is the AdMob banner; after its no-fill answer the slot still holds one
        // child, but a different view, so the fallback replaced it rather than being added beside
        // it.
        View admobBanner = slot.getChildAt(0);
        idle();

        assertEquals(1, slot.getChildCount());
        assertNotSame(admobBanner, slot.getChildAt(0));
    }

    @Test
    public void appOpenWithoutFillTriesAdxOnceThenTellsSplash() {
        // The manager starts with a load marked in progress, so the show call has to wait for a
        // load answer.
        AppOpenManager.isAdIsLoading = true;
        MyApplication.appOpenManager.showAdIfAvailable(splash);

        // The AdMob answer makes the manager ask adx_open; the splash hears only its answer.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // After just the first queued task the splash has heard nothing, and the show request is
        // recorded as pending.
        assertEquals(0, notShown);
        assertTrue(AppOpenManager.isShowRequested);
        idle();

        // Draining the rest gives exactly one onAdNotShown and no dismissal.
        assertEquals(1, notShown);
        assertEquals(0, dismissed);
    }

    @Test
    public void appOpenWithFillShowsAdAndSplashHearsDismissed() {
        MobileAds.setTestFill(true);
        // Runs the androidx startup initializers and starts an activity, giving the process
        // lifecycle owner a started state and an activity to show over.
        Robolectric.setupContentProvider(InitializationProvider.class);
        Robolectric.buildActivity(Activity.class).setup();
        AppOpenManager manager = MyApplication.appOpenManager;
        // Loads first and drains the looper, so an ad is ready before show is called.
        manager.loadAd();
        idle();

        manager.showAdIfAvailable(splash);
        idle();

        // The ad was shown and closed, so the splash hears dismissed once and not shown never.
        assertEquals(1, dismissed);
        assertEquals(0, notShown);
    }

    @Test
    public void appOpenAdThatCannotShowTellsSplash() {
        MobileAds.setTestFill(true);
        AppOpenManager manager = MyApplication.appOpenManager;
        // The ad is loaded, but no activity has been started, so the show call reports not shown
        // synchronously.
        manager.loadAd();
        idle();
        manager.showAdIfAvailable(splash);
        assertEquals(1, notShown);

        // Now an activity exists, but the process lifecycle is forced back to CREATED, and
        // showOrLoadAd must report not shown a second time.
        Robolectric.buildActivity(Activity.class).setup();
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        Lifecycle.State before = process.getCurrentState();
        process.setCurrentState(Lifecycle.State.CREATED);
        try {
            manager.showOrLoadAd(splash);
            assertEquals(2, notShown);

            // While the ad shows, a waiting show request neither loops nor calls back.
            AppOpenManager.isShowingAd = true;
            AppOpenManager.isAdIsLoading = true;
            manager.showOrLoadAd(splash);
            assertEquals(2, notShown);
        } finally {
            // The process lifecycle owner is shared across tests, so its state is put back even
            // when an assert fails.
            process.setCurrentState(before);
        }
        // No path in this test may reach onAdDismissed.
        assertEquals(0, dismissed);
    }
}
