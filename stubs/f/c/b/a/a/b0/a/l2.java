// Stand-in for the Google Mobile Ads SDK: the request data.
package f.c.b.a.a.b0.a;

public class l2 {
}
