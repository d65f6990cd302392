/*
 * Holds a place's address, coordinates, country, numeric type, time zone and geo ID;
 * getAddressToSave joins all but the geo ID with ¦ separators.
 */
package com.zalrelio.weather.typedef;

public class MyAddress {

    public String mFormattedAddress = "";
    public String mLat = "";
    public String mLon = "";
    public String mCountry = "";
    public String mCountryCode = "";
    public int mType;
    public String mTimeZone = "";
    public String mGeoID = "";

    public String getAddressToSave() {
        return mType + "¦" + mFormattedAddress + "¦" + mLat + "¦" + mLon + "¦" + mCountryCode + "¦" + mCountry + "¦" + mTimeZone;

    }
}
