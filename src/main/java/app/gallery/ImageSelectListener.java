package app.gallery;

import android.content.Intent;
import android.view.View;

import app.model.Track;
import app.ads.picker.AdGate;
import app.ui.click.ClickGuard;

import com.android.doubleexposure.SelectImageActivity;

public class ImageSelectListener implements View.OnClickListener {

    public final Track item;

    /**
     * The adapter argument is unused; only the item is kept.
     */
    public ImageSelectListener(ImageGridAdapter imageGridAdapter, Track item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (ClickGuard.isClickBlocked())
            return;

        // With no active SelectImageActivity the click is ignored.
        SelectImageActivity activity = SelectImageActivity.activeInstance;
        if (activity == null) return;

        // item.title holds the image path, so a null item or a title that ClickGuard.isEmpty flags
        // is ignored.
        if (item == null || ClickGuard.isEmpty(item.title))
            return;

        String path = item.title;
        // When isActive, the path goes back to the caller with result code 2; otherwise it is
        // stored and the ad gate opens with blendListener.
        if (SelectImageActivity.isActive) {
            Intent intent = new Intent();
            intent.putExtra("mPath", path);
            activity.setResult(2, intent);
            activity.finish();
        } else {
            activity.path = path;
            AdGate.getInstance().show(activity, activity.blendListener);
        }
    }
}
