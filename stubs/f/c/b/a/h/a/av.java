// Stand-in for the Google Mobile Ads SDK: the flag set.
package f.c.b.a.h.a;

import android.content.Context;

public class av {

    /** Whether app open ads load in the background. */
    public static final su Z7 = new su();

    public static void c(Context context) {
        // The flags keep their defaults.
    }
}
