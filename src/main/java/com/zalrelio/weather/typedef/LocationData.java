package com.zalrelio.weather.typedef;

/**
 * Location data that can be copied and saved as a "¦"-delimited string.
 */
public class LocationData {
	/**
	 * Type of location
	 */
	public int mType;
	/**
	 * Formatted address
	 */
	public String mFormattedAddress = "";
	/**
	 * Short formatted address
	 */
	public String mShortFormattedAddress = "";
	/**
	 * String latitude
	 */
	public String mLat = "";
	/**
	 * String longitude
	 */
	public String mLon = "";
	/**
	 * Country
	 */
	public String mCountry = "";
	/**
	 * Country Code
	 */
	public String mCountryCode = "";
	/**
	 * Time Zone
	 */
	public String mTimeZone = "";
	/**
	 * Geoid
	 */
	public String mGeoID = "";

	/**
	 * Copies all nine fields; a null x throws NullPointerException.
	 */
	public static LocationData getCopy(LocationData x) {
		LocationData copy = new LocationData();
		copy.mType = x.mType;
		copy.mFormattedAddress = x.mFormattedAddress;
		copy.mShortFormattedAddress = x.mShortFormattedAddress;
		copy.mLat = x.mLat;
		copy.mLon = x.mLon;
		copy.mCountry = x.mCountry;
		copy.mCountryCode = x.mCountryCode;
		copy.mTimeZone = x.mTimeZone;
		copy.mGeoID = x.mGeoID;
		return copy;
	}

	/**
	 * Fields must not contain ¦, or the saved string splits wrongly.
	 */
	public String getAddressToSave() {
		// Omits short address and geoid; code precedes country, e.g. 1¦London¦51.5¦-0.1¦GB¦United
		// Kingdom¦Europe/London.
		return mType + "¦" + mFormattedAddress + "¦" + mLat + "¦" + mLon + "¦" + mCountryCode + "¦" + mCountry + "¦" + mTimeZone;
	}
}
