// Part of the backend stand-in: routes method + path pattern ("client/orders/{id}") to a handler, answers JSON.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Router implements HttpHandler {
    /** Returns the object sent as the JSON body of a 200 answer (null: a bare envelope). */
    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    /** Thrown to answer with an error status (the HTTP server adds its standard reason phrase). */
    public static class HttpError extends RuntimeException {
        public final int status;

        public HttpError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    static final Gson GSON = new Gson();

    private static class Route {
        final String method;
        final String[] pattern;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern.split("/");
            this.handler = handler;
        }

        /** Path parameters if the path fits the pattern, else null. */
        Map<String, String> match(String[] path) {
            if (path.length != pattern.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                if (pattern[i].startsWith("{")) params.put(pattern[i].substring(1, pattern[i].length() - 1), path[i]);
                else if (!pattern[i].equals(path[i])) return null;
            }
            return params;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public Router get(String pattern, Handler h) { return add("GET", pattern, h); }
    public Router post(String pattern, Handler h) { return add("POST", pattern, h); }
    public Router put(String pattern, Handler h) { return add("PUT", pattern, h); }
    public Router delete(String pattern, Handler h) { return add("DELETE", pattern, h); }

    public Router add(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, h));
        return this;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        try {
            Request req = new Request(ex);
            String[] path = req.path.split("/");
            Route found = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Map<String, String> params = r.match(path);
                if (params == null) continue;
                pathKnown = true;
                if (r.method.equals(req.method)) {
                    req.pathParams.putAll(params);
                    found = r;
                    break;
                }
            }
            if (found == null) throw new HttpError(pathKnown ? 405 : 404, pathKnown ? "Method Not Allowed" : "Not Found");
            synchronized (Backend.LOCK) {
                // Each request's path and query as received, as a server's access log keeps them.
                Backend.store().<String>list("requests").add(ex.getRequestURI().toString());
                body = found.handler.handle(req);
            }
            if (body == null) body = Api.ok(null);
        } catch (HttpError e) {
            status = e.status;
            body = Api.refuse(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = Api.refuse("Internal Server Error: " + e);
        }
        send(ex, status, body);
    }

    static void send(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
