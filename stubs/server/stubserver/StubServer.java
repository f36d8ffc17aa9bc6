/*
 * Stand-in for the app's API server, which can't be had here: a small working replacement on
 * 127.0.0.1, built on the JDK's HTTP server and Gson. It keeps its data in memory, loaded from the
 * seed files in stubs/server/data, and serves the paths that the app's URL strings name. Each area
 * of the API is a class beside this one (AccountApi, BrowseApi, ...) with a static
 * register(StubServer) that adds its routes. Files under stubs/server/files are served at /files/, the
 * rest of one from a "bytes=N-" Range too.
 *
 * Run alone: java -cp <test classes and Gson> stubserver.StubServer [port]
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    static final String[] AREAS = {"AccountApi", "BrowseApi", "PlayApi", "ContentApi", "MeApi", "MallApi"};
    public static final Gson GSON = new Gson();

    /** One request: method, path, query, Range header, JSON body, the caller's user (or null) and the path's groups. */
    public static class Req {
        public String method, path, range;
        public Map<String, String> query = new HashMap<>();
        public JsonObject body = new JsonObject();
        public byte[] raw = new byte[0];
        public JsonObject user;
        public Matcher match;

        public String q(String name, String def) { return query.containsKey(name) ? query.get(name) : def; }
        public int qi(String name, int def) { try { return Integer.parseInt(query.get(name)); } catch (Exception e) { return def; } }
        public String b(String name) { return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : ""; }
        public String g(int i) { return match.group(i); }
    }

    public static class Resp {
        public int status;
        public byte[] data;
        public String type = "application/json; charset=utf-8";
        public Resp(int status, JsonElement json) { this.status = status; this.data = GSON.toJson(json).getBytes(StandardCharsets.UTF_8); }
        public Resp(int status, byte[] data, String type) { this.status = status; this.data = data; this.type = type; }
    }

    public interface Handler { Resp handle(Req req) throws Exception; }

    private static class Route { String method; Pattern pattern; boolean auth; Handler handler; }

    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    /** Collections of the seed data, by name: "users", "videos", ... */
    public final Map<String, JsonArray> data = new ConcurrentHashMap<>();
    /** token -> user id */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** Set by a test: /upload/ refuses the keys that start with it, as storage refuses an expired token. */
    public volatile String refuseUploads;
    public final File root;

    public StubServer(File root) throws IOException {
        this.root = root;
        File[] seeds = new File(root, "data").listFiles();
        if (seeds != null) {
            for (File f : seeds) {
                if (!f.getName().endsWith(".json")) continue;
                JsonObject o = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) data.put(e.getKey(), e.getValue().getAsJsonArray());
            }
        }
        route("GET", "/files/(.+)", false, req -> file(req.g(1), req.range));
        route("POST", "/upload/", false, req -> {
            String key = req.q("key", UUID.randomUUID().toString());
            if (refuseUploads != null && key.startsWith(refuseUploads)) return detail(401, "expired token");
            uploads.put(key, req.raw);
            JsonObject o = new JsonObject();
            o.addProperty("key", key);
            o.addProperty("url", url("/files/uploads/" + key));
            return new Resp(200, o);
        });
        for (String area : AREAS) {
            try {
                Class.forName("stubserver." + area).getMethod("register", StubServer.class).invoke(null, this);
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
    }

    /** Adds a route; the pattern matches the whole path, with an optional query after it. */
    public void route(String method, String pattern, boolean auth, Handler handler) {
        Route r = new Route();
        r.method = method;
        r.pattern = Pattern.compile(pattern);
        r.auth = auth;
        r.handler = handler;
        routes.add(r);
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() { http.stop(0); }

    public int port() { return http.getAddress().getPort(); }

    public String base() { return "http://127.0.0.1:" + port(); }

    public String url(String path) { return base() + path; }

    private void serve(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req req = new Req();
            req.method = ex.getRequestMethod();
            req.path = ex.getRequestURI().getRawPath();
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String kv : query.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) req.query.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
                }
            }
            req.range = ex.getRequestHeaders().getFirst("Range");
            req.raw = readAll(ex.getRequestBody());
            String ctype = ex.getRequestHeaders().getFirst("Content-Type");
            if (req.raw.length > 0 && ctype != null && ctype.contains("json")) {
                JsonElement b = JsonParser.parseString(new String(req.raw, StandardCharsets.UTF_8));
                if (b.isJsonObject()) req.body = b.getAsJsonObject();
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("Token ")) req.user = user(tokens.get(auth.substring(6).trim()));
            synchronized (this) {
                resp = dispatch(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            resp = detail(500, e.toString());
        }
        ex.getResponseHeaders().add("Content-Type", resp.type);
        ex.sendResponseHeaders(resp.status, resp.data.length == 0 ? -1 : resp.data.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(resp.data); }
    }

    private Resp dispatch(Req req) throws Exception {
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(req.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equals(req.method)) continue;
            if (r.auth && req.user == null) return detail(401, "身份认证信息未提供。");
            req.match = m;
            return r.handler.handle(req);
        }
        return pathKnown ? detail(405, "方法不被允许。") : detail(404, "未找到。");
    }

    private Resp file(String name, String range) throws IOException {
        if (name.startsWith("uploads/")) {
            byte[] b = uploads.get(name.substring(8));
            return b == null ? detail(404, "未找到。") : new Resp(200, b, "application/octet-stream");
        }
        File f = new File(new File(root, "files"), name);
        if (name.contains("..") || !f.isFile()) return detail(404, "未找到。");
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".pdf") ? "application/pdf"
                : name.endsWith(".xml") ? "text/xml; charset=utf-8" : "application/octet-stream";
        byte[] b = Files.readAllBytes(f.toPath());
        if (name.endsWith(".xml")) b = new String(b, StandardCharsets.UTF_8).replace("${base}", base()).getBytes(StandardCharsets.UTF_8);
        // "bytes=N-": the rest of the file from N (206), or 416 when N is at or past its end
        if (range != null && range.matches("bytes=\\d+-")) {
            int from = Integer.parseInt(range.substring(6, range.length() - 1));
            return from >= b.length ? new Resp(416, new byte[0], type) : new Resp(206, Arrays.copyOfRange(b, from, b.length), type);
        }
        return new Resp(200, b, type);
    }

    // ---- helpers for the areas ----

    /** {status, detail}: the app's answer to an action. */
    public static Resp status(int status, String detail) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("detail", detail);
        return new Resp(200, o);
    }

    /** An HTTP error with {detail}, as the app's error listeners read it. */
    public static Resp detail(int http, String detail) {
        JsonObject o = new JsonObject();
        o.addProperty("detail", detail);
        return new Resp(http, o);
    }

    public static Resp ok(JsonElement e) { return new Resp(200, e); }

    public synchronized JsonArray list(String name) { return data.computeIfAbsent(name, k -> new JsonArray()); }

    /** The item of a collection whose field equals value, or null. */
    public synchronized JsonObject find(String collection, String field, String value) {
        for (JsonElement e : list(collection)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    public synchronized JsonArray where(String collection, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(collection)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) out.add(o);
        }
        return out;
    }

    public JsonObject user(String id) { return id == null ? null : find("users", "id", id); }

    /** {count, results} of one page, by the request's limit and offset. */
    public static JsonObject page(JsonArray all, Req req) {
        int limit = req.qi("limit", 10), offset = req.qi("offset", 0);
        JsonArray results = new JsonArray();
        for (int i = offset; i < all.size() && i < offset + limit; i++) results.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("count", all.size());
        o.add("results", results);
        return o;
    }

    /** Rewrites "/files/..." values to full URLs on this server. */
    public JsonElement withUrls(JsonElement e) {
        String s = GSON.toJson(e).replace("\"/files/", "\"" + base() + "/files/");
        return JsonParser.parseString(s);
    }

    /** The times this server writes and reads: UTC, as the app's DateUtil parses them. */
    public static SimpleDateFormat utc() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    public static String now() { return utc().format(new Date()); }

    /** A user is VIP only while vip_time is in the future: the membership ends at that time. */
    static boolean vip(JsonObject u) {
        return u.get("vip").getAsBoolean() && u.get("vip_time").isJsonPrimitive() && now().compareTo(u.get("vip_time").getAsString()) < 0;
    }

    private static String dec(String s) throws UnsupportedEncodingException { return URLDecoder.decode(s, "UTF-8"); }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubServer s = new StubServer(new File(System.getProperty("stub.root", "stubs/server"))).start(port);
        System.out.println("stub API server on " + s.base());
    }
}
