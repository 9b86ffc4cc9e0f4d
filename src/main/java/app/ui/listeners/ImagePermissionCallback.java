package app.ui.listeners;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;

import app.permission.PermissionActivity;
import app.util.ClickGuard;
import com.android.doubleexposure.SelectImageActivity;

import java.lang.reflect.Modifier;

public class ImagePermissionCallback implements PermissionActivity.PermissionCallback {

    private final SelectImageActivity activity;

    public ImagePermissionCallback(SelectImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAllGranted() {
        try {
            // One dialog is shared through ClickGuard. It is built on first use, reused afterward,
            // and skipped while already showing.
            if (ClickGuard.progressDialog == null || !ClickGuard.progressDialog.isShowing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View inflate = activity.getLayoutInflater().inflate(2131492981, null);
                builder.setView(inflate);
                if (ClickGuard.progressDialog == null) {
                    ClickGuard.progressDialog = builder.create();
                }
                ClickGuard.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                ClickGuard.progressDialog.setCancelable(false);
                WindowManager.LayoutParams attributes = ClickGuard.progressDialog.getWindow().getAttributes();
                attributes.width = -1;
                attributes.height = -1;
                attributes.gravity = 17;
                attributes.flags = 2;
                attributes.dimAmount = 0.5f;
                ClickGuard.progressDialog.getWindow().setAttributes(attributes);
                // A dialog is never shown over a finishing activity. Any failure here is only
                // logged, and loading continues.
                if (!ClickGuard.progressDialog.isShowing() && !activity.isFinishing()) {
                    ClickGuard.progressDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Starts (or reattaches) the gallery image cursor loader with id 101
        d.q.a.b loaderManager = (d.q.a.b) d.q.a.a.b(activity);
        
        // A reentrant call made while a loader is being created is rejected.
        if (loaderManager.b_3.c) {
            throw new IllegalStateException("Called while creating a loader");
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("initLoader must be called on the main thread");
        }
        
        // A second call with id 101 reuses the existing entry instead of creating another query.
        d.q.a.b.a existingInfo = loaderManager.b_3.b.e(101, null);
        if (existingInfo == null) {
            d.q.a.b.a loaderInfo;
            try {
                // The flag is reset in finally so a failed creation does not block later calls.
                loaderManager.b_3.c = true;
                // Requests the file path and size, newest photo first.
                String[] projection = {"_data", "_size"};
                String sortOrder = "datetaken DESC";
                d.q.b.b cursorLoader = new d.q.b.b(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, sortOrder);
                if (cursorLoader.getClass().isMemberClass() && !Modifier.isStatic(cursorLoader.getClass().getModifiers())) {
                    throw new IllegalArgumentException("Object returned from onCreateLoader must not be a non-static inner member class: " + cursorLoader);
                }
                loaderInfo = new d.q.a.b.a<>(101, null, cursorLoader, null);
                loaderManager.b_3.b.i(101, loaderInfo);
            } finally {
                loaderManager.b_3.c = false;
            }
            // Binding to the activity ties delivery of results to its lifecycle.
            loaderInfo.l(loaderManager.a_3, activity);
        } else {
            existingInfo.l(loaderManager.a_3, activity);
        }
    }

    @Override
    public void onRationaleAccepted() {
        ClickGuard.showToast(activity, "Permission Denied!!");
    }

    @Override
    public void onPermissionDenied() {
        ClickGuard.showToast(activity, "You need to assign permission manually");
    }
}
