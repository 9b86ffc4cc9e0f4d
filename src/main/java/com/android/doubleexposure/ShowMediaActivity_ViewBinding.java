/*
 * Connects ShowMediaActivity's fields to the views in its layout, and sends clicks on the back,
 * share and delete icons to its onViewClicked. The view pager and the image view are bound without
 * listeners. The constructor keeps each clickable view so that unbind can detach its listener.
 * unbind then clears every field and throws if called again.
 */
package com.android.doubleexposure;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.utils.CustomViewPager;

public class ShowMediaActivity_ViewBinding implements Unbinder {
    /**
     * Null after the first unbind; a second call sees this and throws.
     */
    public ShowMediaActivity target;
    /**
     * backView, shareView and deleteView exist only so that unbind can remove their listeners.
     */
    public View backView;
    public View shareView;
    public View deleteView;

    public ShowMediaActivity_ViewBinding(ShowMediaActivity showMediaActivity, View view) {
        this.target = showMediaActivity;
        // findRequiredViewAsType throws if the id is missing or the view is not a CustomViewPager,
        // naming the field in its message.
        showMediaActivity.viewpager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
        View back = Utils.findRequiredView(view, R.id.ivBackMedia, "field 'ivBack' and method 'onViewClicked'");
        showMediaActivity.ivBack = Utils.castView(back, R.id.ivBackMedia, "field 'ivBack'", ImageView.class);
        this.backView = back;
        // DebouncingOnClickListener lets only one of several rapid taps through to onViewClicked.
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                showMediaActivity.onViewClicked(view);
            }
        });
        View share = Utils.findRequiredView(view, R.id.ivShare, "field 'ivShare' and method 'onViewClicked'");
        showMediaActivity.ivShare = Utils.castView(share, R.id.ivShare, "field 'ivShare'", ImageView.class);
        this.shareView = share;
        share.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                showMediaActivity.onViewClicked(view);
            }
        });
        showMediaActivity.mImgPath = Utils.findRequiredViewAsType(view, R.id.mImgPath, "field 'mImgPath'", ImageView.class);
        View delete = Utils.findRequiredView(view, R.id.ivDelete, "field 'ivDelete' and method 'onViewClicked'");
        showMediaActivity.ivDelete = Utils.castView(delete, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
        this.deleteView = delete;
        delete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                showMediaActivity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        ShowMediaActivity showMediaActivity = this.target;
        if (showMediaActivity != null) {
            this.target = null;
            showMediaActivity.viewpager = null;
            showMediaActivity.ivBack = null;
            showMediaActivity.ivShare = null;
            showMediaActivity.mImgPath = null;
            showMediaActivity.ivDelete = null;
            // Listeners are removed so that these views no longer call into the released activity.
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.shareView.setOnClickListener(null);
            this.shareView = null;
            this.deleteView.setOnClickListener(null);
            this.deleteView = null;
            return;
        }
        // Reached only when the bindings were already cleared by an earlier unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
