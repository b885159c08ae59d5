package com.galvafen.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ads.ApiClient;
import gameserver.GameServer;

/** Starts the server stand-in once and points the app at it; runs the main looper until a condition holds. */
public class TestSupport {
    public static GameServer server;

    public static GameServer server() throws IOException {
        if (server == null) {
            server = new GameServer();
            System.setProperty(ApiClient.SERVER_PROPERTY, server.url());
        }
        return server;
    }

    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            step();
        }
    }

    /** Lets the app run for the given real time, the main looper's clock going on with it. */
    public static void runFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
        }
    }

    static void step() throws InterruptedException {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
