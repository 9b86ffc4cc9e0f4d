/*
 * Base screen that draws behind a transparent status bar, then sets the subclass's layout, binds
 * its views and calls initViews without the saved state.
 */
package app.ui.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;

import app.permission.PermissionActivity;
import butterknife.ButterKnife;

public abstract class BaseFullscreenActivity extends PermissionActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // All window flags are set before setContentView; FLAG_LAYOUT_NO_LIMITS lets the window
        // extend outside the screen's bounds.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        setContentView(getLayoutId());

        // Unlike BaseButterKnifeActivity, a bind failure here is not caught.
        ButterKnife.bind(this);

        initViews();
    }

    public abstract int getLayoutId();

    public abstract void initViews();
}
