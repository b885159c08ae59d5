// Stand-in for the Adjust SDK (an attribution service, not rebuilt): it keeps the config it is
// started with and the resumed state, and reads no advertising id, since no Google Play services
// are on this device: getGoogleAdId answers null on the main thread. No attribution ever arrives
// from a server; the SDK's listener is called by whoever has one to give.
package com.adjust.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Adjust {
    public static AdjustConfig config;
    public static boolean resumed;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    public static void getGoogleAdId(Context context, OnDeviceIdsRead listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onGoogleAdIdRead(null));
    }
}
