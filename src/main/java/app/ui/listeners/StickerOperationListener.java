package app.ui.listeners;

import app.overlay.text.StickerView;
import com.android.doubleexposure.OverlayActivity;

/**
 * Created once per text sticker, pairing that sticker with its activity.
 */
public class StickerOperationListener implements StickerView.StickerEditListener {

    private final OverlayActivity activity;
    private final StickerView stickerView;

    public StickerOperationListener(OverlayActivity activity, StickerView stickerView) {
        this.activity = activity;
        this.stickerView = stickerView;
    }
}
