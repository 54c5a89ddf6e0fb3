// Part of the backend stand-in: the settings texts (intro pages, about, terms, contact details), contact messages, logout (SharedMoreNetwork).
package backend;

import com.google.gson.JsonObject;

public final class SettingsApi {
    public static class ContactMessage {
        public String name, phone, message;
    }

    private SettingsApi() {
    }

    public static void register(Router r) {
        // IntroActivity's pages: data {adv1, adv2, adv3}; no token needed.
        r.get("settings/advantages", req -> Api.ok(Content.get("settings.advantages", req)));
        r.get("settings/terms", req -> Api.ok(Content.get("settings.terms", req)));
        r.get("settings/aboutUS", req -> {
            JsonObject about = Content.get("settings.aboutUS", req).getAsJsonObject();
            about.addProperty("image_logo", Backend.url("uploads/" + about.get("image_logo").getAsString()));
            return Api.ok(about);
        });
        r.get("settings/contact", req -> Api.ok(Content.get("settings.contact", req)));
        r.post("contact", req -> {
            ContactMessage m = new ContactMessage();
            m.name = req.param("name");
            m.phone = req.param("phone");
            m.message = req.param("message");
            if (Api.blank(m.name) || Api.blank(m.phone) || Api.blank(m.message)) {
                return Api.refuse(req.t("أكمل الاسم ورقم الجوال والرسالة", "Fill in the name, the phone number and the message"));
            }
            Backend.store().<ContactMessage>list("contacts").add(m);
            String text = req.t("تم إرسال رسالتك", "Your message has been sent");
            return Api.ok(text, text);
        });
        // The token stops working; the next login issues a new one.
        r.post("auth/logout", req -> {
            Store.User u = Api.requireUser(req);
            u.token = null;
            u.fcmToken = null;
            return Api.ok(req.t("تم تسجيل الخروج", "Signed out"), null);
        });
    }
}
