// Stand-in for the app's weather backend, for local runs and tests: its own weather field.
package backend;

/**
 * A made-up but smooth weather field. Every value is a pure function of (lat, lon, time):
 * seasonal, diurnal and latitude terms plus travelling waves ("weather systems") that move east.
 * Longitude enters only through whole wave numbers, so the field is continuous across 180°.
 */
public final class WeatherField {
    private WeatherField() {}

    /** One sample. cloud is 0..1, precipMm is the amount in the hour, humidity in %. */
    public static final class Sample {
        public final double tempC, cloud, precipMm, windKph, gustKph, windDeg, humidity, pressureMb, dewpointC;
        public final int pop;
        public final boolean thunder, fog;

        Sample(double tempC, double cloud, double precipMm, int pop, boolean thunder, boolean fog, double windKph,
               double gustKph, double windDeg, double humidity, double pressureMb, double dewpointC) {
            this.tempC = tempC; this.cloud = cloud; this.precipMm = precipMm; this.pop = pop;
            this.thunder = thunder; this.fog = fog; this.windKph = windKph; this.gustKph = gustKph;
            this.windDeg = windDeg; this.humidity = humidity; this.pressureMb = pressureMb; this.dewpointC = dewpointC;
        }
    }

    /** Sum of three eastward-moving waves, roughly in -1..1; seed picks an independent pattern. */
    static double wave(double lat, double lon, double tDays, int seed) {
        double x = Math.toRadians(lon), y = Math.toRadians(lat), w = 2 * Math.PI * tDays;
        return 0.5 * Math.sin(6 * x + 4 * y - w / (3.1 + 0.37 * seed) + 1.7 * seed)
             + 0.3 * Math.sin(13 * x - 9 * y - w / (4.7 + 0.53 * seed) + 2.9 * seed)
             + 0.2 * Math.sin(23 * x + 17 * y - w / (1.9 + 0.21 * seed) + 0.6 * seed);
    }

    static double clamp(double v, double lo, double hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    /** Annual mean temperature of a latitude. */
    public static double annualMeanC(double lat) {
        return 29 - 0.0065 * lat * lat;
    }

    /** Mean temperature without the travelling systems (climate of the place and time). */
    static double climateTempC(double lat, double lon, long epochSeconds, double cloud) {
        double tDays = epochSeconds / 86400.0;
        double mean = annualMeanC(lat);
        // Warmest around 15 July in the north; the sign of lat flips the season in the south.
        double seasonal = 0.13 * lat * Math.cos(2 * Math.PI * (tDays - 196) / 365.2422);
        double solarHour = (tDays - Math.floor(tDays)) * 24 + lon / 15;
        double diurnal = 5 * (1 - 0.6 * cloud) * Math.cos(2 * Math.PI * (solarHour - 15) / 24);
        return mean + seasonal + diurnal;
    }

    public static Sample at(double lat, double lon, long epochSeconds) {
        double t = epochSeconds / 86400.0;
        double sys = wave(lat, lon, t, 1);              // > 0: low pressure, clouds, rain
        double wet = sys + 0.35 * wave(lat, lon, t, 2);
        double precip = Math.max(0, wet - 0.45) * 5;
        double cloud = clamp(0.45 + 0.7 * sys + 0.15 * wave(lat, lon, t, 5), 0, 1);
        if (precip > 0) cloud = Math.max(cloud, 0.6);
        int pop = (int) Math.round(clamp((wet - 0.05) * 140, 0, 100));
        double temp = climateTempC(lat, lon, epochSeconds, cloud) + 3.5 * wave(lat, lon, t, 3) - Math.min(3, precip);
        boolean thunder = precip >= 1.2 && temp >= 16;
        double wind = 5 + 12 * (1 + wave(lat, lon, t, 7)) + 110 * Math.max(0, sys - 0.5);
        double gust = wind * 1.45 + 3;
        double dir = 250 + 80 * wave(lat, lon, t, 8) + 40 * sys;
        dir = ((dir % 360) + 360) % 360;
        double hum = clamp(55 + 30 * cloud + 20 * wave(lat, lon, t, 4) + (precip > 0 ? 15 : 0), 15, 100);
        double pressure = 1013 - 16 * sys + 6 * wave(lat, lon, t, 6);
        boolean fog = hum >= 96 && wind < 12 && precip < 0.1;
        double g = Math.log(hum / 100) + 17.62 * temp / (243.12 + temp);
        double dew = 243.12 * g / (17.62 - g);
        return new Sample(temp, cloud, precip, pop, thunder, fog, wind, gust, dir, hum, pressure, dew);
    }
}
