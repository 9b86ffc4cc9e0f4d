// Stand-in for the Google Mobile Ads SDK: the native ad source.
package f.c.b.a.h.a;

import android.os.RemoteException;

public interface INativeAd {

    /** The body. */
    String m() throws RemoteException;

    /** The call to action. */
    String n() throws RemoteException;
}
