/*
 * Records which font was chosen and closes the font popup.
 */
package app.overlay.text;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.android.doubleexposure.OverlayActivity;

public class FontSelectListener implements AdapterView.OnItemClickListener {

    public final TextInputDialog dialog;
    public final AlertDialog popup;

    public FontSelectListener(TextInputDialog dialog, AlertDialog popup) {
        this.dialog = dialog;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is stored statically and is used only when confirm() looks up
        // fontNames[selectedIndex], for example position 2 picks the third name.
        OverlayActivity.selectedIndex = position;
        popup.dismiss();
    }
}
