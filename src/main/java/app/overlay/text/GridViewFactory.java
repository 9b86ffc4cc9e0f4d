/*
 * Builds the fixed colour list and a grid that shows each colour as a swatch. The grid's adapter
 * is fed by getColors, so list index and grid position always match.
 */
package app.overlay.text;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * The text and tint colour palette, as a list and as a grid of swatches.
 */
public class GridViewFactory {

    public static ArrayList<Integer> getColors() {
        // A new list on every call, in a fixed order that grid positions depend on.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.BLACK);
        colors.add(Color.WHITE);
        colors.add(Color.GRAY);
        colors.add(Color.RED);
        colors.add(Color.parseColor("#FF9800"));
        colors.add(Color.YELLOW);
        colors.add(Color.GREEN);
        colors.add(Color.parseColor("#009688"));
        colors.add(Color.CYAN);
        colors.add(Color.BLUE);
        colors.add(Color.parseColor("#3F51B5"));
        colors.add(Color.parseColor("#9C27B0"));
        colors.add(Color.MAGENTA);
        colors.add(Color.parseColor("#E91E63"));
        colors.add(Color.parseColor("#795548"));
        return colors;
    }

    /**
     * A GridView of 48dp swatches, one per getColors() entry. Each item is that boxed Integer
     * colour, so item click listeners read it with getItemAtPosition.
     */
    public static View createColorGrid(Context context) {
        GridView gridView = new GridView(context);
        // Five columns put the fifteen colours in three full rows.
        gridView.setNumColumns(5);
        // 48dp in pixels: at density 2.0 this is 96.
        final int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        // Resource id 0 is never inflated, because getView is overridden and builds its own views.
        gridView.setAdapter(new ArrayAdapter<Integer>(context, 0, getColors()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Every item is a bare View, so any recycled view can be reused as it is.
                View swatch = convertView != null ? convertView : new View(getContext());
                swatch.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                swatch.setBackgroundColor(getItem(position));
                return swatch;
            }
        });
        return gridView;
    }
}
