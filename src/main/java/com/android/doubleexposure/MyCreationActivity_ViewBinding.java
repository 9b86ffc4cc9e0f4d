/*
 * Binds MyCreationActivity's back icon, toolbar, list and create row from a source view, and
 * removes those bindings again in unbind. The constructor looks up each view and stores it in the
 * activity's field. Clicks on the back icon and on the create row both go to the activity's single
 * onViewClicked, which tells them apart by view id. The two clickable views are also kept here so
 * that unbind can detach their listeners.
 */
package com.android.doubleexposure;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyCreationActivity_ViewBinding implements Unbinder {
  public MyCreationActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  public View ivBackView;

  public View rlCreateView;

  public MyCreationActivity_ViewBinding(final MyCreationActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws IllegalStateException when the layout lacks the id,
    // and the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.ivBack, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rlCreate, "field 'mRlCreate' and method 'onViewClicked'");
    target.mRlCreate = Utils.castView(view, R.id.rlCreate, "field 'mRlCreate'", RelativeLayout.class);
    rlCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyCreationActivity target = this.target;
    // A second unbind fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mToolbar = null;
    target.mRecycler = null;
    target.mRlCreate = null;

    // The stored view references, not the activity fields nulled above, are used to detach the
    // listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlCreateView.setOnClickListener(null);
    rlCreateView = null;
  }
}
