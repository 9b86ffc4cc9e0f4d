// Stand-in for the Google Mobile Ads SDK: BaseAdView, the banner view.
package f.c.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public abstract class k extends FrameLayout {

    private c_2 adListener;

    protected k(Context context) {
        super(context);
    }

    public void setAdSize(g_2 adSize) {
        // A blank banner keeps the size of its parent.
    }

    public void setAdUnitId(String adUnitId) {
        // A blank banner is the same for every unit.
    }

    /** A filled banner stays blank; a failed one tells the listener set by then. */
    public void a(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // On a fill, the listener is never called, unlike the SDK's banner, which reports
                // a loaded ad.
                if (!MobileAds.isTestFill() && adListener != null) {
                    adListener.c(new m());
                }
            }
        });
    }

    public void setAdListener(c_2 listener) {
        adListener = listener;
    }
}
