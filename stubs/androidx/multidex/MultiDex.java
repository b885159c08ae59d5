// Stand-in for AndroidX MultiDex: the platforms this app runs on (API 21 and up) load every dex
// file themselves, so there is nothing left to install.
package androidx.multidex;

import android.content.Context;

public class MultiDex {

    public static void install(Context context) {
    }
}
