/*
 * Only fields: the shared instance and the context, gate listener and ad config the exit ad uses.
 */
package app.ui.ads.manager.exit;

import android.content.Context;

import app.ads.AdUnitIds;
import app.ads.picker.AdGate;

/**
 * What MainActivity's back press hands to the exit ad.
 */
public class ExitAdController {

    public static ExitAdController instance;
    public Context context;
    public AdGate.GateListener listener;
    public AdUnitIds preferences;
}
