/*
 * Opens a popup listing the names in OverlayActivity.fontNames. A tap on a name goes to
 * FontSelectListener, which records its index and dismisses the popup. TextInputDialog.confirm()
 * later loads the font asset by that index.
 */
package app.overlay.text;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.android.doubleexposure.OverlayActivity;
import com.android.doubleexposure.R;

public class FontPickerClickListener implements View.OnClickListener {

    public final TextInputDialog dialog;

    public FontPickerClickListener(TextInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        TextInputDialog inputDialog = dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(inputDialog.getContext());
        // Inflating with a null parent leaves the view unattached, and the dialog builder then
        // takes ownership of it.
        View contentView = inputDialog.getLayoutInflater().inflate(R.layout.overlay_toolbar_font_picker_view, null);
        builder.setView(contentView);
        AlertDialog popup = builder.create();

        ListView fontListView = contentView.findViewById(R.id.font_list_view);
        // The list is built from the same fontNames array that confirm() indexes, so list
        // positions line up with array indices.
        FontListAdapter adapter = new FontListAdapter(inputDialog, inputDialog.getContext(), android.R.layout.simple_list_item_1, OverlayActivity.fontNames);
        fontListView.setAdapter(adapter);
        popup.show();
        // The popup is passed along so the selection handler can close it.
        fontListView.setOnItemClickListener(new FontSelectListener(inputDialog, popup));
    }
}
