// Stand-in for the app's weather backend, for local runs and tests: sun and moon positions.
package backend;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;

/** Low-precision sun and moon formulas (NOAA sunrise equation; suncalc-style moon position). */
final class Astro {
    private Astro() {}

    static final double RAD = Math.PI / 180, OBLIQUITY = 23.4397 * RAD, SYNODIC = 29.530588853;

    static double daysSinceJ2000(long epochSeconds) {
        return epochSeconds / 86400.0 + 2440587.5 - 2451545.0;
    }

    static double altitude(double lat, double lon, double d, double ra, double dec) {
        double siderealTime = (280.16 + 360.9856235 * d + lon) * RAD;
        double h = siderealTime - ra, phi = lat * RAD;
        return Math.asin(Math.sin(phi) * Math.sin(dec) + Math.cos(phi) * Math.cos(dec) * Math.cos(h)) / RAD;
    }

    /** Sun elevation in degrees. */
    static double sunElevation(double lat, double lon, long epochSeconds) {
        double d = daysSinceJ2000(epochSeconds);
        double m = (357.5291 + 0.98560028 * d) * RAD;
        double c = (1.9148 * Math.sin(m) + 0.02 * Math.sin(2 * m) + 0.0003 * Math.sin(3 * m)) * RAD;
        double l = m + c + (102.9372 + 180) * RAD;
        double dec = Math.asin(Math.sin(l) * Math.sin(OBLIQUITY));
        double ra = Math.atan2(Math.sin(l) * Math.cos(OBLIQUITY), Math.cos(l));
        return altitude(lat, lon, d, ra, dec);
    }

    /**
     * Sunrise and sunset of a date as epoch seconds, by the sunrise equation. Polar day gives
     * {dayStart, dayEnd - 60}, polar night {noon, noon}, both as local times of the date.
     */
    static long[] sunTimes(double lat, double lon, LocalDate date, ZoneId zone) {
        double n = date.toEpochDay() - 10957;             // days from J2000 to 12:00 UTC of the date
        double jStar = n - lon / 360;
        double m = (357.5291 + 0.98560028 * jStar) % 360 * RAD;
        double c = 1.9148 * Math.sin(m) + 0.02 * Math.sin(2 * m) + 0.0003 * Math.sin(3 * m);
        double lambda = ((m / RAD + c + 180 + 102.9372) % 360) * RAD;
        double transit = jStar + 0.0053 * Math.sin(m) - 0.0069 * Math.sin(2 * lambda);
        double sinDec = Math.sin(lambda) * Math.sin(23.44 * RAD);
        double cosDec = Math.cos(Math.asin(sinDec));
        double cosW = (Math.sin(-0.833 * RAD) - Math.sin(lat * RAD) * sinDec) / (Math.cos(lat * RAD) * cosDec);
        long dayStart = date.atStartOfDay(zone).toEpochSecond();
        if (cosW < -1) return new long[] {dayStart, date.plusDays(1).atStartOfDay(zone).toEpochSecond() - 60};
        if (cosW > 1) return new long[] {dayStart + 43200, dayStart + 43200};
        double w = Math.acos(cosW) / RAD / 360;
        return new long[] {toEpoch(transit - w), toEpoch(transit + w)};
    }

    private static long toEpoch(double daysSinceJ2000) {
        return Math.round((daysSinceJ2000 + 10957.5) * 86400);
    }

    /** Moon age in days since the last new moon. */
    static double moonAge(long epochSeconds) {
        double age = (daysSinceJ2000(epochSeconds) - 5.26) % SYNODIC;   // new moon 2000-01-06 18:14 UTC
        return age < 0 ? age + SYNODIC : age;
    }

    static int moonIlluminationPct(long epochSeconds) {
        return (int) Math.round((1 - Math.cos(2 * Math.PI * moonAge(epochSeconds) / SYNODIC)) / 2 * 100);
    }

    /** Phase as the app's "moon_phase_N": 0 new, 1 waxing crescent, 2 first quarter, 3 waxing gibbous, 4 full, 5 waning gibbous, 6 last quarter, 7 waning crescent. */
    static String moonPhaseName(long epochSeconds) {
        int eighth = (int) Math.floor(moonAge(epochSeconds) / SYNODIC * 8 + 0.5) % 8;
        return "moon_phase_" + eighth;
    }

    static double moonAltitude(double lat, double lon, long epochSeconds) {
        double d = daysSinceJ2000(epochSeconds);
        double l = (218.316 + 13.176396 * d) * RAD, m = (134.963 + 13.064993 * d) * RAD, f = (93.272 + 13.229350 * d) * RAD;
        double eclLon = l + 6.289 * RAD * Math.sin(m), eclLat = 5.128 * RAD * Math.sin(f);
        double ra = Math.atan2(Math.sin(eclLon) * Math.cos(OBLIQUITY) - Math.tan(eclLat) * Math.sin(OBLIQUITY), Math.cos(eclLon));
        double dec = Math.asin(Math.sin(eclLat) * Math.cos(OBLIQUITY) + Math.cos(eclLat) * Math.sin(OBLIQUITY) * Math.sin(eclLon));
        return altitude(lat, lon, d, ra, dec);
    }

    /** Moonrise and moonset of a local date as "H:MM" ("" when the moon does not rise or set that day). */
    static String[] moonRiseSet(double lat, double lon, LocalDate date, ZoneId zone) {
        String[] out = {"", ""};
        long start = date.atStartOfDay(zone).toEpochSecond(), end = date.plusDays(1).atStartOfDay(zone).toEpochSecond();
        final double h0 = 0.133;
        double prev = moonAltitude(lat, lon, start) - h0;
        for (long t = start + 600; t <= end; t += 600) {
            double cur = moonAltitude(lat, lon, t) - h0;
            int idx = prev < 0 && cur >= 0 ? 0 : prev >= 0 && cur < 0 ? 1 : -1;
            if (idx >= 0 && out[idx].isEmpty()) {
                long at = Math.min(end - 60, Math.round(t - 600 + 600 * prev / (prev - cur)));
                ZonedDateTime z = ZonedDateTime.ofInstant(java.time.Instant.ofEpochSecond(at), zone);
                out[idx] = z.getHour() + ":" + String.format("%02d", z.getMinute());
            }
            prev = cur;
        }
        return out;
    }
}
