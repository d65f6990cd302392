/*
 * Shows the app's settings screen: loads saved preferences into checkboxes, radio buttons, a seek
 * bar and two spinners when the view is created, and writes them all back to the default
 * SharedPreferences in onPause. The location spinner is backed by mFavList, a "current location"
 * entry followed by the locations held in LocationStore, and its index is what maps a spinner
 * position back to a LocationData. Selecting the current-location entry or turning the
 * notification on with it selected leads to notifyIfPermissionNeeded, which asks for location
 * permissions through a dialog. Turning the notification off, or changing its visibility mode,
 * goes through removeNotification, which cancels the shown notification and deletes its channels.
 * An outside caller can set a flag with setAskPerm so that the next onResume shows the permission
 * prompt.
 */
package com.zalrelio.moreapps.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.zalrelio.moreapps.customui.ButtonGroupTableLayout;
import com.zalrelio.moreapps.MoreAppsViewIds;
import com.zalrelio.moreapps.R;
import com.zalrelio.moreapps.ResourceIds;

import com.zalrelio.weather.data.WeatherData;
import com.zalrelio.weather.typedef.AppConfig;
import com.zalrelio.weather.typedef.LocationData;
import com.zalrelio.weather.typedef.LocationStore;
import com.zalrelio.weather.util.PlatformUtils;

import java.util.ArrayList;

public class PrefsFragment extends Fragment {
    private final String TAG = PrefsFragment.class.getSimpleName();

    /**
     * Wind-speed codes stored under "settings_wind_speed_type"; onCreateView maps a stored code to
     * a radio button and onPause maps the checked button back, so changing a value changes the
     * meaning of already saved data.
     */
    public final int WIND_SPEED_KMH = 1;
    public final int WIND_SPEED_MPH = 2;
    public final int WIND_SPEED_MPS = 3;
    public final int WIND_SPEED_FPS = 4;
    public final int WIND_SPEED_KNOTS = 5;
    public final int WIND_SPEED_BEAUFORT = 6;

    /**
     * Pressure-unit codes stored under "settings_pressure_unit", translated to and from the radio
     * buttons the same way as the wind-speed codes.
     */
    public final int PRESSURE_HPA = 1;
    public final int PRESSURE_MMHG = 2;
    public final int PRESSURE_TORR = 3;
    public final int PRESSURE_INHG = 4;
    public final int PRESSURE_MB = 5;
    public final int PRESSURE_KPA = 6;

    /**
     * Assigned in onCreateView; onPause, removeNotification and the listeners all read it, so they
     * rely on the view having been created first.
     */
    private SharedPreferences mPrefs;

    private CheckBox mNotification;
    private CheckBox mLimitedAnim;
    private CheckBox mSoundFX;
    /**
     * These two are found only on API 21 and above, inside onCreateView, and stay null otherwise;
     * onPause checks for null before saving their state.
     */
    private RadioButton mRadioNotifAlways;
    private RadioButton mRadioNotifExpand;
    private RadioButton mRadioNotif_temp_feel;
    private RadioButton mRadioNotif_temp;
    private SeekBar mSBDarkAnim;
    private Spinner mSpinnerLoc;
    private Spinner mSpinnerNotifTextCol;
    /**
     * Spinner positions and list indexes match one to one, because the adapter is built over this
     * same list; index 0 is always the current-location entry.
     */
    private ArrayList<LocationData> mFavList;

    private RadioButton mRadioLowest_temp_first;
    private RadioButton mRadioHighest_temp_first;
    private RadioButton mRadioC;
    private RadioButton mRadioF;

    private RadioButton mRadiorKMH;
    private RadioButton mRadioMPH;
    private RadioButton mRadioMPS;
    private RadioButton mRadioFPS;
    private RadioButton mRadioPerKnots;
    private RadioButton mRadioBeaufort;

    private RadioButton mRadiohpa;
    private RadioButton mRadiokpa;
    private RadioButton mRadiommhg;
    private RadioButton mRadiotorr;
    private RadioButton mRadioinhg;
    private RadioButton mRadiomb;

