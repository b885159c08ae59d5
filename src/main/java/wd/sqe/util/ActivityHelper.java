/*
 * Gives access to activities from outside them. getTopActivity scans the platform's internal
 * activity records by reflection, isAlive filters out activities that are finishing or destroyed,
 * and launch starts an intent from the Application held by ActivityTracker.
 */
package wd.sqe.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import app.ads.ActivityTracker;

public class ActivityHelper {

    /** The resumed activity that the platform's ActivityThread holds, or null when it holds none. */
    public static Activity getTopActivity() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Method current = threadClass.getMethod("currentActivityThread");
            Field field = threadClass.getDeclaredField("mActivities");
            field.setAccessible(true);
            Map<?, ?> records = (Map<?, ?>) field.get(current.invoke(null));
            // When more than one record is unpaused, the map's iteration order decides the result,
            // because the first match is returned.
            for (Object record : records.values()) {
                Field paused = record.getClass().getDeclaredField("paused");
                paused.setAccessible(true);
                if (!paused.getBoolean(record)) {
                    Field activity = record.getClass().getDeclaredField("activity");
                    activity.setAccessible(true);
                    return (Activity) activity.get(record);
                }
            }
        } catch (Throwable t) {
            // Any reflection failure, such as a field that does not exist on the running platform,
            // is logged and the method returns null.
            Logger2.error(t.getMessage());
        }
        return null;
    }

    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static void launch(Intent intent) {
        try {
            // Starting from the Application context requires the intent to carry
            // FLAG_ACTIVITY_NEW_TASK. Only ActivityNotFoundException is caught here.
            ActivityTracker.getApplication().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger2.error(e.getMessage());
        }
    }
}
