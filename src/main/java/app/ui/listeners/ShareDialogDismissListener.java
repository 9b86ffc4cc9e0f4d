/*
 * Click handler for the share screen's dialog that only dismisses it, leaving the image and the
 * screen as they are.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.android.doubleexposure.ShareImageActivity;

public class ShareDialogDismissListener implements View.OnClickListener {

    private final ShareImageActivity activity;
    private final AlertDialog dialog;

    public ShareDialogDismissListener(ShareImageActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
