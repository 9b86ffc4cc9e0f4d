// Stand-in for the Google Mobile Ads SDK: the holder of the ads client.
package f.c.b.a.a.b0.a;

public class t {

    public static final t f = new t();

    public final r b = new r();
}
