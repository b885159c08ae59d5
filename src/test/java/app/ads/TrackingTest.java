/*
 * Checks tracking traffic and click throttling. Reported events and attribution changes must show
 * up as JSON bodies at the shared GameServer, and ClickThrottle must flag a second click made
 * right after a first one.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adjust.sdk.AdjustAttribution;
import com.galvafen.game.TestSupport;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.sound.ClickThrottle;
import gameserver.GameServer;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {
    static GameServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.server();
    }

    /**
     * Returns the first recorded body whose top-level object has the field, or null if none does
     * yet. A body that is not a JSON object makes the parse or getAsJsonObject throw.
     */
    static JsonObject received(String field) {
        for (String body : server.received) {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            if (json.has(field)) {
                return json;
            }
        }
        return null;
    }

    @Test
    public void trackEventReachesTheServer() throws Exception {
        server.received.clear();
        EventReporter.reportTrack("level", "start", "3");
        TestSupport.waitUntil(() -> received("extendParam") != null);
    }

    @Test
    public void attributionIsPostedWithAnUnknownCostAsZero() throws Exception {
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.network = "Organic";
        attribution.trackerName = "Organic";
        AdjustInitializer.getInstance().onAttributionChanged(attribution);
        TestSupport.waitUntil(() -> received("trackerName") != null);
        JsonObject request = received("trackerName");
        assertEquals("Organic", request.get("network").getAsString());
        // The attribution never set a cost, yet the posted costAmount must be present and equal to
        // 0.0.
        assertEquals(0.0, request.get("costAmount").getAsDouble(), 0);
    }

    @Test
    public void secondClickWithinTheIntervalIsRapid() {
        // Zeroing the static time makes the first check pass whatever earlier tests left behind.
        // The second check, made at once, falls inside the interval.
        ClickThrottle.lastClickTime = 0;
        assertFalse(ClickThrottle.isRapidClick());
        assertTrue(ClickThrottle.isRapidClick());
    }
}
