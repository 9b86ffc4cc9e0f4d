/*
 * Connects ShareImageActivity's fields to the views in its layout. Clicks on the back arrow, the
 * delete row and the share row all go to its onViewClicked, which tells them apart by view id. The
 * image view is bound without a listener. unbind detaches the three listeners and clears every
 * field, and a second call throws.
 */
package com.android.doubleexposure;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareImageActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbound; unbind uses this to reject a repeat call.
     */
    public ShareImageActivity target;
    /**
     * The three clickable views are kept only so that unbind can remove their listeners.
     */
    public View backView;
    public View deleteView;
    public View shareView;

    public ShareImageActivity_ViewBinding(ShareImageActivity shareImageActivity, View view) {
        this.target = shareImageActivity;
        // findRequiredView throws when the id is absent from the layout, naming the field and
        // method in its message.
        View back = Utils.findRequiredView(view, R.id.ivBack, "field 'mIvBack' and method 'onViewClicked'");
        shareImageActivity.mIvBack = Utils.castView(back, R.id.ivBack, "field 'mIvBack'", ImageView.class);
        this.backView = back;
        // Debounced, so rapid repeated taps reach onViewClicked only once.
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                shareImageActivity.onViewClicked(view);
            }
        });
        // Bound for display only, so no listener is attached.
        shareImageActivity.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", ImageView.class);
        View delete = Utils.findRequiredView(view, R.id.llDelete, "field 'mLLDelete' and method 'onViewClicked'");
        shareImageActivity.mLLDelete = Utils.castView(delete, R.id.llDelete, "field 'mLLDelete'", LinearLayout.class);
        this.deleteView = delete;
        delete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                shareImageActivity.onViewClicked(view);
            }
        });
        View share = Utils.findRequiredView(view, R.id.llShare, "field 'mLLShare' and method 'onViewClicked'");
        shareImageActivity.mLLShare = Utils.castView(share, R.id.llShare, "field 'mLLShare'", LinearLayout.class);
        this.shareView = share;
        share.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                shareImageActivity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        ShareImageActivity shareImageActivity = this.target;
        if (shareImageActivity != null) {
            this.target = null;
            shareImageActivity.mIvBack = null;
            shareImageActivity.image = null;
            shareImageActivity.mLLDelete = null;
            shareImageActivity.mLLShare = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.deleteView.setOnClickListener(null);
            this.deleteView = null;
            this.shareView.setOnClickListener(null);
            this.shareView = null;
            return;
        }
        // Reached when unbind is called after the bindings were already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
