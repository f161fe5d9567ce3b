/*
 * Stand-in for the app's REST backend (the API that com.minefen.api.ApiInterface declares), which
 * cannot be had. Written from the app's callers: a JDK HttpServer with Gson over in-memory data,
 * seeded with states/cities, a category tree, a seller with ads and report types. SMS is a plain
 * stand-in too: the code is printed with System.out and kept for smsCode(mobile).
 * Run on its own: main [port] (default 8086, where the app's base_url setting points).
 */
package com.minefen.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public class BackendServer {

    static final String PENDING = "در انتظار تایید", PUBLISHED = "منتشر شده";

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String textFa) { super(textFa); this.code = code; }
    }

    static class City { String id, title, state; }
    static class Cat { String id, title, parentId, section; boolean leaf; }
    static class User { String id, mobile, firstName, lastName, cityId, avatar, email, pushId, client; }
    static class Ad {
        String id, ownerId, title, description, adType, cityId, status;
        long price; boolean suggestion; Instant created;
        List<String> categoryIds = new ArrayList<>(), images = new ArrayList<>();
    }
    static class Msg { String id, userId, text; Instant created; boolean seen; }
    static class Chat { String id, adId, buyerId, sellerId; List<Msg> messages = new ArrayList<>(); }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Object lock = new Object();
    private final Random random = new Random();
    private int seq = 100; // ids of things made at run time
    private HttpServer server;
    private ExecutorService executor;
    private String base;

    private final Map<String, City> cities = new LinkedHashMap<>();
    private final Map<String, Cat> cats = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Ad> ads = new LinkedHashMap<>();
    private final Map<String, Chat> chats = new LinkedHashMap<>();
    private final Map<String, String[]> registrations = new HashMap<>(); // id -> {mobile, code}
    private final Map<String, String> smsCodes = new HashMap<>(), tokens = new HashMap<>();
    private final Map<String, LinkedHashSet<String>> favorites = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<Integer, String> reportKeys = new LinkedHashMap<>();
    private final List<Map<String, Object>> suggestions = new ArrayList<>(), reports = new ArrayList<>();

    public static BackendServer start(int port) throws IOException {
        BackendServer b = new BackendServer();
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.base = "http://127.0.0.1:" + b.server.getAddress().getPort() + "/";
        b.seed();
        b.executor = Executors.newFixedThreadPool(4);
        b.server.setExecutor(b.executor);
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code sent to this mobile number, or null. */
    public String smsCode(String mobile) {
        synchronized (lock) { return smsCodes.get(mobile); }
    }

    public static void main(String[] args) throws Exception {
        BackendServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8086);
        System.out.println("Backend stand-in listening on " + b.base);
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- seed

    private void seed() {
        String[][] states = {{"تهران", "تهران", "شهریار", "ری"}, {"اصفهان", "اصفهان", "کاشان"},
                {"فارس", "شیراز", "مرودشت"}, {"خراسان رضوی", "مشهد", "نیشابور"}};
        for (String[] s : states)
            for (int i = 1; i < s.length; i++) {
                City c = new City();
                c.id = "city" + (cities.size() + 1); c.title = s[i]; c.state = s[0];
                cities.put(c.id, c);
            }
        // id, parent, title, leaf
        String[][] tree = {{"c1", null, "وسایل نقلیه", "0"}, {"c11", "c1", "خودرو", "1"}, {"c12", "c1", "موتورسیکلت", "1"},
                {"c2", null, "املاک", "0"}, {"c21", "c2", "فروش مسکونی", "0"}, {"c211", "c21", "آپارتمان", "1"},
                {"c212", "c21", "خانه و ویلا", "1"}, {"c22", "c2", "اجاره مسکونی", "1"},
                {"c3", null, "کالای دیجیتال", "0"}, {"c31", "c3", "موبایل و تبلت", "1"}, {"c32", "c3", "رایانه", "1"},
                {"c4", null, "خدمات", "1"}};
        int[] colours = {0xE53935, 0x43A047, 0x1E88E5, 0xFDD835, 0x8E24AA, 0x00ACC1, 0xFB8C00};
        for (int i = 0; i < tree.length; i++) {
            Cat c = new Cat();
            c.id = tree[i][0]; c.parentId = tree[i][1]; c.title = tree[i][2]; c.leaf = tree[i][3].equals("1");
            c.section = c.parentId == null ? "home" : null;
            cats.put(c.id, c);
            files.put("icon-" + c.id + ".png", png(colours[i % colours.length], 48, 48));
        }
        User seller = newUser("09120000000");
        seller.firstName = "علی"; seller.lastName = "رضایی"; seller.cityId = "city1";
        // title, description, price, suggestion, city, days ago, categories
        Object[][] seedAds = {
                {"پژو 206 مدل 98", "بدون رنگ، بیمه تا آخر سال، فنی سالم", 650000000L, false, "city1", 1, "c1,c11"},
                {"موتور هوندا 125", "کارکرد کم، سند تک برگ", 85000000L, true, "city4", 5, "c1,c12"},
                {"آپارتمان 85 متری", "دو خوابه، طبقه سوم، آسانسور و پارکینگ", 4500000000L, false, "city2", 3, "c2,c21,c211"},
                {"گوشی سامسونگ A52", "در حد نو با جعبه و شارژر", 9500000L, true, "city6", 2, "c3,c31"},
                {"لپ تاپ لنوو", "رم 8 و هارد 512، قیمت توافقی", 0L, true, "city8", 4, "c3,c32"},
                {"نقاشی ساختمان", "انجام کلیه خدمات نقاشی با قیمت مناسب", 2000000L, false, "city1", 6, "c4"}};
        for (Object[] s : seedAds) {
            Ad a = new Ad();
            a.id = "a" + (ads.size() + 1); a.ownerId = seller.id; a.status = PUBLISHED; a.adType = "sale";
            a.title = (String) s[0]; a.description = (String) s[1]; a.price = (Long) s[2];
            a.suggestion = (Boolean) s[3]; a.cityId = (String) s[4];
            a.created = Instant.now().minus((Integer) s[5], ChronoUnit.DAYS);
            a.categoryIds.addAll(Arrays.asList(((String) s[6]).split(",")));
            for (int p = 0; p < 2; p++) {
                String name = "ad-" + a.id + "-" + (p + 1) + ".png";
                files.put(name, png(colours[(ads.size() + p * 3) % colours.length], 160, 120));
                a.images.add(name);
            }
            ads.put(a.id, a);
        }
        String[] keys = {"کلاهبرداری", "آگهی تکراری", "اطلاعات نادرست", "دسته بندی نامناسب", "سایر موارد"};
        for (int i = 0; i < keys.length; i++) reportKeys.put(i + 1, keys[i]);
    }

    private static byte[] png(int rgb, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private User newUser(String mobile) {
        User u = new User();
        u.id = "u" + (users.size() + 1); u.mobile = mobile;
        users.put(u.id, u);
        return u;
    }

    // ---------------------------------------------------------------- http

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object data = null;
        String text = "عملیات با موفقیت انجام شد";
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String[] seg = path.split("/");
            if (ex.getRequestMethod().equals("GET") && seg.length == 2 && seg[0].equals("files")) {
                byte[] f;
                synchronized (lock) { f = files.get(seg[1]); }
                if (f == null) throw new Fail(404, "فایل یافت نشد");
                ex.getResponseHeaders().set("Content-Type", seg[1].endsWith(".png") ? "image/png" : "image/jpeg");
                ex.sendResponseHeaders(200, f.length);
                try (OutputStream os = ex.getResponseBody()) { os.write(f); }
                return;
            }
            synchronized (lock) {
                data = route(ex.getRequestMethod(), seg, query(ex), body, ex);
            }
        } catch (Fail f) {
            code = f.code;
            text = f.getMessage();
        } catch (IllegalStateException | UnsupportedOperationException | ClassCastException e) {
            code = 400; // a body field of the wrong JSON kind
            text = "اطلاعات ارسالی نامعتبر است";
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            text = "خطای سرور";
        }
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("status", code);
        message.put("text_fa", text);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("message", message);
        answer.put("data", data);
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null)
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
                if (!v.trim().isEmpty()) q.put(k, v.trim());
            }
        return q;
    }

    private Object route(String method, String[] s, Map<String, String> q, byte[] body, HttpExchange ex) {
        String user = userOf(ex);
        String p0 = s[0], p1 = s.length > 1 ? s[1] : null, p2 = s.length > 2 ? s[2] : null;
        switch (p0) {
            case "ads":
                if (s.length == 1 && method.equals("POST")) { saveAd(null, json(body), need(user)); return null; }
                if (s.length == 2 && method.equals("GET")) {
                    switch (p1) {
                        case "search": return search(q);
                        case "me": { String u = need(user); return ads.values().stream().filter(a -> a.ownerId.equals(u))
                                .sorted(Comparator.comparing((Ad a) -> a.created).reversed()).map(a -> adItem(a, true)).collect(Collectors.toList()); }
                        case "favorite": return favorites.getOrDefault(need(user), new LinkedHashSet<>()).stream()
                                .map(id -> adItem(ads.get(id), false)).collect(Collectors.toList());
                        default: return detail(ad(p1), user);
                    }
                }
                if (s.length == 2 && method.equals("POST") && p1.equals("suggest_price")) { suggest(json(body), need(user)); return null; }
                if (s.length == 2 && method.equals("POST") && p1.equals("report")) { report(json(body), user); return null; }
                if (s.length == 3 && method.equals("GET") && p1.equals("report") && p2.equals("keys")) {
                    List<Map<String, Object>> out = new ArrayList<>();
                    reportKeys.forEach((k, d) -> out.add(map("key", k, "description", d)));
                    return out;
                }
                if (s.length == 2 && method.equals("PUT")) { String u = need(user); saveAd(own(p1, u), json(body), u); return null; }
                if (s.length == 2 && method.equals("DELETE")) {
                    Ad a = own(p1, need(user));
                    ads.remove(a.id);
                    favorites.values().forEach(f -> f.remove(a.id));
                    return null;
                }
                if (s.length == 3 && p2.equals("favorite") && (method.equals("POST") || method.equals("DELETE"))) {
                    String u = need(user);
                    Ad a = ad(p1);
                    LinkedHashSet<String> f = favorites.computeIfAbsent(u, k -> new LinkedHashSet<>());
                    if (method.equals("POST")) f.add(a.id); else f.remove(a.id);
                    return null;
                }
                break;
            case "categories":
                if (s.length == 1 && method.equals("GET")) {
                    String parent = q.get("parent_id"), section = q.get("section");
                    return limit(cats.values().stream()
                            .filter(c -> parent != null ? parent.equals(c.parentId) : section == null || section.equals(c.section))
                            .map(this::catItem).collect(Collectors.toList()), q);
                }
                break;
            case "cities":
                if (method.equals("GET") && s.length == 2 && p1.equals("state"))
                    return cities.values().stream().map(c -> c.state).distinct().collect(Collectors.toList());
                if (method.equals("GET") && s.length == 1)
                    return cities.values().stream().filter(c -> q.get("state") == null || c.state.equals(q.get("state")))
                            .map(this::cityItem).collect(Collectors.toList());
                break;
            case "chats":
                if (s.length == 3 && method.equals("POST") && p1.equals("messages") && p2.equals("new"))
                    return newMessage(json(body), need(user));
                if (s.length == 1 && method.equals("GET")) return limit(chatList(need(user)), q);
                if (s.length == 3 && method.equals("PUT") && p1.equals("messages")) { seen(p2, need(user)); return null; }
                if (s.length == 3 && method.equals("GET") && p2.equals("messages")) return messages(p1, need(user), q);
                break;
            case "uploads":
                if (s.length == 2 && method.equals("POST") && p1.equals("image")) {
                    need(user);
                    return upload(ex.getRequestHeaders().getFirst("Content-Type"), body);
                }
                break;
            case "users":
                if (s.length == 2 && method.equals("GET") && p1.equals("register")) return register(q.get("mobile_number"));
                if (s.length == 3 && method.equals("POST") && p1.equals("register")) return confirm(p2, json(body));
                if (s.length == 2 && method.equals("GET") && p1.equals("me")) return account(users.get(need(user)));
                if (s.length == 1 && method.equals("PUT")) { putUser(users.get(need(user)), json(body)); return null; }
                break;
        }
        throw new Fail(404, "آدرس درخواست یافت نشد: " + method + " " + String.join("/", s));
    }

    // ---------------------------------------------------------------- helpers

    private String userOf(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("authorization");
        if (h == null || !h.startsWith("Bearer ")) return null;
        return tokens.get(h.substring(7).trim());
    }

    private static String need(String user) {
        if (user == null) throw new Fail(401, "لطفا وارد حساب کاربری خود شوید");
        return user;
    }

    private static JsonObject json(byte[] body) {
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
        }
        throw new Fail(400, "اطلاعات ارسالی نامعتبر است");
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static List<String> strings(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonArray()) throw new Fail(400, "اطلاعات ارسالی نامعتبر است");
        List<String> out = new ArrayList<>();
        for (JsonElement i : (JsonArray) e) if (!i.isJsonNull()) out.add(i.getAsString());
        return out;
    }

    private static Long number(JsonObject o, String k) {
        try {
            String v = str(o, k);
            return v == null ? null : Long.valueOf(v);
        } catch (NumberFormatException e) {
            throw new Fail(400, "عدد وارد شده نامعتبر است");
        }
    }

    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static <T> List<T> limit(List<T> list, Map<String, String> q) {
        int n;
        try {
            n = q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : -1;
        } catch (NumberFormatException e) {
            throw new Fail(400, "مقدار limit نامعتبر است");
        }
        return n < 0 || n >= list.size() ? list : list.subList(0, n);
    }

    private Ad ad(String id) {
        Ad a = ads.get(id);
        if (a == null) throw new Fail(404, "آگهی مورد نظر یافت نشد");
        return a;
    }

    private Ad own(String id, String user) {
        Ad a = ad(id);
        if (!a.ownerId.equals(user)) throw new Fail(403, "این آگهی متعلق به شما نیست");
        return a;
    }

    private String url(String file) { return file == null ? null : base + "files/" + file; }

    private String name(User u) {
        String n = ((u.firstName == null ? "" : u.firstName) + " " + (u.lastName == null ? "" : u.lastName)).trim();
        return n.isEmpty() ? null : n;
    }

    /** Gregorian date to the Jalali (Persian) calendar, as yyyy/mm/dd. */
    static String jalali(LocalDate d) {
        int gy = d.getYear(), gm = d.getMonthValue(), gd = d.getDayOfMonth();
        int[] gdm = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + gdm[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        long jd = days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30;
        return String.format("%d/%02d/%02d", jy, jm, jd);
    }

    private static String jalali(Instant t) { return jalali(t.atZone(ZoneId.of("Asia/Tehran")).toLocalDate()); }

    // ---------------------------------------------------------------- json views

    private Map<String, Object> cityItem(City c) {
        return c == null ? null : map("_id", c.id, "title", c.title, "state", c.state);
    }

    private Map<String, Object> catItem(Cat c) {
        return map("_id", c.id, "title", c.title, "parent_id", c.parentId, "section", c.section,
                "is_leaf", c.leaf, "icon_image_url", url("icon-" + c.id + ".png"));
    }

    private Map<String, Object> account(User u) {
        return map("full_name", name(u), "first_name", u.firstName, "last_name", u.lastName,
                "mobile_number", u.mobile, "avatar_url", url(u.avatar), "city_id", u.cityId, "city", cityItem(cities.get(u.cityId)));
    }

    private Map<String, Object> adItem(Ad a, boolean withStatus) {
        Map<String, Object> m = map("_id", a.id, "title", a.title, "price", a.price,
                "featured_image", a.images.isEmpty() ? null : url(a.images.get(0)),
                "created_at", a.created.toString(), "created_at_jalali_date", jalali(a.created));
        if (withStatus) m.put("ad_status", a.status);
        return m;
    }

    private Map<String, Object> detail(Ad a, String user) {
        Map<String, Object> m = adItem(a, user != null && user.equals(a.ownerId));
        m.put("description", a.description);
        m.put("price_suggestion", a.suggestion);
        m.put("ad_type", a.adType);
        m.put("image_url", a.images.stream().map(this::url).collect(Collectors.toList()));
        m.put("images", a.images);
        m.put("categories", a.categoryIds.stream().map(cats::get).filter(Objects::nonNull).map(this::catItem).collect(Collectors.toList()));
        m.put("city", cityItem(cities.get(a.cityId)));
        m.put("account", account(users.get(a.ownerId)));
        m.put("related_ads", ads.values().stream().filter(o -> o != a && !Collections.disjoint(o.categoryIds, a.categoryIds))
                .map(o -> adItem(o, false)).collect(Collectors.toList()));
        m.put("is_favorite", user != null && favorites.getOrDefault(user, new LinkedHashSet<>()).contains(a.id));
        return m;
    }

    // ---------------------------------------------------------------- ads

    private Set<String> withAncestors(List<String> ids) {
        Set<String> out = new HashSet<>();
        for (String id : ids)
            for (Cat c = cats.get(id); c != null && out.add(c.id); c = cats.get(c.parentId)) ;
        return out;
    }

    private List<Map<String, Object>> search(Map<String, String> q) {
        String text = q.containsKey("q") ? q.get("q").toLowerCase() : null;
        Set<String> catIds = q.containsKey("category_ids") ? Arrays.stream(q.get("category_ids").split(","))
                .map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toSet()) : Collections.emptySet();
        Long min = price(q.get("price_min")), max = price(q.get("price_max"));
        Comparator<Ad> order;
        switch (q.getOrDefault("sort", "created_at_desc")) {
            case "price_asc": order = Comparator.comparingLong(a -> a.price); break;
            case "price_desc": order = Comparator.comparingLong((Ad a) -> a.price).reversed(); break;
            case "created_at_asc": order = Comparator.comparing(a -> a.created); break;
            case "created_at_desc": order = Comparator.comparing((Ad a) -> a.created).reversed(); break;
            default: throw new Fail(400, "ترتیب نمایش نامعتبر است");
        }
        return limit(ads.values().stream()
                .filter(a -> text == null || a.title.toLowerCase().contains(text)
                        || (a.description != null && a.description.toLowerCase().contains(text)))
                .filter(a -> withAncestors(a.categoryIds).containsAll(catIds))
                .filter(a -> !q.containsKey("city_id") || q.get("city_id").equals(a.cityId))
                .filter(a -> (min == null || a.price >= min) && (max == null || a.price <= max))
                .sorted(order).map(a -> adItem(a, false)).collect(Collectors.toList()), q);
    }

    private static Long price(String v) {
        try {
            return v == null ? null : Long.valueOf(v.replace(",", ""));
        } catch (NumberFormatException e) {
            throw new Fail(400, "بازه قیمت نامعتبر است");
        }
    }

    /** Creates an ad (a == null) or updates the caller's ad with the fields the body carries. */
    private void saveAd(Ad a, JsonObject b, String user) {
        boolean create = a == null;
        String title = str(b, "title"), city = str(b, "city_id");
        List<String> catIds = strings(b, "category_ids"), images = strings(b, "images");
        Long price = number(b, "price");
        if (create ? blank(title) : title != null && blank(title)) throw new Fail(400, "عنوان آگهی را وارد کنید");
        if (create ? catIds == null || catIds.isEmpty() : catIds != null && catIds.isEmpty())
            throw new Fail(400, "دسته بندی آگهی را انتخاب کنید");
        if (catIds != null && !cats.keySet().containsAll(catIds)) throw new Fail(400, "دسته بندی انتخاب شده نامعتبر است");
        if (create ? !cities.containsKey(city) : !blank(city) && !cities.containsKey(city))
            throw new Fail(400, "شهر انتخاب شده نامعتبر است");
        if (images != null && !files.keySet().containsAll(images)) throw new Fail(400, "عکس ارسال شده یافت نشد");
        if (price != null && price < 0) throw new Fail(400, "قیمت آگهی نامعتبر است");
        if (create) {
            a = new Ad();
            a.id = "a" + (++seq); a.ownerId = user; a.created = Instant.now(); a.status = PENDING;
            ads.put(a.id, a);
        }
        if (title != null) a.title = title;
        if (b.has("description") && !b.get("description").isJsonNull()) a.description = str(b, "description");
        if (!blank(str(b, "ad_type"))) a.adType = str(b, "ad_type");
        if (catIds != null) a.categoryIds = catIds;
        if (images != null) a.images = images;
        if (price != null) a.price = price;
        if (b.has("price_suggestion") && !b.get("price_suggestion").isJsonNull()) a.suggestion = b.get("price_suggestion").getAsBoolean();
        if (!blank(city)) a.cityId = city;
    }

    private void suggest(JsonObject b, String user) {
        Ad a = ad(str(b, "ad_id"));
        Long price = number(b, "price");
        if (price == null || price <= 0) throw new Fail(400, "مبلغ پیشنهادی نامعتبر است");
        suggestions.add(map("ad_id", a.id, "user_id", user, "price", price));
    }

    private void report(JsonObject b, String user) {
        Ad a = ad(str(b, "ad_id"));
        Long key = number(b, "key");
        if (key == null || !reportKeys.containsKey(key.intValue())) throw new Fail(400, "نوع گزارش را انتخاب کنید");
        reports.add(map("ad_id", a.id, "user_id", user, "key", key.intValue(), "description", str(b, "description")));
    }

    // ---------------------------------------------------------------- users

    private Map<String, Object> register(String mobile) {
        if (mobile == null || !mobile.matches("\\d{11}")) throw new Fail(400, "شماره موبایل وارد شده نامعتبر است");
        String id = "r" + (++seq), code = String.valueOf(10000 + random.nextInt(90000));
        registrations.put(id, new String[]{mobile, code});
        smsCodes.put(mobile, code);
        System.out.println("[sms stand-in] to " + mobile + ": code " + code);
        return map("id", id);
    }

    private Map<String, Object> confirm(String id, JsonObject b) {
        String[] r = registrations.get(id);
        if (r == null) throw new Fail(404, "درخواست ثبت نام یافت نشد");
        if (!r[1].equals(str(b, "code"))) throw new Fail(400, "کد تایید وارد شده اشتباه است");
        registrations.remove(id);
        User u = users.values().stream().filter(x -> x.mobile.equals(r[0])).findFirst().orElseGet(() -> newUser(r[0]));
        String token = UUID.randomUUID().toString();
        tokens.put(token, u.id);
        return map("id", id, "access_token", token);
    }

    private void putUser(User u, JsonObject b) {
        String city = str(b, "city_id"), avatar = str(b, "avatar");
        if (!blank(city) && !cities.containsKey(city)) throw new Fail(400, "شهر انتخاب شده نامعتبر است");
        if (!blank(avatar) && !files.containsKey(avatar)) throw new Fail(400, "عکس ارسال شده یافت نشد");
        if (!blank(str(b, "first_name"))) u.firstName = str(b, "first_name");
        if (!blank(str(b, "last_name"))) u.lastName = str(b, "last_name");
        if (!blank(city)) u.cityId = city;
        if (!blank(avatar)) u.avatar = avatar;
        if (!blank(str(b, "email"))) u.email = str(b, "email");
        if (!blank(str(b, "push_notification_provider_id"))) u.pushId = str(b, "push_notification_provider_id");
        if (!blank(str(b, "client"))) u.client = str(b, "client");
    }

    // ---------------------------------------------------------------- uploads

    private Map<String, Object> upload(String contentType, byte[] body) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0 || !contentType.startsWith("multipart/form-data")) throw new Fail(400, "فایلی ارسال نشده است");
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end);
            if (!head.matches("(?is).*content-disposition:[^\r\n]*\\bname=\"file\".*")) continue;
            String content = part.substring(end + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher fn = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String ext = fn.find() && fn.group(1).matches(".*\\.(?i)(jpe?g)$") ? ".jpg" : ".png";
            String name = "upload-" + (++seq) + ext;
            files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            return map("file", name, "file_url", url(name));
        }
        throw new Fail(400, "فایلی ارسال نشده است");
    }

    // ---------------------------------------------------------------- chats

    private Map<String, Object> msgItem(Msg m, Chat c, String user) {
        return map("_id", m.id, "user_id", m.userId, "text", m.text, "created_at", m.created.toString(),
                "created_at_jalali_date", jalali(m.created), "is_user_own", m.userId.equals(user), "group_id", c.id);
    }

    private Chat chat(String id, String user) {
        Chat c = chats.get(id);
        if (c == null) throw new Fail(404, "گفتگو یافت نشد");
        if (!c.buyerId.equals(user) && !c.sellerId.equals(user)) throw new Fail(403, "این گفتگو متعلق به شما نیست");
        return c;
    }

    private Map<String, Object> newMessage(JsonObject b, String user) {
        String text = str(b, "text"), chatId = str(b, "chat_id");
        if (blank(text)) throw new Fail(400, "متن پیام را وارد کنید");
        Chat c;
        if (!blank(chatId)) {
            c = chat(chatId, user);
        } else {
            Ad a = ad(str(b, "ad_id"));
            if (a.ownerId.equals(user)) throw new Fail(400, "امکان ارسال پیام به آگهی خودتان نیست");
            c = chats.values().stream().filter(x -> x.adId.equals(a.id) && x.buyerId.equals(user)).findFirst().orElse(null);
            if (c == null) {
                c = new Chat();
                c.id = "ch" + (++seq); c.adId = a.id; c.buyerId = user; c.sellerId = a.ownerId;
                chats.put(c.id, c);
            }
        }
        Msg m = new Msg();
        m.id = "m" + (++seq); m.userId = user; m.text = text; m.created = Instant.now();
        c.messages.add(m);
        return msgItem(m, c, user);
    }

    private List<Map<String, Object>> chatList(String user) {
        return chats.values().stream().filter(c -> c.buyerId.equals(user) || c.sellerId.equals(user))
                .sorted(Comparator.comparing((Chat c) -> c.messages.get(c.messages.size() - 1).created).reversed())
                .map(c -> {
                    User other = users.get(c.buyerId.equals(user) ? c.sellerId : c.buyerId);
                    return map("_id", c.id, "title", name(other) != null ? name(other) : other.mobile,
                            "preview", c.messages.get(c.messages.size() - 1).text,
                            "unread_count", c.messages.stream().filter(m -> !m.seen && !m.userId.equals(user)).count());
                }).collect(Collectors.toList());
    }

    /** Newest first (the chat screen lays its list out from the bottom). */
    private List<Map<String, Object>> messages(String chatId, String user, Map<String, String> q) {
        Chat c = chat(chatId, user);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = c.messages.size() - 1; i >= 0; i--) out.add(msgItem(c.messages.get(i), c, user));
        return limit(out, q);
    }

    private void seen(String messageId, String user) {
        for (Chat c : chats.values())
            for (Msg m : c.messages)
                if (m.id.equals(messageId)) {
                    chat(c.id, user);
                    if (!m.userId.equals(user)) m.seen = true;
                    return;
                }
        throw new Fail(404, "پیام یافت نشد");
    }
}
