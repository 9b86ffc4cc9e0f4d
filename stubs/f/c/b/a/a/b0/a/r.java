// Stand-in for the Google Mobile Ads SDK: the ads client.
package f.c.b.a.a.b0.a;

public class r {
}
