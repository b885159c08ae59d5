// Stand-in for one of the ad SDK player's extractors; b() is the factory method
// that makes a new one.
package com.applovin.exoplayer2.e.b;

import com.applovin.exoplayer2.e.Extractor;

public final class b implements Extractor {

    public static Extractor[] b() {
        return new Extractor[]{new b()};
    }
}
