/*
 * STAND-IN for the app's backend (the real service cannot be reached here): a small HTTP server on
 * the JDK's com.sun.net.httpserver that answers the app's v1 routes from the in-memory state in
 * BackendState (seeded from stubs/backend/seed.json) and serves the placeholder files under
 * stubs/backend/media/ at /media/. It is not part of the app.
 *
 * Start: main(args) with an optional port (0 or none = a free port) on 127.0.0.1, or
 * BackendServer.start(port) in-process. The seed file is -Dbackend.seed=<path> (default
 * stubs/backend/seed.json under the working directory); media is the "media" folder beside it.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** System property naming the seed JSON file. */
    public static final String SEED_PROPERTY = "backend.seed";
    public static final String DEFAULT_SEED = "stubs/backend/seed.json";

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final ExecutorService pool;
    private final BackendState state;
    private final Path mediaDir;

    private BackendServer(HttpServer http, ExecutorService pool, BackendState state, Path mediaDir) {
        this.http = http;
        this.pool = pool;
        this.state = state;
        this.mediaDir = mediaDir;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer server = start(port);
        System.out.println("Backend stand-in listening on " + server.getBaseUrl());
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the seed named by -Dbackend.seed. */
    public static BackendServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty(SEED_PROPERTY, DEFAULT_SEED)));
    }

    public static BackendServer start(int port, Path seedFile) throws IOException {
        Path seed = seedFile.toAbsolutePath().normalize();
        BackendState state = new BackendState(JsonParser.parseString(
                new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject());
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        BackendServer server = new BackendServer(http, pool, state, seed.getParent().resolve("media"));
        http.createContext("/", server::handle);
        http.setExecutor(pool);
        http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:40123/ (ends with "/", as the app's base URL must). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---------------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            List<String> seg = segments(ex.getRequestURI().getRawPath());
            if (method.equals("GET") && !seg.isEmpty() && seg.get(0).equals("media")) {
                serveMedia(ex, seg);
                return;
            }
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            JsonElement body = readBody(ex);
            JsonElement result = route(method, seg, q, ex.getRequestHeaders().getFirst("Authorization"), body);
            if (result == null) {
                ex.sendResponseHeaders(204, -1);
            } else {
                sendJson(ex, 200, withMediaBase(result, requestBase(ex)));
            }
        } catch (ApiError e) {
            JsonObject err = new JsonObject();
            err.addProperty("code", e.code);
            err.addProperty("displayMsg", e.displayMsg);
            err.addProperty("message", e.getMessage());
            sendJson(ex, e.status, err);
        } catch (RuntimeException e) {
            JsonObject err = new JsonObject();
            err.addProperty("code", 1);
            err.addProperty("displayMsg", ApiError.TRY_AGAIN);
            err.addProperty("message", String.valueOf(e));
            sendJson(ex, 500, err);
        } finally {
            ex.close();
        }
    }

    private JsonElement route(String method, List<String> s, Map<String, String> q, String auth, JsonElement body) {
        int n = s.size();
        String p0 = n > 0 ? s.get(0) : "", p1 = n > 1 ? s.get(1) : "", p2 = n > 2 ? s.get(2) : "";
        if (p0.equals("_standin")) {
            // Stand-in-only routes: what the outside world does (SMS delivery, store purchase).
            if (method.equals("GET") && n == 2 && p1.equals("sms")) {
                return state.lastSmsCode(q.get("countryCallingCode"), q.get("phoneNumber"));
            }
            if (method.equals("POST") && n == 4 && p1.equals("users") && s.get(3).equals("subscriptions")) {
                return state.addSubscription(parseLong(p2), obj(body));
            }
            if (method.equals("GET") && n == 3 && p1.equals("store") && p2.equals("skus")) {
                return state.storeSkus(q.getOrDefault("ids", ""));
            }
            throw ApiError.notFound("no route " + method + " /" + String.join("/", s));
        }
        if (!p0.equals("v1")) throw ApiError.notFound("no route " + method + " /" + String.join("/", s));
        if (p1.equals("auth")) {
            if (method.equals("POST") && n == 4 && p2.equals("sms") && s.get(3).equals("verifications")) {
                state.sendSmsCode(obj(body));
                return null;
            }
            if (method.equals("POST") && n == 4 && p2.equals("login")) return state.login(s.get(3), obj(body));
        } else if (p1.equals("configs") && n == 2 && method.equals("GET")) {
            return state.configs();
        } else {
            BackendState.User user = state.userFor(token(auth));
            if (p1.equals("user")) {
                if (n == 2 && method.equals("GET")) return state.userDto(required(user));
                if (n == 2 && method.equals("PATCH")) {
                    state.updateUser(required(user), obj(body));
                    return null;
                }
                if (n == 3 && p2.equals("roles") && method.equals("GET")) return state.userRoles(required(user), q);
            } else if (p1.equals("teachers") && n == 2 && method.equals("GET")) {
                return state.teachers(q);
            } else if (p1.equals("coupons") && n == 4 && s.get(3).equals("used") && method.equals("PUT")) {
                return state.useCoupon(required(user), p2, obj(body));
            } else if (p1.equals("courses")) {
                if (n == 2 && method.equals("GET")) return state.coursesByState(user, q);
                if (n == 3 && method.equals("GET")) {
                    switch (p2) {
                        case "list": return state.courseList(user, q);
                        case "liked": return state.likedCourses(required(user), q);
                        case "watchingHistory": return state.watchingHistory(required(user), q);
                        case "styles": return state.styles();
                        case "traits": return state.traits();
                        default: return state.course(user, p2, q.getOrDefault("include", ""));
                    }
                }
                if (n == 4 && s.get(3).equals("watchingHistory") && method.equals("PUT")) {
                    state.updateWatchingHistory(required(user), p2, obj(body));
                    return null;
                }
                if (n == 4 && s.get(3).equals("like") && (method.equals("POST") || method.equals("DELETE"))) {
                    state.setLike(required(user), p2, method.equals("POST"));
                    return null;
                }
            }
        }
        throw ApiError.notFound("no route " + method + " /" + String.join("/", s));
    }

    private static BackendState.User required(BackendState.User user) {
        if (user == null) throw ApiError.guest();
        return user;
    }

    /** "Bearer <t>" → t; a guest sends "Bearer " (or "Bearer" once trimmed) → "". */
    private static String token(String auth) {
        if (auth == null) return "";
        String t = auth.trim();
        if (t.regionMatches(true, 0, "Bearer", 0, 6)) t = t.substring(6).trim();
        return t;
    }

    private static JsonObject obj(JsonElement body) {
        if (body == null || body.isJsonNull()) return new JsonObject();
        if (!body.isJsonObject()) throw ApiError.badRequest("body must be a JSON object");
        return body.getAsJsonObject();
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("not a number: " + s);
        }
    }

    // ---------------------------------------------------------------------------------------

    private void serveMedia(HttpExchange ex, List<String> seg) throws IOException {
        Path file = mediaDir;
        for (String part : seg.subList(1, seg.size())) file = file.resolve(part);
        file = file.normalize();
        if (!file.startsWith(mediaDir) || !Files.isRegularFile(file)) {
            throw ApiError.notFound("no media /" + String.join("/", seg));
        }
        byte[] bytes = Files.readAllBytes(file);
        ex.getResponseHeaders().set("Content-Type", mediaType(file.getFileName().toString()));
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String mediaType(String name) {
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
        if (name.endsWith(".ts")) return "video/mp2t";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".srt")) return "application/x-subrip";
        return "application/octet-stream";
    }

    /** Base URL as the client reached this server (its Host header), else the server's own. */
    private String requestBase(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host == null || host.isEmpty() ? getBaseUrl() : "http://" + host + "/";
    }

    /** Copies the answer, turning seed paths "/media/..." into URLs on this server. */
    private static JsonElement withMediaBase(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                o.add(m.getKey(), withMediaBase(m.getValue(), base));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) a.add(withMediaBase(item, base));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/media/")) {
            return new JsonPrimitive(base + e.getAsString().substring(1));
        }
        return e;
    }

    private static void sendJson(HttpExchange ex, int status, JsonElement json) throws IOException {
        byte[] bytes = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonElement readBody(HttpExchange ex) throws IOException {
        byte[] bytes;
        try (InputStream in = ex.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return null;
        try {
            return JsonParser.parseString(text);
        } catch (JsonSyntaxException e) {
            throw ApiError.badRequest("body is not JSON");
        }
    }

    private static List<String> segments(String rawPath) {
        List<String> out = new ArrayList<>();
        for (String part : rawPath.split("/")) {
            if (!part.isEmpty()) out.add(decode(part.replace("+", "%2B")));
        }
        return out;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> out = new LinkedHashMap<>();
        if (rawQuery == null) return out;
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            out.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            throw ApiError.badRequest("bad URL encoding: " + s);
        }
    }
}
