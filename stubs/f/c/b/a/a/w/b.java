// Stand-in for the Google Mobile Ads SDK: the background task that loads an app open ad.
package f.c.b.a.a.w;

import android.content.Context;

public class b implements Runnable {

    private final Context context;
    private final String adUnitId;
    private final f.c.b.a.a.v.a request;
    private final int orientation;
    private final a.a_2 callback;

    public b(Context context, String adUnitId, f.c.b.a.a.v.a request, int orientation, a.a_2 callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.orientation = orientation;
        this.callback = callback;
    }

    @Override
    public void run() {
        a.a(context, adUnitId, request, orientation, callback);
    }
}
