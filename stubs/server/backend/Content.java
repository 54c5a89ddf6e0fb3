// Part of the backend stand-in: server-side content (banks, categories, settings texts) from data.json.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

public final class Content {
    private static JsonObject data;

    private Content() {
    }

    /**
     * The entry at a dotted path ("settings.advantages") with every {"ar": .., "en": ..} pair replaced
     * by the text in the request's language; a fresh copy each time. Store.content overrides data.json.
     */
    public static JsonElement get(String path, Request req) {
        JsonElement e = Backend.store().content.get(path);
        if (e == null) {
            e = load();
            for (String key : path.split("\\.")) e = e.getAsJsonObject().get(key);
        }
        return localize(e.deepCopy(), req.lang());
    }

    private static JsonElement localize(JsonElement e, String lang) {
        if (e.isJsonArray()) {
            for (int i = 0; i < e.getAsJsonArray().size(); i++) {
                e.getAsJsonArray().set(i, localize(e.getAsJsonArray().get(i), lang));
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.size() == 2 && o.has("ar") && o.has("en")) return o.get(lang);
            for (Map.Entry<String, JsonElement> entry : o.entrySet()) entry.setValue(localize(entry.getValue(), lang));
        }
        return e;
    }

    /** From the class path (the pom copies it to test-classes), else from the source tree. */
    private static synchronized JsonObject load() {
        if (data != null) return data;
        try (InputStream in = Content.class.getResourceAsStream("data.json")) {
            byte[] bytes = in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get("stubs/server/backend/data.json"));
            data = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
            return data;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
