// Stand-in for the Google Mobile Ads SDK: AdListener.
package f.c.b.a.a;

public abstract class c_2 {

    /** The load failed. */
    public void c(m loadAdError) {
    }

    /** The ad was clicked. */
    public void K() {
    }
}
