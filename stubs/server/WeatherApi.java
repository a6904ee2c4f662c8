/*
 * Stand-in for the weather and city-search servers the app calls (OpenWeatherMap's current,
 * hourly, daily and air-pollution endpoints, and the launcher service's weather feed and city
 * search), which can't be had here. It answers from stubs/server/data/weather.json (the directory
 * can be changed with the system property "openlauncher.stub.data"): the city search filters the
 * places by the query, the weather endpoints answer for the place nearest to lat/lon, the forecast
 * counts follow "cnt", the air history covers the requested start..end, and temperatures follow
 * "units" (metric, imperial, none = kelvin). The API key is not checked.
 *
 * Usage: WeatherApi.register(httpServer) on a com.sun.net.httpserver.HttpServer, then point the
 * app at it with the system property "openlauncher.stub.url" (core.AppContext's HTTP client sends
 * the weather hosts' requests there).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class WeatherApi {
    private static final long HOUR = 3600;
    private static final long DAY = 86400;

    private WeatherApi() {
    }

    /** Registers every weather and city-search path on the server. */
    public static void register(HttpServer server) {
        server.createContext("/data/2.5/weather", exchange -> answer(exchange, query -> current(nearest(query), units(query))));
        server.createContext("/data/2.5/forecast/hourly", exchange -> answer(exchange, query -> hourly(nearest(query), units(query), count(query, 96))));
        server.createContext("/data/2.5/forecast/daily", exchange -> answer(exchange, query -> daily(nearest(query), units(query), count(query, 7))));
        server.createContext("/data/2.5/air_pollution/history", exchange -> answer(exchange, query -> air(nearest(query), query)));
        server.createContext("/weather/weather_launcher.php", exchange -> answer(exchange, WeatherApi::launcherFeed));
        server.createContext("/search_city.php", exchange -> answer(exchange, WeatherApi::search));
    }

    // ---- data

    static class Place {
        long id;
        String name;
        String state;
        String country;
        Map<String, Double> coord;
        int timezone;
        String sunrise;
        String sunset;
        double temp;
        double range;
        int humidity;
        int pressure;
        int visibility;
        double wind;
        double rain;
        String condition;
        String description;
        String icon;
        int aqi;

        double lat() {
            return coord.get("lat");
        }

        double lon() {
            return coord.get("lon");
        }
    }

    static class Data {
        List<Place> places;
    }

    private static List<Place> places() throws IOException {
        String dir = System.getProperty("openlauncher.stub.data", "stubs/server/data");
        try (Reader reader = Files.newBufferedReader(Paths.get(dir, "weather.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Data.class).places;
        }
    }

    // ---- requests

    interface Answer {
        Object reply(Map<String, String> query) throws Exception;
    }

    private static void answer(HttpExchange exchange, Answer answer) throws IOException {
        int status = 200;
        Object body;
        try {
            body = answer.reply(query(exchange.getRequestURI().getRawQuery()));
        } catch (IllegalArgumentException e) {
            status = 400;
            JsonObject error = new JsonObject();
            error.addProperty("cod", 400);
            error.addProperty("message", e.getMessage());
            body = error;
        } catch (Exception e) {
            status = 500;
            JsonObject error = new JsonObject();
            error.addProperty("cod", 500);
            error.addProperty("message", String.valueOf(e));
            body = error;
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static double number(Map<String, String> query, String key) {
        try {
            return Double.parseDouble(query.get(key));
        } catch (NullPointerException | NumberFormatException e) {
            throw new IllegalArgumentException("wrong " + key);
        }
    }

    private static int count(Map<String, String> query, int fallback) {
        return query.containsKey("cnt") ? (int) number(query, "cnt") : fallback;
    }

    private static String units(Map<String, String> query) {
        return query.getOrDefault("units", "standard");
    }

    /** The place nearest to the query's lat/lon (distance on the sphere). */
    private static Place nearest(Map<String, String> query) throws IOException {
        return nearest(number(query, "lat"), number(query, "lon"));
    }

    private static Place nearest(double lat, double lon) throws IOException {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place place : places()) {
            double dLat = Math.toRadians(place.lat() - lat);
            double dLon = Math.toRadians(place.lon() - lon);
            double a = Math.pow(Math.sin(dLat / 2), 2)
                    + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(place.lat())) * Math.pow(Math.sin(dLon / 2), 2);
            if (a < bestDistance) {
                bestDistance = a;
                best = place;
            }
        }
        return best;
    }

    // ---- answers

    /** The city search: places whose name contains the query, ignoring case. */
    private static JsonArray search(Map<String, String> query) throws IOException {
        String city = query.getOrDefault("city", "").trim().toLowerCase(Locale.ROOT);
        JsonArray result = new JsonArray();
        for (Place place : places()) {
            if (!city.isEmpty() && place.name.toLowerCase(Locale.ROOT).contains(city)) {
                JsonObject entry = new JsonObject();
                entry.addProperty("id", place.id);
                entry.addProperty("name", place.name);
                entry.addProperty("state", place.state);
                entry.addProperty("country", place.country);
                entry.add("coord", coord(place));
                result.add(entry);
            }
        }
        return result;
    }

    /** The launcher's own feed for its demo place: type 1 current, 2 hourly, 3 daily, metric. */
    private static JsonObject launcherFeed(Map<String, String> query) throws IOException {
        Place place = nearest(40.7127, -74.006);
        switch (query.getOrDefault("type", "")) {
            case "1":
                return current(place, "metric");
            case "2":
                return hourly(place, "metric", 96);
            case "3":
                return daily(place, "metric", 7);
            default:
                throw new IllegalArgumentException("wrong type");
        }
    }

    private static JsonObject current(Place place, String units) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject reply = new JsonObject();
        reply.add("coord", coord(place));
        reply.add("weather", weather(place, isDay(place, now)));
        reply.addProperty("base", "stations");
        double temp = temperature(place, now);
        JsonObject main = new JsonObject();
        main.addProperty("temp", convert(temp, units));
        main.addProperty("feels_like", convert(temp - place.wind / 2, units));
        main.addProperty("temp_min", convert(place.temp - place.range, units));
        main.addProperty("temp_max", convert(place.temp + place.range, units));
        main.addProperty("pressure", place.pressure);
        main.addProperty("humidity", place.humidity);
        reply.add("main", main);
        // No clouds object is sent, though OpenWeatherMap's current-weather answer includes one.
        reply.addProperty("visibility", place.visibility);
        reply.add("wind", wind(place, units));
        if (place.rain > 0) {
            JsonObject rain = new JsonObject();
            rain.addProperty("1h", place.rain);
            reply.add("rain", rain);
        }
        reply.addProperty("dt", now);
        JsonObject sys = new JsonObject();
        sys.addProperty("country", place.country);
        sys.addProperty("sunrise", todayAt(place, place.sunrise, now));
        sys.addProperty("sunset", todayAt(place, place.sunset, now));
        reply.add("sys", sys);
        reply.addProperty("timezone", place.timezone);
        reply.addProperty("id", place.id);
        reply.addProperty("name", place.name);
        reply.addProperty("cod", 200);
        return reply;
    }

    /** Hour by hour from the current hour on, cnt entries. */
    private static JsonObject hourly(Place place, String units, int count) {
        long now = System.currentTimeMillis() / 1000;
        long first = now - now % HOUR;
        JsonArray list = new JsonArray();
        for (int i = 0; i < count; i++) {
            long dt = first + i * HOUR;
            double temp = temperature(place, dt);
            JsonObject entry = new JsonObject();
            entry.addProperty("dt", dt);
            JsonObject main = new JsonObject();
            main.addProperty("temp", convert(temp, units));
            main.addProperty("feels_like", convert(temp - place.wind / 2, units));
            main.addProperty("temp_min", convert(temp, units));
            main.addProperty("temp_max", convert(temp, units));
            main.addProperty("pressure", place.pressure);
            main.addProperty("humidity", place.humidity);
            entry.add("main", main);
            entry.add("weather", weather(place, isDay(place, dt)));
            entry.add("wind", wind(place, units));
            entry.addProperty("visibility", place.visibility);
            list.add(entry);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("cod", "200");
        reply.addProperty("message", 0);
        reply.addProperty("cnt", count);
        reply.add("list", list);
        reply.add("city", city(place, now));
        return reply;
    }

    /** Day by day from today on (noon local time), cnt entries. */
    private static JsonObject daily(Place place, String units, int count) {
        long now = System.currentTimeMillis() / 1000;
        long localDay = (now + place.timezone) / DAY;
        JsonArray list = new JsonArray();
        for (int i = 0; i < count; i++) {
            long dt = (localDay + i) * DAY + 12 * HOUR - place.timezone;
            // a small change from day to day, so the days can be told apart
            double shift = (i % 3) - 1;
            JsonObject entry = new JsonObject();
            entry.addProperty("dt", dt);
            entry.addProperty("sunrise", todayAt(place, place.sunrise, dt));
            entry.addProperty("sunset", todayAt(place, place.sunset, dt));
            JsonObject temp = new JsonObject();
            temp.addProperty("day", convert(place.temp + shift, units));
            temp.addProperty("min", convert(place.temp - place.range + shift, units));
            temp.addProperty("max", convert(place.temp + place.range + shift, units));
            temp.addProperty("night", convert(place.temp - place.range + shift, units));
            temp.addProperty("eve", convert(place.temp + shift, units));
            temp.addProperty("morn", convert(place.temp - place.range / 2 + shift, units));
            entry.add("temp", temp);
            entry.addProperty("pressure", place.pressure);
            entry.addProperty("humidity", place.humidity);
            entry.add("weather", weather(place, true));
            entry.addProperty("speed", wind(place, units).get("speed").getAsDouble());
            entry.addProperty("deg", 200);
            list.add(entry);
        }
        JsonObject reply = new JsonObject();
        reply.add("city", city(place, now));
        reply.addProperty("cod", "200");
        reply.addProperty("message", 0);
        reply.addProperty("cnt", count);
        reply.add("list", list);
        return reply;
    }

    /** One entry an hour from start up to (not including) end. */
    private static JsonObject air(Place place, Map<String, String> query) {
        long start = (long) number(query, "start");
        long end = (long) number(query, "end");
        JsonArray list = new JsonArray();
        for (long dt = start; dt < end; dt += HOUR) {
            JsonObject entry = new JsonObject();
            JsonObject main = new JsonObject();
            main.addProperty("aqi", place.aqi);
            entry.add("main", main);
            // Only pm2_5 and pm10 are sent, both derived from aqi, while OpenWeatherMap's
            // air-pollution entries also list co, no, no2, o3, so2 and nh3.
            JsonObject components = new JsonObject();
            components.addProperty("pm2_5", place.aqi * 9.5);
            components.addProperty("pm10", place.aqi * 14.0);
            entry.add("components", components);
            entry.addProperty("dt", dt);
            list.add(entry);
        }
        JsonObject reply = new JsonObject();
        reply.add("coord", coord(place));
        reply.add("list", list);
        return reply;
    }

    // ---- parts

    private static JsonObject coord(Place place) {
        JsonObject coord = new JsonObject();
        coord.addProperty("lon", place.lon());
        coord.addProperty("lat", place.lat());
        return coord;
    }

    private static JsonObject city(Place place, long now) {
        JsonObject city = new JsonObject();
        city.addProperty("id", place.id);
        city.addProperty("name", place.name);
        city.add("coord", coord(place));
        city.addProperty("country", place.country);
        city.addProperty("timezone", place.timezone);
        city.addProperty("sunrise", todayAt(place, place.sunrise, now));
        city.addProperty("sunset", todayAt(place, place.sunset, now));
        return city;
    }

    private static JsonArray weather(Place place, boolean day) {
        // Only main, description and icon are set, while each entry of OpenWeatherMap's weather
        // array also carries a numeric condition id.
        JsonObject weather = new JsonObject();
        weather.addProperty("main", place.condition);
        weather.addProperty("description", place.description);
        weather.addProperty("icon", place.icon + (day ? "d" : "n"));
        JsonArray array = new JsonArray();
        array.add(weather);
        return array;
    }

    private static JsonObject wind(Place place, String units) {
        JsonObject wind = new JsonObject();
        wind.addProperty("speed", "imperial".equals(units) ? round(place.wind * 2.23694) : place.wind);
        // The direction is always 200 degrees, here and in the daily entries, while OpenWeatherMap
        // reports the observed or forecast direction.
        wind.addProperty("deg", 200);
        return wind;
    }

    /** Temperature in a local hour: the day's mean, warmest at 15:00 and coolest at 03:00. */
    private static double temperature(Place place, long dt) {
        long hour = ((dt + place.timezone) % DAY) / HOUR;
        return place.temp + place.range * Math.cos((hour - 15) / 24.0 * 2 * Math.PI);
    }

    private static double convert(double celsius, String units) {
        switch (units) {
            case "metric":
                return round(celsius);
            case "imperial":
                return round(celsius * 9 / 5 + 32);
            default:
                return round(celsius + 273.15);
        }
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** Epoch seconds of "HH:mm" local time on the local day of the given moment. */
    private static long todayAt(Place place, String time, long moment) {
        long localDay = (moment + place.timezone) / DAY;
        String[] parts = time.split(":");
        return localDay * DAY + Integer.parseInt(parts[0]) * HOUR + Integer.parseInt(parts[1]) * 60 - place.timezone;
    }

    private static boolean isDay(Place place, long dt) {
        return dt >= todayAt(place, place.sunrise, dt) && dt < todayAt(place, place.sunset, dt);
    }
}
