/*
 * Supplies the rows of the font list, showing each font name at a fixed text size.
 */
package app.overlay.text;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class FontListAdapter extends ArrayAdapter<String> {

    public final TextInputDialog dialog;

    public FontListAdapter(TextInputDialog dialog, Context context, int resource, String[] objects) {
        super(context, resource, objects);
        this.dialog = dialog;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter inflates or recycles a row from the given layout resource.
        View view = super.getView(position, convertView, parent);
        // The row layout must hold a TextView with id text1, such as simple_list_item_1.
        TextView textView = view.findViewById(android.R.id.text1);
        // A plain float here is taken as scaled pixels, so each row is 15sp.
        textView.setTextSize(15);
        return view;
    }
}
