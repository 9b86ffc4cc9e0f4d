// Stand-in for the Google Mobile Ads SDK: the background executor.
package f.c.b.a.h.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class cg0 {

    public static final Executor b = Executors.newCachedThreadPool();
}
