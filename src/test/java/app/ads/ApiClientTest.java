/*
 * Checks how ApiClient delivers answers to a ResponseCallback, using the GameServer that
 * TestSupport starts once. An answer is handed over parsed into the callback's type, or as raw
 * text when that type is String. An exception thrown in onNext and a failed connection both reach
 * onError. The calls finish asynchronously, so results land in AtomicReferences, and waitUntil
 * drives the main looper until they are set.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.galvafen.game.TestSupport;
import com.galvafen.game.bean.net_answer.ParamResponse;
import com.galvafen.game.bean.net_ask.ParamRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import gameserver.GameServer;
import wd.sqe.net.ResponseCallback;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    static GameServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.server();
    }

    @Test
    public void answerIsReadAsTheCallbacksType() throws Exception {
        AtomicReference<Object> typed = new AtomicReference<>();
        AtomicReference<Object> text = new AtomicReference<>();
        // The same request is sent twice, once with a ParamResponse callback and once with a
        // String callback, so one test sees both the parsed object and the raw body.
        ApiClient.send(new ParamRequest(), new ResponseCallback<ParamResponse>() {
            @Override
            public void onNext(ParamResponse response) {
                typed.set(response);
            }
        });
        ApiClient.postWithCallback(new ParamRequest(), new ResponseCallback<String>() {
            @Override
            public void onNext(String response) {
                text.set(response);
            }
        });
        TestSupport.waitUntil(() -> typed.get() != null && text.get() != null);
        assertNotNull(((ParamResponse) typed.get()).getData());
        // The String callback gets the JSON body itself, whose first field is data.
        assertTrue(((String) text.get()).startsWith("{\"data\":"));
    }

    @Test
    public void failureInOnNextGoesToOnError() throws Exception {
        AtomicReference<Throwable> error = new AtomicReference<>();
        ApiClient.request(new ParamRequest(), new ResponseCallback<ParamResponse>() {
            @Override
            public void onNext(ParamResponse response) {
                throw new IllegalStateException("unreadable");
            }

            @Override
            public void onError(Throwable e) {
                error.set(e);
            }
        }, true);
        TestSupport.waitUntil(() -> error.get() != null);
        assertEquals("unreadable", error.get().getMessage());
    }

    @Test
    public void unreachableServerGoesToOnError() throws Exception {
        String address = System.getProperty(ApiClient.SERVER_PROPERTY);
        // A server that is created and then stopped at once leaves a URL on which nothing answers,
        // so the connection fails.
        GameServer stopped = new GameServer();
        stopped.stop();
        System.setProperty(ApiClient.SERVER_PROPERTY, stopped.url());
        try {
            AtomicReference<Throwable> error = new AtomicReference<>();
            ApiClient.post("{}", new ResponseCallback<String>() {
                @Override
                public void onError(Throwable e) {
                    error.set(e);
                }
            }, true);
            TestSupport.waitUntil(() -> error.get() != null);
        } finally {
            // Restores the shared server address so later tests in the same JVM still reach it.
            // System.setProperty rejects a null value, so this relies on startServer having set
            // the property.
            System.setProperty(ApiClient.SERVER_PROPERTY, address);
        }
    }
}
