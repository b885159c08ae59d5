// Stand-in for SafeDK's BrandSafetyUtils (an ad-safety service, not rebuilt): ad clicks are not reported.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;

public class BrandSafetyUtils {

    public static void detectAdClick(Intent intent, String sdk) {
    }
}
