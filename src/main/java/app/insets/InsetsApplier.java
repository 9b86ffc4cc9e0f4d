/*
 * Window insets listener for a ViewPager that gives each page the full system window insets,
 * rather than letting the first child consume them. It applies the insets to the pager itself,
 * then dispatches that same set to each child. It keeps the smallest remaining value on each side,
 * so the pager reports back only what some child left unconsumed.
 */
package app.insets;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

public class InsetsApplier implements OnApplyWindowInsetsListener {

    public final ViewPager content;
    /**
     * Scratch rectangle reused across calls; each call overwrites all four sides before reading
     * them.
     */
    public final Rect insets;

    public InsetsApplier(ViewPager layout) {
        content = layout;
        insets = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        WindowInsetsCompat i = ViewCompat.onApplyWindowInsets(v, insets);
        // If the pager's own handling consumed the insets, they are returned as they are and no
        // child is visited.
        if (i.isConsumed()) return i;

        final Rect lastInsets = this.insets;
        lastInsets.left = i.getSystemWindowInsetLeft();
        lastInsets.top = i.getSystemWindowInsetTop();
        lastInsets.right = i.getSystemWindowInsetRight();
        lastInsets.bottom = i.getSystemWindowInsetBottom();

        for (int j = 0, count = content.getChildCount(); j < count; j++) {
            // Each child receives the pager's insets i, not what an earlier child left, so one
            // page consuming insets does not take them from its siblings.
            final WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(content.getChildAt(j), i);
            // Taking the minimum per side means any consuming child lowers the result: for
            // example, a top of 48 with one child returning 0 and another 48 gives 0.
            lastInsets.left = Math.min(childInsets.getSystemWindowInsetLeft(), lastInsets.left);
            lastInsets.top = Math.min(childInsets.getSystemWindowInsetTop(), lastInsets.top);
            lastInsets.right = Math.min(childInsets.getSystemWindowInsetRight(), lastInsets.right);
            lastInsets.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), lastInsets.bottom);
        }

        return i.replaceSystemWindowInsets(lastInsets.left, lastInsets.top, lastInsets.right, lastInsets.bottom);
    }
}
