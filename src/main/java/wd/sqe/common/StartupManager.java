package wd.sqe.common;

import app.sound.NotificationHelper;

public class StartupManager {
    public static final StartupManager instance = new StartupManager();

    public static StartupManager getInstance() {
        return instance;
    }

    /** Builds the app's ongoing notification once the app has started. */
    public void onStartup() {
        NotificationHelper.getInstance();
    }
}
