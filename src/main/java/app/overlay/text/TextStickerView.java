/*
 * Keeps the text, its paint and a tap tracker on top of the inherited sticker. Every setter
 * redraws the whole bitmap through drawText. onTouchEvent lets the parent handle each event first,
 * then watches the same events only to tell a tap from a drag.
 */
package app.overlay.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import app.sticker.StickerView;

/**
 * A text sticker: a StickerView whose text is drawn, centred, on the transparent bitmap given by
 * setImageBitmap, so it moves, turns, scales and is deleted like an image sticker. A tap on it
 * while it is already in edit hands it to its StickerEditListener for editing.
 */
public class TextStickerView extends StickerView {

    /**
     * Starts empty, so a bitmap set before setText is drawn blank.
     */
    public String text = "";
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * True from a touch down on the body of a sticker already in edit until the finger moves
     * further than the touch slop or a second finger comes down.
     */
    public boolean tapping;
    /**
     * Where the finger went down, in view coordinates, for the slop test on move.
     */
    public float downX;
    public float downY;

    /**
     * color is the starting text colour; id is not used by the view.
     */
    public TextStickerView(Context context, int color, long id) {
        super(context);
        textPaint.setColor(color);
        // Centre alignment makes the x given to drawText the middle of the text, not its left
        // edge.
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The size AddTextClickListener measures the text with when it sizes the bitmap.
        textPaint.setTextSize(new TextView(context).getTextSize());
    }

    public void setText(String text) {
        this.text = text;
        drawText();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        drawText();
    }

    public void setTextTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        drawText();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // drawText runs after super so it draws onto the bitmap just given.
        super.setImageBitmap(bitmap);
        drawText();
    }

    /**
     * Clears the bitmap and draws the text in its middle. Does nothing before setImageBitmap,
     * which draws the text set so far.
     */
    public void drawText() {
        if (bitmap == null) {
            return;
        }
        // Erasing first keeps old text from showing under new text; the bitmap must be mutable for
        // the Canvas.
        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(bitmap);
        // The baseline is placed so the text's ascent and descent sit evenly about the middle.
        float y = bitmap.getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        // Text wider than the bitmap is cut at its edges, as the canvas clips to the bitmap.
        canvas.drawText(text, bitmap.getWidth() / 2f, y, textPaint);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Read before super, so only a sticker already in edit when the finger came down can count
        // as tapped.
        boolean wasInEdit = inEdit;
        boolean handled = super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The image sticker starts dragging only for a touch on the body, not on a handle.
                tapping = wasInEdit && dragging;
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move past the platform's touch slop, measured straight from the down point,
                // turns the tap into a drag.
                if (Math.hypot(event.getX() - downX, event.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    tapping = false;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                tapping = false;
                break;
            case MotionEvent.ACTION_UP:
                // Only a StickerEditListener hears the tap; a plain OperationListener gets
                // nothing.
                if (tapping && operationListener instanceof StickerEditListener) {
                    ((StickerEditListener) operationListener).onEdit(this);
                }
                tapping = false;
                break;
        }
        return handled;
    }

    /**
     * The text sticker's listener. It is also an OperationListener, which the image sticker's
     * touch handling casts to OverlayEditCallback.
     */
    public interface StickerEditListener extends OperationListener {
        void onEdit(TextStickerView sticker);
    }
}
