package app.gallery;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.doubleexposure.R;

public class FontAdapter extends BaseAdapter {
    public Context context;
    public String[] fontNames;

    public FontAdapter(String[] fontNames, Context context) {
        this.fontNames = fontNames;
        this.context = context;
    }

    @Override
    public int getCount() {
        return fontNames.length;
    }

    @Override
    public Object getItem(int position) {
        // No items or distinct ids are exposed; every row reports id 0.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View gridView;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A fresh view is always inflated; the recycled view is not reused
        gridView = inflater.inflate(R.layout.font_item_layout, null);

        // Set up the text view
        TextView textView = gridView.findViewById(R.id.textView);
        // position indexes fontNames directly, and getCount returns its length.
        textView.setText(fontNames[position]);
        // Set the text view to show its label in its corresponding font
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontNames[position]);
        textView.setTypeface(myTypeface);
        return gridView;
    }
}
