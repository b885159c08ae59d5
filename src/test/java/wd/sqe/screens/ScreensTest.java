/*
 * Checks under Robolectric that each of the twenty screen and page activities starts visible,
 * showing the layout meant for it. A second test checks that the two extractor factories give the
 * ad player's extractors whether or not a Uri and headers are passed.
 */
package wd.sqe.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.exoplayer2.e.Extractor;
import com.applovin.exoplayer2.e.b.b;
import com.applovin.exoplayer2.e.h.c;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import media.extractor.ExtractorsProvider;
import wd.sqe.extractor.UriExtractorFactory;
import wd.sqe.pages.PageEightActivity;
import wd.sqe.pages.PageFiveActivity;
import wd.sqe.pages.PageFourActivity;
import wd.sqe.pages.PageNineActivity;
import wd.sqe.pages.PageOneActivity;
import wd.sqe.pages.PageSevenActivity;
import wd.sqe.pages.PageSixActivity;
import wd.sqe.pages.PageThreeActivity;
import wd.sqe.pages.PageTwoActivity;
import wd.sqe.pages.PageZeroActivity;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Throws ClassCastException when the background is not a plain ColorDrawable, and
     * NullPointerException when there is no background.
     */
    static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void everyScreenOpensWithItsLayout() {
        // Order matters: the class at index i is paired with layout id 0x7f0d00a5 + i, so moving
        // an entry breaks the pairing.
        Class<?>[] screens = {ScreenEightActivity.class, ScreenTwoActivity.class, ScreenOneActivity.class,
                ScreenFourActivity.class, ScreenFiveActivity.class, ScreenSevenActivity.class, ScreenNineActivity.class,
                ScreenZeroActivity.class, ScreenSixActivity.class, ScreenThreeActivity.class, PageNineActivity.class,
                PageOneActivity.class, PageZeroActivity.class, PageFourActivity.class, PageTwoActivity.class,
                PageSixActivity.class, PageThreeActivity.class, PageFiveActivity.class, PageSevenActivity.class,
                PageEightActivity.class};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            // The first child of the content frame is compared, so a screen that wraps its layout
            // in another view fails here.
            View shown = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
            // For example, the class at index 2 is paired with layout 0x7f0d00a7. The layouts are
            // compared by background colour alone.
            View layout = LayoutInflater.from(screen).inflate(0x7f0d00a5 + i, null);
            // The class name is the failure message, so a mismatch says which screen is wrong.
            assertEquals(screens[i].getSimpleName(), color(layout), color(shown));
            assertEquals(View.VISIBLE, shown.getVisibility());
        }
    }

    @Test
    public void factoriesGiveTheirExtractorsWithAndWithoutUri() {
        Uri uri = Uri.parse("https://127.0.0.1/video.mp4");
        // Both factories are singletons. The first extractor's class is checked by identity with
        // assertSame, so a subclass would fail.
        Extractor[] plain = ExtractorsProvider.INSTANCE.createExtractors();
        Extractor[] forUri = ExtractorsProvider.INSTANCE.createExtractors(uri, Collections.emptyMap());
        assertSame(c.class, plain[0].getClass());
        assertSame(c.class, forUri[0].getClass());
        // The length is checked only for the Uri form, which must give exactly one extractor.
        assertEquals(1, forUri.length);

        assertSame(b.class, UriExtractorFactory.INSTANCE.createExtractors()[0].getClass());
        assertSame(b.class, UriExtractorFactory.INSTANCE.createExtractors(uri, Collections.emptyMap())[0].getClass());
    }
}
