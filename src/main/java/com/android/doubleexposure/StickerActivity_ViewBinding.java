/*
 * Binds StickerActivity's RecyclerView and back ImageView from a source view by id, failing if a
 * view is missing or of the wrong type. unbind clears both fields.
 */
package com.android.doubleexposure;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StickerActivity_ViewBinding implements Unbinder {
  public StickerActivity target;

  public StickerActivity_ViewBinding(StickerActivity target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView_activity_main, "field 'gridView'", RecyclerView.class);
    target.backStickerList = Utils.findRequiredViewAsType(source, R.id.back_stickerList, "field 'backStickerList'", ImageView.class);
  }

  @Override
  public void unbind() {
    StickerActivity target = this.target;
    // Because target is nulled after the first unbind, a second call fails here rather than
    // passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.backStickerList = null;
  }

}
