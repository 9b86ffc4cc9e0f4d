// Stand-in for the Google Mobile Ads SDK: NativeAd.
package f.c.b.a.a.e0;

import f.c.b.a.a.b0.a.z2;

public abstract class b {

    /** The advertiser. */
    public abstract String a();

    /** The headline. */
    public abstract String b();

    /** The media content. */
    public abstract z2 c();

    /** The price. */
    public abstract String d();

    /** The star rating. */
    public abstract Double e();

    /** The store. */
    public abstract String f();

    /** Reports a click on one of the ad's asset views. */
    public abstract void recordClick();

    /** OnNativeAdLoadedListener. */
    public interface c_2 {
        void a(b nativeAd);
    }
}
