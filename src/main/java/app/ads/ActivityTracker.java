/*
 * Keeps a process-wide reference to a live Activity so code outside the UI can reach one. The
 * created, resumed and paused callbacks store the activity through setCurrentActivity, and the
 * destroyed callback clears it only when it is the stored one. getCurrentActivity prefers
 * ActivityHelper's top activity and caches it, falls back to the stored reference, and throws when
 * neither passes ActivityHelper.isAlive. The static AtomicReference is created lazily by whichever
 * static method runs first.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicReference;

import wd.sqe.app.AppContext;
import wd.sqe.strings.StringDecoder;
import wd.sqe.util.ActivityHelper;
import wd.sqe.util.ActivityLauncher;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = StringDecoder.decode("", "");

    /**
     * Null until the first static call creates it; lifecycle callbacks and static callers share
     * this one reference.
     */
    public static AtomicReference<Activity> currentActivity;

    public static void setCurrentActivity(Activity activity) {
        // Finishing or destroyed activities are skipped, so a late callback from a closing screen
        // does not replace a live one.
        if (activity == null || activity.isFinishing() || activity.isDestroyed())
            return;
        if (null == currentActivity)
            currentActivity = new AtomicReference<Activity>();
        currentActivity.set(activity);
    }

    public static void clearActivity(Activity activity) {
        if (null == currentActivity)
            currentActivity = new AtomicReference<Activity>();

        // Clears only when the destroyed activity is the stored one, so destroying a background
        // activity keeps the current reference; the hashCode test just runs before equals.
        if (currentActivity.get() != null
                && activity != null
                && activity.hashCode() == currentActivity.get().hashCode()
                && currentActivity.get().equals(activity)) {
            currentActivity.set(null);
        }
    }

    public static Application getApplication() {
        return AppContext.get();
    }

    /**
     * Order of preference: a live top activity from ActivityHelper wins and overwrites the stored
     * one; otherwise a live stored one is returned; otherwise a report is sent under TAG and an
     * Exception is thrown, so callers must catch it.
     */
    public static Activity getCurrentActivity() throws Exception {
        if (null == currentActivity)
            currentActivity = new AtomicReference<Activity>();
        Activity activity = ActivityHelper.getTopActivity();
        if (ActivityHelper.isAlive(activity)) {
            currentActivity.set(activity);
            return activity;
        } else {
            // Fall back to the last tracked activity
            if (!ActivityHelper.isAlive(currentActivity.get())) {
                ActivityLauncher.report(TAG);
                throw new Exception(StringDecoder.decode("", ""));
            }
            return currentActivity.get();
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        setCurrentActivity(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Pausing also records the activity, so the last paused one stays current until another is
        // created or resumed.
        setCurrentActivity(activity);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        clearActivity(activity);
    }

}
