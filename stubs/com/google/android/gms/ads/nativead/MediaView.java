// Stand-in for the Google Mobile Ads SDK: MediaView.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import f.c.b.a.a.b0.a.z2;

public class MediaView extends View {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(z2 mediaContent) {
        // A blank ad has no image or video to draw.
    }
}
