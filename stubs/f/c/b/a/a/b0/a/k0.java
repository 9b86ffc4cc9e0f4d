// Stand-in for the Google Mobile Ads SDK: the native ad loader builder.
package f.c.b.a.a.b0.a;

import android.os.RemoteException;

import f.c.b.a.h.a.j90;

public interface k0 {

    void B1(j90 listener) throws RemoteException;

    void d1(u3 listener) throws RemoteException;

    c3 b() throws RemoteException;
}
