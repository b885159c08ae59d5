// Stand-in for Cocos2d-x's Cocos2dxHelper: there is no engine GL thread here, so a task meant for it
// runs on the main looper.
package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

public class Cocos2dxHelper {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void runOnGLThread(Runnable runnable) {
        handler.post(runnable);
    }
}
