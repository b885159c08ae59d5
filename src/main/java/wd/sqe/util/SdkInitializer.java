package wd.sqe.util;

import android.app.Activity;
import android.view.WindowManager;

import app.ads.ActivityTracker;

public class SdkInitializer {

    public static void initialize(Activity activity) {
        init(activity, true);
    }

    /** Makes the activity the current one; a full-screen activity hides the status bar. */
    public static void init(Activity activity, boolean fullScreen) {
        ActivityTracker.setCurrentActivity(activity);
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
