/*
 * Holds the OverlayActivity as a ColorAdapter.ColorCallback, with no callback methods declared
 * here.
 */
package app.ui.listeners;

import app.gallery.ColorAdapter;
import com.android.doubleexposure.OverlayActivity;

public class OverlayActivityListener implements ColorAdapter.ColorCallback {

    public final OverlayActivity activity;

    public OverlayActivityListener(OverlayActivity activity) {
        this.activity = activity;
    }
}
