/*
 * Coordinates a single full-screen ad with the activity and process lifecycles: the constructor
 * registers the manager for activity callbacks, to track the current activity, and for process
 * events. loadAd tries the "admob_open" unit id first; after a failure, or when that id is empty,
 * it moves to the "adx_open" unit through loadAdxAd. A delivered ad is kept with its load time and
 * counts as usable for four hours. showAdIfAvailable, showOrLoadAd and onStart show that ad on the
 * current activity and report the result to a SplashLifecycleListener through onAdDismissed or
 * onAdNotShown. The flags are static, so all instances and other classes share them.
 */
package com.android.adshelper.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.doubleexposure.MyApplication;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AdHelper;
import app.ads.AdUnitIds;
import app.ads.AppOpenCallback;
import app.ads.callback.listener.SplashLifecycleListener;
import f.c.b.a.a.b0.a.c4;
import f.c.b.a.a.b0.a.d4;
import f.c.b.a.a.b0.a.j4;
import f.c.b.a.a.b0.a.l2;
import f.c.b.a.a.b0.a.o0;
import f.c.b.a.a.b0.a.t;
import f.c.b.a.a.b0.a.u;
import f.c.b.a.a.l;
import f.c.b.a.a.m;
import f.c.b.a.a.w.a;
import f.c.b.a.h.a.av;
import f.c.b.a.h.a.cg0;
import f.c.b.a.h.a.ip;
import f.c.b.a.h.a.jp;
import f.c.b.a.h.a.k60;
import f.c.b.a.h.a.lw;
import f.c.b.a.h.a.ng0;
import f.c.b.a.h.a.su;

import java.util.Date;

