/*
 * Draws and updates the app's home-screen weather and clock widgets in response to the broadcast
 * actions that reach them. The constructor does all the work: it scans each provider class for
 * widget IDs that have a "widget_<id>" preference and records each one's layout type in
 * mRemoteViewsType. It then dispatches on the intent action to queue a background fetch through
 * WorkManager, redraw one or all widgets, open or close the refresh panel, or show a load error.
 * update() reads the cached WeatherData for the widget's stored location, picks a layout from its
 * theme, gradient, corner and font preferences, fills it, stores the RemoteViews in
 * mRemoteViewsMap and pushes it. The loading-message and refresh-panel paths then edit that stored
 * entry, so update() has to run for a widget before them. Most tap targets are broadcasts from
 * buildIntentForWidget given a per-widget URI, which keeps the request-code-0 PendingIntents of
 * different widgets from matching each other.
 */
package com.zalrelio.weather.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import androidx.appcompat.app.strings.dmJBTxg;
import androidx.core.text.TextUtilsCompat;
import androidx.preference.PreferenceManager;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.zalrelio.weather.app.BackgroundFetchDataWorker;
import com.zalrelio.weather.app.R;
import com.zalrelio.weather.data.AppConfig;
import com.zalrelio.weather.data.WeatherData;
import com.zalrelio.weather.typedef.LocationStore.Location2;
import com.zalrelio.weather.util.WeatherResourceLookup;
import com.google.android.gms.ads.admanager.iCf.jlCWyEYdbl;
import com.google.firebase.encoders.Sw.QnGaV;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import r2.Nafg.ZZEniqaIT;

import w5.AbZs.rnaj;

/**
 * Each instance handles exactly one intent, inside its constructor, and keeps only per-run state:
 * the views map, the type map, the expanded widget ID and the cached icon width. Only the static
 * lookup tables are shared between instances.
 */
public class WidgetUpdater {

    /**
     * Intent actions the constructor recognises; any other action, or a missing one, makes the
     * constructor return without doing anything.
     */
    public static final String SERVICE_ACTION_REFRESH = "com.zalrelio.weather.widget.service.REFRESH";
    public static final String SERVICE_ACTION_UPDATE = "com.zalrelio.weather.widget.service.UPDATE";
    public static final String SERVICE_ACTION_ADD_WIDGET = "com.zalrelio.weather.widget.service.ADD_WIDGET";
    public static final String SERVICE_ACTION_SHOW_REFRESH_INFO = "com.zalrelio.weather.widget.service.SHOW_REFRESH_INFO";
    public static final String SERVICE_ACTION_HIDE_REFRESH_INFO = "com.zalrelio.weather.widget.service.HIDE_REFRESH_INFO";
    /**
     * Key used both as the intent extra naming the target widget and as the WorkManager input key
     * handed to BackgroundFetchDataWorker.
     */
    public static final String SERVICE_WIDGET_ID = "com.zalrelio.weather.app.WidgetId";

    /**
     * Request codes for buildIntentForWidget, each picking one action string per provider class.
     * Codes 1 to 6 have actions for every layout type; the per-day codes 7 to 11 have actions only
     * for types 1 to 3, so on clock types they yield an intent without an action.
     */
    private static final int WIDGET_ACTION_SETUP = 1;
    private static final int WIDGET_ACTION_RELOAD = 2;
    private static final int WIDGET_ACTION_START = 3;
    private static final int WIDGET_ACTION_SET_ALARM = 4;
    private static final int WIDGET_ACTION_SHOW_REFRESH_INFO = 5;
    private static final int WIDGET_ACTION_HIDE_REFRESH_INFO = 6;
    private static final int WIDGET_ACTION_START_DAY0 = 7;
    private static final int WIDGET_ACTION_START_DAY1 = 8;
    private static final int WIDGET_ACTION_START_DAY2 = 9;
    private static final int WIDGET_ACTION_START_DAY3 = 10;
    private static final int WIDGET_ACTION_START_DAY4 = 11;

    /**
     * Patterns for android.text.format.DateFormat, chosen in update() by the system 12/24-hour
     * setting; the AM/PM marker is drawn separately in R.id.ampm, so the 12-hour pattern carries
     * none.
     */
    private static final String FORMAT_12_HOURS = "h:mm";
    private static final String FORMAT_24_HOURS = "kk:mm";

    /**
     * Night icon names that get a moon-phase image composited behind them when the icon style is
     * 1, 3 or 4. Each name here has an entry in all four position and size maps below, which
     * createMoonPhaseIcon needs; a name added without map entries would send that icon to the
     * plain-resource fallback.
     */
    private static final ArrayList<String> listIcoWithMoon = new ArrayList<>(
            Arrays.asList("n000", "n100", "n200", "n210", "n211", "n212", "n220", "n221", "n222", "n240", "n300", "n310", "n311",
                    "n312", "n320", "n321", "n322", "n340", "n500"));
    /**
     * Parallel to moonListDst: the phase name at index i is drawn with the image named at the same
     * index in moonListDst. Both lists hold 20 entries and must keep the same length and order.
     */
    private static final ArrayList<String> moonListSrc = new ArrayList<>(Arrays.asList("moon_0", "moon_10", "moon_c1", "moon_c2", "moon_c3",
            "moon_c4", "moon_c5", "moon_c6", "moon_c7", "moon_c8", "moon_c9", "moon_d1", "moon_d2", "moon_d3", "moon_d4", "moon_d5",
            "moon_d6", "moon_d7", rnaj.fcVQDeovEeCfcNR, "moon_d9"));
    /**
     * Reduces the fine-grained phases to a smaller image set: c1 to c3 map to c1, c4 to c6 to c2,
     * c7 to c9 to c3, and the d entries collapse the same way three to one. For example "moon_c4"
     * sits at index 5 in the source list, and index 5 here is "moon_c2".
     */
    private static final ArrayList<String> moonListDst = new ArrayList<>(Arrays.asList("moon_0", "moon_10", "moon_c1", "moon_c1", "moon_c1",
            "moon_c2", "moon_c2", "moon_c2", "moon_c3", "moon_c3", "moon_c3", "moon_d1", "moon_d1", "moon_d1", "moon_d2", "moon_d2",
            "moon_d2", "moon_d3", "moon_d3", "moon_d3"));

    /**
     * Set only when the intent carries an action; the other methods read it without a null check,
     * so they must only run from a constructor call that got past the early return.
     */
    private Context mContext;
    /**
     * Latest RemoteViews built by update() for each widget ID. showErrorMessage and
     * showLoadingMessage skip widgets without an entry, while the refresh-panel branches read it
     * directly, so if update() returned early for that widget those branches end in the
     * constructor's catch.
     */
    private HashMap<Integer, RemoteViews> mRemoteViewsMap = new HashMap<>();
    /**
     * Widget ID to layout type 1 to 6, filled by the constructor's scan and rewritten by each
     * update() call; the refresh-panel and error branches take the type from here.
     */
    private HashMap<Integer, Integer> mRemoteViewsType = new HashMap<>();
    /**
     * ID of the widget whose refresh panel should be drawn open; the start value 0 means no panel
     * is open. It is set only when an UPDATE intent carries the "reload_ico" extra, and update()
     * reads it to choose the toggle drawable, the reload button's visibility and the toggle's tap
     * action.
     */
    private int mIDWidgetExpanded = 0;
    /**
     * Width in pixels used as the size of composited moon icons; -1 until the first composite
     * decodes d000 (style 1) or real_d000 (other styles), after which that width is kept for every
     * later composite in this instance whatever its style.
     */
    private int mWidgetIcoDefSize = -1;
    private final String TAG = WidgetUpdater.class.getSimpleName();
    /**
     * Default shared preferences of the application context; almost every per-widget setting is
     * read here under a key ending in the widget ID, e.g. "widget_transparency_42" for widget 42.
     */
    private SharedPreferences mPrefs;
    /**
     * Parallel to widgetTypeArray: widgets found for the provider class at index i get layout type
     * i + 1, so the three 4xN providers become types 1 to 3 and the three clock providers types 4
     * to 6. buildIntentForWidget and the layout selection in update() rely on this numbering.
     */
    private Class[] widgetIDClassArray = {WidgetProvider4x1.class, WidgetProvider4x2.class, WidgetProvider4x3.class, WidgetProviderClock1.class, WidgetProviderClock2.class, WidgetProviderClock3.class};
    private int[] widgetTypeArray = {1, 2, 3, 4, 5, 6};
    /**
     * Moon placement tables keyed by night icon name, each value an {x, y} position or {width,
     * height} size in a 256-unit design square that createMoonPhaseIcon scales to the real icon
     * width. The Normal maps serve icon style 1 and the Real maps every other style that reaches
     * compositing.
     */
    private static final HashMap<String, int[]> moonRealPosMap = new HashMap<>();
    private static final HashMap<String, int[]> moonRealSizeMap = new HashMap<>();
    private static final HashMap<String, int[]> moonNormalPosMap = new HashMap<>();
    private static final HashMap<String, int[]> moonNormalSizeMap = new HashMap<>();

    static {
        // Icons in one family share a placement: n21x, n22x and n240 use one position, n31x, n32x
        // and n340 another, while n000, n100, n200, n300 and n500 each have their own.
        moonRealPosMap.put("n000", new int[]{25, 25});
        moonRealPosMap.put("n100", new int[]{20, 40});
        moonRealPosMap.put("n200", new int[]{10, 30});
        moonRealPosMap.put("n300", new int[]{74, 34});
        moonRealPosMap.put("n500", new int[]{47, 43});
        moonRealPosMap.put("n210", new int[]{6, 2});
        moonRealPosMap.put("n220", new int[]{6, 2});
        moonRealPosMap.put("n211", new int[]{6, 2});
        moonRealPosMap.put("n221", new int[]{6, 2});
        moonRealPosMap.put("n212", new int[]{6, 2});
        moonRealPosMap.put("n222", new int[]{6, 2});
        moonRealPosMap.put("n240", new int[]{6, 2});
        moonRealPosMap.put("n310", new int[]{72, 3});
        moonRealPosMap.put("n320", new int[]{72, 3});
        moonRealPosMap.put("n311", new int[]{72, 3});
        moonRealPosMap.put("n321", new int[]{72, 3});
        moonRealPosMap.put("n312", new int[]{72, 3});
        moonRealPosMap.put("n322", new int[]{72, 3});
        moonRealPosMap.put("n340", new int[]{72, 3});

        // Sizes are square, and position plus size stays inside the 256-unit square for every
        // entry; for example n000 here spans 25 to 233 on both axes.
        moonRealSizeMap.put("n000", new int[]{208, 208});
        moonRealSizeMap.put("n100", new int[]{200, 200});
        moonRealSizeMap.put("n200", new int[]{145, 145});
        moonRealSizeMap.put("n300", new int[]{139, 139});
        moonRealSizeMap.put("n500", new int[]{171, 171});
        moonRealSizeMap.put("n210", new int[]{149, 149});
        moonRealSizeMap.put("n220", new int[]{149, 149});
        moonRealSizeMap.put("n211", new int[]{149, 149});
        moonRealSizeMap.put("n221", new int[]{149, 149});
        moonRealSizeMap.put("n212", new int[]{149, 149});
        moonRealSizeMap.put("n222", new int[]{149, 149});
        moonRealSizeMap.put("n240", new int[]{149, 149});
        moonRealSizeMap.put("n310", new int[]{139, 139});
        moonRealSizeMap.put("n320", new int[]{139, 139});
        moonRealSizeMap.put("n311", new int[]{139, 139});
        moonRealSizeMap.put("n321", new int[]{139, 139});
        moonRealSizeMap.put("n312", new int[]{139, 139});
        moonRealSizeMap.put("n322", new int[]{139, 139});
        moonRealSizeMap.put("n340", new int[]{139, 139});

        // Normal-style placements; n000 here covers 32 to 224, leaving an equal 32-unit margin on
        // each side.
        moonNormalPosMap.put("n000", new int[]{32, 32});
        moonNormalPosMap.put("n100", new int[]{27, 40});
        moonNormalPosMap.put("n200", new int[]{23, 52});
        moonNormalPosMap.put("n300", new int[]{115, 47});
        moonNormalPosMap.put("n500", new int[]{48, 45});
        moonNormalPosMap.put("n210", new int[]{24, 24});
        moonNormalPosMap.put("n220", new int[]{24, 24});
        moonNormalPosMap.put("n211", new int[]{24, 24});
        moonNormalPosMap.put("n221", new int[]{24, 24});
        moonNormalPosMap.put("n212", new int[]{24, 24});
        moonNormalPosMap.put("n222", new int[]{24, 24});
        moonNormalPosMap.put("n240", new int[]{24, 24});
        moonNormalPosMap.put("n310", new int[]{115, 20});
        moonNormalPosMap.put("n320", new int[]{115, 20});
        moonNormalPosMap.put("n311", new int[]{115, 20});
        moonNormalPosMap.put("n321", new int[]{115, 20});
        moonNormalPosMap.put("n312", new int[]{115, 20});
        moonNormalPosMap.put("n322", new int[]{115, 20});
        moonNormalPosMap.put("n340", new int[]{115, 20});

        moonNormalSizeMap.put("n000", new int[]{192, 192});
        moonNormalSizeMap.put("n100", new int[]{180, 180});
        moonNormalSizeMap.put("n200", new int[]{112, 112});
        moonNormalSizeMap.put("n300", new int[]{112, 112});
        moonNormalSizeMap.put("n500", new int[]{169, 169});
        moonNormalSizeMap.put("n210", new int[]{112, 112});
        moonNormalSizeMap.put("n220", new int[]{112, 112});
        moonNormalSizeMap.put("n211", new int[]{112, 112});
        moonNormalSizeMap.put("n221", new int[]{112, 112});
        moonNormalSizeMap.put("n212", new int[]{112, 112});
        moonNormalSizeMap.put("n222", new int[]{112, 112});
        moonNormalSizeMap.put("n240", new int[]{112, 112});
        moonNormalSizeMap.put("n310", new int[]{112, 112});
        moonNormalSizeMap.put("n320", new int[]{112, 112});
        moonNormalSizeMap.put("n311", new int[]{112, 112});
        moonNormalSizeMap.put("n321", new int[]{112, 112});
        moonNormalSizeMap.put("n312", new int[]{112, 112});
        moonNormalSizeMap.put("n322", new int[]{112, 112});
        moonNormalSizeMap.put("n340", new int[]{112, 112});
    }

