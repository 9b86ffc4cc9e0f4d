/*
 * Click handler for one sticker cell that returns that sticker's string to the calling screen.
 * onClick puts adapter.stickers at the captured position into an Intent extra named position, sets
 * result code 11 on the adapter's activity, and finishes it.
 */
package app.sticker;

import android.content.Intent;
import android.util.Log;
import android.view.View;

public class StickerClickListener implements View.OnClickListener {
  public final int position;
  public final StickerAdapter adapter;

  public StickerClickListener(StickerAdapter stickerAdapter, int position) {
    this.adapter = stickerAdapter;
    this.position = position;
  }

  @Override public void onClick(View v) {
    Log.e("Sticker_onClick",
        "=== "+ this.position+ this.adapter.stickers.get(this.position) + "" + this.position);
    Intent i = new Intent();
    i.putExtra("position",this.adapter.stickers.get(this.position));
    this.adapter.activity.setResult(11,i);
    this.adapter.activity.finish();
  }


}
