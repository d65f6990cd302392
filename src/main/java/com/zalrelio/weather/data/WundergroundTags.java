/*
 * Collects the string keys the weather data is addressed by: a few settings keys, the names of six
 * data sections, and the field names inside each section for location, current observations,
 * astronomy, almanac, hourly forecast and ten-day forecast. Each constant only names a key;
 * nothing here reads or parses data. A value must match the incoming key's spelling and case
 * exactly, because String comparison is case-sensitive. Most measurements come as a pair of keys,
 * one per unit system, and a few key texts repeat across sections.
 */
package com.zalrelio.weather.data;

public class WundergroundTags {

    /**
     * These values are key names, not separators or structures: FIELD_SEPARATOR is the text
     * field_separator itself, not a delimiter character.
     */
    public static final String DATA_STRUCTURE = "data_struct";
    public static final String FIELD_SEPARATOR = "field_separator";
    public static final String TOPIC_SEPARATOR = "topic_separator";

    /**
     * Settings keys kept apart from the weather sections below; each is only a key name, and any
     * frequency or tile value stored under it is not defined here.
     */
    public static final String INTERSTITIAL_FREQ_EXIT = "interstitial_ads_freq_exit";
    public static final String INTERSTITIAL_FREQ_LAUNCH = "interstitial_ads_freq_launch";
    public static final String RADAR_TILES_Z4 = "radar_tiles_z4";
    public static final String SAT_TILES_Z4 = "sat_tiles_z4";


    public static final String WUNDERGROUND_DEFINITION = "wunderground_definition";


    /**
     * Names of the six sections that the field keys below are grouped under; the hourly and
     * ten-day values read hourly10day and forecast10day, so search by value as well as by constant
     * name.
     */
    public static final String DATA_SECTION_GEOID = "geoid";
    public static final String DATA_SECTION_OBSERVATION = "observation";
    public static final String DATA_SECTION_ALMANAC = "almanac";
    public static final String DATA_SECTION_ASTRONOMY = "astronomy";
    public static final String DATA_SECTION_HOURLY = "hourly10day";
    public static final String DATA_SECTION_FORECAST10 = "forecast10day";


    //location
    public static final String GEOID_LOCATION_ID = "location_id";
    /**
     * Location keys for the geoid section; nothing here fixes the type or format of the latitude
     * and longitude values.
     */
    public static final String GEOID_OBSERVATION_CITY = "observation_city";
    public static final String GEOID_LATITUDE = "latitude";
    public static final String GEOID_LONGITUDE = "longitude";



    //current conditions observations
    public static final String OBSERVATION_ICON = "icon";
    /**
     * The time-zone key is local_tz_long, text that shares nothing with the constant name, so code
     * matching on the value looks unrelated to this constant.
     */
    public static final String OBSERVATION_TIME_ZONE = "local_tz_long";

    public static final String OBSERVATION_EPOCH = "observation_epoch";

    /**
     * Most readings in this section have one key per unit system, such as kph and mph, f and c, in
     * and metric, in and mb, or mi and km; the caller picks the key matching the unit it wants.
     */
    public static final String OBSERVATION_WIND_DEGREES = "wind_degrees";
    public static final String OBSERVATION_WIND_DIR = "wind_dir";
    public static final String OBSERVATION_WIND_KPH = "wind_kph";
    public static final String OBSERVATION_WIND_MPH = "wind_mph";

    public static final String OBSERVATION_WIND_GUST_MPH = "wind_gust_mph";
    public static final String OBSERVATION_WIND_GUST_KPH = "wind_gust_kph";

    public static final String OBSERVATION_HEATINDEX_F = "heat_index_f";
    public static final String OBSERVATION_HEATINDEX_C = "heat_index_c";

    public static final String OBSERVATION_WINDCHILL_F = "windchill_f";
    public static final String OBSERVATION_WINDCHILL_C = "windchill_c";

    public static final String OBSERVATION_FEELSLIKE_F = "feelslike_f";
    public static final String OBSERVATION_FEELSLIKE_C = "feelslike_c";


    public static final String OBSERVATION_PRECIP_TODAY_IN = "precip_today_in";
    public static final String OBSERVATION_PRECIP_TODAY_METRIC = "precip_today_metric";
    public static final String OBSERVATION_PRECIP_1HR_IN = "precip_1hr_in";
    public static final String OBSERVATION_PRECIP_1HR_METRIC = "precip_1hr_metric";

    public static final String OBSERVATION_RELATIVE_HUMIDITY = "relative_humidity";

    public static final String OBSERVATION_DEWPOINT_F = "dewpoint_f";
    public static final String OBSERVATION_DEWPOINT_C = "dewpoint_c";

