// Part of the backend stand-in: the provider's services, orders, bank accounts and wallet (ProviderMoreNetwork, ProviderBottomNavigationProviderNetwork).
package backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProviderApi {
    /** The site's commission on a provider's finished orders, in percent (see wallet). */
    static final int COMMISSION_PERCENT = 10;

    public static class Service {
        public int id, providerId, categoryId;
        public String arName, arDescription, enName, enDescription; // en* null when not given
        public double price;
        public boolean deleted; // kept for the orders that hold it
        public final List<Store.AlbumItem> album = new ArrayList<>();
    }

    public static class BankAccount {
        public int id, userId, bankId;
        public String account;
    }

    private ProviderApi() {
    }

    public static void register(Router r) {
        r.get("banks", req -> Api.ok(Content.get("banks", req)));

        r.get("provider/services", req -> {
            Store.User me = requireProvider(req);
            List<Object> list = new ArrayList<>();
            for (Service s : newestFirst(services(me.id))) list.add(serviceJson(s));
            return Api.ok(Api.paged(req, "services", list));
        });
        r.post("provider/services", req -> saveService(req, requireProvider(req), new Service()));
        r.put("provider/services/{id}", req -> {
            Store.User me = requireProvider(req);
            return saveService(req, me, ownService(me, req));
        });
        r.delete("provider/services/{id}", req -> {
            ownService(requireProvider(req), req).deleted = true;
            return Api.ok(req.t("تم حذف الخدمة", "The service has been deleted"), null);
        });
        r.get("provider/services/{id}", req -> Api.ok(serviceDetailsJson(ownService(requireProvider(req), req), true)));

        r.get("provider/orders/{status}", req -> {
            Store.User me = requireProvider(req);
            List<Object> list = new ArrayList<>();
            for (ClientApi.Order o : ClientApi.orders(req.param("status"), null, me.id)) {
                Store.User client = Backend.store().user(o.clientId);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", o.id);
                m.put("client_id", o.clientId);
                m.put("client_name", client.name);
                m.put("client_image", AuthApi.str(client.image));
                m.put("services", ClientApi.serviceNames(o, req));
                m.put("rate", ClientApi.orderRate(o.id));
                list.add(m);
            }
            return Api.ok(Api.paged(req, "orders", list));
        });
        r.get("provider/orders/single/{id}", req -> {
            ClientApi.Order o = ownOrder(requireProvider(req), req);
            List<Object> services = new ArrayList<>();
            for (int sid : o.serviceIds) {
                Service s = service(sid);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("name", name(s, req));
                m.put("description", description(s, req));
                m.put("rate", String.valueOf(ClientApi.serviceRateInOrder(o.id, sid)));
                services.add(m);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("status", o.status);
            d.put("payment_way", o.paymentType);
            d.put("address", o.address);
            d.put("client_name", Backend.store().user(o.clientId).name);
            d.put("services", services);
            d.put("transactions", ClientApi.transactionsJson(o));
            return Api.ok(d);
        });
        // New orders are "pending": accept or refuse them; an accepted ("current") order can be finished.
        r.post("provider/orders/accept/{id}", req -> move(req, "pending", "accepted", "order_accepted",
                "قبل %s طلبك", "%s accepted your order", req.t("تم قبول الطلب", "The order has been accepted")));
        r.post("provider/orders/refuse/{id}", req -> move(req, "pending", "refused", "order_refused",
                "رفض %s طلبك", "%s refused your order", req.t("تم رفض الطلب", "The order has been refused")));
        r.post("provider/orders/finish/{id}", req -> move(req, "accepted", "finished", "order_finished",
                "أنهى %s طلبك", "%s finished your order", req.t("تم إنهاء الطلب", "The order has been finished")));

        r.get("provider/bank-accounts", req -> Api.ok(accountsJson(requireProvider(req).id, req)));
        r.post("provider/bank-accounts", req -> {
            Store.User me = requireProvider(req);
            Integer bankId = req.intParam("bank_id");
            String account = req.param("account");
            if (bankId == null || bankName(bankId, req) == null || Api.blank(account)) {
                return Api.refuse(req.t("اختر البنك وأدخل رقم الحساب", "Choose a bank and enter the account number"));
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", addAccount(me.id, bankId, account.trim()).id);
            return Api.ok(req.t("تمت إضافة الحساب", "The account has been added"), d);
        });
        // The path holds the account's own id; the account number in the query is not needed.
        r.delete("provider/bank-accounts/{id}", req -> {
            Store.User me = requireProvider(req);
            int id = req.intParam("id");
            List<BankAccount> all = Backend.store().list("bank_accounts");
            if (!all.removeIf(a -> a.id == id && a.userId == me.id)) throw Api.error(404, "Not Found");
            return Api.ok(req.t("تم حذف الحساب", "The account has been deleted"), null);
        });

        // Wallet rules: provider_amounts = the sum of the provider's finished orders' prices; site_amounts =
        // COMMISSION_PERCENT of that (the site's commission, rounded down); total_transactions_amount = the sum
        // of every transfer clients uploaded on the provider's orders; site_delayed = site_amounts minus the
        // transfers paid to the site (receipts uploaded from the order details, whose bank comes from the
        // site's banks, not the provider's accounts), never negative.
        r.get("provider/wallet", req -> {
            Store.User me = requireProvider(req);
            double earned = 0, transfers = 0, toSite = 0;
            for (ClientApi.Order o : ClientApi.orders(null, null, me.id)) {
                if (o.status.equals("finished")) earned += o.total;
                for (ClientApi.Transaction t : o.transactions) {
                    transfers += t.value;
                    if (t.toSite) toSite += t.value;
                }
            }
            int site = (int) (earned * COMMISSION_PERCENT / 100);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("site_amounts", site);
            d.put("provider_amounts", (int) earned);
            d.put("total_transactions_amount", (int) transfers);
            d.put("site_delayed", Math.max(0, site - (int) toSite));
            return Api.ok(d);
        });
    }

    /** A provider account, or a client whose request to become a provider was granted. */
    static boolean isProvider(Store.User u) {
        return "provider".equals(u.role) || "provider".equals(u.providerStatus);
    }

    static Store.User requireProvider(Request req) {
        Store.User u = Api.requireUser(req);
        if (!isProvider(u)) throw Api.error(403, "Forbidden");
        return u;
    }

    /** The provider's services (not deleted), oldest first. */
    static List<Service> services(int providerId) {
        List<Service> out = new ArrayList<>();
        for (Service s : Backend.store().<Service>list("services")) if (s.providerId == providerId && !s.deleted) out.add(s);
        return out;
    }

    /** Any service by id, deleted ones too (orders keep them), or null. */
    static Service service(int id) {
        for (Service s : Backend.store().<Service>list("services")) if (s.id == id) return s;
        return null;
    }

    static <T> List<T> newestFirst(List<T> list) {
        List<T> out = new ArrayList<>(list);
        Collections.reverse(out);
        return out;
    }

    static String name(Service s, Request req) {
        return req.t(s.arName, s.enName != null ? s.enName : s.arName);
    }

    static String description(Service s, Request req) {
        return req.t(s.arDescription, s.enDescription != null ? s.enDescription : s.arDescription);
    }

    /** The average of the service's ratings, 0 when none. */
    static float serviceRate(int serviceId) {
        float sum = 0;
        int n = 0;
        for (ClientApi.Rating r : Backend.store().<ClientApi.Rating>list("ratings")) {
            if (r.serviceId == serviceId) {
                sum += r.value;
                n++;
            }
        }
        return n == 0 ? 0 : sum / n;
    }

    /** As a client sees a service: {id, name, description, price}. */
    static Map<String, Object> clientServiceJson(Service s, Request req) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("name", name(s, req));
        m.put("description", description(s, req));
        m.put("price", Api.amount(s.price));
        return m;
    }

    private static Map<String, Object> serviceJson(Service s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("ar_name", s.arName);
        m.put("ar_description", s.arDescription);
        m.put("en_name", s.enName);
        m.put("en_description", s.enDescription);
        m.put("price", Api.amount(s.price));
        float rate = serviceRate(s.id);
        m.put("rate", rate);
        m.put("has_rate", rate > 0);
        m.put("category_id", s.categoryId);
        m.put("album", albumJson(s.album, false));
        return m;
    }

    /** [{id, image}] or, with types, [{id, image, type}] (a video's image is its YouTube key). */
    static List<Object> albumJson(List<Store.AlbumItem> album, boolean withType) {
        List<Object> out = new ArrayList<>();
        for (Store.AlbumItem a : album) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", a.id);
            m.put("image", a.url);
            if (withType) m.put("type", a.type);
            out.add(m);
        }
        return out;
    }

    /** One service's album and its ratings (services/{id} and provider/services/{id}; the latter reads rate as text). */
    static Map<String, Object> serviceDetailsJson(Service s, boolean rateAsText) {
        List<Object> rates = new ArrayList<>();
        for (ClientApi.Rating r : Backend.store().<ClientApi.Rating>list("ratings")) {
            if (r.serviceId == s.id) rates.add(ClientApi.ratingJson(r, rateAsText));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("album", albumJson(s.album, false));
        d.put("rates", rates);
        return d;
    }

    private static Service ownService(Store.User me, Request req) {
        Service s = service(req.intParam("id"));
        if (s == null || s.deleted || s.providerId != me.id) throw Api.error(404, "Not Found");
        return s;
    }

    private static ClientApi.Order ownOrder(Store.User me, Request req) {
        ClientApi.Order o = ClientApi.order(req.intParam("id"));
        if (o == null || o.providerId != me.id) throw Api.error(404, "Not Found");
        return o;
    }

    /** Adds (new Service) or edits a service from ar_name, ar_description, en_name, en_description, price, category_id and image parts. */
    private static Object saveService(Request req, Store.User me, Service s) {
        String arName = req.param("ar_name"), arDescription = req.param("ar_description");
        Double price = Api.number(req.param("price"));
        Double category = Api.number(req.param("category_id"));
        if (Api.blank(arName) || Api.blank(arDescription) || price == null || price < 0) {
            return Api.refuse(req.t("أدخل الاسم والوصف بالعربية والسعر", "Enter the Arabic name, the Arabic description and the price"));
        }
        if (category == null || !categoryExists(category.intValue(), req)) {
            return Api.refuse(req.t("اختر القسم", "Choose a department"));
        }
        boolean added = s.id == 0;
        if (added) {
            s.id = Backend.store().nextId("services");
            s.providerId = me.id;
            Backend.store().<Service>list("services").add(s);
        }
        s.arName = arName.trim();
        s.arDescription = arDescription.trim();
        s.enName = Api.blank(req.param("en_name")) ? null : req.param("en_name").trim();
        s.enDescription = Api.blank(req.param("en_description")) ? null : req.param("en_description").trim();
        s.price = price;
        s.categoryId = category.intValue();
        for (List<Request.Part> parts : req.files.values()) {
            for (Request.Part p : parts) s.album.add(AuthApi.albumItem("image", Api.saveUpload(p)));
        }
        return Api.ok(added ? req.t("تمت إضافة الخدمة", "The service has been added") : req.t("تم تعديل الخدمة", "The service has been updated"), null);
    }

    private static boolean categoryExists(int id, Request req) {
        for (JsonElement c : Content.get("categories", req).getAsJsonArray()) {
            if (c.getAsJsonObject().get("id").getAsInt() == id) return true;
        }
        return false;
    }

    static String categoryName(int id, Request req) {
        for (JsonElement c : Content.get("categories", req).getAsJsonArray()) {
            if (c.getAsJsonObject().get("id").getAsInt() == id) return c.getAsJsonObject().get("name").getAsString();
        }
        return null;
    }

    /** The bank's name in the request's language, or null for an unknown bank. */
    static String bankName(int id, Request req) {
        for (JsonElement b : Content.get("banks", req).getAsJsonArray()) {
            if (b.getAsJsonObject().get("id").getAsInt() == id) return b.getAsJsonObject().get("name").getAsString();
        }
        return null;
    }

    static BankAccount addAccount(int userId, int bankId, String account) {
        BankAccount a = new BankAccount();
        a.id = Backend.store().nextId("bank_accounts");
        a.userId = userId;
        a.bankId = bankId;
        a.account = account;
        Backend.store().<BankAccount>list("bank_accounts").add(a);
        return a;
    }

    /** {accounts: [{id, bank_name, account}]}. */
    static Map<String, Object> accountsJson(int userId, Request req) {
        List<Object> list = new ArrayList<>();
        for (BankAccount a : Backend.store().<BankAccount>list("bank_accounts")) {
            if (a.userId != userId) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", a.id);
            m.put("bank_name", bankName(a.bankId, req));
            m.put("account", a.account);
            list.add(m);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("accounts", list);
        return d;
    }

    /** Moves the provider's order from one status to the next and tells the client. */
    private static Object move(Request req, String from, String to, String event, String ar, String en, String done) {
        Store.User me = requireProvider(req);
        ClientApi.Order o = ownOrder(me, req);
        if (!o.status.equals(from)) {
            return Api.refuse(req.t("لا يمكن تغيير حالة هذا الطلب", "This order's status can't be changed that way"));
        }
        o.status = to;
        NotificationApi.notify(o.clientId, me, o.id, event, String.format(ar, me.name), String.format(en, me.name));
        return Api.ok(done, null);
    }
}
