// Stand-in for the Google Mobile Ads SDK: the native ad loader builder factory.
package f.c.b.a.a.b0.a;

import android.content.Context;

import f.c.b.a.h.a.k60;

public class l {

    public l(r client, Context context, String adUnitId, k60 adapterCreator) {
    }

    /** Returns a {@link k0}. */
    public Object d(Context context, boolean remote) {
        return new d3();
    }
}
