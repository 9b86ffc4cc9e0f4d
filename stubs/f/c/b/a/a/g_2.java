// Stand-in for the Google Mobile Ads SDK: AdSize.
package f.c.b.a.a;

public class g_2 {

    /** The banner size. */
    public static final g_2 h = new g_2();
}
