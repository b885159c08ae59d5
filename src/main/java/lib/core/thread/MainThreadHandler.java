/*
 * One Handler on the main looper, shared app-wide; ApiClient posts its callbacks through it.
 */
package lib.core.thread;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static Handler getHandler() {
        return handler;
    }
}
