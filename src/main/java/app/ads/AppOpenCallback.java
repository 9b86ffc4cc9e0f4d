package app.ads;

import com.android.adshelper.utils.AppOpenManager;

import f.c.b.a.a.l;

public class AppOpenCallback extends l {
    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void b(f.c.b.a.a.a adError) {
        // Only the in-progress flag is cleared here; isShowingAd keeps its value.
        AppOpenManager.isAdInProgress = false;
    }

    @Override
    public void a() {
        // Drop the shown ad and load a fresh one.
        manager.appOpenAd = null;
        // All three flags are cleared before loadAd, so the reload never starts while showing or
        // in-progress still reads true.
        AppOpenManager.isShowingAd = false;
        AppOpenManager.skipNextAd = false;
        AppOpenManager.isAdInProgress = false;

        manager.loadAd();
    }

    @Override
    public void c() {
        AppOpenManager.isAdInProgress = true;
        AppOpenManager.isShowingAd = true;
    }
}
