// Stand-in for Cocos2d-x's Cocos2dxJavascriptJavaBridge: no script engine runs here, so it keeps
// and logs each script that it is given to evaluate.
package org.cocos2dx.lib;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Cocos2dxJavascriptJavaBridge {
    public static final List<String> scripts = new CopyOnWriteArrayList<>();

    public static int evalString(String script) {
        scripts.add(script);
        Log.i("Cocos2dxJavascriptJavaBridge", "evalString: " + script);
        return 0;
    }
}
