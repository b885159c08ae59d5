/*
 * Reports the application's primary locale, the first entry of its current configuration's locale
 * list.
 */
package wd.sqe.utils;

import java.util.Locale;

import app.ads.ActivityTracker;

public class LocaleHelper {

    public static Locale getCurrentLocale() {
        return ActivityTracker.getApplication().getResources().getConfiguration().getLocales().get(0);
    }
}
