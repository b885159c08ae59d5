// Stand-in for the ad SDK player's media Extractor (AppLovin's ExoPlayer copy; the player is not
// rebuilt): no member of it is called here.
package com.applovin.exoplayer2.e;

public interface Extractor {
}
