/*
 * Subclasses supply only a layout id. The Unbinder returned by ButterKnife in onCreate is kept and
 * released in onDestroy.
 */
package wd.sqe.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** Sets the layout that getLayoutId() names and binds its views. */
public abstract class BaseActivity extends Activity {
    public Unbinder unbinder;

    public abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must exist before ButterKnife binds them, so setContentView has to come first.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Unbinding before super.onDestroy drops the bound view references while the activity is
        // still intact.
        unbinder.unbind();
        super.onDestroy();
    }
}
