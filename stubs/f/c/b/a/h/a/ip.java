// Stand-in for the Google Mobile Ads SDK: the listener that answers an app open ad load.
package f.c.b.a.h.a;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;

import f.c.b.a.a.m;
import f.c.b.a.a.w.a;

public class ip {

    private final a.a_2 callback;

    public ip(a.a_2 callback, String adUnitId) {
        this.callback = callback;
    }

    /** Answers through the callback: a blank ad, or no fill. */
    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (MobileAds.isTestFill()) {
                    callback.b(new jp());
                } else {
                    callback.a(new m());
                }
            }
        });
    }
}
