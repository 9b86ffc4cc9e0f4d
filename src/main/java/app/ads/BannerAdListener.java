/*
 * Listener for the banner built in loadAdmobBanner: K sets AppOpenManager.skipNextAd, and c
 * retries the same layout with loadAdxBanner, which hides it when adx_banner is empty.
 */
package app.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.android.adshelper.utils.AppOpenManager;

import f.c.b.a.a.m;

public class BannerAdListener extends f.c.b.a.a.c_2 {

    public final FrameLayout layout;
    public final Context context;

    public BannerAdListener(Context context, FrameLayout layout) {
        this.context = context;
        this.layout = layout;
    }

    @Override
    public void K() {
        AppOpenManager.skipNextAd = true;
    }

    @Override
    public void c(m adError) {
        AdLoaderHelper.loadAdxBanner(context, layout);
    }
}
