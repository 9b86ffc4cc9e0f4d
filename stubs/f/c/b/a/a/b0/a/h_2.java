// Stand-in for the Google Mobile Ads SDK: the app open ad manager factory.
package f.c.b.a.a.b0.a;

import android.content.Context;

import f.c.b.a.h.a.k60;

public class h_2 {

    public h_2(r client, Context context, d4 adSize, String adUnitId, k60 adapterCreator) {
    }

    /** Returns an {@link o0}. */
    public Object d(Context context, boolean remote) {
        return new o0();
    }
}
