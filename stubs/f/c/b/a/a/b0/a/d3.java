// Stand-in for the Google Mobile Ads SDK: the native ad loader builder; a new one has no listeners.
package f.c.b.a.a.b0.a;

import f.c.b.a.h.a.j90;

public class d3 implements k0 {

    j90 nativeListener;
    u3 adListener;

    @Override
    public void B1(j90 listener) {
        nativeListener = listener;
    }

    @Override
    public void d1(u3 listener) {
        adListener = listener;
    }

    @Override
    public c3 b() {
        return new c3(this);
    }
}
