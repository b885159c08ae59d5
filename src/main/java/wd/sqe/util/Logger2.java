/*
 * Filters Android log output through one shared instance whose public fields hold the on/off
 * switch, the tag, the minimum priority and the style. The static log and error calls pass DEBUG
 * and ERROR priorities to print, which writes through Log.println under the current tag.
 */
package wd.sqe.util;

import android.util.Log;

public class Logger2 {
    public static final Logger2 instance = new Logger2();

    public boolean enabled = true;
    public String tag = "Logger2";
    public int level = Log.DEBUG;
    public int style;

    public static Logger2 getInstance() {
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /** Style 0 prints the message alone; any other style puts the calling thread's name before it. */
    public void setStyle(int style) {
        this.style = style;
    }

    public static void log(String message) {
        instance.print(Log.DEBUG, message);
    }

    public static void error(String message) {
        instance.print(Log.ERROR, message);
    }

    public void print(int priority, String message) {
        // Android priorities rise with severity. With the default DEBUG level only lower
        // priorities such as VERBOSE are dropped, and a level of ERROR would silence log().
        if (!enabled || priority < level) {
            return;
        }
        String text = String.valueOf(message);
        if (style != 0) {
            text = "[" + Thread.currentThread().getName() + "] " + text;
        }
        Log.println(priority, tag, text);
    }
}
