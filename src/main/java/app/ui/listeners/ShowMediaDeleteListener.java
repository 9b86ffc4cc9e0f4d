/*
 * Click handler that closes the dialog and then deletes the current media through
 * ShowMediaActivity.deleteCurrentMedia.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.android.doubleexposure.ShowMediaActivity;

public class ShowMediaDeleteListener implements View.OnClickListener {

    private final ShowMediaActivity activity;
    private final AlertDialog dialog;

    public ShowMediaDeleteListener(ShowMediaActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // Closing comes first, so the dialog is gone even if deletion throws; any exception is
            // only logged.
            dialog.dismiss();
            ShowMediaActivity.deleteCurrentMedia(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
