package app.ui.ads.manager.exit;

import android.content.Context;

import app.ads.AdUnitIds;
import app.ads.picker.ImagePicker;

/**
 * What MainActivity's back press hands to the exit ad.
 */
public class ExitAdController {

    public static ExitAdController instance;
    public Context context;
    public ImagePicker.PickerListener listener;
    public AdUnitIds preferences;
}
