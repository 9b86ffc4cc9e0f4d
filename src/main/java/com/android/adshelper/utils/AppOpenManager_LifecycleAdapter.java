/*
 * Forwards process lifecycle events to AppOpenManager, passing on only ON_START by calling
 * onStart. Calls marked onAny are ignored. When a MethodCallsLogger is given, its approveCall must
 * accept "onStart" with type 1 before onStart runs.
 */
package com.android.adshelper.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager manager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger && !logger.approveCall("onStart", 1)) {
                return;
            }
            manager.onStart();
        }
    }
}
