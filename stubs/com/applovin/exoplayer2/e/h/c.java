// Stand-in for one of the ad SDK player's extractors; a() is the factory method
// that makes a new one.
package com.applovin.exoplayer2.e.h;

import com.applovin.exoplayer2.e.Extractor;

public final class c implements Extractor {

    public static Extractor[] a() {
        return new Extractor[]{new c()};
    }
}
