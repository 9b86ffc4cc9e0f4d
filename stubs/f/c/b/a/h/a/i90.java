// Stand-in for the Google Mobile Ads SDK: a native ad, blank: no text, no icon, no video.
package f.c.b.a.h.a;

import f.c.b.a.a.b0.a.IMediaContent;
import f.c.b.a.a.b0.a.IVideoController;
import f.c.b.a.a.b0.a.z2;
import f.c.b.a.a.e0.b;

public class i90 extends b {

    public final INativeAd a = new INativeAd() {
        @Override
        public String m() {
            return null;
        }

        @Override
        public String n() {
            return null;
        }
    };

    /** The icon; a blank ad has none. */
    public h90 c;

    private final z2 mediaContent = new z2(new IMediaContent() {
        @Override
        public IVideoController e() {
            return null;
        }
    });

    private final f.c.b.a.a.c_2 adListener;

    public i90(f.c.b.a.a.c_2 adListener) {
        this.adListener = adListener;
    }

    /**
     * These getters return null in this stub, while the SDK's native ad returns the loaded ad's
     * values.
     */
    @Override
    public String a() {
        return null;
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public z2 c() {
        return mediaContent;
    }

    @Override
    public String d() {
        return null;
    }

    @Override
    public Double e() {
        return null;
    }

    @Override
    public String f() {
        return null;
    }

    @Override
    public void recordClick() {
        if (adListener != null) {
            adListener.K();
        }
    }
}
