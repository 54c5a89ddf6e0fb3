// Part of the backend stand-in: helpers for endpoint files (envelope, paging, authorization, uploads).
package backend;

import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Api {
    public static final int PAGE_SIZE = 10;

    private Api() {
    }

    /** {"value": true, "msg": msg, "data": data}. */
    public static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("value", true);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> ok(Object data) {
        return ok("", data);
    }

    /** A refused request, at HTTP 200: {"value": false, "msg": msg}; presenters show msg. */
    public static Map<String, Object> refuse(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("value", false);
        m.put("msg", msg);
        return m;
    }

    /** An error status (throw it): 400 Bad Request, 403 Forbidden, 404 Not Found... */
    public static Router.HttpError error(int status, String msg) {
        return new Router.HttpError(status, msg);
    }

    /** The user whose token the request carries, or 401 Unauthorized. */
    public static Store.User requireUser(Request req) {
        Store.User u = Backend.store().userByToken(req.token());
        if (u == null) throw error(401, "Unauthorized");
        return u;
    }

    /** The requesting user, or null for a guest (no token, or the "null" an app without a user sends); an unknown token is 401. */
    public static Store.User optionalUser(Request req) {
        String t = req.token();
        return t == null || t.isEmpty() || t.equals("null") ? null : requireUser(req);
    }

    public static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A number sent as text, or null when absent or not a number (the app sends "null" for a missing coordinate). */
    public static Double number(String s) {
        try {
            return s == null ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** An amount as text: "150" or "99.5". */
    public static String amount(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    /**
     * One page (?page=N, from 1) of all, as data: {listKey: [...], "paginate": {"current_page", "total_pages", "total"}}.
     */
    public static Map<String, Object> paged(Request req, String listKey, List<?> all) {
        Integer p = req.intParam("page");
        int page = p == null || p < 1 ? 1 : p;
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        Map<String, Object> paginate = new LinkedHashMap<>();
        paginate.put("current_page", page);
        paginate.put("total_pages", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        paginate.put("total", all.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(listKey, all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
        data.put("paginate", paginate);
        return data;
    }

    /** Keeps an uploaded file and returns its URL, http://127.0.0.1:port/uploads/name. */
    public static String saveUpload(Request.Part part) {
        String type = part.contentType;
        if (type == null || type.contains("*")) type = URLConnection.guessContentTypeFromName(part.filename);
        if (type == null) type = "application/octet-stream";
        return Backend.url("uploads/" + Backend.store().addUpload(part.filename, type, part.bytes));
    }
}
