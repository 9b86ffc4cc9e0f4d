// Stand-in for the Google Mobile Ads SDK: an app open ad, blank.
package f.c.b.a.h.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import f.c.b.a.a.l;
import f.c.b.a.a.w.a;

public class jp extends a {

    public final FullScreenCallbackHolder b = new FullScreenCallbackHolder();

    /** A blank ad is shown and closed at once: shown, then dismissed. */
    @Override
    public void b(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l callback = b.k;
                if (callback != null) {
                    callback.c();
                    callback.a();
                }
            }
        });
    }
}
