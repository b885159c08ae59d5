/*
 * Reads the app's own package name and installed version name through the Application held by
 * ActivityTracker, and wraps the two in an immutable Settings pair.
 */
package wd.sqe.common;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.ads.ActivityTracker;

public class ConfigHolder {

    /** The installed package's name and version name, or null when the package is not found. */
    public static Settings getConfig() {
        try {
            String name = ActivityTracker.getApplication().getPackageName();
            PackageInfo info = ActivityTracker.getApplication().getPackageManager().getPackageInfo(name, 0);
            return new Settings(name, info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // Callers must handle null here; on success, a new Settings object is built on every
            // call.
            return null;
        }
    }

    public static class Settings {
        public final String name;
        public final String version;

        public Settings(String name, String version) {
            this.name = name;
            this.version = version;
        }

        public String getName() {
            return name;
        }

        public String getVersion() {
            return version;
        }
    }
}
