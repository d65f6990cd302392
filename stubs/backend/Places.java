// Stand-in for the app's weather backend, for local runs and tests: its places (places.csv).
package backend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** The stand-in's places: "geoid,name,lat,lon,tz,cc,country,aqi" lines, '#' starts a comment. */
final class Places {
    private Places() {}

    static final class Place {
        final long geoid;
        final String name, latText, lonText, tz, cc, country;
        final double lat, lon;
        final boolean covered;      // alerts, air quality and pollen are served for it

        Place(long geoid, String name, String latText, String lonText, String tz, String cc, String country, boolean covered) {
            this.geoid = geoid; this.name = name; this.latText = latText; this.lonText = lonText;
            this.lat = Double.parseDouble(latText); this.lon = Double.parseDouble(lonText);
            this.tz = tz; this.cc = cc; this.country = country; this.covered = covered;
        }
    }

    static List<Place> load(Path file) throws IOException {
        List<Place> list = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split(",", -1);
            list.add(new Place(Long.parseLong(f[0].trim()), f[1].trim(), f[2].trim(), f[3].trim(), f[4].trim(),
                    f[5].trim(), f[6].trim(), f[7].trim().equals("1")));
        }
        return list;
    }

    static Place byGeoid(List<Place> places, String geoid) {
        for (Place p : places) if (String.valueOf(p.geoid).equals(geoid.trim())) return p;
        return null;
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** Nearest place within maxKm, or null. */
    static Place nearest(List<Place> places, double lat, double lon, double maxKm) {
        Place best = null;
        double bestKm = maxKm;
        for (Place p : places) {
            double km = distanceKm(lat, lon, p.lat, p.lon);
            if (km <= bestKm) { best = p; bestKm = km; }
        }
        return best;
    }

    /** Bands a lookup near p may open: the client opens (int) of its ±20 km box edges (±0.181° of latitude). */
    static int firstBand(Place p) { return (int) (p.lat - 0.4); }
    static int lastBand(Place p) { return (int) (p.lat + 0.4); }

    /**
     * A latitude band's geoid list as the app reads it (GeoidLocalCache/GeoidCache): one line
     * "geoid,lat,lon,geoid,lat,lon,...". A place is listed in every band a lookup within 20 km of
     * it may open, since the client gives up when one of its two band files is missing. null when empty.
     */
    static String band(List<Place> places, int band) {
        StringBuilder sb = new StringBuilder();
        for (Place p : places) {
            if (band < firstBand(p) || band > lastBand(p)) continue;
            if (sb.length() > 0) sb.append(',');
            sb.append(p.geoid).append(',').append(p.latText).append(',').append(p.lonText);
        }
        return sb.length() == 0 ? null : sb.toString();
    }
}
