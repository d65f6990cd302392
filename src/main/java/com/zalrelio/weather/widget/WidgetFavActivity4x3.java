/*
 * Lets the user set up a home-screen widget and shows the result in a preview fragment before
 * saving. The fields hold the current choices. Each control's listener updates a field and calls
 * updatePreview, which pushes all choices into the preview through applyChoices. Picking a
 * location builds a fresh preview in showPreview, so mLocation must be set before that call.
 * Confirming runs saveWidget, which stores every choice under keys ending in the widget id, hands
 * the id to WidgetUpdater and returns RESULT_OK. Subclasses only change the widget mode, and clock
 * widgets are recognised by their id.
 */
package com.zalrelio.weather.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.badlogic.gdx.maps.tiled.tiles.Xpy.QRqpeoxh;
import com.zalrelio.weather.app.R;
import com.zalrelio.weather.fragments.WidgetPreviewFragment;
import com.zalrelio.weather.typedef.LocationStore;

import java.util.ArrayList;

import app.colorpicker.ColorPickerDialog;

/**
 * Configuration of a 4x3 widget, and of the clock widgets, whose settings button leads here too:
 * a saved location, background and text colours, background transparency, the date format and
 * whether a forecast day opens the app on that day, with a live preview. Confirming writes the widget's preferences and asks for its first fetch.
 */
public class WidgetFavActivity4x3 extends AppCompatActivity {

    /**
     * DateUtils flags of the widgets' date line, indexed by widget_clock_date_format_<id>.
     */
    public static int[] Widget_clock_format = {
            DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR,
            DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_ALL,
            DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE,
            DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR};

    /**
     * The order sets the preview mode: the provider at index i gives mWidgetLines 4 + i, so a
     * WidgetProviderClock2 id gives 5.
     */
    private static final Class[] CLOCK_CLASSES = {WidgetProviderClock1.class, WidgetProviderClock2.class, WidgetProviderClock3.class};

    private SharedPreferences mPrefs;
    /**
     * Taken from the launching intent, or INVALID_APPWIDGET_ID when the extra is absent; every
     * preference key read or written here ends with it.
     */
    private int mWidgetId;
    // The preview's widgetLINES: the widget mode of this size, or 4 to 6 for the clock widgets
    private int mWidgetLines;
    private ArrayList<LocationStore.Location2> mLocations;
    /**
     * Stays null until a location is picked, and saveWidget returns early while it is null.
     */
    private LocationStore.Location2 mLocation;
    private int mBackgroundColor;
    /**
     * The seek bar's progress; it is also passed to the background colour picker as its starting
     * alpha.
     */
    private int mBackgroundAlpha;
    private int mTextColor;
    /**
     * Index into Widget_clock_format, which is also the spinner position.
     */
    private int mDateFormat;
    /**
     * Replaced on each location pick, and null before the first.
     */
    private WidgetPreviewFragment mPreview;
    private CheckBox mDayShortcut;

    /**
     * The widget_mode this size shows: 1 the forecast strip, 2 the current weather and the next
     * event, 3 all of them.
     */
    protected int getWidgetMode() {
        return 3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_fav);
        // Leaving without confirming tells the host to drop the widget
        setResult(RESULT_CANCELED);

        mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        mWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // The subclass's size mode is the default; the loop below overrides it when the id belongs
        // to one of the clock providers.
        mWidgetLines = getWidgetMode();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        for (int i = 0; i < CLOCK_CLASSES.length; i++) {
            for (int id : appWidgetManager.getAppWidgetIds(new ComponentName(this, CLOCK_CLASSES[i]))) {
                if (id == mWidgetId) {
                    mWidgetLines = 4 + i;
                }
            }
        }

