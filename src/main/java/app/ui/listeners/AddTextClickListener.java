/*
 * Turns the popup's entered text into a new text sticker on the activity's frame. It sizes a
 * transparent bitmap from the measured text and applies the current color and font to both the
 * sticker and the input field. It then adds the sticker to the frame and to stickerViews, and
 * makes it the only item in edit mode. The popup is dismissed whether or not text was entered.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.overlay.text.TextStickerView;
import app.util.PathBuilder;
import com.android.doubleexposure.OverlayActivity;

public class AddTextClickListener implements View.OnClickListener {

    private final OverlayActivity activity;
    private final PopupWindow popup;

    public AddTextClickListener(OverlayActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        // Empty input only shows a toast; no sticker is made.
        if (activity.textInput.getText().toString().length() == 0) {
            Toast.makeText(activity, "enter text", Toast.LENGTH_SHORT).show();
        } else {
            String text = activity.textInput.getText().toString();

            TextStickerView sticker = new TextStickerView(activity, Color.WHITE, 0L);

            // Measure the text to size the sticker's backing bitmap
            TextView textView = new TextView(activity);
            textView.setText(text);
            String viewText = textView.getText().toString();
            Rect rect = new Rect();
            textView.getPaint().getTextBounds(viewText, 0, viewText.length(), rect);
            
            int height = rect.height();
            int width = rect.width();
            // Widths of 50 px or more get 200 added, and narrower text gets a fixed 100, so the
            // bitmap is never zero wide; for example a 120 px wide word gives a 320 px bitmap.
            if (width >= 50) {
                if (width >= 50) {
                    width += 200;
                } else if (width >= 100) {
                    width += 250;
                } else if (width >= 150) {
                    width += 350;
                } else if (width >= 200) {
                    width += 400;
                } else if (width >= 250) {
                    width += 450;
                } else if (width >= 300) {
                    width += 600;
                } else {
                    width = 0;
                }
            } else {
                width = 100;
            }

            sticker.setText(text);
            sticker.setTextColor(activity.textColor);
            activity.textInput.setTextColor(activity.textColor);
            // Adds 70 px of headroom over the measured text height, so a 40 px high line gives a
            // 110 px high bitmap.
            height += 70;
            
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.TRANSPARENT);
            sticker.setImageBitmap(bitmap);
            // The font comes from activity.mode, the index FontItemClickListener last stored,
            // looked up in fontNames under the fonts/ asset folder.
            Typeface typeface = Typeface.createFromAsset(activity.getAssets(),
                    PathBuilder.create("fonts/").append(OverlayActivity.fontNames[activity.mode]).toString());
            sticker.setTextTypeface(typeface);
            activity.textInput.setTypeface(typeface);
            sticker.setOperationListener(new StickerOperationListener(activity, sticker));

            activity.bokFrame.addView(sticker, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            activity.stickerViews.add(sticker);

            // Both previous edit targets are cleared before the new sticker becomes currentView,
            // so only it stays in edit mode.
            if (activity.currentStickerView != null) {
                activity.currentStickerView.setInEdit(false);
            }
            if (activity.currentView != null) {
                activity.currentView.setInEdit(false);
            }
            
            activity.currentView = sticker;
            activity.currentView.setInEdit(true);
        }

        popup.dismiss();
    }
}
