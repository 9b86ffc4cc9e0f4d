/*
 * Runs the splash screen against a local AdConfigServer and checks that the ad config it fetches
 * lands in AdUnitIds. Whether the server answers with data, answers with a failure status, or the
 * device is offline, the splash must leave for MainActivity exactly once. ServiceHolder.client is
 * static and is pointed at the server before every test. The fetch answers on another thread, so
 * nextActivity alternates main-looper time with real sleeps until a start appears.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;

import com.android.adshelper.model.RestResponse;
import com.android.adshelper.utils.AppOpenManager;
import com.android.doubleexposure.MainActivity;
import com.android.doubleexposure.R;
import com.android.doubleexposure.SplashActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

import adconfig.AdConfigServer;
import app.ads.AdUnitIds;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class AdConfigFetchTest {

    private static int port;
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take any free port, which start returns; one server serves the
        // whole class.
        port = AdConfigServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        AdConfigServer.stop();
    }

    @Before
    public void pointAtServer() {
        // Rebuilt for each test because one test swaps in a client that rewrites its requests.
        ServiceHolder.client = ServiceHolder.create("http://127.0.0.1:" + port + "/");
    }

    /** Runs the main looper while the fetch answers on its own thread, until the splash starts an activity. */
    private Intent nextActivity() throws InterruptedException {
        ShadowApplication app = shadowOf((Application) context);
        // At most 500 rounds of 10 ms looper time plus 10 ms real sleep, about 5 s of real time.
        // If nothing starts, started is null and the caller's getComponent fails the test.
        for (int i = 0; i < 500 && app.peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        Intent started = app.getNextStartedActivity();
        // Runs a further 5 s of looper time so that a late second start would surface and fail the
        // assertNull.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(app.getNextStartedActivity());
        return started;
    }

    private void assertEndsOnMainOnce() throws InterruptedException {
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
        // After the splash has moved on, no ad may still be marked in progress.
        assertFalse(AppOpenManager.isAdInProgress);
    }

    @Test
    public void splashFetchesStoresUnitsAndOpensMainOnce() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEndsOnMainOnce();
        assertEquals("ca-app-pub-0000000000000000/1000000002", AdUnitIds.get(context, "admob_native"));
    }

    @Test
    public void unknownPackageGetsFailureStatusAndSplashStillOpensMainOnce() throws Exception {
        // Calls the API directly first, to pin down the server's failure reply for an unknown
        // package: status 0 and this message.
        RestResponse answer = ServiceHolder.client.create(AdApi.class)
                .fetchAdConfig(context.getString(R.string.ad_config_path1), context.getString(R.string.ad_config_path2), "com.example.unknown").execute().body();
        assertEquals(0, answer.status);
        assertEquals("No ad config for package com.example.unknown", answer.message);

        // The splash asks for a package the server does not know.
        ServiceHolder.client = ServiceHolder.client.newBuilder().client(new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .post(new FormBody.Builder().add("pkg_name", "com.example.unknown").build()).build()))
                .build()).build();
        // The swapped client's interceptor replaces every request body with a form naming the
        // unknown package, so the splash's own fetch gets the failure reply.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEndsOnMainOnce();
        // After the failure reply no unit is stored, so the lookup gives an empty string.
        assertEquals("", AdUnitIds.get(context, "admob_native"));
    }

    @Test
    public void offlineSplashWaitsThreeSecondsThenOpensMain() throws Exception {
        // A null active network makes the device offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        long start = SystemClock.uptimeMillis();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The start time is taken before setup, so setup's own time counts. The looper is then run
        // up to 1 ms short of 3 s, and nothing may have started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 2999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf((Application) context).peekNextStartedActivity());
        assertEndsOnMainOnce();
    }
}
