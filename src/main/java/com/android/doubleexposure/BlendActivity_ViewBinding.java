/*
 * Connects BlendActivity's annotated fields to the views of its layout, and routes taps on the
 * back and done buttons to onViewClicked through debouncing listeners. The constructor fills every
 * field and fails with ButterKnife's error if a required view is missing. unbind reverses this
 * once, clearing the fields and detaching the two click listeners.
 */
package com.android.doubleexposure;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BlendActivity_ViewBinding implements Unbinder {

    public BlendActivity target;

    /**
     * The two clickable views are kept so that unbind can detach their listeners after the
     * activity's fields are cleared.
     */
    public View viewBtnBack;
    public View viewBtnDone;

    public BlendActivity_ViewBinding(final BlendActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error message when the id is not found under
        // source.
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
        viewBtnBack = view;
        // The debouncing listener filters out rapid repeat taps before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClicked'");
        target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", ImageView.class);
        viewBtnDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivBlendBG = Utils.findRequiredViewAsType(source, R.id.ivBlendBG, "field 'ivBlendBG'", ImageView.class);
        target.ivBlend = Utils.findRequiredViewAsType(source, R.id.ivBlend, "field 'ivBlend'", ImageView.class);
        target.blendFrame = Utils.findRequiredViewAsType(source, R.id.blendFrame, "field 'blendFrame'", FrameLayout.class);

        // The strip, scroll view and seek bar fields are bound here as well; BlendActivity later
        // looks up seekOpacity again itself.
        target.horizontal_linear_layout = Utils.findRequiredViewAsType(source,R.id.horizontal_linear_layout,"field 'horizontal_linear_layout'", LinearLayout.class);
        target.hscrollview = Utils.findRequiredViewAsType(source,R.id.hscrollview,"field 'hscrollview'", HorizontalScrollView.class);
        target.seekOpacity = Utils.findRequiredViewAsType(source,R.id.seekOpacity,"field 'seekOpacity'", SeekBar.class);
        target.seekBelnd= Utils.findRequiredViewAsType(source,R.id.seekBelnd,"field 'seekBelnd'", SeekBar.class);
        target.seekLay = Utils.findRequiredViewAsType(source,R.id.seekLay,"field 'seekLay'", LinearLayout.class);


    }

    @Override
    public void unbind() {
        BlendActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.btnDone = null;
        target.ivBlendBG = null;
        target.ivBlend = null;
        target.blendFrame = null;

        target.horizontal_linear_layout = null;
        target.hscrollview = null;
        target.seekOpacity = null;
        target.seekBelnd = null;
        target.seekLay = null;

        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnDone.setOnClickListener(null);
        viewBtnDone = null;
    }
}
