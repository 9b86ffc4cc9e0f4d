// Stand-in for the Google Mobile Ads SDK: the request converter.
package f.c.b.a.a.b0.a;

import android.content.Context;

public class c4 {

    public static final c4 a = new c4();

    public l2 a(Context context, l2 request) {
        return request;
    }
}
