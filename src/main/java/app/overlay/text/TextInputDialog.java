/*
 * Provides the full-screen dialog for entering overlay text, wiring its field and buttons to the
 * listeners in this package. Typing updates a remaining-length counter. Confirming checks that
 * counter, closes the dialog and keyboard, and applies text, color and font to textItem. Color and
 * font choices travel through static fields on OverlayActivity that the picker listeners set.
 */
package app.overlay.text;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.doubleexposure.OverlayActivity;
import com.android.doubleexposure.R;

public class TextInputDialog extends Dialog {

    public Context context;

    public EditText inputField;
    public TextView confirmButton;
    public ImageView colorButton;
    public ImageView fontButton;
    public TextView counterView;

    /**
     * The sticker that confirm() writes into; it must be assigned before confirm() runs with a
     * result listener.
     */
    public TextStickerView textItem;
    /**
     * Defaults to black until a color is picked.
     */
    public int textColor = Color.BLACK;
    public final String placeholder;
    /**
     * confirm() only applies results when this is set, and it must then be an
     * OverlayActivity.TextInputCallback.
     */
    public ResultListener resultListener;

    public TextInputDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
        this.placeholder = context.getString(R.string.text_content);

        // The content view must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.overlay_text_input_dialog);
        confirmButton = findViewById(R.id.text_dialog_confirm);
        inputField = findViewById(R.id.text_dialog_input);
        counterView = findViewById(R.id.text_dialog_font_count);
        colorButton = findViewById(R.id.text_dialog_select_color);
        fontButton = findViewById(R.id.text_dialog_select_font);

        inputField.addTextChangedListener(new TextLengthWatcher(this));
        inputField.setOnEditorActionListener(new DoneActionListener(this));

        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        colorButton.setOnClickListener(new ColorPickerClickListener(this));
        fontButton.setOnClickListener(new FontPickerClickListener(this));
    }

    public void confirm() {
        // A negative counter means the text is over the length limit
        int remaining = Integer.valueOf(counterView.getText().toString());
        if (remaining < 0) {
            Toast.makeText(context, context.getString(R.string.text_font_count_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // Dismisses first; the overridden dismiss() also hides the keyboard.
        dismiss();
        if (resultListener != null) {
            // An empty field yields an empty string rather than null.
            String text = TextUtils.isEmpty(inputField.getText()) ? "" : inputField.getText().toString();
            OverlayActivity.TextInputCallback callback = (OverlayActivity.TextInputCallback) resultListener;
            textItem.setText(text);
            // The color comes from the static field that ColorSelectListener sets, not from
            // textColor.
            textItem.setTextColor(OverlayActivity.highlightColor);
            // The font file is loaded from the activity's assets under fonts/, named by the
            // selected fontNames entry.
            Typeface typeface = Typeface.createFromAsset(
                    callback.activity.getAssets(),
                    "fonts/" + OverlayActivity.fontNames[OverlayActivity.selectedIndex]);
            textItem.setTextTypeface(typeface);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Hides the keyboard using the input field's window token.
        InputMethodManager manager = (InputMethodManager) inputField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
    }

    @Override
    public void show() {
        super.show();
        // Open the keyboard once the dialog is on screen
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager manager = (InputMethodManager) inputField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 500);
    }

    /**
     * An empty marker type that confirm() casts to OverlayActivity.TextInputCallback.
     */
    public interface ResultListener {
    }
}
