// Stand-in for the ad SDK player's ExtractorsFactory: the player asks it for its extractors,
// with or without the media's Uri and headers.
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public interface ExtractorsFactory {
    Extractor[] createExtractors();

    Extractor[] createExtractors(Uri uri, Map map);
}
