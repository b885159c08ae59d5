package wd.sqe.binding;

import android.view.View;

/** Drops any further click until the handling of the first one is over. */
public abstract class DebouncedClickListener implements View.OnClickListener {
    public static boolean enabled = true;

    public static final Runnable ENABLE_AGAIN = () -> enabled = true;

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            v.post(ENABLE_AGAIN);
            onDebouncedClick(v);
        }
    }

    public abstract void onDebouncedClick(View v);
}
