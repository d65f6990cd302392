// Stand-in for the app's weather backend, for local runs and tests: the HTTP server.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.math.BigInteger;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

/**
 * The stand-in weather backend on 127.0.0.1, port = system property backend.port (default 18473):
 * GET /asettings, /aweather, /awgeoloc, /aaaqp and /&lt;band&gt;_geoid.gz as the app's client code
 * speaks them. It reads the app's settings resource (property backend.settings) and places.csv
 * (backend.places), found from the working directory or a parent of it.
 * "--write-assets [dir]" writes the app's geoid assets (l2g/&lt;band&gt;_geoid, l2g_md5.txt) and exits.
 */
public final class WeatherBackend {
    private WeatherBackend() {}

    public static final int DEFAULT_PORT = 18473;
    static final String WEATHER_SECRET = "YOUR_SECRET_KEY", AQI_SECRET = "MD5_SECRET_PLACEHOLDER";
    static final Pattern BAND = Pattern.compile("/(-?\\d+)_geoid\\.gz");
    private static HttpServer server;
    private static ExecutorService executor;
    static Settings settings;
    static List<Places.Place> places;

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("--write-assets")) {
            load();
            writeAssets(Path.of(args.length > 1 ? args[1] : "src/main/assets"));
            return;
        }
        System.out.println("Stand-in weather backend on http://127.0.0.1:" + start());
        Thread.currentThread().join();
    }

    public static int port() {
        return Integer.getInteger("backend.port", DEFAULT_PORT);
    }

    /** Starts the server once; returns at once when it runs here or another instance answers on the port. */
    public static synchronized int start() {
        int port = port();
        if (server != null || answers(port)) return port;
        try {
            load();
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "weather-backend");
                t.setDaemon(true);
                return t;
            });
            s.setExecutor(executor);
            s.createContext("/", WeatherBackend::handle);
            for (String path : MapTiles.PATHS) s.createContext(path, MapTiles::handle);
            s.start();
            server = s;
        } catch (IOException e) {
            throw new UncheckedIOException("stand-in backend on port " + port + ": " + e, e);
        }
        return port;
    }

    private static boolean answers(int port) {
        try {
            URLConnection c = new URL("http://127.0.0.1:" + port + "/asettings?os=Android&hash=0&appver=").openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(5000);
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).startsWith("OK:");
        } catch (IOException e) {
            return false;
        }
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    static Path file(String property, String relative) {
        if (System.getProperty(property) != null) return Path.of(System.getProperty(property));
        for (Path dir = Path.of("").toAbsolutePath(); dir != null; dir = dir.getParent())
            if (Files.exists(dir.resolve(relative))) return dir.resolve(relative);
        return Path.of(relative);
    }

    static void load() throws IOException {
        settings = Settings.fromResource(file("backend.settings", "src/main/res/values/settings.xml"));
        if (settings.json.contains("#")) throw new IOException("settings JSON must not contain '#'");
        places = Places.load(file("backend.places", "stubs/backend/places.csv"));
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** ctm is within maxSkew of nowUnits and md5 = md5(secret + ctm), hex in either case. */
    static boolean signed(Map<String, String> q, String secret, long nowUnits, long maxSkew) {
        String ctm = q.get("ctm"), md5 = q.get("md5");
        try {
            return md5 != null && Math.abs(Long.parseLong(ctm) - nowUnits) <= maxSkew && md5.equalsIgnoreCase(md5(secret + ctm));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            long now = System.currentTimeMillis();
            Matcher band = BAND.matcher(path);
            String bandList = band.matches() ? Places.band(places, Integer.parseInt(band.group(1))) : null;
            if (path.equals("/asettings")) {
                String hash = md5(settings.json);
                send(ex, 200, hash.equalsIgnoreCase(q.getOrDefault("hash", "")) ? "OK:SAME_HASH" : "OK:" + hash + "#" + settings.json);
            } else if (path.equals("/aweather") || path.equals("/awgeoloc")) {
                send(ex, 200, weather(path, q, now));
            } else if (path.equals("/aaaqp")) {
                Places.Place p = Places.byGeoid(places, q.getOrDefault("geoid", ""));
                if (!signed(q, AQI_SECRET, now / 60000, 10)) send(ex, 403, "ERR:BAD_MD5");
                else if (p == null || !p.covered) send(ex, 404, "ERR:NO_DATA");
                else send(ex, 200, AirAlerts.body(p, now / 1000));
            } else if (bandList != null) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (GZIPOutputStream gz = new GZIPOutputStream(bytes)) {
                    gz.write(bandList.getBytes(StandardCharsets.UTF_8));
                }
                send(ex, 200, "application/octet-stream", bytes.toByteArray());   // the client unzips it itself
            } else {
                send(ex, 404, "ERR:NOT_FOUND");
            }
        } catch (Exception e) {
            send(ex, 500, "ERR:" + e);
        } finally {
            ex.close();
        }
    }

    static String weather(String path, Map<String, String> q, long now) {
        if (!signed(q, WEATHER_SECRET, now / 86400000, 1)) return "ERR:BAD_MD5";
        Places.Place p;
        if (path.equals("/awgeoloc")) {
            p = Places.byGeoid(places, q.getOrDefault("geoid", ""));
            if (p == null) return "ERR:GEOID_NOT_FOUND";
        } else {
            double lat, lon;
            try {
                lat = Double.parseDouble(q.getOrDefault("lat", ""));
                lon = Double.parseDouble(q.getOrDefault("lon", ""));
            } catch (NumberFormatException e) {
                return "ERR:BAD_POSITION";
            }
            if (!(Math.abs(lat) <= 90 && Math.abs(lon) <= 180)) return "ERR:BAD_POSITION";
            p = Places.nearest(places, lat, lon, 20);
            if (p == null) p = unnamed(lat, lon);
        }
        String payload = WeatherPayload.build(settings, p, now / 1000), hash = md5(payload);
        return hash.equalsIgnoreCase(q.getOrDefault("hash", "")) ? "OK:0" : "OK:" + hash + "#" + payload;
    }

    /** A position with no place within 20 km: geoid 0, a name from the coordinates, the zone of its longitude. */
    static Places.Place unnamed(double lat, double lon) {
        String name = String.format(Locale.ROOT, "%.2f%s %.2f%s", Math.abs(lat), lat < 0 ? "S" : "N", Math.abs(lon), lon < 0 ? "W" : "E");
        long h = Math.round(lon / 15);
        String tz = h == 0 ? "Etc/GMT" : "Etc/GMT" + (h > 0 ? "-" : "+") + Math.abs(h);   // Etc/GMT-1 is UTC+1
        return new Places.Place(0, name, String.valueOf(lat), String.valueOf(lon), tz, "", "", false);
    }

    static void send(HttpExchange ex, int code, String text) throws IOException {
        send(ex, code, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Writes l2g/&lt;band&gt;_geoid for every band listing a place, and l2g_md5.txt lines "51,md5" / "N34,md5". */
    static void writeAssets(Path assets) throws IOException {
        Files.createDirectories(assets.resolve("l2g"));
        StringBuilder md5s = new StringBuilder();
        TreeSet<Integer> bands = new TreeSet<>();
        for (Places.Place p : places) for (int b = Places.firstBand(p); b <= Places.lastBand(p); b++) bands.add(b);
        for (int b : bands) {
            String content = Places.band(places, b);
            Files.write(assets.resolve("l2g/" + b + "_geoid"), content.getBytes(StandardCharsets.UTF_8));
            md5s.append(b < 0 ? "N" + (-b) : String.valueOf(b)).append(',').append(md5(content)).append('\n');
        }
        Files.write(assets.resolve("l2g_md5.txt"), md5s.toString().getBytes(StandardCharsets.UTF_8));
    }
}
