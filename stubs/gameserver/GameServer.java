// Stand-in for the game's server (not rebuilt): it listens on 127.0.0.1, keeps the body of every
// request it receives, and answers each one with a ParamResponse, {"data": "..."}. It cannot seal
// its answers as the real server does: the transformation that the app opens them with is a hidden
// string, so data carries the Base64 of an empty JSON object, which the app fails to open.
package gameserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameServer {
    public final List<String> received = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public GameServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String data = Base64.getEncoder().encodeToString("{}".getBytes(StandardCharsets.UTF_8));
            byte[] answer = ("{\"data\":\"" + data + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    /** The address to point the app's "game.server" setting at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
