// Part of the backend stand-in: the in-memory data; Backend.reset() replaces it with an empty one.
package backend;

import com.google.gson.JsonElement;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.imageio.ImageIO;

public class Store {
    public static class User {
        public int id;
        public String role; // "client" or "provider"
        public String name, phone, email, password, token, fcmToken;
        public boolean verified;
        public String verificationCode, resetCode;
        /** Set when forget-password-2st accepted the reset code; forget-password-3rd needs it. */
        public boolean resetChecked;
        /** When the verification code was last resent (resend-verification-code allows one a minute). */
        public long resentAt;
        public String providerStatus = "user"; // "user", "pending" (asked to become a provider) or "provider"
        public String address, image, idNumber, bankAccounts;
        public Double lat, lng;
        public final List<AlbumItem> album = new ArrayList<>();
    }

    public static class AlbumItem {
        public int id;
        public String type, url; // type "image" or "video"
    }

    public static class Upload {
        public final String contentType;
        public final byte[] bytes;

        Upload(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final List<User> users = new ArrayList<>();
    /** Stored files by name, served at /uploads/name. */
    public final Map<String, Upload> uploads = new HashMap<>();
    /** Server-side content an admin changed, by Content path ("settings.terms"): it replaces data.json's. */
    public final Map<String, JsonElement> content = new HashMap<>();
    private final Map<String, List<Object>> lists = new HashMap<>();
    private final Map<String, Integer> ids = new HashMap<>();

    private static final byte[] LOGO = placeholderPng();

    Store() {
        uploads.put("logo.png", new Upload("image/png", LOGO));
    }

    /**
     * A named list for an area's records ("services", "orders", "bank_accounts", "messages",
     * "notifications", "ratings", "contacts"...), each area with its own record class.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> list(String name) {
        return (List<T>) lists.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The next id (1, 2, ...) of a kind of record. */
    public int nextId(String kind) {
        return ids.merge(kind, 1, Integer::sum);
    }

    public User userByToken(String token) {
        for (User u : users) if (token != null && token.equals(u.token)) return u;
        return null;
    }

    public User userByPhone(String phone) {
        for (User u : users) if (phone != null && phone.equals(u.phone)) return u;
        return null;
    }

    public User user(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    /** Adds a user with a fresh id and token. */
    public User addUser(String role, String name, String phone, String password) {
        User u = new User();
        u.id = nextId("users");
        u.role = role;
        u.name = name;
        u.phone = phone;
        u.password = password;
        u.token = UUID.randomUUID().toString().replace("-", "");
        users.add(u);
        return u;
    }

    /** Stores bytes under a new name and returns the name. */
    public String addUpload(String filename, String contentType, byte[] bytes) {
        String safe = filename == null ? "file" : filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = nextId("uploads") + "-" + safe;
        uploads.put(name, new Upload(contentType, bytes));
        return name;
    }

    /** The app logo of the about text: a plain solid shape. */
    private static byte[] placeholderPng() {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x1565C0));
        g.fillOval(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
