// Stand-in for one of the ad SDK player's extractors; wdHBBhVGbdbCv() is the factory method
// that makes a new one.
package com.applovin.exoplayer2.e.h;

import com.applovin.exoplayer2.e.Extractor;

public final class c implements Extractor {

    public static Extractor[] wdHBBhVGbdbCv() {
        return new Extractor[]{new c()};
    }
}
