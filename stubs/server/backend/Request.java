// Part of the backend stand-in: one API request: path, query, form and multipart fields, files, token, language.
package backend;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Request {
    /** A file part of a multipart body. */
    public static class Part {
        public final String filename, contentType;
        public final byte[] bytes;

        Part(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** Method (POST with _method=PUT counts as PUT, as Laravel reads it) and path after /api/. */
    public final String method, path;
    public final Map<String, String> pathParams = new HashMap<>();
    /** Query parameters, then url-encoded form fields and multipart text parts, in that order; names as sent ("images[]"). */
    public final Map<String, List<String>> fields = new LinkedHashMap<>();
    public final Map<String, List<Part>> files = new LinkedHashMap<>();
    private final HttpExchange ex;

    Request(HttpExchange ex) throws IOException {
        this.ex = ex;
        String raw = ex.getRequestURI().getRawPath().substring("/api/".length());
        StringBuilder p = new StringBuilder();
        for (String seg : raw.split("/")) if (!seg.isEmpty()) p.append(p.length() > 0 ? "/" : "").append(decode(seg));
        path = p.toString();
        parseUrlEncoded(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        } else if (type != null && type.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (!m.find()) throw new Router.HttpError(400, "Bad Request");
            parseMultipart(body, m.group(1));
        }
        String override = param("_method");
        method = override != null && ex.getRequestMethod().equals("POST") ? override.toUpperCase() : ex.getRequestMethod();
    }

    /** First value of a path parameter or field, or null. */
    public String param(String name) {
        if (pathParams.containsKey(name)) return pathParams.get(name);
        List<String> v = fields.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** Every value sent under that name (e.g. "service_id[]"), possibly none. */
    public List<String> params(String name) {
        return fields.getOrDefault(name, new ArrayList<>());
    }

    public Integer intParam(String name) {
        String v = param(name);
        try {
            return v == null ? null : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Router.HttpError(400, "Bad Request");
        }
    }

    public Double doubleParam(String name) {
        String v = param(name);
        try {
            return v == null ? null : Double.valueOf(v);
        } catch (NumberFormatException e) {
            throw new Router.HttpError(400, "Bad Request");
        }
    }

    /** First file part under that name, or null. */
    public Part file(String name) {
        List<Part> v = files.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** The token of "Authorization: Bearer x", or null. */
    public String token() {
        String a = header("Authorization");
        if (a == null) return null;
        return a.startsWith("Bearer ") ? a.substring(7).trim() : a.trim();
    }

    /** "ar" or "en" from X-localization (Arabic when absent). */
    public String lang() {
        return "en".equals(header("X-localization")) ? "en" : "ar";
    }

    /** The text for the request's language. */
    public String t(String ar, String en) {
        return lang().equals("en") ? en : ar;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void addField(String name, String value) {
        fields.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    private void parseUrlEncoded(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) addField(decode(pair), "");
            else addField(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"");

    private void parseMultipart(byte[] body, String boundary) {
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(data, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= data.length || (data[start] == '-' && data[start + 1] == '-')) break;
            int headersStart = indexOf(data, "\r\n".getBytes(StandardCharsets.ISO_8859_1), start) + 2;
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart - 2);
            int next = headersEnd < 0 ? -1 : indexOf(data, delim, headersEnd + 4);
            if (next < 0) throw new Router.HttpError(400, "Bad Request");
            String disposition = null, type = null;
            for (String line : new String(data, headersStart, Math.max(0, headersEnd - headersStart), StandardCharsets.UTF_8).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String key = line.substring(0, colon).trim().toLowerCase(), value = line.substring(colon + 1).trim();
                if (key.equals("content-disposition")) disposition = value;
                else if (key.equals("content-type")) type = value;
            }
            byte[] content = Arrays.copyOfRange(data, headersEnd + 4, next);
            Matcher name = NAME.matcher(disposition == null ? "" : disposition);
            Matcher filename = FILENAME.matcher(disposition == null ? "" : disposition);
            if (name.find()) {
                if (filename.find()) {
                    files.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(new Part(filename.group(1), type, content));
                } else {
                    String text = new String(content, StandardCharsets.UTF_8);
                    // Retrofit's Gson converter sends a @Part String as a JSON string ("\"text\"").
                    if (type != null && type.startsWith("application/json") && text.startsWith("\"")) {
                        text = JsonParser.parseString(text).getAsString();
                    }
                    addField(name.group(1), text);
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }
}
