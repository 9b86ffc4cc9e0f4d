/*
 * Click handler that closes the given popup window and does nothing else.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import com.android.doubleexposure.OverlayActivity;

public class PopupDismissListener implements View.OnClickListener {

    private final OverlayActivity activity;
    private final PopupWindow popup;

    public PopupDismissListener(OverlayActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}
