/*
 * Recounts the input on every edit and shows how many of 33 length units remain. The dialog's
 * counterView displays that number, and confirm() parses it to refuse text that is too long.
 */
package app.overlay.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.android.doubleexposure.R;

public class TextLengthWatcher implements TextWatcher {

    public final TextInputDialog dialog;

    public TextLengthWatcher(TextInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // ASCII characters count as half a character, everything else as a full one
        double length = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Only characters with codes from 1 to 126 count as half; NUL, DEL and anything else
            // count as one.
            if (c > 0 && c < 127) {
                length = length + 0.5;
            } else {
                length++;
            }
        }
        // Halves round up, for example "abc" gives 1.5, which rounds to 2, leaving 31; "ab" plus
        // one CJK character gives 2.0, leaving 31.
        long rounded = Math.round(length);
        // This goes negative once the rounded length passes 33, which is what confirm() checks
        // for.
        long remaining = 33 - rounded;
        TextView counter = dialog.counterView;
        counter.setText(String.valueOf(remaining));
        counter.setTextColor(
            rounded < 33
            ? dialog.context.getResources().getColor(R.color.font_count_foreground)
            : rounded == 33
                ? dialog.context.getResources().getColor(R.color.font_count_foreground)
                : dialog.context.getResources().getColor(R.color.font_count_foreground));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
