// Stand-in for the Google Mobile Ads SDK: MediaContent.
package f.c.b.a.a.b0.a;

import f.c.b.a.a.t;

public class z2 {

    public final IMediaContent a;
    public final t b = new t();

    public z2(IMediaContent mediaContent) {
        this.a = mediaContent;
    }
}
