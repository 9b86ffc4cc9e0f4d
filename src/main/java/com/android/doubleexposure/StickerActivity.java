/*
 * Shows the sticker images found in the assets folder named by the static category. Each button
 * handler sets the category, resets the bitmap list and calls loadStickers. loadStickers decodes
 * every file in that folder, builds a display list with null placeholder slots, and attaches a
 * vertical adapter to the RecyclerView. initViews loads the current category and wires the back
 * button to finish.
 */
package com.android.doubleexposure;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.ui.base.BaseButterKnifeActivity;
import app.sticker.StickerAdapter;

public class StickerActivity  extends BaseButterKnifeActivity {

    @BindView(R.id.gridView_activity_main)
    public RecyclerView gridView;
    @BindView(R.id.back_stickerList)
    public ImageView backStickerList;

    public ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public ArrayList<String> bitmapPaths = new ArrayList<>();
    public ArrayList<Bitmap> gridBitmaps = new ArrayList<>();
    public ArrayList<String> gridPaths = new ArrayList<>();
    public StickerAdapter adapter;
    /**
     * Static, so the last chosen category is shared by every instance and is loaded again by
     * initViews when the activity is recreated.
     */
    public static String category = "emoji";
    public String[] fileNames;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sticker_list;
    }


    public void loadStickers() {
        AssetManager assetManager = getResources().getAssets();
        InputStream stream;

        try {
            fileNames = getApplicationContext().getAssets().list(category);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A reload starts from empty lists, so only the chosen category is shown.
        bitmapPaths = new ArrayList<>();
        gridBitmaps = new ArrayList<>();
        gridPaths = new ArrayList<>();
        try {
            // bitmaps is appended to, not reset, here; callers clear it first so images from an
            // earlier category do not pile up.
            for (String fileName : fileNames) {
                stream = assetManager.open(category + "/" + fileName);
                bitmaps.add(BitmapFactory.decodeStream(stream));
                stream.close();
                bitmapPaths.add(category + "/" + fileName);
            }
        } catch (Exception e) {
        }

        try {
            // Nulls are inserted as placeholder slots, one before index 1 and one before every
            // seventh image (i = 6, 13, ...). Seven images give b0, null, b1, b2, b3, b4, b5,
            // null, b6, and gridPaths gets the same nulls so it stays index-aligned.
            for (int i = 0; i < bitmaps.size(); i++) {
                if (i == 1) {
                    gridBitmaps.add(null);
                    gridPaths.add(null);
                }
                if (((i + 1) % 7) == 0) {
                    gridBitmaps.add(null);
                    gridPaths.add(null);
                }
                gridBitmaps.add(bitmaps.get(i));
                gridPaths.add(bitmapPaths.get(i));
            }



            if (gridBitmaps != null) {
                adapter = new StickerAdapter(this, gridBitmaps, gridPaths, this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                gridView.setLayoutManager(layoutManager);
                gridView.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    Button Click Methods
     */
    public void emoji(final View v) {
        // The handlers differ only in the folder name, which must match an assets subfolder.
        category = "emoji";
        bitmaps = new ArrayList<>();

        loadStickers();
    }

    public void tatto(final View v) {
        category = "tatto";
        bitmaps = new ArrayList<>();

        loadStickers();
    }

    public void tea(final View v) {
        category = "tea";
        bitmaps = new ArrayList<>();

        loadStickers();
    }

    public void bday(final View v) {
        category = "bday";
        bitmaps = new ArrayList<>();

        loadStickers();
    }

    public void love(final View v) {
        category = "love";
        bitmaps = new ArrayList<>();

        loadStickers();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        loadStickers();
        backStickerList.setOnClickListener(v -> finish());
    }
}
