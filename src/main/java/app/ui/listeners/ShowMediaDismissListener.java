/*
 * Click handler that only closes the media screen's dialog, leaving the shown media untouched.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.android.doubleexposure.ShowMediaActivity;

public class ShowMediaDismissListener implements View.OnClickListener {

    private final ShowMediaActivity activity;
    private final AlertDialog dialog;

    public ShowMediaDismissListener(ShowMediaActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
