package app.ui.base;

import android.os.Bundle;

import app.permission.PermissionActivity;
import butterknife.ButterKnife;

public abstract class BaseFullscreenActivity extends PermissionActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The window flags and status bar color are applied before setContentView.
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().addFlags(67108864);
        getWindow().setStatusBarColor(0);
        getWindow().setFlags(512, 512);

        setContentView(getLayoutId());

        // Unlike BaseButterKnifeActivity, a bind failure here is not caught and ends onCreate.
        ButterKnife.bind(this);

        initViews();
    }

    public abstract int getLayoutId();

    public abstract void initViews();
}
