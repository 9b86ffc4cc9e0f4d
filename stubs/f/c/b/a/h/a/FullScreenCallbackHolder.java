// Stand-in for the Google Mobile Ads SDK: the holder of a full-screen ad's callback.
package f.c.b.a.h.a;

import f.c.b.a.a.l;

public class FullScreenCallbackHolder {

    public l k;
}
