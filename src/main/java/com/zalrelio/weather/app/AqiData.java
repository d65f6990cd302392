package com.zalrelio.weather.app;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * One air quality record, the #A-Q-I# section of the backend's /aaaqp answer: 23 fields separated
 * by ';' in the order of the fields below. An empty field is a value not measured.
 */
public class AqiData {

    public String source, lat, lon, date, dateType, indexType;
    public String o3, o3u, idx_o3, no2, no2u, idx_no2, pm25, pm25u, idx_pm25, pm10, pm10u, idx_pm10;
    public String so2, so2u, idx_so2, co, cou;

    /**
     * null when the text is not a full record.
     */
    public static AqiData parseAqiData(String text) {
        String[] f = text.trim().split(";", -1);
        if (f.length != 23) return null;
        AqiData a = new AqiData();
        a.source = f[0]; a.lat = f[1]; a.lon = f[2]; a.date = f[3]; a.dateType = f[4]; a.indexType = f[5];
        a.o3 = f[6]; a.o3u = f[7]; a.idx_o3 = f[8];
        a.no2 = f[9]; a.no2u = f[10]; a.idx_no2 = f[11];
        a.pm25 = f[12]; a.pm25u = f[13]; a.idx_pm25 = f[14];
        a.pm10 = f[15]; a.pm10u = f[16]; a.idx_pm10 = f[17];
        a.so2 = f[18]; a.so2u = f[19]; a.idx_so2 = f[20];
        a.co = f[21]; a.cou = f[22];
        return a;
    }

    /**
     * Time of the measurement in the zone, following the device's 12/24-hour setting. A date of
     * another type than "epoch" (Unix seconds) is shown as it is.
     */
    public static String getTime(Context context, String dateType, String date, ZoneId zoneId) {
        if (!dateType.equals("epoch")) return date;
        return DateTimeFormatter.ofPattern(DateFormat.is24HourFormat(context) ? "HH:mm" : "h:mm a", Locale.getDefault())
                .format(Instant.ofEpochSecond(Long.parseLong(date)).atZone(zoneId));
    }

    /**
     * Great-circle distance from the location to the station, in km or in miles.
     */
    public static String getDistance(Context context, boolean metric, double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        double km = 6371 * 2 * Math.asin(Math.sqrt(a));
        return String.format(Locale.getDefault(), "%.1f", metric ? km : km / 1.609344) + " "
                + context.getString(metric ? R.string.km_short : R.string.miles_short);
    }

    // European CAQI: below 25 very low, 50 low, 75 medium, up to 100 high, above very high.
    // US EPA AQI: up to 50 good, 100 moderate, 150 unhealthy for sensitive groups, 200 unhealthy,
    // 300 very unhealthy, above hazardous.
    private static int band(String indexType, String idx) {
        int i = Integer.parseInt(idx);
        if (indexType.equals("AQI")) return i <= 50 ? 0 : i <= 100 ? 1 : i <= 150 ? 2 : i <= 200 ? 3 : i <= 300 ? 4 : 5;
        return i < 25 ? 0 : i < 50 ? 1 : i < 75 ? 2 : i <= 100 ? 3 : 4;
    }

    public static int getQualityInfoResource(String indexType, String idx) {
        int b = band(indexType, idx);
        if (indexType.equals("AQI")) {
            return new int[]{R.string.aqi_cat_good, R.string.aqi_cat_moderate, R.string.aqi_cat_unhealthy_sensitive,
                    R.string.aqi_cat_unhealthy, R.string.aqi_cat_very_unhealthy, R.string.aqi_cat_very_hazardous}[b];
        }
        return new int[]{R.string.caqi_cat_very_low, R.string.caqi_cat_low, R.string.caqi_cat_medium,
                R.string.caqi_cat_high, R.string.caqi_cat_very_high}[b];
    }

    /**
     * The colours each index publishes for its bands.
     */
    public static int getColorInfo(String indexType, String idx) {
        int b = band(indexType, idx);
        if (indexType.equals("AQI")) {
            return Color.parseColor(new String[]{"#00E400", "#FFFF00", "#FF7E00", "#FF0000", "#8F3F97", "#7E0023"}[b]);
        }
        return Color.parseColor(new String[]{"#79BC6A", "#BBCF4C", "#EEC20B", "#F29305", "#E8416F"}[b]);
    }
}
