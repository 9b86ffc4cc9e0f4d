/*
 * Client-side binding for a remote service that is reached through Binder under the descriptor
 * "android.support.customtabs.ICustomTabsService". asInterface returns the in-process
 * implementation when the binder carries one for that descriptor, and otherwise wraps the binder
 * in Proxy. Each Proxy method writes the interface token and its argument into a fresh Parcel and
 * makes a synchronous transact with a fixed code. It then rethrows any exception sent back from
 * the far side and reads an int reply as a boolean.
 */
package app.customtabs.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomTabsService extends IInterface {

    boolean newSession(CustomTabsCallback customTabsCallback) throws RemoteException;

    boolean warmUp(long flags) throws RemoteException;

    abstract class Stub extends Binder implements CustomTabsService {

        public static CustomTabsService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface returns non-null only when this binder was registered in this
            // process under the same descriptor; calls then go straight to the object with no
            // marshalling.
            IInterface localInterface = binder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            if (localInterface == null || !(localInterface instanceof CustomTabsService)) {
                return new Proxy(binder);
            }
            return (CustomTabsService) localInterface;
        }

        public static class Proxy implements CustomTabsService {
            public IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean newSession(CustomTabsCallback customTabsCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // customTabsCallback must not be null, because asBinder is called on it with
                    // no check.
                    data.writeStrongBinder(customTabsCallback.asBinder());
                    // Codes 3 and 2 must match the transaction codes the service side dispatches
                    // on. Flags 0 makes the call wait for the reply.
                    this.remote.transact(3, data, reply, 0);
                    // readException must run before readInt so that a failure on the far side is
                    // thrown here instead of being read as the boolean result.
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    // Both parcels are recycled in finally, so they return to the pool even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean warmUp(long flags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(flags);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
