/*
 * Binds MainActivity's label, icons and the two tappable rows, and sends taps on the gallery and
 * creation rows to onViewClicked through debouncing listeners. unbind works only once: it clears
 * the fields and detaches both listeners, and a second call throws IllegalStateException.
 */
package com.android.doubleexposure;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {

    public MainActivity target;

    /**
     * Kept so that unbind can remove the click listeners from the two rows.
     */
    public View viewGallery;
    public View viewCreation;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'mTvLabel'", TextView.class);
        target.mIvGallery = Utils.findRequiredViewAsType(source, R.id.ivGallery, "field 'mIvGallery'", ImageView.class);
        // findRequiredView fails with the given description when the row is missing, and castView
        // then checks that it is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.llGallery, "field 'mLLGallery' and method 'onViewClicked'");
        target.mLLGallery = Utils.castView(view, R.id.llGallery, "field 'mLLGallery'", LinearLayout.class);
        viewGallery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvCreation = Utils.findRequiredViewAsType(source, R.id.ivCreation, "field 'mIvCreation'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llCreation, "field 'mLLCreation' and method 'onViewClicked'");
        target.mLLCreation = Utils.castView(view, R.id.llCreation, "field 'mLLCreation'", LinearLayout.class);
        viewCreation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvLabel = null;
        target.mIvGallery = null;
        target.mLLGallery = null;
        target.mIvCreation = null;
        target.mLLCreation = null;

        viewGallery.setOnClickListener(null);
        viewGallery = null;
        viewCreation.setOnClickListener(null);
        viewCreation = null;
    }
}
