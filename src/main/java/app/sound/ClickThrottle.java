/*
 * Detects rapid repeated clicks: each call stores the current time and reports whether it came
 * within intervalMillis (400 ms) of the previous call.
 */
package app.sound;

public class ClickThrottle {

    public static int intervalMillis = 400;

    public static long lastClickTime = 0;

    public static boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();
        boolean isRapidClick = currentTime - lastClickTime <= intervalMillis;
        lastClickTime = currentTime;
        return isRapidClick;
    }

}
