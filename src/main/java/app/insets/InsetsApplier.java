package app.insets;

import android.graphics.Rect;
import android.view.View;

import d.i.l.k;
import d.i.l.o;
import d.i.l.z;

public class InsetsApplier implements k {

    public final ContentLayout content;
    public final Rect insets;

    public InsetsApplier(ContentLayout layout) {
        content = layout;
        insets = new Rect();
    }

    @Override
    public z a(View v, z insets) {
        z i = o.Q(v, insets);
        if (i.f()) return i;

        // The same Rect is reused across calls and holds the last result.
        final Rect lastInsets = this.insets;
        lastInsets.left = i.b();
        lastInsets.top = i.d();
        lastInsets.right = i.c();
        lastInsets.bottom = i.a();

        // Each edge drops to the smallest value any child leaves; a top of 24 with one child
        // returning 0 ends at 0.
        for (int j = 0, count = content.getChildCount(); j < count; j++) {
            final z childInsets = o.f(content.getChildAt(j), i);
            lastInsets.left = Math.min(childInsets.b(), lastInsets.left);
            lastInsets.top = Math.min(childInsets.d(), lastInsets.top);
            lastInsets.right = Math.min(childInsets.c(), lastInsets.right);
            lastInsets.bottom = Math.min(childInsets.a(), lastInsets.bottom);
        }

        // Returns i rebuilt with the smallest edges found.
        return i.g(lastInsets.left, lastInsets.top, lastInsets.right, lastInsets.bottom);
    }
}
