/*
 * Exercises the gate that stands between screens, the back-to-exit path on the main screen and the
 * splash screen's ad counter, all under Robolectric. Each test writes string settings into the
 * preference store that AdUnitIds exposes and toggles the shadow network state. Listener callbacks
 * are recorded in arrival order, so one assert checks both which outcome came and that it came
 * exactly once. Ad loads answer through the paused main looper, so the tests call idle() where an
 * answer must arrive before asserting.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.android.adshelper.utils.AppOpenManager;
import com.android.doubleexposure.ExitActivity;
import com.android.doubleexposure.MainActivity;
import com.android.doubleexposure.MyApplication;
import com.android.doubleexposure.SplashActivity;
import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import app.ads.callback.listener.SplashLifecycleListener;
import app.ads.picker.AdGate;

@RunWith(RobolectricTestRunner.class)
public class AdGateTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Callback names in arrival order; comparing the whole list catches both a wrong outcome and a
     * repeated one.
     */
    private final List<String> calls = new ArrayList<>();
    private final AdGate.GateListener listener = new AdGate.GateListener() {
        public void onProceed() { calls.add("proceed"); }
        public void onSkipped() { calls.add("skipped"); }
        public void onFailed() { calls.add("failed"); }
    };

    @Before
    public void setUp() {
        // Drops the shared gate so getInstance builds a new one, and nothing the gate held in an
        // earlier test carries over.
        AdGate.instance = null;
        // Tests start online unless they switch it off themselves.
        setOnline(true);
    }

    private void setOnline(boolean online) {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        // Installs a Wi-Fi NetworkInfo whose detailed state, state and availability all follow the
        // one flag, so every field a connectivity check might read gives the same answer.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, online,
                online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    /**
     * Takes keys and values alternately, so the argument count must be even or pairs[i + 1] runs
     * past the end. It writes through AdUnitIds's own preferences, and commit is synchronous, so
     * the code under test reads the values on the very next line.
     */
    private void store(String... pairs) {
        android.content.SharedPreferences.Editor editor = new AdUnitIds(context).preferences.edit();
        for (int i = 0; i < pairs.length; i += 2) editor.putString(pairs[i], pairs[i + 1]);
        editor.commit();
    }

    private void idle() {
        // Runs every task already queued on the main looper, which is where ad load answers are
        // delivered.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call shows whether
        // anything else was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void gateContinuesAtOnceOfflineAndWithAdsOff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // First call has ads on and a counter of 1, so only being offline stops the gate; the
        // expected outcome is proceed, delivered without idling.
        store("ads_status", "1", "ads_counter", "1", "ad_middle", "i");
        setOnline(false);
        AdGate.getInstance().show(activity, listener);
        setOnline(true);
        // Second call is online again but with ads_status 0, which must report skipped rather than
        // proceed.
        store("ads_status", "0");
        AdGate.getInstance().show(activity, listener);
        assertEquals(List.of("proceed", "skipped"), calls);
    }

    @Test
    public void gateShowsOnEveryCounterthPassAndContinuesOnceWithNoFill() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Counter 2 with unit ids for both networks, so the gate should act on the second pass
        // only.
        store("ads_status", "1", "ads_counter", "2", "ad_middle", "i",
                "admob_full_middle", "admob-unit", "adx_full_middle", "adx-unit");
        AdGate.getInstance().show(activity, listener);
        // First pass is not an ad pass and proceeds synchronously.
        assertEquals(List.of("proceed"), calls);
        AdGate.getInstance().show(activity, listener);
        // Second pass starts a load, and nothing is heard until the looper runs.
        assertEquals(List.of("proceed"), calls);
        // Test fill is off, so no ad arrives; the listener must hear failed exactly once, even
        // with two unit ids configured.
        idle();
        assertEquals(List.of("proceed", "failed"), calls);
    }

    @Test
    public void shownAdContinuesOnceAfterItCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        store("ads_status", "1", "ads_counter", "1", "ad_middle", "i", "admob_full_middle", "admob-unit");
        // Makes ad loads fill; the finally switches it off again so later tests see no fill even
        // when an assert fails.
        MobileAds.setTestFill(true);
        try {
            AdGate.getInstance().show(activity, listener);
            // Before the looper runs, the ad has neither shown nor closed, so no callback may have
            // fired yet.
            assertEquals(List.of(), calls);
            idle();
        } finally {
            MobileAds.setTestFill(false);
        }
        assertEquals(List.of("proceed"), calls);
        // After the ad has closed, returnFromAd must be false again.
        assertFalse(AdHelper.returnFromAd);
    }

    @Test
    public void backOnMainReachesExitOnceForEachExitAdSetting() {
        store("ads_status", "1");
        // Runs once per ad_exit setting, including the empty string; each setting is passed as the
        // assert message so a failure names it.
        for (String adExit : new String[]{"i", "n", ""}) {
            store("ad_exit", adExit);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.onBackPressed();
            idle();
            // Each back press must start ExitActivity, and the assertNull after it shows there was
            // no second start.
            assertEquals(adExit, ExitActivity.class.getName(), nextStarted(main));
            assertNull(adExit, shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void splashShowsItsAdPerSplashCounter() {
        // The splash is built offline and only then is the network switched on, so the ad requests
        // counted below come from the test's own chooseNextScreen calls.
        setOnline(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        setOnline(true);
        store("ads_status", "1");
        final int[] adRequests = {0};
        MyApplication.appOpenManager = new AppOpenManager((MyApplication) splash.getApplication()) {
            @Override
            public void showAdIfAvailable(SplashLifecycleListener callback) {
                adRequests[0]++;
                callback.onAdNotShown();
            }
        };
        // {splash_counter, stored appSeenCount, expected ad requests}
        String[][] cases = {{"0", "1", "0"}, {"1", "1", "1"}, {"3", "1", "0"}, {"3", "3", "1"}};
        // The cases show an ad only when the stored count equals splash_counter: 1/1 and 3/3 each
        // make one request, 3/1 makes none, and counter 0 makes none.
        for (String[] c : cases) {
            store("splash_counter", c[0]);
            // appSeenCount is an int, so it is written directly, because store writes only
            // strings.
            new AdUnitIds(context).preferences.edit().putInt("appSeenCount", Integer.parseInt(c[1])).commit();
            adRequests[0] = 0;
            SplashActivity.chooseNextScreen(splash);
            assertEquals(c[0] + "/" + c[1], Integer.parseInt(c[2]), adRequests[0]);
            assertEquals(MainActivity.class.getName(), nextStarted(splash));
            // Exactly one start per case, and it must be MainActivity.
            assertNull(shadowOf(splash).getNextStartedActivity());
        }
    }

    @Test
    public void launchCounterWrapsAtSplashCounter() {
        setOnline(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        store("splash_counter", "3");
        List<Integer> seen = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Each call moves appSeenCount on; the reads 2, 3, 1 show that on reaching
            // splash_counter 3 the count starts again at 1 instead of going to 4.
            splash.launchMainActivity();
            // The -1 default would show up if the key had never been written.
            seen.add(new AdUnitIds(context).preferences.getInt("appSeenCount", -1));
        }
        assertEquals(List.of(2, 3, 1), seen);
    }
}