    public static final String OBSERVATION_PRESSURE_TREND = "pressure_trend";
    public static final String OBSERVATION_PRESSURE_IN = "pressure_in";
    public static final String OBSERVATION_PRESSURE_MB = "pressure_mb";

    public static final String OBSERVATION_SOLAR_RADIATION = "solarradiation";
    /**
     * UV is the only all-upper-case value in this section; since keys compare case-sensitively, uv
     * would not match it.
     */
    public static final String OBSERVATION_UV = "UV";

    public static final String OBSERVATION_TEMP_F = "temp_f";
    public static final String OBSERVATION_TEMP_C = "temp_c";

    /**
     * The constant ends in IM but its value ends in mi; only the value is compared.
     */
    public static final String OBSERVATION_VISIBILITY_IM = "visibility_mi";
    public static final String OBSERVATION_VISIBILITY_KM = "visibility_km";

    public static final String OBSERVATION_STATION_ID = "station_id";

    //Astronomy


    public static final String ASTRONOMY_HEMISPHERE_MOON = "hemisphere";
    /**
     * The hemisphere key above carries a _MOON constant name but plain text hemisphere. The moon
     * keys mix camel case with underscore style, and phaseofMoon has a lower-case o, so each must
     * be copied exactly.
     */
    public static final String ASTRONOMY_PHASE_OF_MOON = "phaseofMoon";
    public static final String ASTRONOMY_AGE_OF_MOON = "ageOfMoon";
    public static final String ASTRONOMY_MOON_PHASE_PERCENTILLUMINATED = "moon_phase_percentIlluminated";
    /**
     * Sunrise and sunset are each split into an hour key and a minute key, so one full time, for
     * example sunrise, takes two lookups: sunrise_hour and sunrise_minute.
     */
    public static final String ASTRONOMY_SUNRISE_HOUR = "sunrise_hour";
    public static final String ASTRONOMY_SUNRISE_MINUTE = "sunrise_minute";
    public static final String ASTRONOMY_SUNSET_HOUR = "sunset_hour";
    public static final String ASTRONOMY_SUNSET_MINUTE = "sunset_minute";


    //Almanac

    public static final String ALMANAC_HIGH_NORMAL_F = "high_normal_f";
    public static final String ALMANAC_HIGH_NORMAL_C = "high_normal_c";
    public static final String ALMANAC_HIGH_RECORD_F = "high_record_f";
    public static final String ALMANAC_HIGH_RECORD_C = "high_record_c";
    /**
     * The year keys put record_year first, as in record_year_high, the reverse of the word order
     * in the constant name and unlike the other almanac keys.
     */
    public static final String ALMANAC_HIGH_RECORD_YEAR = "record_year_high";

    public static final String ALMANAC_LOW_NORMAL_F = "low_normal_f";
    public static final String ALMANAC_LOW_NORMAL_C = "low_normal_c";
    public static final String ALMANAC_LOW_RECORD_F = "low_record_f";
    public static final String ALMANAC_LOW_RECORD_C = "low_record_c";
    public static final String ALMANAC_LOW_RECORD_YEAR = "record_year_low";





    //hourly forecast
    public static final String HOURLY_FCTTIME_DAY = "fcttime_mday";
    /**
     * An hourly entry spreads its time over four keys, with the day of month held under
     * fcttime_mday just above.
     */
    public static final String HOURLY_FCTTIME_HOUR = "fcttime_hour";
    public static final String HOURLY_FCTTIME_YEAR = "fcttime_year";
    public static final String HOURLY_FCTTIME_MONTH = "fcttime_month";

    /**
     * Same text as OBSERVATION_ICON and FORECAST10_ICON; because the strings are equal, one map
     * keyed on the text alone would hold only one icon, so each section's fields must be kept
     * apart.
     */
    public static final String HOURLY_ICON = "icon";

    /**
     * Hourly keys use english and metric suffixes instead of the f/c or mph/kph suffixes of the
     * observation keys, so the same quantity has different key text in each section.
     */
    public static final String HOURLY_TEMP_ENGLISH = "temp_english";
    public static final String HOURLY_TEMP_METRIC = "temp_metric";

    public static final String HOURLY_WINDCHILL_ENGLISH = "windchill_english";
    public static final String HOURLY_WINDCHILL_METRIC = "windchill_metric";

    public static final String HOURLY_HEATINDEX_ENGLISH = "heatindex_english";
    public static final String HOURLY_HEATINDEX_METRIC = "heatindex_metric";

    public static final String HOURLY_SKY = "sky";

