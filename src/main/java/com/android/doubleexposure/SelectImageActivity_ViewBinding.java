/*
 * Connects SelectImageActivity's fields to the views in its layout, and routes clicks on the
 * album-name row and the back arrow to its onViewClicked. The constructor fills each field from
 * the given root view and keeps the two clickable views. unbind uses them to detach the listeners,
 * then clears every field.
 */
package com.android.doubleexposure;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectImageActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after the first unbind, which is how a second call is detected.
     */
    public SelectImageActivity target;
    /**
     * albumNameView and backView are kept only so that unbind can remove their click listeners.
     */
    public View albumNameView;
    public View backView;

    public SelectImageActivity_ViewBinding(SelectImageActivity selectImageActivity, View view) {
        this.target = selectImageActivity;
        selectImageActivity.tvAlbumName = Utils.findRequiredViewAsType(view, R.id.tvAlbumName, "field 'tvAlbumName'", TextView.class);
        // Utils.findRequiredView throws if the id is missing from the layout; the text names the
        // field and method for that error message.
        View albumName = Utils.findRequiredView(view, R.id.llAlbumName, "field 'mLLAlbumName' and method 'onViewClicked'");
        selectImageActivity.mLLAlbumName = Utils.castView(albumName, R.id.llAlbumName, "field 'mLLAlbumName'", LinearLayout.class);
        this.albumNameView = albumName;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap calls onViewClicked once.
        albumName.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                selectImageActivity.onViewClicked(view);
            }
        });
        View back = Utils.findRequiredView(view, R.id.ivBack, "field 'mIvBack' and method 'onViewClicked'");
        selectImageActivity.mIvBack = Utils.castView(back, R.id.ivBack, "field 'mIvBack'", ImageView.class);
        this.backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                selectImageActivity.onViewClicked(view);
            }
        });
        selectImageActivity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        selectImageActivity.recyclerAlbum = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recyclerAlbum'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectImageActivity selectImageActivity = this.target;
        if (selectImageActivity != null) {
            this.target = null;
            selectImageActivity.tvAlbumName = null;
            selectImageActivity.mLLAlbumName = null;
            selectImageActivity.mIvBack = null;
            selectImageActivity.mToolbar = null;
            selectImageActivity.recyclerAlbum = null;
            this.albumNameView.setOnClickListener(null);
            this.albumNameView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            return;
        }
        // Reached when unbind runs a second time.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
