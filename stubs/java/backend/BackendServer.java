// Stand-in backend for the Quarito merchant app (quarito.jiayin.com.quarito): a small HTTP server on
// 127.0.0.1 that answers the paths of the app's QuariToHttpModel (signed form POSTs, JSON envelope
// {"code","message","result"}) and a few GET paths (QR code, app file, images, pages). Its state lives
// in memory and is loaded from a JSON data file; the area classes (*Paths) do the work of each path.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class BackendServer {

    /** Answers one signed POST path; the returned element becomes the envelope's "result". */
    interface Handler {
        JsonElement handle(Map<String, String> p);
    }

    /** Answers one GET path (or every path under a prefix ending with "/"). */
    interface Getter {
        Reply get(Map<String, String> q, String path);
    }

    record Reply(String type, byte[] body) {
    }

    /** A refused request: its code and message go into the envelope (or a 404 text for a GET). */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static Fail fail(String message) {
        return new Fail("500", message);
    }

    private static final String JSON_TYPE = "application/json; charset=utf-8";

    private final HttpServer http;
    private final String dataFile;
    private final Map<String, Handler> posts = new HashMap<>();
    private final Map<String, Getter> gets = new HashMap<>();
    final Random random = new SecureRandom();
    final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> smsSent = new HashMap<>();
    final Map<String, byte[]> pictures = new HashMap<>();
    JsonObject data;

    private BackendServer(HttpServer http, String dataFile) {
        this.http = http;
        this.dataFile = dataFile;
    }

    public static BackendServer start(int port, String dataFile) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackendServer s = new BackendServer(http, dataFile);
        UserPaths.register(s);
        ShopPaths.register(s);
        SalesPaths.register(s);
        NoticePaths.register(s);
        AddShopPaths.register(s);
        AppPaths.register(s);
        s.reset();
        http.createContext("/", s::serve);
        http.start();
        return s;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public synchronized void reset() throws IOException {
        String text = Files.readString(Path.of(dataFile), StandardCharsets.UTF_8).replace("{base}", getBaseUrl());
        data = JsonParser.parseString(text).getAsJsonObject();
        smsCodes.clear();
        smsSent.clear();
        pictures.clear();
        SalesPaths.prepareOrders(this);
    }

    public synchronized String lastSmsCode(String phone, String smsType) {
        return smsSent.get(phone + "|" + smsType);
    }

    /** The push registration ids bound to a user (the app cannot show them). */
    public synchronized List<String> pushIds(String mid) {
        List<String> ids = new ArrayList<>();
        JsonObject user = findBy("users", "mid", mid);
        if (user != null && user.has("pushIds")) {
            user.getAsJsonArray("pushIds").forEach(e -> ids.add(e.getAsString()));
        }
        return ids;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String file = args.length > 1 ? args[1] : "stubs/java/backend/data.json";
        System.out.println(start(port, file).getBaseUrl());
    }

    void post(String path, Handler h) {
        posts.put(path, h);
    }

    void get(String path, Getter g) {
        gets.put(path, g);
    }

    /** The SMS gateway stand-in: logs what it would send; smsCodes keeps the code until it is used. */
    void sendSms(String phone, String smsType, String code) {
        smsCodes.put(phone + "|" + smsType, code);
        smsSent.put(phone + "|" + smsType, code);
        System.out.println("SMS " + phone + " smsType=" + smsType + " code=" + code);
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if ("POST".equals(ex.getRequestMethod())) {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                send(ex, 200, JSON_TYPE, answer(path, parseForm(body)).toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            Getter g = gets.get(path);
            if (g == null && path.lastIndexOf('/') > 0) {
                g = gets.get(path.substring(0, path.lastIndexOf('/') + 1));
            }
            try {
                if (g == null || !"GET".equals(ex.getRequestMethod())) {
                    throw new Fail("404", "not found");
                }
                Reply r;
                synchronized (this) {
                    r = g.get(parseForm(ex.getRequestURI().getRawQuery()), path);
                }
                send(ex, 200, r.type(), r.body());
            } catch (Fail f) {
                send(ex, 404, "text/plain; charset=utf-8", f.getMessage().getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private synchronized JsonObject answer(String path, Map<String, String> p) {
        JsonObject o = new JsonObject();
        try {
            Handler h = posts.get(path);
            if (h == null) {
                throw new Fail("404", "接口不存在");
            }
            if (!sign(p).equals(p.get("sign"))) {
                throw new Fail("401", "签名错误");
            }
            JsonElement result = h.handle(p);
            o.addProperty("code", "200");
            o.addProperty("message", "成功");
            o.add("result", result == null ? new JsonObject() : result);
        } catch (Fail f) {
            o.addProperty("code", f.code);
            o.addProperty("message", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            o.addProperty("code", "500");
            o.addProperty("message", "服务器内部错误");
        }
        return o;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    static Map<String, String> parseForm(String text) {
        Map<String, String> p = new LinkedHashMap<>();
        if (text == null) {
            return p;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return p;
    }

    /** MD5 of "k=v&..." over every key but sign, sorted, then "&key=" + the sign key. */
    String sign(Map<String, String> p) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) {
            if (!"sign".equals(e.getKey())) {
                sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        sb.append("&key=").append(str(data, "signKey"));
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- state helpers shared by the areas ----

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String param(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    static String required(Map<String, String> p, String key, String message) {
        String v = param(p, key);
        if (v.isEmpty()) {
            throw fail(message);
        }
        return v;
    }

    /** A JSON object of the given key/value string pairs. */
    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }

    /** A JSON object of the given keys of another, as strings ("" when absent). */
    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.addProperty(k, str(from, k));
        }
        return o;
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    JsonArray array(String name) {
        return data.getAsJsonArray(name);
    }

    List<JsonObject> list(String name) {
        List<JsonObject> l = new ArrayList<>();
        array(name).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    JsonObject findBy(String arrayName, String key, String value) {
        for (JsonObject o : list(arrayName)) {
            if (!value.isEmpty() && value.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    /** The first String.format(pattern, n), n = from, from + 1, ..., unused as `key` in the named array. */
    String newId(String arrayName, String key, String pattern, int from) {
        for (int n = from; ; n++) {
            if (findBy(arrayName, key, String.format(pattern, n)) == null) {
                return String.format(pattern, n);
            }
        }
    }

    JsonObject user(String mid) {
        JsonObject u = findBy("users", "mid", mid);
        if (u == null) {
            throw fail("用户不存在，请重新登录");
        }
        return u;
    }

    JsonObject shop(String merId) {
        JsonObject s = findBy("shops", "merId", merId);
        if (s == null) {
            throw fail("门店不存在");
        }
        return s;
    }

    static boolean isOwner(JsonObject user) {
        return "0".equals(str(user, "userType"));
    }

    static boolean running(JsonObject shop) {
        return "1".equals(str(shop, "merStatus"));
    }

    /** The shops a user sees: an owner's own shops, or a cashier's one shop. */
    List<JsonObject> shopsOf(JsonObject user) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject s : list("shops")) {
            boolean mine = isOwner(user) ? str(s, "ownerMid").equals(str(user, "mid")) : str(s, "merId").equals(str(user, "merId"));
            if (mine) {
                l.add(s);
            }
        }
        return l;
    }

    /** The shop named by merId, which the user named by mid must be allowed to see. */
    JsonObject visibleShop(Map<String, String> p) {
        JsonObject user = user(param(p, "mid"));
        JsonObject shop = shop(param(p, "merId"));
        if (!shopsOf(user).contains(shop)) {
            throw fail("无权访问该门店");
        }
        return shop;
    }

    /** Like visibleShop, for what only the shop's owner may do. */
    JsonObject ownedShop(Map<String, String> p) {
        if (!isOwner(user(param(p, "mid")))) {
            throw fail("仅店主可以进行此操作");
        }
        return visibleShop(p);
    }
}
