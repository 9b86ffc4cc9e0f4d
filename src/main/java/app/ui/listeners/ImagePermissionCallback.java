/*
 * Handles the image screen's permission result. When all permissions are granted it shows a
 * full-screen, non-cancellable progress dialog and starts the image loader with the activity as
 * its callbacks. The other two outcomes only show a toast.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.loader.app.LoaderManager;

import app.permission.PermissionActivity;
import app.ui.click.ClickGuard;
import com.android.doubleexposure.R;
import com.android.doubleexposure.SelectImageActivity;

public class ImagePermissionCallback implements PermissionActivity.PermissionCallback {

    private final SelectImageActivity activity;

    public ImagePermissionCallback(SelectImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAllGranted() {
        try {
            // One dialog is shared through ClickGuard. It is built anew for this activity unless
            // one is already showing.
            if (ClickGuard.progressDialog == null || !ClickGuard.progressDialog.isShowing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View inflate = activity.getLayoutInflater().inflate(R.layout.layout_progress, null);
                builder.setView(inflate);
                ClickGuard.progressDialog = builder.create();
                // A transparent window background lets only the inflated layout_progress view and
                // the dim behind it show.
                ClickGuard.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Non-cancellable, so back presses and outside touches leave it up until other
                // code dismisses it.
                ClickGuard.progressDialog.setCancelable(false);
                WindowManager.LayoutParams attributes = ClickGuard.progressDialog.getWindow().getAttributes();
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.gravity = Gravity.CENTER;
                // This assignment replaces every existing window flag with FLAG_DIM_BEHIND alone,
                // and dimAmount 0.5 darkens what lies behind by half.
                attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                attributes.dimAmount = 0.5f;
                ClickGuard.progressDialog.getWindow().setAttributes(attributes);
                // Not shown while the activity is finishing, since its window may already be going
                // away.
                if (!ClickGuard.progressDialog.isShowing() && !activity.isFinishing()) {
                    ClickGuard.progressDialog.show();
                }
            }
        } catch (Exception e) {
            // A failure while building or showing the dialog is only logged, and the loader still
            // starts.
            e.printStackTrace();
        }

        // Starts (or reattaches) the gallery image cursor loader with id 101; a second call with
        // id 101 reuses the existing loader instead of creating another query.
        LoaderManager.getInstance(activity).initLoader(101, null, activity);
    }

    @Override
    public void onRationaleAccepted() {
        // Only a toast here; no permission request is repeated.
        ClickGuard.showToast(activity, "Permission Denied!!");
    }

    @Override
    public void onPermissionDenied() {
        ClickGuard.showToast(activity, "You need to assign permission manually");
    }
}
