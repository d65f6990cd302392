/*
 * Holds plain public String fields with no logic, so each one stays null until a caller assigns
 * it, and nothing here checks or formats the values.
 */
package com.zalrelio.weather.app;

/**
 * What HomeFragment collects for sharing the current weather.
 */
public class SharingData {
    public String condition;
    public String txtcondition;
    public String temperature;
    public String txtdate;
    public String txtrain;
    public String txthumidity;
    public String txtfeels;
    public String feelsLikeTemp;
    public String day1icon;
    public String day1txt;
    public String day2icon;
    public String day2txt;
    public String day3icon;
    public String day3txt;
}
