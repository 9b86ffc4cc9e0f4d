/*
 * Shows the cached native ad in a full-screen dialog and tells the gate listener when the dialog
 * goes away. getInstance refreshes loadedAd from AdLoaderHelper on every call, so the ad shown is
 * the one cached at the last getInstance.
 */
package app.ui.ads.manager.flow;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import app.ads.AdLoaderHelper;
import app.ads.picker.AdGate;

/**
 * Shows the native ad that the screens' native slots cached, full screen.
 */
public class NativeAdManager {

    public static NativeAdManager instance;
    public f.c.b.a.a.e0.b loadedAd;
    public Context context;
    public AdGate.GateListener listener;

    public static NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        // The ad the native slots cached last, or null.
        instance.loadedAd = AdLoaderHelper.nativeAd;
        return instance;
    }

    public void showAd(Context context, AdGate.GateListener listener) {
        this.context = context;
        this.listener = listener;
        show();
    }

    /**
     * With no ad loaded the listener is called at once; otherwise once the ad is closed.
     */
    public void show() {
        // Copied to a final local, so the dismiss listener keeps this call's listener even if a
        // later showAd replaces the field.
        final AdGate.GateListener listener = this.listener;
        if (loadedAd == null) {
            listener.onProceed();
            return;
        }
        FrameLayout layout = new FrameLayout(context);
        // A Dialog needs an Activity context to show its window.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(layout);
        // Any dismissal, by back press or otherwise, calls onProceed once for this dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                listener.onProceed();
            }
        });
        dialog.show();
        // The cached ad is reused, so it fills the dialog at once.
        AdLoaderHelper.loadAdmobNativeAd(context, layout);
    }
}
