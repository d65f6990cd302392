/*
 * Exposes the app's string resource identifiers from the generated R.string table as plain static
 * int constants on one holder class that cannot be instantiated. Each field copies the R.string
 * member of the same name, so the class adds no text and no logic of its own. Turning any of these
 * ints into characters still needs an Android Context or Resources lookup such as getString(int).
 * Nothing here is mutable: every field is final and is fixed once the class's static
 * initialization has run, and no method has to be called first.
 */
package com.zalrelio.moreapps;

/**
 * The class is final, has only static members and has a private constructor, so it serves purely
 * as a namespace. Under Java's rules on constant variables, a read such as ResourceIds.cancel is
 * inlined at compile time only if R.string.cancel is itself a compile-time constant. Otherwise the
 * first such read triggers initialization of this class, which runs every field initializer below
 * once, in declaration order. The results are visible to all threads when initialization finishes.
 * For the same reason, a field can be a switch case label only when its R.string source is a
 * constant expression.
 */
public final class ResourceIds {
  /**
   * The value is an Android resource identifier, not the text. Passing it to an overload that
   * takes an int id, such as TextView.setText(int) or Context.getString(int), yields the localized
   * string. Passing it where an ordinary number is expected gives something else:
   * String.valueOf(app_name) produces the digits of the id, and string concatenation does the
   * same. Resource ids are assigned by the build and can differ from one build to the next, so
   * persist resource names or your own keys, never these numbers.
   */
  public static final int about_box_version = R.string.about_box_version;
  public static final int app_has_problem = R.string.app_has_problem;
  public static final int app_name = R.string.app_name;
  public static final int cancel = R.string.cancel;
  /**
   * The twelve DST_ fields form four name families (APP, L2G, RADAR_SAT_IMG and WMULTI), each with
   * the suffixes 0, 1 and 2. Every suffix is a separate resource entry with its own id. Nothing in
   * this class relates the three members of a family or chooses among them, so selecting by index
   * has to be written out explicitly. For example, index 2 in the APP family maps to DST_APP_URL2
   * only because code names that field.
   */
  public static final int DST_APP_URL0 = R.string.DST_APP_URL0;
  public static final int DST_APP_URL1 = R.string.DST_APP_URL1;
  public static final int DST_APP_URL2 = R.string.DST_APP_URL2;
  public static final int DST_L2G_URL0 = R.string.DST_L2G_URL0;
  public static final int DST_L2G_URL1 = R.string.DST_L2G_URL1;
  public static final int DST_L2G_URL2 = R.string.DST_L2G_URL2;
  public static final int DST_RADAR_SAT_IMG_URL0 = R.string.DST_RADAR_SAT_IMG_URL0;
  public static final int DST_RADAR_SAT_IMG_URL1 = R.string.DST_RADAR_SAT_IMG_URL1;
  public static final int DST_RADAR_SAT_IMG_URL2 = R.string.DST_RADAR_SAT_IMG_URL2;
  public static final int DST_WMULTI_URL0 = R.string.DST_WMULTI_URL0;
  public static final int DST_WMULTI_URL1 = R.string.DST_WMULTI_URL1;
  public static final int DST_WMULTI_URL2 = R.string.DST_WMULTI_URL2;
  public static final int EAST = R.string.EAST;
  public static final int ENE = R.string.ENE;
  public static final int ESE = R.string.ESE;
  public static final int NE = R.string.NE;
  public static final int NNE = R.string.NNE;
  public static final int NNW = R.string.NNW;
  public static final int NORTH = R.string.NORTH;
  public static final int NW = R.string.NW;
  public static final int SE = R.string.SE;
  public static final int SOUTH = R.string.SOUTH;
  public static final int SSE = R.string.SSE;
  public static final int SSW = R.string.SSW;
  public static final int SW = R.string.SW;
  /**
   * VARIABLE corresponds to no sector of the compass, so no bearing arithmetic can produce it. It
   * has to be selected by a separate check made before any angle is mapped to a direction name.
   */
  public static final int VARIABLE = R.string.VARIABLE;
  public static final int WEST = R.string.WEST;
  public static final int WNW = R.string.WNW;
  public static final int WSW = R.string.WSW;
  /**
   * From this entry to the end of the list, field names follow character-code order. An underscore
   * sorts before lowercase letters, so app_of_the_day_title precedes
   * appbar_scrolling_view_behavior. Digits sort before letters, so day_1 precedes day_duration.
   * Uppercase sorts before lowercase, so wind_WSW precedes wind_average. Inserting new entries in
   * the same order keeps a forgotten resource easy to spot. A repeated field name would not
   * compile at all.
   */
  public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
  public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
  public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
  public static final int abc_action_mode_done = R.string.abc_action_mode_done;
  public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
  public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
  public static final int abc_capital_off = R.string.abc_capital_off;
  public static final int abc_capital_on = R.string.abc_capital_on;
  public static final int abc_menu_alt_shortcut_label = R.string.abc_menu_alt_shortcut_label;
  public static final int abc_menu_ctrl_shortcut_label = R.string.abc_menu_ctrl_shortcut_label;
  public static final int abc_menu_delete_shortcut_label = R.string.abc_menu_delete_shortcut_label;
  public static final int abc_menu_enter_shortcut_label = R.string.abc_menu_enter_shortcut_label;
  public static final int abc_menu_function_shortcut_label = R.string.abc_menu_function_shortcut_label;
  public static final int abc_menu_meta_shortcut_label = R.string.abc_menu_meta_shortcut_label;
  public static final int abc_menu_shift_shortcut_label = R.string.abc_menu_shift_shortcut_label;
  public static final int abc_menu_space_shortcut_label = R.string.abc_menu_space_shortcut_label;
  public static final int abc_menu_sym_shortcut_label = R.string.abc_menu_sym_shortcut_label;
  public static final int abc_prepend_shortcut_label = R.string.abc_prepend_shortcut_label;
  public static final int abc_search_hint = R.string.abc_search_hint;
  public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
  public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;
  public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;
  public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
  public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
  public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
  public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
  public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
  /**
   * These six ids label buttons for accessibility services. View.setContentDescription takes a
   * CharSequence and has no int overload, so an id from this group must first be resolved with
   * getString before it can serve as a content description. Passing the int through String.valueOf
   * would announce the id's digits to the user.
   */
  public static final int accessibility_bt_detailed_forecasts = R.string.accessibility_bt_detailed_forecasts;
  public static final int accessibility_bt_hourly_forecast = R.string.accessibility_bt_hourly_forecast;
  public static final int accessibility_bt_localize_me = R.string.accessibility_bt_localize_me;
  public static final int accessibility_bt_next_fav = R.string.accessibility_bt_next_fav;
  public static final int accessibility_bt_previous_fav = R.string.accessibility_bt_previous_fav;
  public static final int accessibility_bt_radar_sat = R.string.accessibility_bt_radar_sat;
  public static final int advertising_title = R.string.advertising_title;
  public static final int alert_action_recommended = R.string.alert_action_recommended;
  public static final int alert_affected_area = R.string.alert_affected_area;
  public static final int alert_date_expires = R.string.alert_date_expires;
  public static final int alert_date_onset = R.string.alert_date_onset;
  public static final int alert_description = R.string.alert_description;
  public static final int alert_future_event = R.string.alert_future_event;
  public static final int alert_issued_by = R.string.alert_issued_by;
  /**
   * alert_severity and its four suffixed variants are five distinct ids. The suffixed ones are
   * declared in the order extreme, minor, moderate, severe, which is alphabetical and not a
   * ranking. A position in this sequence therefore says nothing about severity: moderate sits
   * third, after minor but also after extreme. Any mapping from a severity level to one of these
   * ids has to name each field explicitly.
   */
  public static final int alert_severity = R.string.alert_severity;
  public static final int alert_severity_extreme = R.string.alert_severity_extreme;
  public static final int alert_severity_minor = R.string.alert_severity_minor;
  public static final int alert_severity_moderate = R.string.alert_severity_moderate;
  public static final int alert_severity_severe = R.string.alert_severity_severe;
  public static final int alert_source = R.string.alert_source;
  public static final int alerts_disabled = R.string.alerts_disabled;
  public static final int alerts_disclaimer = R.string.alerts_disclaimer;
  public static final int alerts_disclaimer_title = R.string.alerts_disclaimer_title;
  public static final int alerts_filter_moderate = R.string.alerts_filter_moderate;
  public static final int alerts_filter_none = R.string.alerts_filter_none;
  public static final int alerts_offline = R.string.alerts_offline;
  public static final int alerts_title = R.string.alerts_title;
  public static final int alrets_term_service_title = R.string.alrets_term_service_title;
  public static final int androidx_startup = R.string.androidx_startup;
  public static final int angry = R.string.angry;
  public static final int annoyed = R.string.annoyed;
  public static final int app_of_the_day_title = R.string.app_of_the_day_title;
  public static final int appbar_scrolling_view_behavior = R.string.appbar_scrolling_view_behavior;
  /**
   * The six aqi_cat_ ids run good, moderate, unhealthy, unhealthy_sensitive, very_hazardous,
   * very_unhealthy, so very_hazardous comes before very_unhealthy purely by spelling. A table
   * indexed by an air-quality band must be written in the band order it needs rather than copied
   * from this declaration order, or band 5 would land on very_hazardous.
   */
  public static final int aqi_cat_good = R.string.aqi_cat_good;
  public static final int aqi_cat_moderate = R.string.aqi_cat_moderate;
  public static final int aqi_cat_unhealthy = R.string.aqi_cat_unhealthy;
  public static final int aqi_cat_unhealthy_sensitive = R.string.aqi_cat_unhealthy_sensitive;
  public static final int aqi_cat_very_hazardous = R.string.aqi_cat_very_hazardous;
  public static final int aqi_cat_very_unhealthy = R.string.aqi_cat_very_unhealthy;
  public static final int aqi_distance = R.string.aqi_distance;
  public static final int aqi_measured_time = R.string.aqi_measured_time;
  public static final int aqi_measured_values = R.string.aqi_measured_values;
  public static final int aqi_source = R.string.aqi_source;
  public static final int aqi_title = R.string.aqi_title;
  public static final int average_humidity = R.string.average_humidity;
  public static final int average_temperature = R.string.average_temperature;
  public static final int back_title = R.string.back_title;
  /**
   * The thirteen beaufort_ fields carry suffixes 0 through 12, and name order declares them as 0,
   * 1, 10, 11, 12, 2, 3 and so on up to 9. An array filled in declaration order would map index 2
   * to beaufort_10 and index 5 to beaufort_3. A lookup from a force number must therefore list the
   * fields in numeric order explicitly. Values outside 0 to 12 have no field here at all.
   */
  public static final int beaufort_0 = R.string.beaufort_0;
  public static final int beaufort_1 = R.string.beaufort_1;
  public static final int beaufort_10 = R.string.beaufort_10;
  public static final int beaufort_11 = R.string.beaufort_11;
  public static final int beaufort_12 = R.string.beaufort_12;
  public static final int beaufort_2 = R.string.beaufort_2;
  public static final int beaufort_3 = R.string.beaufort_3;
  public static final int beaufort_4 = R.string.beaufort_4;
  public static final int beaufort_5 = R.string.beaufort_5;
  public static final int beaufort_6 = R.string.beaufort_6;
  public static final int beaufort_7 = R.string.beaufort_7;
  public static final int beaufort_8 = R.string.beaufort_8;
  public static final int beaufort_9 = R.string.beaufort_9;
  public static final int between = R.string.between;
  public static final int bottom_sheet_behavior = R.string.bottom_sheet_behavior;
  public static final int bottomsheet_action_collapse = R.string.bottomsheet_action_collapse;
  public static final int bottomsheet_action_expand = R.string.bottomsheet_action_expand;
  public static final int bottomsheet_action_expand_halfway = R.string.bottomsheet_action_expand_halfway;
  public static final int bottomsheet_drag_handle_clicked = R.string.bottomsheet_drag_handle_clicked;
  public static final int bottomsheet_drag_handle_content_description = R.string.bottomsheet_drag_handle_content_description;
  public static final int btn_pick_other_city = R.string.btn_pick_other_city;
  public static final int btn_use_city = R.string.btn_use_city;
  public static final int burned = R.string.burned;
  public static final int button_app_of_the_day = R.string.button_app_of_the_day;
  public static final int buy_pro_remove_ads = R.string.buy_pro_remove_ads;
  public static final int call_notification_answer_action = R.string.call_notification_answer_action;
  public static final int call_notification_answer_video_action = R.string.call_notification_answer_video_action;
  public static final int call_notification_decline_action = R.string.call_notification_decline_action;
  public static final int call_notification_hang_up_action = R.string.call_notification_hang_up_action;
  public static final int call_notification_incoming_text = R.string.call_notification_incoming_text;
  public static final int call_notification_ongoing_text = R.string.call_notification_ongoing_text;
  public static final int call_notification_screening_text = R.string.call_notification_screening_text;
  /**
   * The five caqi_cat_ ids are declared high, low, medium, very_high, very_low, which interleaves
   * the two ends of the scale. A band index from 0 for the lowest to 4 for the highest would
   * select very_low, low, medium, high, very_high. That is a wholly different order from the one
   * written here, so the mapping has to be spelled out field by field.
   */
  public static final int caqi_cat_high = R.string.caqi_cat_high;
  public static final int caqi_cat_low = R.string.caqi_cat_low;
  public static final int caqi_cat_medium = R.string.caqi_cat_medium;
  public static final int caqi_cat_very_high = R.string.caqi_cat_very_high;
  public static final int caqi_cat_very_low = R.string.caqi_cat_very_low;
  public static final int centimeters_short = R.string.centimeters_short;
  public static final int cfprint = R.string.cfprint;
  /**
   * Weather-condition labels such as chancerain, cloudy, fog, hazy, overcast and tstorms carry no
   * shared prefix, so name order scatters them among unrelated entries. A table from condition
   * codes to ids has to name each field directly. Any code with no matching entry gets no id from
   * this class, so the caller must fall back to an explicit default such as unknown.
   */
  public static final int chance_of_rain = R.string.chance_of_rain;
  public static final int chanceflurries = R.string.chanceflurries;
  public static final int chancerain = R.string.chancerain;
  public static final int chancesleet = R.string.chancesleet;
  public static final int chancesnow = R.string.chancesnow;
  public static final int chancetstorm = R.string.chancetstorm;
  public static final int chancetstorms = R.string.chancetstorms;
  public static final int character_counter_content_description = R.string.character_counter_content_description;
  public static final int character_counter_overflowed_content_description = R.string.character_counter_overflowed_content_description;
  public static final int character_counter_pattern = R.string.character_counter_pattern;
  public static final int clear = R.string.clear;
  public static final int clear_text_end_icon_content_description = R.string.clear_text_end_icon_content_description;
  public static final int click_to_change_city = R.string.click_to_change_city;
  public static final int closest_city = R.string.closest_city;
  public static final int cloud_cover = R.string.cloud_cover;
  public static final int cloudy = R.string.cloudy;
  /**
   * Every line reads R.string directly. Deleting or renaming a string entry in the resources
   * therefore makes the matching line here fail to compile, and a new entry is not reachable
   * through this class until a line is added for it. Keep edits to the resource files and to this
   * list in step, using the same name on both sides of the assignment.
   */
  public static final int common_google_play_services_enable_button = R.string.common_google_play_services_enable_button;
  public static final int common_google_play_services_enable_text = R.string.common_google_play_services_enable_text;
  public static final int common_google_play_services_enable_title = R.string.common_google_play_services_enable_title;
  public static final int common_google_play_services_install_button = R.string.common_google_play_services_install_button;
  public static final int common_google_play_services_install_text = R.string.common_google_play_services_install_text;
  public static final int common_google_play_services_install_title = R.string.common_google_play_services_install_title;
  public static final int common_google_play_services_notification_channel_name = R.string.common_google_play_services_notification_channel_name;
  public static final int common_google_play_services_notification_ticker = R.string.common_google_play_services_notification_ticker;
  public static final int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;
  public static final int common_google_play_services_unsupported_text = R.string.common_google_play_services_unsupported_text;
  public static final int common_google_play_services_update_button = R.string.common_google_play_services_update_button;
  public static final int common_google_play_services_update_text = R.string.common_google_play_services_update_text;
  public static final int common_google_play_services_update_title = R.string.common_google_play_services_update_title;
  public static final int common_google_play_services_updating_text = R.string.common_google_play_services_updating_text;
  public static final int common_google_play_services_wear_update_text = R.string.common_google_play_services_wear_update_text;
  public static final int common_open_on_phone = R.string.common_open_on_phone;
  public static final int common_signin_button_text = R.string.common_signin_button_text;
  public static final int common_signin_button_text_long = R.string.common_signin_button_text_long;
  public static final int consent_buy_pro = R.string.consent_buy_pro;
  public static final int consent_modify = R.string.consent_modify;
  public static final int consent_not_obtained = R.string.consent_not_obtained;
  public static final int consent_quit = R.string.consent_quit;
  /**
   * continue is a reserved word in Java and cannot be a field name, which is why both this field
   * and the resource it copies end in an underscore. Any resource named after a Java keyword has
   * to be spelled the same way to be referenced from Java code.
   */
  public static final int continue_ = R.string.continue_;
  public static final int copy = R.string.copy;
  public static final int copy_toast_msg = R.string.copy_toast_msg;
  public static final int current_location = R.string.current_location;
  public static final int currently = R.string.currently;
  public static final int damp = R.string.damp;
  public static final int darker_animations = R.string.darker_animations;
  /**
   * day_1 sorts apart from days_2 and days_3 because of its singular prefix: day_duration,
   * day_icons_shortcut and day_label fall between them. Code that chooses among the three by a
   * count must name each field rather than rely on their positions.
   */
  public static final int day_1 = R.string.day_1;
  public static final int day_duration = R.string.day_duration;
  public static final int day_icons_shortcut = R.string.day_icons_shortcut;
  public static final int day_label = R.string.day_label;
  public static final int days_2 = R.string.days_2;
  public static final int days_3 = R.string.days_3;
  public static final int def_json_settings = R.string.def_json_settings;
  public static final int delete_favorite_used = R.string.delete_favorite_used;
  public static final int delete_history_confirm = R.string.delete_history_confirm;
  public static final int demo_city = R.string.demo_city;
  public static final int device_not_detected = R.string.device_not_detected;
  public static final int device_not_detected_exit = R.string.device_not_detected_exit;
  public static final int dewpoint = R.string.dewpoint;
  public static final int do_you_like = R.string.do_you_like;
  public static final int drunk = R.string.drunk;
  public static final int error = R.string.error;
  public static final int error_a11y_label = R.string.error_a11y_label;
  public static final int error_icon_content_description = R.string.error_icon_content_description;
  public static final int error_last_time_update = R.string.error_last_time_update;
  public static final int expand_button_title = R.string.expand_button_title;
  public static final int explain_set_alarm = R.string.explain_set_alarm;
  public static final int exposed_dropdown_menu_content_description = R.string.exposed_dropdown_menu_content_description;
  public static final int fab_transformation_scrim_behavior = R.string.fab_transformation_scrim_behavior;
  public static final int fab_transformation_sheet_behavior = R.string.fab_transformation_sheet_behavior;
  public static final int fallback_menu_item_copy_link = R.string.fallback_menu_item_copy_link;
  public static final int fallback_menu_item_open_in_browser = R.string.fallback_menu_item_open_in_browser;
  public static final int fallback_menu_item_share_link = R.string.fallback_menu_item_share_link;
  public static final int favorites_added = R.string.favorites_added;
  public static final int favorites_removed = R.string.favorites_removed;
  public static final int feedback_thankyou = R.string.feedback_thankyou;
  public static final int flurries = R.string.flurries;
  public static final int fog = R.string.fog;
  public static final int foot_per_second_short = R.string.foot_per_second_short;
  public static final int forecast_cloud = R.string.forecast_cloud;
  public static final int forecast_precip = R.string.forecast_precip;
  public static final int forecast_radar = R.string.forecast_radar;
  public static final int freezing = R.string.freezing;
  public static final int from_x_hour = R.string.from_x_hour;
  public static final int get_pro_button = R.string.get_pro_button;
  public static final int get_pro_info = R.string.get_pro_info;
  public static final int get_pro_thanks = R.string.get_pro_thanks;
  public static final int go_settings = R.string.go_settings;
  public static final int gusts = R.string.gusts;
  public static final int happy = R.string.happy;
  public static final int hazy = R.string.hazy;
  public static final int hide_bottom_view_on_scroll_behavior = R.string.hide_bottom_view_on_scroll_behavior;
  public static final int hide_label = R.string.hide_label;
  public static final int highest_temperature_first = R.string.highest_temperature_first;
  public static final int historical_day_values = R.string.historical_day_values;
  public static final int hot = R.string.hot;
  public static final int humidity = R.string.humidity;
  public static final int hungover = R.string.hungover;
  public static final int i_dont_have_a_question = R.string.i_dont_have_a_question;
  public static final int i_want_to_write_an_email = R.string.i_want_to_write_an_email;
  public static final int icon_content_description = R.string.icon_content_description;
  public static final int in_app_disclosure_background_pos = R.string.in_app_disclosure_background_pos;
  public static final int in_app_disclosure_features_list = R.string.in_app_disclosure_features_list;
  public static final int in_app_disclosure_foreground_pos = R.string.in_app_disclosure_foreground_pos;
  public static final int in_app_disclosure_title = R.string.in_app_disclosure_title;
  public static final int in_love = R.string.in_love;
  public static final int inapp_restart = R.string.inapp_restart;
  /**
   * Unit labels are scattered by name order. centimeters_short, foot_per_second_short,
   * inches_short, kilometers_per_hour_short, km_short, meters_per_second_short,
   * miles_per_hour_short, miles_short and millimeters_short each sit under their own letter. A
   * search on the _short suffix also returns millibars_short and the two time_ entries, and it
   * misses naval_speed_knots. Each unit has to be matched to its field by name.
   */
  public static final int inches_short = R.string.inches_short;
  public static final int info_ad = R.string.info_ad;
  public static final int item_view_role_description = R.string.item_view_role_description;
  public static final int kilometers_per_hour_short = R.string.kilometers_per_hour_short;
  public static final int km_short = R.string.km_short;
  public static final int leave_review_market = R.string.leave_review_market;
  public static final int lightrain = R.string.lightrain;
  public static final int lightsnow = R.string.lightsnow;
  public static final int lightwetsnow = R.string.lightwetsnow;
  public static final int list_favorites = R.string.list_favorites;
  public static final int list_recent = R.string.list_recent;
  public static final int live_wallpaper = R.string.live_wallpaper;
  public static final int live_wallpaper_configure = R.string.live_wallpaper_configure;
  public static final int live_wallpaper_warning = R.string.live_wallpaper_warning;
  public static final int loading_error = R.string.loading_error;
  public static final int local_time = R.string.local_time;
  public static final int location_not_detected = R.string.location_not_detected;
  public static final int lost_in_fog = R.string.lost_in_fog;
  public static final int lowest_temperature_first = R.string.lowest_temperature_first;
  public static final int m3_exceed_max_badge_text_suffix = R.string.m3_exceed_max_badge_text_suffix;
  public static final int m3_ref_typeface_brand_medium = R.string.m3_ref_typeface_brand_medium;
  public static final int m3_ref_typeface_brand_regular = R.string.m3_ref_typeface_brand_regular;
  public static final int m3_ref_typeface_plain_medium = R.string.m3_ref_typeface_plain_medium;
  public static final int m3_ref_typeface_plain_regular = R.string.m3_ref_typeface_plain_regular;
  /**
   * Fields whose names describe non-prose values, such as these motion easing entries and the path
   * and typeface entries nearby, still resolve through getString to an ordinary String like every
   * other field here. This class neither validates nor parses any of that text. Whatever format a
   * reader expects is enforced only where the string is used.
   */
  public static final int m3_sys_motion_easing_emphasized = R.string.m3_sys_motion_easing_emphasized;
  public static final int m3_sys_motion_easing_emphasized_accelerate = R.string.m3_sys_motion_easing_emphasized_accelerate;
  public static final int m3_sys_motion_easing_emphasized_decelerate = R.string.m3_sys_motion_easing_emphasized_decelerate;
  public static final int m3_sys_motion_easing_emphasized_path_data = R.string.m3_sys_motion_easing_emphasized_path_data;
  public static final int m3_sys_motion_easing_legacy = R.string.m3_sys_motion_easing_legacy;
  public static final int m3_sys_motion_easing_legacy_accelerate = R.string.m3_sys_motion_easing_legacy_accelerate;
  public static final int m3_sys_motion_easing_legacy_decelerate = R.string.m3_sys_motion_easing_legacy_decelerate;
  public static final int m3_sys_motion_easing_linear = R.string.m3_sys_motion_easing_linear;
  public static final int m3_sys_motion_easing_standard = R.string.m3_sys_motion_easing_standard;
  public static final int m3_sys_motion_easing_standard_accelerate = R.string.m3_sys_motion_easing_standard_accelerate;
  public static final int m3_sys_motion_easing_standard_decelerate = R.string.m3_sys_motion_easing_standard_decelerate;
  public static final int material_clock_display_divider = R.string.material_clock_display_divider;
  public static final int material_clock_toggle_content_description = R.string.material_clock_toggle_content_description;
  public static final int material_hour_24h_suffix = R.string.material_hour_24h_suffix;
  public static final int material_hour_selection = R.string.material_hour_selection;
  public static final int material_hour_suffix = R.string.material_hour_suffix;
  public static final int material_minute_selection = R.string.material_minute_selection;
  public static final int material_minute_suffix = R.string.material_minute_suffix;
  public static final int material_motion_easing_accelerated = R.string.material_motion_easing_accelerated;
  public static final int material_motion_easing_decelerated = R.string.material_motion_easing_decelerated;
  public static final int material_motion_easing_emphasized = R.string.material_motion_easing_emphasized;
  public static final int material_motion_easing_linear = R.string.material_motion_easing_linear;
  public static final int material_motion_easing_standard = R.string.material_motion_easing_standard;
  public static final int material_slider_range_end = R.string.material_slider_range_end;
  public static final int material_slider_range_start = R.string.material_slider_range_start;
  public static final int material_slider_value = R.string.material_slider_value;
  public static final int material_timepicker_am = R.string.material_timepicker_am;
  public static final int material_timepicker_clock_mode_description = R.string.material_timepicker_clock_mode_description;
  public static final int material_timepicker_hour = R.string.material_timepicker_hour;
  public static final int material_timepicker_minute = R.string.material_timepicker_minute;
  public static final int material_timepicker_pm = R.string.material_timepicker_pm;
  public static final int material_timepicker_select_time = R.string.material_timepicker_select_time;
  public static final int material_timepicker_text_input_mode_description = R.string.material_timepicker_text_input_mode_description;
  /**
   * max and min are separated by the menu_, meters_, miles_ and millimeters_ entries, while
   * temp_max and temp_min sit next to each other further down. These are four distinct ids, so
   * changing the text of one pair leaves the other pair's text as it was.
   */
  public static final int max = R.string.max;
  public static final int menu_clear_history = R.string.menu_clear_history;
  public static final int menu_edit = R.string.menu_edit;
  public static final int menu_save = R.string.menu_save;
  public static final int menu_sort_alphabetical = R.string.menu_sort_alphabetical;
  public static final int menu_sort_custom = R.string.menu_sort_custom;
  public static final int meters_per_second_short = R.string.meters_per_second_short;
  public static final int miles_per_hour_short = R.string.miles_per_hour_short;
  public static final int miles_short = R.string.miles_short;
  public static final int millibars_short = R.string.millibars_short;
  public static final int millimeters_short = R.string.millimeters_short;
  public static final int min = R.string.min;
  public static final int moon_age = R.string.moon_age;
  public static final int moon_illumination = R.string.moon_illumination;
  /**
   * The eight moon_phase_ ids are declared first_quarter, full, last_quarter, new_moon,
   * waning_crescent, waning_gibbous, waxing_crescent, waxing_gibbous. This alphabetical order
   * differs from the lunar cycle, which runs new, waxing crescent, first quarter, waxing gibbous,
   * full, waning gibbous, last quarter, waning crescent. A phase index 0 to 7 in cycle order needs
   * its own table. Index 1, for example, must give moon_phase_waxing_crescent, which is seventh in
   * the declaration.
   */
  public static final int moon_phase_first_quarter = R.string.moon_phase_first_quarter;
  public static final int moon_phase_full = R.string.moon_phase_full;
  public static final int moon_phase_last_quarter = R.string.moon_phase_last_quarter;
  public static final int moon_phase_new_moon = R.string.moon_phase_new_moon;
  public static final int moon_phase_waning_crescent = R.string.moon_phase_waning_crescent;
  public static final int moon_phase_waning_gibbous = R.string.moon_phase_waning_gibbous;
  public static final int moon_phase_waxing_crescent = R.string.moon_phase_waxing_crescent;
  public static final int moon_phase_waxing_gibbous = R.string.moon_phase_waxing_gibbous;
  public static final int moonrise = R.string.moonrise;
  public static final int moonset = R.string.moonset;
  public static final int mostlyclear = R.string.mostlyclear;
  public static final int mostlycloudy = R.string.mostlycloudy;
  public static final int mostlysunny = R.string.mostlysunny;
  public static final int mtrl_badge_numberless_content_description = R.string.mtrl_badge_numberless_content_description;
  public static final int mtrl_checkbox_button_icon_path_checked = R.string.mtrl_checkbox_button_icon_path_checked;
  public static final int mtrl_checkbox_button_icon_path_group_name = R.string.mtrl_checkbox_button_icon_path_group_name;
  public static final int mtrl_checkbox_button_icon_path_indeterminate = R.string.mtrl_checkbox_button_icon_path_indeterminate;
  public static final int mtrl_checkbox_button_icon_path_name = R.string.mtrl_checkbox_button_icon_path_name;
  public static final int mtrl_checkbox_button_path_checked = R.string.mtrl_checkbox_button_path_checked;
  public static final int mtrl_checkbox_button_path_group_name = R.string.mtrl_checkbox_button_path_group_name;
  public static final int mtrl_checkbox_button_path_name = R.string.mtrl_checkbox_button_path_name;
  public static final int mtrl_checkbox_button_path_unchecked = R.string.mtrl_checkbox_button_path_unchecked;
  public static final int mtrl_checkbox_state_description_checked = R.string.mtrl_checkbox_state_description_checked;
  public static final int mtrl_checkbox_state_description_indeterminate = R.string.mtrl_checkbox_state_description_indeterminate;
  public static final int mtrl_checkbox_state_description_unchecked = R.string.mtrl_checkbox_state_description_unchecked;
  public static final int mtrl_chip_close_icon_content_description = R.string.mtrl_chip_close_icon_content_description;
  public static final int mtrl_exceed_max_badge_number_content_description = R.string.mtrl_exceed_max_badge_number_content_description;
  public static final int mtrl_exceed_max_badge_number_suffix = R.string.mtrl_exceed_max_badge_number_suffix;
  public static final int mtrl_picker_a11y_next_month = R.string.mtrl_picker_a11y_next_month;
  public static final int mtrl_picker_a11y_prev_month = R.string.mtrl_picker_a11y_prev_month;
  public static final int mtrl_picker_announce_current_range_selection = R.string.mtrl_picker_announce_current_range_selection;
  public static final int mtrl_picker_announce_current_selection = R.string.mtrl_picker_announce_current_selection;
  public static final int mtrl_picker_announce_current_selection_none = R.string.mtrl_picker_announce_current_selection_none;
  public static final int mtrl_picker_cancel = R.string.mtrl_picker_cancel;
  public static final int mtrl_picker_confirm = R.string.mtrl_picker_confirm;
  public static final int mtrl_picker_date_header_selected = R.string.mtrl_picker_date_header_selected;
  public static final int mtrl_picker_date_header_title = R.string.mtrl_picker_date_header_title;
  public static final int mtrl_picker_date_header_unselected = R.string.mtrl_picker_date_header_unselected;
  public static final int mtrl_picker_day_of_week_column_header = R.string.mtrl_picker_day_of_week_column_header;
  public static final int mtrl_picker_end_date_description = R.string.mtrl_picker_end_date_description;
  public static final int mtrl_picker_invalid_format = R.string.mtrl_picker_invalid_format;
  public static final int mtrl_picker_invalid_format_example = R.string.mtrl_picker_invalid_format_example;
  public static final int mtrl_picker_invalid_format_use = R.string.mtrl_picker_invalid_format_use;
  public static final int mtrl_picker_invalid_range = R.string.mtrl_picker_invalid_range;
  public static final int mtrl_picker_navigate_to_current_year_description = R.string.mtrl_picker_navigate_to_current_year_description;
  public static final int mtrl_picker_navigate_to_year_description = R.string.mtrl_picker_navigate_to_year_description;
  public static final int mtrl_picker_out_of_range = R.string.mtrl_picker_out_of_range;
  public static final int mtrl_picker_range_header_only_end_selected = R.string.mtrl_picker_range_header_only_end_selected;
  public static final int mtrl_picker_range_header_only_start_selected = R.string.mtrl_picker_range_header_only_start_selected;
  public static final int mtrl_picker_range_header_selected = R.string.mtrl_picker_range_header_selected;
  public static final int mtrl_picker_range_header_title = R.string.mtrl_picker_range_header_title;
  public static final int mtrl_picker_range_header_unselected = R.string.mtrl_picker_range_header_unselected;
  public static final int mtrl_picker_save = R.string.mtrl_picker_save;
  public static final int mtrl_picker_start_date_description = R.string.mtrl_picker_start_date_description;
  public static final int mtrl_picker_text_input_date_hint = R.string.mtrl_picker_text_input_date_hint;
  public static final int mtrl_picker_text_input_date_range_end_hint = R.string.mtrl_picker_text_input_date_range_end_hint;
  public static final int mtrl_picker_text_input_date_range_start_hint = R.string.mtrl_picker_text_input_date_range_start_hint;
  public static final int mtrl_picker_text_input_day_abbr = R.string.mtrl_picker_text_input_day_abbr;
  public static final int mtrl_picker_text_input_month_abbr = R.string.mtrl_picker_text_input_month_abbr;
  public static final int mtrl_picker_text_input_year_abbr = R.string.mtrl_picker_text_input_year_abbr;
  public static final int mtrl_picker_today_description = R.string.mtrl_picker_today_description;
  public static final int mtrl_picker_toggle_to_calendar_input_mode = R.string.mtrl_picker_toggle_to_calendar_input_mode;
  public static final int mtrl_picker_toggle_to_day_selection = R.string.mtrl_picker_toggle_to_day_selection;
  public static final int mtrl_picker_toggle_to_text_input_mode = R.string.mtrl_picker_toggle_to_text_input_mode;
  public static final int mtrl_picker_toggle_to_year_selection = R.string.mtrl_picker_toggle_to_year_selection;
  public static final int mtrl_switch_thumb_group_name = R.string.mtrl_switch_thumb_group_name;
  public static final int mtrl_switch_thumb_path_checked = R.string.mtrl_switch_thumb_path_checked;
  public static final int mtrl_switch_thumb_path_morphing = R.string.mtrl_switch_thumb_path_morphing;
  public static final int mtrl_switch_thumb_path_name = R.string.mtrl_switch_thumb_path_name;
  public static final int mtrl_switch_thumb_path_pressed = R.string.mtrl_switch_thumb_path_pressed;
  public static final int mtrl_switch_thumb_path_unchecked = R.string.mtrl_switch_thumb_path_unchecked;
  public static final int mtrl_switch_track_decoration_path = R.string.mtrl_switch_track_decoration_path;
  public static final int mtrl_switch_track_path = R.string.mtrl_switch_track_path;
  public static final int mtrl_timepicker_cancel = R.string.mtrl_timepicker_cancel;
  public static final int mtrl_timepicker_confirm = R.string.mtrl_timepicker_confirm;
  public static final int native_body = R.string.native_body;
  public static final int native_headline = R.string.native_headline;
  public static final int native_media_view = R.string.native_media_view;
  public static final int nav_title_radar = R.string.nav_title_radar;
  public static final int naval_speed_knots = R.string.naval_speed_knots;
  public static final int net_not_available = R.string.net_not_available;
  public static final int net_required = R.string.net_required;
  public static final int never_show_again = R.string.never_show_again;
  public static final int night_duration = R.string.night_duration;
  public static final int night_label = R.string.night_label;
  public static final int no_entries = R.string.no_entries;
  public static final int no_location_android = R.string.no_location_android;
  public static final int no_location_common = R.string.no_location_common;
  public static final int no_mood = R.string.no_mood;
  public static final int no_results = R.string.no_results;
  public static final int no_subscription = R.string.no_subscription;
  public static final int no_thanks = R.string.no_thanks;
  public static final int not_set = R.string.not_set;
  /**
   * The three notification_text_color_ ids only label choices. If a selected choice is stored,
   * store a stable key such as a name or an enum constant rather than one of these ints, because
   * the ints can change with the next build. Reading back an old number would then select the
   * wrong label or none.
   */
  public static final int notification_text_color_black = R.string.notification_text_color_black;
  public static final int notification_text_color_default = R.string.notification_text_color_default;
  public static final int notification_text_color_white = R.string.notification_text_color_white;
  public static final int notifications_permission_confirm = R.string.notifications_permission_confirm;
  public static final int notifications_permission_decline = R.string.notifications_permission_decline;
  public static final int notifications_permission_title = R.string.notifications_permission_title;
  public static final int now = R.string.now;
  public static final int observation_city = R.string.observation_city;
  public static final int observation_precip = R.string.observation_precip;
  public static final int observation_radar = R.string.observation_radar;
  public static final int observation_sat = R.string.observation_sat;
  /**
   * off and on here, abc_capital_off and abc_capital_on earlier, and v7_preference_off and
   * v7_preference_on further down are three separate pairs of ids. Comparing an id with == against
   * the wrong pair is false even when the resolved texts happen to match. Their text can also
   * diverge independently when any one resource is edited.
   */
  public static final int off = R.string.off;
  public static final int offline_dialog_image_description = R.string.offline_dialog_image_description;
  public static final int offline_dialog_text = R.string.offline_dialog_text;
  public static final int offline_notification_title = R.string.offline_notification_title;
  public static final int offline_notification_title_with_advertiser = R.string.offline_notification_title_with_advertiser;
  public static final int offline_opt_in_confirm = R.string.offline_opt_in_confirm;
  public static final int offline_opt_in_decline = R.string.offline_opt_in_decline;
  public static final int offline_opt_in_message = R.string.offline_opt_in_message;
  public static final int offline_opt_in_title = R.string.offline_opt_in_title;
  public static final int ok = R.string.ok;
  public static final int on = R.string.on;
  public static final int one_time_payment = R.string.one_time_payment;
  public static final int overcast = R.string.overcast;
  public static final int partlycloudy = R.string.partlycloudy;
  public static final int partlysunny = R.string.partlysunny;
  public static final int password_toggle_content_description = R.string.password_toggle_content_description;
  public static final int path_password_eye = R.string.path_password_eye;
  public static final int path_password_eye_mask_strike_through = R.string.path_password_eye_mask_strike_through;
  public static final int path_password_eye_mask_visible = R.string.path_password_eye_mask_visible;
  public static final int path_password_strike_through = R.string.path_password_strike_through;
  public static final int permission_check = R.string.permission_check;
  public static final int permission_explanation_access_fine_location = R.string.permission_explanation_access_fine_location;
  public static final int permission_needed = R.string.permission_needed;
  /**
   * The pollen_ group mixes plant names (alder, birch, grass, mugwort, olive, ragweed) with level
   * words (none, weak, moderate, strong, very_strong) and a title, interleaved by spelling. A
   * level value must be mapped to a level field explicitly: weak and moderate are not neighbours
   * here, and none sits between mugwort and olive.
   */
  public static final int pollen_alder = R.string.pollen_alder;
  public static final int pollen_birch = R.string.pollen_birch;
  public static final int pollen_grass = R.string.pollen_grass;
  public static final int pollen_moderate = R.string.pollen_moderate;
  public static final int pollen_mugwort = R.string.pollen_mugwort;
  public static final int pollen_none = R.string.pollen_none;
  public static final int pollen_olive = R.string.pollen_olive;
  public static final int pollen_ragweed = R.string.pollen_ragweed;
  public static final int pollen_strong = R.string.pollen_strong;
  public static final int pollen_title = R.string.pollen_title;
  public static final int pollen_very_strong = R.string.pollen_very_strong;
  public static final int pollen_weak = R.string.pollen_weak;
  public static final int preference_copied = R.string.preference_copied;
  /**
   * pressure is a single label id, while the three pressure_trend_ ids (falling, rising, steady)
   * and the six pressure_unit_ ids follow it in name order. millibars_short near the top and
   * pressure_unit_millibar here are two different entries, so editing the text of one leaves the
   * other unchanged. Code that shows a unit must pick the specific field it means.
   */
  public static final int pressure = R.string.pressure;
  public static final int pressure_trend_falling = R.string.pressure_trend_falling;
  public static final int pressure_trend_rising = R.string.pressure_trend_rising;
  public static final int pressure_trend_steady = R.string.pressure_trend_steady;
  public static final int pressure_unit_hectopascal = R.string.pressure_unit_hectopascal;
  public static final int pressure_unit_inch_of_mercury = R.string.pressure_unit_inch_of_mercury;
  public static final int pressure_unit_kilopascal = R.string.pressure_unit_kilopascal;
  public static final int pressure_unit_millibar = R.string.pressure_unit_millibar;
  public static final int pressure_unit_millimeter_of_mercury = R.string.pressure_unit_millimeter_of_mercury;
  public static final int pressure_unit_torr = R.string.pressure_unit_torr;
  public static final int privacy_policy_warning = R.string.privacy_policy_warning;
  public static final int privacy_title = R.string.privacy_title;
  public static final int pro_price = R.string.pro_price;
  public static final int problem_intro_a_team = R.string.problem_intro_a_team;
  public static final int problem_intro_b = R.string.problem_intro_b;
  public static final int problem_mail_body = R.string.problem_mail_body;
  /**
   * The four radar_info_legend_ ids are declared frozen, heavy, light, mixed. This is
   * alphabetical, so heavy and light are adjacent but reversed relative to any light-to-heavy
   * intensity scale. A legend drawn in intensity order must list the fields explicitly rather than
   * iterate in declaration order.
   */
  public static final int radar_info_legend_frozen = R.string.radar_info_legend_frozen;
  public static final int radar_info_legend_heavy = R.string.radar_info_legend_heavy;
  public static final int radar_info_legend_light = R.string.radar_info_legend_light;
  public static final int radar_info_legend_mixed = R.string.radar_info_legend_mixed;
  public static final int radar_info_radar_colors = R.string.radar_info_radar_colors;
  public static final int rain = R.string.rain;
  public static final int rainfall = R.string.rainfall;
  public static final int readability = R.string.readability;
  public static final int remainder_of_day = R.string.remainder_of_day;
  public static final int remainder_of_evening = R.string.remainder_of_evening;
  public static final int review_popup_intro = R.string.review_popup_intro;
  public static final int review_popup_never_ask = R.string.review_popup_never_ask;
  public static final int review_popup_remind_later = R.string.review_popup_remind_later;
  public static final int s1 = R.string.s1;
  public static final int s2 = R.string.s2;
  public static final int s3 = R.string.s3;
  public static final int s4 = R.string.s4;
  public static final int s5 = R.string.s5;
  public static final int s6 = R.string.s6;
  public static final int s7 = R.string.s7;
  public static final int sad = R.string.sad;
  public static final int save = R.string.save;
  public static final int scared = R.string.scared;
  public static final int scattered_rain = R.string.scattered_rain;
  public static final int search_hint = R.string.search_hint;
  public static final int search_menu_title = R.string.search_menu_title;
  public static final int searchbar_scrolling_view_behavior = R.string.searchbar_scrolling_view_behavior;
  public static final int searching_location = R.string.searching_location;
  public static final int searchview_clear_text_content_description = R.string.searchview_clear_text_content_description;
  public static final int searchview_navigation_content_description = R.string.searchview_navigation_content_description;
  public static final int see_more_label = R.string.see_more_label;
  public static final int sensation = R.string.sensation;
  public static final int setting_hourly_gusts = R.string.setting_hourly_gusts;
  public static final int share = R.string.share;
  public static final int share_custom_info_landscape = R.string.share_custom_info_landscape;
  public static final int share_custom_pick_img = R.string.share_custom_pick_img;
  public static final int share_custom_take_picture = R.string.share_custom_take_picture;
  public static final int share_email = R.string.share_email;
  public static final int share_emoticon_title = R.string.share_emoticon_title;
  public static final int share_facebook = R.string.share_facebook;
  public static final int share_gen_error = R.string.share_gen_error;
  public static final int share_generic = R.string.share_generic;
  public static final int share_less_weather_info = R.string.share_less_weather_info;
  public static final int share_mail_body = R.string.share_mail_body;
  public static final int share_preview = R.string.share_preview;
  public static final int share_short_body = R.string.share_short_body;
  public static final int share_twitter = R.string.share_twitter;
  public static final int share_weather_custom_background = R.string.share_weather_custom_background;
  public static final int share_weather_std_background = R.string.share_weather_std_background;
  public static final int share_weather_title = R.string.share_weather_title;
  public static final int short_animations = R.string.short_animations;
  public static final int showers = R.string.showers;
  public static final int side_sheet_accessibility_pane_title = R.string.side_sheet_accessibility_pane_title;
  public static final int side_sheet_behavior = R.string.side_sheet_behavior;
  public static final int sleet = R.string.sleet;
  public static final int snow = R.string.snow;
  public static final int snowshowers = R.string.snowshowers;
  public static final int solar_radiation = R.string.solar_radiation;
  public static final int sound_effects = R.string.sound_effects;
  public static final int station = R.string.station;
  public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
  public static final int summary_collapsed_preference_list = R.string.summary_collapsed_preference_list;
  public static final int sunny = R.string.sunny;
  public static final int sunrise = R.string.sunrise;
  public static final int sunset = R.string.sunset;
  public static final int system_dynamic_color = R.string.system_dynamic_color;
  public static final int tab_about = R.string.tab_about;
  public static final int tab_feedback = R.string.tab_feedback;
  public static final int tab_lang = R.string.tab_lang;
  public static final int tab_moreapps = R.string.tab_moreapps;
  public static final int tab_settings = R.string.tab_settings;
  public static final int table_header_forecast = R.string.table_header_forecast;
  public static final int tap_stop_demo = R.string.tap_stop_demo;
  public static final int targeted_advertising = R.string.targeted_advertising;
  public static final int teasing = R.string.teasing;
  public static final int temp_max = R.string.temp_max;
  public static final int temp_min = R.string.temp_min;
  public static final int temperature_label = R.string.temperature_label;
  public static final int text_almanac = R.string.text_almanac;
  /**
   * If the text behind any of these text_ ids contains format specifiers, getString(int,
   * Object...) fills them in, while getString(int) returns the pattern with the specifiers left as
   * written. When a pattern needs more arguments than are supplied, String.format throws
   * MissingFormatArgumentException. The number and types of arguments therefore have to match the
   * resource text, not anything declared in this class.
   */
  public static final int text_dot_value = R.string.text_dot_value;
  public static final int text_dot_value_degree = R.string.text_dot_value_degree;
  public static final int text_four_values = R.string.text_four_values;
  public static final int text_four_values_dot = R.string.text_four_values_dot;
  public static final int text_parenthesis = R.string.text_parenthesis;
  public static final int text_temp = R.string.text_temp;
  public static final int text_three_values = R.string.text_three_values;
  public static final int text_three_values_no_dot = R.string.text_three_values_no_dot;
  public static final int text_value_parenthesis = R.string.text_value_parenthesis;
  public static final int text_values_parenthesis = R.string.text_values_parenthesis;
  public static final int text_wind = R.string.text_wind;
  public static final int text_wind2 = R.string.text_wind2;
  public static final int text_with_pct = R.string.text_with_pct;
  public static final int text_with_prefix = R.string.text_with_prefix;
  public static final int text_with_prefix_comma = R.string.text_with_prefix_comma;
  public static final int text_with_prefix_range = R.string.text_with_prefix_range;
  public static final int text_with_prefix_range_no_breaking_space = R.string.text_with_prefix_range_no_breaking_space;
  public static final int text_with_prefix_slash = R.string.text_with_prefix_slash;
  public static final int thanks_understanding = R.string.thanks_understanding;
  public static final int theme = R.string.theme;
  public static final int theme_dark = R.string.theme_dark;
  public static final int theme_light = R.string.theme_light;
  public static final int time_hour_short = R.string.time_hour_short;
  public static final int time_min_short = R.string.time_min_short;
  public static final int timezone = R.string.timezone;
  public static final int tired = R.string.tired;
  public static final int title_details_day = R.string.title_details_day;
  public static final int today = R.string.today;
  public static final int tomorrow = R.string.tomorrow;
  public static final int tryagain = R.string.tryagain;
  public static final int tstorm = R.string.tstorm;
  public static final int tstorms = R.string.tstorms;
  public static final int txt_punctuation_mark_space_txt = R.string.txt_punctuation_mark_space_txt;
  public static final int txt_space_punctuation_mark_space_txt = R.string.txt_space_punctuation_mark_space_txt;
  public static final int unbelievable = R.string.unbelievable;
  public static final int unknown = R.string.unknown;
  public static final int untargeted_advertising = R.string.untargeted_advertising;
  public static final int uv_index = R.string.uv_index;
  /**
   * The five uv_index_ level ids are declared extreme, high, low, moderate, very_high, while
   * uv_index itself is the separate label before them. A UV level must be mapped explicitly. In
   * declaration position, low is third and extreme first, the reverse of their place on the scale,
   * so an index into this list cannot stand for a level.
   */
  public static final int uv_index_extreme = R.string.uv_index_extreme;
  public static final int uv_index_high = R.string.uv_index_high;
  public static final int uv_index_low = R.string.uv_index_low;
  public static final int uv_index_moderate = R.string.uv_index_moderate;
  public static final int uv_index_very_high = R.string.uv_index_very_high;
  public static final int v7_preference_off = R.string.v7_preference_off;
  public static final int v7_preference_on = R.string.v7_preference_on;
  public static final int verify_your_location_settings = R.string.verify_your_location_settings;
  public static final int visibility = R.string.visibility;
  public static final int wait = R.string.wait;
  public static final int wallpaper_setting_city_label_visible = R.string.wallpaper_setting_city_label_visible;
  public static final int watermark_label_prefix = R.string.watermark_label_prefix;
  public static final int weather_into_notif_bar = R.string.weather_into_notif_bar;
  public static final int weather_notif = R.string.weather_notif;
  public static final int weather_notif_visibility_always = R.string.weather_notif_visibility_always;
  public static final int weather_notif_visibility_expand = R.string.weather_notif_visibility_expand;
  public static final int wetsnow = R.string.wetsnow;
  public static final int wetsnowshowers = R.string.wetsnowshowers;
  public static final int why_get_pro = R.string.why_get_pro;
  /**
   * Resolving any of these ids happens against the current configuration. After a locale change,
   * the same id yields text in the new language. Code that keeps the id and resolves it when
   * needed follows such changes. A String cached from an earlier getString call keeps showing the
   * old language until it is looked up again.
   */
  public static final int widget_background_color = R.string.widget_background_color;
  public static final int widget_background_transparency = R.string.widget_background_transparency;
  public static final int widget_choose_favorite = R.string.widget_choose_favorite;
  public static final int widget_clock_def_action = R.string.widget_clock_def_action;
  public static final int widget_clock_def_date_format = R.string.widget_clock_def_date_format;
  public static final int widget_conf_action_alarm = R.string.widget_conf_action_alarm;
  public static final int widget_conf_action_calendar = R.string.widget_conf_action_calendar;
  public static final int widget_conf_font_normal = R.string.widget_conf_font_normal;
  public static final int widget_conf_font_small = R.string.widget_conf_font_small;
  public static final int widget_conf_font_thin = R.string.widget_conf_font_thin;
  public static final int widget_conf_tab_clock = R.string.widget_conf_tab_clock;
  public static final int widget_conf_tab_colors = R.string.widget_conf_tab_colors;
  public static final int widget_conf_tab_font = R.string.widget_conf_tab_font;
  public static final int widget_conf_tab_settings = R.string.widget_conf_tab_settings;
  public static final int widget_config_error = R.string.widget_config_error;
  public static final int widget_dark_top_bar = R.string.widget_dark_top_bar;
  public static final int widget_default = R.string.widget_default;
  public static final int widget_enable_shortcut = R.string.widget_enable_shortcut;
  public static final int widget_font_size_large = R.string.widget_font_size_large;
  public static final int widget_font_size_title = R.string.widget_font_size_title;
  public static final int widget_font_title = R.string.widget_font_title;
  public static final int widget_gradient = R.string.widget_gradient;
  public static final int widget_icons_transparency = R.string.widget_icons_transparency;
  public static final int widget_line_separator = R.string.widget_line_separator;
  public static final int widget_location = R.string.widget_location;
  public static final int widget_round_corner = R.string.widget_round_corner;
  public static final int widget_settings = R.string.widget_settings;
  public static final int widget_show_alarm = R.string.widget_show_alarm;
  public static final int widget_show_clock = R.string.widget_show_clock;
  public static final int widget_style = R.string.widget_style;
  public static final int widget_text_color = R.string.widget_text_color;
  public static final int widget_text_transparency = R.string.widget_text_transparency;
  public static final int wind = R.string.wind;
  /**
   * wind_0 through wind_12 repeat the beaufort_ pattern of thirteen numbered entries and the same
   * 0, 1, 10, 11, 12, 2 to 9 declaration order. They are distinct ids from the beaufort_ fields
   * with the same suffix, so wind_5 and beaufort_5 never compare equal. A table keyed by force
   * number must still be built in numeric order by hand.
   */
  public static final int wind_0 = R.string.wind_0;
  public static final int wind_1 = R.string.wind_1;
  public static final int wind_10 = R.string.wind_10;
  public static final int wind_11 = R.string.wind_11;
  public static final int wind_12 = R.string.wind_12;
  public static final int wind_2 = R.string.wind_2;
  public static final int wind_3 = R.string.wind_3;
  public static final int wind_4 = R.string.wind_4;
  public static final int wind_5 = R.string.wind_5;
  public static final int wind_6 = R.string.wind_6;
  public static final int wind_7 = R.string.wind_7;
  public static final int wind_8 = R.string.wind_8;
  public static final int wind_9 = R.string.wind_9;
  /**
   * The lettered wind_ fields parallel the uppercase compass group near the top: wind_N alongside
   * NORTH, wind_E alongside EAST, and wind_Variable alongside VARIABLE. Each one is its own
   * resource with its own id. Switching code from one set to the other changes which text is
   * shown, and it breaks any == comparison against ids taken from the other set.
   */
  public static final int wind_E = R.string.wind_E;
  public static final int wind_ENE = R.string.wind_ENE;
  public static final int wind_ESE = R.string.wind_ESE;
  public static final int wind_N = R.string.wind_N;
  public static final int wind_NE = R.string.wind_NE;
  public static final int wind_NNE = R.string.wind_NNE;
  public static final int wind_NNW = R.string.wind_NNW;
  public static final int wind_NW = R.string.wind_NW;
  public static final int wind_S = R.string.wind_S;
  public static final int wind_SE = R.string.wind_SE;
  public static final int wind_SSE = R.string.wind_SSE;
  public static final int wind_SSW = R.string.wind_SSW;
  public static final int wind_SW = R.string.wind_SW;
  public static final int wind_Variable = R.string.wind_Variable;
  public static final int wind_W = R.string.wind_W;
  public static final int wind_WNW = R.string.wind_WNW;
  public static final int wind_WSW = R.string.wind_WSW;
  /**
   * wind_average, wind_chill, wind_force, wind_gusts and wind_speed follow the lettered directions
   * because lowercase sorts after uppercase by character code. wind, at the head of the group, is
   * yet another id. gusts and setting_hourly_gusts elsewhere in the list are separate from
   * wind_gusts, so changing one of those texts does not change the others.
   */
  public static final int wind_average = R.string.wind_average;
  public static final int wind_chill = R.string.wind_chill;
  public static final int wind_force = R.string.wind_force;
  public static final int wind_gusts = R.string.wind_gusts;
  public static final int wind_speed = R.string.wind_speed;
  public static final int windy = R.string.windy;
  public static final int yes = R.string.yes;
  public static final int yes_i_like = R.string.yes_i_like;
  public static final int yesterday = R.string.yesterday;

  /**
   * The private constructor, together with final on the class, prevents construction through new
   * from outside the class and prevents subclassing. Every member is static, so an instance would
   * carry no state. All access goes through the class name, as in ResourceIds.ok.
   */
  private ResourceIds() {
  }
}
