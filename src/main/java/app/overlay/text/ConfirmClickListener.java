/*
 * Routes the confirm button to TextInputDialog.confirm(), the same path the keyboard's Done action
 * uses.
 */
package app.overlay.text;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {

    public final TextInputDialog dialog;

    public ConfirmClickListener(TextInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.confirm();
    }
}
