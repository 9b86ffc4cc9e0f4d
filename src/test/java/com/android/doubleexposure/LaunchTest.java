/*
 * Robolectric check that AppStart.launch yields exactly two screens, SplashActivity first and then
 * MainActivity, so the main screen is shown once.
 */
package com.android.doubleexposure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherEndsOnMainOnce() throws Exception {
        List<Activity> shown = AppStart.launch();
        assertTrue(shown.get(0) instanceof SplashActivity);
        assertEquals(2, shown.size());
        assertTrue(shown.get(1) instanceof MainActivity);
    }
}
