package com.android.doubleexposure;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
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
    @BindView(2131296505)
    public ImageView image;
    public String imagePath = null;
    @BindView(2131296551)
    public ImageView mIvBack;
    @BindView(2131296557)
    public LinearLayout mLLDelete;
    @BindView(2131296561)
    public LinearLayout mLLShare;

    @Override
    public void onBackPressed() {
        // Back starts MainActivity instead of returning to the previous screen.
        startActivity(new Intent(this, MainActivity.class).addFlags(335577088));
    }

    @OnClick({2131296551, 2131296561, 2131296557})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != 2131296551) {
            if (id != 2131296557) {
                if (id == 2131296561) {
                    // The dialog cannot be cancelled and stays up until the share thread ends,
                    // whether or not the share succeeded.
                    ProgressDialog progressDialog = ProgressDialog.show(this, "", getString(2131755144), true);
                    progressDialog.setCancelable(false);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Intent intent = new Intent("android.intent.action.SEND");
                                File file = new File(ShareImageActivity.this.imagePath);
                                intent.setType("image/*");
                                intent.putExtra("android.intent.extra.SUBJECT", ShareImageActivity.this.getResources().getString(2131755036));
                                intent.putExtra("android.intent.extra.TEXT", ShareImageActivity.this.getResources().getString(2131755155) + " " + ShareImageActivity.this.getResources().getString(2131755036) + ". " + ShareImageActivity.this.getResources().getString(2131755156) + "\n\nhttps://play.google.com/store/apps/details?id=" + ShareImageActivity.this.getPackageName());
                                // The authority is the package name plus ".provider"; it has to
                                // match the FileProvider declared for this app, or building the
                                // URI fails and the share is abandoned.
                                Uri uriForFile = FileProvider.getUriForFile(ShareImageActivity.this.getApplicationContext(), (ShareImageActivity.this.getApplicationContext().getPackageName() + ".provider"), file);
                                // Read access to the URI is granted to every app that can handle
                                // the share, so whichever target the user picks can open the file.
                                for (ResolveInfo resolveInfo : ShareImageActivity.this.getPackageManager().queryIntentActivities(intent, 65536)) {
                                    ShareImageActivity.this.grantUriPermission(resolveInfo.activityInfo.packageName, uriForFile, 3);
                                }
                                intent.putExtra("android.intent.extra.STREAM", uriForFile);
                                ShareImageActivity.this.startActivity(Intent.createChooser(intent, ShareImageActivity.this.getString(2131755157).toString()));
                                // Set only if the chooser launched without throwing.
                                AppOpenManager.isAdInProgress = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            progressDialog.dismiss();
                        }
                    }).start();
                }
            } else if (!ClickGuard.isClickBlocked()) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View dialogView = LayoutInflater.from(this).inflate(2131492924, null, false);
                    TextView titleView = (TextView) dialogView.findViewById(2131296573);
                    TextView messageView = (TextView) dialogView.findViewById(2131296570);
                    titleView.setText("Warning!");
                    messageView.setText("Are you sure you want to Delete Media Permanently?");
                    TextView yesView = (TextView) dialogView.findViewById(2131296574);
                    TextView noView = (TextView) dialogView.findViewById(2131296571);
                    builder.setView(dialogView);
                    AlertDialog dialog = builder.create();
                    yesView.setOnClickListener(new DeleteImageClickListener(this, dialog));
                    noView.setOnClickListener(new ShareDialogDismissListener(this, dialog));
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            startActivity(new Intent(this, MainActivity.class).addFlags(335577088));
        }
    }

    @Override
    public int getLayoutId() {
        return 2131492898;
    }

    @Override
    public void initViews(Bundle bundle) {
        FrameLayout adplaceholder =  findViewById(R.id.fl_adplaceholder);
        AdLoaderHelper.loadAdmobNativeAd(this, adplaceholder);
        // The image path comes from the "path" extra. If it is absent, building the File throws
        // and nothing is shown.
        this.imagePath = getIntent().getStringExtra("path");
        String TAG = "mPath";
        Log.e(TAG, this.imagePath);
        try {
            this.image.setImageURI(FileUtils.getContentUri(this, new File(this.imagePath)));
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }
}
