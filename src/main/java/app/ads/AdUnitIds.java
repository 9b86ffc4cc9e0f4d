/*
 * Opens the app's private SharedPreferences file, named after the package, and offers a one-call
 * string lookup over it.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored ad config: the ad config fetch writes its values here under their own key names,
 * in the same file that holds the splash launch counter.
 */
public class AdUnitIds {

    public SharedPreferences preferences;

    public AdUnitIds(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * The stored value of key, or "" when none is stored.
     */
    public static String get(Context context, String key) {
        // A new wrapper is made per lookup; every value is stored as text, so callers parse
        // numbers themselves.
        return new AdUnitIds(context).preferences.getString(key, "");
    }
}
