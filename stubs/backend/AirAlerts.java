// Stand-in for the app's weather backend, for local runs and tests: the /aaaqp alerts, air quality and pollen.
package backend;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Body of GET /aaaqp for a covered place (200); sections, each between two copies of its tag:
 *   #A-L-S#alerts#A-L-S#  only when the field has an alert in the next 48 hours
 *   #A-Q-I#aqi#A-Q-I#     #P-O-L#pollen#P-O-L#
 *
 * Alerts (WeatherAlerts.parseAlerts): items split by '|', each 12 fields split by '§':
 *   lang§source§severity(2..4)§awareness_type§date_effective§date_onset§date_expires§areaDesc§headline§description§instruction§senderName
 *   dates ISO offset date-times ("2024-05-01T10:00:00+02:00"); types as the widget's icons:
 *   1 wind, 2 snow/ice, 3 thunderstorm, 4 fog, 5 extreme heat, 6 extreme cold, 10 rain.
 *
 * AQI: one record of 23 fields separated by ';', in this order:
 *   source;lat;lon;date;dateType;indexType;o3;o3u;idx_o3;no2;no2u;idx_no2;pm25;pm25u;idx_pm25;pm10;pm10u;idx_pm10;so2;so2u;idx_so2;co;cou
 *   lat/lon: the measuring station, decimal degrees. dateType "epoch": date is the measurement time
 *   in Unix seconds (UTC). indexType "CAQI" (European Common Air Quality Index, hourly grid:
 *   sub-index <25 very low, <50 low, <75 medium, <=100 high, >100 very high) or "AQI" (US EPA:
 *   <=50 good, <=100 moderate, <=150 unhealthy for sensitive groups, <=200 unhealthy, <=300 very
 *   unhealthy, >300 hazardous). Concentrations are decimals with '.', units "µg/m³" (CO "mg/m³"),
 *   idx_* the pollutant's integer sub-index on the indexType scale. An empty field means "not
 *   measured"; CO never has an index.
 *
 * Pollen: fields separated by '|':  source|yyyyMMdd|entry|entry|...
 *   yyyyMMdd is the place's local today; entry k is hour k counted from 00:00 of that day, 96
 *   entries (4 days). Entry = 12 values separated by ';':
 *   apg;bpg;gpg;mpg;opg;rwpg;rating_apg;rating_bpg;rating_gpg;rating_mpg;rating_opg;rating_rwpg
 *   (alder, birch, grass, mugwort, olive, ragweed): counts in grains/m³ with one decimal; ratings
 *   0 none, 1 weak, 2 moderate, 3 strong, 4 very strong.
 */
final class AirAlerts {
    private AirAlerts() {}

    static final String SOURCE = "Stand-in weather model";
    static final DateTimeFormatter ISO = DateTimeFormatter.ISO_OFFSET_DATE_TIME;

    static String body(Places.Place p, long nowSeconds) {
        ZoneId zone = ZoneId.of(p.tz);
        long t0 = Instant.ofEpochSecond(nowSeconds).atZone(zone).truncatedTo(ChronoUnit.HOURS).toEpochSecond();
        String alerts = alerts(p, t0, zone);
        return (alerts.isEmpty() ? "" : "#A-L-S#" + alerts + "#A-L-S#")
                + "#A-Q-I#" + aqi(p, t0, zone) + "#A-Q-I#"
                + "#P-O-L#" + pollen(p, t0, zone) + "#P-O-L#";
    }

    // ---- alerts: the first episode of each kind in the next 48 hours
    static final String[] KIND = {"Wind", "Thunderstorm", "Heavy rain", "Snow", "Heat", "Cold", "Fog"};
    static final int[] TYPE = {1, 3, 10, 2, 5, 6, 4};
    static final double[][] SEVERITY_AT = {{60, 80, 100}, {0.1, 4, 99}, {3, 4, 99}, {1, 3, 99}, {32, 38, 99}, {15, 25, 99}, {1, 99, 99}};
    static final String[] WHAT = {"Gusts up to %.0f km/h", "Thunderstorms with up to %.1f mm of rain an hour", "Rain up to %.1f mm an hour",
            "Snowfall up to %.1f cm an hour", "Temperatures up to %.0f\u00b0C", "Temperatures down to %.0f\u00b0C", "Dense fog, visibility under 1 km"};
    static final String[] ADVICE = {"Secure loose objects and keep away from trees.", "Seek shelter indoors and unplug sensitive devices.",
            "Avoid flooded roads.", "Travel only if needed and keep warm.", "Drink water and avoid the midday sun.",
            "Dress warmly and check on vulnerable people.", "Drive slowly and keep your distance."};

