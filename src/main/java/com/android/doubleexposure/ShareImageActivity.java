/*
 * Displays one finished image, named by the "path" extra, above a native ad, and lets the user
 * share or delete it. Back, from either the arrow or the system key, restarts MainActivity in a
 * cleared task instead of returning to earlier screens. Sharing runs on a worker thread behind a
 * modal progress dialog and exposes the file through a FileProvider URI. Deleting first asks for
 * confirmation; the dialog's buttons are handled by DeleteImageClickListener and
 * ShareDialogDismissListener.
 */
package com.android.doubleexposure;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.adshelper.utils.AppOpenManager;

import app.ads.AdLoaderHelper;
import app.ui.base.BaseButterKnifeActivity;
import app.ui.listeners.DeleteImageClickListener;
import app.ui.listeners.ShareDialogDismissListener;
import app.ui.click.ClickGuard;
import app.core.utils.FileUtils;

import java.io.File;

public class ShareImageActivity extends BaseButterKnifeActivity {
    @BindView(R.id.image)
    public ImageView image;
    /**
     * Read from the "path" extra in initViews; sharing builds its File from it.
     */
    public String imagePath = null;
    @BindView(R.id.ivBack)
    public ImageView mIvBack;
    @BindView(R.id.llDelete)
    public LinearLayout mLLDelete;
    @BindView(R.id.llShare)
    public LinearLayout mLLShare;

    @Override
    public void onBackPressed() {
        // NEW_TASK with CLEAR_TASK empties the task before MainActivity starts, so nothing is left
        // under it on the back stack; super is not called.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @OnClick({R.id.ivBack, R.id.llShare, R.id.llDelete})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The back arrow goes home just like the system back key. Delete is gated by ClickGuard;
        // share is not.
        if (id != R.id.ivBack) {
            if (id != R.id.llDelete) {
                if (id == R.id.llShare) {
                    // The dialog is modal and cannot be cancelled, so the user waits until the
                    // worker thread dismisses it, after success or failure alike.
                    ProgressDialog progressDialog = ProgressDialog.show(this, "", getString(R.string.share_progress), true);
                    progressDialog.setCancelable(false);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                File file = new File(imagePath);
                                intent.setType("image/*");
                                intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                                // The body text is built from string resources plus a store
                                // listing address that ends in the package name.
                                intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_text_prefix) + " " + getResources().getString(R.string.app_name) + ". " + getResources().getString(R.string.share_text_download) + "\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                                // The authority is the package name plus ".provider" and must
                                // match a FileProvider declared for the app. Otherwise
                                // getUriForFile throws, the catch below logs it, and no chooser
                                // opens.
                                Uri uriForFile = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", file);
                                // Read and write access to the URI is granted to every app that can
                                // handle the share, so whichever target the user picks can open the
                                // file.
                                for (ResolveInfo resolveInfo : getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                                    grantUriPermission(resolveInfo.activityInfo.packageName, uriForFile, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                }
                                intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
                                startActivity(Intent.createChooser(intent, getString(R.string.share_chooser_image)));
                                AppOpenManager.isAdInProgress = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Runs after the catch, so the dialog also closes when sharing failed.
                            progressDialog.dismiss();
                        }
                    }).start();
                }
            } else if (!ClickGuard.isClickBlocked()) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_delete, null, false);
                    TextView titleView = dialogView.findViewById(R.id.tvTitleDialog);
                    TextView messageView = dialogView.findViewById(R.id.tvMessage);
                    titleView.setText("Warning!");
                    messageView.setText("Are you sure you want to Delete Media Permanently?");
                    TextView yesView = dialogView.findViewById(R.id.tvYes);
                    TextView noView = dialogView.findViewById(R.id.tvNo);
                    builder.setView(dialogView);
                    AlertDialog dialog = builder.create();
                    // Each listener gets this activity and the dialog; what Yes and No do lives in
                    // those listener classes.
                    yesView.setOnClickListener(new DeleteImageClickListener(this, dialog));
                    noView.setOnClickListener(new ShareDialogDismissListener(this, dialog));
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_image;
    }

    @Override
    public void initViews(Bundle bundle) {
        FrameLayout adplaceholder =  findViewById(R.id.fl_adplaceholder);
        // The native ad is requested into its placeholder before the image loads.
        AdLoaderHelper.loadAdmobNativeAd(this, adplaceholder);
        this.imagePath = getIntent().getStringExtra("path");
        String TAG = "mPath";
        Log.e(TAG, this.imagePath);
        try {
            // Only OutOfMemoryError is caught; when it occurs, the image view stays empty.
            this.image.setImageURI(FileUtils.getContentUri(this, new File(this.imagePath)));
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }
}
