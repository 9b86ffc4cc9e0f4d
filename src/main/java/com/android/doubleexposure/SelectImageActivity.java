/*
 * Lets the user pick a photo from device storage grouped by folder, and hands the chosen path on
 * to BlendActivity. initViews asks for storage permission through ImagePermissionCallback. The
 * loader callbacks deliver a MediaStore cursor of image paths and sizes, newest first, to
 * onCursorLoaded, which passes it to LoadAlbumsTask. That task rebuilds the static albums list off
 * the main thread, one Album per parent folder. Its onPostExecute calls onAlbumsLoaded, which
 * prepends the combined slot and shows it through showAlbum. Every ad gate outcome, and a restart
 * flagged by AdHelper.returnFromAd, leads to openBlendActivity.
 */
package com.android.doubleexposure;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.gallery.ImageGridAdapter;
import app.ads.AdHelper;
import app.ads.picker.AdGate;
import app.ui.base.BaseButterKnifeActivity;
import app.ui.listeners.ImagePermissionCallback;
import app.model.Album;
import app.model.Track;
import app.ui.click.ClickGuard;

import java.io.File;
import java.util.ArrayList;

public class SelectImageActivity extends BaseButterKnifeActivity implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Static, so it outlives the activity. LoadAlbumsTask replaces it with a fresh list on each
     * scan; after onAlbumsLoaded, entry 0 is null and the other entries hold one album per folder.
     */
    public static ArrayList<Album> albums = new ArrayList<>();
    /**
     * Set in initViews and cleared in onDestroy, so it refers to this screen only between those
     * two calls.
     */
    public static SelectImageActivity activeInstance;
    public static boolean isActive = false;
    @BindView(R.id.ivBack)
    public ImageView mIvBack;
    @BindView(R.id.llAlbumName)
    public LinearLayout mLLAlbumName;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.recycler)
    public RecyclerView recyclerAlbum;
    @BindView(R.id.tvAlbumName)
    public TextView tvAlbumName;
    /**
     * Rebuilt by every showAlbum call; the RecyclerView is given a new adapter rather than an
     * updated one.
     */
    public ImageGridAdapter albumAdapter;
    /**
     * Sent unchanged as the "path" extra each time openBlendActivity starts BlendActivity.
     */
    public String path;
    public ArrayList<Track> mediaItems = new ArrayList<>();
    /**
     * Every outcome of the ad gate, including cancel and failure, opens BlendActivity, so that
     * screen is reached whatever the ad gate reports.
     */
    public AdGate.GateListener blendListener= new AdGate.GateListener() {
        @Override
        public void onProceed() {
            openBlendActivity();
        }

        @Override
        public void onSkipped() {
            openBlendActivity();
        }

        @Override
        public void onFailed() {
            openBlendActivity();
        }
    };

    /**
     * Runs on the main thread from LoadAlbumsTask.onPostExecute once the scan has finished.
     */
    public static void onAlbumsLoaded(SelectImageActivity activity) {

        // Index 0 stands for the combined list of all albums
        albums.add(0,null);
        // The list has just gained the null entry, so this check passes and the combined album is
        // shown.
        if (albums!=null && albums.size() >0){
            activity.showAlbum(0);
        }
    }

    /**
     * Builds the grid for album albumIndex. Index 0 merges every non-null album; any other index uses that
     * album's own track list directly, without copying it.
     */
    public final void showAlbum(int albumIndex){
        try {
            ArrayList<Track> albumTracks=new ArrayList<>();
            ArrayList<Track> gridItems=new ArrayList<>() ;

            // Null entries, including the combined slot itself, are skipped while merging.
            if (albumIndex==0) {
                for (int j = 0; j< albums.size(); j++)
                    if(albums.get(j)!=null){
                        albumTracks.addAll(albums.get(j).tracks);
                    }
            }else
                albumTracks=albums.get(albumIndex).tracks;

            // Empty slot after the first item and a placeholder item at every seventh position
            for(int j = 0; j< albumTracks.size(); j++){
                // A single track gives a grid of just that track; the null slot appears only from
                // the second track on, and no tracks give an empty grid.
                if(j==1){
                    gridItems.add(null);
                }
                else if(j>0 && (j+1)%7==0){
                    // The blank Track goes in at grid index j, which is already taken because the
                    // null slot and earlier blanks make the grid longer than j. With tracks A to H
                    // the grid becomes A, null, B, C, D, E, blank, F, G, H, and later blanks land
                    // at grid index 13, 20 and so on.
                    gridItems.add(j, new Track());
                }
                gridItems.add(albumTracks.get(j));
            }
            albumAdapter=new ImageGridAdapter(this, gridItems);
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerAlbum.setLayoutManager(linearLayoutManager);
            recyclerAlbum.setAdapter(albumAdapter);
        }catch (Exception e){
            // An out-of-range albumIndex or any other failure is only logged, and the previous
            // adapter stays on screen.
            e.printStackTrace();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_select_image;
    }

    @Override
    public void initViews(Bundle bundle) {
        activeInstance = this;
        String[] permissions;
        // From API 30 (Android 11) only read access is requested, while older releases also ask
        // for write access; the outcome goes to ImagePermissionCallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        } else
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        requestPermissions(permissions, new ImagePermissionCallback(this));

    }

    /**
     * Reached from every blendListener outcome and from onRestart after an ad.
     */
    public void openBlendActivity() {
        Intent intent = new Intent(this, BlendActivity.class);
        intent.putExtra("path", path);
        startActivity(intent);
    }

    public void onCursorLoaded(Cursor cursor) {
        // A missing, closed or empty cursor ends the load by hiding the progress indicator, and no
        // scan is started.
        if (cursor == null || cursor.isClosed()){
            ClickGuard.hideProgress();
        }else {
            if (cursor.getCount()==0){
                ClickGuard.hideProgress();
                return;
            }
            // The task constructor ignores its argument, so null is fine here; the cursor travels
            // as the single task parameter.
            new LoadAlbumsTask(null).execute(new Cursor[]{cursor});
        }
    }

    /**
     * Loader 101: the path and size of every external image, newest photo first.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // id and args are not read, so every id gets this same query over the _data and _size
        // columns.
        return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data", "_size"}, null, null, "datetaken DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        onCursorLoaded(cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both statics are reset so that no static field keeps pointing at a destroyed activity.
        activeInstance = null;
        isActive = false;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The flag is cleared before BlendActivity starts, so a later restart does not open it a
        // second time.
        if (AdHelper.returnFromAd) {
            AdHelper.returnFromAd = false;
            openBlendActivity();
        }
    }

    @OnClick({R.id.llAlbumName, R.id.ivBack})
    public void onViewClicked(View view) {
        // Only the back arrow acts here; a click on the album-name row reaches this method but
        // does nothing.
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }

    /**
     * A raw AsyncTask: doInBackground scans the cursor off the main thread, and onPostExecute
     * shows the result on the main thread.
     */
    public final class LoadAlbumsTask extends AsyncTask {
        public LoadAlbumsTask(ImagePermissionCallback permissionCallback) {

        }


        /**
         * Returns an empty string when there is nothing to scan and null after a scan;
         * onPostExecute does not read the value.
         */
        @Override
        public Object doInBackground(Object[] objArr) {
            Cursor cursor;
            String mimeType="";
            Cursor[] cursorArr = (Cursor[]) objArr;
            if (cursorArr == null || cursorArr.length <= 0 || cursorArr[0] == null || cursorArr[0].isClosed()) {
                return mimeType;
            }
            cursor=cursorArr[0];
            if (cursor.getCount() == 0) {
                ClickGuard.hideProgress();
            }
            else {
                // Starting from a new list drops every album from an earlier scan.
                albums = new ArrayList<>();
                if (!cursor.isClosed() && cursor.moveToFirst()) {
                    int indexData = cursor.getColumnIndex("_data");
                    int indexSize = cursor.getColumnIndex("_size");
                    int found = 0;
                    int albumIndex = -1;
                    do {
                        try {
                            String path = cursor.getString(indexData);
                            long size = cursor.getLong(indexSize);
                            File file = new File(path);
                            // The type comes from the file extension through MimeTypeMap, not from
                            // the file contents, so a row without an image type adds nothing.
                            String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
                            if (extension != null) {
                                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                            } else {
                                mimeType = null;
                            }
                            if ((!ClickGuard.isEmpty(mimeType)) && mimeType.toLowerCase().contains("image")) {
                                File parentDir = file.getParentFile();
                                // Zero-byte files and paths with no parent folder are left out.
                                if (parentDir != null && size > 0) {
                                    String parent = parentDir.getAbsolutePath();
                                    int j = 0;
                                    // Look for an album already holding this folder
                                    while (true) {
                                        if (j >= albums.size()) {
                                            break;
                                        }
                                        try {
                                            // Folder paths are compared ignoring case, so two
                                            // folders whose paths differ only by case share one
                                            // album.
                                            if (albums.get(j).name.equalsIgnoreCase(parent)) {
                                                found = 1;
                                                albumIndex = j;
                                                break;
                                            }
                                            found = 0;
                                            j++;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            j++;
                                        }
                                    }
                                    // A matching folder gets a new list holding its old tracks
                                    // plus this one, so a list the grid may already hold is not
                                    // changed.
                                    if (found != 0) {
                                        ArrayList<Track> albumTracks = new ArrayList<>();
                                        Track t = new Track();
                                        t.title = path;
                                        albumTracks.addAll(albums.get(albumIndex).tracks);
                                        albumTracks.add(t);
                                        albums.get(albumIndex).tracks = albumTracks;
                                    } else {
                                        ArrayList<Track> tracks = new ArrayList<>();
                                        // Only a folder's first image is tested for a lowercase
                                        // "gif" extension. A .gif there starts no album, while
                                        // later files from a folder that already has an album are
                                        // added whatever their extension.
                                        if (!path.substring(path.lastIndexOf(".") + 1).equals("gif")) {
                                            Track t = new Track();
                                            t.title = path;
                                            tracks.add(t);
                                            Album a = new Album(parentDir.getAbsolutePath(), tracks);
                                            albums.add(a);
                                        }
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } while (cursor.moveToNext());
                        cursor.close();
                } else {
                    // A cursor that cannot move to its first row leaves albums empty and shows a
                    // toast.
                    ClickGuard.showToast(SelectImageActivity.this, "Failed!!");
                }
                mimeType = null;
            }
            return mimeType;
        }



        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute(result);
            System.gc();
            ClickGuard.hideProgress();
            // The progress indicator is hidden before onAlbumsLoaded prepends the combined slot
            // and shows it.
            SelectImageActivity.onAlbumsLoaded(SelectImageActivity.this);
        }



        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }



}
