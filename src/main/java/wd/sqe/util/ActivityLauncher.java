package wd.sqe.util;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityLauncher {
    public static final List<Activity> registered = new CopyOnWriteArrayList<>();

    public static void register(Activity activity) {
        registered.add(activity);
    }

    public static void unregister(Activity activity) {
        registered.remove(activity);
    }

    /** Called when no live activity is found to show a window over. */
    public static void report(String tag) {
        Logger2.error(tag + ": no live activity, " + registered.size() + " registered");
    }
}
