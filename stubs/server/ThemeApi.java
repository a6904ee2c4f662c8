/*
 * Each handler parses the raw query with query() and reads its JSON file again through data() on
 * every request, so edits to the data files take effect without a restart. A list request with no
 * package parameter is refused with 400. Category lists are narrowed by categoryWanted(). Names
 * and nested fields are localized by text() and resolve(), which also replace {base} with the
 * scheme and Host the request arrived on. Each category then goes out as a JSON string under
 * "category", except in the wallpaper list, which holds the strings bare. Image requests use only
 * w and h from the query, clamped to 1..1080 and 1..1920. Every answer leaves through send(),
 * which sets the exact length and closes the body.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the theme content server, which can't be had. It serves the paths the app calls
 * (theme and widget lists, wallpapers, pets, theme detail) and the images those answers name,
 * answering from the small data files in stubs/server/data/ (or the folder named by the system
 * property openlauncher.stub.data). Every answer is computed from the request: type, category,
 * id, package, country, version and language. Images are plain single-colour PNGs whose colour
 * follows their name. The app reaches it through core.AppContext's HTTP client when the system
 * property openlauncher.stub.url holds this server's base URL.
 */
public final class ThemeApi {

    private static final Gson GSON = new Gson();

    private ThemeApi() {
    }

    public static void register(HttpServer server) {
        server.createContext("/launcher_themes_plus.php", ThemeApi::themes);
        server.createContext("/launcher_wallpapers.php", ThemeApi::wallpapers);
        server.createContext("/pet_launcher.php", ThemeApi::pets);
        server.createContext("/detail_launcher_themes.php", ThemeApi::detail);
        server.createContext("/images/", ThemeApi::image);
    }

    /** type=1: themes under list_all_themes; type=3: widgets under list_all_widgets. */
    private static void themes(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        if (!q.containsKey("package")) {
            send(ex, 400, "text/plain", "package missing");
            return;
        }
        String type = q.getOrDefault("type", "");
        String lang = language(q);
        String base = base(ex);
        JsonArray out = new JsonArray();
        if ("1".equals(type)) {
            for (JsonElement e : data("themes.json").getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject();
                if (!categoryWanted(q, c)) continue;
                JsonObject cat = new JsonObject();
                cat.addProperty("id", c.get("id").getAsInt());
                cat.addProperty("name", text(c.get("name"), lang));
                cat.add("list_themes", resolve(c.get("themes"), lang, base));
                out.add(wrap(cat));
            }
            JsonObject res = new JsonObject();
            res.add("list_all_themes", out);
            send(ex, 200, "application/json", res.toString());
        } else if ("3".equals(type)) {
            for (JsonElement e : data("widgets.json").getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject();
                if (!categoryWanted(q, c)) continue;
                JsonObject cat = new JsonObject();
                cat.addProperty("id", c.get("id").getAsInt());
                cat.addProperty("name", text(c.get("name"), lang));
                cat.add("list_widgets", resolve(c.get("widgets"), lang, base));
                out.add(wrap(cat));
            }
            JsonObject res = new JsonObject();
            res.add("list_all_widgets", out);
            send(ex, 200, "application/json", res.toString());
        } else {
            send(ex, 400, "text/plain", "unknown type " + type);
        }
    }

    /** A bare array: one element per category, each a JSON text with its large and small images. */
    private static void wallpapers(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        if (!q.containsKey("package")) {
            send(ex, 400, "text/plain", "package missing");
            return;
        }
        String lang = language(q);
        String base = base(ex);
        JsonArray out = new JsonArray();
        for (JsonElement e : data("wallpapers.json").getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (!categoryWanted(q, c)) continue;
            JsonObject cat = new JsonObject();
            cat.addProperty("id", c.get("id").getAsInt());
            cat.addProperty("name", text(c.get("name"), lang));
            JsonArray images = new JsonArray();
            for (JsonElement img : c.getAsJsonArray("images")) {
                JsonObject li = new JsonObject();
                li.addProperty("large", base + "/images/" + img.getAsString() + ".png?w=360&h=640");
                li.addProperty("small", base + "/images/" + img.getAsString() + ".png?w=90&h=160");
                images.add(li);
            }
            cat.add("list_images", images);
            out.add(cat.toString());
        }
        send(ex, 200, "application/json", out.toString());
    }

