package com.zalrelio.weather.app;

import android.content.Context;
import android.graphics.Color;

import com.zalrelio.weather.data.WeatherData;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The #P-O-L# section of the backend's /aaaqp answer: "source|yyyyMMdd|entry|entry|...", entry k
 * being hour k from 00:00 of that day, each "apg;bpg;gpg;mpg;opg;rwpg" counts (grains/m³) then the
 * six ratings (0 none to 4 very strong) in the same order: alder, birch, grass, mugwort, olive,
 * ragweed.
 */
public class PollenData {

    private String source;
    private String date;
    private final ArrayList<PollenEntry> values = new ArrayList<>();

    public static class PollenEntry {
        public float apg, bpg, gpg, mpg, opg, rwpg;
        public int rating_apg, rating_bpg, rating_gpg, rating_mpg, rating_opg, rating_rwpg;

        int rating(int species) {
            return new int[]{rating_apg, rating_bpg, rating_gpg, rating_mpg, rating_opg, rating_rwpg}[species];
        }
    }

    public static PollenData parsePollenData(String text) {
        String[] parts = text.trim().split("\\|");
        PollenData p = new PollenData();
        p.source = parts[0];
        p.date = parts[1];
        for (int i = 2; i < parts.length; i++) {
            String[] f = parts[i].split(";");
            PollenEntry e = new PollenEntry();
            e.apg = Float.parseFloat(f[0]);
            e.bpg = Float.parseFloat(f[1]);
            e.gpg = Float.parseFloat(f[2]);
            e.mpg = Float.parseFloat(f[3]);
            e.opg = Float.parseFloat(f[4]);
            e.rwpg = Float.parseFloat(f[5]);
            e.rating_apg = Integer.parseInt(f[6]);
            e.rating_bpg = Integer.parseInt(f[7]);
            e.rating_gpg = Integer.parseInt(f[8]);
            e.rating_mpg = Integer.parseInt(f[9]);
            e.rating_opg = Integer.parseInt(f[10]);
            e.rating_rwpg = Integer.parseInt(f[11]);
            p.values.add(e);
        }
        return p;
    }

    public int getTotHours() {
        return values.size();
    }

    public String getDate() {
        return date;
    }

    public String getSource() {
        return source;
    }

    public ArrayList<PollenEntry> getValues() {
        return values;
    }

    public int getColorInfo(int rating) {
        return Color.parseColor(new String[]{"#9E9E9E", "#79BC6A", "#EEC20B", "#F29305", "#E8416F"}[rating]);
    }

    public int getRatingInfo(int rating) {
        return new int[]{R.string.pollen_none, R.string.pollen_weak, R.string.pollen_moderate,
                R.string.pollen_strong, R.string.pollen_very_strong}[rating];
    }

    /**
     * The next change of the species' rating later in the day of cal (hour hourIdx of the data),
     * e.g. "(From 14:00: Strong)"; "" when it stays the same until midnight.
     */
    public String getNextTrend(int hourIdx, int species, Calendar cal, Context context) {
        int rating = values.get(hourIdx).rating(species);
        for (int h = 1; h < 24 - cal.get(Calendar.HOUR_OF_DAY) && hourIdx + h < values.size(); h++) {
            int next = values.get(hourIdx + h).rating(species);
            if (next != rating) {
                String from = context.getString(R.string.from_x_hour)
                        .replaceAll("#1", WeatherData.getFormattedHour(context, cal.get(Calendar.HOUR_OF_DAY) + h, 0));
                return "(" + from + ": " + context.getString(getRatingInfo(next)) + ")";
            }
        }
        return "";
    }
}
