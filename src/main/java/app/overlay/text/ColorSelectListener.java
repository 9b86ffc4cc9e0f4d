/*
 * Applies a picked color and closes the color popup. The color is stored both on the dialog and in
 * the static OverlayActivity.highlightColor, and confirm() reads the static one.
 */
package app.overlay.text;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.android.doubleexposure.OverlayActivity;

public class ColorSelectListener implements AdapterView.OnItemClickListener {

    public final TextInputDialog dialog;
    public final AlertDialog popup;

    public ColorSelectListener(TextInputDialog dialog, AlertDialog popup) {
        this.dialog = dialog;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextInputDialog inputDialog = dialog;
        // Each grid item must be a boxed Integer color, or the cast fails.
        inputDialog.textColor = (int) parent.getItemAtPosition(position);
        int color = OverlayActivity.highlightColor = inputDialog.textColor;
        // Tints the text being typed, so the choice is visible before confirming.
        inputDialog.inputField.setTextColor(color);
        popup.dismiss();
    }
}
