/*
 * Shows a list of color swatches in a RecyclerView: each row inflates item_color, paints its image
 * with the color at that position, and gives its container a ColorClickListener holding that color
 * and this adapter. The callback is only stored here; the click listener reads it back from the
 * adapter to reach the screen that applies the color.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.doubleexposure.R;

import java.util.ArrayList;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

    /**
     * Declares no methods; ColorClickListener casts the stored object to OverlayActivityListener,
     * so a callback of another type ends in a ClassCastException on click.
     */
    public static interface ColorCallback {
    }

    public LayoutInflater inflater;
    public ArrayList<Integer> colors;
    public ColorCallback callback;

    public ColorAdapter(Context context, ArrayList<Integer> colors, ColorCallback callback) {
        inflater = LayoutInflater.from(context);
        this.colors = colors;
        this.callback = callback;
    }

    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_color, parent, false);
        ColorViewHolder holder = new ColorViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, final int position) {
        final Integer item = colors.get(position);
        // A null entry returns before anything is set, so a recycled row keeps whatever swatch and
        // click target it was last bound with.
        if (item == null) return;
        try {
            holder.colorView.setBackgroundColor(item);
            // A new listener is made on each bind and captures this row's color, so a recycled
            // holder does not act on an earlier color.
            holder.container.setOnClickListener(new ColorClickListener(this, item));

        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public ImageView colorView;
        public LinearLayout container;

        public ColorViewHolder(View view) {
            super(view);
            colorView = view.findViewById(R.id.image);
            container = view.findViewById(R.id.container);
        }
    }
}
