// Stand-in for the Google Mobile Ads SDK: FullScreenContentCallback.
package f.c.b.a.a;

public abstract class l {

    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad failed to show. */
    public void b(a adError) {
    }

    /** The ad was shown. */
    public void c() {
    }
}
