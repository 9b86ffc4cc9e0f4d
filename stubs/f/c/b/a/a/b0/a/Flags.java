// Stand-in for the Google Mobile Ads SDK: the flag reader.
package f.c.b.a.a.b0.a;

import f.c.b.a.h.a.su;

public class Flags {

    public Object a(su flag) {
        return flag.e();
    }
}