    /**
     * Set by setAskPerm and cleared by onResume, so the permission prompt it triggers shows at
     * most once per call.
     */
    private boolean mAskPerm;

    /**
     * Spinner adapter over the location list. The list is not handed to the superclass, so
     * getCount and both view methods are overridden to read mListFavs directly.
     */
    private class FavAdapter extends ArrayAdapter {
        private LayoutInflater mInflater;
        ArrayList<LocationData> mListFavs;

        private class FavHolder {
            TextView txt;
            ImageView countryFlag;
        }

        /**
         * Takes its inflater from the enclosing fragment's activity, so the adapter must be
         * created while the fragment is attached.
         */
        public FavAdapter(final Context context, final int textViewResourceId, ArrayList<LocationData> data) {
            super(context, textViewResourceId);

            mListFavs = data;

            Activity a = getActivity();
            mInflater = a.getLayoutInflater();
        }

        /**
         * Reuses a recycled row through its FavHolder tag, or inflates one. The icon is the GPS
         * drawable for the type 1 entry, or a flag found by the name "flag_" plus the lower-cased
         * country code, e.g. "DE" gives "flag_de". A result of zero or less counts as not found
         * and hides the icon with INVISIBLE, which keeps its space. Every branch sets the
         * visibility, so a recycled row never keeps the previous row's icon.
         */
        private View buildView(final int position, View view, final ViewGroup parent) {
            if (view == null) {
                FavHolder favHolder = new FavHolder();
                view = mInflater.inflate(R.layout.city_fav_row_flag, null, false);
                favHolder.txt = view.findViewById(MoreAppsViewIds.txt);
                favHolder.countryFlag = view.findViewById(MoreAppsViewIds.country_flag);
                view.setTag(favHolder);
            }

            FavHolder holder = (FavHolder) view.getTag();

            LocationData fav = mListFavs.get(position);

            holder.txt.setText(fav.mFormattedAddress);

            // type 1 is the current (GPS) location
            if (fav.mType == 1) {
                holder.countryFlag.setImageResource(R.drawable.search_list_isgps_black);
                holder.countryFlag.setVisibility(View.VISIBLE);
            } else if (fav.mCountryCode != null) {
                int resourceImg = WeatherData.getDrawableResouceByIdentifier(getContext(),
                        "flag_" + fav.mCountryCode.toLowerCase());
                if (resourceImg > 0) {
                    holder.countryFlag.setImageResource(resourceImg);
                    holder.countryFlag.setVisibility(View.VISIBLE);
                } else {
                    holder.countryFlag.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.countryFlag.setVisibility(View.INVISIBLE);
            }

            return view;
        }

        /**
         * The closed spinner and its drop-down list use the same row layout.
         */
        @Override public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            return buildView(position, cnvtView, prnt);
        }

        @Override public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return buildView(pos, cnvtView, prnt);
        }

        @Override public int getCount() {
            return mListFavs.size();
        }

