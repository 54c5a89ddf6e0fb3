// Part of the backend stand-in: registration, login, verification and reset codes, profiles (AuthNetwork, the edit-profile calls).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AuthApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    private AuthApi() {
    }

    public static void register(Router r) {
        r.post("auth/register/client", req -> register(req, "client"));
        r.post("auth/register/provider", req -> register(req, "provider"));

        // The client screen sends role=client, the provider screen role=provider. A provider's account is
        // refused on the client side; a client's account passes on the provider side with its role
        // "client", which ProviderLoginPresenter refuses itself (wrong_data).
        r.post("auth/login", req -> {
            String phone = req.param("phone"), password = req.param("password");
            if (Api.blank(phone) || Api.blank(password)) return Api.refuse(req.t("أدخل رقم الجوال وكلمة المرور", "Enter the phone number and the password"));
            Store.User u = Backend.store().userByPhone(phone.trim());
            if (u == null || !u.password.equals(password)) return Api.refuse(req.t("رقم الجوال أو كلمة المرور غير صحيحة", "Wrong phone number or password"));
            if ("client".equals(req.param("role")) && u.role.equals("provider")) {
                return Api.refuse(req.t("هذا حساب مقدم خدمة، سجل الدخول كمقدم خدمة", "This is a provider's account: sign in as a provider"));
            }
            u.token = newToken();
            u.fcmToken = req.param("fcm_token_android");
            return Api.ok(req.t("تم تسجيل الدخول", "Signed in"), userJson(u));
        });

        r.post("auth/register-verification", req -> {
            Store.User u = Api.requireUser(req);
            String code = req.param("code");
            if (Api.blank(code) || !code.trim().equals(u.verificationCode)) return Api.refuse(req.t("رمز التحقق غير صحيح", "Wrong verification code"));
            u.verified = true;
            u.verificationCode = null;
            return Api.ok(req.t("تم تفعيل الحساب", "Your account has been verified"), null);
        });
        r.post("auth/resend-verification-code", req -> {
            if (Api.blank(req.param("phone"))) throw Api.error(400, "Bad Request");
            // A device asking for a code for an account this server doesn't know holds a stale session.
            Store.User u = Backend.store().userByPhone(req.param("phone"));
            if (u == null) throw Api.error(401, "Unauthorized");
            // One resend a minute, as a throttled server answers: 429 Too Many Requests.
            if (System.currentTimeMillis() - u.resentAt < 60_000) throw Api.error(429, "Too Many Requests");
            u.resentAt = System.currentTimeMillis();
            u.verificationCode = code();
            return Api.ok(req.t("تم إرسال الرمز", "The code has been sent"), null);
        });

        r.post("auth/forget-password-1st", req -> {
            Store.User u = Backend.store().userByPhone(req.param("phone"));
            if (u == null) return Api.refuse(req.t("رقم الجوال غير مسجل", "This phone number isn't registered"));
            u.resetCode = code();
            u.resetChecked = false;
            return Api.ok(req.t("تم إرسال رمز الاستعادة", "A reset code has been sent"), null);
        });
        r.post("auth/forget-password-2st", req -> {
            Store.User u = Backend.store().userByPhone(req.param("phone"));
            String code = req.param("code");
            if (u == null || u.resetCode == null || Api.blank(code) || !code.trim().equals(u.resetCode)) {
                return Api.refuse(req.t("رمز الاستعادة غير صحيح", "Wrong reset code"));
            }
            u.resetChecked = true;
            return Api.ok(req.t("الرمز صحيح", "The code is right"), null);
        });
        r.post("auth/forget-password-3rd", req -> {
            Store.User u = Backend.store().userByPhone(req.param("phone"));
            String password = req.param("password");
            if (u == null || !u.resetChecked) return Api.refuse(req.t("أدخل رمز الاستعادة أولاً", "Enter the reset code first"));
            if (Api.blank(password) || !password.equals(req.param("password_confirmation"))) {
                return Api.refuse(req.t("كلمتا المرور غير متطابقتين", "The passwords don't match"));
            }
            u.password = password;
            u.resetCode = null;
            u.resetChecked = false;
            return Api.ok(req.t("تم تغيير كلمة المرور", "Your password has been changed"), null);
        });

        // Both take name, email, phone, lat, long, address, password (left unchanged when empty) in the
        // query and an optional "image" part; the provider's also adds album images ("file[]" parts) and
        // YouTube keys (videos[]).
        r.post("auth/update-profile", req -> editProfile(req, Api.requireUser(req), false));
        r.post("provider/auth/edit-profile", req -> editProfile(req, ProviderApi.requireProvider(req), true));
        // An item of the profile album or of one of the provider's services' albums.
        r.post("provider/auth/remove-from-album/{id}", req -> {
            Store.User u = Api.requireUser(req);
            int id = req.intParam("id");
            boolean removed = u.album.removeIf(a -> a.id == id);
            for (ProviderApi.Service s : ProviderApi.services(u.id)) removed |= s.album.removeIf(a -> a.id == id);
            if (!removed) throw Api.error(404, "Not Found");
            return Api.ok(req.t("تم الحذف", "Deleted"), null);
        });
    }

    /** The user as Models/AuthResponse/Data reads it, without the password. */
    static Map<String, Object> userJson(Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("token", u.token);
        m.put("role", u.role);
        m.put("is_verified", u.verified);
        m.put("provider_status", u.providerStatus);
        m.put("name", u.name);
        m.put("email", str(u.email));
        m.put("phone", u.phone);
        m.put("id_number", str(u.idNumber));
        m.put("address", str(u.address));
        m.put("lat", u.lat);
        m.put("long", u.lng);
        m.put("image", str(u.image));
        m.put("album", ProviderApi.albumJson(u.album, true));
        return m;
    }

    /** "" for null: the app calls methods on these texts. */
    static String str(String s) {
        return s == null ? "" : s;
    }

    /** A 4-digit code (tests read it from the store: userByPhone(p).verificationCode / resetCode). */
    static String code() {
        return String.format("%04d", RANDOM.nextInt(10000));
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static Store.AlbumItem albumItem(String type, String url) {
        Store.AlbumItem a = new Store.AlbumItem();
        a.id = Backend.store().nextId("album");
        a.type = type;
        a.url = url;
        return a;
    }

    /** Client: name, phone, password, accept=1, [email, address, lat, long]; provider: also id_number and bank_accounts (JSON [{bank_id, account}]). */
    private static Object register(Request req, String role) {
        String name = req.param("name"), phone = req.param("phone"), password = req.param("password");
        if (Api.blank(name) || Api.blank(phone) || Api.blank(password)) {
            return Api.refuse(req.t("الاسم ورقم الجوال وكلمة المرور مطلوبة", "Name, phone number and password are required"));
        }
        if (!"1".equals(req.param("accept"))) return Api.refuse(req.t("يجب الموافقة على الشروط", "You must accept the terms"));
        if (Backend.store().userByPhone(phone.trim()) != null) return Api.refuse(req.t("رقم الجوال مسجل من قبل", "This phone number is already registered"));
        List<Map.Entry<Integer, String>> accounts = new ArrayList<>();
        if (role.equals("provider")) {
            try {
                JsonArray list = JsonParser.parseString(req.param("bank_accounts")).getAsJsonArray();
                for (JsonElement e : list) {
                    JsonObject a = e.getAsJsonObject();
                    int bank = a.get("bank_id").getAsInt();
                    if (ProviderApi.bankName(bank, req) == null || Api.blank(a.get("account").getAsString())) throw new IllegalArgumentException();
                    accounts.add(Map.entry(bank, a.get("account").getAsString().trim()));
                }
            } catch (RuntimeException e) {
                return Api.refuse(req.t("بيانات الحسابات البنكية غير صحيحة", "The bank accounts are not valid"));
            }
            if (accounts.isEmpty()) return Api.refuse(req.t("أضف حساباً بنكياً", "Add a bank account"));
        }
        Store.User u = Backend.store().addUser(role, name.trim(), phone.trim(), password);
        u.providerStatus = role.equals("provider") ? "provider" : "user";
        u.email = Api.blank(req.param("email")) ? null : req.param("email").trim();
        u.address = req.param("address");
        u.lat = Api.number(req.param("lat"));
        u.lng = Api.number(req.param("long"));
        u.idNumber = req.param("id_number");
        u.bankAccounts = req.param("bank_accounts");
        u.fcmToken = req.param("fcm_token_android");
        u.verificationCode = code();
        for (Map.Entry<Integer, String> a : accounts) ProviderApi.addAccount(u.id, a.getKey(), a.getValue());
        return Api.ok(req.t("تم التسجيل، أدخل رمز التحقق", "Registered: enter the verification code"), userJson(u));
    }

    private static Object editProfile(Request req, Store.User u, boolean album) {
        String name = req.param("name"), phone = req.param("phone"), password = req.param("password");
        if (Api.blank(name) || Api.blank(phone)) return Api.refuse(req.t("الاسم ورقم الجوال مطلوبان", "Name and phone number are required"));
        Store.User other = Backend.store().userByPhone(phone.trim());
        if (other != null && other != u) return Api.refuse(req.t("رقم الجوال مسجل من قبل", "This phone number is already registered"));
        u.name = name.trim();
        u.phone = phone.trim();
        u.email = Api.blank(req.param("email")) ? null : req.param("email").trim();
        if (!Api.blank(req.param("address"))) u.address = req.param("address");
        if (Api.number(req.param("lat")) != null && Api.number(req.param("long")) != null) {
            u.lat = Api.number(req.param("lat"));
            u.lng = Api.number(req.param("long"));
        }
        if (!Api.blank(password)) u.password = password;
        if (req.file("image") != null) u.image = Api.saveUpload(req.file("image"));
        if (album) {
            for (Request.Part p : req.files.getOrDefault("file[]", new ArrayList<>())) u.album.add(albumItem("image", Api.saveUpload(p)));
            for (String key : req.params("videos[]")) if (!Api.blank(key)) u.album.add(albumItem("video", key.trim()));
        }
        return Api.ok(req.t("تم حفظ البيانات", "Your profile has been saved"), userJson(u));
    }
}
