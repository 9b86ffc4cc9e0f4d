// Stand-in for the Google Mobile Ads SDK: the wrapper of an OnNativeAdLoadedListener.
package f.c.b.a.h.a;

import f.c.b.a.a.e0.b;

public class j90 {

    public final b.c_2 listener;

    public j90(b.c_2 listener) {
        this.listener = listener;
    }
}
