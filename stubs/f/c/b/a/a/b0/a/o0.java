// Stand-in for the Google Mobile Ads SDK: the app open ad manager.
package f.c.b.a.a.b0.a;

import android.os.RemoteException;

import f.c.b.a.h.a.ip;

public class o0 {

    private ip listener;

    public void M1(j4 orientation) throws RemoteException {
        // A blank ad looks the same in every orientation.
    }

    public void C4(ip listener) throws RemoteException {
        this.listener = listener;
    }

    public void V3(l2 request) throws RemoteException {
        if (listener != null) {
            listener.load();
        }
    }
}
