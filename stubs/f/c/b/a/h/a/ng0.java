// Stand-in for the Google Mobile Ads SDK: the logger.
package f.c.b.a.h.a;

import android.util.Log;

public class ng0 {

    private static final String TAG = "Ads";

    public static void e(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void h(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void i(String message, Throwable throwable) {
        Log.i(TAG, message, throwable);
    }
}
