// Stand-in for the Google Mobile Ads SDK: the client that runs a native ad load.
package f.c.b.a.a.b0.a;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;

import f.c.b.a.a.m;
import f.c.b.a.h.a.i90;

public class c3 {

    private final d3 builder;

    public c3(d3 builder) {
        this.builder = builder;
    }

    /** Answers through the listeners set on the builder: a blank ad, or no fill. */
    public void load(l2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (MobileAds.isTestFill()) {
                    if (builder.nativeListener != null) {
                        builder.nativeListener.listener.a(
                                new i90(builder.adListener == null ? null : builder.adListener.listener));
                    }
                } else if (builder.adListener != null) {
                    builder.adListener.listener.c(new m());
                }
            }
        });
    }
}
