// Stand-in for the Google Mobile Ads SDK: its precondition checks.
package d.b.k;

import android.content.Context;
import android.os.Looper;

public class m {

    public static class e_2 {

        public static void x0(Context context) {
            // The flags keep their defaults.
        }

        /** Throws when reference is null. */
        public static Object t(Object reference, String message) {
            if (reference == null) {
                throw new NullPointerException(message);
            }
            return reference;
        }

        /** Throws when not called on the main thread. */
        public static void m(String message) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException(message);
            }
        }
    }
}
