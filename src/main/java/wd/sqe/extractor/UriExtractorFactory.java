/*
 * Supplies extractor arrays from one shared instance. The URI-aware variant does no choosing
 * itself: it passes itself, the URI and the map to ExtractorDefaults.$default$a.
 */
package wd.sqe.extractor;

import android.net.Uri;

import com.applovin.exoplayer2.e.b.b;
import com.applovin.exoplayer2.e.Extractor;
import com.applovin.exoplayer2.e.ExtractorsFactory;

import java.util.Map;

import wd.sqe.compat.ExtractorDefaults;

public final class UriExtractorFactory implements ExtractorsFactory {
    /**
     * The class has no instance fields, so this single instance serves every caller.
     */
    public static final UriExtractorFactory INSTANCE = new UriExtractorFactory();

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorDefaults.$default$a(this, uri, map);
    }

    @Override
    public final Extractor[] createExtractors() {
        return b.b();
    }
}
