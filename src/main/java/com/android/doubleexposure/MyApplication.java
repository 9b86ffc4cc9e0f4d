/*
 * Sets up process-wide ad state when the app starts. It stores the application context in
 * AdHelper, starts the Mobile Ads SDK with a completion callback that does nothing, and creates
 * the AppOpenManager kept in a static field.
 */
package com.android.doubleexposure;

import android.app.Application;

import com.android.adshelper.utils.AppOpenManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.ads.AdHelper;

public class MyApplication extends Application {
    public static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Kept for the ad checks that take no context.
        AdHelper.context = this;
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        appOpenManager = new AppOpenManager(this);
    }
}
