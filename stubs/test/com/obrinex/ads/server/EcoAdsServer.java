/*
 * Answers every request on one handler that counts it by path. It serves a generated single-colour
 * PNG for any /img/ path without a token, and it asks for a Bearer token from an earlier login on
 * every /api/v1/ad/ path. Tokens live only in memory, so after expireTokens() the next ad call
 * gets 401 until the client logs in again.
 */
package com.obrinex.ads.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * Stands in for the in-house ads server that com.obrinex.ads.api.ApiInterface calls: login, the
 * native and HTML ads, the more-apps pages and the images they name, answered from the apps in
 * stubs/test/resources/ecoads/apps.json. It listens on 127.0.0.1 on a free port, and start() points
 * the SDK at it through the system property "ecoads.base.url".
 */
public final class EcoAdsServer {
    private static final String DATA = "ecoads/apps.json";

    private final HttpServer server;
    private final JsonObject data;
    private final String base;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    /** Logins answered so far. */
    public final AtomicInteger logins = new AtomicInteger();
    /** Requests per path so far. */
    public final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();

    private EcoAdsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        data = JsonParser.parseString(readData().replace("{base}", base)).getAsJsonObject();
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server and points the SDK's base URL at it. */
    public static EcoAdsServer start() throws IOException {
        EcoAdsServer s = new EcoAdsServer();
        System.setProperty("ecoads.base.url", s.base);
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return base;
    }

    /** Forgets every token handed out, as the real server does when they expire. */
    public void expireTokens() {
        tokens.clear();
    }

    public int hits(String path) {
        AtomicInteger n = hits.get(path);
        return n == null ? 0 : n.get();
    }

    public JsonArray apps() {
        return data.getAsJsonArray("apps");
    }

    private static String readData() throws IOException {
        try (InputStream in = EcoAdsServer.class.getClassLoader().getResourceAsStream(DATA)) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return Files.readString(Paths.get("stubs/test/resources", DATA));
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        hits.computeIfAbsent(path, k -> new AtomicInteger()).incrementAndGet();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        try {
            if (path.equals("/api/v1/login") && ex.getRequestMethod().equals("POST")) {
                JsonObject body = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                if (!body.has("googleAppTokenSha") || body.get("googleAppTokenSha").getAsString().isEmpty()) {
                    send(ex, 400, "application/json", "{\"message\":\"no app token\"}".getBytes(StandardCharsets.UTF_8), false);
                    return;
                }
                String token = "token-" + logins.incrementAndGet();
                tokens.add(token);
                JsonObject out = new JsonObject();
                out.addProperty("access_token", token);
                json(ex, out, false);
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path.substring(5, path.length() - 4)), true);
            } else if (!path.startsWith("/api/v1/ad/")) {
                send(ex, 404, "text/plain", new byte[0], false);
            } else if (!tokens.contains(bearer(ex))) {
                send(ex, 401, "application/json", "{\"message\":\"Unauthorized\"}".getBytes(StandardCharsets.UTF_8), false);
            } else if (path.equals("/api/v1/ad/native")) {
                json(ex, nativeAd(q), true);
            } else if (path.equals("/api/v1/ad/html")) {
                json(ex, htmlAd(q), true);
            } else if (path.equals("/api/v1/ad/more-apps")) {
                json(ex, moreApps(q), true);
            } else {
                send(ex, 404, "text/plain", new byte[0], false);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), false);
        }
    }

    private JsonElement nativeAd(Map<String, String> q) {
        JsonArray apps = apps();
        JsonObject app = apps.get(Math.floorMod(q.getOrDefault("adUnitId", "").hashCode(), apps.size())).getAsJsonObject();
        if (q.containsKey("floatType")) {
            JsonObject f = new JsonObject();
            f.addProperty("refreshTime", data.getAsJsonObject("htmlAd").get("refreshTime").getAsInt());
            for (String k : new String[]{"linkTracking", "icon", "headline", "horizontalImage"}) f.add(k, app.get(k));
            return f;
        }
        if (q.containsKey("maxItems")) {
            JsonArray list = new JsonArray();
            for (int i = 0; i < Math.min(apps.size(), Integer.parseInt(q.get("maxItems"))); i++) list.add(apps.get(i));
            return list;
        }
        JsonObject one = app.deepCopy();
        one.addProperty("refreshTime", data.getAsJsonObject("htmlAd").get("refreshTime").getAsInt());
        return one;
    }

    private JsonObject htmlAd(Map<String, String> q) {
        JsonArray apps = apps();
        int n = q.containsKey("maxItems") ? Math.min(apps.size(), Integer.parseInt(q.get("maxItems"))) : 1;
        int first = q.containsKey("maxItems") ? 0 : Math.floorMod(q.getOrDefault("adUnitId", "").hashCode(), apps.size());
        StringBuilder html = new StringBuilder();
        for (int i = 0; i < n; i++) {
            String item = data.get("htmlApp").getAsString();
            for (Map.Entry<String, JsonElement> e : apps.get(first + i).getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) item = item.replace("{" + e.getKey() + "}", e.getValue().getAsString());
            }
            html.append(item);
        }
        JsonObject ad = data.getAsJsonObject("htmlAd").deepCopy();
        ad.addProperty("htmlStr", data.get("htmlPage").getAsString().replace("{apps}", html));
        return ad;
    }

    private JsonObject moreApps(Map<String, String> q) {
        JsonArray apps = apps();
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        int perPage = Integer.parseInt(q.getOrDefault("per_page", "10"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * perPage; i >= 0 && i < Math.min(apps.size(), page * perPage); i++) list.add(apps.get(i));
        JsonObject out = new JsonObject();
        out.add("data", list);
        out.addProperty("page", page);
        out.addProperty("per_page", perPage);
        out.addProperty("total", apps.size());
        return out;
    }

    private static byte[] png(String hex) throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Color color = new Color(Integer.parseInt(hex, 16));
        for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static String bearer(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void json(HttpExchange ex, JsonElement body, boolean cacheable) throws IOException {
        send(ex, 200, "application/json", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8), cacheable);
    }

    /** A cacheable answer carries max-age, so the SDK's OkHttp cache keeps it for its offline replay. */
    private static void send(HttpExchange ex, int code, String type, byte[] body, boolean cacheable) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", cacheable ? "public, max-age=60" : "no-store");
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
