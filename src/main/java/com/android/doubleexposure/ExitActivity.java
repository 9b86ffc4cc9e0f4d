/*
 * Shows a thanks message, then one second later finishes the activity and ends the whole process
 * with System.exit(0). The Handler posts to the looper of the thread that runs initViews.
 */
package com.android.doubleexposure;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import app.ui.base.BaseFullscreenActivity;

public class ExitActivity extends BaseFullscreenActivity {

    @BindView(R.id.tvThanks)
    public TextView tvThanks;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exit;
    }

    @Override
    public void initViews() {
        try {
            tvThanks.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    System.exit(0);
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