    static double measure(int kind, WeatherField.Sample s) {
        switch (kind) {
            case 0: return s.gustKph;
            case 1: return s.thunder ? s.precipMm : 0;
            case 2: return s.precipMm;
            case 3: return WeatherPayload.snowCm(s);
            case 4: return s.tempC;
            case 5: return -s.tempC;
            default: return s.fog ? 1 : 0;
        }
    }

    static String alerts(Places.Place p, long t0, ZoneId zone) {
        List<String> items = new ArrayList<>();
        for (int k = 0; k < KIND.length; k++) {
            long onset = -1, end = -1;
            int severity = 0;
            double peak = 0;
            for (long t = t0; t < t0 + 48 * 3600; t += 3600) {
                double v = measure(k, WeatherField.at(p.lat, p.lon, t));
                int sev = v >= SEVERITY_AT[k][2] ? 4 : v >= SEVERITY_AT[k][1] ? 3 : v >= SEVERITY_AT[k][0] ? 2 : 0;
                if (sev == 0 && onset >= 0) break;
                if (sev == 0) continue;
                if (onset < 0) onset = t;
                end = t + 3600;
                severity = Math.max(severity, sev);
                peak = Math.max(peak, v);
            }
            if (onset < 0) continue;
            String what = String.format(Locale.ROOT, WHAT[k], k == 5 ? -peak : peak);
            items.add(String.join("\u00a7", "en", SOURCE, String.valueOf(severity), String.valueOf(TYPE[k]), iso(t0, zone),
                    iso(onset, zone), iso(end, zone), p.name, KIND[k] + " warning for " + p.name,
                    what + " from " + hm(onset, zone) + " to " + hm(end, zone) + " (local time).", ADVICE[k], SOURCE));
        }
        return String.join("|", items);
    }

    static String iso(long t, ZoneId zone) { return ISO.format(Instant.ofEpochSecond(t).atZone(zone).toOffsetDateTime()); }

