// Stand-in for the Google Mobile Ads SDK: NativeAd.Image.
package f.c.b.a.h.a;

import android.graphics.drawable.Drawable;

public class h90 {

    public Drawable b_3;
}
