// Stand-in for the Google Mobile Ads SDK: AdRequest.
package com.google.android.gms.ads;

import f.c.b.a.a.b0.a.l2;

public class AdRequest {

    /** The request data handed to the loaders. */
    public final l2 a = new l2();
}
