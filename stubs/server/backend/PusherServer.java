// Part of the backend stand-in: the chat's Pusher server, the WebSocket protocol that pusher-java-client 1.8.2 speaks.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public class PusherServer extends WebSocketServer {
    private static final Gson GSON = new Gson();
    public final int port;
    private final Map<WebSocket, Set<String>> subscriptions = new ConcurrentHashMap<>();
    private final AtomicInteger sockets = new AtomicInteger();
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception failure;

    PusherServer(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.port = port;
        setReuseAddr(true);
        start();
        try {
            if (!started.await(10, TimeUnit.SECONDS) || failure != null) {
                throw new IllegalStateException("Pusher stand-in could not listen on port " + port, failure);
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends event on channel to its subscribers; data is JSON text or an object Gson writes. */
    public void publish(String channel, String event, Object data) {
        JsonObject m = message(event, data instanceof String ? (String) data : GSON.toJson(data));
        m.addProperty("channel", channel);
        for (Map.Entry<WebSocket, Set<String>> e : subscriptions.entrySet()) {
            if (e.getValue().contains(channel) && e.getKey().isOpen()) e.getKey().send(m.toString());
        }
    }

    /** Whether some client has subscribed to channel (tests wait for it before publishing). */
    public boolean isSubscribed(String channel) {
        for (Set<String> s : subscriptions.values()) if (s.contains(channel)) return true;
        return false;
    }

    /** Ends every client's connection (tests reset between tests); a code in 4000-4099 tells the client not to reconnect. */
    void closeAll() {
        for (WebSocket c : subscriptions.keySet()) c.close(4000, "Reset");
        subscriptions.clear();
    }

    /** The client reads data as a string holding JSON. */
    private static JsonObject message(String event, String data) {
        JsonObject m = new JsonObject();
        m.addProperty("event", event);
        m.addProperty("data", data);
        return m;
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        // Any app key is let through, because only the /app/ prefix of the path is checked,
        // whereas Pusher closes a connection whose key names no app.
        if (!handshake.getResourceDescriptor().startsWith("/app/")) {
            conn.close(4001, "App key required");
            return;
        }
        subscriptions.put(conn, ConcurrentHashMap.newKeySet());
        String socketId = sockets.incrementAndGet() + "." + (int) (Math.random() * 1_000_000);
        conn.send(message("pusher:connection_established",
                "{\"socket_id\":\"" + socketId + "\",\"activity_timeout\":120}").toString());
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        JsonObject m = JsonParser.parseString(text).getAsJsonObject();
        String event = m.has("event") ? m.get("event").getAsString() : "";
        JsonElement data = m.get("data");
        if (data != null && data.isJsonPrimitive()) data = JsonParser.parseString(data.getAsString());
        Set<String> subs = subscriptions.get(conn);
        if (subs == null) return;
        if (event.equals("pusher:subscribe") || event.equals("pusher:unsubscribe")) {
            String channel = data.getAsJsonObject().get("channel").getAsString();
            if (event.equals("pusher:unsubscribe")) {
                subs.remove(channel);
                return;
            }
            // A channel is subscribed without checking an auth field, so private- and presence-
            // channels need no signature here, unlike Pusher, which refuses them without a valid
            // one.
            subs.add(channel);
            JsonObject ok = message("pusher_internal:subscription_succeeded", "{}");
            ok.addProperty("channel", channel);
            conn.send(ok.toString());
        } else if (event.equals("pusher:ping")) {
            conn.send(message("pusher:pong", "{}").toString());
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        subscriptions.remove(conn);
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) { // the server itself, e.g. the port is taken
            failure = ex;
            started.countDown();
        }
    }

    void close() {
        try {
            stop();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
