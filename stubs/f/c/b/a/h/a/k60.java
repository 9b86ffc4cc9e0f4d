// Stand-in for the Google Mobile Ads SDK: the mediation adapter creator.
package f.c.b.a.h.a;

public class k60 {
}