/** Initializes, loads and shows app open ads as activities and the app change states. */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * This is set true by the content callback's c() and false by a(). While it is true, the show
     * methods do not try again.
     */
    public static boolean isShowingAd = false;
    /**
     * Once this is true, loadAd skips the "admob_open" unit and goes straight to loadAdxAd.
     */
    public static boolean isAdAttempted = false;
    public static boolean isAdInProgress = false;
    /**
     * This flag lets the load-error callback fall back to loadAdxAd only once. A later failure
     * reports onAdNotShown instead.
     */
    public static boolean isShowRequested = false;
    /**
     * This is set true on load failure and on show failure too, so in this class it marks a
     * finished attempt rather than a ready ad.
     */
    public static boolean isAdLoaded = false;
    public a appOpenAd = null;
    public a.a_2 loadCallback;
    public Activity currentActivity;

    public final MyApplication application;
    /**
     * This flag means a caller is waiting for the ad. This class only clears it. While it is true,
     * a delivered ad goes straight to showOrLoadAd.
     */
    public static boolean isAdIsLoading = false;
    /**
     * This is a one-shot skip: the next show attempt or onStart clears it and loads instead of
     * showing.
     */
    public static boolean skipNextAd = false;
    /**
     * Holds the epoch milliseconds of the last delivery. At 0, isAdAvailable is false, because the
     * elapsed time far exceeds four hours.
     */
    public long loadTime = 0;
    /**
     * This is the listener for the pending show request. It is cleared after dismissal or failure,
     * so a later load error with no request finds it null and stays silent.
     */
    public SplashLifecycleListener fullScreenCallback = null;

    /**
     * Registration ties this object to the application's lifetime. Building a second instance
     * would register a second set of callbacks.
     */
    public AppOpenManager(MyApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** Method to load ad. */
    public void loadAd() {
        // If a fresh ad is already held, nothing new is loaded. The ad is shown only when a caller
        // is waiting and no attempt has finished yet.
        if (isAdAvailable()) {
            // Not while the ad shows: showOrLoadAd would hand the call straight back here.
            if(isAdIsLoading && !isAdLoaded && !isShowingAd) {
                showOrLoadAd(fullScreenCallback);
            }
            return;
        }

        // A new loadCallback is built on each call that reaches this point. Both load paths
        // receive this latest one.
        loadCallback =
                new a.a_2() {
                    @Override
                    public void b(Object appOpenAd) {
                        AppOpenManager.this.appOpenAd = (a) appOpenAd;
                        AppOpenManager.this.loadTime = (new Date()).getTime();
                        if(isAdIsLoading) {
                            showOrLoadAd(fullScreenCallback);
                        }
                    }

                    @Override
                    public void a(m loadAdError) {
                        // For example, on a first failure isShowRequested is false, so it becomes
                        // true and loadAdxAd runs with the same callback. If that load also fails,
                        // the else branch tells the waiting caller onAdNotShown.
                        isAdAttempted = true;
                        isAdLoaded = true;

                        if(isAdIsLoading && fullScreenCallback != null) {
                            if (isAdLoaded && !isShowRequested) {
                                isShowRequested = true;
                                loadAdxAd();
                            } else {
                                fullScreenCallback.onAdNotShown();
                            }
                        }
                    }
                };
        // Only the very first attempt can use "admob_open". After any failure has set
        // isAdAttempted, every later load uses "adx_open".
        if(!isAdAttempted) {
            String app_open_ads = AdUnitIds.get(application.getApplicationContext(), "admob_open");
            if(!AdHelper.isEmpty(app_open_ads)) {
                a.a(
                        application, app_open_ads, AdHelper.getAdRequest(), 1, loadCallback);
            } else {
                loadAdxAd();
            }
        } else {
            loadAdxAd();
        }
    }

    /** Check if ad exists and can be shown. */
    public boolean isAdAvailable() {
        // 14400000 ms is 4 × 60 × 60 × 1000, which is four hours. An older ad counts as
        // unavailable, and loadAd replaces it.
        boolean dateDifference = (new Date()).getTime() - this.loadTime < 14400000L;
        return appOpenAd != null && dateDifference;
    }

    /** Loads the Ad Manager app open ad, the fallback when the AdMob one is not used. */
    public final void loadAdxAd() {
        // With no "adx_open" id configured, nothing is loaded, and a waiting caller is told
        // onAdNotShown right away.
        String ad_manager_open = AdUnitIds.get(application.getApplicationContext(), "adx_open");
        if(!AdHelper.isEmpty(ad_manager_open)) {
            f.c.b.a.a.v.a adRequest = AdHelper.getAdManagerAdRequest();
            d.b.k.m.e_2.t(application, "Context cannot be null.");
            d.b.k.m.e_2.t(ad_manager_open, "adUnitId cannot be null.");
            d.b.k.m.e_2.t(adRequest, "AdManagerAdRequest cannot be null.");
            d.b.k.m.e_2.m("#008 Must be called on the main UI thread.");
            av.c(application);
            if ((Boolean) lw.d.e()) {
                su backgroundLoadFlag = av.Z7;
                if ((Boolean) u.d.c.a(backgroundLoadFlag)) {
                    // Flag-gated path: the load runs on the SDK's background executor.
                    cg0.b.execute(new f.c.b.a.a.w.b(application, ad_manager_open, adRequest, 1, loadCallback));
                    return;
                }
            }
            // This inline path runs when either flag check above is false. It hands loadCallback
            // to the built object, with the unit id, so that results come back to the same
            // callbacks.
            l2 requestParcel = adRequest.a;
            k60 adapterCreator = new k60();
            c4 requestConverter = c4.a;
            try {
                d4 adSize = d4.g();
                f.c.b.a.a.b0.a.r clientFactory = t.f.b;
                o0 adManager = (o0) new f.c.b.a.a.b0.a.h_2(clientFactory, application, adSize, ad_manager_open, adapterCreator).d(application, false);
                j4 orientation = new j4(1);
                if (adManager != null) {
                    adManager.M1(orientation);
                    adManager.C4(new ip(loadCallback, ad_manager_open));
                    adManager.V3(requestConverter.a(application, requestParcel));
                }
            } catch (RemoteException e) {
                ng0.i("#007 Could not call remote method.", e);
            }
        } else {
            if(isAdIsLoading && fullScreenCallback != null) {
                fullScreenCallback.onAdNotShown();
            }
        }
    }

    /** Shows the ad if one isn't already showing. */
    public void showAdIfAvailable(SplashLifecycleListener callback) {
        // The listener is stored before any branch, so the later load callbacks report to this
        // caller.
        fullScreenCallback = callback;
        // If the app open ad is already showing, do not show the ad again.
        if (skipNextAd || isShowingAd || !isAdAvailable()) {
            if(skipNextAd) {
                skipNextAd = false;
            }

            // If a caller is waiting and an attempt has already finished, it is told onAdNotShown
            // and the wait ends. Otherwise a load starts, and a delivery later comes back through
            // showOrLoadAd.
            if(isAdIsLoading && isAdLoaded ) {
                if(callback != null) {
                    callback.onAdNotShown();
                }
                isAdIsLoading = false;
            } else {
                loadAd();
            }
            return;
        }

        // a() clears the ad and the flags, then starts the next load before it calls
        // onAdDismissed. b() records a finished attempt and reports failure. c() marks the ad as
        // showing.
        l fullScreenContentCallback =
                new l() {
                    @Override
                    public void a() {
                        // Set the reference to null so isAdAvailable() returns false.
                        AppOpenManager.this.appOpenAd = null;
                        isShowingAd = false;
                        isAdInProgress = false;
                        isAdIsLoading = false;
                        loadAd();

                        if(callback != null) {
                            callback.onAdDismissed();
                        }

                        fullScreenCallback = null;
                    }

                    @Override
                    public void b(f.c.b.a.a.a adError) {
                        isAdLoaded = true;
                        showAdFailCallback(callback);
                    }

                    @Override
                    public void c() {
                        isAdIsLoading = false;
                        isShowingAd = true;
                        isAdInProgress = true;
                    }
                };

        // appOpenAd.b is called only for a live activity while the process is at least STARTED.
        // Otherwise the caller is told that no ad will show.
        if (currentActivity != null && !currentActivity.isFinishing() && !AdHelper.isDestroyed(currentActivity) && ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // appOpenAd is passed the current activity only after the activity and process checks
            // above have passed.
            appOpenAd.b(currentActivity);
        } else {
            showAdFailCallback(callback);
        }

        ((jp) appOpenAd).b.k = fullScreenContentCallback;
    }

    /** Shows the loaded ad, falling back to showAdIfAvailable when showing fails. */
    public void showOrLoadAd(SplashLifecycleListener callback) {
        // This differs from showAdIfAvailable in its fallback. When no ad can show but an attempt
        // has finished, it delegates to showAdIfAvailable instead of reporting directly.
        fullScreenCallback = callback;
        // If the app open ad is already showing, do not show the ad again.
        if (skipNextAd || isShowingAd || !isAdAvailable()) {
            if(skipNextAd) {
                skipNextAd = false;
            }
            if(isAdIsLoading && isAdLoaded) {
                // For example, if skipNextAd was true with a fresh ad held, the flag has just been
                // reset, so showAdIfAvailable now passes its check and proceeds. isAdIsLoading is
                // cleared only after that call returns.
                showAdIfAvailable(callback);
                isAdIsLoading = false;
            } else {
                loadAd();
            }
            return;
        }

        l fullScreenContentCallback =
                new l() {
                    @Override
                    public void a() {
                        // Set the reference to null so isAdAvailable() returns false.
                        AppOpenManager.this.appOpenAd = null;
                        isShowingAd = false;
                        isAdInProgress = false;
                        isAdIsLoading = false;
                        loadAd();

                        if(callback != null) {
                            callback.onAdDismissed();
                        }

                        fullScreenCallback = null;
                    }

                    // On failure, the flags are cleared and showAdIfAvailable is asked once more
                    // with the same caller.
                    @Override
                    public void b(f.c.b.a.a.a adError) {
                        isAdIsLoading = false;
                        isAdInProgress = false;
                        isAdLoaded = true;
                        showAdIfAvailable(callback);
                        fullScreenCallback = null;
                    }

                    @Override
                    public void c() {
                        isAdIsLoading = false;
                        isShowingAd = true;
                        isAdInProgress = true;
                    }
                };

        if (currentActivity != null && !currentActivity.isFinishing() && !AdHelper.isDestroyed(currentActivity)) {
            if(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                appOpenAd.b(currentActivity);
            } else {
                showAdFailCallback(callback);
            }
        } else {
            // A missing, finishing or destroyed activity is reported as onAdNotShown.
            showAdFailCallback(callback);
        }

        ((jp) appOpenAd).b.k = fullScreenContentCallback;
    }

    /**
     * Ends the pending request: it clears the waiting and in-progress flags, tells the listener
     * onAdNotShown when one is given, and drops the stored listener.
     */
    private void showAdFailCallback(SplashLifecycleListener callback) {
        isAdIsLoading = false;
        isAdInProgress = false;
        if(callback != null) {
            callback.onAdNotShown();
        }
        fullScreenCallback = null;
    }

    /**
     * LifecycleObserver methods
     **/
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // This is invoked on process ON_START through the lifecycle adapter. It acts only when the
        // device is connected, ads are enabled, and no request is waiting or ad in progress.
        if(AdHelper.isConnected(application)) {
            if(AdHelper.isAdsEnabled() && !isAdIsLoading && !isAdInProgress) {
                if (!skipNextAd && !isShowingAd && isAdAvailable()) {
                    // An AppOpenCallback built on this manager becomes the content callback here,
                    // so no SplashLifecycleListener is notified on this path.
                    AppOpenCallback fullScreenContentCallback = new AppOpenCallback(AppOpenManager.this);
                    // If the activity or process check fails, appOpenAd is not given the activity,
                    // but the content callback is still assigned on the following line.
                    if (currentActivity != null && !currentActivity.isFinishing() && !AdHelper.isDestroyed(currentActivity) && ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        appOpenAd.b(currentActivity);
                    }
                    ((jp) appOpenAd).b.k = fullScreenContentCallback;
                } else {
                    if(skipNextAd) {
                        skipNextAd = false;
                    }
                    loadAd();
                }
            }
        }
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        // Tracks the most recently started or resumed activity, which is the one any later show
        // call uses.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Do nothing
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Do nothing.
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Do nothing.
    }

    @Override
    public void onActivitySaveInstanceState(
            Activity activity, Bundle bundle) {
        // Do nothing.
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // This is cleared when any activity is destroyed, not only the current one. Show calls
        // then report onAdNotShown until another activity starts or resumes.
        currentActivity = null;
    }
}