    /**
     * Runs the whole action for one broadcast. With a null intent or action it returns immediately
     * and leaves mContext and mPrefs null.
     */
    public WidgetUpdater(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        mContext = context;
        mPrefs = PreferenceManager.getDefaultSharedPreferences(mContext.getApplicationContext());

        // Exactly five actions are handled; one of them is matched through the constant
        // jlCWyEYdbl.rJf rather than a literal.
        if (SERVICE_ACTION_REFRESH.equals(intent.getAction()) || SERVICE_ACTION_UPDATE.equals(intent.getAction()) || SERVICE_ACTION_ADD_WIDGET.equals(intent.getAction()) || jlCWyEYdbl.rJf
                .equals(intent.getAction()) || SERVICE_ACTION_HIDE_REFRESH_INFO.equals(intent.getAction())) {
            // Builds the ID-to-type map before dispatching: a widget counts only when its
            // "widget_<id>" preference exists, so placed but unconfigured widgets are ignored by
            // every single-widget branch. For example a widget with ID 37 from the second provider
            // class and a "widget_37" entry maps to type 2.
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mContext);

            for (int i = 0; i < widgetIDClassArray.length; i++) {
                int[] widgetIDs = appWidgetManager.getAppWidgetIds(new ComponentName(mContext, widgetIDClassArray[i]));
                for (int size = 0; size < widgetIDs.length; size++) {
                    if (mPrefs.contains("widget_" + widgetIDs[size])) {
                        mRemoteViewsType.put(widgetIDs[size], widgetTypeArray[i]);
                    }
                }
            }

            // One catch-all wraps every branch, so any exception, such as a missing map entry or a
            // failed WorkManager call, silently ends the action with whatever had already been
            // pushed.
            try {
                // ADD_WIDGET
                if (SERVICE_ACTION_ADD_WIDGET.equals(intent.getAction())) {
                    // No views are drawn for ADD_WIDGET; the branch only queues a fetch for the
                    // new widget, passing its auto-GPS preference as "autoLocOnly".
                    int widgetID = intent.getIntExtra(SERVICE_WIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
                    boolean autoGPSWork = mPrefs.getBoolean("auto_gps_widget_" + widgetID, false);
                    Data.Builder dataBuilder = new Data.Builder().putBoolean("autoLocOnly", autoGPSWork).putInt(SERVICE_WIDGET_ID, widgetID);
                    OneTimeWorkRequest workRequest =
                            new OneTimeWorkRequest.Builder(BackgroundFetchDataWorker.class).setInputData(dataBuilder.build()).build();
                    // Every enqueue in this class uses the same unique name with REPLACE, so a new
                    // request cancels and replaces any pending or running fetch under that name;
                    // in a burst of requests only the last one's input survives.
                    WorkManager.getInstance(mContext).enqueueUniqueWork("OneTimeWorkRequest", ExistingWorkPolicy.REPLACE, workRequest);
                }

                // Update request
                else if (SERVICE_ACTION_UPDATE.equals(intent.getAction())) {
                    int widgetId = intent.getIntExtra(SERVICE_WIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

                    // Update a single known widget
                    if (widgetId > 0 && mRemoteViewsType != null && mRemoteViewsType.containsKey(widgetId)) {
                        // Only a positive ID that the scan found configured takes the
                        // single-widget path.
                        int widgetLayout = mRemoteViewsType.get(widgetId);

                        // Show/expand the update ico and display message
                        if (intent.hasExtra("reload_ico")) {
                            // The "reload_ico" extra is the one buildIntentForWidget puts on
                            // RELOAD intents; its presence here makes update() draw this widget
                            // with the refresh panel open.
                            mIDWidgetExpanded = widgetId;
                        }

                        // Refresh widget
                        update(widgetId, widgetLayout);
                        // update() has to run before showLoadingMessage, which edits the views
                        // update() stored; the widget is redrawn from cache and then pushed again
                        // with the wait text in info_line while the queued fetch runs.
                        showLoadingMessage(widgetId, widgetLayout);

                        // Reload data
                        boolean autoGPSWork = mPrefs.getBoolean("auto_gps_widget_" + widgetId, false);
                        Data.Builder dataBuilder =
                                new Data.Builder().putBoolean("autoLocOnly", false).putInt(SERVICE_WIDGET_ID, widgetId);
                        OneTimeWorkRequest workRequest =
                                new OneTimeWorkRequest.Builder(BackgroundFetchDataWorker.class).setInputData(dataBuilder.build()).build();
                        WorkManager.getInstance(mContext).enqueueUniqueWork("OneTimeWorkRequest", ExistingWorkPolicy.REPLACE, workRequest);
                    }
                    // Update all widgets
                    else if (mRemoteViewsType != null) {
                        // Any UPDATE whose widget ID is missing, non-positive or unconfigured
                        // lands here and queues one fetch with no widget ID in its input data.
                        Data.Builder dataBuilder = new Data.Builder().putBoolean("autoLocOnly", false);
                        OneTimeWorkRequest workRequest =
                                new OneTimeWorkRequest.Builder(BackgroundFetchDataWorker.class).setInputData(dataBuilder.build()).build();
                        WorkManager.getInstance(mContext).enqueueUniqueWork("OneTimeWorkRequest", ExistingWorkPolicy.REPLACE, workRequest);
                    }
                }

                // Show refresh info
                else if (jlCWyEYdbl.rJf.equals(intent.getAction())) {
                    // Redraws the widget and then opens its refresh panel: the reload button
                    // becomes visible, the toggle shows the close drawable, and the top bar and,
                    // on types 2 and 3, the main icon are rewired to send the hide action so the
                    // next tap closes the panel.
                    int widgetId = intent.getIntExtra(SERVICE_WIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

                    if (widgetId > 0 && mRemoteViewsType != null && mRemoteViewsType.containsKey(widgetId)) {
                        int widgetLayout = mRemoteViewsType.get(widgetId);
                        update(widgetId, widgetLayout);

                        // This entry exists only if update() drew the widget; otherwise the next
                        // call throws and the outer catch ends the action.
                        RemoteViews updateViews = mRemoteViewsMap.get(widgetId);
                        updateViews.setViewVisibility(R.id.reload, View.VISIBLE);
                        updateViews.setImageViewResource(R.id.showReloadInfo, R.drawable.widget_show_refresh_close);

                        Intent intentWidget;
                        Uri uri = Uri.withAppendedPath(Uri.parse("com.zalrelio.weather.widget://widget/id/"), String.valueOf(widgetId));
                        intentWidget = buildIntentForWidget(mContext, mRemoteViewsType.get(widgetId), WIDGET_ACTION_HIDE_REFRESH_INFO);
                        intentWidget.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                        intentWidget.setData(uri);
                        // Request code 0 is shared by all widgets; the per-widget data URI makes
                        // each PendingIntent distinct, and FLAG_UPDATE_CURRENT refreshes the
                        // extras of an existing match.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intentWidget,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                        // If setting top bar
                        updateViews.setOnClickPendingIntent(R.id.widget_top_bar, pendingIntent);

                        // If normal or medium widget and clicked on the ico the refresh mode will be enable
                        if (widgetLayout == 2 || widgetLayout == 3) {
                            updateViews.setOnClickPendingIntent(R.id.ico, pendingIntent);
                        }

                        AppWidgetManager appWidgetManager2 = AppWidgetManager.getInstance(mContext);
                        // partiallyUpdateAppWidget applies just these changes on top of the views
                        // update() has already pushed for this widget.
                        appWidgetManager2.partiallyUpdateAppWidget(widgetId, updateViews);
                        return;
                    }
                }

                // Hide refresh info
                else if (SERVICE_ACTION_HIDE_REFRESH_INFO.equals(intent.getAction())) {
                    // Mirror of the show branch: redraws, hides the reload button, restores the
                    // open-panel toggle drawable and rewires the top bar and, on types 2 and 3,
                    // the main icon to send the show action.
                    int widgetId = intent.getIntExtra(SERVICE_WIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

                    if (widgetId > 0 && mRemoteViewsType != null && mRemoteViewsType.containsKey(widgetId)) {
                        int widgetLayout = mRemoteViewsType.get(widgetId);
                        update(widgetId, widgetLayout);

                        RemoteViews updateViews = mRemoteViewsMap.get(widgetId);
                        updateViews.setViewVisibility(R.id.reload, View.GONE);
                        updateViews.setImageViewResource(R.id.showReloadInfo, R.drawable.widget_show_refresh);

                        Intent intentWidget;
                        Uri uri = Uri.withAppendedPath(Uri.parse("com.zalrelio.weather.widget://widget/id/"), String.valueOf(widgetId));
                        intentWidget = buildIntentForWidget(mContext, mRemoteViewsType.get(widgetId), WIDGET_ACTION_SHOW_REFRESH_INFO);
                        intentWidget.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                        intentWidget.setData(uri);
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intentWidget,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                        // If setting top bar
                        updateViews.setOnClickPendingIntent(R.id.widget_top_bar, pendingIntent);

                        // If normal or medium widget and clicked on the ico the hide refresh mode will be enable
                        if (widgetLayout == 2 || widgetLayout == 3) {
                            updateViews.setOnClickPendingIntent(R.id.ico, pendingIntent);
                        }

                        AppWidgetManager appWidgetManager2 = AppWidgetManager.getInstance(mContext);
                        appWidgetManager2.partiallyUpdateAppWidget(widgetId, updateViews);
                        return;
                    }
                }

                // Refresh all widgets
                else if (SERVICE_ACTION_REFRESH.equals(intent.getAction())) {
                    // The "error" extra flags a failed fetch for one widget: a configured widget
                    // then gets the connection-error view instead of a redraw. With no error, or
                    // an error for a missing or unconfigured ID, every configured widget is
                    // redrawn from cache.
                    boolean isError = intent.getBooleanExtra("error", false);
                    int widgetId = intent.getIntExtra(SERVICE_WIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

                    // Widget loading error
                    if (isError && widgetId > 0 && mPrefs.contains("widget_" + widgetId)) {
                        showNoConnecErrorMessage(widgetId, mRemoteViewsType.get(widgetId));
                        return;
                    }

                    // Update every configured widget
                    for (int i = 0; i < widgetIDClassArray.length; i++) {
                        // The IDs are read again from AppWidgetManager rather than taken from
                        // mRemoteViewsType, with the same configured-only filter and type
                        // numbering as the first scan.
                        int[] widgetIDs = appWidgetManager.getAppWidgetIds(new ComponentName(mContext, widgetIDClassArray[i]));
                        for (int size = 0; size < widgetIDs.length; size++) {
                            if (mPrefs.contains("widget_" + widgetIDs[size])) {
                                update(widgetIDs[size], widgetTypeArray[i]);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // DO nothing
            }
        }
    }

    /**
     * Returns an explicit broadcast intent addressed to the provider class of the given layout
     * type, with an action string unique to that provider and request code. A type outside 1 to 6
     * returns null, and a request code with no case returns an intent without an action. Callers
     * add EXTRA_APPWIDGET_ID and the widget URI themselves before wrapping it in a PendingIntent.
     */
    private Intent buildIntentForWidget(Context context, int widgetType, int requestType) {
        Intent serviceIntent = null;

        switch (widgetType) {
            case 1:
                serviceIntent = new Intent(context, WidgetProvider4x1.class);
                switch (requestType) {
                    case WIDGET_ACTION_SETUP:
                        serviceIntent.setAction(rnaj.ZqAJOgKZix);
                        break;
                    case WIDGET_ACTION_RELOAD:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProvider4x1.RELOAD");
                        // Only RELOAD intents carry "reload_ico"; the constructor's UPDATE branch
                        // checks the same key to draw the refresh panel open.
                        serviceIntent.putExtra("reload_ico", true);
                        break;
                    case WIDGET_ACTION_START:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProvider4x1.START_APP");
                        break;
                    case WIDGET_ACTION_SET_ALARM:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProvider4x1.SET_ALARM");
                        break;
                    case WIDGET_ACTION_SHOW_REFRESH_INFO:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProvider4x1.SHOW_REFRESH_INFO");
                        break;
                    case WIDGET_ACTION_HIDE_REFRESH_INFO:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProvider4x1.HIDE_REFRESH_INFO");
                        break;
                    case WIDGET_ACTION_START_DAY0:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProvider4x1.START_APP_D0");
                        break;
                    case WIDGET_ACTION_START_DAY1:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProvider4x1.START_APP_D1");
                        break;
                    case WIDGET_ACTION_START_DAY2:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProvider4x1.START_APP_D2");
                        break;
                    case WIDGET_ACTION_START_DAY3:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProvider4x1.START_APP_D3");
                        break;
                    case WIDGET_ACTION_START_DAY4:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProvider4x1.START_APP_D4");
                        break;
                }
                break;
            case 2:
                serviceIntent = new Intent(context, WidgetProvider4x2.class);
                switch (requestType) {
                    case WIDGET_ACTION_SETUP:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProvider4x2.SETUP");
                        break;
                    case WIDGET_ACTION_RELOAD:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProvider4x2.RELOAD");
                        serviceIntent.putExtra("reload_ico", true);
                        break;
                    case WIDGET_ACTION_START:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProvider4x2.START_APP");
                        break;
                    case WIDGET_ACTION_SET_ALARM:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProvider4x2.SET_ALARM");
                        break;
                    case WIDGET_ACTION_SHOW_REFRESH_INFO:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProvider4x2.SHOW_REFRESH_INFO");
                        break;
                    case WIDGET_ACTION_HIDE_REFRESH_INFO:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProvider4x2.HIDE_REFRESH_INFO");
                        break;
                    case WIDGET_ACTION_START_DAY0:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProvider4x2.START_APP_D0");
                        break;
                    case WIDGET_ACTION_START_DAY1:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProvider4x2.START_APP_D1");
                        break;
                    case WIDGET_ACTION_START_DAY2:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProvider4x2.START_APP_D2");
                        break;
                    case WIDGET_ACTION_START_DAY3:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProvider4x2.START_APP_D3");
                        break;
                    case WIDGET_ACTION_START_DAY4:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProvider4x2.START_APP_D4");
                        break;
                }
                break;
            case 3:
                serviceIntent = new Intent(context, WidgetProvider4x3.class);
                switch (requestType) {
                    case WIDGET_ACTION_SETUP:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProvider4x3.SETUP");
                        break;
                    case WIDGET_ACTION_RELOAD:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProvider4x3.RELOAD");
                        serviceIntent.putExtra("reload_ico", true);
                        break;
                    case WIDGET_ACTION_START:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProvider4x3.START_APP");
                        break;
                    case WIDGET_ACTION_SET_ALARM:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProvider4x3.SET_ALARM");
                        break;
                    case WIDGET_ACTION_SHOW_REFRESH_INFO:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProvider4x3.SHOW_REFRESH_INFO");
                        break;
                    case WIDGET_ACTION_HIDE_REFRESH_INFO:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProvider4x3.HIDE_REFRESH_INFO");
                        break;
                    case WIDGET_ACTION_START_DAY0:
                        serviceIntent.setAction(dmJBTxg.LoYHFneUiogh);
                        break;
                    case WIDGET_ACTION_START_DAY1:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProvider4x3.START_APP_D1");
                        break;
                    case WIDGET_ACTION_START_DAY2:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProvider4x3.START_APP_D2");
                        break;
                    case WIDGET_ACTION_START_DAY3:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProvider4x3.START_APP_D3");
                        break;
                    case WIDGET_ACTION_START_DAY4:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProvider4x3.START_APP_D4");
                        break;
                }
                break;
            // Clock layouts have cases for the first six request codes only.
            case 4:
                serviceIntent = new Intent(context, WidgetProviderClock1.class);
                switch (requestType) {
                    case WIDGET_ACTION_SETUP:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProviderC1.SETUP");
                        break;
                    case WIDGET_ACTION_RELOAD:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProviderC1.RELOAD");
                        serviceIntent.putExtra("reload_ico", true);
                        break;
                    case WIDGET_ACTION_START:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProviderC1.START_APP");
                        break;
                    case WIDGET_ACTION_SET_ALARM:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProviderC1.SET_ALARM");
                        break;
                    case WIDGET_ACTION_SHOW_REFRESH_INFO:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProviderC1.SHOW_REFRESH_INFO");
                        break;
                    case WIDGET_ACTION_HIDE_REFRESH_INFO:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProviderC1.HIDE_REFRESH_INFO");
                        break;
                }
                break;
            case 5:
                serviceIntent = new Intent(context, WidgetProviderClock2.class);
                switch (requestType) {
                    case WIDGET_ACTION_SETUP:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProviderC2.SETUP");
                        break;
                    case WIDGET_ACTION_RELOAD:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProviderC2.RELOAD");
                        serviceIntent.putExtra("reload_ico", true);
                        break;
                    case WIDGET_ACTION_START:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProviderC2.START_APP");
                        break;
                    case WIDGET_ACTION_SET_ALARM:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProviderC2.SET_ALARM");
                        break;
                    case WIDGET_ACTION_SHOW_REFRESH_INFO:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProviderC2.SHOW_REFRESH_INFO");
                        break;
                    case WIDGET_ACTION_HIDE_REFRESH_INFO:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProviderC2.HIDE_REFRESH_INFO");
                        break;
                }
                break;
            case 6:
                serviceIntent = new Intent(context, WidgetProviderClock3.class);
                switch (requestType) {
                    case WIDGET_ACTION_SETUP:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProviderC3.SETUP");
                        break;
                    case WIDGET_ACTION_RELOAD:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProviderC3.RELOAD");
                        serviceIntent.putExtra("reload_ico", true);
                        break;
                    case WIDGET_ACTION_START:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProviderC3.START_APP");
                        break;
                    case WIDGET_ACTION_SET_ALARM:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProviderC3.SET_ALARM");
                        break;
                    case WIDGET_ACTION_SHOW_REFRESH_INFO:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProviderC3.SHOW_REFRESH_INFO");
                        break;
                    case WIDGET_ACTION_HIDE_REFRESH_INFO:
                        serviceIntent.setAction("com.zalrelio.weather.widget.WidgetProviderC3.HIDE_REFRESH_INFO");
                        break;
                }
                break;
        }

        return serviceIntent;
    }

    /**
     * Draws the current moon-phase image behind a night weather icon into a new square bitmap and
     * sets it on resViewId. Any failure, such as a missing astronomy value, an unparsable
     * latitude, a phase name not found in moonListSrc (indexOf gives -1 and get throws) or an icon
     * with no map entry, is logged and the plain resource _weatherRes is set instead.
     */
    private void createMoonPhaseIcon(WeatherData weatherData, int iconStyle, int _weatherRes, String ico, RemoteViews remoteViews, int resViewId) {
        try {
            String sPctIll = weatherData.getWeatherValue("astronomy", "moon_phase_percentIlluminated");
            String sPhaseOfMoon = weatherData.getWeatherValue("astronomy", "phaseofMoon");
            String sAgeOfMoon = weatherData.getWeatherValue("astronomy", "ageOfMoon");
            double latitude = Double.parseDouble(weatherData.getWeatherValue("geoid", "latitude"));
            // The phase name comes from WeatherData using the moon's age, percent illuminated,
            // phase text and the location's latitude, and is then mapped through the two parallel
            // lists to one of the reduced images.
            String moonSrc = WeatherData.getMoonResourceName(mContext, sAgeOfMoon, sPctIll, sPhaseOfMoon, latitude);
            String moonDst = moonListDst.get(moonListSrc.indexOf(moonSrc));

            int[] arrMoonPos;
            int[] arrMoonSize;

            // Style 1 uses the Normal tables; styles 3 and 4, the only other styles update() sends
            // here, use the Real tables.
            if (iconStyle == 1) {
                arrMoonPos = moonNormalPosMap.get(ico);
                arrMoonSize = moonNormalSizeMap.get(ico);
            } else {
                arrMoonPos = moonRealPosMap.get(ico);
                arrMoonSize = moonRealSizeMap.get(ico);
            }

            // Both bitmaps are looked up with a style prefix: "nodpi_" for style 1, "nodpi_real_"
            // for style 4 and "nodpi_flat_" for style 3. For example style 4 with moon image
            // "moon_c2" and icon "n200" loads "nodpi_real_moon_c2" and "nodpi_real_n200".
            String iconType = "nodpi_";
            if (iconStyle == 4) {
                iconType = "nodpi_real_";
            }
            if (iconStyle == 3) {
                iconType = "nodpi_flat_";
            }

            int idMoonIcon = WeatherResourceLookup.getDrawableResourceID(mContext, iconType + moonDst);
            Bitmap bmpMoon = BitmapFactory.decodeResource(mContext.getResources(), idMoonIcon);

            int _idIco = WeatherResourceLookup.getDrawableResourceID(mContext, iconType + ico);

            Bitmap bmp2 = BitmapFactory.decodeResource(mContext.getResources(), _idIco);

            // The output size is taken once from a reference day icon and cached in
            // mWidgetIcoDefSize for the rest of this instance.
            if (mWidgetIcoDefSize == -1) {
                if (iconStyle == 1) {
                    mWidgetIcoDefSize = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.d000).getWidth();
                } else {
                    mWidgetIcoDefSize = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.real_d000).getWidth();
                }
            }

            int iDef1 = mWidgetIcoDefSize;
            // Scaling the canvas lets the 256-unit map coordinates be used directly: with a
            // 192-pixel reference icon the factor is 0.75, so n000's Normal rectangle from 32 to
            // 224 lands at 24 to 168 pixels.
            float iFactor = ((float) iDef1) / 256;

            Bitmap bmp = Bitmap.createBitmap(iDef1, iDef1, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);

            canvas.scale(iFactor, iFactor);

            // The whole moon bitmap is stretched into the mapped rectangle, so its own pixel size
            // does not affect placement.
            Rect rec = new Rect(0, 0, bmpMoon.getWidth(), bmpMoon.getHeight());
            Rect rec2 = new Rect(arrMoonPos[0], arrMoonPos[1], arrMoonPos[0] + arrMoonSize[0], arrMoonPos[1] + arrMoonSize[1]);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);

            // The moon goes down first so the weather icon, drawn at the origin over it, covers it
            // wherever the icon is opaque. The icon is drawn at its decoded size under the same
            // scale, so it fills the square exactly when it is 256 pixels wide.
            canvas.drawBitmap(bmpMoon, rec, rec2, paint);
            canvas.drawBitmap(bmp2, 0, 0, paint);

            remoteViews.setImageViewBitmap(resViewId, bmp);
        } catch (Exception e) {
            e.printStackTrace();
            remoteViews.setImageViewResource(resViewId, _weatherRes);
        }
    }

    /**
     * Builds the WeatherData slot name for a location as "worker_" + the name's hash + "-" +
     * country code. Two places with the same name but different country codes get different slots,
     * and an auto-GPS location, whose country code loadLocationFromPrefs blanks, yields a name
     * ending in "-".
     */
    private String getDataProviderAliasName(Location2 loc) {
        return "worker_" + loc.getLocationName().hashCode() + "-" + loc.getLocationCountryCode();
    }

    /**
     * Maps an icon style to a drawable by prefixing the icon name: style 1 uses the bare name, 2
     * "white_", 3 "flat_", 4 "real_", 5 "st1_" and 6 "st2_". For example style 3 with "d100" looks
     * up "flat_d100". Styles outside 1 to 6 return 0, which update() treats as no icon.
     */
    private int getIcoStyled(int iconStyle, String icoName) {
        switch (iconStyle) {
            case 1:
                return WeatherResourceLookup.getDrawableResourceID(mContext, icoName);
            case 2:
                return WeatherResourceLookup.getDrawableResourceID(mContext, "white_" + icoName);
            case 3:
                return WeatherResourceLookup.getDrawableResourceID(mContext, "flat_" + icoName);
            case 4:
                return WeatherResourceLookup.getDrawableResourceID(mContext, "real_" + icoName);
            case 5:
                return WeatherResourceLookup.getDrawableResourceID(mContext, "st1_" + icoName);
            case 6:
                return WeatherResourceLookup.getDrawableResourceID(mContext, "st2_" + icoName);
        }
        return 0;
    }

    /**
     * Stores under "PackageName" the first package from a fixed list of clock apps that has a
     * launch intent on this device. It returns at once when a non-empty name is already stored, so
     * after one store the search does not run again; if no listed package resolves, the first list
     * entry is stored anyway. Every failure, per package or overall, is swallowed.
     */
    public static void getStdClockPackage(final Context context) {
        try {
            SharedPreferences prefsClock = PreferenceManager.getDefaultSharedPreferences(context);

            String sCurrentClock = prefsClock.getString("PackageName", "");
            if (!sCurrentClock.equals(""))
                return;

            String[] arrPackage = new String[]{"com.android.alarmclock", "com.sec.android.app.clockpackage", "com.android.deskclock", "com.google.android.deskclock",
                    "com.sonyericsson.alarm", "com.sonyericsson.organizer", "com.lge.clock", "com.motorola.blur.alarmclock", "com.asus.alarmclock",
                    "com.asus.deskclock", "com.htc.android.worldclock", "com.lenovo.deskclock", "cn.nubia.deskclock.preset", "com.oppo.alarmclock",
                    "net.oneplus.deskclock", "com.oneplus.deskclock", "zte.com.cn.alarmclock", "com.coloros.alarmclock"
            };
            PackageManager pm = context.getPackageManager();
            for (String strPack : arrPackage) {
                try {
                    Intent intentPack = pm.getLaunchIntentForPackage(strPack);
                    if (intentPack != null) {
                        prefsClock.edit().putString("PackageName", strPack).apply();
                        return;
                    }
                } catch (Exception ignore) {
                }
            }
            prefsClock.edit().putString("PackageName", "com.android.alarmclock").apply();
        } catch (Exception ignore) {
        }
    }

    /**
     * Follows the system 12/24-hour setting as seen through the given context.
     */
    private static boolean is24HourMode(final Context context) {
        return android.text.format.DateFormat.is24HourFormat(context);
    }

    /**
     * Returns true once a WeatherData slot for the widget's location alias has been prepared. It
     * returns false when the widget has no stored location, when the settings JSON held by
     * AppConfig is empty after initialisation (also writing an error text onto the widget if
     * update() already stored its views), or on any exception. An alias that checkLocationExists
     * reports absent is passed to clean before createDataLocName runs.
     */
    private boolean loadLocation(Context context, int widgetID, int widgetLayoutType) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        Location2 loc = loadLocationFromPrefs(widgetID);
        if (loc == null) {
            // If there's no predefined location, return false to stop
            return false;
        }

        try {
            AppConfig.initInstance(prefs, mContext.getString(R.string.def_json_settings));
            if (AppConfig.getInstance().getFullJsonSettings().equals("")) {
                showErrorMessage(widgetID, "Widget settings damaged, remove and add widget again.");
                return false;
            }

            String locationName = getDataProviderAliasName(loc);

            if (!WeatherData.checkLocationExists(locationName)) {
                WeatherData.clean(locationName);
            }

            WeatherData.createDataLocName(locationName);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Rebuilds the widget's Location2 from the string stored under "widget_<id>", whose fields are
     * separated by "¦": 0 type, 1 name, 2 and 3 latitude and longitude, 4 country code, 5 country,
     * 6 time zone, for example "4¦Lisbon¦38.7¦-9.1¦PT¦Portugal¦Europe/Lisbon". An empty or missing
     * string returns null.
     */
    private Location2 loadLocationFromPrefs(int widgetID) {
        boolean autoGPSWork = mPrefs.getBoolean("auto_gps_widget_" + widgetID, false);
        String pref = mPrefs.getString("widget_" + widgetID, "");

        String geoid = mPrefs.getString("geoid_" + widgetID, "");
        String tz = mPrefs.getString("tz_" + widgetID, "");
        String tz_mod = mPrefs.getString("mod_tz_" + widgetID, "");

        // Time zone priority: an entry for this geo ID in the "tz_prefs" file wins, then
        // "mod_tz_<id>", then "tz_<id>"; field 6 of the location string is used only when all
        // three are empty.
        SharedPreferences tzPrefs = mContext.getSharedPreferences("tz_prefs", Context.MODE_PRIVATE);
        if (tzPrefs.contains(geoid))
            tz = tzPrefs.getString(geoid, "");
        else if (!tz_mod.equals(""))
            tz = tz_mod;

        Location2 location = null;

        if (pref != null && !pref.equals("")) {
            try {
                location = new Location2();
                // A limit of -1 keeps trailing empty fields, so index 6 still exists when the
                // stored zone is blank.
                String[] split = pref.split("¦", -1);

                location.setType(Integer.parseInt(split[0]));
                location.setLocationName(split[1]);
                // An empty latitude field skips both coordinates, leaving the geo position unset.
                if (!split[2].equals("")) {
                    location.setGeoPos(Double.parseDouble(split[2]), Double.parseDouble(split[3]));
                }
                location.setLocationCountryCode(split[4]);
                location.setLocationCountry(split[5]);

                /*
                 * Geo ID is stored apart from the location string
                 * */
                if (!geoid.equals("")) {
                    // A non-numeric geo ID is ignored and the rest of the location still loads.
                    try {
                        location.setLocationGeoID(Long.parseLong(geoid));
                    } catch (Exception ignored) {
                    }
                }

                /*
                 * Setting auto gps location previous to retrieve data
                 * */
                if (autoGPSWork) {
                    // For auto-GPS widgets the country fields are blanked and the name is replaced
                    // by the last auto-located name when one is stored, so the slot name from
                    // getDataProviderAliasName follows the GPS position.
                    location.setLocationCountryCode("");
                    location.setLocationCountry("");

                    // Use the last auto-located name
                    String sCurLocName = mPrefs.getString("worker_auto_loc_name", "");
                    if (sCurLocName != null && !sCurLocName.equals("")) {
                        location.setLocationName(sCurLocName);
                    }
                }

                /*
                 * Use the stored time zone, else the one saved with the location
                 * */
                if (tz.equals("")) {
                    if (!split[6].equals("")) {
                        location.setTimeZone(split[6]);
                    }
                } else {
                    location.setTimeZone(tz);
                }
            } catch (Exception ex) {
                // A malformed string, such as one with fewer than seven fields or a non-numeric
                // type, stops parsing but still returns the partly filled Location2 rather than
                // null.
                return location;
            }
        }

        return location;
    }

    /**
     * Writes the time of the last data update into info_line and wires the reload and settings
     * buttons, for layout types 1 to 3 only. The time is the later of the global "lastUpdateMills"
     * and this widget's "widgetRequestUpdate_<id>"; when neither is above 0 nothing is set,
     * including the two tap handlers.
     */
    private void refreshLastUpdatedInfoLine(RemoteViews rViews, int widgetID, int widgetLayoutType) {
        if (widgetLayoutType > 3) {
            return;
        }

        /*
         * Display last widget update time
         * */
        long lastUpdate = mPrefs.getLong("lastUpdateMills", 0);
        long lastWidgetUpdate = mPrefs.getLong("widgetRequestUpdate_" + widgetID, 0);
        if (lastWidgetUpdate != 0 && lastWidgetUpdate > lastUpdate) {
            lastUpdate = lastWidgetUpdate;
        }

        if (lastUpdate > 0) {
            Calendar calUpdate = Calendar.getInstance();
            calUpdate.setTimeInMillis(lastUpdate);
            // The text is the long-form date in the resource locale followed by the time as HH:mm
            // or hh:mm a, following the system 12/24-hour setting.
            SimpleDateFormat dfTime = new SimpleDateFormat(android.text.format.DateFormat.is24HourFormat(mContext.getApplicationContext()) ? "HH:mm" : "hh:mm a", mContext.getResources().getConfiguration().locale);
            String sTimeUpd = dfTime.format(calUpdate.getTime());
            Locale currentLocale = mContext.getResources().getConfiguration().locale;
            String sUpdText = java.text.DateFormat.getDateInstance(java.text.DateFormat.LONG, currentLocale).format(calUpdate.getTime()) + " " + sTimeUpd;
            rViews.setTextViewText(R.id.info_line, sUpdText);

            Uri uri = Uri.withAppendedPath(Uri.parse("com.zalrelio.weather.widget://widget/id/"), String.valueOf(widgetID));
            // Tapping reload sends this widget's RELOAD broadcast, which carries the "reload_ico"
            // extra.
            Intent serviceIntent = buildIntentForWidget(mContext.getApplicationContext(), widgetLayoutType, WIDGET_ACTION_RELOAD);
            serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetID);
            serviceIntent.setData(uri);
            PendingIntent pendingUpd = PendingIntent.getBroadcast(mContext.getApplicationContext(), 0, serviceIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            rViews.setOnClickPendingIntent(R.id.reload, pendingUpd);

            Intent configIntent;
            // Tapping settings opens the configuration activity matching the type: types 1 and 2
            // have their own, and 3 or anything else opens the 4x3 one.
            switch (widgetLayoutType) {
                case 1:
                    configIntent = new Intent(mContext.getApplicationContext(), WidgetFavActivity4x1.class);
                    break;
                case 2:
                    configIntent = new Intent(mContext.getApplicationContext(), WidgetFavActivity4x2.class);
                    break;
                default:
                    configIntent = new Intent(mContext.getApplicationContext(), WidgetFavActivity4x3.class);
                    break;
            }
            configIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetID);
            configIntent.setData(uri);
            PendingIntent pendingIntent2 = PendingIntent.getActivity(mContext.getApplicationContext(), 0, configIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            rViews.setOnClickPendingIntent(R.id.settings, pendingIntent2);
        }
    }

    /**
     * Replaces info_line with the message and pushes the widget's stored views in full; widgets
     * that update() has not drawn in this instance are skipped. Failures are logged, not thrown.
     */
    private void showErrorMessage(int widgetID, String message) {
        if (mRemoteViewsMap != null && mRemoteViewsMap.containsKey(widgetID)) {
            try {
                RemoteViews remViews = mRemoteViewsMap.get(widgetID);

                remViews.setTextViewText(R.id.info_line, message);
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mContext);
                appWidgetManager.updateAppWidget(widgetID, remViews);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pattern as showErrorMessage with the wait string; without a stored entry for the widget
     * nothing happens.
     */
    private void showLoadingMessage(int widgetID, int widgetLayoutType) {
        if (mRemoteViewsMap != null && mRemoteViewsMap.containsKey(widgetID)) {
            // Show the waiting message on widget
            RemoteViews remViews = mRemoteViewsMap.get(widgetID);

            remViews.setTextViewText(R.id.info_line, mContext.getString(R.string.wait));
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mContext);
            appWidgetManager.updateAppWidget(widgetID, remViews);
        }
    }

    /**
     * Shows the loading-error state for layout types 1 to 3; clock types are left as they are. It
     * builds fresh views on widget_layout_full instead of reusing the stored entry, so the pushed
     * widget carries only that layout's defaults plus the visible reload button, the error text
     * and the reload and settings handlers.
     */
    private void showNoConnecErrorMessage(int widgetID, int widgetLayoutType) {
        if (widgetLayoutType > 3) {
            return;
        }

        RemoteViews remViews = new RemoteViews(mContext.getPackageName(), R.layout.widget_layout_full);
        remViews.setViewVisibility(R.id.reload, View.VISIBLE);

        // Update loading failed message on widget
        remViews.setTextViewText(R.id.info_line, mContext.getString(R.string.loading_error));

        Uri uri = Uri.withAppendedPath(Uri.parse("com.zalrelio.weather.widget://widget/id/"), String.valueOf(widgetID));

        Intent serviceIntent2;
        serviceIntent2 = buildIntentForWidget(mContext.getApplicationContext(), widgetLayoutType, WIDGET_ACTION_RELOAD);

        serviceIntent2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetID);
        serviceIntent2.setData(uri);
        PendingIntent pendingUpd = PendingIntent.getBroadcast(mContext.getApplicationContext(), 0, serviceIntent2,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remViews.setOnClickPendingIntent(R.id.reload, pendingUpd);

        Intent configIntent;

        switch (widgetLayoutType) {
            case 1:
                configIntent = new Intent(mContext.getApplicationContext(), WidgetFavActivity4x1.class);
                break;
            case 2:
                configIntent = new Intent(mContext.getApplicationContext(), WidgetFavActivity4x2.class);
                break;
            default:
                configIntent = new Intent(mContext.getApplicationContext(), WidgetFavActivity4x3.class);
                break;
        }

        configIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetID);
        configIntent.setData(uri);
        PendingIntent pendingIntent2 = PendingIntent.getActivity(mContext.getApplicationContext(), 0, configIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remViews.setOnClickPendingIntent(R.id.settings, pendingIntent2);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mContext);
        appWidgetManager.updateAppWidget(widgetID, remViews);

    }

    /**
     * Rebuilds the complete view set for one widget from cached weather data and pushes it with
     * updateAppWidget. It returns without drawing when the stored location is missing or unnamed,
     * or when no cached data loads even after re-initialising AppConfig. The new RemoteViews goes
     * into mRemoteViewsMap before content is filled, so the constructor's later edits find it.
     * Errors in the weather-data block are logged and skip only the rest of that block; colours,
     * font sizes, tap handlers and the final push still happen.
     */
    private void update(int widgetID, int widgetLayoutType) {
        /*
         * Get time symbols localized
         * */
        DateFormatSymbols symb = new DateFormatSymbols();
        // AM/PM names come from the default locale and are lowercased, so a locale's "PM" is drawn
        // as "pm".
        String[] ampmNames = symb.getAmPmStrings();

        /*
         * Getting hour format time
         * */
        String formatHourOfDayTimeType = is24HourMode(mContext) ? FORMAT_24_HOURS : FORMAT_12_HOURS;

        String am = ampmNames[0];
        String pm = ampmNames[1];

        am = am.toLowerCase();
        pm = pm.toLowerCase();

        Location2 loc = loadLocationFromPrefs(widgetID);
        if (loc == null || loc.getLocationName() == null) {
            return;
        }

        String dataProviderAliasName = getDataProviderAliasName(loc);

        WeatherData weatherData;
        try {
            // The first attempt reuses the slot's instance and reloads its cache. If that fails or
            // throws, AppConfig is initialised, the slot created and the reload retried; success
            // on the retry records "loaded_<id>" as true, and a second failure ends update()
            // without drawing.
            weatherData = WeatherData.getInstance(dataProviderAliasName);

            if (!weatherData.reloadDataFromCache()) {
                throw new Exception("no data");
            }
        } catch (Exception e) {
            try {
                AppConfig.initInstance(PreferenceManager.getDefaultSharedPreferences(mContext.getApplicationContext()),
                        mContext.getString(R.string.def_json_settings));

                WeatherData.createDataLocName(dataProviderAliasName);
                weatherData = WeatherData.getInstance(dataProviderAliasName);

                if (!weatherData.reloadDataFromCache()) {
                    throw new Exception("no data");
                }

                mPrefs.edit().putBoolean("loaded_" + widgetID, true).apply();
            } catch (Exception e2) {
                return;
            }
        }

        /*
         * Update time zone again
         * */
        if (loc.getTimeZone(mContext).equals("GMT")) {
            // When the location resolves to "GMT", the observation's long time-zone name replaces
            // it unless that is "GMT" too; failures here are logged and the location keeps GMT.
            try {
                String tz_long = weatherData.getWeatherValue("observation", "local_tz_long");
                if (!tz_long.equals("GMT")) {
                    loc.setTimeZone(tz_long);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The flag is the inverse of the stored preference: with the default true it stays false
        // and the temperature texts show the low value first, e.g. "9° | 17°"; storing false flips
        // them to high first.
        boolean lowestTempFirst = false;
        try {
            boolean highest = mPrefs.getBoolean("lowest_temp_first", true);
            if (!highest) {
                lowestTempFirst = true;
            }
        } catch (Exception ignored) {
        }

        // transparency is an alpha from 0 to 255. From API 31 on corners are always rounded;
        // before that, rounded corners need the preference and either some background alpha or the
        // gradient, so a fully transparent non-gradient widget uses the square layout even with
        // the preference on.
        int transparency = mPrefs.getInt("widget_transparency_" + widgetID, 0);
        boolean gradient = mPrefs.getBoolean("widget_gradient_" + widgetID, true);
        boolean rounded = mPrefs.getBoolean("widget_round_corner_" + widgetID, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            rounded = true;
        } else
            rounded = rounded & (transparency > 0 || gradient);

        // Layout choice: themed widgets get a themed layout, one shared by types 1 to 3 and one
        // per clock type, each in a gradient or plain variant, and ignore the corner setting;
        // other widgets get square or rounded crossed with gradient or opaque. A type outside 1 to
        // 6 leaves layoutId at 0.
        boolean themedLayout = mPrefs.getBoolean("widget_themed_" + widgetID, false);
        int layoutId = 0;

        if (themedLayout) {
            if (widgetLayoutType <= 3) {
                if (gradient) {
                    layoutId = R.layout.layout_widget_themed_gradient;
                } else {
                    layoutId = R.layout.layout_widget_themed;
                }
            } else if (widgetLayoutType == 4) {
                if (gradient) {

                    layoutId = R.layout.layout_widget_clock1_themed_gradient;
                } else {
                    layoutId = R.layout.layout_widget_clock1_themed;
                }
            } else if (widgetLayoutType == 5) {
                if (gradient) {

                    layoutId = R.layout.layout_widget_clock2_themed_gradient;
                } else {
                    layoutId = R.layout.layout_widget_clock2_themed;
                }
            } else if (widgetLayoutType == 6) {
                if (gradient) {
                    layoutId = R.layout.layout_widget_clock3_themed_gradient;
                } else {
                    layoutId = R.layout.layout_widget_clock3_themed;
                }
            }
        } else {
            if (widgetLayoutType <= 3) {
                if (gradient) {
                    layoutId = R.layout.layout_widget_square_gradient;
                } else {
                    layoutId = R.layout.layout_widget_square_opaque;
                }

                if (rounded) {
                    if (gradient) {
                        layoutId = R.layout.layout_widget_rounded_gradient;
                    } else {
                        layoutId = R.layout.layout_widget_rounded_opaque;
                    }
                }
            } else if (widgetLayoutType == 4) {
                if (gradient) {
                    layoutId = R.layout.layout_widget_clock1_square_gradient;
                } else {
                    layoutId = R.layout.layout_widget_clock1_square_opaque;
                }

                if (rounded) {
                    if (gradient) {
                        layoutId = R.layout.layout_widget_clock1_rounded_gradient;
                    } else {
                        layoutId = R.layout.layout_widget_clock1_rounded_opaque;
                    }
                }
            } else if (widgetLayoutType == 5) {
                if (gradient) {
                    layoutId = R.layout.layout_widget_clock2_square_gradient;
                } else {
                    layoutId = R.layout.layout_widget_clock2_square_opaque;
                }

                if (rounded) {
                    if (gradient) {
                        layoutId = R.layout.layout_widget_clock2_rounded_gradient;
                    } else {
                        layoutId = R.layout.layout_widget_clock2_rounded_opaque;
                    }
                }
            } else if (widgetLayoutType == 6) {
                if (gradient) {
                    layoutId = R.layout.layout_widget_clock3_square_gradient;
                } else {
                    layoutId = R.layout.layout_widget_clock3_square_opaque;
                }

                if (rounded) {
                    if (gradient) {
                        layoutId = R.layout.layout_widget_clock3_rounded_gradient;
                    } else {
                        layoutId = R.layout.layout_widget_clock3_rounded_opaque;
                    }
                }
            }
        }

        // Font type 1 swaps each layout for its "_thin" counterpart; any other value keeps the
        // regular one.
        int nFontType = mPrefs.getInt("widget_font_type_" + widgetID, 0);
        if (nFontType == 1) {
            if (themedLayout) {
                switch (layoutId) {
                    case R.layout.layout_widget_clock1_themed:
                        layoutId = R.layout.layout_widget_clock1_themed_thin;
                        break;
                    case R.layout.layout_widget_clock1_themed_gradient:
                        layoutId = R.layout.layout_widget_clock1_themed_gradient_thin;
                        break;
                    case R.layout.layout_widget_clock2_themed:
                        layoutId = R.layout.layout_widget_clock2_themed_thin;
                        break;
                    case R.layout.layout_widget_clock2_themed_gradient:
                        layoutId = R.layout.layout_widget_clock2_themed_gradient_thin;
                        break;
                    case R.layout.layout_widget_clock3_themed:
                        layoutId = R.layout.layout_widget_clock3_themed_thin;
                        break;
                    case R.layout.layout_widget_clock3_themed_gradient:
                        layoutId = R.layout.layout_widget_clock3_themed_gradient_thin;
                        break;
                    case R.layout.layout_widget_themed:
                        layoutId = R.layout.layout_widget_themed_thin;
                        break;
                    case R.layout.layout_widget_themed_gradient:
                        layoutId = R.layout.layout_widget_themed_gradient_thin;
                        break;
                }
            } else {
                switch (layoutId) {
                    case R.layout.layout_widget_clock1_rounded_gradient:
                        layoutId = R.layout.layout_widget_clock1_rounded_gradient_thin;
                        break;
                    case R.layout.layout_widget_clock1_rounded_opaque:
                        layoutId = R.layout.layout_widget_clock1_rounded_opaque_thin;
                        break;
                    case R.layout.layout_widget_clock1_square_gradient:
                        layoutId = R.layout.layout_widget_clock1_square_gradient_thin;
                        break;
                    case R.layout.layout_widget_clock1_square_opaque:
                        layoutId = R.layout.layout_widget_clock1_square_opaque_thin;
                        break;
                    case R.layout.layout_widget_clock2_rounded_gradient:
                        layoutId = R.layout.layout_widget_clock2_rounded_gradient_thin;
                        break;
                    case R.layout.layout_widget_clock2_rounded_opaque:
                        layoutId = R.layout.layout_widget_clock2_rounded_opaque_thin;
                        break;
                    case R.layout.layout_widget_clock2_square_gradient:
                        layoutId = R.layout.layout_widget_clock2_square_gradient_thin;
                        break;
                    case R.layout.layout_widget_clock2_square_opaque:
                        layoutId = R.layout.layout_widget_clock2_square_opaque_thin;
                        break;
                    case R.layout.layout_widget_clock3_rounded_gradient:
                        layoutId = R.layout.layout_widget_clock3_rounded_gradient_thin;
                        break;
                    case R.layout.layout_widget_clock3_rounded_opaque:
                        layoutId = R.layout.layout_widget_clock3_rounded_opaque_thin;
                        break;
                    case R.layout.layout_widget_clock3_square_gradient:
                        layoutId = R.layout.layout_widget_clock3_square_gradient_thin;
                        break;
                    case R.layout.layout_widget_clock3_square_opaque:
                        layoutId = R.layout.layout_widget_clock3_square_opaque_thin;
                        break;
                    case R.layout.layout_widget_rounded_gradient:
                        layoutId = R.layout.layout_widget_rounded_gradient_thin;
                        break;
                    case R.layout.layout_widget_rounded_opaque:
                        layoutId = R.layout.layout_widget_rounded_opaque_thin;
                        break;
                    case R.layout.layout_widget_square_gradient:
                        layoutId = R.layout.layout_widget_square_gradient_thin;
                        break;
                    case R.layout.layout_widget_square_opaque:
                        layoutId = R.layout.layout_widget_square_opaque_thin;
                        break;
                }
            }
        }

        // A fresh RemoteViews is built on every draw, so nothing from an earlier draw carries
        // over; it is registered under the widget before any content is set.
        RemoteViews remViews = new RemoteViews(mContext.getPackageName(), layoutId);
        remViews.setViewVisibility(R.id.core, View.VISIBLE);
        mRemoteViewsMap.put(widgetID, remViews);
        mRemoteViewsType.put(widgetID, widgetLayoutType);

        // Get top bar visibility and background
        try {
            // A hidden top bar just loses its background; the bar's visibility itself is changed
            // only in forecast-only mode further down.
            boolean topBarVisible = mPrefs.getBoolean("widget_top_bar_" + widgetID, true);
            if (topBarVisible) {
                remViews.setInt(R.id.widget_top_bar, "setBackgroundResource", rounded ? R.drawable.widget_rounded_top_bar : R.drawable.widget_square_top_bar);
            } else {
                remViews.setInt(R.id.widget_top_bar, "setBackgroundResource", 0);
            }


            /*
             * Setting background properties depending on theme mode.
             * If is themed mode respect material you, if not get user customized settings
             * */
            if (!themedLayout) {
                // The stored colour's alpha is replaced by the transparency setting: colour
                // 0xFF336699 with transparency 128 becomes 0x80336699. Themed layouts skip this
                // block so the system theme colours apply.
                int backColor = mPrefs.getInt("widget_backcol_" + widgetID, 0xFFFFFFFF);
                backColor = ((transparency << 24) & 0xFF000000) | (backColor & 0x00FFFFFF);

                // The tinted view matches the layout chosen above: rounded_background or
                // square_background for plain layouts, and backcol, made visible, for gradient
                // ones.
                if (!gradient) {
                    if (rounded) {
                        remViews.setInt(R.id.rounded_background, "setColorFilter", backColor);
                        remViews.setInt(R.id.rounded_background, "setImageAlpha", transparency);
                    } else {
                        remViews.setInt(R.id.square_background, "setColorFilter", backColor);
                        remViews.setInt(R.id.square_background, "setImageAlpha", transparency);
                    }
                } else {
                    /* Background gradient */
                    remViews.setViewVisibility(R.id.backcol, View.VISIBLE);
                    remViews.setInt(R.id.backcol, "setColorFilter", backColor);
                    remViews.setInt(R.id.backcol, "setImageAlpha", transparency);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Main layout on click (open app)
        Uri uri = Uri.withAppendedPath(Uri.parse("com.zalrelio.weather.widget://widget/id/"), String.valueOf(widgetID));
        // Tapping the time area sends START; the same PendingIntent is also attached to the whole
        // core view on type 6.
        Intent serviceIntent;
        serviceIntent = buildIntentForWidget(mContext.getApplicationContext(), widgetLayoutType, WIDGET_ACTION_START);
        serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetID);
        serviceIntent.setData(uri);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext.getApplicationContext(), 0, serviceIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remViews.setOnClickPendingIntent(R.id.time_layout, pendingIntent);

        /*
         * Display date time
         * */
        Calendar cur_cal;
        // Location type 4 keeps the clock in the location's own zone; every other type uses the
        // device zone. The same rule picks the zone given to R.id.time through setTimeZone.
        if (loc.getType() == 4) {
            cur_cal = Calendar.getInstance(TimeZone.getTimeZone(loc.getTimeZone(mContext)));
        } else {
            cur_cal = Calendar.getInstance();
        }

        // The time text is a snapshot formatted at draw time in cur_cal's zone.
        CharSequence csTime = DateFormat.format(formatHourOfDayTimeType, cur_cal);
        /*
         * Display AM PM
         * */
        String ampm = "";
        if (!is24HourMode(mContext)) {
            ampm = cur_cal.get(Calendar.AM_PM) == Calendar.PM ? pm : am;
        }

        uri = Uri.withAppendedPath(Uri.parse("com.zalrelio.weather.widget://widget/id/"), String.valueOf(widgetID));
        // Tapping the time itself sends SET_ALARM for this widget.
        Intent serviceIntentAlarm = buildIntentForWidget(mContext.getApplicationContext(), widgetLayoutType, WIDGET_ACTION_SET_ALARM);

        serviceIntentAlarm.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetID);
        serviceIntentAlarm.setData(uri);
        PendingIntent pendingUpd = PendingIntent.getBroadcast(mContext.getApplicationContext(), 0, serviceIntentAlarm,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        try {
            remViews.setOnClickPendingIntent(R.id.time, pendingUpd);

            remViews.setTextViewText(R.id.time, csTime);
            remViews.setString(R.id.time, "setTimeZone", loc.getType() == 4 ? loc.getTimeZone(mContext) : TimeZone.getDefault().getID());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With the clock hidden, types 1 to 3 swap the clock row for the small spacer and the rain
        // and humidity lines; type 4 also hides the date and alarm row, and type 5 hides the city.
        // On type 6 the city line follows the alerts preference instead.
        boolean widget_display_clock = mPrefs.getBoolean("widget_display_clock_" + widgetID, true);

        if (widgetLayoutType <= 3) {
            remViews.setViewVisibility(R.id.clock_layout, widget_display_clock ? View.VISIBLE : View.GONE);
            remViews.setViewVisibility(R.id.layout_small_space, widget_display_clock ? View.GONE : View.VISIBLE);
            remViews.setViewVisibility(R.id.prop_rain, widget_display_clock ? View.GONE : View.VISIBLE);
            remViews.setViewVisibility(R.id.humidity, widget_display_clock ? View.GONE : View.VISIBLE);
        }
        if (widgetLayoutType == 4) {
            remViews.setViewVisibility(R.id.clock_layout, widget_display_clock ? View.VISIBLE : View.GONE);
            remViews.setViewVisibility(R.id.cur_date, widget_display_clock ? View.VISIBLE : View.GONE);
            remViews.setViewVisibility(R.id.layout_alarm, widget_display_clock ? View.VISIBLE : View.GONE);
        }
        if (widgetLayoutType == 5) {
            remViews.setViewVisibility(R.id.clock_layout, widget_display_clock ? View.VISIBLE : View.GONE);
            remViews.setViewVisibility(R.id.city, widget_display_clock ? View.VISIBLE : View.GONE);
        }

        if (widgetLayoutType == 6) {
            remViews.setOnClickPendingIntent(R.id.core, pendingIntent);
            boolean bAlertsEnabled = mPrefs.getBoolean("widget_alerts_" + widgetID, true);
            remViews.setViewVisibility(R.id.city, bAlertsEnabled ? View.VISIBLE : View.GONE);
        }

        // The next-alarm, date and AM/PM lines are filled for every type except 6.
        String str_alarm = null;
        if (widgetLayoutType != 6) {
            /*
             * Display Next alarm date/time
             * */

            if (mPrefs.getBoolean("widget_display_next_alarm_" + widgetID, true)) {

                try {
                    // The legacy system string is read first; a future alarm from AlarmManager
                    // then overrides it, and a missing or past one clears it.
                    str_alarm = Settings.System.getString(mContext.getContentResolver(), Settings.System.NEXT_ALARM_FORMATTED);
                } catch (Exception ignored) {
                }

                try {
                    AlarmManager alarmMgr = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
                    AlarmManager.AlarmClockInfo nextAlarm = alarmMgr.getNextAlarmClock();

                    if (nextAlarm != null && nextAlarm.getTriggerTime() > System.currentTimeMillis()) {
                        long nextAlarmTime = nextAlarm.getTriggerTime();

                        // Formatted as weekday and time in the default locale, e.g. "Tue 07:30" in
                        // 24-hour mode.
                        String dateFormat = android.text.format.DateFormat.is24HourFormat(mContext) ? "EEE HH:mm" : "EEE hh:mm a";
                        SimpleDateFormat curTimeFormat = new SimpleDateFormat(dateFormat, Locale.getDefault());

                        Calendar caAlarm = Calendar.getInstance();
                        caAlarm.setTimeInMillis(nextAlarmTime);
                        str_alarm = curTimeFormat.format(caAlarm.getTime());

                        // On one manufacturer's devices only: an alarm on tomorrow's day of month
                        // whose Calendar.HOUR and MINUTE fields are both 0 is dropped, and then a
                        // non-blank system formatted string, when present, replaces whatever is
                        // left.
                        if (Build.MANUFACTURER.equals("Xiaomi")) {
                            Calendar caTomorrow = Calendar.getInstance();
                            caTomorrow.add(Calendar.DATE, 1);
                            if (caAlarm.get(Calendar.DAY_OF_MONTH) == caTomorrow.get(Calendar.DAY_OF_MONTH) && caAlarm.get(Calendar.HOUR) == 0 && caAlarm.get(Calendar.MINUTE) == 0) {
                                str_alarm = null;
                            }
                            // Prefer the system formatted alarm when available
                            try {
                                String str_alarm_fodder = Settings.System.getString(mContext.getContentResolver(), Settings.System.NEXT_ALARM_FORMATTED);
                                if (str_alarm_fodder != null && !str_alarm_fodder.trim().isEmpty()) {
                                    str_alarm = str_alarm_fodder;
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        str_alarm = null;
                    }

                    // Hide alarms coming from filtered packages
                    try {
                        // "alarm_filter_package" holds comma-separated package names; when the
                        // next alarm's show intent targets one of them exactly, no alarm is shown.
                        // Any failure reading that intent is ignored and leaves the alarm text as
                        // it was.
                        PendingIntent nextAlarmIntent = nextAlarm.getShowIntent();
                        IntentSender alarmIntentSender = nextAlarmIntent.getIntentSender();
                        String alarmPackage = alarmIntentSender.getTargetPackage();

                        if (alarmPackage != null) {
                            String timerFilter = mPrefs.getString("alarm_filter_package", "");

                            if (!timerFilter.isEmpty()) {
                                String[] arrFilter = timerFilter.split(",", -1);
                                for (String str : arrFilter) {
                                    if (alarmPackage.equals(str)) {
                                        str_alarm = null;
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Without an alarm, its icon and text are made INVISIBLE rather than GONE, so they
            // keep their space in the layout.
            if (str_alarm != null && !str_alarm.equals("")) {
                remViews.setViewVisibility(R.id.alarm, View.VISIBLE);
                remViews.setViewVisibility(R.id.next_alarm, View.VISIBLE);

                Formatter fmt;
                fmt = new Formatter();
                // Start and end are the same instant, so formatDateRange formats one moment in
                // cur_cal's zone, using the flags picked by the widget's
                // "widget_clock_date_format_<id>" index into
                // WidgetFavActivity4x3.Widget_clock_format; both branches write cur_date the same
                // way.
                String curTime = DateUtils
                        .formatDateRange(mContext, fmt, cur_cal.getTimeInMillis(), cur_cal.getTimeInMillis(),
                                WidgetFavActivity4x3.Widget_clock_format[mPrefs.getInt("widget_clock_date_format_" + widgetID, 0)], cur_cal.getTimeZone().getID())
                        .toString();

                remViews.setTextViewText(R.id.next_alarm, str_alarm);
                remViews.setTextViewText(R.id.cur_date, curTime);
            } else {
                remViews.setViewVisibility(R.id.alarm, View.INVISIBLE);
                remViews.setViewVisibility(R.id.next_alarm, View.INVISIBLE);
                Formatter fmt;
                fmt = new Formatter();
                remViews.setTextViewText(R.id.cur_date,
                        DateUtils.formatDateRange(mContext, fmt, cur_cal.getTimeInMillis(), cur_cal.getTimeInMillis(),
                                WidgetFavActivity4x3.Widget_clock_format[mPrefs.getInt("widget_clock_date_format_" + widgetID, 0)],
                                cur_cal.getTimeZone().getID()).toString());
            }

            // ampm is empty only in 24-hour mode, where the marker view is blanked and hidden.
            if (!ampm.equals("")) {
                remViews.setTextViewText(R.id.ampm, ampm);
                remViews.setViewVisibility(R.id.ampm, View.VISIBLE);
            } else {
                remViews.setTextViewText(R.id.ampm, "");
                remViews.setViewVisibility(R.id.ampm, View.INVISIBLE);
            }
        }


        // Defaults that later steps read even when the data block fails partway; image_style in
        // particular drives the themed icon tints.
        String weather_ico = "";
        String temp = "";
        String today_hour_str = "";
        String today_day = "";
        int image_style = 1;

        try {
            /*
             * City name from the stored location
             * */
            String _name = loc.getLocationName();

            String _country = loc.getLocationCountryCode();

            remViews.setTextViewText(R.id.city, _name);

            /*
             * Icon style, falling back to the older color setting
             * */
            if (!mPrefs.contains("widget_ico_style_" + widgetID)) {
                // Widgets saved before the style setting existed fall back to the old colour flag:
                // true gives style 1 and false style 2.
                boolean widgetIco = mPrefs.getBoolean("widget_color_" + widgetID, true);
                image_style = widgetIco ? 1 : 2;
            } else {
                image_style = mPrefs.getInt("widget_ico_style_" + widgetID, 1);
            }

            // widget_mode, default 3: above 1 draws the current-conditions block, 2 and 3 add the
            // next-event line, and 1 and 3 draw the five-slot forecast row, so 1 is forecast only
            // and 3 shows everything.
            int widget_mode = mPrefs.getInt("widget_mode_" + widgetID, 3);

            boolean metric = mPrefs.getBoolean("metric", true);
            // With no stored wind unit the metric flag decides: 1 for metric, 2 otherwise.
            int nWindUnit = mPrefs.getInt("settings_wind_speed_type", -1);
            if (nWindUnit == -1) {
                if (metric)
                    nWindUnit = 1;
                else
                    nWindUnit = 2;
            }

            Calendar cal;
            // cal, returned by WeatherData for the current calendar, supplies the hour and date
            // used as lookup keys and is later advanced by the five-slot loop.
            cal = weatherData.checkPossibleDatesRetrieval(cur_cal);
            int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);

            int day = cal.get(Calendar.DATE);
            // Calendar.MONTH counts from 0, so 1 is added to match the stored forecast keys;
            // January is looked up as "1".
            int month = cal.get(Calendar.MONTH) + 1;
            int years = cal.get(Calendar.YEAR);

            // Three criteria maps: fcttime matches one hourly entry including the hour,
            // fcttime_forecast narrows hourly searches to the date, and forecaDate matches a daily
            // forecast entry by its date_* keys.
            HashMap<String, String> fcttime = new HashMap<>();
            fcttime.put("fcttime_year", String.valueOf(years));
            fcttime.put("fcttime_month", String.valueOf(month));
            fcttime.put("fcttime_mday", String.valueOf(day));
            fcttime.put("fcttime_hour", String.valueOf(hourOfDay));

            HashMap<String, String> fcttime_forecast = new HashMap<>();
            fcttime_forecast.put("fcttime_year", String.valueOf(years));
            fcttime_forecast.put("fcttime_month", String.valueOf(month));
            fcttime_forecast.put("fcttime_mday", String.valueOf(day));

            HashMap<String, String> forecaDate = new HashMap<>();
            forecaDate.put("date_day", String.valueOf(day));
            forecaDate.put("date_month", String.valueOf(month));
            forecaDate.put("date_year", String.valueOf(years));

            String temp_forecast = metric ? "high_celsius" : "high_fahrenheit";

            try {
                // temp holds today's high and temp2 today's low, in Celsius or Fahrenheit by the
                // metric flag.
                temp = weatherData.getWeatherValueByCriteria("forecast10day", temp_forecast, forecaDate, null);
                temp_forecast = metric ? "low_celsius" : "low_fahrenheit";

                String temp2 = weatherData.getWeatherValueByCriteria("forecast10day", temp_forecast, forecaDate, null);

                /*
                 *  Widget only forecast mode
                 * */
                if (widget_mode == 1) {
                    // Forecast-only mode shows the current hour's temperature in min_max_temp
                    // instead of low and high.
                    String _tmp = metric ? "temp_metric" : "temp_english";
                    String temp_widget = weatherData.getWeatherValueByCriteria("hourly10day", _tmp, fcttime, fcttime_forecast);
                    remViews.setTextViewText(R.id.min_max_temp, temp_widget + "°");
                } else {
                    if (!lowestTempFirst)
                        remViews.setTextViewText(R.id.min_max_temp, WeatherData.getTempFormatted(temp2, metric) + " | " + WeatherData.getTempFormatted(temp, metric));
                    else
                        remViews.setTextViewText(R.id.min_max_temp, WeatherData.getTempFormatted(temp, metric) + " | " + WeatherData.getTempFormatted(temp2, metric));
                }

                // Weather alert badge
                try {
                    // The alert string has the form "type:id"; for example "4:3" gives the red
                    // background with the thunder icon. Type 3 is orange, 4 red and any other
                    // yellow, and ids without a case get the generic icon. No colon, or the alerts
                    // preference off, hides the badge.
                    String alert = weatherData.getCurrentAlert();
                    if (alert.contains(":") && mPrefs.getBoolean("widget_alerts_" + widgetID, true)) {
                        String[] arrAlert = alert.split(":");

                        int type = Integer.parseInt(arrAlert[0]);
                        int alertId = Integer.parseInt(arrAlert[1]);

                        switch (type) {
                            case 3:
                                remViews.setImageViewResource(R.id.widget_alert_back, R.drawable.ic_alert_orange);
                                break;
                            case 4:
                                remViews.setImageViewResource(R.id.widget_alert_back, R.drawable.ic_alert_red);
                                break;
                            default:
                                remViews.setImageViewResource(R.id.widget_alert_back, R.drawable.ic_alert_yellow);
                                break;
                        }

                        switch (alertId) {
                            case 1:
                                remViews.setImageViewResource(R.id.widget_alert, R.drawable.ic_alert_wind);
                                break;
                            case 2:
                                remViews.setImageViewResource(R.id.widget_alert, R.drawable.ic_alert_snowice);
                                break;
                            case 3:
                                remViews.setImageViewResource(R.id.widget_alert, R.drawable.ic_alert_thunder);
                                break;
                            case 4:
                                remViews.setImageViewResource(R.id.widget_alert, R.drawable.ic_alert_fog);
                                break;
                            case 5:
                                remViews.setImageViewResource(R.id.widget_alert, R.drawable.ic_alert_extremehigh);
                                break;
                            case 6:
                                remViews.setImageViewResource(R.id.widget_alert, R.drawable.ic_alert_extremelow);
                                break;
                            case 7:
                                remViews.setImageViewResource(R.id.widget_alert, R.drawable.ic_alert_coastalevent);
                                break;
                            case 8:
                                remViews.setImageViewResource(R.id.widget_alert, R.drawable.ic_alert_forestfire);
                                break;
                            case 9:
                                remViews.setImageViewResource(R.id.widget_alert, R.drawable.ic_alert_avalanches);
                                break;
                            case 10:
                                remViews.setImageViewResource(R.id.widget_alert, R.drawable.ic_alert_rain);
                                break;
                            case 12:
                                remViews.setImageViewResource(R.id.widget_alert, R.drawable.ic_alert_flood);
                                break;
                            case 13:
                                remViews.setImageViewResource(R.id.widget_alert, R.drawable.ic_alert_rainflood);
                                break;
                            case 15:
                                remViews.setImageViewResource(R.id.widget_alert, R.drawable.ic_alert_storm);
                                break;
                            case 16:
                                remViews.setImageViewResource(R.id.widget_alert, R.drawable.ic_alert_freeze);
                                break;
                            case 17:
                                remViews.setImageViewResource(R.id.widget_alert, R.drawable.ic_alert_freez_rain);
                                break;
                            case 18:
                                remViews.setImageViewResource(R.id.widget_alert, R.drawable.ic_alert_mudflow);
                                break;
                            case 19:
                                remViews.setImageViewResource(R.id.widget_alert, R.drawable.ic_alert_duststorm);
                                break;
                            case 20:
                                remViews.setImageViewResource(R.id.widget_alert, R.drawable.ic_alert);
                                break;
                            case 21:
                                remViews.setImageViewResource(R.id.widget_alert, R.drawable.ic_alert_tornado);
                                break;
                            default:
                                remViews.setImageViewResource(R.id.widget_alert, R.drawable.ic_alert);

                        }
                        remViews.setViewVisibility(R.id.alert_layout, View.VISIBLE);
                    } else {
                        remViews.setViewVisibility(R.id.alert_layout, View.GONE);
                    }
                } catch (Exception e) {
                    // Do nothing
                }


                // The icon for the current hour comes from the hourly data, falling back to the
                // observation icon when that hour is not found.
                weather_ico = weatherData.getWeatherValueByCriteria("hourly10day", "icon", fcttime, fcttime_forecast);

                if (weather_ico == null) {
                    weather_ico = weatherData.getWeatherValue("observation", "icon");
                }

                // Base sunrise and sunset times; a missing or non-numeric value throws to the
                // catch closing the data block, skipping the icon, next-event and forecast rows.
                int nSunSetHour = Integer.parseInt(weatherData.getWeatherValue("astronomy", "sunset_hour"));
                int nSunSetMinute = Integer.parseInt(weatherData.getWeatherValue("astronomy", "sunset_minute"));
                int nSunRiseHour = Integer.parseInt(weatherData.getWeatherValue("astronomy", "sunrise_hour"));
                int nSunRiseMinute = Integer.parseInt(weatherData.getWeatherValue("astronomy", "sunrise_minute"));

                // When per-day lists exist, the entry for the current day replaces the base times:
                // with "6,6,7" and a day offset of 2 the sunrise hour is 7. An offset of -1 keeps
                // the base values. If the sunrise list is empty the offset stays 0, so a sunset
                // list then supplies its first entry.
                try {
                    String str_cal_sunrise_hour = weatherData.getWeatherValue("astronomy", "cal_sunrise_hour");
                    String str_cal_sunrise_minute = weatherData.getWeatherValue("astronomy", "cal_sunrise_minute");

                    int daysFirst = 0;
                    if (!str_cal_sunrise_hour.equals("")) {
                        daysFirst = WeatherData.getDiffDaysFromFirstWundergroundDay(cal, weatherData, dataProviderAliasName);
                        if (daysFirst != -1) {
                            nSunRiseHour = Integer.parseInt(str_cal_sunrise_hour.split(",")[daysFirst]);
                            nSunRiseMinute = Integer.parseInt(str_cal_sunrise_minute.split(",")[daysFirst]);
                        }
                    }

                    String str_cal_sunset_hour = weatherData.getWeatherValue("astronomy", "cal_sunset_hour");
                    String str_cal_sunset_minute = weatherData.getWeatherValue("astronomy", "cal_sunset_minute");

                    if (!str_cal_sunset_hour.equals("") && daysFirst != -1) {
                        nSunSetHour = Integer.parseInt(str_cal_sunset_hour.split(",")[daysFirst]);
                        nSunSetMinute = Integer.parseInt(str_cal_sunset_minute.split(",")[daysFirst]);
                    }
                } catch (Exception ignore) {
                }

                // Picks the day or night variant of the icon from the sun times at cal.
                if (!WeatherData.isNight(cal, nSunRiseHour, nSunRiseMinute, nSunSetHour, nSunSetMinute)) {
                    weather_ico = WeatherData.getForecaDayIco(weather_ico);
                } else {
                    weather_ico = WeatherData.getForecaNightIco(weather_ico);
                }

                int _idIco = getIcoStyled(image_style, weather_ico);
                // Styles 1, 3 and 4 have nodpi images for moon compositing; the others always use
                // the plain icon.
                boolean isRealIco = image_style == 1 || image_style == 4 || image_style == 3;

                if (widget_mode > 1) {
                    remViews.setViewVisibility(R.id.time_layout, View.VISIBLE);
                    // Without a resource for the icon, both the icon and its description keep the
                    // layout defaults.
                    if (_idIco > 0) {

                        if (listIcoWithMoon.contains(weather_ico) && isRealIco) {
                            createMoonPhaseIcon(weatherData, image_style, _idIco, weather_ico, remViews, R.id.ico);
                        } else
                            remViews.setImageViewResource(R.id.ico, _idIco);

                        today_hour_str = WeatherData.getShortWeatherDescFromID(mContext, weather_ico);
                        remViews.setTextViewText(R.id.weather_txt, today_hour_str);
                    }

                    // temp is reused here as a key name; the current temperature comes from the
                    // hourly entry, or from the observation's temp_c or temp_f when the hour is
                    // missing.
                    temp = "temp_metric";
                    if (!metric) {
                        temp = "temp_english";
                    }
                    String cur_temp = weatherData.getWeatherValueByCriteria("hourly10day", temp, fcttime, fcttime_forecast);
                    if (cur_temp == null) {
                        temp = "temp_c";
                        if (!metric) {
                            temp = "temp_f";
                        }
                        cur_temp = weatherData.getWeatherValue("observation", temp);
                    }
                    remViews.setTextViewText(R.id.temp, cur_temp + "°");

                    // Rain chance and humidity are written only when the clock is hidden, which is
                    // when those lines are visible on types 1 to 3.
                    if (!widget_display_clock && (widget_mode == 2 || widget_mode == 3)) {
                        String pop = weatherData.getWeatherValueByCriteria("hourly10day", "pop", fcttime, fcttime_forecast);
                        if (pop == null) {
                            pop = weatherData.getWeatherValueByCriteria("forecast10day", "pop", forecaDate, null);
                        }
                        remViews.setTextViewText(R.id.prop_rain, mContext.getString(R.string.text_dot_value, mContext.getString(R.string.chance_of_rain),
                                WeatherData.getPCTvalue(pop)));

                        String curHumidity = weatherData.getWeatherValueByCriteria("hourly10day", "humidity", fcttime, fcttime_forecast);
                        if (curHumidity == null) {
                            curHumidity = weatherData.getWeatherValue("observation", "relative_humidity");
                        }
                        remViews.setTextViewText(R.id.humidity, mContext.getString(R.string.text_dot_value, mContext.getString(R.string.humidity),
                                WeatherData.getPCTvalue(curHumidity)));
                    }

                    // Wind direction falls back to the observation, but speed is read only from
                    // the hourly entry before being formatted in the chosen unit.
                    String wind_dir = weatherData.getWeatherValueByCriteria("hourly10day", "wdir_dir", fcttime, fcttime_forecast);
                    if (wind_dir == null) {
                        wind_dir = weatherData.getWeatherValue("observation", "wind_dir");
                    }
                    wind_dir = WeatherData.getShortWindDir(mContext, wind_dir);

                    String wind_speed;
                    String _windTemp = metric ? "wspd_metric" : "wspd_english";
                    wind_speed = weatherData.getWeatherValueByCriteria("hourly10day", _windTemp, fcttime, fcttime_forecast);
                    wind_speed = WeatherData.getSpeedFormattedNoDecimal(mContext, wind_speed, metric, nWindUnit);

                    remViews.setTextViewText(R.id.wind, mContext.getString(R.string.text_three_values, mContext.getString(R.string.wind),
                            wind_dir, wind_speed));

                    String feelslike_temp = metric ? "feelslike_metric" : "feelslike_english";
                    String feels_like =
                            weatherData.getWeatherValueByCriteria("hourly10day", feelslike_temp, fcttime, fcttime_forecast);
                    if (feels_like == null) {
                        feelslike_temp = metric ? "feelslike_c" : "feelslike_f";
                        feels_like = weatherData.getWeatherValue("observation", feelslike_temp);
                    }

                    // With neither an hourly nor an observation value the feels-like line is
                    // blanked.
                    if (feels_like != null) {
                        remViews.setTextViewText(R.id.feel, mContext.getString(R.string.text_dot_value, mContext.getString(R.string.sensation),
                                WeatherData.getTempFormatted(feels_like, metric)));
                    } else {
                        remViews.setTextViewText(R.id.feel, "");
                    }
                } else {
                    remViews.setViewVisibility(R.id.time_layout, View.GONE);
                }

                /*
                 * Next forecast event, on modes 2 and 3
                 * */
                if (widget_mode == 2 || widget_mode == 3) {
                    // Finds the next forecast event for modes 2 and 3. Two searches from the
                    // current hour fill next_hourly and night_hourly, differing only in their last
                    // argument, and a non-empty night result takes precedence. If the first search
                    // finds nothing, both repeat with the date-only criteria as their starting
                    // point, and a result whose hour is earlier than the current hour is
                    // discarded.
                    String nextForecastTime = "";
                    String nextForecastTemp;

                    HashMap<String, String> next_hourly = new HashMap<>();
                    HashMap<String, String> next_hourly_fcast_date =
                            new HashMap<>();
                    next_hourly_fcast_date.put("fcttime_year", String.valueOf(years));
                    next_hourly_fcast_date.put("fcttime_month", String.valueOf(month));
                    next_hourly_fcast_date.put("fcttime_mday", String.valueOf(day));

                    next_hourly.put("icon", "");
                    next_hourly.put("fcttime_hour", "");
                    next_hourly.put("temp_metric", "");
                    next_hourly.put("temp_english", "");

                    // night_hourly starts as a copy of the empty template, so both maps hold the
                    // same four keys with empty values before the searches.
                    HashMap<String, String> night_hourly =
                            new HashMap<>(next_hourly);

                    weatherData.getNextForecastByCriteria("hourly10day", "icon", fcttime, weather_ico, next_hourly,
                            next_hourly_fcast_date, false);
                    weatherData.getNextForecastByCriteria("hourly10day", "icon", fcttime, weather_ico, night_hourly, next_hourly_fcast_date,
                            true);

                    String sSnow;
                    String startCloudy = next_hourly.get("icon");
                    if (startCloudy != null && !startCloudy.equals("")) {
                        // Prefer the night forecast when one was found
                        if (!night_hourly.get("icon").equals("")) {
                            next_hourly = night_hourly;
                        }
                        sSnow = next_hourly.get("icon");
                    } else {
                        weatherData.getNextForecastByCriteria("hourly10day", "icon", next_hourly_fcast_date, weather_ico,
                                next_hourly, next_hourly_fcast_date, false);
                        weatherData.getNextForecastByCriteria("hourly10day", "icon", next_hourly_fcast_date, weather_ico,
                                night_hourly, next_hourly_fcast_date, true);

                        if (!night_hourly.get("icon").equals("")) {
                            next_hourly = night_hourly;
                        }
                        sSnow = next_hourly.get("icon");

                        /*
                         * A forecast hour before the current one does not belong to today
                         * */
                        try {
                            String sHours = next_hourly.get("fcttime_hour");
                            int nTrackHour = Integer.parseInt(sHours);

                            if (nTrackHour < hourOfDay) {
                                sSnow = null;
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    // For a found event the icon gets its day or night variant for that hour of
                    // cal's day, with minutes zeroed unless the hour is 23, and nTrackHour is then
                    // reused to hold the icon resource ID. The time line ends with the temperature
                    // and unit, e.g. ", 18°C" for a metric value "18".
                    if (sSnow != null && !sSnow.equals("")) {
                        String sHours = next_hourly.get("fcttime_hour");
                        int nTrackHour = Integer.parseInt(sHours);
                        Calendar calNext = Calendar.getInstance(cal.getTimeZone());
                        calNext.setTime(cal.getTime());
                        calNext.set(Calendar.HOUR_OF_DAY, nTrackHour);
                        if (calNext.get(Calendar.HOUR_OF_DAY) < 23) {
                            calNext.set(Calendar.MINUTE, 0);
                        }

                        if (!WeatherData.isNight(calNext, nSunRiseHour, nSunRiseMinute, nSunSetHour, nSunSetMinute)) {
                            sSnow = WeatherData.getForecaDayIco(sSnow);
                        } else {
                            sSnow = WeatherData.getForecaNightIco(sSnow);
                        }

                        nTrackHour = getIcoStyled(image_style, sSnow);

                        String str_day = metric ? "temp_metric" : "temp_english";

                        String str_temp_snow = next_hourly.get(str_day);
                        try {
                            if (nTrackHour > 0) {
                                remViews.setImageViewResource(R.id.next_ico, nTrackHour);
                            }
                            remViews.setTextViewText(R.id.next_event_time, (String.format("%s, %s%s", mContext.getString(R.string.from_x_hour).replaceAll("#1",
                                    WeatherData.getFormattedHour(mContext, Integer.parseInt(sHours), 0)), str_temp_snow, metric ? "°C" : "°F")));
                            remViews.setTextViewText(R.id.next_event, WeatherData.getShortWeatherDescFromID(mContext, sSnow));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // With no event, the line shows the rest of the current period using the
                        // current icon. The check uses the next whole hour, e.g. 20:40 becomes
                        // 21:00, but stays put at hour 23; it reads as evening when that hour is
                        // at or after the sunset hour and isNight agrees.
                        try {
                            String day_title;
                            Calendar calOffset;

                            String sBestDayIcon;

                            calOffset = Calendar.getInstance(cal.getTimeZone());
                            calOffset.setTime(cal.getTime());

                            if (calOffset.get(Calendar.HOUR_OF_DAY) < 23) {
                                calOffset.add(Calendar.HOUR_OF_DAY, 1);
                                calOffset.set(Calendar.MINUTE, 0);
                            }

                            if (calOffset.get(Calendar.HOUR_OF_DAY) >= nSunSetHour && WeatherData.isNight(calOffset, nSunRiseHour, nSunRiseMinute, nSunSetHour, nSunSetMinute)) {
                                nextForecastTemp = WeatherData.getForecaNightIco(weather_ico);
                                day_title = mContext.getString(R.string.remainder_of_evening);
                            } else {
                                nextForecastTemp = WeatherData.getForecaDayIco(weather_ico);
                                day_title = mContext.getString(R.string.remainder_of_day);
                            }
                            sBestDayIcon = nextForecastTemp;

                            nextForecastTime = day_title;
                            int in = getIcoStyled(image_style, nextForecastTemp);

                            remViews.setTextViewText(R.id.next_event_time, nextForecastTime);

                            if (in > 0) {
                                remViews.setImageViewResource(R.id.next_ico, in);
                            }

                            nextForecastTime = WeatherData.getShortWeatherDescFromID(mContext, sBestDayIcon);
                            remViews.setTextViewText(R.id.next_event, nextForecastTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                /**
                 * Display 5 days forecast
                 * **/
                if (widget_mode != 1 && widget_mode != 3) {
                    // The five-slot row shows in modes 1 and 3; its separator shows only in mode 3
                    // and only with "widget_sep_bar_<id>" on.
                    remViews.setViewVisibility(R.id.five_days_layout, View.GONE);
                    remViews.setViewVisibility(R.id.five_days_sep, View.GONE);
                } else {

                    remViews.setViewVisibility(R.id.five_days_layout, View.VISIBLE);
                    if (widget_mode == 1)
                        remViews.setViewPadding(R.id.five_days_layout, 0, 0, 0, 0);

                    remViews.setViewVisibility(R.id.five_days_sep,
                            widget_mode != 1 ? (mPrefs.getBoolean("widget_sep_bar_" + widgetID, false) ? View.VISIBLE : View.GONE) : View.GONE);

                    // In forecast-only mode the top bar is shown only when the host reports a
                    // maximum height above 100, a value AppWidgetManager gives in dp.
                    if (widget_mode == 1) {
                        try {
                            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mContext);
                            Bundle options = appWidgetManager.getAppWidgetOptions(widgetID);
                            int ww = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
                            if (ww > 100)
                                remViews.setViewVisibility(R.id.widget_top_bar, View.VISIBLE);
                            else
                                remViews.setViewVisibility(R.id.widget_top_bar, View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    uri = Uri.withAppendedPath(Uri.parse("com.zalrelio.weather.widget://widget/id/"), String.valueOf(widgetID));
                    int rtlLanguage = 0;

                    // rtlLanguage becomes 1 when the default locale's display name starts with a
                    // right-to-left character but the resource locale lays out left to right (1
                    // from getLayoutDirectionFromLocale means right to left); the slots are then
                    // filled in reverse, i going to position 4 - i.
                    try {
                        // Reverse the order when the system language is RTL but the app locale is not
                        boolean isRTL_for_customLocale = TextUtilsCompat.getLayoutDirectionFromLocale(mContext.getResources().getConfiguration().locale) == 1;
                        byte directionality = Character.getDirectionality(Locale.getDefault().getDisplayName().charAt(0));
                        boolean isRTL = directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
                        if (isRTL && !isRTL_for_customLocale) {
                            rtlLanguage = 1;
                        } else if (isRTL && isRTL_for_customLocale) {
                            rtlLanguage = 0;
                        }
                    } catch (Exception e) {
                        // Do nothing
                    }

                    // Hourly mode starts at the next whole hour and steps one hour per slot, e.g.
                    // from 14:25 the slots cover the hours 15 to 19; daily mode steps one day from
                    // today.
                    boolean isHr = mPrefs.getBoolean("widget_def_hourly_" + widgetID, false);
                    if (isHr) {
                        cal.add(Calendar.HOUR_OF_DAY, 1);
                        cal.set(Calendar.MINUTE, 0);
                    }

                    // The starting day of month lets hourly slots tell today from tomorrow once
                    // the hours pass midnight.
                    int orig_day = cal.get(Calendar.DAY_OF_MONTH);

                    for (int i = 0; i < 5; i++) {
                        int day_iter = cal.get(Calendar.DAY_OF_MONTH);
                        int month_iter = cal.get(Calendar.MONTH) + 1;
                        int year_iter = cal.get(Calendar.YEAR);
                        int hour_iter = cal.get(Calendar.HOUR_OF_DAY);

                        int day_order = i;

                        // In the next 5 hours
                        if (isHr) {
                            // day_order becomes 1 once the hours cross into the next day, and
                            // stays the slot index in daily mode.
                            day_order = day_iter != orig_day ? 1 : 0;

                            // The hourly criteria maps are overwritten for each slot, so after the
                            // loop they no longer describe the current hour.
                            fcttime.put("fcttime_year", String.valueOf(year_iter));
                            fcttime.put("fcttime_month", String.valueOf(month_iter));
                            fcttime.put("fcttime_mday", String.valueOf(day_iter));
                            fcttime.put("fcttime_hour", String.valueOf(hour_iter));

                            fcttime_forecast.put("fcttime_year", String.valueOf(year_iter));
                            fcttime_forecast.put("fcttime_month", String.valueOf(month_iter));
                            fcttime_forecast.put("fcttime_mday", String.valueOf(day_iter));
                        } else { // Normal 5 days

                            forecaDate.put("date_day", String.valueOf(day_iter));
                            forecaDate.put("date_month", String.valueOf(month_iter));
                            forecaDate.put("date_year", String.valueOf(year_iter));

                        }

                        String day_text;
                        // Daily slot: low and high from the daily forecast, "?" when a value is
                        // missing or the literal "null", ordered by lowestTempFirst, e.g. "9° |
                        // 17°" by default. The label is the short day name and the icon comes from
                        // a daily dataset named by a constant.
                        if (!isHr) {
                            temp_forecast = metric ? "high_celsius" : "high_fahrenheit";

                            temp = weatherData.getWeatherValueByCriteria("forecast10day", temp_forecast, forecaDate, null);
                            if (temp == null || temp.equals("null")) {
                                temp = "?";
                            }
                            temp_forecast = metric ? "low_celsius" : "low_fahrenheit";

                            String temp2_temp = weatherData.getWeatherValueByCriteria("forecast10day", temp_forecast, forecaDate, null);
                            if (temp2_temp == null || temp2_temp.equals("null")) {
                                temp2_temp = "?";
                            }

                            today_day = WeatherData.getShortDayName(day_iter, month_iter, year_iter);

                            weather_ico = weatherData.getWeatherValueByCriteria(ZZEniqaIT.oPczKZ, "icon", forecaDate, null);
                            if (!lowestTempFirst) {
                                day_text = temp2_temp + "° | " + temp + "°";
                            } else {
                                day_text = temp + "° | " + temp2_temp + "°";
                            }
                        } else {

                            // Hourly slot: the label is the hour in 12- or 24-hour form and the
                            // text is the hourly temperature.
                            if (!DateFormat.is24HourFormat(mContext)) {
                                today_day = WeatherData.getAMPMHourShort(cal.get(Calendar.HOUR_OF_DAY));
                            } else {
                                today_day = WeatherData.getHourShortHHMM(mContext, cal.get(Calendar.HOUR_OF_DAY), 0);
                            }

                            weather_ico = weatherData.getWeatherValueByCriteria("hourly10day", "icon", fcttime, fcttime_forecast);

                            String _temp = metric ? "temp_metric" : "temp_english";
                            String temp_day = weatherData.getWeatherValueByCriteria("hourly10day", _temp, fcttime, fcttime_forecast);
                            day_text = WeatherData.getTempFormatted(temp_day, metric);

                            /*
                             * Add precipitation
                             * */
                            int nPop = 0;
                            // A chance of precipitation of 50 or more is appended, with 100 shown
                            // as 99, e.g. a pop of 60 adds " | 60%"; a missing or non-numeric
                            // value counts as 0 and adds nothing.
                            try {
                                String pop = weatherData.getWeatherValueByCriteria("hourly10day", "pop", fcttime, fcttime_forecast);
                                nPop = Integer.parseInt(pop);
                            } catch (Exception ignore) {
                            }

                            if (nPop >= 50) {
                                if (nPop == 100)
                                    nPop = 99;
                                day_text = day_text + " | " + nPop + "%";
                            }
                        }

                        // Only the first slot gets the day or night icon variant for cal; later
                        // slots keep the icon name as stored.
                        if (i == 0) {
                            try {
                                if (WeatherData.isNight(cal, nSunRiseHour, nSunRiseMinute, nSunSetHour, nSunSetMinute)) {
                                    weather_ico = WeatherData.getForecaNightIco(weather_ico);
                                } else {
                                    weather_ico = WeatherData.getForecaDayIco(weather_ico);
                                }
                            } catch (Exception ignore) {
                            }
                        }

                        // A missing icon resource shows empty_box in the slot.
                        int ico = getIcoStyled(image_style, weather_ico);
                        if (ico == 0) {
                            ico = R.drawable.empty_box;
                        }

                        int pos_5_days;
                        if (rtlLanguage == 1)
                            pos_5_days = 4 - i;
                        else
                            pos_5_days = i;

                        int resIDContent = 0;
                        int resIDDay = 0;
                        int resIDImg = 0;

                        // The "day" extra is the slot index in daily mode and 0 or 1 (today or
                        // tomorrow) in hourly mode; it is added only when the day-shortcut
                        // preference is on.
                        int day_iter2 = day_order;

                        if (isHr) {
                            day_iter2 = day_iter == orig_day ? 0 : 1;
                        }

                        // Each screen position sends its own START_DAYn broadcast; with RTL
                        // reversal the position, not the loop index, decides which action and
                        // views a slot uses.
                        switch (pos_5_days) {
                            case 0:
                                Intent servInt1 = buildIntentForWidget(mContext.getApplicationContext(), widgetLayoutType, WIDGET_ACTION_START_DAY0);
                                servInt1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetID);
                                if (mPrefs.getBoolean("widget_day_shortcut_" + widgetID, false)) {
                                    servInt1.putExtra("day", day_iter2);
                                }
                                servInt1.setData(uri);
                                PendingIntent pendingIntent_D1 = PendingIntent.getBroadcast(mContext.getApplicationContext(), 0, servInt1,
                                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                remViews.setOnClickPendingIntent(R.id.ico_day_0, pendingIntent_D1);

                                resIDContent = R.id.temp_0;
                                resIDDay = R.id.day_0;
                                resIDImg = R.id.ico_0;
                                break;
                            case 1:
                                Intent servInt2 = buildIntentForWidget(mContext.getApplicationContext(), widgetLayoutType, WIDGET_ACTION_START_DAY1);
                                servInt2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetID);
                                // This slot reads its shortcut preference under the key built from
                                // QnGaV.DhxlrwMzbtcdxu and the widget ID.
                                if (mPrefs.getBoolean(QnGaV.DhxlrwMzbtcdxu + widgetID, false)) {
                                    servInt2.putExtra("day", day_iter2);
                                }
                                servInt2.setData(uri);
                                PendingIntent pendingIntent_D2 = PendingIntent.getBroadcast(mContext.getApplicationContext(), 0, servInt2,
                                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                remViews.setOnClickPendingIntent(R.id.ico_day_1, pendingIntent_D2);

                                resIDContent = R.id.temp_1;
                                resIDDay = R.id.day_1;
                                resIDImg = R.id.ico_1;
                                break;
                            case 2:
                                Intent servInt3 = buildIntentForWidget(mContext.getApplicationContext(), widgetLayoutType, WIDGET_ACTION_START_DAY2);
                                servInt3.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetID);
                                if (mPrefs.getBoolean("widget_day_shortcut_" + widgetID, false)) {
                                    servInt3.putExtra("day", day_iter2);
                                }
                                servInt3.setData(uri);
                                PendingIntent pendingIntent_D3 = PendingIntent.getBroadcast(mContext.getApplicationContext(), 0, servInt3,
                                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                remViews.setOnClickPendingIntent(R.id.ico_day_2, pendingIntent_D3);

                                resIDContent = R.id.temp_2;
                                resIDDay = R.id.day_2;
                                resIDImg = R.id.ico_2;
                                break;
                            case 3:
                                Intent servInt4 = buildIntentForWidget(mContext.getApplicationContext(), widgetLayoutType, WIDGET_ACTION_START_DAY3);
                                servInt4.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetID);
                                if (mPrefs.getBoolean("widget_day_shortcut_" + widgetID, false)) {
                                    servInt4.putExtra("day", day_iter2);
                                }
                                servInt4.setData(uri);
                                PendingIntent pendingIntent_D4 = PendingIntent.getBroadcast(mContext.getApplicationContext(), 0, servInt4,
                                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                remViews.setOnClickPendingIntent(R.id.ico_day_3, pendingIntent_D4);

                                resIDContent = R.id.temp_3;
                                resIDDay = R.id.day_3;
                                resIDImg = R.id.ico_3;
                                break;
                            case 4:
                                Intent servInt5 = buildIntentForWidget(mContext.getApplicationContext(), widgetLayoutType, WIDGET_ACTION_START_DAY4);
                                servInt5.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetID);
                                if (mPrefs.getBoolean("widget_day_shortcut_" + widgetID, false)) {
                                    servInt5.putExtra("day", day_iter2);
                                }
                                servInt5.setData(uri);
                                PendingIntent pendingIntent_D5 = PendingIntent.getBroadcast(mContext.getApplicationContext(), 0, servInt5,
                                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                remViews.setOnClickPendingIntent(R.id.ico_day_4, pendingIntent_D5);

                                resIDContent = R.id.temp_4;
                                resIDDay = R.id.day_4;
                                resIDImg = R.id.ico_4;
                                break;
                        }

                        // Day and hour labels are drawn in upper case.
                        remViews.setTextViewText(resIDDay, today_day.toUpperCase());
                        remViews.setTextViewText(resIDContent, day_text);

                        // In daily mode only the first slot may get a moon composite, then cal
                        // moves one day; in hourly mode cal moves to the next whole hour.
                        if (!isHr) {
                            if (i == 0 && listIcoWithMoon.contains(weather_ico) && isRealIco) {
                                createMoonPhaseIcon(weatherData, image_style, ico, weather_ico, remViews, resIDImg);
                            } else
                                remViews.setImageViewResource(resIDImg, ico);

                            cal.add(Calendar.DATE, 1);
                        } else {
                            remViews.setImageViewResource(resIDImg, ico);
                            cal.add(Calendar.HOUR_OF_DAY, 1);
                            cal.set(Calendar.MINUTE, 0);
                        }
                    }
                }
            } catch (Exception x) {
                x.printStackTrace();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }

        // The last-updated line and its buttons are set after the content, so they are present
        // even when the data block failed.
        refreshLastUpdatedInfoLine(remViews, widgetID, widgetLayoutType);

        /*
         * Display refresh weather data button
         * */
        uri = Uri.withAppendedPath(Uri.parse("com.zalrelio.weather.widget://widget/id/"), String.valueOf(widgetID));
        // The toggle sends HIDE for the widget whose panel is open and SHOW for every other one,
        // so each tap requests the opposite of the state being drawn.
        Intent serviceIntentRS = buildIntentForWidget(mContext, widgetLayoutType,
                mIDWidgetExpanded == widgetID ? WIDGET_ACTION_HIDE_REFRESH_INFO : WIDGET_ACTION_SHOW_REFRESH_INFO);
        serviceIntentRS.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetID);
        serviceIntentRS.setData(uri);
        PendingIntent pendingIntentRS = PendingIntent.getBroadcast(mContext, 0, serviceIntentRS,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // If setting top bar
        remViews.setOnClickPendingIntent(R.id.widget_top_bar, pendingIntentRS);

        // If normal or medium widget and clicked on the ico the refresh mode will be enable
        if (widgetLayoutType == 2 || widgetLayoutType == 3) {
            remViews.setOnClickPendingIntent(R.id.ico, pendingIntentRS);
        }

        // The toggle drawable and reload button are reset on each draw, so only
        // mIDWidgetExpanded's widget comes out with the panel open.
        remViews.setImageViewResource(R.id.showReloadInfo, R.drawable.widget_show_refresh);
        if (mIDWidgetExpanded == widgetID) {
            remViews.setImageViewResource(R.id.showReloadInfo, R.drawable.widget_show_refresh_close);
            remViews.setViewVisibility(R.id.reload, View.VISIBLE);
        } else {
            remViews.setViewVisibility(R.id.reload, View.GONE);
        }

        // Text colours take their alpha from the text transparency setting: white with 200 gives
        // 0xC8FFFFFF. Sub-text uses alpha 0xAF (175) whenever the main alpha is 175 or more, here
        // 0xAFFFFFFF, and matches the main colour below that.
        int textColor = mPrefs.getInt("widget_textcol_" + widgetID, 0xFFFFFFFF);
        int txtTextTransparency = mPrefs.getInt("widget_txt_transparency_" + widgetID, 255);
        int iconsTransparency = mPrefs.getInt("widget_icons_transparency_" + widgetID, 255);
        int txtTransparency;

        textColor = (textColor & 0x00FFFFFF);
        txtTransparency = ((txtTextTransparency << 24) & 0xFF000000) | textColor;

        int subTextColor = txtTransparency;

        if (txtTextTransparency >= 175) {
            subTextColor = textColor | 0xAF000000;
        }

        // Themed layouts take colours from theme attributes instead of stored colours. Catching
        // Throwable also covers platforms where RemoteViews has no setColorAttr, which throws an
        // Error rather than an Exception; the widget is then pushed with the layout's own colours.
        if (themedLayout) {
            try {
                remViews.setColorAttr(R.id.showReloadInfo, "setColorFilter", android.R.attr.textColorSecondary);
                remViews.setColorAttr(R.id.five_days_sep, "setBackgroundColor", android.R.attr.textColorSecondary);
                // Style 2 icons are tinted with the accent colour; other styles are given
                // attribute 0.
                remViews.setColorAttr(R.id.ico, "setColorFilter", image_style == 2 ? android.R.attr.colorAccent : 0);

                remViews.setColorAttr(R.id.time, "setTextColor", android.R.attr.textColorPrimary);
                remViews.setColorAttr(R.id.city, "setTextColor", android.R.attr.textColorSecondary);
                remViews.setColorAttr(R.id.min_max_temp, "setTextColor", android.R.attr.textColorPrimary);
                remViews.setColorAttr(R.id.cur_date, "setTextColor", android.R.attr.textColorSecondary);
                remViews.setColorAttr(R.id.ampm, "setTextColor", android.R.attr.textColorSecondary);
                remViews.setColorAttr(R.id.alarm, "setColorFilter", android.R.attr.textColorSecondary);
                remViews.setColorAttr(R.id.next_alarm, "setTextColor", android.R.attr.textColorSecondary);
                remViews.setColorAttr(R.id.weather_txt, "setTextColor", android.R.attr.textColorPrimary);
                remViews.setColorAttr(R.id.temp, "setTextColor", android.R.attr.textColorPrimary);

                // Forecast-row and detail colours apply to types 1 to 3 only.
                if (widgetLayoutType < 4) {
                    if (image_style == 2) {
                        remViews.setColorAttr(R.id.ico_0, "setColorFilter", android.R.attr.colorAccent);
                        remViews.setColorAttr(R.id.ico_1, "setColorFilter", android.R.attr.colorAccent);
                        remViews.setColorAttr(R.id.ico_2, "setColorFilter", android.R.attr.colorAccent);
                        remViews.setColorAttr(R.id.ico_3, "setColorFilter", android.R.attr.colorAccent);
                        remViews.setColorAttr(R.id.ico_4, "setColorFilter", android.R.attr.colorAccent);
                        remViews.setColorAttr(R.id.next_ico, "setColorFilter", android.R.attr.colorAccent);
                    } else {
                        remViews.setColorAttr(R.id.ico_0, "setColorFilter", 0);
                        remViews.setColorAttr(R.id.ico_1, "setColorFilter", 0);
                        remViews.setColorAttr(R.id.ico_2, "setColorFilter", 0);
                        remViews.setColorAttr(R.id.ico_3, "setColorFilter", 0);
                        remViews.setColorAttr(R.id.ico_4, "setColorFilter", 0);
                        remViews.setColorAttr(R.id.next_ico, "setColorFilter", 0);
                    }

                    remViews.setColorAttr(R.id.prop_rain, "setTextColor", android.R.attr.textColorPrimary);
                    remViews.setColorAttr(R.id.humidity, "setTextColor", android.R.attr.textColorPrimary);
                    remViews.setColorAttr(R.id.next_event_time, "setTextColor", android.R.attr.textColorPrimary);
                    remViews.setColorAttr(R.id.next_event, "setTextColor", android.R.attr.textColorPrimary);
                    remViews.setColorAttr(R.id.feel, "setTextColor", android.R.attr.textColorPrimary);
                    remViews.setColorAttr(R.id.wind, "setTextColor", android.R.attr.textColorPrimary);

                    remViews.setColorAttr(R.id.day_0, "setTextColor", android.R.attr.textColorSecondary);
                    remViews.setColorAttr(R.id.temp_0, "setTextColor", android.R.attr.textColorPrimary);
                    remViews.setColorAttr(R.id.day_1, "setTextColor", android.R.attr.textColorSecondary);
                    remViews.setColorAttr(R.id.temp_1, "setTextColor", android.R.attr.textColorPrimary);
                    remViews.setColorAttr(R.id.day_2, "setTextColor", android.R.attr.textColorSecondary);
                    remViews.setColorAttr(R.id.temp_2, "setTextColor", android.R.attr.textColorPrimary);
                    remViews.setColorAttr(R.id.day_3, "setTextColor", android.R.attr.textColorSecondary);
                    remViews.setColorAttr(R.id.temp_3, "setTextColor", android.R.attr.textColorPrimary);
                    remViews.setColorAttr(R.id.day_4, "setTextColor", android.R.attr.textColorSecondary);
                    remViews.setColorAttr(R.id.temp_4, "setTextColor", android.R.attr.textColorPrimary);

                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        } else { // !themedLayout

            // Plain layouts use the stored text colour for text and button tints, with cur_date,
            // next_alarm and info_line in the dimmer sub-text colour.
            remViews.setInt(R.id.showReloadInfo, "setColorFilter", txtTransparency);
            remViews.setInt(R.id.alarm, "setColorFilter", txtTransparency);
            remViews.setInt(R.id.reloadImg, "setColorFilter", txtTransparency);
            remViews.setInt(R.id.settings, "setColorFilter", txtTransparency);
            remViews.setTextColor(R.id.city, txtTransparency);
            remViews.setTextColor(R.id.min_max_temp, txtTransparency);
            remViews.setTextColor(R.id.cur_date, subTextColor);
            remViews.setTextColor(R.id.next_alarm, subTextColor);
            remViews.setTextColor(R.id.time, txtTransparency);
            remViews.setTextColor(R.id.ampm, txtTransparency);
            remViews.setTextColor(R.id.weather_txt, txtTransparency);
            remViews.setTextColor(R.id.next_event_time, txtTransparency);
            remViews.setTextColor(R.id.next_event, txtTransparency);
            remViews.setTextColor(R.id.temp, txtTransparency);
            remViews.setTextColor(R.id.feel, txtTransparency);
            remViews.setTextColor(R.id.prop_rain, txtTransparency);
            remViews.setTextColor(R.id.humidity, txtTransparency);
            remViews.setTextColor(R.id.wind, txtTransparency);
            remViews.setTextColor(R.id.day_0, txtTransparency);
            remViews.setTextColor(R.id.temp_0, txtTransparency);
            remViews.setTextColor(R.id.day_1, txtTransparency);
            remViews.setTextColor(R.id.temp_1, txtTransparency);
            remViews.setTextColor(R.id.day_2, txtTransparency);
            remViews.setTextColor(R.id.temp_2, txtTransparency);
            remViews.setTextColor(R.id.day_3, txtTransparency);
            remViews.setTextColor(R.id.temp_3, txtTransparency);
            remViews.setTextColor(R.id.day_4, txtTransparency);
            remViews.setTextColor(R.id.temp_4, txtTransparency);
            remViews.setTextColor(R.id.info_line, subTextColor);

            // Icon alpha comes from the separate icons transparency setting, 255 by default.
            try {
                remViews.setInt(R.id.ico_0, "setAlpha", iconsTransparency);
                remViews.setInt(R.id.ico_1, "setAlpha", iconsTransparency);
                remViews.setInt(R.id.ico_2, "setAlpha", iconsTransparency);
                remViews.setInt(R.id.ico_3, "setAlpha", iconsTransparency);
                remViews.setInt(R.id.ico_4, "setAlpha", iconsTransparency);
            } catch (Exception x) {
                // do nothing
            }

            remViews.setInt(R.id.ico, "setAlpha", iconsTransparency);

            try {
                remViews.setInt(R.id.next_ico, "setAlpha", iconsTransparency);
            } catch (Exception x) {
                // do nothing
            }
            remViews.setInt(R.id.alarm, "setAlpha", iconsTransparency);
            try {
                remViews.setInt(R.id.showReloadInfo, "setAlpha", iconsTransparency);
            } catch (Exception x) {
                // do nothing
            }

            try {
                remViews.setInt(R.id.reloadImg, "setAlpha", iconsTransparency);
            } catch (Exception x) {
                // do nothing
            }

            try {
                remViews.setInt(R.id.settings, "setAlpha", iconsTransparency);
            } catch (Exception x) {
                // do nothing
            }
        }

        // Small font takes precedence when both flags are set; sizes are pixel dimensions, so they
        // are applied with COMPLEX_UNIT_PX to avoid a second scaling.
        try {
            boolean bigFont = mPrefs.getBoolean("widget_has_big_font_" + widgetID, false);
            boolean smallFont = mPrefs.getBoolean("widget_has_small_font_" + widgetID, false);
            Resources res = mContext.getResources();

            // Each type sets only the views its layouts use; types 1 to 3 share one block and each
            // clock type has its own.
            if (smallFont) { // small font
                if (widgetLayoutType < 4) {
                    remViews.setTextViewTextSize(R.id.ampm, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));

                    remViews.setTextViewTextSize(R.id.day_0, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.temp_0, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.day_1, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.temp_1, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.day_2, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.temp_2, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.day_3, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.temp_3, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.day_4, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.temp_4, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));

                    remViews.setTextViewTextSize(R.id.weather_txt, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));

                    remViews.setTextViewTextSize(R.id.temp, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_temp_text_size));

                    remViews.setTextViewTextSize(R.id.city, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.min_max_temp, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.cur_date, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.next_alarm, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));

                    remViews.setTextViewTextSize(R.id.next_event_time, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.next_event, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.feel, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.prop_rain, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.humidity, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.wind, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.info_line, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.time, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_time));
                }

                if (widgetLayoutType == 4) {
                    remViews.setTextViewTextSize(R.id.ampm, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.cur_date, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.next_alarm, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.city, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.weather_txt, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));

                    remViews.setTextViewTextSize(R.id.temp, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_temp_text_size_smaller));
                    remViews.setTextViewTextSize(R.id.time, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_time_smaller));
                }

                if (widgetLayoutType == 5) {
                    remViews.setTextViewTextSize(R.id.city, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_smallest));
                    remViews.setTextViewTextSize(R.id.weather_txt, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_smallest));
                    remViews.setTextViewTextSize(R.id.ampm, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_smallest));
                    remViews.setTextViewTextSize(R.id.next_alarm, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_smallest));
                    remViews.setTextViewTextSize(R.id.cur_date, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_smallest));

                    remViews.setTextViewTextSize(R.id.temp, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_weather_text_size));
                    remViews.setTextViewTextSize(R.id.min_max_temp, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.time, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_clock_small_widget));
                }

                if (widgetLayoutType == 6) {
                    remViews.setTextViewTextSize(R.id.city, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_smallest));
                    remViews.setTextViewTextSize(R.id.temp, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_weather_text_size));
                    remViews.setTextViewTextSize(R.id.min_max_temp, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                }

            } else if (bigFont) { // bigger font
                if (widgetLayoutType < 4) {
                    remViews.setTextViewTextSize(R.id.ampm, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                    remViews.setTextViewTextSize(R.id.day_0, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                    remViews.setTextViewTextSize(R.id.temp_0, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                    remViews.setTextViewTextSize(R.id.day_1, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                    remViews.setTextViewTextSize(R.id.temp_1, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                    remViews.setTextViewTextSize(R.id.day_2, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                    remViews.setTextViewTextSize(R.id.temp_2, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                    remViews.setTextViewTextSize(R.id.day_3, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                    remViews.setTextViewTextSize(R.id.temp_3, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                    remViews.setTextViewTextSize(R.id.day_4, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                    remViews.setTextViewTextSize(R.id.temp_4, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_text_small));

                    int resweather_txt = R.dimen.widget_weather_text_size;
                    // With big font on type 3, a weather description under 20 characters gets the
                    // bigger size, e.g. "Partly cloudy" at 13 characters; an unset description,
                    // being empty, also qualifies.
                    if (today_hour_str.length() < 20 && widgetLayoutType == 3)
                        resweather_txt = R.dimen.bigger_widget_weather_text_size;
                    remViews.setTextViewTextSize(R.id.weather_txt, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(resweather_txt));

                    remViews.setTextViewTextSize(R.id.temp, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_temp_text_size));

                    remViews.setTextViewTextSize(R.id.city, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_text_size));
                    remViews.setTextViewTextSize(R.id.min_max_temp, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_text_size));

                    remViews.setTextViewTextSize(R.id.cur_date, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_text_size));
                    remViews.setTextViewTextSize(R.id.next_alarm, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_text_size));

                    remViews.setTextViewTextSize(R.id.next_event_time, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_text_size));
                    remViews.setTextViewTextSize(R.id.next_event, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_text_size));
                    remViews.setTextViewTextSize(R.id.feel, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_text_size));
                    remViews.setTextViewTextSize(R.id.prop_rain, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_text_size));
                    remViews.setTextViewTextSize(R.id.humidity, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_text_size));
                    remViews.setTextViewTextSize(R.id.wind, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_text_size));
                    remViews.setTextViewTextSize(R.id.info_line, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_text_size));
                    remViews.setTextViewTextSize(R.id.time, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_text_time));
                }

                if (widgetLayoutType == 4) {
                    remViews.setTextViewTextSize(R.id.ampm, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_size));
                    remViews.setTextViewTextSize(R.id.cur_date, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                    remViews.setTextViewTextSize(R.id.next_alarm, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                    remViews.setTextViewTextSize(R.id.city, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                    remViews.setTextViewTextSize(R.id.weather_txt, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_text_small));

                    remViews.setTextViewTextSize(R.id.temp, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_temp_text_size));
                    remViews.setTextViewTextSize(R.id.time, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_text_time));
                }

                if (widgetLayoutType == 5) {
                    remViews.setTextViewTextSize(R.id.city, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                    remViews.setTextViewTextSize(R.id.weather_txt, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                    remViews.setTextViewTextSize(R.id.ampm, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_size));
                    remViews.setTextViewTextSize(R.id.next_alarm, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_size));
                    remViews.setTextViewTextSize(R.id.cur_date, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));

                    remViews.setTextViewTextSize(R.id.temp, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_temp_text_size));
                    remViews.setTextViewTextSize(R.id.min_max_temp, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                    remViews.setTextViewTextSize(R.id.time, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_time));
                }

                if (widgetLayoutType == 6) {
                    remViews.setTextViewTextSize(R.id.city, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                    remViews.setTextViewTextSize(R.id.temp, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_temp_text_size));
                    remViews.setTextViewTextSize(R.id.min_max_temp, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                }

            } else { // normal font
                // Normal sizes are applied explicitly too, so every draw resets sizes that a
                // previous font setting may have changed.
                if (widgetLayoutType < 4) {
                    remViews.setTextViewTextSize(R.id.ampm, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.day_0, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.temp_0, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.day_1, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.temp_1, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.day_2, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.temp_2, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.day_3, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.temp_3, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.day_4, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.temp_4, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));

                    remViews.setTextViewTextSize(R.id.weather_txt, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_weather_text_size));

                    remViews.setTextViewTextSize(R.id.temp, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_temp_text_size));

                    remViews.setTextViewTextSize(R.id.city, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_size));
                    remViews.setTextViewTextSize(R.id.min_max_temp, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_size));

                    remViews.setTextViewTextSize(R.id.cur_date, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_size));
                    remViews.setTextViewTextSize(R.id.next_alarm, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));

                    remViews.setTextViewTextSize(R.id.next_event_time, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_size));
                    remViews.setTextViewTextSize(R.id.next_event, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_size));
                    remViews.setTextViewTextSize(R.id.feel, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_size));
                    remViews.setTextViewTextSize(R.id.prop_rain, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_size));
                    remViews.setTextViewTextSize(R.id.humidity, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_size));
                    remViews.setTextViewTextSize(R.id.wind, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_size));
                    remViews.setTextViewTextSize(R.id.info_line, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_size));
                    remViews.setTextViewTextSize(R.id.time, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_time));
                }

                if (widgetLayoutType == 4) {
                    remViews.setTextViewTextSize(R.id.ampm, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.cur_date, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_size));
                    remViews.setTextViewTextSize(R.id.next_alarm, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_size));
                    remViews.setTextViewTextSize(R.id.city, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_size));
                    remViews.setTextViewTextSize(R.id.weather_txt, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_size));

                    remViews.setTextViewTextSize(R.id.temp, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_temp_text_size));
                    remViews.setTextViewTextSize(R.id.time, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_time));

                }

                if (widgetLayoutType == 5) {
                    remViews.setTextViewTextSize(R.id.city, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.weather_txt, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.ampm, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.next_alarm, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.cur_date, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_smallest));

                    remViews.setTextViewTextSize(R.id.temp, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_temp_text_small_size));
                    remViews.setTextViewTextSize(R.id.min_max_temp, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_size));
                    remViews.setTextViewTextSize(R.id.time, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_clock_small_widget));
                }

                if (widgetLayoutType == 6) {
                    remViews.setTextViewTextSize(R.id.city, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_small));
                    remViews.setTextViewTextSize(R.id.temp, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_temp_text_small_size));
                    remViews.setTextViewTextSize(R.id.min_max_temp, TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.widget_text_size));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The full view set replaces whatever the widget showed before.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mContext);
        appWidgetManager.updateAppWidget(widgetID, remViews);
    }

}
