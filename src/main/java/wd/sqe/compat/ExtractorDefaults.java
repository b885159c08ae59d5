package wd.sqe.compat;

import android.net.Uri;

import com.applovin.exoplayer2.e.Extractor;
import com.applovin.exoplayer2.e.ExtractorsFactory;

import java.util.Map;

/** ExtractorsFactory's default for the Uri form: the Uri and headers do not change the extractors. */
public class ExtractorDefaults {

    public static Extractor[] $default$createExtractors(ExtractorsFactory factory, Uri uri, Map map) {
        return factory.createExtractors();
    }

    public static Extractor[] $default$a(ExtractorsFactory factory, Uri uri, Map map) {
        return $default$createExtractors(factory, uri, map);
    }
}
