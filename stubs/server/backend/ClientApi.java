// Part of the backend stand-in: the client's side: providers, categories, orders, ratings (UserBottomNavigationNetwork).
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ClientApi {
    public static class Order {
        public int id, clientId, providerId;
        public final List<Integer> serviceIds = new ArrayList<>();
        public String address, paymentType, status, senderName; // status: pending, accepted, refused, finished, canceled
        public Double lat, lng;
        public double total; // the services' prices when ordered
        public final List<Transaction> transactions = new ArrayList<>();
    }

    public static class Transaction {
        public double value;
        public String image;
        public Integer bankId;
        public boolean toSite; // uploaded from the order details (a site bank), not sent with the order
    }

    public static class Rating {
        public int id, clientId, providerId, orderId, serviceId; // serviceId 0: the order as a whole (client/rate)
        public float value;
        public String comment;
    }

    private ClientApi() {
    }

    public static void register(Router r) {
        // The provider list behind UserBottomNavigationNetwork's @GET @Url (UserHomePresenter names this path).
        r.get("client/home", req -> {
            Store.User me = Api.optionalUser(req);
            String query = Api.blank(req.param("query")) ? null : req.param("query").trim().toLowerCase();
            Double department = Api.number(req.param("department_id"));
            List<Object> list = new ArrayList<>();
            for (Store.User p : providers()) {
                List<ProviderApi.Service> services = ProviderApi.services(p.id);
                boolean match = query == null || p.name.toLowerCase().contains(query);
                boolean inDepartment = department == null;
                for (ProviderApi.Service s : services) {
                    match |= query != null && (s.arName.toLowerCase().contains(query) || (s.enName != null && s.enName.toLowerCase().contains(query)));
                    inDepartment |= department != null && s.categoryId == department.intValue();
                }
                if (match && inDepartment) list.add(providerJson(p, services, req));
            }
            Map<String, Object> d = Api.paged(req, "providers", list);
            d.put("is_provider", me == null ? "user" : me.providerStatus);
            return Api.ok(d);
        });
        r.get("client/auto-compete", req -> {
            Api.optionalUser(req);
            String query = req.param("query");
            Set<String> names = new LinkedHashSet<>();
            if (!Api.blank(query)) {
                String q = query.trim().toLowerCase();
                for (Store.User p : providers()) {
                    if (p.name.toLowerCase().contains(q)) names.add(p.name);
                    for (ProviderApi.Service s : ProviderApi.services(p.id)) {
                        String n = ProviderApi.name(s, req);
                        if (n.toLowerCase().contains(q)) names.add(n);
                    }
                }
            }
            return Api.ok(new ArrayList<>(names));
        });
        r.get("categories", req -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("categories", Content.get("categories", req));
            return Api.ok(d);
        });
        r.get("client/providers/{id}", req -> {
            Store.User p = Backend.store().user(req.intParam("id"));
            if (p == null || !ProviderApi.isProvider(p)) throw Api.error(404, "Not Found");
            List<Object> services = new ArrayList<>(), rates = new ArrayList<>();
            Set<String> departments = new LinkedHashSet<>();
            for (ProviderApi.Service s : ProviderApi.services(p.id)) {
                services.add(ProviderApi.clientServiceJson(s, req));
                departments.add(ProviderApi.categoryName(s.categoryId, req));
            }
            for (Rating rt : Backend.store().<Rating>list("ratings")) if (rt.providerId == p.id) rates.add(ratingJson(rt, false));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", p.id);
            d.put("name", p.name);
            d.put("image", AuthApi.str(p.image));
            d.put("address", AuthApi.str(p.address));
            d.put("description", String.join(req.t("، ", ", "), departments)); // the departments the provider works in
            d.put("rates", rates);
            d.put("services", services);
            d.put("album", ProviderApi.albumJson(p.album, true));
            return Api.ok(d);
        });
        r.get("services/{id}", req -> {
            Api.optionalUser(req);
            ProviderApi.Service s = ProviderApi.service(req.intParam("id"));
            if (s == null || s.deleted) throw Api.error(404, "Not Found");
            return Api.ok(ProviderApi.serviceDetailsJson(s, false));
        });
        r.get("provider-bank-accounts/{id}", req -> {
            Api.requireUser(req);
            return Api.ok(ProviderApi.accountsJson(req.intParam("id"), req));
        });

        r.post("client/orders", ClientApi::placeOrder);
        r.get("client/order-by-status/{status}", req -> {
            Store.User me = Api.requireUser(req);
            List<Object> list = new ArrayList<>();
            for (Order o : orders(req.param("status"), me.id, null)) {
                Store.User p = Backend.store().user(o.providerId);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", o.id);
                m.put("provider_id", o.providerId);
                m.put("provider_name", p.name);
                m.put("client_image", AuthApi.str(p.image)); // the row's picture: the provider's
                m.put("services", serviceNames(o, req));
                m.put("services_price", Api.amount(o.total));
                list.add(m);
            }
            return Api.ok(Api.paged(req, "orders", list));
        });
        r.get("client/orders/{id}", req -> Api.ok(detailsJson(ownOrder(Api.requireUser(req), req.intParam("id")), req)));
        // A transfer receipt for an order (POST with _method=PUT): value, bank_id (from GET banks), transaction_image.
        r.put("client/orders/{id}", req -> {
            Store.User me = Api.requireUser(req);
            Order o = ownOrder(me, req.intParam("id"));
            Double value = Api.number(req.param("value"));
            Request.Part image = req.file("transaction_image");
            if (value == null || value <= 0 || image == null) {
                return Api.refuse(req.t("أدخل المبلغ وصورة التحويل", "Enter the amount and the transfer image"));
            }
            if (!o.status.equals("pending") && !o.status.equals("accepted")) {
                return Api.refuse(req.t("لا يمكن رفع تحويل لهذا الطلب", "A transfer can't be added to this order"));
            }
            return addTransfer(req, me, o, value, image, req.intParam("bank_id"), true);
        });
        // Not called by the app (AddTransactionsPrsenter sends the transfer with the order): a transfer to
        // the provider for the client's order "id", sent by "name", with one image part.
        r.post("add-transaction", req -> {
            Store.User me = Api.requireUser(req);
            Integer id = req.intParam("id");
            if (id == null || req.files.isEmpty()) return Api.refuse(req.t("الطلب وصورة التحويل مطلوبان", "The order and the transfer image are required"));
            Order o = ownOrder(me, id);
            o.senderName = req.param("name");
            return addTransfer(req, me, o, o.total, req.files.values().iterator().next().get(0), null, false);
        });
        r.post("client/cancel-request", req -> {
            Store.User me = Api.requireUser(req);
            Integer id = req.intParam("order_id");
            if (id == null) return Api.refuse(req.t("الطلب مطلوب", "The order is required"));
            Order o = ownOrder(me, id);
            if (!o.status.equals("pending") && !o.status.equals("accepted")) {
                return Api.refuse(req.t("لا يمكن إلغاء هذا الطلب", "This order can't be canceled"));
            }
            o.status = "canceled";
            NotificationApi.notify(o.providerId, me, o.id, "cancel_order", "ألغى " + me.name + " طلبه", me.name + " canceled the order");
            return Api.ok(req.t("تم إلغاء الطلب", "The order has been canceled"), null);
        });
        r.post("client/service-rate", req -> rate(req, req.intParam("service_id"), req.param("value"), req.param("note")));
        r.post("client/rate", req -> rate(req, 0, req.param("rate"), req.param("comment")));
        r.post("request-provider", req -> {
            Store.User me = Api.requireUser(req);
            if (!"user".equals(me.providerStatus)) {
                return Api.refuse("pending".equals(me.providerStatus) ? req.t("طلبك قيد المراجعة", "Your request is being reviewed")
                        : req.t("أنت مقدم خدمة بالفعل", "You are already a provider"));
            }
            me.providerStatus = "pending";
            String text = req.t("تم إرسال طلبك لتصبح مقدم خدمة", "Your request to become a provider has been sent");
            return Api.ok(text, text);
        });
    }

    /** Provider accounts and clients who became providers, by id. */
    static List<Store.User> providers() {
        List<Store.User> out = new ArrayList<>();
        for (Store.User u : Backend.store().users) if (ProviderApi.isProvider(u)) out.add(u);
        return out;
    }

    private static Map<String, Object> providerJson(Store.User p, List<ProviderApi.Service> services, Request req) {
        List<Object> list = new ArrayList<>();
        for (ProviderApi.Service s : services) list.add(ProviderApi.clientServiceJson(s, req));
        float sum = 0;
        int n = 0;
        for (Rating r : Backend.store().<Rating>list("ratings")) {
            if (r.providerId == p.id) {
                sum += r.value;
                n++;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("name", p.name);
        m.put("image", AuthApi.str(p.image));
        m.put("address", AuthApi.str(p.address));
        m.put("phone", p.phone);
        m.put("average_rate", n == 0 ? 0 : sum / n);
        m.put("services", list);
        return m;
    }

    static Map<String, Object> ratingJson(Rating r, boolean rateAsText) {
        Store.User client = Backend.store().user(r.clientId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rate", rateAsText ? String.valueOf(r.value) : r.value);
        m.put("comment", AuthApi.str(r.comment));
        m.put("client_name", client.name);
        m.put("client_image", AuthApi.str(client.image));
        return m;
    }

    static Order order(int id) {
        for (Order o : Backend.store().<Order>list("orders")) if (o.id == id) return o;
        return null;
    }

    private static Order ownOrder(Store.User me, int id) {
        Order o = order(id);
        if (o == null || o.clientId != me.id) throw Api.error(404, "Not Found");
        return o;
    }

    /** Orders of that status (any when null), of that client and/or provider when given, newest first. */
    static List<Order> orders(String status, Integer clientId, Integer providerId) {
        List<Order> out = new ArrayList<>();
        for (Order o : ProviderApi.newestFirst(Backend.store().<Order>list("orders"))) {
            if ((status == null || o.status.equals(status)) && (clientId == null || o.clientId == clientId)
                    && (providerId == null || o.providerId == providerId)) out.add(o);
        }
        return out;
    }

    static List<String> serviceNames(Order o, Request req) {
        List<String> out = new ArrayList<>();
        for (int id : o.serviceIds) out.add(ProviderApi.name(ProviderApi.service(id), req));
        return out;
    }

    /** The average of the ratings given in the order, 0 when none. */
    static float orderRate(int orderId) {
        float sum = 0;
        int n = 0;
        for (Rating r : Backend.store().<Rating>list("ratings")) {
            if (r.orderId == orderId) {
                sum += r.value;
                n++;
            }
        }
        return n == 0 ? 0 : sum / n;
    }

    /** The rating the order gave that service, 0 when none. */
    static float serviceRateInOrder(int orderId, int serviceId) {
        for (Rating r : Backend.store().<Rating>list("ratings")) if (r.orderId == orderId && r.serviceId == serviceId) return r.value;
        return 0;
    }

    static List<Object> transactionsJson(Order o) {
        List<Object> out = new ArrayList<>();
        for (Transaction t : o.transactions) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("value", Api.amount(t.value));
            m.put("transaction_image", AuthApi.str(t.image));
            m.put("bank_id", t.bankId);
            out.add(m);
        }
        return out;
    }

    /** OrderDetailsResponse's data. */
    private static Map<String, Object> detailsJson(Order o, Request req) {
        Store.User p = Backend.store().user(o.providerId);
        List<Object> details = new ArrayList<>();
        for (int id : o.serviceIds) {
            Map<String, Object> m = ProviderApi.clientServiceJson(ProviderApi.service(id), req);
            m.put("rate", serviceRateInOrder(o.id, id));
            details.add(m);
        }
        boolean rated = false;
        for (Rating r : Backend.store().<Rating>list("ratings")) rated |= r.orderId == o.id;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", o.id);
        d.put("status", o.status);
        d.put("payment_way", o.paymentType);
        d.put("address", o.address);
        d.put("deliver_way", req.t("في موقع العميل", "At the client's location"));
        d.put("provider_id", p.id);
        d.put("provider_name", p.name);
        d.put("provider_phone", p.phone);
        d.put("client_name", Backend.store().user(o.clientId).name);
        d.put("user_rate", rated ? String.valueOf(orderRate(o.id)) : null);
        d.put("details", details);
        d.put("transactions", transactionsJson(o));
        return d;
    }

    /**
     * POST client/orders: provider_id, service_id[], payment_type (cash or online), address, lat, long; an
     * online order may carry its transfer: the multipart transaction_image, bank_id (one of the provider's
     * accounts) and user_name (who sent it).
     */
    private static Object placeOrder(Request req) {
        Store.User me = Api.requireUser(req);
        Double providerId = Api.number(req.param("provider_id"));
        Store.User p = providerId == null ? null : Backend.store().user(providerId.intValue());
        if (p == null || !ProviderApi.isProvider(p) || p.id == me.id) return Api.refuse(req.t("مقدم الخدمة غير موجود", "Unknown provider"));
        List<String> ids = new ArrayList<>(req.params("service_id[]"));
        ids.addAll(req.params("service_id"));
        Order o = new Order();
        for (String id : ids) {
            Double sid = Api.number(id);
            ProviderApi.Service s = sid == null ? null : ProviderApi.service(sid.intValue());
            if (s == null || s.deleted || s.providerId != p.id) return Api.refuse(req.t("خدمة غير موجودة", "Unknown service"));
            if (!o.serviceIds.contains(s.id)) {
                o.serviceIds.add(s.id);
                o.total += s.price;
            }
        }
        if (o.serviceIds.isEmpty()) return Api.refuse(req.t("اختر الخدمات أولاً", "Choose the services first"));
        String payment = req.param("payment_type");
        if (!"cash".equals(payment) && !"online".equals(payment)) return Api.refuse(req.t("اختر طريقة الدفع", "Choose a payment way"));
        Request.Part image = req.file("transaction_image");
        if (image != null) {
            Double bankId = Api.number(req.param("bank_id"));
            boolean known = false;
            for (ProviderApi.BankAccount a : Backend.store().<ProviderApi.BankAccount>list("bank_accounts")) {
                known |= bankId != null && a.id == bankId.intValue() && a.userId == p.id;
            }
            if (!"online".equals(payment) || !known) return Api.refuse(req.t("اختر حساب مقدم الخدمة", "Choose one of the provider's accounts"));
            Transaction t = new Transaction();
            t.value = o.total;
            t.image = Api.saveUpload(image);
            t.bankId = bankId.intValue();
            o.transactions.add(t);
        }
        o.id = Backend.store().nextId("orders");
        o.clientId = me.id;
        o.providerId = p.id;
        o.paymentType = payment;
        o.status = "pending";
        o.address = AuthApi.str(req.param("address"));
        o.lat = Api.number(req.param("lat"));
        o.lng = Api.number(req.param("long"));
        o.senderName = req.param("user_name");
        Backend.store().<Order>list("orders").add(o);
        NotificationApi.notify(p.id, me, o.id, "new_order", "طلب جديد من " + me.name, "New order from " + me.name);
        return Api.ok(req.t("تم إرسال طلبك", "Your order has been sent"), detailsJson(o, req));
    }

    private static Object addTransfer(Request req, Store.User me, Order o, double value, Request.Part image, Integer bankId, boolean toSite) {
        Transaction t = new Transaction();
        t.value = value;
        t.image = Api.saveUpload(image);
        t.bankId = bankId;
        t.toSite = toSite;
        o.transactions.add(t);
        NotificationApi.notify(o.providerId, me, o.id, "transformation_bank",
                "رفع " + me.name + " إيصال تحويل بنكي", me.name + " uploaded a bank transfer receipt");
        return Api.ok(req.t("تم رفع التحويل", "The transfer has been uploaded"), null);
    }

    /** A rating of one service of a finished order (serviceId > 0) or of the order as a whole; rating again replaces it. */
    private static Object rate(Request req, Integer serviceId, String value, String comment) {
        Store.User me = Api.requireUser(req);
        Integer orderId = req.intParam("order_id");
        Double v = Api.number(value);
        if (orderId == null || serviceId == null) return Api.refuse(req.t("الطلب والخدمة مطلوبان", "The order and the service are required"));
        if (v == null || v <= 0 || v > 5) return Api.refuse(req.t("اختر التقييم", "Choose a rating"));
        Order o = ownOrder(me, orderId);
        if (!o.status.equals("finished")) return Api.refuse(req.t("يمكن تقييم الطلبات المنتهية فقط", "Only finished orders can be rated"));
        if (serviceId != 0 && !o.serviceIds.contains(serviceId)) return Api.refuse(req.t("الخدمة ليست في هذا الطلب", "The service isn't in this order"));
        List<Rating> ratings = Backend.store().list("ratings");
        ratings.removeIf(r -> r.orderId == o.id && r.serviceId == serviceId);
        Rating r = new Rating();
        r.id = Backend.store().nextId("ratings");
        r.clientId = me.id;
        r.providerId = o.providerId;
        r.orderId = o.id;
        r.serviceId = serviceId;
        r.value = v.floatValue();
        r.comment = comment;
        ratings.add(r);
        NotificationApi.notify(o.providerId, me, o.id, "new_rate", "قيّم " + me.name + " طلبه", me.name + " rated the order");
        return Api.ok(req.t("شكراً لتقييمك", "Thank you for your rating"), null);
    }
}
