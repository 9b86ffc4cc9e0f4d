// Stand-in for the Google Mobile Ads SDK: the app open ad orientation.
package f.c.b.a.a.b0.a;

public class j4 {

    public j4(int orientation) {
    }
}
