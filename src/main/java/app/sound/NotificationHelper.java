/*
 * Posts one ongoing notification with a custom layout which, when tapped, reopens the app's
 * current activity or the splash activity. The constructor does all the work, so the first
 * getInstance call is what shows the notification. The manager and views it used stay in public
 * fields.
 */
package app.sound;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.galvafen.game.R;
import wd.sqe.activity.SplashActivity;

import app.ads.ActivityTracker;
import wd.sqe.strings.StringDecoder;

public class NotificationHelper {

    public NotificationManager notificationManager;
    public RemoteViews remoteViews;
    public static NotificationHelper instance;
    public static final int NOTIFICATION_ID = 1;

    /**
     * Creates the instance lazily under a class lock; the second null check stops two threads that
     * both saw null from each building one and posting twice.
     */
    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Any direct construction posts again under the same NOTIFICATION_ID, so it replaces the shown
     * notification rather than adding a second one.
     */
    public NotificationHelper() {
        initNotification();
    }

    // Builds an ongoing notification with a custom layout and posts it
    public final void initNotification() {
        String CHANNEL_ID = StringDecoder.decode("", "");
        String CHANNEL_NAME = StringDecoder.decode("", "");
        notificationManager = (NotificationManager) ActivityTracker.getApplication().getSystemService(
                StringDecoder.decode("", ""));
        remoteViews = new RemoteViews(ActivityTracker.getApplication().getPackageName(),R.layout.layout_notifacation_top);
        Intent intent = new Intent(StringDecoder.decode("", ""));
        intent.addCategory(StringDecoder.decode("", ""));
        intent.putExtra(StringDecoder.decode("", ""), true);
        // Reopen the current activity if there is one, else the launcher activity
        try {
            Activity activity = ActivityTracker.getCurrentActivity();
            // If no activity is tracked, activity.getClass() throws a NullPointerException, and
            // the catch turns that into the splash-activity fallback.
            intent.setClass(activity, activity.getClass());
        } catch (Exception e) {
            intent.setClass(ActivityTracker.getApplication(), SplashActivity.class);
        }
        // NEW_TASK is needed because the notification launches the activity from outside any
        // activity context.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        PendingIntent pendingIntent = PendingIntent.getActivity(ActivityTracker.getApplication(), 0, intent,
                PendingIntent.FLAG_IMMUTABLE);
        // From API 26 a notification needs a channel; this one has no sound and no vibration, and
        // the custom view becomes the notification's content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(null, null);
            channel.enableVibration(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
            notificationManager.notify(NOTIFICATION_ID, new Notification.Builder(ActivityTracker.getApplication(), CHANNEL_ID).setChannelId(CHANNEL_ID).setSmallIcon(R.drawable.icon_box).setCustomContentView(remoteViews).setVisibility(Notification.VISIBILITY_PUBLIC).setContentIntent(pendingIntent).setOngoing(true).build());
        } else {
            // Older versions have no channels, so the compat builder ignores the channel id, and
            // max priority with alert-once takes the channel's place.
            notificationManager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(ActivityTracker.getApplication(), CHANNEL_ID).setChannelId(CHANNEL_ID).setSmallIcon(R.drawable.icon_box).setContent(remoteViews).setPriority(NotificationCompat.PRIORITY_MAX).setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setOnlyAlertOnce(true).setContentIntent(pendingIntent).setOngoing(true).build());
        }

    }

    public void release() {
    }
}
