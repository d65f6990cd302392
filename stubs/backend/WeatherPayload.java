// Stand-in for the app's weather backend, for local runs and tests: the /aweather and /awgeoloc payload.
package backend;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The weather payload of a place for its current local hour, laid out as the settings JSON says:
 * topics in data_struct order, each row's values at its section's columns. Everything comes from
 * WeatherField and Astro for that hour, so one local hour gives one payload (and one hash).
 */
final class WeatherPayload {
    private WeatherPayload() {}

    static final String[] DIRS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};
    static final String[] SKY = {"Clear", "Mostly clear", "Partly cloudy", "Cloudy", "Overcast"};

    static String build(Settings st, Places.Place p, long nowSeconds) {
        ZoneId zone = ZoneId.of(p.tz);
        ZonedDateTime hour0 = Instant.ofEpochSecond(nowSeconds).atZone(zone).truncatedTo(ChronoUnit.HOURS);
        long t0 = hour0.toEpochSecond();
        Map<String, List<Map<String, String>>> sections = new HashMap<>();
        sections.put("geoid", List.of(row("location_id", p.geoid, "observation_city", p.name, "latitude", p.latText, "longitude", p.lonText)));
        sections.put("observation", List.of(observation(p, t0, zone)));
        List<Map<String, String>> hourly = new ArrayList<>(), days = new ArrayList<>();
        for (int i = 0; i < 240; i++) hourly.add(hourRow(p, t0 + 3600L * i, zone));   // from the current local hour
        for (int k = 0; k < 10; k++) days.add(dayRow(p, hour0.toLocalDate().plusDays(k), zone));
        sections.put("hourly10day", hourly);
        sections.put("forecast10day", days);
        LocalDate lastHourlyDay = Instant.ofEpochSecond(t0 + 3600L * 239).atZone(zone).toLocalDate();
        sections.put("astronomy", List.of(astronomy(p, t0, hour0.toLocalDate(), lastHourlyDay, zone)));
        sections.put("almanac", List.of(almanac(p, hour0.toLocalDate(), zone)));

        List<String> topics = new ArrayList<>();
        for (String section : st.dataStruct) {
            Map<String, Integer> cols = st.columns.get(section);
            List<String> fields = new ArrayList<>();
            for (Map<String, String> r : sections.getOrDefault(section, List.of())) {
                String[] line = new String[cols.size()];
                Arrays.fill(line, "");
                cols.forEach((tag, col) -> line[col] = r.getOrDefault(tag, ""));
                fields.addAll(Arrays.asList(line));
            }
            topics.add(String.join(st.fieldSep, fields));
        }
        String payload = String.join(st.topicSep, topics);
        if (payload.contains("#")) throw new IllegalStateException("payload contains '#'");
        return payload;
    }

    // ---- formatting and units
    static String i(double v) { return String.valueOf(Math.round(v)); }
    // a zero amount is sent as "0", which the app's lists hide
    static String d1(double v) { String s = String.format(Locale.ROOT, "%.1f", v); return s.matches("-?0\\.0") ? "0" : s; }
    static String d2(double v) { String s = String.format(Locale.ROOT, "%.2f", v); return s.matches("-?0\\.00") ? "0" : s; }
    static double f(double c) { return c * 9 / 5 + 32; }
    static double mph(double kph) { return kph / 1.609344; }
    static double in(double mm) { return mm / 25.4; }
    static String dir(double deg) { return DIRS[(int) Math.round(deg / 22.5) % 16]; }

    static Map<String, String> row(Object... tagValue) {
        Map<String, String> r = new HashMap<>();
        for (int k = 0; k < tagValue.length; k += 2) r.put((String) tagValue[k], String.valueOf(tagValue[k + 1]));
        return r;
    }

    /** Puts name+imperial and name+metric for each (name, value): °C → °F when temp, else km/h → mph. */
    static void units(Map<String, String> r, String imperial, String metric, boolean temp, Object... nameValue) {
        for (int k = 0; k < nameValue.length; k += 2) {
            double v = (Double) nameValue[k + 1];
            r.put(nameValue[k] + imperial, i(temp ? f(v) : mph(v)));
            r.put(nameValue[k] + metric, i(v));
        }
    }

    static double heatIndexC(double c, double rh) {
        double t = f(c);
        if (t < 80) return c;
        double hi = -42.379 + 2.04901523 * t + 10.14333127 * rh - .22475541 * t * rh - .00683783 * t * t
                - .05481717 * rh * rh + .00122874 * t * t * rh + .00085282 * t * rh * rh - .00000199 * t * t * rh * rh;
        return (hi - 32) * 5 / 9;
    }

    static double windChillC(double c, double kph) {
        if (c > 10 || kph <= 4.8) return c;
        double v = Math.pow(kph, 0.16);
        return 13.12 + 0.6215 * c - 11.37 * v + 0.3965 * c * v;
    }

    /** Foreca-style code [dn][cloud 0-4, 6 fog][precip 0 none, 1 light, 2 showers, 3 heavy, 4 thunder][0 rain, 1 sleet, 2 snow]. */
    static String icon(double cloud, double precip, boolean thunder, boolean fog, double tempC, boolean night) {
        int c = cloud < .15 ? 0 : cloud < .35 ? 1 : cloud < .6 ? 2 : cloud < .85 ? 3 : 4, r = 0, k = 0;
        if (precip >= 0.1) {
            r = thunder ? 4 : precip < 1 ? 1 : precip < 3 ? 2 : 3;
            k = r == 4 ? 0 : tempC <= 0.5 ? 2 : tempC < 2 ? 1 : 0;
            c = r == 3 ? 4 : Math.max(c, 2);
        } else if (fog) c = 6;
        return (night ? "n" : "d") + c + r + k;
    }

    static String wx(String icon) {
        int c = icon.charAt(1) - '0', r = icon.charAt(2) - '0';
        String kind = new String[] {"rain", "sleet", "snow"}[icon.charAt(3) - '0'];
        return c == 6 ? "Fog" : r == 1 ? "Light " + kind : r == 2 ? Character.toUpperCase(kind.charAt(0)) + kind.substring(1) + " showers"
                : r == 3 ? "Heavy " + kind : r == 4 ? "Thunderstorms" : SKY[c];
    }

    static double snowCm(WeatherField.Sample s) { return s.tempC <= 0.5 ? s.precipMm : 0; }   // 1 mm water = 1 cm snow

    static double sun(Places.Place p, long t) { return Math.max(0, Math.sin(Math.toRadians(Astro.sunElevation(p.lat, p.lon, t)))); }

    static Map<String, String> hourRow(Places.Place p, long t, ZoneId zone) {
        WeatherField.Sample s = WeatherField.at(p.lat, p.lon, t);
        ZonedDateTime z = Instant.ofEpochSecond(t).atZone(zone);
        String ic = icon(s.cloud, s.precipMm, s.thunder, s.fog, s.tempC, Astro.sunElevation(p.lat, p.lon, t) < -0.833);
        double sun = sun(p, t);
        Map<String, String> r = row("fcttime_year", z.getYear(), "fcttime_month", z.getMonthValue(), "fcttime_mday", z.getDayOfMonth(),
                "fcttime_hour", z.getHour(), "icon", ic, "sky", i(s.cloud * 100), "wdir_degrees", i(s.windDeg), "wdir_dir", dir(s.windDeg),
                "humidity", i(s.humidity), "mslp_english", d2(s.pressureMb * 0.02953), "mslp_metric", i(s.pressureMb),
                "qpf_english", d2(in(s.precipMm)), "qpf_metric", d1(s.precipMm), "snow_english", d1(in(snowCm(s) * 10)),
                "snow_metric", d1(snowCm(s)), "uvi", i(10 * sun * sun * (1 - 0.7 * s.cloud)), "wx", wx(ic), "pop", s.pop);
        double wc = windChillC(s.tempC, s.windKph), hi = heatIndexC(s.tempC, s.humidity);
        units(r, "_english", "_metric", true, "temp", s.tempC, "windchill", wc, "heatindex", hi,
                "feelslike", s.tempC <= 10 ? wc : hi, "dewpoint", s.dewpointC);
        units(r, "_english", "_metric", false, "wspd", s.windKph, "wgust", s.gustKph);
        return r;
    }

    static Map<String, String> observation(Places.Place p, long t0, ZoneId zone) {
        Map<String, String> h = hourRow(p, t0, zone);
        WeatherField.Sample s = WeatherField.at(p.lat, p.lon, t0);
        double today = 0, wc = windChillC(s.tempC, s.windKph), hi = heatIndexC(s.tempC, s.humidity);
        for (long t = Instant.ofEpochSecond(t0).atZone(zone).toLocalDate().atStartOfDay(zone).toEpochSecond(); t <= t0; t += 3600)
            today += WeatherField.at(p.lat, p.lon, t).precipMm;
        double dp = s.pressureMb - WeatherField.at(p.lat, p.lon, t0 - 3 * 3600).pressureMb;
        double visKm = s.fog ? 0.4 : 10 - Math.min(8, 2 * s.precipMm) - (s.humidity > 90 ? 2 : 0);
        Map<String, String> o = row("icon", h.get("icon"), "local_tz_long", p.tz, "observation_epoch", t0,
                "wind_degrees", h.get("wdir_degrees"), "wind_dir", h.get("wdir_dir"),
                "precip_today_in", d2(in(today)), "precip_today_metric", d1(today), "precip_1hr_in", h.get("qpf_english"),
                "precip_1hr_metric", h.get("qpf_metric"), "relative_humidity", h.get("humidity"),
                "pressure_trend", dp > 0.5 ? "+" : dp < -0.5 ? "-" : "0", "pressure_in", h.get("mslp_english"),
                "pressure_mb", h.get("mslp_metric"), "solarradiation", i(1000 * sun(p, t0) * (1 - 0.75 * s.cloud)), "UV", h.get("uvi"),
                "visibility_mi", d1(visKm / 1.609344), "visibility_km", d1(visKm), "station_id", "ZW" + p.geoid);
        units(o, "_f", "_c", true, "temp", s.tempC, "heat_index", hi, "windchill", wc, "feelslike", s.tempC <= 10 ? wc : hi, "dewpoint", s.dewpointC);
        units(o, "_mph", "_kph", false, "wind", s.windKph, "wind_gust", s.gustKph);
        return o;
    }

    static Map<String, String> dayRow(Places.Place p, LocalDate date, ZoneId zone) {
        long start = date.atStartOfDay(zone).toEpochSecond();
        double hi = -999, lo = 999, hum = 0, humMax = 0, humMin = 100, maxWind = -1, maxDir = 0, wind = 0, u = 0, v = 0;
        double qDay = 0, qNight = 0, sDay = 0, sNight = 0, cloudDay = 0, precipDay = 0, tempAtPrecip = 0;
        int pop = 0;
        boolean thunder = false;
        for (int h = 0; h < 24; h++) {
            WeatherField.Sample s = WeatherField.at(p.lat, p.lon, start + 3600L * h);
            hi = Math.max(hi, s.tempC); lo = Math.min(lo, s.tempC);
            hum += s.humidity / 24; humMax = Math.max(humMax, s.humidity); humMin = Math.min(humMin, s.humidity);
            if (s.windKph > maxWind) { maxWind = s.windKph; maxDir = s.windDeg; }
            wind += s.windKph / 24;
            u += s.windKph * Math.sin(Math.toRadians(s.windDeg));
            v += s.windKph * Math.cos(Math.toRadians(s.windDeg));
            pop = Math.max(pop, s.pop);
            if (h >= 6 && h < 18) { qDay += s.precipMm; sDay += snowCm(s); } else { qNight += s.precipMm; sNight += snowCm(s); }
            if (h >= 8 && h < 20) {     // the icon shows the daytime
                cloudDay += s.cloud / 12;
                thunder |= s.thunder;
                if (s.precipMm > precipDay) { precipDay = s.precipMm; tempAtPrecip = s.tempC; }
            }
        }
        double aveDir = (Math.toDegrees(Math.atan2(u, v)) + 360) % 360;
        Map<String, String> r = row("date_year", date.getYear(), "date_month", date.getMonthValue(), "date_day", date.getDayOfMonth(),
                "icon", icon(cloudDay, precipDay, thunder, false, tempAtPrecip, false), "avehumidity", i(hum),
                "maxhumidity", i(humMax), "minhumidity", i(humMin), "maxwind_dir", dir(maxDir), "maxwind_degrees", i(maxDir),
                "avewind_dir", dir(aveDir), "avewind_degrees", i(aveDir), "pop", pop,
                "qpf_day_mm", d1(qDay), "qpf_day_in", d2(in(qDay)), "qpf_night_mm", d1(qNight), "qpf_night_in", d2(in(qNight)),
                "qpf_allday_mm", d1(qDay + qNight), "qpf_allday_in", d2(in(qDay + qNight)),
                "snow_day_cm", d1(sDay), "snow_day_in", d1(in(sDay * 10)), "snow_night_cm", d1(sNight),
                "snow_night_in", d1(in(sNight * 10)), "snow_allday_cm", d1(sDay + sNight), "snow_allday_in", d1(in((sDay + sNight) * 10)));
        units(r, "_fahrenheit", "_celsius", true, "high", hi, "low", lo);
        units(r, "_mph", "_kph", false, "maxwind", maxWind, "avewind", wind);
        return r;
    }

    static Map<String, String> astronomy(Places.Place p, long t0, LocalDate first, LocalDate last, ZoneId zone) {
        List<List<String>> cal = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        for (LocalDate d = first; !d.isAfter(last); d = d.plusDays(1)) {       // one entry per hourly day
            long[] sun = Astro.sunTimes(p.lat, p.lon, d, zone);
            for (int k = 0; k < 2; k++) {
                ZonedDateTime z = Instant.ofEpochSecond(sun[k]).atZone(zone);
                cal.get(2 * k).add(String.valueOf(z.getHour()));
                cal.get(2 * k + 1).add(String.valueOf(z.getMinute()));
            }
        }
        return row("hemisphere", p.lat >= 0 ? "North" : "South", "phaseofMoon", Astro.moonPhaseName(t0),
                "ageOfMoon", (int) Astro.moonAge(t0), "moon_phase_percentIlluminated", Astro.moonIlluminationPct(t0),
                "sunrise_hour", cal.get(0).get(0), "sunrise_minute", cal.get(1).get(0), "sunset_hour", cal.get(2).get(0),
                "sunset_minute", cal.get(3).get(0), "cal_sunrise_hour", String.join(",", cal.get(0)),
                "cal_sunrise_minute", String.join(",", cal.get(1)), "cal_sunset_hour", String.join(",", cal.get(2)),
                "cal_sunset_minute", String.join(",", cal.get(3)));
    }

    /** Normals (1991-2020 mean) and records (1951-2020) of the field's own past for this date. */
    static Map<String, String> almanac(Places.Place p, LocalDate date, ZoneId zone) {
        double hiNormal = 0, loNormal = 0, hiRec = -999, loRec = 999;
        int hiYear = 0, loYear = 0;
        for (int y = 1951; y <= 2020; y++) {
            LocalDate d = LocalDate.of(y, date.getMonth(), Math.min(date.getDayOfMonth(), date.withYear(y).lengthOfMonth()));
            long midnight = d.toEpochDay() * 86400 - Math.round(p.lon / 15 * 3600);   // local solar midnight, UTC
            double hi = WeatherField.at(p.lat, p.lon, midnight + 15 * 3600).tempC;
            double lo = WeatherField.at(p.lat, p.lon, midnight + 5 * 3600).tempC;
            if (y >= 1991) { hiNormal += hi / 30; loNormal += lo / 30; }
            if (hi > hiRec) { hiRec = hi; hiYear = y; }
            if (lo < loRec) { loRec = lo; loYear = y; }
        }
        String[] moon = Astro.moonRiseSet(p.lat, p.lon, date, zone);
        Map<String, String> r = row("record_year_high", hiYear, "record_year_low", loYear, "moonrise", moon[0], "moonset", moon[1]);
        units(r, "_f", "_c", true, "high_normal", hiNormal, "high_record", hiRec, "low_normal", loNormal, "low_record", loRec);
        return r;
    }
}
