/*
 * Sticker operation listener that carries the activity, the overlay sticker and its source bitmap
 * as public fields; ColorFilterItemClickListener reads them and StickerOperationListener extends
 * it.
 */
package app.ui.listeners;

import android.graphics.Bitmap;

import app.sticker.StickerView;
import com.android.doubleexposure.OverlayActivity;

public class OverlayEditCallback implements StickerView.OperationListener {

    public final OverlayActivity activity;
    public final StickerView overlayView;
    public final Bitmap bitmap;

    public OverlayEditCallback(OverlayActivity activity, StickerView overlayView, Bitmap bitmap) {
        this.activity = activity;
        this.overlayView = overlayView;
        this.bitmap = bitmap;
    }
}
