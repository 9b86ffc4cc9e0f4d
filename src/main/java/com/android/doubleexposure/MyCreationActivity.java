/*
 * Lists the images saved under DCIM/DoubleExposure in a vertical RecyclerView, sorted by
 * FileDateComparator, or shows a create prompt when there are none. loadCreations rebuilds the
 * static path lists on every call. It is called from initViews, and from onRestart when the static
 * refreshNeeded flag is set. onViewClicked handles the create prompt and the back button.
 */
package com.android.doubleexposure;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.gallery.MediaAdapter;
import app.ui.base.BaseButterKnifeActivity;
import app.ui.listeners.FileDateComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class MyCreationActivity extends BaseButterKnifeActivity {

    @BindView(
            R.id.ivBack)
    public ImageView mIvBack;
    @BindView(
            R.id.rlCreate)
    public RelativeLayout mRlCreate;
    @BindView(
            R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(
            R.id.recycler)
    public RecyclerView mRecycler;

    public MediaAdapter adapter;
    public File[] creationFiles;
    /**
     * creationPaths holds the sorted file paths. creationItems is the same list with null slots
     * inserted, and it is what MediaAdapter receives.
     */
    public static ArrayList<String> creationPaths, creationItems;

    public static boolean refreshNeeded = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_creation;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadCreations();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (refreshNeeded)
            loadCreations();
    }

    @OnClick({R.id.ivBack, R.id.rlCreate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.rlCreate:
                startActivity(new Intent(this, SelectImageActivity.class));
                break;
        }
    }

    public final void loadCreations() {
        creationPaths = new ArrayList<>();
        creationItems = new ArrayList<>();
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "/DoubleExposure");
        creationFiles = mediaStorageDir.listFiles();
        // listFiles returns null when the folder does not exist or cannot be read, which ends in
        // the empty-state view.
        if (creationFiles != null) {
            Arrays.sort(creationFiles, new FileDateComparator(MyCreationActivity.this));
            for (int i = 0; i < creationFiles.length; i++) {
                creationPaths.add(creationFiles[i].getAbsolutePath());
            }
        }
        if (creationPaths.size() > 0) {
            Log.e("setCreationData mCreationList", String.valueOf(creationPaths.size()));

            for (int i = 0; i < creationPaths.size(); i++) {
                // Inserts a null before the second path and before every path whose index plus one
                // is a multiple of 7. Example: 8 paths give p0, null, p1, p2, p3, p4, p5, null,
                // p6, p7, which is ten items.
                if (i == 1 || (i > 0 && (((i + 1) % 7) == 0))) {
                    creationItems.add(null);
                }
                creationItems.add(creationPaths.get(i));
            }
            Log.e("setCreationData mADCreationList", String.valueOf(creationItems.size()));
            adapter = new MediaAdapter(MyCreationActivity.this, creationItems);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecycler.setLayoutManager(mLayoutManager);
            mRecycler.setAdapter(adapter);
            // The create prompt and the list are never shown together; whichever branch runs hides
            // the other one.
            mRlCreate.setVisibility(View.GONE);
            mRecycler.setVisibility(View.VISIBLE);
        } else {
            mRecycler.setVisibility(View.GONE);
            mRlCreate.setVisibility(View.VISIBLE);
        }
    }
}
