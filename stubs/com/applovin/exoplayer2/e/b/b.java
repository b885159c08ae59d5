// Stand-in for one of the ad SDK player's extractors; wdHBBhVGbdbCv() is the factory method
// that makes a new one.
package com.applovin.exoplayer2.e.b;

import com.applovin.exoplayer2.e.Extractor;

public final class b implements Extractor {

    public static Extractor[] wdHBBhVGbdbCv() {
        return new Extractor[]{new b()};
    }
}
