// Part of the backend stand-in: the REST server (/api/, /uploads/) and the Pusher server, in-process or standalone.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

public class Backend {
    /** Held while a handler runs and while tests reset the data: one request at a time (a test holding it keeps requests waiting). */
    public static final Object LOCK = new Object();
    /** System property holding the running copy's stop action (shared by every class loader in the JVM). */
    private static final String OWNER = "backend.owner";
    private static Backend instance;

    public final int port;
    public final Router router = new Router();
    public final PusherServer pusher;
    private final HttpServer http;
    private final Runnable stopper = this::stop;
    private Store store = new Store();

    private Backend(int port, int pusherPort) throws IOException {
        this.port = port;
        // Each area of the app registers its endpoints here, one line each.
        SettingsApi.register(router);
        AuthApi.register(router);
        ClientApi.register(router);
        ProviderApi.register(router);
        ChatApi.register(router);
        NotificationApi.register(router);

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", router);
        http.createContext("/uploads/", this::serveUpload);
        http.createContext("/", ex -> Router.send(ex, 404, Api.refuse("Not Found")));
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        pusher = new PusherServer(pusherPort);
    }

    /**
     * Starts both servers once per JVM and returns them. A copy of these classes in another class loader
     * (a Robolectric sandbox and the plain test loader each load their own) is stopped first, so the copy
     * that calls start() last holds the ports.
     */
    public static synchronized Backend start() {
        Object owner = System.getProperties().get(OWNER);
        if (instance != null && owner == instance.stopper) return instance;
        if (owner instanceof Runnable) ((Runnable) owner).run();
        try {
            instance = new Backend(Integer.getInteger("backend.port", 8765), Integer.getInteger("pusher.port", 8766));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.getProperties().put(OWNER, instance.stopper);
        return instance;
    }

    /** Empties the in-memory data and ends the chat connections (tests call it between tests). */
    public static void reset() {
        synchronized (LOCK) {
            start().store = new Store();
            instance.pusher.closeAll();
        }
    }

    public static Store store() {
        return start().store;
    }

    /** Absolute URL of a path on this server, e.g. url("uploads/x.png"). */
    public static String url(String path) {
        return "http://127.0.0.1:" + start().port + "/" + path;
    }

    private void stop() {
        http.stop(0);
        pusher.close();
        System.getProperties().remove(OWNER);
    }

    private void serveUpload(HttpExchange ex) throws IOException {
        Store.Upload upload;
        synchronized (LOCK) {
            upload = store.uploads.get(ex.getRequestURI().getPath().substring("/uploads/".length()));
        }
        if (upload == null || !ex.getRequestMethod().equals("GET")) {
            Router.send(ex, 404, Api.refuse("Not Found"));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", upload.contentType);
        ex.sendResponseHeaders(200, upload.bytes.length);
        ex.getResponseBody().write(upload.bytes);
        ex.close();
    }

    public static void main(String[] args) throws InterruptedException {
        Backend b = start();
        System.out.println("Backend stand-in: http://127.0.0.1:" + b.port + "/api/  Pusher: ws://127.0.0.1:" + b.pusher.port);
        Thread.currentThread().join();
    }
}
