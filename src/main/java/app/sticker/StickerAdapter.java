/*
 * Grid adapter that shows sticker bitmaps and native ad slots in one position list. A null entry
 * in bitmapList marks an ad slot. getItemViewType returns a layout resource id as the view type,
 * and onCreateViewHolder inflates that id directly. onBindViewHolder either loads an ad into the
 * holder's frame or shows the bitmap and attaches a click listener. stickers is read at the same
 * positions as bitmapList, so every bitmap position needs a sticker entry.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdLoaderHelper;

import com.android.doubleexposure.R;
import com.android.doubleexposure.StickerActivity;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ViewHolder> {
  /**
   * Held so StickerClickListener can set a result on it and finish it.
   */
  public StickerActivity activity;
  public ArrayList<String> stickers = new ArrayList();

  public Context context;
  /**
   * Sets the item count; null entries become ad slots rather than stickers.
   */
  public ArrayList<Bitmap> bitmapList;
  public LayoutInflater inflater;

  @Override
  public StickerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // viewType is already a layout resource id from getItemViewType, so no mapping from type to
    // layout is needed.
    View view = inflater.inflate(viewType, parent, false);

    return new ViewHolder(view);
  }

  public StickerAdapter(Context context, ArrayList<Bitmap> bitmapList,  ArrayList<String> stickers, StickerActivity activity) {
    this.context = context;
    this.bitmapList = bitmapList;
    inflater = LayoutInflater.from(context);

    this.activity =  activity;
    this.stickers = stickers;

    int width = context.getResources().getDisplayMetrics().widthPixels  / 3;

  }

  @Override public int getItemViewType(int position) {
    // a null bitmap marks an ad slot
    if (bitmapList.get(position) == null) return R.layout.ad_mob;
    return R.layout.sticker_item; // normal layout
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, final int position) {

    if (bitmapList.get(position) == null) {
      AdLoaderHelper.loadAdmobNativeAd(context, holder.frame);
    } else {

      holder.imageView.setImageBitmap(this.bitmapList.get(position));
      Log.e("Sticker", "" + stickers.get(position) + position);
      // A fresh listener per bind captures the current position; the sticker string is looked up
      // again when clicked.
      holder.imageView.setOnClickListener(new StickerClickListener(this, position));


    }
  }

  @Override
  public int getItemCount() {

   return bitmapList.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public FrameLayout frame;

    public ViewHolder(View itemView) {
      super(itemView);

      // A field is null when the inflated layout has no view with that id; binding uses frame only
      // for ad slots and imageView only for stickers.
      imageView = itemView.findViewById(R.id.sticker_image_view);
      frame = itemView.findViewById(R.id.fl_adplaceholder);

    }
  }
}
