package com.zalrelio.weather.animation;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.badlogic.gdx.graphics.Color;
import com.zalrelio.weather.data.WeatherData;
import com.zalrelio.weather.typedef.AppConfig;

import java.util.HashMap;

/**
 * Device facts shared by the screens and WeatherAnimator (tablet, small width, low-end mode) and
 * the per-condition sky table: the amount of each element and the background colour.
 * Conditions are the names WeatherAnimator works with (ForecastCodeMapper output).
 */
public class AnimationHelper
{
	private static AnimationHelper mInstance;
	private static boolean mLowEndDeviceMode = false;

	private boolean mShowFPS = false;

	// clouds, fog, rain, snow, thunder (0..100)
	private static final HashMap<String, int[]> mElements = new HashMap<String, int[]>();
	static
	{
		mElements.put("clear", new int[]{0, 0, 0, 0, 0});
		mElements.put("sunny", new int[]{0, 0, 0, 0, 0});
		mElements.put("mostlysunny", new int[]{10, 0, 0, 0, 0});
		mElements.put("partlycloudy", new int[]{30, 0, 0, 0, 0});
		mElements.put("partlysunny", new int[]{50, 0, 0, 0, 0});
		mElements.put("mostlycloudy", new int[]{70, 0, 0, 0, 0});
		mElements.put("cloudy", new int[]{100, 0, 0, 0, 0});
		mElements.put("hazy", new int[]{20, 40, 0, 0, 0});
		mElements.put("haze", new int[]{20, 40, 0, 0, 0});
		mElements.put("fog", new int[]{30, 100, 0, 0, 0});
		mElements.put("chancerain", new int[]{50, 0, 20, 0, 0});
		mElements.put("rain", new int[]{90, 0, 70, 0, 0});
		mElements.put("chancesleet", new int[]{50, 0, 15, 15, 0});
		mElements.put("sleet", new int[]{90, 0, 40, 40, 0});
		mElements.put("chanceflurries", new int[]{50, 0, 0, 15, 0});
		mElements.put("flurries", new int[]{70, 0, 0, 30, 0});
		mElements.put("chancesnow", new int[]{50, 0, 0, 30, 0});
		mElements.put("snow", new int[]{90, 0, 0, 70, 0});
		mElements.put("chancetstorms", new int[]{60, 0, 30, 0, 40});
		mElements.put("tstorms", new int[]{100, 0, 80, 0, 90});
		mElements.put("unknown", new int[]{0, 0, 0, 0, 0});
	}
	private static final String[] mElementKeys = {"clouds", "fog", "rain", "snow", "thunder"};

	public static AnimationHelper getInstance()
	{
		if(mInstance == null)
			mInstance = new AnimationHelper();
		return mInstance;
	}

	private static Configuration getConfiguration()
	{
		return Resources.getSystem().getConfiguration();
	}

	public static boolean isTablet()
	{
		return getConfiguration().smallestScreenWidthDp >= 600;
	}

	public static boolean isSmallWidthDevice()
	{
		return getConfiguration().screenWidthDp < 360;
	}

	public static boolean isLowEndMode()
	{
		return mLowEndDeviceMode;
	}

	public static void setLowEndDeviceMode(boolean lowEnd)
	{
		mLowEndDeviceMode = lowEnd;
	}

	public boolean mustShowFPS()
	{
		return mShowFPS;
	}

	public void setShowFPS(boolean show)
	{
		mShowFPS = show;
	}

	/**
	 * Amount 0..100 of element key ("clouds", "fog", "rain", "snow", "thunder") for a condition,
	 * as a numeric string. An unknown condition (e.g. "loading") has none.
	 */
	public String getElement(String cond, String key)
	{
		int[] values = mElements.get(cond);
		if(values == null)
			values = mElements.get("unknown");
		for(int i = 0; i < mElementKeys.length; i++)
		{
			if(mElementKeys[i].equals(key))
				return String.valueOf(values[i]);
		}
		return "0";
	}

	/**
	 * Grey sky for cloudy, foggy and wet conditions; the "chance" ones only from the grey POP
	 * threshold on. The screens pass the data's icon codes, the animator condition names.
	 */
	public boolean backgroundShouldBeGray(String cond, int pop)
	{
		cond = WeatherData.ForecastCodeMapper.getForecaTOWURemap(cond);
		if(!mElements.containsKey(cond))
			return false;
		if(cond.startsWith("chance"))
			return pop >= AppConfig.grey_threshold_POP;
		int[] values = mElements.get(cond);
		return values[0] >= 70 || values[1] >= 100 || values[2] > 0 || values[3] > 0 || values[4] > 0;
	}

	public Color backgroundColorForCondition(String cond, int pop, boolean night)
	{
		boolean gray = backgroundShouldBeGray(cond, pop);
		if(night)
			return gray ? new Color(0.12f, 0.13f, 0.16f, 1.0f) : new Color(0.02f, 0.05f, 0.18f, 1.0f);
		return gray ? new Color(0.45f, 0.49f, 0.54f, 1.0f) : new Color(0.16f, 0.5f, 0.84f, 1.0f);
	}
}
