// Stand-in for SafeDK's DetectTouchUtils (an ad-safety service, not rebuilt): touches are not reported.
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;

public class DetectTouchUtils {

    public static void activityOnTouch(String sdk, MotionEvent event) {
    }
}
