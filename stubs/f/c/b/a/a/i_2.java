// Stand-in for the Google Mobile Ads SDK: AdView, the banner.
package f.c.b.a.a;

import android.content.Context;

public class i_2 extends k {

    public i_2(Context context) {
        super(context);
    }
}
