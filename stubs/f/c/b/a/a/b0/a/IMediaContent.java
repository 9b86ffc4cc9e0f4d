// Stand-in for the Google Mobile Ads SDK: the media content source.
package f.c.b.a.a.b0.a;

import android.os.RemoteException;

public interface IMediaContent {

    /** The video controller, or null when there is no video. */
    IVideoController e() throws RemoteException;
}
