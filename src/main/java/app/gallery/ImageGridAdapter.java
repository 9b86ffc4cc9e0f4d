/*
 * Fills a grid from a list of Track items, putting native ad slots at fixed positions and loading
 * the other cells with Glide. getItemViewType returns a layout resource id, which
 * onCreateViewHolder inflates directly. onBindViewHolder repeats the same position test to decide
 * between loading an ad into the holder's frame and loading an image with a click handler.
 * getItemCount is the list size, so the list also holds entries at the ad positions.
 */
package app.gallery;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdLoaderHelper;
import app.model.Track;

import com.android.doubleexposure.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder> {
    public Activity activity;
    public ArrayList<Track> items;

    public RequestOptions options;
    public RequestBuilder<Drawable> requestBuilder;
    public LayoutInflater inflater;

    public ImageGridAdapter(Activity activity, ArrayList<Track> items) {
        this.activity = activity;
        this.items = items;
        inflater = LayoutInflater.from(activity);

        // Loads at full source size, caches every form on disk, and crops to fill the view; only
        // the placeholder request below uses these options.
        options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .centerCrop();

        requestBuilder = Glide.with(this.activity)
                .load(R.drawable.error_placeholder)
                .apply(options);
    }

    @Override
    public int getItemViewType(int position) {
        // Ad layout goes at position 1 and at each position whose next index is a multiple of 7,
        // such as 6, 13 and 20; all other positions, 0 included, use item_my_image.
        if (position == 1) {
            return R.layout.item_native_full;
        } else if (position > 0 && (position + 1) % 7 == 0) {
            return R.layout.item_native_full;
        } else {
            return R.layout.item_my_image;
        }
    }

    @Override
    public void onBindViewHolder(ImageGridAdapter.ImageViewHolder holder, int position) {
        // This must match getItemViewType exactly, or an image holder would be handed an ad or the
        // other way round.
        if (position == 1 || (position > 0 && (position + 1) % 7 == 0)) {
            AdLoaderHelper.loadAdmobNativeAd(activity, holder.frame);
        } else {
            try {
                final Track item = items.get(position);

                // Only position 0 treats a null item as locked. A null item anywhere else reaches
                // the else branch, where items.get(position).title throws, and the catch below
                // logs the error.
                if (position == 0 && item == null) {

                    Glide.with(activity)
                            .load(R.drawable.locked_item_placeholder)
                            .into(holder.image);

                    holder.image.setOnClickListener(new LockedClickListener(this));
                } else {
                    RequestBuilder<Drawable> request = Glide.with(activity)
                            .load(items.get(position).title);
                    // While the item's title loads as the image source, the error placeholder
                    // request is shown as a thumbnail.
                    request.thumbnail(requestBuilder).into(holder.image);

                    holder.image.setOnClickListener(new ImageSelectListener(this, item));

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // type is the layout id returned by getItemViewType, so it is inflated as it stands.
        View view = inflater.inflate(type, viewGroup, false);

        return new ImageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public FrameLayout frame;
        public ImageView image;

        public ImageViewHolder(View view) {
            super(view);
            root = view;
            image = view.findViewById(R.id.iv_image);
            // Both views are looked up whatever the layout. Binding uses frame only at ad
            // positions and image only at the others.
            frame = root.findViewById(R.id.frame);
        }
    }
}
