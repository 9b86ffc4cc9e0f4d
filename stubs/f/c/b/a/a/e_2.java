// Stand-in for the Google Mobile Ads SDK: AdLoader, the native ad loader.
package f.c.b.a.a;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import f.c.b.a.a.b0.a.c3;
import f.c.b.a.a.b0.a.c4;
import f.c.b.a.a.b0.a.l2;

public class e_2 {

    private final Context context;
    private final c3 loader;
    private final c4 converter;

    public e_2(Context context, c3 loader, c4 converter) {
        this.context = context;
        this.loader = loader;
        this.converter = converter;
    }

    public void a(AdRequest request) {
        b(request.a);
    }

    public void b(l2 request) {
        loader.load(converter.a(context, request));
    }
}
