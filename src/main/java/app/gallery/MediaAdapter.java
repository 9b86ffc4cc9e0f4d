/*
 * Lists media files by path, with null entries standing for native ad slots. getItemViewType maps
 * null to type 2 and any path to type 1, and onCreateViewHolder inflates the matching layout and
 * holder. onBindViewHolder either loads an ad into the frame or loads the file with Glide. A tap
 * stores the row position in pendingPosition and shows the ad gate; on any outcome, pickListener
 * calls openViewer, which starts ShowMediaActivity with that position. pendingPosition is shared
 * by every row, so the viewer gets the last accepted tap.
 */
package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdLoaderHelper;
import app.ads.picker.AdGate;
import app.ui.click.ClickGuard;

import com.android.doubleexposure.R;
import com.bumptech.glide.Glide;
import com.android.doubleexposure.ShowMediaActivity;

import java.io.File;
import java.util.ArrayList;

public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<String> paths;

    public MediaAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getItemViewType(int position) {
        // These type numbers must match the checks in onCreateViewHolder: 2 for ad slots and 1 for
        // files.
        if (paths.get(position) == null) {
            return 2;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View v;
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        if (type == 2) {
            v = inflater.inflate(R.layout.item_native_full, viewGroup, false);
            holder = new PlaceholderViewHolder(v);
        } else {
            v = inflater.inflate(R.layout.item_images, viewGroup, false);
            holder = new MediaViewHolder(v);
        }

        return holder;
    }

    /**
     * Holds the adapter position of the last accepted tap. It is read only when the ad gate
     * reports back, so it must be set before show is called.
     */
    public int pendingPosition;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Log.e("onBindViewHolder ", position + " " + paths.get(position));
        if (paths.get(position) == null) {
            // The cast holds because a null path always gets type 2 and therefore a
            // PlaceholderViewHolder.
            PlaceholderViewHolder thisHolder = (PlaceholderViewHolder) holder;
            AdLoaderHelper.loadAdmobNativeAd(context, thisHolder.frame);
        } else {
            if (position == -1) return;
            MediaViewHolder thisHolder = (MediaViewHolder) holder;
            final String mPath = paths.get(position);
            if (mPath != null) {
                try {
                    File mFile = new File(mPath);
                    Log.e("onBindViewHolder ", "mFile " + mFile.getAbsolutePath());
                    // The path string is wrapped as a file Uri, so Glide loads it from local
                    // storage.
                    Uri mUri = Uri.fromFile(mFile);
                    Glide.with(context).load(mUri).into(thisHolder.image);

                    thisHolder.container.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Set after the guard, so a blocked click leaves the position that
                            // opens next.
                            if (ClickGuard.isClickBlocked()) return;
                            // position is the value captured when the row was bound; this is also
                            // the index into paths that the viewer receives.
                            pendingPosition = position;
                            AdGate.getInstance().show(context, pickListener);
                        }
                    });
                } catch (IllegalArgumentException ex) {
                    ex.printStackTrace();
                }
            }
        }


    }

    /**
     * Completed, closed and failed all open the viewer, so it opens whatever the ad gate outcome.
     */
    public AdGate.GateListener pickListener = new AdGate.GateListener() {
        @Override
        public void onProceed() {
            // onProceed, onSkipped and onFailed all end here, so no gate outcome keeps the viewer
            // closed.
            openViewer();
        }

        @Override
        public void onSkipped() {
            openViewer();
        }

        @Override
        public void onFailed() {
            openViewer();
        }
    };

    public void openViewer() {
        Intent intent = new Intent(context, ShowMediaActivity.class);
        // The extra "position" is an index into paths, where ad slots count as entries, so it can
        // differ from a count of files alone.
        intent.putExtra("position", pendingPosition);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public LinearLayout container;

        public MediaViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            container = view.findViewById(R.id.container);
        }
    }

    public class PlaceholderViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout frame;

        public PlaceholderViewHolder(View view) {
            super(view);
            frame = view.findViewById(R.id.frame);
        }
    }
}
