// Stand-in for SafeDK's CreativeInfoManager (an ad-safety service, not rebuilt): nothing is reported.
package com.safedk.android.analytics.brandsafety.creatives;

import android.media.MediaPlayer;

public class CreativeInfoManager {

    public static void onVideoCompleted(String sdk, MediaPlayer player) {
    }
}
