/*
 * Binds OverlayActivity's back and done buttons, both image views, the overlay frame and the two
 * thumbnail strips with their scroll containers from a source view, and undoes that in unbind. The
 * back button, the done button and the frame all send their clicks to the activity's
 * onViewClicked, which switches on view id. These three views are kept in fields so that unbind
 * can detach their listeners. Unbind may run only once, and afterwards every field it bound on the
 * activity is null.
 */
package com.android.doubleexposure;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OverlayActivity_ViewBinding implements Unbinder {
  public OverlayActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  public View btnBackView;

  public View btnDoneView;

  public View bokFrameView;

  public OverlayActivity_ViewBinding(final OverlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing and puts the
    // description string in the message, so a layout that lacks any of these views fails when
    // binding.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks across all bound views before
    // calling doClick, which forwards the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", ImageView.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMain = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'ivMain'", ImageView.class);
    target.ivBok = Utils.findRequiredViewAsType(source, R.id.iv_bok, "field 'ivBok'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bok_frame, "field 'bokFrame' and method 'onViewClicked'");
    target.bokFrame = Utils.castView(view, R.id.bok_frame, "field 'bokFrame'", FrameLayout.class);
    bokFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.hBokLay = Utils.findRequiredViewAsType(source, R.id.hBok_lay, "field 'hBokLay'", LinearLayout.class);
    target.hscrollBok = Utils.findRequiredViewAsType(source, R.id.hscroll_bok, "field 'hscrollBok'", HorizontalScrollView.class);
    target.hFilterLay = Utils.findRequiredViewAsType(source, R.id.hFilter_lay, "field 'hFilterLay'", LinearLayout.class);
    target.hscrollFilter = Utils.findRequiredViewAsType(source, R.id.hscroll_filter, "field 'hscrollFilter'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    OverlayActivity target = this.target;
    // Calling unbind a second time fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnDone = null;
    target.ivMain = null;
    target.ivBok = null;
    target.bokFrame = null;
    target.hBokLay = null;
    target.hscrollBok = null;
    target.hFilterLay = null;
    target.hscrollFilter = null;

    // Listeners are detached through the view references stored here, because the activity fields
    // were nulled just above.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    bokFrameView.setOnClickListener(null);
    bokFrameView = null;
  }
}
