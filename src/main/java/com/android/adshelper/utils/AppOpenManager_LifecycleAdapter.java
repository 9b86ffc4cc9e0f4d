package com.android.adshelper.utils;

import d.p.d_2;
import d.p.e_2;
import d.p.i_2;
import d.p.n;

/**
 * Forwards ON_START to AppOpenManager.onStart and ignores onAny calls and all other events.
 */
public class AppOpenManager_LifecycleAdapter implements d_2 {
    public final AppOpenManager manager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(i_2 owner, e_2.a event, boolean onAny, n logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == e_2.a.ON_START) {
            if (hasLogger) {
                // Record the call and skip it if onStart was already dispatched.
                Integer calls = logger.a.get("onStart");
                int mask = calls != null ? calls : 0;
                // Bit 1 of the "onStart" entry marks the call as done, so with a logger onStart
                // runs at most once for that logger.
                boolean alreadyCalled = (mask & 1) != 0;
                logger.a.put("onStart", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            manager.onStart();
        }
    }
}
