// Stand-in for the Google Mobile Ads SDK: the background-load flag.
package f.c.b.a.h.a;

public class lw {

    public static final su d = new su();
}
