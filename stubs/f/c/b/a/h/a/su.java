// Stand-in for the Google Mobile Ads SDK: a flag; every flag is off.
package f.c.b.a.h.a;

public class su {

    public Object e() {
        return Boolean.FALSE;
    }
}
