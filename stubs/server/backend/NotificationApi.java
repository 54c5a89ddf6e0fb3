// Part of the backend stand-in: the users' notifications and the unread counts.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NotificationApi {
    /**
     * status: for a client order_accepted, order_refused, order_finished, new_message; for a provider
     * new_order, new_rate, transformation_bank, cancel_order, new_message.
     */
    public static class Notification {
        public int id, userId, senderId;
        public Integer orderId;
        public String status, ar, en;
        public long time;
        public boolean read;
    }

    private NotificationApi() {
    }

    public static void register(Router r) {
        // Listing a page marks its notifications read.
        r.get("notifications", req -> {
            Store.User me = Api.requireUser(req);
            Map<String, Object> d = Api.paged(req, "notifications", mine(me.id));
            @SuppressWarnings("unchecked") List<Notification> page = (List<Notification>) d.get("notifications");
            List<Object> list = new ArrayList<>();
            for (Notification n : page) {
                n.read = true;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(n.id));
                m.put("order_id", n.orderId);
                m.put("sender_id", n.senderId);
                m.put("status", n.status);
                m.put("msg", req.t(n.ar, n.en));
                m.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(n.time)));
                m.put("user_name", Backend.store().user(n.senderId).name);
                list.add(m);
            }
            d.put("notifications", list);
            return Api.ok(d);
        });
        r.get("delete-notification/{id}", req -> {
            Store.User me = Api.requireUser(req);
            int id = req.intParam("id");
            if (!Backend.store().<Notification>list("notifications").removeIf(n -> n.id == id && n.userId == me.id)) throw Api.error(404, "Not Found");
            return Api.ok(req.t("تم حذف الإشعار", "The notification has been deleted"), null);
        });
        // Models/NotificationMessagesCount: {status, msg, notificationsCount, messageCount} (unread ones).
        r.get("unread-count", req -> {
            Store.User me = Api.requireUser(req);
            int notifications = 0;
            for (Notification n : mine(me.id)) if (!n.read) notifications++;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", true);
            m.put("msg", "");
            m.put("notificationsCount", notifications);
            m.put("messageCount", ChatApi.unreadCount(me.id));
            return m;
        });
    }

    /** Tells user userId, from sender, about an order (or null) with a status word and its text in Arabic and English. */
    static void notify(int userId, Store.User sender, Integer orderId, String status, String ar, String en) {
        Notification n = new Notification();
        n.id = Backend.store().nextId("notifications");
        n.userId = userId;
        n.senderId = sender.id;
        n.orderId = orderId;
        n.status = status;
        n.ar = ar;
        n.en = en;
        n.time = System.currentTimeMillis();
        Backend.store().<Notification>list("notifications").add(n);
    }

    private static List<Notification> mine(int userId) {
        List<Notification> out = new ArrayList<>();
        for (Notification n : ProviderApi.newestFirst(Backend.store().<Notification>list("notifications"))) if (n.userId == userId) out.add(n);
        return out;
    }
}
