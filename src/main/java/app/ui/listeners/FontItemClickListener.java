/*
 * Applies a picked font to the overlay text input and records its index in activity.mode, which
 * later text stickers use for their typeface.
 */
package app.ui.listeners;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import app.util.PathBuilder;
import com.android.doubleexposure.OverlayActivity;

public class FontItemClickListener implements AdapterView.OnItemClickListener {

    private final OverlayActivity activity;

    public FontItemClickListener(OverlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.mode = position;
        // The list position indexes fontNames directly, so the list must follow that array's
        // order.
        activity.textInput.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                PathBuilder.create("fonts/").append(OverlayActivity.fontNames[position]).toString()));
    }
}