    /** Pets the requesting country and app version may have, under list_all_themes. */
    private static void pets(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        if (!q.containsKey("package")) {
            send(ex, 400, "text/plain", "package missing");
            return;
        }
        String lang = language(q);
        String base = base(ex);
        String country = q.getOrDefault("country", "");
        int version = parseInt(q.get("version"), 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : data("pets.json").getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (!categoryWanted(q, c)) continue;
            JsonArray pets = new JsonArray();
            for (JsonElement p : c.getAsJsonArray("pets")) {
                JsonObject pet = p.getAsJsonObject();
                if (pet.has("countries") && !contains(pet.getAsJsonArray("countries"), country)) continue;
                if (pet.has("min_version") && version < pet.get("min_version").getAsInt()) continue;
                JsonObject r = resolve(pet, lang, base).getAsJsonObject();
                r.remove("countries");
                r.remove("min_version");
                pets.add(r);
            }
            if (pets.size() == 0) continue;
            JsonObject cat = new JsonObject();
            cat.addProperty("id", c.get("id").getAsInt());
            cat.addProperty("name", text(c.get("name"), lang));
            cat.add("list_pets", pets);
            out.add(wrap(cat));
        }
        JsonObject res = new JsonObject();
        res.add("list_all_themes", out);
        send(ex, 200, "application/json", res.toString());
    }

    /** The detail of one theme by id, in the request's language; 404 for an unknown id. */
    private static void detail(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        int id = parseInt(q.get("id"), -1);
        if (id < 0) {
            send(ex, 400, "text/plain", "id missing");
            return;
        }
        for (JsonElement e : data("themes.json").getAsJsonArray("details")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                send(ex, 200, "application/json", resolve(e, language(q), base(ex)).toString());
                return;
            }
        }
        send(ex, 404, "text/plain", "no theme " + id);
    }

    /** /images/<name>.png?w=&h=: a single-colour PNG, the colour taken from the name. */
    private static void image(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (!name.endsWith(".png") || name.length() <= 4) {
            send(ex, 404, "text/plain", "no image");
            return;
        }
        Map<String, String> q = query(ex);
        int w = Math.max(1, Math.min(1080, parseInt(q.get("w"), 16)));
        int h = Math.max(1, Math.min(1920, parseInt(q.get("h"), 16)));
        int rgb = (name.hashCode() & 0x7f7f7f) | 0x404040;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    // ---- helpers ----

    private static JsonObject data(String file) throws IOException {
        Path dir = Paths.get(System.getProperty("openlauncher.stub.data", "stubs/server/data"));
        return JsonParser.parseString(new String(Files.readAllBytes(dir.resolve(file)),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The app reads each list element's "category" as a JSON text. */
    private static JsonObject wrap(JsonObject category) {
        JsonObject o = new JsonObject();
        o.addProperty("category", GSON.toJson(category));
        return o;
    }

    /** An optional category=<id> narrows a list to that category. */
    private static boolean categoryWanted(Map<String, String> q, JsonObject c) {
        return !q.containsKey("category") || q.get("category").equals(c.get("id").getAsString());
    }

    private static String language(Map<String, String> q) {
        String lang = q.get("language");
        return lang == null || lang.isEmpty() ? "en" : lang.toLowerCase();
    }

    /** A language map becomes the request's language (else en); {base} becomes this server's URL. */
    private static JsonElement resolve(JsonElement e, String lang, String base) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(resolve(x, lang, base));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                if (v.isJsonObject() && v.getAsJsonObject().has("en")) {
                    o.addProperty(en.getKey(), text(v, lang));
                } else {
                    o.add(en.getKey(), resolve(v, lang, base));
                }
            }
            return o;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return new com.google.gson.JsonPrimitive(e.getAsString().replace("{base}", base));
        }
        return e;
    }

    private static String text(JsonElement name, String lang) {
        if (!name.isJsonObject()) return name.getAsString();
        JsonObject o = name.getAsJsonObject();
        return o.has(lang) ? o.get(lang).getAsString() : o.get("en").getAsString();
    }

    private static boolean contains(JsonArray a, String s) {
        for (JsonElement e : a) if (e.getAsString().equalsIgnoreCase(s)) return true;
        return false;
    }

    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return def;
        }
    }

    private static String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = ex.getLocalAddress().getHostString() + ":" + ex.getLocalAddress().getPort();
        }
        return "http://" + host;
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> map = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
