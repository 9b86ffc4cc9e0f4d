/*
 * Applies a chosen swatch color to the text input of the overlay screen, which it reaches through
 * the adapter's callback cast to OverlayActivityListener; the color is stored on the activity
 * first, and the text view then reads it back from there.
 */
package app.gallery;

import android.view.View;

import app.ui.click.ClickGuard;
import app.ui.listeners.OverlayActivityListener;

import com.android.doubleexposure.OverlayActivity;

public class ColorClickListener implements View.OnClickListener {

    public final ColorAdapter adapter;

    public final Integer color;

    public ColorClickListener(ColorAdapter adapter, Integer color) {
        this.adapter = adapter;
        this.color = color;
    }

    @Override
    public void onClick(View v) {
        // While ClickGuard blocks clicks, this returns early and the text color stays unchanged.
        if (ClickGuard.isClickBlocked()) return;

        OverlayActivityListener listener = (OverlayActivityListener) adapter.callback;
        listener.activity.textColor = color.intValue();
        OverlayActivity activity = listener.activity;
        activity.textInput.setTextColor(activity.textColor);
    }
}
