/*
 * Serializes game requests to JSON, posts each one on a pooled background thread, and delivers the
 * result to a ResponseCallback. The overloads send, request and postWithCallback all go through
 * post(BaseRequest, ...), which turns the request into text with JsonUtils and passes it to
 * post(String, ...). That method runs exchange, converts the reply with read, and then calls
 * onNext or onError, either on the main thread through MainThreadHandler or directly on the
 * worker. The executor is the only state shared between calls, so concurrent requests may finish
 * and answer in any order.
 */
package app.ads;

import com.galvafen.game.bean.net_ask.BaseRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.config.ConfigStrings;
import lib.core.thread.MainThreadHandler;
import wd.sqe.net.ResponseCallback;
import wd.sqe.util.JsonUtils;

/**
 * Posts requests to the game's server as JSON and answers the callback with the server's answer,
 * read as the callback's type. Any failure, in the exchange or in onNext, goes to onError.
 * The server's address is the code's own, unless the system property "game.server" names another.
 */
public class ApiClient {
    public static final String SERVER_PROPERTY = "game.server";

    /**
     * A cached pool creates threads on demand and reuses idle ones. Each thread is a daemon named
     * ApiClient, so a pending exchange does not hold the process open.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ApiClient");
        thread.setDaemon(true);
        return thread;
    });

    public static <T> void send(BaseRequest request, ResponseCallback<T> callback) {
        post(request, callback, true);
    }

    public static <T> void request(BaseRequest request, ResponseCallback<T> callback, boolean mainThread) {
        post(request, callback, mainThread);
    }

    /**
     * This is typed to String, so read hands back the raw server text with no JSON parsing.
     */
    public static void postWithCallback(BaseRequest request, ResponseCallback<String> callback) {
        post(request, callback, true);
    }

    public static <T> void post(BaseRequest request, ResponseCallback<T> callback, boolean mainThread) {
        post(JsonUtils.toJson(request), callback, mainThread);
    }

    /** Posts the body; mainThread answers on the main thread, else on the thread that made the exchange. */
    public static <T> void post(String body, ResponseCallback<T> callback, boolean mainThread) {
        executor.execute(() -> {
            Runnable answer;
            try {
                // The network exchange and the parse both happen on the worker, so a slow server
                // or a malformed reply never blocks the caller. Either failure becomes the onError
                // answer below.
                T response = read(exchange(body), callback);
                answer = () -> {
                    // An exception thrown by onNext is caught and passed to onError, so it does
                    // not propagate out of the posted runnable.
                    try {
                        callback.onNext(response);
                    } catch (Throwable t) {
                        callback.onError(t);
                    }
                };
            } catch (Throwable t) {
                answer = () -> callback.onError(t);
            }
            if (mainThread) {
                MainThreadHandler.getHandler().post(answer);
            } else {
                answer.run();
            }
        });
    }

    public static String serverUrl() {
        return System.getProperty(SERVER_PROPERTY, ConfigStrings.getServerUrl());
    }

    /**
     * Each call opens a fresh connection with 10 second connect and read timeouts. Any status
     * other than 200 throws; for example, a 500 reply becomes IOException("HTTP 500").
     */
    public static String exchange(String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl()).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                in.transferTo(answer);
                return answer.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            // This runs whether the exchange returns or throws, so the connection is always
            // released.
            connection.disconnect();
        }
    }

    /** The answer as the callback's type argument: the text itself for String, else read from JSON. */
    @SuppressWarnings("unchecked")
    public static <T> T read(String answer, ResponseCallback<T> callback) {
        // Only interfaces declared directly by the callback's own class are inspected. An
        // anonymous new ResponseCallback<Foo>() exposes Foo here, but a lambda or a subclass of
        // such a class does not, and then the raw text is returned.
        for (Type type : callback.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == ResponseCallback.class) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                // A parameterized argument such as List<Foo> is not a Class, so it also falls
                // through to the raw text.
                if (argument instanceof Class && argument != String.class) {
                    return (T) JsonUtils.fromJson(answer, (Class<?>) argument);
                }
            }
        }
        return (T) answer;
    }
}
