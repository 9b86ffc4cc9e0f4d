/*
 * Confirms deletion of the shared image. It closes the dialog and deletes the file at imagePath.
 * Only if that succeeds does it ask the media scanner to rescan the path, return to MainActivity
 * and finish this screen.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.click.ClickGuard;
import com.android.doubleexposure.MainActivity;
import com.android.doubleexposure.ShareImageActivity;

import java.io.File;

public class DeleteImageClickListener implements View.OnClickListener {

    private final ShareImageActivity activity;
    private final AlertDialog dialog;

    public DeleteImageClickListener(ShareImageActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            dialog.dismiss();
            File file = new File(activity.imagePath);
            // If the file is missing or the delete fails, nothing else happens once the dialog has
            // closed.
            if (file.exists() && file.delete()) {
                ClickGuard.showToast(activity, "Deleted Successfully!");
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                // SINGLE_TOP with CLEAR_TOP reuses a running MainActivity and drops the screens
                // above it instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
