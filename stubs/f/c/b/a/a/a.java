// Stand-in for the Google Mobile Ads SDK: AdError.
package f.c.b.a.a;

public class a {

    /** The cause, if any. */
    public a d;
}
