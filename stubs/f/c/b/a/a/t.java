// Stand-in for the Google Mobile Ads SDK: VideoController.
package f.c.b.a.a;

import f.c.b.a.a.b0.a.IVideoController;

public class t {

    public final Object a = new Object();
    public IVideoController b;

    public void b(IVideoController videoController) {
        synchronized (a) {
            b = videoController;
        }
    }

    public void a(a callbacks) {
        // A blank ad has no video, so no video event is ever reported.
    }

    /** VideoLifecycleCallbacks. */
    public abstract static class a {

        /** The video ended. */
        public void a() {
        }
    }
}
