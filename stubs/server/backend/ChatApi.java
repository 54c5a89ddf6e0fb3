// Part of the backend stand-in: conversations and messages, published live as "ChatEvent" on the Pusher stand-in (SharedNetwork).
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ChatApi {
    public static class Message {
        public int id, senderId, receiverId;
        public String type, body; // type "text" (body: the text) or "image" (body: its URL)
        public long time;
        public boolean read;
    }

    /** A conversation between two users; deleting it hides its messages up to then for the one who deleted it. */
    public static class Chat {
        public int id, userA, userB;
        public final Map<Integer, Integer> hiddenUpTo = new HashMap<>();
    }

    private ChatApi() {
    }

    public static void register(Router r) {
        r.get("inbox", req -> {
            Store.User me = Api.requireUser(req);
            List<Object[]> rows = new ArrayList<>(); // {last message, row}
            for (Chat c : Backend.store().<Chat>list("chats")) {
                if (c.userA != me.id && c.userB != me.id) continue;
                List<Message> messages = visible(c, me.id);
                if (messages.isEmpty()) continue;
                Message last = messages.get(0);
                Store.User other = Backend.store().user(c.userA == me.id ? c.userB : c.userA);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.id);
                m.put("user_id", other.id);
                m.put("user_name", other.name);
                m.put("user_image", AuthApi.str(other.image));
                m.put("message", last.type.equals("text") ? last.body : req.t("صورة", "Image"));
                m.put("read", last.senderId == me.id || last.read);
                rows.add(new Object[]{last, m});
            }
            rows.sort((a, b) -> ((Message) b[0]).id - ((Message) a[0]).id);
            List<Object> list = new ArrayList<>();
            for (Object[] row : rows) list.add(row[1]);
            return Api.ok(Api.paged(req, "inbox", list));
        });
        // The messages with user {id}, newest first; loading them marks the ones received read.
        r.get("chat/{id}", req -> {
            Store.User me = Api.requireUser(req);
            Store.User other = Backend.store().user(req.intParam("id"));
            if (other == null || other == me) throw Api.error(404, "Not Found");
            List<Message> messages = visible(chat(me.id, other.id), me.id);
            List<Object> list = new ArrayList<>();
            for (Message m : messages) {
                if (m.receiverId == me.id) m.read = true;
                list.add(messageJson(m, me.id));
            }
            Map<String, Object> d = Api.paged(req, "messages", list);
            d.put("channel", channel(me.id, other.id));
            return Api.ok(d);
        });
        // Text: form fields message, type=text, user_id. Image: the multipart part "message", type and user_id in the query.
        r.post("chat/send-message", req -> {
            Store.User me = Api.requireUser(req);
            Integer to = req.intParam("user_id");
            Store.User other = to == null ? null : Backend.store().user(to);
            if (other == null || other == me) return Api.refuse(req.t("المستخدم غير موجود", "Unknown user"));
            Message m = new Message();
            Request.Part image = req.file("message");
            if (image != null) {
                m.type = "image";
                m.body = Api.saveUpload(image);
            } else {
                if (Api.blank(req.param("message"))) return Api.refuse(req.t("اكتب رسالة", "Write a message"));
                m.type = "text";
                m.body = req.param("message");
            }
            m.id = Backend.store().nextId("messages");
            m.senderId = me.id;
            m.receiverId = other.id;
            m.time = System.currentTimeMillis();
            chat(me.id, other.id);
            Backend.store().<Message>list("messages").add(m);
            NotificationApi.notify(other.id, me, null, "new_message", "رسالة جديدة من " + me.name, "New message from " + me.name);
            Backend.start().pusher.publish(channel(me.id, other.id), "ChatEvent", messageJson(m, other.id));
            return Api.ok(req.t("تم الإرسال", "Sent"), null);
        });
        r.get("delete-chat/{id}", req -> {
            Store.User me = Api.requireUser(req);
            int id = req.intParam("id");
            for (Chat c : Backend.store().<Chat>list("chats")) {
                if (c.id == id && (c.userA == me.id || c.userB == me.id)) {
                    for (Message m : visible(c, me.id)) m.read |= m.receiverId == me.id;
                    c.hiddenUpTo.put(me.id, Backend.store().nextId("messages"));
                    return Api.ok(req.t("تم حذف المحادثة", "The conversation has been deleted"), null);
                }
            }
            throw Api.error(404, "Not Found");
        });
    }

    /** The Pusher channel of two users' conversation. */
    public static String channel(int a, int b) {
        return "chat." + Math.min(a, b) + "." + Math.max(a, b);
    }

    static int unreadCount(int userId) {
        int n = 0;
        for (Message m : Backend.store().<Message>list("messages")) if (m.receiverId == userId && !m.read) n++;
        return n;
    }

    /** The pair's conversation, made on first use. */
    private static Chat chat(int a, int b) {
        List<Chat> chats = Backend.store().list("chats");
        for (Chat c : chats) if (c.userA == Math.min(a, b) && c.userB == Math.max(a, b)) return c;
        Chat c = new Chat();
        c.id = Backend.store().nextId("chats");
        c.userA = Math.min(a, b);
        c.userB = Math.max(a, b);
        chats.add(c);
        return c;
    }

    /** The conversation's messages that user still sees, newest first. */
    private static List<Message> visible(Chat c, int userId) {
        int hidden = c.hiddenUpTo.getOrDefault(userId, 0);
        List<Message> out = new ArrayList<>();
        for (Message m : ProviderApi.newestFirst(Backend.store().<Message>list("messages"))) {
            if (m.id > hidden && Math.min(m.senderId, m.receiverId) == c.userA && Math.max(m.senderId, m.receiverId) == c.userB) out.add(m);
        }
        return out;
    }

    /** ChatMessageListResponse's Message, as the viewer sees it ("me" or "other"). */
    private static Map<String, Object> messageJson(Message m, int viewerId) {
        Map<String, Object> j = new LinkedHashMap<>();
        j.put("id", m.id);
        j.put("sender_id", m.senderId);
        j.put("message", m.body);
        j.put("message_type", m.type);
        j.put("type", m.senderId == viewerId ? "me" : "other");
        j.put("time", String.valueOf(m.time));
        j.put("user_image", AuthApi.str(Backend.store().user(m.senderId).image));
        return j;
    }
}
