/*
 * Shows a color grid in a popup when the color button is tapped, and hands the popup to a
 * ColorSelectListener so that a tap on a color can dismiss it.
 */
package app.overlay.text;

import android.app.AlertDialog;
import android.view.View;
import android.widget.GridView;

public class ColorPickerClickListener implements View.OnClickListener {

    public final TextInputDialog dialog;

    public ColorPickerClickListener(TextInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        TextInputDialog inputDialog = dialog;
        // The factory result is cast to GridView, so it must return a GridView or this line throws
        // ClassCastException.
        GridView contentView = (GridView) GridViewFactory.createColorGrid(inputDialog.getContext());

        AlertDialog.Builder builder = new AlertDialog.Builder(inputDialog.getContext());
        builder.setView(contentView);
        AlertDialog popup = builder.create();
        popup.show();
        // The window is sized to 400 by 600 pixels only after show(), once the popup's window is
        // live.
        popup.getWindow().setLayout(400, 600);
        contentView.setOnItemClickListener(new ColorSelectListener(inputDialog, popup));
    }
}
