package app.ui.listeners;

import app.overlay.text.TextInputDialog;
import app.overlay.text.TextStickerView;
import com.android.doubleexposure.OverlayActivity;

/**
 * Created once per text sticker, pairing that sticker with its activity. As an
 * OverlayEditCallback it lets the sticker's handles work as on an image sticker; its bitmap is the
 * one the sticker draws its text on.
 */
public class StickerOperationListener extends OverlayEditCallback implements TextStickerView.StickerEditListener {

    public StickerOperationListener(OverlayActivity activity, TextStickerView stickerView) {
        super(activity, stickerView, stickerView.bitmap);
    }

    /**
     * Opens the activity's text dialog on the sticker's text; confirming it applies the result to
     * that sticker.
     */
    @Override
    public void onEdit(TextStickerView sticker) {
        TextInputDialog dialog = activity.textDialog;
        dialog.textItem = sticker;
        dialog.inputField.setText(sticker.text);
        dialog.show();
    }
}
