/*
 * Supplies media extractors through one shared instance: the overload taking a Uri and a map
 * forwards to ExtractorDefaults, and the no-argument form returns the array from c.a().
 */
package media.extractor;

import android.net.Uri;

import com.applovin.exoplayer2.e.Extractor;
import com.applovin.exoplayer2.e.ExtractorsFactory;
import com.applovin.exoplayer2.e.h.c;

import java.util.Map;

import wd.sqe.compat.ExtractorDefaults;

public final class ExtractorsProvider implements ExtractorsFactory {

    public static final ExtractorsProvider INSTANCE = new ExtractorsProvider();

    // Forwards to the interface's default implementation
    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorDefaults.$default$createExtractors(this, uri, map);
    }

    @Override
    public final Extractor[] createExtractors() {
        return c.a();
    }
}