        // Reopened from the widget, the current settings are shown; the defaults are the ones
        // WidgetUpdater draws with
        mBackgroundColor = mPrefs.getInt("widget_backcol_" + mWidgetId, 0xFFFFFFFF);
        mBackgroundAlpha = mPrefs.getInt("widget_transparency_" + mWidgetId, 0);
        mTextColor = mPrefs.getInt("widget_textcol_" + mWidgetId, 0xFFFFFFFF);
        mDateFormat = mPrefs.getInt("widget_clock_date_format_" + mWidgetId, 0);

        // Default locations are set up before the saved ones are loaded from the same preferences.
        LocationStore store = LocationStore.getDifferentProcessInstance();
        store.initDefLocations(mPrefs);
        store.loadAllLocations(mPrefs);
        mLocations = store.getListULocationCopy();
        String curName = mPrefs.getString("widget_" + mWidgetId, "\u00a6").split("\u00a6", -1)[1];
        ArrayList<String> names = new ArrayList<>();
        int selected = 0;
        for (LocationStore.Location2 loc : mLocations) {
            if (loc.getLocationName().equals(curName)) {
                // Read before add, so it is this location's index; if names repeat, the last match
                // wins.
                selected = names.size();
            }
            names.add(loc.getLocationName());
        }

        ListView list = findViewById(R.id.widget_fav_list);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mLocation = mLocations.get(position);
                showPreview();
            }
        });
        // With no locations there is no preview and mLocation stays null, so the OK button does
        // nothing.
        if (!mLocations.isEmpty()) {
            list.setItemChecked(selected, true);
            mLocation = mLocations.get(selected);
            showPreview();
        }

        findViewById(R.id.widget_fav_back_color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ColorPickerDialog(WidgetFavActivity4x3.this, mBackgroundColor, new ColorPickerDialog.OnColorChangedListener() {
                    @Override
                    public void colorSelected(int alpha, float[] color) {
                        // HSVToColor with only the HSV values gives an opaque colour; the picker's
                        // alpha is dropped, and transparency comes only from the seek bar.
                        mBackgroundColor = Color.HSVToColor(color);
                        updatePreview();
                    }
                }, mBackgroundAlpha).show();
            }
        });
        findViewById(R.id.widget_fav_text_color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text colour picker starts fully opaque, and its result is opaque as well.
                new ColorPickerDialog(WidgetFavActivity4x3.this, mTextColor, new ColorPickerDialog.OnColorChangedListener() {
                    @Override
                    public void colorSelected(int alpha, float[] color) {
                        mTextColor = Color.HSVToColor(color);
                        updatePreview();
                    }
                }, 255).show();
            }
        });

        SeekBar alphaBar = findViewById(R.id.widget_fav_back_alpha);
        // Set before the listener is attached, so restoring the saved value does not redraw the
        // preview.
        alphaBar.setProgress(mBackgroundAlpha);
        alphaBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mBackgroundAlpha = progress;
                updatePreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Each format is rendered with the current time, so the spinner shows examples; position i
        // matches Widget_clock_format[i].
        ArrayList<String> dates = new ArrayList<>();
        for (int format : Widget_clock_format) {
            dates.add(DateUtils.formatDateTime(this, System.currentTimeMillis(), format));
        }
        Spinner dateSpinner = findViewById(R.id.widget_fav_date_format);
        dateSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, dates));
        dateSpinner.setSelection(mDateFormat);
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mDateFormat = position;
                updatePreview();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mDayShortcut = findViewById(R.id.widget_fav_day_shortcut);
        // Restored from the same key that saveWidget writes, and unchecked if it was never saved.
        mDayShortcut.setChecked(mPrefs.getBoolean(QRqpeoxh.ZnOAafsE + mWidgetId, false));

        findViewById(R.id.widget_fav_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveWidget();
            }
        });
    }

    /**
     * A new preview for the chosen location, drawn with the current choices.
     */
    private void showPreview() {
        Bundle args = new Bundle();
        // The preview draws the same layout as the widget size or clock type being set up.
        args.putInt("widgetLINES", mWidgetLines);
        args.putBoolean("themed", false);
        args.putInt("colorICOStyle", 1);
        args.putString("city", mLocation.getLocationName());
        args.putString("countryCode", mLocation.getLocationCountryCode());
        args.putString("timezone", mLocation.getTimeZone(this));
        args.putInt("locType", mLocation.getType());
        args.putDouble("lat", mLocation.getLatitude());
        args.putDouble("lon", mLocation.getLongitude());
        args.putLong("geoid", mLocation.getLocGeoID());
        // A new fragment per location; the replace below swaps out the old one under the same tag.
        mPreview = new WidgetPreviewFragment();
        mPreview.setArguments(args);
        // The widget shows the clock and the next alarm unless told otherwise
        mPreview.setDisplayClock(true);
        mPreview.setDisplayNextAlarm(true);
        // Choices are applied before the commit because the fragment has no view yet, so
        // redrawLayout cannot be used here.
        applyChoices();
        getSupportFragmentManager().beginTransaction().replace(R.id.widget_fav_preview, mPreview, WidgetPreviewFragment.TAG).commit();
    }

    private void applyChoices() {
        mPreview.setBackgroundColor(mBackgroundColor);
        mPreview.setBackgroundAlpha(mBackgroundAlpha);
        mPreview.setTextColor(mTextColor);
        mPreview.setClockDateFormat(mDateFormat);
    }

    private void updatePreview() {
        // The preview redraws only once its view exists
        if (mPreview != null && mPreview.getView() != null) {
            applyChoices();
            // Needed because applyChoices only sets values; the visible layout changes only on
            // redraw.
            mPreview.redrawLayout();
        }
    }

    private void saveWidget() {
        if (mLocation == null) {
            return;
        }
        int type = mLocation.getType();
        SharedPreferences.Editor editor = mPrefs.edit();
        // Fields separated by U+00A6: type, name, latitude, longitude, country code, country, time zone
        editor.putString("widget_" + mWidgetId, type + "\u00a6" + mLocation.getLocationName() + "\u00a6" + mLocation.getLatitude()
                + "\u00a6" + mLocation.getLongitude() + "\u00a6" + mLocation.getLocationCountryCode() + "\u00a6"
                + mLocation.getLocationCountry() + "\u00a6" + mLocation.getTimeZone(this));
        editor.putString("geoid_" + mWidgetId, String.valueOf(mLocation.getLocGeoID()));
        // True only for the automatic GPS and LBS location types.
        editor.putBoolean("auto_gps_widget_" + mWidgetId,
                type == LocationStore.Location2.TYPE_AUTO_GPS || type == LocationStore.Location2.TYPE_AUTO_LBS);
        // Only sizes 1 to 3 store widget_mode; the clock widgets (4 to 6) leave it unset.
        if (mWidgetLines <= 3) {
            editor.putInt("widget_mode_" + mWidgetId, mWidgetLines);
        }
        editor.putInt("widget_backcol_" + mWidgetId, mBackgroundColor);
        editor.putInt("widget_transparency_" + mWidgetId, mBackgroundAlpha);
        editor.putInt("widget_textcol_" + mWidgetId, mTextColor);
        editor.putInt("widget_clock_date_format_" + mWidgetId, mDateFormat);
        editor.putBoolean(QRqpeoxh.ZnOAafsE + mWidgetId, mDayShortcut.isChecked());
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background, so the updater created next can read them.
        editor.apply();

        // The updater receives the add-widget action with this id; the instance is not kept.
        Intent intent = new Intent(WidgetUpdater.SERVICE_ACTION_ADD_WIDGET);
        intent.putExtra(WidgetUpdater.SERVICE_WIDGET_ID, mWidgetId);
        new WidgetUpdater(this, intent);

        // RESULT_OK with the id replaces the earlier RESULT_CANCELED, so the host keeps the
        // widget.
        setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mWidgetId));
        finish();
    }
}
