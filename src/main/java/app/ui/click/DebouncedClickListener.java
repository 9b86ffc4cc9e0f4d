/*
 * Base click listener that lets one click through, then ignores further clicks until the view's
 * message queue runs resetRunnable. The enabled flag is static, so a click on any subclass
 * instance blocks all others until the reset runs. Subclasses put their work in onDebouncedClick.
 */
package app.ui.click;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

    public static final Runnable resetRunnable = () -> enabled = true;

    public static boolean enabled = true;

    @Override
    public final void onClick(View v) {
        // Do nothing if disabled
        if (enabled) {
            enabled = false;
            // The reset is queued before the work runs, so it fires only after the current click
            // event has been handled.
            v.post(resetRunnable);
            onDebouncedClick(v);
        }
    }

    public abstract void onDebouncedClick(View v);

}
