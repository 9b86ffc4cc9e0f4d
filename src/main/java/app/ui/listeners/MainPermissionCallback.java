/*
 * Handles the main screen's permission result. When all permissions are granted it stores
 * pendingAction 1 and passes the activity and its navigateCallback to the AdGate singleton; either
 * refusal only shows a toast.
 */
package app.ui.listeners;

import app.ads.picker.AdGate;
import app.permission.PermissionActivity;
import app.ui.click.ClickGuard;
import com.android.doubleexposure.MainActivity;

public class MainPermissionCallback implements PermissionActivity.PermissionCallback {

    private final MainActivity mainActivity;

    public MainPermissionCallback(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onAllGranted() {
        // Set before AdGate.show is called, so the value is already in place for anything run from
        // that call.
        mainActivity.pendingAction = 1;
        AdGate.getInstance().show(mainActivity, mainActivity.navigateCallback);
    }

    @Override
    public void onRationaleAccepted() {
        ClickGuard.showToast(mainActivity, "Permission Denied!!");
    }

    @Override
    public void onPermissionDenied() {
        ClickGuard.showToast(mainActivity, "You need to assign permission manually");
    }
}
