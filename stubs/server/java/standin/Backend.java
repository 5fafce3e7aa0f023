/*
 * Plain stand-in for the app's REST backend. The real backend also commands the watches, so it is
 * not rebuilt: this is a small HTTP server (JDK HttpServer + Gson) on a free local port that keeps
 * in memory what the app sends and answers reads from it. The *Api classes beside it register the
 * routes of the app's Retrofit interfaces; WatchSide takes what a watch reports; pushes go out over
 * MQTT to the broker that Broker starts.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class Backend {
    public final Gson gson = new Gson();
    private final Map<String, Map<String, JsonObject>> tables = new ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private HttpServer server;
    private final String mqttUri;
    private MqttClient mqtt;
    /**
     * Path prefixes whose server is down (set by a test, e.g. "/yd3/" for the ad server): their
     * requests get HTTP 503 with no body while the other routes answer.
     */
    public final java.util.Set<String> down = ConcurrentHashMap.newKeySet();

    /** A route's work: what it returns is sent as JSON. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
            StringBuffer re = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(re, "([^/]+)");
            }
            m.appendTail(re);
            pattern = Pattern.compile((path.startsWith("/") ? "" : "/") + re);
        }
    }

    /** One request: path values, query, form fields, multipart parts and a JSON body. */
    public static final class Req {
        public final Map<String, String> values = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public JsonObject body = new JsonObject();
        public String method;
        public String path;

        /** A value from the path, the query, the form, a multipart text part or the JSON body. */
        public String get(String name) {
            if (values.containsKey(name)) {
                return values.get(name);
            }
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
        }

        public String get(String name, String orElse) {
            String v = get(name);
            return v == null ? orElse : v;
        }

        /** The named values the request has, as strings onto o. */
        public void keep(JsonObject o, String... names) {
            for (String n : names) {
                if (get(n) != null) {
                    o.addProperty(n, get(n));
                }
            }
        }
    }

    public Backend(String mqttUri) {
        this.mqttUri = mqttUri;
    }

    /** Starts the server with every route of the app's interfaces. */
    public static Backend start(String mqttUri) throws IOException {
        Backend b = new Backend(mqttUri);
        AccountsApi.register(b);
        WatchSide.register(b);
        BindApi.register(b);
        LocationApi.register(b);
        DeviceDataApi.register(b);
        MineApi.register(b);
        ChatApi.register(b);
        DeviceSettingsApi.register(b);
        HomeApi.register(b);
        AdsApi.register(b);
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        b.server.createContext("/", b::serve);
        b.server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        b.server.start();
        return b;
    }

    /** The base URL that the app's watch.server setting takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        try {
            if (mqtt != null && mqtt.isConnected()) {
                mqtt.disconnect();
            }
        } catch (Exception ignored) {
            // closing anyway
        }
    }

    /** Forgets everything kept so far. */
    public void reset() {
        tables.clear();
        down.clear();
    }

    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    /** A route for a signed-in account; any other call is answered 402 (登录已失效). */
    public void signedRoute(String method, String path, Handler handler) {
        route(method, path, req -> signedIn(req) ? handler.handle(req) : fail(402, "登录已失效"));
    }

    /** A named table of JSON documents by id. */
    public Map<String, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ConcurrentHashMap<>());
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    // ---- the kept data that several route groups share ----------------------------------
    // accounts: openid -> {openid, accesstoken, phone, password, country_code, name, avator, ...}
    // devices:  imei -> the watch {imei, name, phone, avator, vendor, groupid, admin_openid, ...}
    // bindings: openid + "/" + imei -> {openid, imei, identity, ...} (an account's watches)
    // messages / follow / notices: id -> a message for the account "to" in the app's message
    //           centre (reminders; follow requests {type applicationRrecord, openid of the asker,
    //           imei, name, phone} and their outcomes; notices), see message()

    public JsonObject account(String openid) {
        return openid == null ? null : table("accounts").get(openid);
    }

    public JsonObject accountBy(String field, String value) {
        for (JsonObject a : table("accounts").values()) {
            if (a.has(field) && a.get(field).getAsString().equals(value)) {
                return a;
            }
        }
        return null;
    }

    /** A new account with a fresh openid and access token. */
    public JsonObject newAccount() {
        JsonObject a = new JsonObject();
        String openid = "u" + newId();
        a.addProperty("openid", openid);
        a.addProperty("accesstoken", "t" + newId());
        a.addProperty("name", "");
        // no "avator" until the user sets one (the app loads a non-null one as a picture address)
        a.addProperty("status", 1);
        a.addProperty("accountStatus", 1);
        a.addProperty("wx_status", 0);
        table("accounts").put(openid, a);
        return a;
    }

    /**
     * Keeps a message for account "to" in the message centre's table "messages", "follow" or
     * "notices": the fields given, with a new id and the time now (seconds) unless given.
     */
    public JsonObject message(String table, String to, JsonObject fields) {
        String id = newId();
        fields.addProperty("id", id);
        fields.addProperty("to", to);
        if (!fields.has("timestamp")) {
            fields.addProperty("timestamp", System.currentTimeMillis() / 1000.0); // seconds, as DateUtils reads them
        }
        table(table).put(id, fields);
        return fields;
    }

    /** The watch of that IMEI as the backend knows it, or null. */
    public JsonObject watch(String imei) {
        return imei == null ? null : table("devices").get(imei);
    }

    /** The watch of that IMEI, made known if new; its phone, a text column, is empty until set. */
    JsonObject watchOrNew(String imei) {
        return table("devices").computeIfAbsent(imei, k -> {
            JsonObject o = new JsonObject();
            o.addProperty("imei", k);
            o.addProperty("phone", "");
            return o;
        });
    }

    /** Binds an account to a watch; the first account bound is its admin and owns its group. */
    public JsonObject bind(String openid, String imei, String identity) {
        JsonObject w = watchOrNew(imei);
        if (!w.has("groupid")) {
            w.addProperty("groupid", "g" + imei);
        }
        if (!w.has("admin_openid")) {
            w.addProperty("admin_openid", openid);
        }
        JsonObject b = new JsonObject();
        b.addProperty("openid", openid);
        b.addProperty("imei", imei);
        b.addProperty("identity", identity);
        table("bindings").put(openid + "/" + imei, b);
        return b;
    }

    public void unbind(String openid, String imei) {
        table("bindings").remove(openid + "/" + imei);
        JsonObject w = watch(imei);
        if (w != null && w.has("admin_openid") && w.get("admin_openid").getAsString().equals(openid)) {
            w.remove("admin_openid");
            for (JsonObject b : table("bindings").values()) {
                if (b.get("imei").getAsString().equals(imei)) {
                    w.addProperty("admin_openid", b.get("openid").getAsString());
                    break;
                }
            }
        }
    }

    /** The watches an account is bound to, each with the binding's fields. */
    public List<JsonObject> watchesOf(String openid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : table("bindings").values()) {
            if (b.get("openid").getAsString().equals(openid)) {
                JsonObject w = watch(b.get("imei").getAsString()).deepCopy();
                for (Map.Entry<String, JsonElement> e : b.entrySet()) {
                    w.add(e.getKey(), e.getValue());
                }
                out.add(w);
            }
        }
        return out;
    }

    /** The accounts bound to a watch. */
    public List<JsonObject> accountsOf(String imei) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : table("bindings").values()) {
            if (b.get("imei").getAsString().equals(imei)) {
                out.add(account(b.get("openid").getAsString()));
            }
        }
        return out;
    }

    /** Whether the request's openid and accesstoken belong together. */
    public boolean signedIn(Req req) {
        JsonObject a = account(req.get("openid"));
        return a != null && a.get("accesstoken").getAsString().equals(req.get("accesstoken"));
    }

    /** code 0 is what the app takes as success (ResponseUtil.IsNormal). */
    public static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "ok");
        return o;
    }

    /** The named fields that from has, onto into; into. */
    public static JsonObject copy(JsonObject from, JsonObject into, String... fields) {
        for (String f : fields) {
            if (from.has(f)) {
                into.add(f, from.get(f));
            }
        }
        return into;
    }

    public static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** Publishes a push on the broker, as the real backend does to the app. */
    public synchronized void publish(String topic, JsonObject payload) {
        try {
            if (mqtt == null) {
                mqtt = new MqttClient(mqttUri, "backend-standin", new MemoryPersistence());
            }
            if (!mqtt.isConnected()) {
                MqttConnectOptions options = new MqttConnectOptions();
                options.setCleanSession(true);
                mqtt.connect(options);
            }
            MqttMessage message = new MqttMessage(payload.toString().getBytes(StandardCharsets.UTF_8));
            message.setQos(1);
            mqtt.publish(topic, message);
        } catch (Exception e) {
            throw new IllegalStateException("push to " + topic + " failed", e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        req.path = ex.getRequestURI().getPath();
        parseForm(ex.getRequestURI().getRawQuery(), req.values);
        byte[] raw = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(raw, StandardCharsets.UTF_8), req.values);
        } else if (type != null && type.startsWith("multipart/")) {
            parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9), req);
        } else if (raw.length > 0 && type != null && type.contains("json")) {
            req.body = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
        } else if (raw.length > 0) {
            req.files.put("body", raw);
        }
        for (String prefix : down) {
            if (req.path.startsWith(prefix)) {
                ex.sendResponseHeaders(503, -1);
                ex.close();
                return;
            }
        }
        Object answer = null;
        int status = 200;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(req.path);
            if (r.method.equals(req.method) && m.matches()) {
                for (int i = 0; i < r.names.size(); i++) {
                    req.values.put(r.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
                }
                try {
                    answer = r.handler.handle(req);
                } catch (Exception e) {
                    e.printStackTrace();
                    status = 500;
                    answer = fail(500, String.valueOf(e));
                }
                break;
            }
        }
        if (answer == null && status == 200) {
            status = 404;
            answer = fail(404, "no route " + req.method + " " + req.path);
            System.err.println("backend stand-in: no route " + req.method + " " + req.path);
        }
        byte[] out;
        String contentType = "application/json; charset=utf-8";
        if (answer instanceof byte[]) {
            out = (byte[]) answer;
            contentType = "application/octet-stream";
        } else if (answer instanceof String) {
            out = ((String) answer).getBytes(StandardCharsets.UTF_8);
            contentType = "text/html; charset=utf-8";
        } else {
            out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    private static void parseMultipart(byte[] raw, String boundary, Req req) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                req.files.put(name.group(1), bytes);
            } else {
                req.values.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }
}
