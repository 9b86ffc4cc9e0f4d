/*
 * Home screen where two rows lead, after storage permissions and an ad gate, to the image picker
 * or to the saved creations. The back button shows an exit ad before closing the app. Every ad
 * outcome ends in navigateCallback, which calls navigateByPendingAction. That method reads two
 * pieces of shared state: the static InterstitialManager.exitRequested flag set by onBackPressed,
 * and the pendingAction code set before the gate opens. When the user returns from an ad,
 * onRestart repeats the same navigation.
 */
package com.android.doubleexposure;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.ads.AdHelper;
import app.ads.AdUnitIds;
import app.ads.AdLoaderHelper;
import app.ui.ads.manager.exit.ExitAdController;
import app.ads.picker.AdGate;
import app.ui.ads.manager.flow.InterstitialManager;
import app.ui.ads.manager.flow.NativeAdManager;
import app.ui.base.BaseFullscreenActivity;
import app.ui.listeners.MainPermissionCallback;
import app.ui.click.ClickGuard;

public class MainActivity extends BaseFullscreenActivity {

    @BindView(R.id.tvLabel)
    public TextView mTvLabel;
    @BindView(R.id.ivGallery)
    public ImageView mIvGallery;
    @BindView(R.id.llGallery)
    public LinearLayout mLLGallery;
    @BindView(R.id.ivCreation)
    public ImageView mIvCreation;
    @BindView(R.id.llCreation)
    public LinearLayout mLLCreation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        AdLoaderHelper.loadAdmobNativeAd(this, findViewById(R.id.container_native));
    }

    /**
     * Says where navigation goes after the ad gate: 1 opens SelectImageActivity, 2 opens
     * MyCreationActivity, and -1 or any other value opens nothing.
     */
    public int pendingAction = -1;
    @Override
    public void onBackPressed() {
        // Set first so that whichever callback the exit ad ends with, navigation goes to
        // ExitActivity instead of to pendingAction's screen.
        InterstitialManager.exitRequested = true;
        // The exit controller is a shared instance created on first use. On every back press it is
        // re-pointed at this activity, its callback and fresh ad settings.
        if (ExitAdController.instance == null) {
            ExitAdController.instance = new ExitAdController();
        }
        ExitAdController controller = ExitAdController.instance;
        controller.context = this;
        controller.listener = navigateCallback;
        controller.preferences = new AdUnitIds(this);
        // When offline, onProceed leads straight to ExitActivity with no ad. With ads turned off,
        // onSkipped does the same.
        if (AdHelper.isConnected(this)) {
            if (!AdHelper.isAdsEnabled()) {
                navigateCallback.onSkipped();
            } else {
                // the stored setting picks the exit ad: "i"/"I" interstitial, "n"/"N" native
                String exitAdType = controller.preferences.preferences.getString("ad_exit", "");
                switch (exitAdType) {
                    case "i":
                    case "I":
                        // If no interstitial is loaded but a native ad is, the native ad is shown
                        // in its place. Otherwise the interstitial manager is asked to show,
                        // whether or not it has an ad loaded.
                        if (InterstitialManager.getInstance().loadedAd == null) {
                            if (NativeAdManager.getInstance().loadedAd != null) {
                                NativeAdManager.getInstance().showAd(controller.context, controller.listener);
                                return;
                            }
                        }
                        InterstitialManager.getInstance().show(controller.context, controller.listener);
                        break;
                    case "n":
                    case "N":
                        NativeAdManager nativeAdManager = NativeAdManager.getInstance();
                        nativeAdManager.context = controller.context;
                        nativeAdManager.listener = controller.listener;
                        nativeAdManager.show();
                        break;
                    // An empty or unknown setting proceeds to exit with no ad.
                    default:
                        controller.listener.onProceed();
                        break;
                }
            }
        } else {
            navigateCallback.onProceed();
        }
    }
    @OnClick({R.id.llGallery, R.id.llCreation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llGallery:
                // Permissions are requested only when ClickGuard.isClickBlocked() returns false.
                // MainPermissionCallback handles the result.
                if (!ClickGuard.isClickBlocked()) {
                    requestPermissions(
                            getRequiredPermissions(),
                            new MainPermissionCallback(this));
                }
                break;
            case R.id.llCreation:
                requestPermissions(
                        getRequiredPermissions(),
                        new PermissionCallback() {
                            @Override
                            public void onAllGranted() {
                                // Records the target before the gate, so the callback, which may
                                // run after an ad closes, knows where to go.
                                pendingAction = 2;
                                AdGate.getInstance().show(MainActivity.this, navigateCallback);
                            }

                            @Override
                            public void onRationaleAccepted() {
                                ClickGuard.showToast(MainActivity.this, "Permission Denied!!");
                            }

                            @Override
                            public void onPermissionDenied() {
                                ClickGuard.showToast(MainActivity.this, "You need to assign permission manually");
                            }
                        }
                );
                break;
        }
    }

    // ===== Navigation =====
    public AdGate.GateListener navigateCallback = new AdGate.GateListener() {
        // All three gate outcomes lead to the same navigation, so an ad that fails or is skipped
        // never stops the user from moving on.
        @Override
        public void onProceed() {
            continueNavigation(MainActivity.this);
        }
        @Override
        public void onSkipped() {
            continueNavigation(MainActivity.this);
        }
        @Override
        public void onFailed() {
            continueNavigation(MainActivity.this);
        }
    };

    public static void continueNavigation(MainActivity mainActivity) {
        mainActivity.navigateByPendingAction();
    }

    public final void navigateByPendingAction() {
        // The exit flag takes priority over pendingAction and is cleared before use. ExitActivity
        // starts in a new task with the old one cleared, and this activity finishes.
        if (InterstitialManager.exitRequested) {
            InterstitialManager.exitRequested = false;
            startActivity(
                    new Intent(MainActivity.this, ExitActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)
            );
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
            return;
        }
        if (pendingAction == 1) {
            startActivity(new Intent(MainActivity.this, SelectImageActivity.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else if (pendingAction == 2) {
            startActivity(new Intent(MainActivity.this, MyCreationActivity.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    public final String[] getRequiredPermissions() {
        // From Android 11 (API 30) on, only read access is requested; older versions also ask for
        // write access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
            };
        } else {
            return new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Clearing the flag first keeps a later restart from navigating again.
        if (AdHelper.returnFromAd) {
            AdHelper.returnFromAd = false;
            navigateByPendingAction();
        }
    }
}
