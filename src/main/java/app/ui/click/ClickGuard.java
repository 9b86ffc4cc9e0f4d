/*
 * The click guard keeps its state in one static timestamp, so every screen shares a single
 * interval.
 */
package app.ui.click;

import android.app.AlertDialog;
import android.content.Context;
import android.os.SystemClock;
import android.widget.Toast;

/**
 * Static helpers shared by the screens: the guard against clicks that come too soon after the
 * last one, string and toast helpers, and the one loading dialog.
 */
public class ClickGuard {

    /**
     * Clicks closer together than this, in milliseconds, are ignored.
     */
    private static final long MIN_CLICK_INTERVAL = 1000;

    /**
     * Starts one interval back, so the very first click is let through.
     */
    private static long lastClickTime = -MIN_CLICK_INTERVAL;

    /**
     * Shown by ImagePermissionCallback while the gallery loads; hideProgress dismisses it.
     */
    public static AlertDialog progressDialog;

    /**
     * Returns true when this click comes too soon after the last accepted one, so the caller
     * ignores it. An accepted click starts a new interval.
     */
    public static boolean isClickBlocked() {
        // elapsedRealtime counts from boot and is not changed by clock settings.
        long now = SystemClock.elapsedRealtime();
        // Blocked only inside the interval the last accepted click started.
        if (now >= lastClickTime && now < lastClickTime + MIN_CLICK_INTERVAL) {
            // Take clicks at 5000, 5600 and 6000 ms: the first is accepted, the second is blocked
            // without moving the interval, and the third is accepted.
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isEmpty(String text) {
        // Null and "" are both empty; a string of spaces is not.
        return text == null || text.length() == 0;
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void hideProgress() {
        // Does nothing when no dialog was created or it is already gone; the field keeps its
        // dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
