/*
 * Checks the splash flow by sending messages to its handler and reading what reaches the shared
 * GameServer. The device request must carry an id and a signature. A late ad-id message after the
 * device step must not repeat that step. An unreadable answer must show a net-error view whose
 * button sends another request and shows the button again.
 */
package wd.sqe.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.galvafen.game.R;
import com.galvafen.game.TestSupport;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gameserver.GameServer;

@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {
    static GameServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.server();
    }

    /**
     * The device request is recognised by its requestTime field. The first match is returned, or
     * null while none has arrived.
     */
    static JsonObject deviceRequest() {
        for (String body : server.received) {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            if (json.has("requestTime")) {
                return json;
            }
        }
        return null;
    }

    @Test
    public void adIdAnswerSendsSignedDeviceRequest() throws Exception {
        // Clearing earlier bodies means any device request found is the one this test triggers.
        server.received.clear();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // as init leaves it while the ad id is awaited, then the message that its answer (or time-out) sends
        splash.loadState.set(0);
        splash.handler.sendEmptyMessage(0x103);
        TestSupport.waitUntil(() -> deviceRequest() != null);

        JsonObject request = deviceRequest();
        assertTrue(request.get("requestId").getAsString().length() > 0);
        // signed: an MD5 digest of the stored ids, the request's time and its id
        assertTrue(request.get("secret").getAsString().matches("[0-9a-f]{32}"));
    }

    @Test
    public void lateAdIdAnswerAfterTheDeviceStepSendsNoSecondDeviceRequest() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the device step is done and the config step under way, as after the time-out went on
        splash.handler.sendEmptyMessage(0x100);
        TestSupport.runFor(500);
        // Clearing only after the config step has run for half a second leaves just what the late
        // message causes.
        server.received.clear();
        splash.handler.sendEmptyMessage(0x103);
        TestSupport.runFor(1000);
        // The test passes when a fixed one-second window produces no device request at all.
        assertNull(deviceRequest());
    }

    @Test
    public void unreadableAnswerShowsNetErrorWhoseButtonRetries() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.waitUntil(() -> splash.findViewById(R.id.btn_try_again2) != null);
        // Counting requests before the click lets the wait insist on a request the retry sent, not
        // one from opening the screen.
        int before = server.received.size();

        splash.findViewById(R.id.btn_try_again2).performClick();
        TestSupport.waitUntil(() -> server.received.size() > before && splash.findViewById(R.id.btn_try_again2) != null);
        View retry = splash.findViewById(R.id.btn_try_again2);
        assertNotNull(retry);
        assertTrue(retry.isShown());
    }
}
