/*
 * Click handler for the locked placeholder tile; onClick consults ClickGuard and then returns.
 */
package app.gallery;

import android.view.View;

import app.ui.click.ClickGuard;

public class LockedClickListener implements View.OnClickListener {

    public LockedClickListener(ImageGridAdapter adapter) {
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isClickBlocked()) return;
    }
}
