// Stand-in for the Google Mobile Ads SDK: the wrapper of an AdListener.
package f.c.b.a.a.b0.a;

import f.c.b.a.a.c_2;

public class u3 {

    final c_2 listener;

    public u3(c_2 listener) {
        this.listener = listener;
    }
}
