/*
 * Applies a color picked from the dialog's list to an overlay sticker. It stores the color as the
 * activity's textColor, points the sticker back at the untinted source bitmap, draws a
 * lighting-filtered copy and sets that copy as the sticker's image.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.widget.AdapterView;

import app.sticker.StickerView;

public class ColorFilterItemClickListener implements AdapterView.OnItemClickListener {

    private final OverlayEditCallback owner;
    private final StickerView overlayView;
    private final Bitmap sourceBitmap;
    private final AlertDialog dialog;

    public ColorFilterItemClickListener(OverlayEditCallback owner, StickerView overlayView, Bitmap bitmap, AlertDialog alertDialog) {
        this.owner = owner;
        this.overlayView = overlayView;
        sourceBitmap = bitmap;
        dialog = alertDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.activity.textColor = (Integer) parent.getItemAtPosition(position);
        overlayView.bitmap = sourceBitmap;
        int color = owner.activity.textColor;

        // Tint a copy of the source bitmap with the chosen color
        Bitmap bitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,
                sourceBitmap.getWidth() - 1, sourceBitmap.getHeight() - 1);
        // The copy leaves out the source's last column and row, so a 500 x 400 source gives a 499
        // x 399 bitmap.
        Paint paint = new Paint();
        // LightingColorFilter multiplies each channel by the chosen color and then adds 1, so
        // white pixels take the color and black stays near black; alpha 180 of 255 draws the
        // result partly transparent.
        LightingColorFilter lighting = new LightingColorFilter(color, 1);
        paint.setColorFilter(lighting);
        paint.setAlpha(180);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        overlayView.setImage(bitmap);

        dialog.dismiss();
    }
}