    public static final String HOURLY_WDIR_DEGREES = "wdir_degrees";
    public static final String HOURLY_WDIR_DIR = "wdir_dir";

    public static final String HOURLY_WSPD_ENGLISH = "wspd_english";
    public static final String HOURLY_WSPD_METRIC = "wspd_metric";

    public static final String HOURLY_HUMIDITY = "humidity";

    public static final String HOURLY_DEWPOINT_ENGLISH = "dewpoint_english";
    public static final String HOURLY_DEWPOINT_METRIC = "dewpoint_metric";

    public static final String HOURLY_MSLP_ENGLISH = "mslp_english";
    public static final String HOURLY_MSLP_METRIC = "mslp_metric";

    public static final String HOURLY_QPF_ENGLISH = "qpf_english";
    public static final String HOURLY_QPF_METRIC = "qpf_metric";

    public static final String HOURLY_SNOW_ENGLISH = "snow_english";
    public static final String HOURLY_SNOW_METRIC = "snow_metric";

    public static final String HOURLY_UVI = "uvi";
    public static final String HOURLY_WX = "wx";
    public static final String HOURLY_FEELSLIKE_ENGLISH = "feelslike_english";
    public static final String HOURLY_FEELSLIKE_METRIC = "feelslike_metric";

    /**
     * The text pop is shared with FORECAST10_PROBABILITY_PRECIPITATION, just as icon is shared
     * across sections.
     */
    public static final String HOURLY_PROBABILITY_PRECIPITATION = "pop";



    //forecast 10d
    public static final String FORECAST10_DATE_MONTH = "date_month";
    /**
     * Ten-day dates are split into month, day and year keys with no hour, unlike the four-key
     * hourly time.
     */
    public static final String FORECAST10_DATE_DAY = "date_day";
    public static final String FORECAST10_DATE_YEAR = "date_year";

    public static final String FORECAST10_ICON = "icon";

    /**
     * Temperatures here spell out fahrenheit and celsius in full, a third suffix style beside the
     * observation f/c and hourly english/metric keys.
     */
    public static final String FORECAST10_HIGH_FAHRENHEIT = "high_fahrenheit";
    public static final String FORECAST10_HIGH_CELSIUS = "high_celsius";
    public static final String FORECAST10_LOW_FAHRENHEIT = "low_fahrenheit";
    public static final String FORECAST10_LOW_CELSIUS = "low_celsius";

    public static final String FORECAST10_AVEHUMIDITY = "avehumidity";
    public static final String FORECAST10_MAXHUMIDITY = "maxhumidity";
    public static final String FORECAST10_MINHUMIDITY = "minhumidity";

    public static final String FORECAST10_MAXWIND_MPH = "maxwind_mph";
    public static final String FORECAST10_MAXWIND_KPH = "maxwind_kph";
    public static final String FORECAST10_MAXWIND_DIR = "maxwind_dir";
    public static final String FORECAST10_MAXWIND_DEGREES = "maxwind_degrees";
    public static final String FORECAST10_AVEWIND_MPH = "avewind_mph";
    public static final String FORECAST10_AVEWIND_KPH = "avewind_kph";
    public static final String FORECAST10_AVEWIND_DIR = "avewind_dir";
    public static final String FORECAST10_AVEWIND_DEGREES = "avewind_degrees";

    public static final String FORECAST10_PROBABILITY_PRECIPITATION = "pop";

    /**
     * Rain amounts cover day, night and allday, each in mm and in; the snow keys below repeat this
     * in cm and in, giving twelve amount keys in all.
     */
    public static final String FORECAST10_QPF_DAY_MM = "qpf_day_mm";
    public static final String FORECAST10_QPF_DAY_IN = "qpf_day_in";
    public static final String FORECAST10_QPF_NIGHT_MM = "qpf_night_mm";
    public static final String FORECAST10_QPF_NIGHT_IN = "qpf_night_in";
    public static final String FORECAST10_QPF_ALLDAY_MM = "qpf_allday_mm";
    public static final String FORECAST10_QPF_ALLDAY_IN = "qpf_allday_in";

    public static final String FORECAST10_SNOW_DAY_CM = "snow_day_cm";
    public static final String FORECAST10_SNOW_DAY_IN = "snow_day_in";
    public static final String FORECAST10_SNOW_NIGHT_CM = "snow_night_cm";
    public static final String FORECAST10_SNOW_NIGHT_IN = "snow_night_in";
    public static final String FORECAST10_SNOW_ALLDAY_CM = "snow_allday_cm";
    public static final String FORECAST10_SNOW_ALLDAY_IN = "snow_allday_in";

}
