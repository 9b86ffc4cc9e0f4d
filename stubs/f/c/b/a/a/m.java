// Stand-in for the Google Mobile Ads SDK: LoadAdError, the answer of a load that did not fill.
package f.c.b.a.a;

public class m extends a {
}
