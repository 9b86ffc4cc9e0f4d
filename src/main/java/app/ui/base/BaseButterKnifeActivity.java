/*
 * Base screen that sets the subclass's layout, binds its views, then calls initViews with the
 * saved state.
 */
package app.ui.base;

import android.os.Bundle;

import app.permission.PermissionActivity;
import butterknife.ButterKnife;

public abstract class BaseButterKnifeActivity extends PermissionActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getLayoutId());

        try {
            // Must follow setContentView so the views exist; a bind failure is only logged and
            // initViews still runs.
            ButterKnife.bind(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        initViews(bundle);
    }

    public abstract int getLayoutId();

    public abstract void initViews(Bundle bundle);
}
