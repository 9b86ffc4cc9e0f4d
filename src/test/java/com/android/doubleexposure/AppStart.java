/*
 * Launches the app from its launcher intent under Robolectric with native graphics, follows each
 * activity start until MainActivity has settled, then renders the last screen to a PNG. launch
 * does its setup before the first activity: it starts a local config server, points ServiceHolder
 * at it, runs the startup initializers and sets the GL version. The server is stopped in finally.
 * Every screen is built from the intent that started it, so the chain follows the app's own
 * navigation.
 */
package com.android.doubleexposure;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import adconfig.AdConfigServer;
import app.network.ServiceHolder;

/**
 * Starts the app as Android does at launch: `mvn test -Dtest=AppStart` (not part of the
 * default test run). Prints each activity that comes to the front and writes a PNG of the
 * screen it ends on to target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** Launches the manifest's launcher activity and follows the screens until Main has settled. */
    static List<Activity> launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int port = AdConfigServer.start(0);
        ServiceHolder.client = ServiceHolder.create("http://127.0.0.1:" + port + "/");
        Robolectric.setupContentProvider(InitializationProvider.class);
        ConfigurationInfo gl = new ConfigurationInfo();
        // Reports OpenGL ES 2.0 as the device configuration before any activity is built.
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Application.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);

        List<Activity> shown = new ArrayList<>();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            // settleUntil stays at Long.MAX_VALUE until Main appears and then gets 2 s more; the
            // 30 s deadline caps the run. If Main comes up at 5 s, the loop ends near 7 s; if it
            // never comes, the loop ends at 30 s.
            long settleUntil = Long.MAX_VALUE;
            long deadline = System.currentTimeMillis() + 30000;
            // A pending intent is always handled, even after the time limit has passed, so no
            // started screen is left unbuilt.
            while (intent != null || (System.currentTimeMillis() < Math.min(settleUntil, deadline))) {
                if (intent != null) {
                    // The class name comes from the intent; asSubclass throws if it is not an
                    // Activity.
                    Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    shown.add(Robolectric.buildActivity(screen, intent).setup().get());
                    System.out.println("front: " + screen.getSimpleName());
                    if (screen == MainActivity.class) {
                        settleUntil = System.currentTimeMillis() + 2000;
                    }
                }
                // Each round gives 100 ms of looper time and 20 ms of real time, so work on other
                // threads, such as the config fetch, can answer.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
                intent = shadowOf(app).getNextStartedActivity();
            }
        } finally {
            AdConfigServer.stop();
        }
        return shown;
    }

    @Test
    public void start() throws Exception {
        List<Activity> shown = launch();
        View screen = shown.get(shown.size() - 1).getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero size, which a decor view that was never laid out
        // would have, so each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/app-start.png");
    }
}
