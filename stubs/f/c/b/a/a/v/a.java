// Stand-in for the Google Mobile Ads SDK: AdManagerAdRequest.
package f.c.b.a.a.v;

import com.google.android.gms.ads.AdRequest;

public class a extends AdRequest {
}
