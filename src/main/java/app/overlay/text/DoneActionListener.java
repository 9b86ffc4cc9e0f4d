/*
 * Lets the keyboard's Done key confirm the text dialog, just like the confirm button.
 */
package app.overlay.text;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class DoneActionListener implements TextView.OnEditorActionListener {

    public final TextInputDialog dialog;

    public DoneActionListener(TextInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            // Returning false for other actions leaves them to the default handling.
            return false;
        }
        dialog.confirm();
        // Returning true consumes the Done action.
        return true;
    }
}