    static String hm(long t, ZoneId zone) {
        ZonedDateTime z = Instant.ofEpochSecond(t).atZone(zone);
        return z.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, Locale.ENGLISH)
                + String.format(Locale.ROOT, " %02d:%02d", z.getHour(), z.getMinute());
    }

    // ---- air quality: O3, NO2, PM2.5, PM10, SO2 in µg/m³; breakpoints of each index (US ones converted from ppb)
    static final double[] CAQI = {0, 25, 50, 75, 100}, US = {0, 50, 100, 150, 200, 300, 500};
    static final double[][] CAQI_AT = {{0, 60, 120, 180, 240}, {0, 50, 100, 200, 400}, {0, 15, 30, 55, 110}, {0, 25, 50, 90, 180}, {0, 50, 100, 350, 500}};
    static final double[][] US_AT = {{0, 106, 137, 167, 206, 392, 784}, {0, 100, 188, 677, 1220, 2348, 3852},
            {0, 9, 35.4, 55.4, 125.4, 225.4, 325.4}, {0, 54, 154, 254, 354, 424, 604}, {0, 92, 197, 485, 796, 1582, 2630}};

    static long index(double c, double[] at, double[] idx) {
        int k = 1;
        while (k < at.length - 1 && c > at[k]) k++;
        return Math.round(idx[k - 1] + (c - at[k - 1]) * (idx[k] - idx[k - 1]) / (at[k] - at[k - 1]));
    }

    static String aqi(Places.Place p, long t0, ZoneId zone) {
        double lat = p.lat + (p.geoid % 7 - 3) * 0.01, lon = p.lon + (p.geoid / 7 % 5 - 2) * 0.015;   // station near the place
        WeatherField.Sample s = WeatherField.at(lat, lon, t0);
        int hour = Instant.ofEpochSecond(t0).atZone(zone).getHour();
        double stagnant = WeatherField.clamp(1 - s.windKph / 35, 0.15, 1) * (s.precipMm > 0.1 ? 0.5 : 1);
        double traffic = 0.4 + Math.exp(-Math.pow(hour - 8, 2) / 4) + Math.exp(-Math.pow(hour - 18, 2) / 5);
        double city = 1 + 0.4 * WeatherField.wave(lat, lon, 0, 9);
        double sun = Math.max(0, Math.sin(Math.toRadians(Astro.sunElevation(lat, lon, t0)))) * (1 - 0.6 * s.cloud);
        double pm25 = (5 + 30 * stagnant) * city, co = 0.15 + 0.45 * stagnant * traffic * city;
        double[] c = {25 + 90 * sun * WeatherField.clamp((s.tempC - 5) / 25, 0, 1.2) + 20 * (1 - stagnant),
                (8 + 50 * stagnant * traffic) * city, pm25, pm25 * 1.6 + 5, (1.5 + 8 * stagnant) * city};
        boolean us = p.cc.equals("US");
        List<String> f = new ArrayList<>(List.of(SOURCE, String.format(Locale.ROOT, "%.4f", lat),
                String.format(Locale.ROOT, "%.4f", lon), String.valueOf(t0), "epoch", us ? "AQI" : "CAQI"));
        for (int k = 0; k < 5; k++)
            f.addAll(List.of(WeatherPayload.d1(c[k]), "\u00b5g/m\u00b3", String.valueOf(us ? index(c[k], US_AT[k], US) : index(c[k], CAQI_AT[k], CAQI))));
        f.addAll(List.of(WeatherPayload.d2(co), "mg/m\u00b3"));
        return String.join(";", f);
    }

    // ---- pollen: alder, birch, grass, mugwort, olive, ragweed
    static final double[] PEAK_DAY = {45, 110, 160, 215, 140, 245}, WIDTH = {18, 14, 28, 14, 14, 14}, MAX = {120, 350, 90, 40, 250, 70};
    static final double[][] LEVELS = {{0.1, 11, 51, 201}, {0.1, 11, 51, 201}, {0.1, 6, 31, 101}, {0.1, 6, 21, 51}, {0.1, 21, 101, 301}, {0.1, 6, 21, 51}};

    static String pollen(Places.Place p, long t0, ZoneId zone) {
        LocalDate today = Instant.ofEpochSecond(t0).atZone(zone).toLocalDate();
        long start = today.atStartOfDay(zone).toEpochSecond();
        double meanTemp = WeatherField.annualMeanC(p.lat);
        double[] region = {WeatherField.clamp((22 - meanTemp) / 6, 0, 1), WeatherField.clamp((22 - meanTemp) / 6, 0, 1), 1, 1,
                WeatherField.clamp((meanTemp - 13) / 5, 0, 1), 1};
        StringBuilder sb = new StringBuilder(SOURCE).append('|').append(today.format(DateTimeFormatter.BASIC_ISO_DATE));
        for (int h = 0; h < 96; h++) {
            long t = start + 3600L * h;
            ZonedDateTime z = Instant.ofEpochSecond(t).atZone(zone);
            WeatherField.Sample s = WeatherField.at(p.lat, p.lon, t);
            double doy = (z.getDayOfYear() + (p.lat < 0 ? 182 : 0)) % 365.25;
            double weather = (s.precipMm > 0.1 ? 0.15 : 1) * WeatherField.clamp(0.5 + s.tempC / 20, 0, 1.5) * (0.7 + 0.3 * Math.min(1, s.windKph / 20));
            double daily = z.getHour() >= 6 && z.getHour() <= 20 ? Math.max(0.25, Math.sin(Math.PI * (z.getHour() - 6) / 14)) : 0.25;
            String[] counts = new String[6], ratings = new String[6];
            for (int k = 0; k < 6; k++) {
                double diff = Math.abs(doy - PEAK_DAY[k]);
                diff = Math.min(diff, 365.25 - diff);
                double c = Math.round(MAX[k] * Math.exp(-Math.pow(diff / WIDTH[k], 2)) * region[k] * weather * daily * 10) / 10.0;
                int rating = 0;
                for (double level : LEVELS[k]) if (c >= level) rating++;
                counts[k] = WeatherPayload.d1(c);
                ratings[k] = String.valueOf(rating);
            }
            sb.append('|').append(String.join(";", counts)).append(';').append(String.join(";", ratings));
        }
        return sb.toString();
    }
}