        /**
         * The item ID is simply the position, matching the index-based lookups elsewhere in this
         * class.
         */
        @Override public long getItemId(int position) {
            return position;
        }
    }

    /**
     * Reloads every location from the default preferences into the LocationStore singleton, then
     * works on a copy of its list. The result always starts with a type 1 current-location entry,
     * followed by one type 4 entry per stored location, in store order.
     */
    private ArrayList<LocationData> getFavList() {
        final LocationStore rows = LocationStore.getInstance();
        rows.loadAllLocations(PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext()));
        ArrayList<LocationStore.Location2> listFav = rows.getListULocationCopy();

        ArrayList<LocationData> searchDataList = new ArrayList<>();

        // The current-location entry gets only a name and a type. Its mGeoID keeps LocationData's
        // default value.
        LocationData auto = new LocationData();
        auto.mFormattedAddress = getString(ResourceIds.current_location);
        auto.mType = 1;
        searchDataList.add(auto);

        // Coordinates are kept as strings. A geo ID of 0 is not copied, so such entries keep
        // LocationData's default mGeoID, the same as the current-location entry.
        for (LocationStore.Location2 fav : listFav) {
            LocationData bean = new LocationData();
            bean.mFormattedAddress = fav.getLocationName();
            bean.mType = 4;
            bean.mLat = String.valueOf(fav.getLatitude());
            bean.mLon = String.valueOf(fav.getLongitude());
            bean.mCountry = fav.getLocationCountry();
            bean.mCountryCode = fav.getLocationCountryCode();
            bean.mTimeZone = fav.getTimeZone(getContext());
            if (fav.getLocGeoID() != 0) {
                bean.mGeoID = String.valueOf(fav.getLocGeoID());
            }

            searchDataList.add(bean);
        }

        return searchDataList;
    }

    /**
     * Binds every control and then loads its saved state. For "settings_metric" and
     * "settings_pressure_unit", -1 means nothing has been saved yet, and the code then falls back
     * to the legacy key or the locale.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_settings, container, false);
        mPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        int metric = mPrefs.getInt("settings_metric", -1);
        final int pressure_unit = mPrefs.getInt("settings_pressure_unit", -1);

        mRadioC = view.findViewById(MoreAppsViewIds.radio_celsius);
        mRadioF = view.findViewById(MoreAppsViewIds.radio_fahrenheit);
        mRadioLowest_temp_first = view.findViewById(MoreAppsViewIds.radio_lowest_temperature_first);
        mRadioHighest_temp_first = view.findViewById(MoreAppsViewIds.radio_highest_temperature_first);
        mNotification = view.findViewById(MoreAppsViewIds.radio_notification);
        mSoundFX = view.findViewById(MoreAppsViewIds.radio_soundfx);

        mRadiorKMH = view.findViewById(MoreAppsViewIds.radio_kilometers_per_hour);
        mRadioMPH = view.findViewById(MoreAppsViewIds.radio_miles_per_hour);
        mRadioMPS = view.findViewById(MoreAppsViewIds.radio_meters_per_second);
        mRadioFPS = view.findViewById(MoreAppsViewIds.radio_foot_per_second);
        mRadioPerKnots = view.findViewById(MoreAppsViewIds.radio_knots);
        mRadioBeaufort = view.findViewById(MoreAppsViewIds.radio_beaufort);

        mRadiohpa = view.findViewById(MoreAppsViewIds.radio_pressure_hpa);
        mRadiokpa = view.findViewById(MoreAppsViewIds.radio_pressure_kpa);
        mRadiommhg = view.findViewById(MoreAppsViewIds.radio_pressure_mmhg);
        mRadiotorr = view.findViewById(MoreAppsViewIds.radio_pressure_torr);
        mRadioinhg = view.findViewById(MoreAppsViewIds.radio_pressure_inhg);
        mRadiomb = view.findViewById(MoreAppsViewIds.radio_pressure_mb);

        mSpinnerLoc = view.findViewById(MoreAppsViewIds.locations_spinner);
        mSpinnerNotifTextCol = view.findViewById(R.id.notif_textcolor_spinner);

        // These values are set before any listener is attached below, so loading them does not
        // trigger the change handlers.
        mSoundFX.setChecked(mPrefs.getBoolean("soundfx", false));
        mNotification.setChecked(mPrefs.getBoolean("weather_notification", AppConfig.weather_notification));

        mSBDarkAnim = view.findViewById(MoreAppsViewIds.seekb_darker_animation);
        mSBDarkAnim.setProgress(mPrefs.getInt("darker_animation", 0));

        mLimitedAnim = view.findViewById(MoreAppsViewIds.radio_limited_anim);
        mLimitedAnim.setChecked(mPrefs.getBoolean("limited_anim", false));

        ButtonGroupTableLayout radiogroup1 = view.findViewById(MoreAppsViewIds.radiogroup1);
        ButtonGroupTableLayout radiogroup2 = view.findViewById(MoreAppsViewIds.radiogroup2);

        mRadioNotif_temp_feel = view.findViewById(MoreAppsViewIds.radio_not_temp_feel);
        mRadioNotif_temp = view.findViewById(MoreAppsViewIds.radio_not_temp);

        // When the box is unchecked, the notification is removed, which also saves the new state
        // right away. When it is checked and the selected location is the current-location entry,
        // the permission check runs. Any failure in the lookup, e.g. a bad spinner position, is
        // swallowed.
        mNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    removeNotification(getActivity().getApplicationContext());
                } else {
                    try {
                        int sel = mSpinnerLoc.getSelectedItemPosition();
                        final LocationData locationAdr = mFavList.get(sel);
                        if (locationAdr.mType == 1) {
                            notifyIfPermissionNeeded();
                        }
                    } catch (Exception ignored) {
                    }
                }

                // The notification options are only usable while the notification is on.
                // mRadioNotifExpand and mRadioNotifAlways are assigned later in onCreateView,
                // before the user can toggle the box.
                if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
                    mRadioNotifExpand.setEnabled(isChecked);
                    mRadioNotifAlways.setEnabled(isChecked);
                    mRadioNotif_temp_feel.setEnabled(isChecked);
                    mRadioNotif_temp.setEnabled(isChecked);
                }
            }
        });

        // Restores which temperature the notification shows, before the group listener below is
        // attached.
        boolean sel = mPrefs.getBoolean("notification_temp_use_feel", false);
        if (sel) {
            mRadioNotif_temp_feel.setChecked(true);
        } else {
            mRadioNotif_temp.setChecked(true);
        }

        RadioGroup radio_notif_temp_group = view.findViewById(MoreAppsViewIds.radio_temp_group);

        radio_notif_temp_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Check which radio button has been checked
                mPrefs.edit().putBoolean("notification_temp_use_feel", (checkedId == MoreAppsViewIds.radio_not_temp_feel)).apply();
            }
        });

        // The adapter holds this same list, which keeps spinner positions and mFavList indexes
        // aligned for the later lookups.
        mFavList = getFavList();
        FavAdapter adapter = new FavAdapter(getContext(), R.layout.city_fav_row_flag, mFavList);
        mSpinnerLoc.setAdapter(adapter);

        // Reselects the first entry whose geo ID equals the saved one. If nothing matches, the
        // spinner keeps its first item, the current-location entry.
        final String sLastSel = mPrefs.getString("notification_geoid", "");
        if (!sLastSel.equals("")) {
            int i = 0;
            for (LocationData fav : mFavList) {
                if (fav.mGeoID.equals(sLastSel)) {
                    mSpinnerLoc.setSelection(i);
                    break;
                }

                i++;
            }
        }

        // Attaches the layout-change listener one second after view creation, so layout passes
        // before then cannot open the permission dialog. After that, any layout change of the
        // spinner while the current-location entry is selected runs notifyIfPermissionNeeded.
        mSpinnerLoc.postDelayed(new Runnable() {
            @Override public void run() {
                try {
                    mSpinnerLoc.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override public void onLayoutChange(View v, int left, int top, int right, int bottom, int leftWas,
                                                    int topWas, int rightWas, int bottomWas) {
                            try {
                                int sel = mSpinnerLoc.getSelectedItemPosition();
                                final LocationData locationAdr = mFavList.get(sel);
                                if (locationAdr.mType == 1) {
                                    notifyIfPermissionNeeded();
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    });
                } catch (Exception ignored) {
                }
            }
        }, 1000);

        // The saved spinner position is the color's index in ColorAdapter, with the default taken
        // from AppConfig.
        ColorAdapter adapterColor = new ColorAdapter(getContext(), R.layout.notif_color_row);
        mSpinnerNotifTextCol.setAdapter(adapterColor);

        int spinnerPos = mPrefs.getInt("notification_text_color_spinnerPos",
                AppConfig.notification_text_color_spinnerPos);
        mSpinnerNotifTextCol.setSelection(spinnerPos);

        int speedType;

        // On the first run, the old boolean "metric" (default true) gives the temperature unit and
        // the wind unit. For example, false gives metric 0, which checks mph here and Fahrenheit
        // below. The stored wind-speed type is not read in this branch.
        if (metric == -1) {
            //First time convert the old boolean based option
            final boolean bMetricTemp = mPrefs.getBoolean("metric", true);
            metric = bMetricTemp ? 1 : 0;

            if (metric == 1) {
                mRadiorKMH.setChecked(true);
                radiogroup1.setActiveRadio(mRadiorKMH);

            } else {
                mRadioMPH.setChecked(true);
                radiogroup1.setActiveRadio(mRadioMPH);

            }
        } else {
            //The new wind speed types
            speedType = mPrefs.getInt("settings_wind_speed_type", -1);

            switch (speedType) {
                case WIND_SPEED_KMH:
                    mRadiorKMH.setChecked(true);
                    radiogroup1.setActiveRadio(mRadiorKMH);
                    break;

                case WIND_SPEED_MPH:
                    mRadioMPH.setChecked(true);
                    radiogroup1.setActiveRadio(mRadioMPH);
                    break;

                case WIND_SPEED_MPS:
                    mRadioMPS.setChecked(true);
                    radiogroup1.setActiveRadio(mRadioMPS);
                    break;

                case WIND_SPEED_FPS:
                    mRadioFPS.setChecked(true);
                    radiogroup1.setActiveRadio(mRadioFPS);
                    break;

                case WIND_SPEED_KNOTS:
                    mRadioPerKnots.setChecked(true);
                    radiogroup1.setActiveRadio(mRadioPerKnots);
                    break;

                case WIND_SPEED_BEAUFORT:
                    mRadioBeaufort.setChecked(true);
                    radiogroup1.setActiveRadio(mRadioBeaufort);
                    break;

                default:
                    mRadiorKMH.setChecked(true);
                    radiogroup1.setActiveRadio(mRadiorKMH);
                    break;
            }
        }

        // A metric value of 1 selects Celsius, and any other value selects Fahrenheit.
        if (metric == 1) {
            mRadioC.setChecked(true);
            mRadioF.setChecked(false);
        } else {
            mRadioC.setChecked(false);
            mRadioF.setChecked(true);
        }

        // Defaults to lowest-first when the key has never been saved. The two radio buttons are
        // always set opposite to each other.
        final boolean lowest_temp_first = mPrefs.getBoolean("lowest_temp_first", true);
        mRadioLowest_temp_first.setChecked(lowest_temp_first);
        mRadioHighest_temp_first.setChecked(!lowest_temp_first);

        // Picks the pressure unit from the configuration locale's country. It is inHg for "US"
        // unless "cur_locale" is "ES", mmHg for "RU", and hPa otherwise. For example, country "US"
        // with no saved "cur_locale" reads the default "null" and gets inHg.
        if (pressure_unit == -1) {
            // No saved pressure unit yet: pick one from the locale
            String country = getResources().getConfiguration().locale.getCountry();
            String curLocale = mPrefs.getString("cur_locale", "null");

            if (country != null && !curLocale.equals("ES") && country.equals("US")) {
                mRadioinhg.setChecked(true);
                radiogroup2.setActiveRadio(mRadioinhg);
            } else if (country != null && country.equals("RU")) {
                mRadiommhg.setChecked(true);
                radiogroup2.setActiveRadio(mRadiommhg);
            } else {
                mRadiohpa.setChecked(true);
                radiogroup2.setActiveRadio(mRadiohpa);
            }

        } else {
            // This switch has no default, so a stored value outside 1 to 6 leaves every pressure
            // radio unchecked, and onPause would then store -1.
            switch (pressure_unit) {
                case PRESSURE_HPA:
                    mRadiohpa.setChecked(true);
                    radiogroup2.setActiveRadio(mRadiohpa);
                    break;

                case PRESSURE_MMHG:
                    mRadiommhg.setChecked(true);
                    radiogroup2.setActiveRadio(mRadiommhg);
                    break;

                case PRESSURE_MB:
                    mRadiomb.setChecked(true);
                    radiogroup2.setActiveRadio(mRadiomb);
                    break;

                case PRESSURE_INHG:
                    mRadioinhg.setChecked(true);
                    radiogroup2.setActiveRadio(mRadioinhg);
                    break;

                case PRESSURE_KPA:
                    mRadiokpa.setChecked(true);
                    radiogroup2.setActiveRadio(mRadiokpa);
                    break;

                case PRESSURE_TORR:
                    mRadiotorr.setChecked(true);
                    radiogroup2.setActiveRadio(mRadiotorr);
                    break;
            }
        }

        // Hides controls by platform. Any failure in this block is printed and the view is still
        // returned.
        try {
            if (VERSION.SDK_INT < VERSION_CODES.JELLY_BEAN) {
                view.findViewById(R.id.notif_textcolor_spinner).setVisibility(View.GONE);
                view.findViewById(MoreAppsViewIds.live_wallpaper_config).setVisibility(View.GONE);
            }

            if (PlatformUtils.isRunningChromeOS(getContext())) {
                view.findViewById(MoreAppsViewIds.live_wallpaper_config).setVisibility(View.GONE);
                view.findViewById(MoreAppsViewIds.notif_group_settings).setVisibility(View.GONE);
            }

            // The notification visibility group is shown only on API 21 and above.
            // "lollipop_notif_min" defaults to true, which checks the Expand option.
            if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
                View v = view.findViewById(MoreAppsViewIds.radio_group_notif_visibility);
                v.setVisibility(View.VISIBLE);
                mRadioNotifAlways = view.findViewById(MoreAppsViewIds.radio_android5_notif_low);
                mRadioNotifExpand = view.findViewById(MoreAppsViewIds.radio_android5_notif_min);

                final boolean lollipop_notif_min = mPrefs.getBoolean("lollipop_notif_min", true);

                if (lollipop_notif_min) {
                    mRadioNotifExpand.setChecked(true);
                } else {
                    mRadioNotifAlways.setChecked(true);
                }

                // These listeners are attached after the initial setChecked calls, so loading does
                // not fire them. Afterwards, switching between the two modes cancels the
                // notification and deletes its channels.
                mRadioNotifAlways.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
                        if (isChecked) {
                            removeNotification(getContext());
                        }
                    }
                });

                mRadioNotifExpand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
                        if (isChecked) {
                            removeNotification(getContext());
                        }
                    }
                });

                // Sets the starting enabled state from the checkbox, the same rule the checkbox
                // listener applies when it changes.
                mRadioNotifExpand.setEnabled(mNotification.isChecked());
                mRadioNotifAlways.setEnabled(mNotification.isChecked());
                mRadioNotif_temp_feel.setEnabled(mNotification.isChecked());
                mRadioNotif_temp.setEnabled(mNotification.isChecked());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return view;
    }

    /**
     * Saves every control back to preferences. Each value uses its own edit and apply. The whole
     * block shares one try, so an exception stops the writes after it, while earlier apply calls
     * have already taken effect.
     */
    @Override public void onPause() {
        super.onPause();

        try {
            // Both the numeric "settings_metric" and the boolean "metric" are written, so readers
            // of either key see the same choice.
            mPrefs.edit().putInt("settings_metric", mRadioC.isChecked() ? 1 : 0).apply();
            // the app's readers (host, widgets) read the unit under its legacy key
            mPrefs.edit().putBoolean("metric", mRadioC.isChecked()).apply();
            mPrefs.edit().putBoolean("lowest_temp_first", mRadioLowest_temp_first.isChecked()).apply();

            int windSpeedType;

            // Chained ternaries where a later checked button overrides an earlier one. With
            // exactly one button checked, the result is its code, e.g. only MPS checked gives 3.
            // With none checked, the result is -1.
            windSpeedType = mRadiorKMH.isChecked() ? WIND_SPEED_KMH : -1;
            windSpeedType = mRadioMPH.isChecked() ? WIND_SPEED_MPH : windSpeedType;
            windSpeedType = mRadioMPS.isChecked() ? WIND_SPEED_MPS : windSpeedType;
            windSpeedType = mRadioFPS.isChecked() ? WIND_SPEED_FPS : windSpeedType;
            windSpeedType = mRadioPerKnots.isChecked() ? WIND_SPEED_KNOTS : windSpeedType;
            windSpeedType = mRadioBeaufort.isChecked() ? WIND_SPEED_BEAUFORT : windSpeedType;

            int pressureType;

            // Same pattern as wind speed: the checked button's code, or -1 if none is checked.
            pressureType = mRadiohpa.isChecked() ? PRESSURE_HPA : -1;
            pressureType = mRadiokpa.isChecked() ? PRESSURE_KPA : pressureType;
            pressureType = mRadiommhg.isChecked() ? PRESSURE_MMHG : pressureType;
            pressureType = mRadiotorr.isChecked() ? PRESSURE_TORR : pressureType;
            pressureType = mRadioinhg.isChecked() ? PRESSURE_INHG : pressureType;
            pressureType = mRadiomb.isChecked() ? PRESSURE_MB : pressureType;

            mPrefs.edit().putInt("settings_wind_speed_type", windSpeedType).apply();
            mPrefs.edit().putInt("settings_pressure_unit", pressureType).apply();

            mPrefs.edit().putBoolean("soundfx", mSoundFX.isChecked()).apply();

            mPrefs.edit().putInt("darker_animation", mSBDarkAnim.getProgress()).apply();
            mPrefs.edit().putBoolean("limited_anim", mLimitedAnim.isChecked()).apply();

            // These buttons exist only on API 21 and above, so the visibility mode is saved only
            // there.
            if (mRadioNotifAlways != null && mRadioNotifExpand != null) {
                mPrefs.edit().putBoolean("lollipop_notif_min", mRadioNotifExpand.isChecked()).apply();
            }

            mPrefs.edit().putBoolean("weather_notification", mNotification.isChecked()).apply();

            // Maps the spinner position back to a location through mFavList. The current-location
            // entry is saved as the marker "auto_gps" instead of an address.
            int spinnerIndex = mSpinnerLoc.getSelectedItemPosition();
            final LocationData locationAdr = mFavList.get(spinnerIndex);

            String adrToSave;

            if (locationAdr.mType == 1) {
                adrToSave = "auto_gps";
            } else {
                adrToSave = locationAdr.getAddressToSave();
            }

            mPrefs.edit().putString("notification_selected_adr", adrToSave).apply();
            // For the current-location entry, this stores LocationData's default geo ID, because
            // getFavList never sets one for it.
            mPrefs.edit().putString("notification_geoid", locationAdr.mGeoID).apply();
            // Stores the index into ColorAdapter's fixed color order, not a color value.
            mPrefs.edit().putInt("notification_text_color_spinnerPos",
                    mSpinnerNotifTextCol.getSelectedItemPosition()).apply();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the permission prompt requested through setAskPerm once, on the first resume after the
     * flag is set.
     */
    @Override public void onResume() {
        super.onResume();

        if (mAskPerm) {
            mAskPerm = false;

            notifyIfPermissionNeeded();
        }
    }

    /**
     * Does nothing below API 23, where location permissions are not requested at run time. Despite
     * its name, hasCoarse is true when at least one needed permission is missing: fine and coarse
     * location below API 29, plus background location from API 29. In that case, it shows a dialog
     * whose positive button requests the missing set with request code 10. The result of that
     * request goes to the host activity, not to this fragment.
     */
    private void notifyIfPermissionNeeded() {
        try {
            if (VERSION.SDK_INT < VERSION_CODES.M) {
                return;
            }

            boolean hasCoarse;

            if (VERSION.SDK_INT < VERSION_CODES.Q) {
                hasCoarse = (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED);
            } else {
                hasCoarse = (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        != PackageManager.PERMISSION_GRANTED);
            }

            if (!hasCoarse) {
                return;
            }

            try {
                // Looks up the dialog style by name in the app's package. If no such style exists,
                // the lookup returns 0.
                int theme =
                        getContext().getResources().getIdentifier("MyAlertDialogTheme", "style",
                                getContext().getPackageName());

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), theme);

                builder.setMessage(
                        getString(ResourceIds.permission_explanation_access_fine_location));

                builder.setPositiveButton(getString(ResourceIds.tab_settings),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    if (VERSION.SDK_INT < VERSION_CODES.Q) {
                                        ActivityCompat.requestPermissions(getActivity(),
                                                new String[] {
                                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                                        Manifest.permission.ACCESS_FINE_LOCATION
                                                }, 10);
                                    } else {
                                        ActivityCompat.requestPermissions(getActivity(),
                                                new String[] {
                                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                                                }, 10);
                                    }
                                } catch (Exception e) { e.printStackTrace(); }
                            }
                        });

                // Cancel only dismisses the dialog; nothing is requested or saved.
                builder.setNegativeButton(getString(ResourceIds.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                AlertDialog myDialog = builder.create();
                myDialog.show();
            } catch (Exception e) { e.printStackTrace(); }
        } catch (Exception ignored) {}
    }

    /**
     * The permission prompt is deferred to the next onResume, not shown right away.
     */
    public void setAskPerm() {
        mAskPerm = true;
    }

    /**
     * Cancels the notification posted under this fixed ID. On API 26 and above, it also deletes
     * the three channels named after app_name, plain and with "_min" and "_low". It then saves the
     * checkbox state at once, so a call from the visibility radios stores true, and a call from
     * unchecking the box stores false.
     */
    private void removeNotification(Context context) {
        try {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(
                    Context.NOTIFICATION_SERVICE);

            mNotificationManager.cancel(419743519);

            if (VERSION.SDK_INT >= VERSION_CODES.O) {
                String app_name = getString(ResourceIds.app_name);
                mNotificationManager.deleteNotificationChannel(app_name);
                mNotificationManager.deleteNotificationChannel(app_name + "_min");
                mNotificationManager.deleteNotificationChannel(app_name + "_low");
            }

            mPrefs.edit().putBoolean("weather_notification", mNotification.isChecked()).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fixed list of three notification text-color labels: default, black, white. The saved spinner
     * position indexes this order, so reordering would change the meaning of stored positions.
     */
    private class ColorAdapter extends ArrayAdapter {
        private class ColorHolder {
            TextView txt;
        }

        private String colors[] = new String[3];
        private LayoutInflater mInflater;

        /**
         * Like FavAdapter, it needs the fragment to be attached, both for the activity's inflater
         * and for getString.
         */
        public ColorAdapter(Context context, int resource) {
            super(context, resource);

            Activity a = getActivity();
            mInflater = a.getLayoutInflater();

            colors[0] = getString(ResourceIds.notification_text_color_default);
            colors[1] = getString(ResourceIds.notification_text_color_black);
            colors[2] = getString(ResourceIds.notification_text_color_white);
        }

        /**
         * Reuses a recycled row through its ColorHolder tag, or inflates one. The label comes
         * straight from colors[position], so valid positions are 0 to 2.
         */
        private View buildView(final int position, View view, final ViewGroup parent) {
            ColorHolder colorHolder;

            if (view == null) {
                view = mInflater.inflate(R.layout.notif_color_row, null, false);
                colorHolder = new ColorHolder();

                colorHolder.txt = view.findViewById(MoreAppsViewIds.txt);

                view.setTag(colorHolder);
            } else {
                colorHolder = (ColorHolder) view.getTag();
            }

            colorHolder.txt.setText(colors[position]);

            return view;
        }

        @Override public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            return buildView(position, cnvtView, prnt);
        }

        @Override public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return buildView(pos, cnvtView, prnt);
        }

        @Override public int getCount() {
            return colors.length;
        }

        @Override public long getItemId(int position) {
            return position;
        }
    }
}
