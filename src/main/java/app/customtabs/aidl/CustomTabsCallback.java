package app.customtabs.aidl;

import android.os.IInterface;

/**
 * Binder interface of the session callback passed to CustomTabsService.newSession; the Proxy
 * sends only its binder.
 */
public interface CustomTabsCallback extends IInterface {
}
