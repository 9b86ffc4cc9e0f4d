// Stand-in for the Google Mobile Ads SDK: the app open ad size.
package f.c.b.a.a.b0.a;

public class d4 {

    public static d4 g() {
        return new d4();
    }
}
