/*
 * Binds ExitActivity's thanks text view from the layout and clears it on unbind. A second unbind
 * throws IllegalStateException because target is already null.
 */
package com.android.doubleexposure;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExitActivity_ViewBinding implements Unbinder {

    public ExitActivity target;

    public ExitActivity_ViewBinding(ExitActivity target, View source) {
        this.target = target;

        target.tvThanks = Utils.findRequiredViewAsType(source, R.id.tvThanks, "field 'tvThanks'", TextView.class);
    }

    @Override
    public void unbind() {
        ExitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvThanks = null;
    }
}
