// Stand-in for the Google Mobile Ads SDK: the holder of the flag reader.
package f.c.b.a.a.b0.a;

public class u {

    public static final u d = new u();

    public final Flags c = new Flags();
}
