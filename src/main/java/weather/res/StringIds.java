/*
 * Holds int constants, one per named text entry, and carries no logic and no instance state. The
 * constants come in two blocks: the first sets each value in its own declaration, and the second
 * leaves the fields blank and assigns them in the static initializer near the end. Within each
 * block the values rise in declaration order. The two blocks interleave across one numeric range
 * from 2131886086 to 2131887053, and no two fields here share a value. A private constructor keeps
 * the class from being instantiated.
 */
package weather.res;

/**
 * String resource IDs.
 */
@SuppressWarnings("unused") // Prevent warning for unused IDs
public final class StringIds {
    /**
     * Every field in this first block is a constant variable under Java's rules, because it is
     * static, final, primitive and set from a literal. The compiler copies such a value into each
     * class that reads it. Reading one therefore never triggers initialization of StringIds, and
     * it can serve as a case label in a switch. Changing a value here has no effect on callers
     * that are already compiled until they are recompiled.
     */
    public final static int abc_action_bar_home_description = 2131886119;
    public final static int abc_action_bar_up_description = 2131886120;
    public final static int abc_action_menu_overflow_description = 2131886121;
    public final static int abc_action_mode_done = 2131886122;
    public final static int abc_activity_chooser_view_see_all = 2131886123;
    public final static int abc_activitychooserview_choose_application = 2131886124;
    public final static int abc_capital_off = 2131886125;
    public final static int abc_capital_on = 2131886126;
    public final static int abc_menu_alt_shortcut_label = 2131886127;
    public final static int abc_menu_ctrl_shortcut_label = 2131886128;
    public final static int abc_menu_delete_shortcut_label = 2131886129;
    public final static int abc_menu_enter_shortcut_label = 2131886130;
    public final static int abc_menu_function_shortcut_label = 2131886131;
    public final static int abc_menu_meta_shortcut_label = 2131886132;
    public final static int abc_menu_shift_shortcut_label = 2131886133;
    public final static int abc_menu_space_shortcut_label = 2131886134;
    public final static int abc_menu_sym_shortcut_label = 2131886135;
    public final static int abc_prepend_shortcut_label = 2131886136;
    public final static int abc_search_hint = 2131886137;
    public final static int abc_searchview_description_clear = 2131886138;
    public final static int abc_searchview_description_query = 2131886139;
    public final static int abc_searchview_description_search = 2131886140;
    public final static int abc_searchview_description_submit = 2131886141;
    public final static int abc_searchview_description_voice = 2131886142;
    public final static int abc_shareactionprovider_share_with = 2131886143;
    public final static int abc_shareactionprovider_share_with_application = 2131886144;
    /**
     * This closes the abc_ entries, which fill the unbroken run 2131886119 through 2131886145. The
     * next integer, 2131886146, is taken by no field in either block.
     */
    public final static int abc_toolbar_collapse_description = 2131886145;
    /**
     * The six accessibility_bt_ entries take 2131886147 through 2131886152 in name order.
     * Detailed_forecasts is lowest and radar_sat is highest.
     */
    public final static int accessibility_bt_detailed_forecasts = 2131886147;
    public final static int accessibility_bt_hourly_forecast = 2131886148;
    public final static int accessibility_bt_localize_me = 2131886149;
    public final static int accessibility_bt_next_fav = 2131886150;
    public final static int accessibility_bt_previous_fav = 2131886151;
    public final static int accessibility_bt_radar_sat = 2131886152;
    public final static int advertising_title = 2131886153;
    public final static int alert_action_recommended = 2131886154;
    public final static int alert_affected_area = 2131886155;
    public final static int alert_date_expires = 2131886156;
    public final static int alert_date_onset = 2131886157;
    public final static int alert_description = 2131886158;
    public final static int alert_future_event = 2131886159;
    public final static int alert_issued_by = 2131886160;
    /**
     * 2131886161 is skipped between alert_issued_by (2131886160) and alert_severity (2131886162),
     * and no field in this class takes it. Code that walks the alert IDs by adding one to the
     * previous value would land on an unused number here.
     */
    public final static int alert_severity = 2131886162;
    /**
     * The four severity levels are numbered in name order, not in any order of their meaning. For
     * example, alert_severity_extreme (2131886163) is below alert_severity_minor (2131886164), so
     * comparing these IDs with < or > ranks them only alphabetically.
     */
    public final static int alert_severity_extreme = 2131886163;
    public final static int alert_severity_minor = 2131886164;
    public final static int alert_severity_moderate = 2131886165;
    public final static int alert_severity_severe = 2131886166;
    public final static int alert_source = 2131886167;
    public final static int alerts_disabled = 2131886168;
    public final static int alerts_disclaimer = 2131886169;
    public final static int alerts_disclaimer_title = 2131886170;
    public final static int alerts_filter_moderate = 2131886171;
    public final static int alerts_filter_none = 2131886172;
    public final static int alerts_offline = 2131886173;
    public final static int alerts_title = 2131886174;
    /**
     * Callers must use this name exactly as spelled. It sorts after alerts_title, which is why its
     * value 2131886175 directly follows alerts_title's 2131886174. The following value,
     * 2131886176, is unused here.
     */
    public final static int alrets_term_service_title = 2131886175;
    public final static int angry = 2131886177;
    public final static int annoyed = 2131886178;
    public final static int app_name = 2131886180;
    public final static int app_of_the_day_title = 2131886181;
    public final static int appbar_scrolling_view_behavior = 2131886182;
    /**
     * The six aqi_cat_ IDs run from 2131886183 to 2131886188 in name order. Aqi_cat_very_hazardous
     * (2131886187) therefore sits between the two "unhealthy" entries by value, and numeric order
     * says nothing about category order.
     */
    public final static int aqi_cat_good = 2131886183;
    public final static int aqi_cat_moderate = 2131886184;
    public final static int aqi_cat_unhealthy = 2131886185;
    public final static int aqi_cat_unhealthy_sensitive = 2131886186;
    public final static int aqi_cat_very_hazardous = 2131886187;
    public final static int aqi_cat_very_unhealthy = 2131886188;
    /**
     * After aqi_cat_very_unhealthy, 2131886189 is unused. Between aqi_measured_values (2131886192)
     * and aqi_source (2131886198), the five values 2131886193 through 2131886197 appear nowhere in
     * this class.
     */
    public final static int aqi_distance = 2131886190;
    public final static int aqi_measured_time = 2131886191;
    public final static int aqi_measured_values = 2131886192;
    public final static int aqi_source = 2131886198;
    public final static int aqi_title = 2131886199;
    public final static int average_humidity = 2131886200;
    public final static int average_temperature = 2131886201;
    public final static int back_title = 2131886202;
    /**
     * There are thirteen beaufort_ entries, with suffixes 0 through 12. They are declared and
     * numbered in character order: 0, 1, 10, 11, 12, 2, 3 and so on up to 9. The ID for a given
     * suffix cannot be found by adding it to beaufort_0. For example, 2131886203 + 2 = 2131886205,
     * which is beaufort_10, not beaufort_2.
     */
    public final static int beaufort_0 = 2131886203;
    public final static int beaufort_1 = 2131886204;
    public final static int beaufort_10 = 2131886205;
    public final static int beaufort_11 = 2131886206;
    public final static int beaufort_12 = 2131886207;
    /**
     * Beaufort_2 (2131886208) is numerically above beaufort_12 (2131886207). Any table indexed by
     * the suffix has to list each constant by name rather than derive it from a neighbour.
     */
    public final static int beaufort_2 = 2131886208;
    public final static int beaufort_3 = 2131886209;
    public final static int beaufort_4 = 2131886210;
    public final static int beaufort_5 = 2131886211;
    public final static int beaufort_6 = 2131886212;
    public final static int beaufort_7 = 2131886213;
    public final static int beaufort_8 = 2131886214;
    public final static int beaufort_9 = 2131886215;
    public final static int between = 2131886216;
    public final static int bottom_sheet_behavior = 2131886217;
    public final static int bottomsheet_action_collapse = 2131886218;
    public final static int bottomsheet_action_expand = 2131886219;
    public final static int bottomsheet_action_expand_halfway = 2131886220;
    public final static int bottomsheet_drag_handle_clicked = 2131886221;
    public final static int bottomsheet_drag_handle_content_description = 2131886222;
    public final static int btn_pick_other_city = 2131886223;
    public final static int btn_use_city = 2131886224;
    public final static int burned = 2131886225;
    public final static int button_app_of_the_day = 2131886226;
    /**
     * The seven call_notification_ entries take 2131886228 through 2131886234. The four values
     * 2131886235 through 2131886238 that follow are used by no field here.
     */
    public final static int call_notification_answer_action = 2131886228;
    public final static int call_notification_answer_video_action = 2131886229;
    public final static int call_notification_decline_action = 2131886230;
    public final static int call_notification_hang_up_action = 2131886231;
    public final static int call_notification_incoming_text = 2131886232;
    public final static int call_notification_ongoing_text = 2131886233;
    public final static int call_notification_screening_text = 2131886234;
    /**
     * The five caqi_cat_ levels are numbered alphabetically: high 2131886239, low 2131886240,
     * medium 2131886241, very_high 2131886242, very_low 2131886243. Low and very_low are therefore
     * not adjacent by value.
     */
    public final static int caqi_cat_high = 2131886239;
    public final static int caqi_cat_low = 2131886240;
    public final static int caqi_cat_medium = 2131886241;
    public final static int caqi_cat_very_high = 2131886242;
    public final static int caqi_cat_very_low = 2131886243;
    public final static int centimeters_short = 2131886244;
    public final static int cfprint = 2131886245;
    public final static int chance_of_rain = 2131886246;
    public final static int chanceflurries = 2131886247;
    public final static int chancerain = 2131886248;
    public final static int chancesleet = 2131886249;
    public final static int chancesnow = 2131886250;
    /**
     * Chancetstorm (2131886251) differs by one trailing letter from chancetstorms, which is
     * declared in the second block with 2131886252. These are two separate IDs, and choosing the
     * wrong spelling still compiles.
     */
    public final static int chancetstorm = 2131886251;
    public final static int character_counter_content_description = 2131886253;
    public final static int character_counter_overflowed_content_description = 2131886254;
    public final static int character_counter_pattern = 2131886255;
    public final static int clear_text_end_icon_content_description = 2131886257;
    public final static int click_to_change_city = 2131886258;
    public final static int closest_city = 2131886259;
    public final static int cloud_cover = 2131886260;
    /**
     * The common_ entries form one unbroken run from 2131886263 to 2131886280. Just before it,
     * 2131886261 is cloudy in the second block and 2131886262 is unused.
     */
    public final static int common_google_play_services_enable_button = 2131886263;
    public final static int common_google_play_services_enable_text = 2131886264;
    public final static int common_google_play_services_enable_title = 2131886265;
    public final static int common_google_play_services_install_button = 2131886266;
    public final static int common_google_play_services_install_text = 2131886267;
    public final static int common_google_play_services_install_title = 2131886268;
    public final static int common_google_play_services_notification_channel_name = 2131886269;
    public final static int common_google_play_services_notification_ticker = 2131886270;
    public final static int common_google_play_services_unknown_issue = 2131886271;
    public final static int common_google_play_services_unsupported_text = 2131886272;
    public final static int common_google_play_services_update_button = 2131886273;
    public final static int common_google_play_services_update_text = 2131886274;
    public final static int common_google_play_services_update_title = 2131886275;
    public final static int common_google_play_services_updating_text = 2131886276;
    public final static int common_google_play_services_wear_update_text = 2131886277;
    public final static int common_open_on_phone = 2131886278;
    public final static int common_signin_button_text = 2131886279;
    public final static int common_signin_button_text_long = 2131886280;
    public final static int consent_buy_pro = 2131886281;
    public final static int consent_modify = 2131886282;
    public final static int consent_not_obtained = 2131886283;
    public final static int consent_quit = 2131886284;
    public final static int copy = 2131886286;
    public final static int current_location = 2131886289;
    public final static int currently = 2131886290;
    public final static int damp = 2131886291;
    public final static int darker_animations = 2131886292;
    /**
     * The one-day entry is named day_1, while the others are days_2 and days_3. The values are not
     * evenly spaced: day_1 + 1 = 2131886294 is day_duration, not days_2, which is 2131886297.
     */
    public final static int day_1 = 2131886293;
    public final static int day_duration = 2131886294;
    public final static int day_icons_shortcut = 2131886295;
    public final static int day_label = 2131886296;
    public final static int days_2 = 2131886297;
    public final static int days_3 = 2131886298;
    public final static int def_json_settings = 2131886299;
    public final static int delete_favorite_used = 2131886302;
    public final static int delete_history_confirm = 2131886303;
    public final static int demo_city = 2131886304;
    public final static int device_not_detected = 2131886305;
    public final static int device_not_detected_exit = 2131886306;
    public final static int dewpoint = 2131886307;
    public final static int drunk = 2131886309;
    /**
     * Between drunk (2131886309) and error_a11y_label (2131886328), the eighteen values 2131886310
     * through 2131886327 belong to no field in this class.
     */
    public final static int error_a11y_label = 2131886328;
    public final static int error_icon_content_description = 2131886329;
    public final static int error_last_time_update = 2131886330;
    public final static int exposed_dropdown_menu_content_description = 2131886333;
    public final static int fab_transformation_scrim_behavior = 2131886334;
    public final static int fab_transformation_sheet_behavior = 2131886335;
    public final static int favorites_added = 2131886339;
    public final static int favorites_removed = 2131886340;
    public final static int flurries = 2131886343;
    public final static int forecast_cloud = 2131886346;
    public final static int forecast_precip = 2131886347;
    public final static int forecast_radar = 2131886348;
    public final static int freezing = 2131886349;
    public final static int from_x_hour = 2131886350;
    /**
     * Gusts at 2131886360 follows from_x_hour at 2131886350. Of the nine values in between, only
     * 2131886355 is used, by go_settings in the second block.
     */
    public final static int gusts = 2131886360;
    public final static int happy = 2131886361;
    public final static int hide_bottom_view_on_scroll_behavior = 2131886363;
    public final static int hide_label = 2131886364;
    public final static int highest_temperature_first = 2131886365;
    public final static int historical_day_values = 2131886366;
    public final static int hot = 2131886367;
    public final static int humidity = 2131886368;
    public final static int hungover = 2131886369;
    public final static int icon_content_description = 2131886372;
    public final static int in_app_disclosure_background_pos = 2131886373;
    public final static int in_app_disclosure_features_list = 2131886374;
    public final static int in_app_disclosure_foreground_pos = 2131886375;
    public final static int in_app_disclosure_title = 2131886376;
    public final static int in_love = 2131886377;
    public final static int info_ad = 2131886380;
    public final static int item_view_role_description = 2131886382;
    public final static int km_short = 2131886384;
    /**
     * The largest gap in the class lies here. After km_short (2131886384), nothing uses 2131886385
     * through 2131886572, which is 188 values. Then lightrain, lightsnow and lightwetsnow in the
     * second block take 2131886573 to 2131886575, just before list_favorites.
     */
    public final static int list_favorites = 2131886576;
    public final static int list_recent = 2131886577;
    public final static int live_wallpaper = 2131886578;
    public final static int live_wallpaper_configure = 2131886579;
    public final static int live_wallpaper_warning = 2131886580;
    public final static int loading_error = 2131886581;
    public final static int local_time = 2131886582;
    public final static int location_not_detected = 2131886583;
    public final static int lost_in_fog = 2131886584;
    public final static int lowest_temperature_first = 2131886585;
    /**
     * The m3_ entries run unbroken from 2131886586 to 2131886601. The eight values 2131886602
     * through 2131886609 before material_clock_display_divider are unused here.
     */
    public final static int m3_exceed_max_badge_text_suffix = 2131886586;
    public final static int m3_ref_typeface_brand_medium = 2131886587;
    public final static int m3_ref_typeface_brand_regular = 2131886588;
    public final static int m3_ref_typeface_plain_medium = 2131886589;
    public final static int m3_ref_typeface_plain_regular = 2131886590;
    public final static int m3_sys_motion_easing_emphasized = 2131886591;
    public final static int m3_sys_motion_easing_emphasized_accelerate = 2131886592;
    public final static int m3_sys_motion_easing_emphasized_decelerate = 2131886593;
    public final static int m3_sys_motion_easing_emphasized_path_data = 2131886594;
    public final static int m3_sys_motion_easing_legacy = 2131886595;
    public final static int m3_sys_motion_easing_legacy_accelerate = 2131886596;
    public final static int m3_sys_motion_easing_legacy_decelerate = 2131886597;
    public final static int m3_sys_motion_easing_linear = 2131886598;
    public final static int m3_sys_motion_easing_standard = 2131886599;
    public final static int m3_sys_motion_easing_standard_accelerate = 2131886600;
    public final static int m3_sys_motion_easing_standard_decelerate = 2131886601;
    /**
     * The material_ entries occupy 2131886610 through 2131886631 with no gaps. Max then continues
     * the sequence at 2131886632.
     */
    public final static int material_clock_display_divider = 2131886610;
    public final static int material_clock_toggle_content_description = 2131886611;
    public final static int material_hour_24h_suffix = 2131886612;
    public final static int material_hour_selection = 2131886613;
    public final static int material_hour_suffix = 2131886614;
    public final static int material_minute_selection = 2131886615;
    public final static int material_minute_suffix = 2131886616;
    public final static int material_motion_easing_accelerated = 2131886617;
    public final static int material_motion_easing_decelerated = 2131886618;
    public final static int material_motion_easing_emphasized = 2131886619;
    public final static int material_motion_easing_linear = 2131886620;
    public final static int material_motion_easing_standard = 2131886621;
    public final static int material_slider_range_end = 2131886622;
    public final static int material_slider_range_start = 2131886623;
    public final static int material_slider_value = 2131886624;
    public final static int material_timepicker_am = 2131886625;
    public final static int material_timepicker_clock_mode_description = 2131886626;
    public final static int material_timepicker_hour = 2131886627;
    public final static int material_timepicker_minute = 2131886628;
    public final static int material_timepicker_pm = 2131886629;
    public final static int material_timepicker_select_time = 2131886630;
    public final static int material_timepicker_text_input_mode_description = 2131886631;
    /**
     * After max, the forty-three values 2131886633 through 2131886675 belong to no field, so
     * menu_clear_history starts at 2131886676.
     */
    public final static int max = 2131886632;
    public final static int menu_clear_history = 2131886676;
    public final static int menu_edit = 2131886677;
    public final static int menu_save = 2131886678;
    public final static int menu_sort_alphabetical = 2131886679;
    public final static int menu_sort_custom = 2131886680;
    public final static int miles_short = 2131886683;
    public final static int millibars_short = 2131886684;
    /**
     * Min (2131886686) follows millibars_short (2131886684). The value between them, 2131886685,
     * is millimeters_short, which is assigned in the static initializer.
     */
    public final static int min = 2131886686;
    /**
     * The moon-related IDs 2131886687 through 2131886698 are contiguous across both blocks.
     * Moon_age and moon_illumination are here, the eight moon_phase_ entries are in the second
     * block, and moonrise and moonset follow.
     */
    public final static int moon_age = 2131886687;
    public final static int moon_illumination = 2131886688;
    public final static int moonrise = 2131886697;
    public final static int moonset = 2131886698;
    public final static int mostlyclear = 2131886699;
    public final static int mostlycloudy = 2131886700;
    /**
     * The mtrl_ entries fill 2131886702 through 2131886763 without a break. That is sixty-two
     * consecutive values in name order, ending with the two timepicker entries.
     */
    public final static int mtrl_badge_numberless_content_description = 2131886702;
    public final static int mtrl_checkbox_button_icon_path_checked = 2131886703;
    public final static int mtrl_checkbox_button_icon_path_group_name = 2131886704;
    public final static int mtrl_checkbox_button_icon_path_indeterminate = 2131886705;
    public final static int mtrl_checkbox_button_icon_path_name = 2131886706;
    public final static int mtrl_checkbox_button_path_checked = 2131886707;
    public final static int mtrl_checkbox_button_path_group_name = 2131886708;
    public final static int mtrl_checkbox_button_path_name = 2131886709;
    public final static int mtrl_checkbox_button_path_unchecked = 2131886710;
    public final static int mtrl_checkbox_state_description_checked = 2131886711;
    public final static int mtrl_checkbox_state_description_indeterminate = 2131886712;
    public final static int mtrl_checkbox_state_description_unchecked = 2131886713;
    public final static int mtrl_chip_close_icon_content_description = 2131886714;
    public final static int mtrl_exceed_max_badge_number_content_description = 2131886715;
    public final static int mtrl_exceed_max_badge_number_suffix = 2131886716;
    public final static int mtrl_picker_a11y_next_month = 2131886717;
    public final static int mtrl_picker_a11y_prev_month = 2131886718;
    public final static int mtrl_picker_announce_current_range_selection = 2131886719;
    public final static int mtrl_picker_announce_current_selection = 2131886720;
    public final static int mtrl_picker_announce_current_selection_none = 2131886721;
    public final static int mtrl_picker_cancel = 2131886722;
    public final static int mtrl_picker_confirm = 2131886723;
    public final static int mtrl_picker_date_header_selected = 2131886724;
    public final static int mtrl_picker_date_header_title = 2131886725;
    public final static int mtrl_picker_date_header_unselected = 2131886726;
    public final static int mtrl_picker_day_of_week_column_header = 2131886727;
    public final static int mtrl_picker_end_date_description = 2131886728;
    public final static int mtrl_picker_invalid_format = 2131886729;
    public final static int mtrl_picker_invalid_format_example = 2131886730;
    public final static int mtrl_picker_invalid_format_use = 2131886731;
    public final static int mtrl_picker_invalid_range = 2131886732;
    public final static int mtrl_picker_navigate_to_current_year_description = 2131886733;
    public final static int mtrl_picker_navigate_to_year_description = 2131886734;
    public final static int mtrl_picker_out_of_range = 2131886735;
    public final static int mtrl_picker_range_header_only_end_selected = 2131886736;
    public final static int mtrl_picker_range_header_only_start_selected = 2131886737;
    public final static int mtrl_picker_range_header_selected = 2131886738;
    public final static int mtrl_picker_range_header_title = 2131886739;
    public final static int mtrl_picker_range_header_unselected = 2131886740;
    public final static int mtrl_picker_save = 2131886741;
    public final static int mtrl_picker_start_date_description = 2131886742;
    public final static int mtrl_picker_text_input_date_hint = 2131886743;
    public final static int mtrl_picker_text_input_date_range_end_hint = 2131886744;
    public final static int mtrl_picker_text_input_date_range_start_hint = 2131886745;
    public final static int mtrl_picker_text_input_day_abbr = 2131886746;
    public final static int mtrl_picker_text_input_month_abbr = 2131886747;
    public final static int mtrl_picker_text_input_year_abbr = 2131886748;
    public final static int mtrl_picker_today_description = 2131886749;
    public final static int mtrl_picker_toggle_to_calendar_input_mode = 2131886750;
    public final static int mtrl_picker_toggle_to_day_selection = 2131886751;
    public final static int mtrl_picker_toggle_to_text_input_mode = 2131886752;
    public final static int mtrl_picker_toggle_to_year_selection = 2131886753;
    public final static int mtrl_switch_thumb_group_name = 2131886754;
    public final static int mtrl_switch_thumb_path_checked = 2131886755;
    public final static int mtrl_switch_thumb_path_morphing = 2131886756;
    public final static int mtrl_switch_thumb_path_name = 2131886757;
    public final static int mtrl_switch_thumb_path_pressed = 2131886758;
    public final static int mtrl_switch_thumb_path_unchecked = 2131886759;
    public final static int mtrl_switch_track_decoration_path = 2131886760;
    public final static int mtrl_switch_track_path = 2131886761;
    public final static int mtrl_timepicker_cancel = 2131886762;
    public final static int mtrl_timepicker_confirm = 2131886763;
    /**
     * Nav_title_radar is 2131886767, and the three values below it, 2131886764 to 2131886766, are
     * unused. The next value, 2131886768, is naval_speed_knots in the second block.
     */
    public final static int nav_title_radar = 2131886767;
    public final static int never_show_again = 2131886771;
    public final static int night_duration = 2131886772;
    public final static int night_label = 2131886773;
    public final static int no_location_android = 2131886775;
    public final static int no_location_common = 2131886776;
    public final static int no_mood = 2131886777;
    public final static int no_results = 2131886778;
    public final static int no_subscription = 2131886779;
    public final static int no_thanks = 2131886780;
    public final static int not_set = 2131886781;
    public final static int notification_text_color_black = 2131886782;
    public final static int notification_text_color_default = 2131886783;
    public final static int notification_text_color_white = 2131886784;
    public final static int now = 2131886788;
    public final static int observation_city = 2131886789;
    public final static int observation_precip = 2131886790;
    public final static int observation_radar = 2131886791;
    public final static int observation_sat = 2131886792;
    public final static int ok = 2131886802;
    public final static int one_time_payment = 2131886804;
    public final static int partlysunny = 2131886807;
    public final static int password_toggle_content_description = 2131886808;
    public final static int path_password_eye = 2131886809;
    public final static int path_password_eye_mask_strike_through = 2131886810;
    public final static int path_password_eye_mask_visible = 2131886811;
    public final static int path_password_strike_through = 2131886812;
    public final static int permission_explanation_access_fine_location = 2131886814;
    /**
     * The pollen_ entries mix plant names and intensity levels in one alphabetical run from
     * 2131886816 to 2131886827. For example, pollen_moderate (2131886819) sits between
     * pollen_grass and pollen_mugwort.
     */
    public final static int pollen_alder = 2131886816;
    public final static int pollen_birch = 2131886817;
    public final static int pollen_grass = 2131886818;
    public final static int pollen_moderate = 2131886819;
    public final static int pollen_mugwort = 2131886820;
    public final static int pollen_none = 2131886821;
    public final static int pollen_olive = 2131886822;
    public final static int pollen_ragweed = 2131886823;
    public final static int pollen_strong = 2131886824;
    public final static int pollen_title = 2131886825;
    public final static int pollen_very_strong = 2131886826;
    public final static int pollen_weak = 2131886827;
    public final static int preference_copied = 2131886828;
    /**
     * Pressure (2131886829) and its three trend entries are followed by the six pressure_unit_
     * entries, which are declared in the second block with 2131886833 to 2131886838.
     * Privacy_policy_warning then resumes this block at 2131886839.
     */
    public final static int pressure = 2131886829;
    public final static int pressure_trend_falling = 2131886830;
    public final static int pressure_trend_rising = 2131886831;
    public final static int pressure_trend_steady = 2131886832;
    public final static int privacy_policy_warning = 2131886839;
    public final static int privacy_title = 2131886840;
    public final static int pro_price = 2131886841;
    /**
     * The four radar_info_legend_ IDs and radar_info_radar_colors are consecutive, from 2131886846
     * to 2131886850. Rain, in the second block, takes 2131886851.
     */
    public final static int radar_info_legend_frozen = 2131886846;
    public final static int radar_info_legend_heavy = 2131886847;
    public final static int radar_info_legend_light = 2131886848;
    public final static int radar_info_legend_mixed = 2131886849;
    public final static int radar_info_radar_colors = 2131886850;
    public final static int rainfall = 2131886852;
    public final static int readability = 2131886853;
    public final static int remainder_of_day = 2131886854;
    public final static int remainder_of_evening = 2131886855;
    public final static int sad = 2131886866;
    public final static int scared = 2131886868;
    public final static int search_hint = 2131886870;
    public final static int search_menu_title = 2131886871;
    public final static int searchbar_scrolling_view_behavior = 2131886872;
    public final static int searching_location = 2131886873;
    public final static int searchview_clear_text_content_description = 2131886874;
    public final static int searchview_navigation_content_description = 2131886875;
    public final static int see_more_label = 2131886876;
    public final static int sensation = 2131886877;
    public final static int setting_hourly_gusts = 2131886878;
    public final static int share = 2131886879;
    public final static int share_custom_info_landscape = 2131886880;
    public final static int share_custom_pick_img = 2131886881;
    public final static int share_custom_take_picture = 2131886882;
    /**
     * Several share_ values are absent here: 2131886883, 2131886885, 2131886887, 2131886889,
     * 2131886891 and 2131886892 match no field. The share_ entries therefore cannot be walked by
     * incrementing an ID.
     */
    public final static int share_emoticon_title = 2131886884;
    public final static int share_gen_error = 2131886886;
    public final static int share_less_weather_info = 2131886888;
    public final static int share_preview = 2131886890;
    public final static int share_weather_custom_background = 2131886893;
    public final static int share_weather_std_background = 2131886894;
    public final static int share_weather_title = 2131886895;
    public final static int short_animations = 2131886896;
    public final static int side_sheet_accessibility_pane_title = 2131886898;
    public final static int side_sheet_behavior = 2131886899;
    public final static int sleet = 2131886900;
    public final static int solar_radiation = 2131886903;
    public final static int sound_effects = 2131886904;
    public final static int station = 2131886905;
    public final static int status_bar_notification_info_overflow = 2131886906;
    public final static int summary_collapsed_preference_list = 2131886907;
    public final static int sunrise = 2131886909;
    public final static int sunset = 2131886910;
    public final static int system_dynamic_color = 2131886911;
    /**
     * Table_header_forecast at 2131886917 follows system_dynamic_color at 2131886911. The five
     * values in between are not used in this class.
     */
    public final static int table_header_forecast = 2131886917;
    public final static int tap_stop_demo = 2131886918;
    public final static int targeted_advertising = 2131886919;
    public final static int teasing = 2131886920;
    public final static int temp_max = 2131886921;
    public final static int temp_min = 2131886922;
    public final static int temperature_label = 2131886923;
    public final static int text_almanac = 2131886924;
    /**
     * The text_ format entries span 2131886924 to 2131886942, but not all are here.
     * Text_values_parenthesis (2131886934), text_with_prefix (2131886938) and
     * text_with_prefix_comma (2131886939) are in the second block, and 2131886933 is unused.
     */
    public final static int text_dot_value = 2131886925;
    public final static int text_dot_value_degree = 2131886926;
    public final static int text_four_values = 2131886927;
    public final static int text_four_values_dot = 2131886928;
    public final static int text_parenthesis = 2131886929;
    public final static int text_temp = 2131886930;
    public final static int text_three_values = 2131886931;
    public final static int text_three_values_no_dot = 2131886932;
    public final static int text_wind = 2131886935;
    public final static int text_wind2 = 2131886936;
    public final static int text_with_pct = 2131886937;
    public final static int text_with_prefix_range = 2131886940;
    public final static int text_with_prefix_range_no_breaking_space = 2131886941;
    public final static int text_with_prefix_slash = 2131886942;
    public final static int theme = 2131886944;
    public final static int theme_dark = 2131886945;
    public final static int theme_light = 2131886946;
    public final static int time_hour_short = 2131886947;
    public final static int time_min_short = 2131886948;
    public final static int timezone = 2131886949;
    public final static int tired = 2131886950;
    public final static int title_details_day = 2131886951;
    /**
     * Tstorm (2131886955) and tstorms (2131886956) are adjacent but distinct IDs. Only the plural
     * is a blank final, so only tstorm can appear as a switch case label.
     */
    public final static int tstorm = 2131886955;
    public final static int txt_punctuation_mark_space_txt = 2131886957;
    public final static int txt_space_punctuation_mark_space_txt = 2131886958;
    public final static int unbelievable = 2131886959;
    public final static int untargeted_advertising = 2131886961;
    /**
     * The uv_index family is split across the blocks. Uv_index (2131886962) and uv_index_extreme
     * (2131886963) are constant variables here, while uv_index_high, low, moderate and very_high
     * (2131886964 to 2131886967) are assigned at run time in the static initializer.
     */
    public final static int uv_index = 2131886962;
    public final static int uv_index_extreme = 2131886963;
    public final static int v7_preference_off = 2131886968;
    public final static int v7_preference_on = 2131886969;
    public final static int verify_your_location_settings = 2131886970;
    public final static int visibility = 2131886971;
    public final static int wallpaper_setting_city_label_visible = 2131886973;
    public final static int weather_into_notif_bar = 2131886975;
    public final static int weather_notif = 2131886976;
    public final static int weather_notif_visibility_always = 2131886977;
    public final static int weather_notif_visibility_expand = 2131886978;
    /**
     * The widget_ entries form a run of thirty-two consecutive values, from 2131886982 to
     * 2131887013, in name order. Their IDs stay unique only if every added widget_ entry gets a
     * value outside the ranges used elsewhere.
     */
    public final static int widget_background_color = 2131886982;
    public final static int widget_background_transparency = 2131886983;
    public final static int widget_choose_favorite = 2131886984;
    public final static int widget_clock_def_action = 2131886985;
    public final static int widget_clock_def_date_format = 2131886986;
    public final static int widget_conf_action_alarm = 2131886987;
    public final static int widget_conf_action_calendar = 2131886988;
    public final static int widget_conf_font_normal = 2131886989;
    public final static int widget_conf_font_small = 2131886990;
    public final static int widget_conf_font_thin = 2131886991;
    public final static int widget_conf_tab_clock = 2131886992;
    public final static int widget_conf_tab_colors = 2131886993;
    public final static int widget_conf_tab_font = 2131886994;
    public final static int widget_conf_tab_settings = 2131886995;
    public final static int widget_config_error = 2131886996;
    public final static int widget_dark_top_bar = 2131886997;
    public final static int widget_default = 2131886998;
    public final static int widget_enable_shortcut = 2131886999;
    public final static int widget_font_size_large = 2131887000;
    public final static int widget_font_size_title = 2131887001;
    public final static int widget_font_title = 2131887002;
    public final static int widget_gradient = 2131887003;
    public final static int widget_icons_transparency = 2131887004;
    public final static int widget_line_separator = 2131887005;
    public final static int widget_location = 2131887006;
    public final static int widget_round_corner = 2131887007;
    public final static int widget_settings = 2131887008;
    public final static int widget_show_alarm = 2131887009;
    public final static int widget_show_clock = 2131887010;
    public final static int widget_style = 2131887011;
    public final static int widget_text_color = 2131887012;
    public final static int widget_text_transparency = 2131887013;
    /**
     * Wind (2131887014) and wind_average (2131887045) bracket the thirty values 2131887015 through
     * 2131887044. Those values are the wind_ entries assigned in the static initializer.
     */
    public final static int wind = 2131887014;
    public final static int wind_average = 2131887045;
    public final static int wind_chill = 2131887046;
    public final static int wind_force = 2131887047;
    public final static int wind_gusts = 2131887048;
    public final static int wind_speed = 2131887049;
    /**
     * Windy, at 2131887050, is the highest value in this block. 2131887051 and 2131887052 are
     * unused, and yesterday in the second block holds the class maximum.
     */
    public final static int windy = 2131887050;

    /**
     * Fields from here on are blank finals, so they are not constant variables. Each read goes
     * through the field at run time. The first read initializes StringIds and runs the static
     * block. None of these fields can be a switch case label, and a changed value reaches callers
     * without recompiling them.
     */
    public final static int DST_APP_URL0;
    public final static int DST_APP_URL1;
    public final static int DST_APP_URL2;
    public final static int DST_L2G_URL0;
    public final static int DST_L2G_URL1;
    public final static int DST_L2G_URL2;
    public final static int DST_RADAR_SAT_IMG_URL0;
    public final static int DST_RADAR_SAT_IMG_URL1;
    public final static int DST_RADAR_SAT_IMG_URL2;
    public final static int DST_WMULTI_URL0;
    public final static int DST_WMULTI_URL1;
    public final static int DST_WMULTI_URL2;
    /**
     * The seventeen uppercase direction IDs cover sixteen compass points plus VARIABLE. They are
     * declared in character order, so NORTH sits between NNW and NW rather than first.
     */
    public final static int EAST;
    public final static int ENE;
    public final static int ESE;
    public final static int NE;
    public final static int NNE;
    public final static int NNW;
    public final static int NORTH;
    public final static int NW;
    public final static int SE;
    public final static int SOUTH;
    public final static int SSE;
    public final static int SSW;
    public final static int SW;
    public final static int VARIABLE;
    public final static int WEST;
    public final static int WNW;
    public final static int WSW;
    /**
     * Chancetstorms pairs with chancetstorm in the first block. The two names differ by one letter
     * and receive adjacent values, 2131886252 here and 2131886251 there.
     */
    public final static int chancetstorms;
    public final static int clear;
    public final static int cloudy;
    public final static int explain_set_alarm;
    public final static int fog;
    /**
     * The short unit labels are scattered by value rather than grouped, because each sorts by its
     * own name. For example, foot_per_second_short is 2131886345 and miles_per_hour_short is
     * 2131886682.
     */
    public final static int foot_per_second_short;
    public final static int go_settings;
    public final static int hazy;
    public final static int inches_short;
    public final static int kilometers_per_hour_short;
    public final static int lightrain;
    public final static int lightsnow;
    public final static int lightwetsnow;
    public final static int meters_per_second_short;
    public final static int miles_per_hour_short;
    public final static int millimeters_short;
    /**
     * The eight moon_phase_ entries are numbered in name order, from first_quarter at 2131886689
     * to waxing_gibbous at 2131886696. Moon_phase_new_moon (2131886692) is therefore neither the
     * lowest nor the highest, and its position among the values does not follow the order of the
     * phases.
     */
    public final static int moon_phase_first_quarter;
    public final static int moon_phase_full;
    public final static int moon_phase_last_quarter;
    public final static int moon_phase_new_moon;
    public final static int moon_phase_waning_crescent;
    public final static int moon_phase_waning_gibbous;
    public final static int moon_phase_waxing_crescent;
    public final static int moon_phase_waxing_gibbous;
    public final static int mostlysunny;
    public final static int naval_speed_knots;
    public final static int overcast;
    public final static int partlycloudy;
    public final static int permission_check;
    public final static int permission_needed;
    /**
     * The six pressure_unit_ entries take 2131886833 through 2131886838 alphabetically, from
     * hectopascal to torr. Nothing in their values links a unit to a conversion.
     */
    public final static int pressure_unit_hectopascal;
    public final static int pressure_unit_inch_of_mercury;
    public final static int pressure_unit_kilopascal;
    public final static int pressure_unit_millibar;
    public final static int pressure_unit_millimeter_of_mercury;
    public final static int pressure_unit_torr;
    public final static int rain;
    public final static int scattered_rain;
    public final static int showers;
    public final static int snow;
    public final static int snowshowers;
    public final static int sunny;
    public final static int text_values_parenthesis;
    public final static int text_with_prefix;
    public final static int text_with_prefix_comma;
    public final static int today;
    public final static int tomorrow;
    public final static int tstorms;
    public final static int unknown;
    /**
     * These four uv_index levels continue the uv_index values from the first block. Their
     * alphabetical numbering puts high (2131886964) below low (2131886965).
     */
    public final static int uv_index_high;
    public final static int uv_index_low;
    public final static int uv_index_moderate;
    public final static int uv_index_very_high;
    public final static int wetsnow;
    public final static int wetsnowshowers;
    /**
     * There are thirteen wind_ number entries, with suffixes 0 through 12, mirroring the beaufort_
     * entries in the first block. They are declared and numbered in the same character order, so
     * the ID for suffix 2 comes after the one for suffix 12.
     */
    public final static int wind_0;
    public final static int wind_1;
    public final static int wind_10;
    public final static int wind_11;
    public final static int wind_12;
    public final static int wind_2;
    public final static int wind_3;
    public final static int wind_4;
    public final static int wind_5;
    public final static int wind_6;
    public final static int wind_7;
    public final static int wind_8;
    public final static int wind_9;
    /**
     * These seventeen wind_ direction entries parallel the uppercase direction IDs one for one.
     * They are numbered separately, from wind_E at 2131887028 to wind_WSW at 2131887044.
     * Wind_Variable keeps its mixed-case name and sorts before wind_W.
     */
    public final static int wind_E;
    public final static int wind_ENE;
    public final static int wind_ESE;
    public final static int wind_N;
    public final static int wind_NE;
    public final static int wind_NNE;
    public final static int wind_NNW;
    public final static int wind_NW;
    public final static int wind_S;
    public final static int wind_SE;
    public final static int wind_SSE;
    public final static int wind_SSW;
    public final static int wind_SW;
    public final static int wind_Variable;
    public final static int wind_W;
    public final static int wind_WNW;
    public final static int wind_WSW;
    public final static int yesterday;

    static {
        // Each blank final declared above is assigned exactly once here. Java rejects the class if
        // any is left unassigned or assigned twice, so adding a field to the second block needs a
        // matching line in this block. The assignments run in declaration order when the class is
        // first initialized. None of them reads another field, so their order does not affect the
        // results.
        DST_APP_URL0 = 2131886086;
        DST_APP_URL1 = 2131886087;
        DST_APP_URL2 = 2131886088;
        DST_L2G_URL0 = 2131886089;
        DST_L2G_URL1 = 2131886090;
        DST_L2G_URL2 = 2131886091;
        DST_RADAR_SAT_IMG_URL0 = 2131886092;
        DST_RADAR_SAT_IMG_URL1 = 2131886093;
        DST_RADAR_SAT_IMG_URL2 = 2131886094;
        DST_WMULTI_URL0 = 2131886095;
        DST_WMULTI_URL1 = 2131886096;
        DST_WMULTI_URL2 = 2131886097;
        // The uppercase direction values are not contiguous. ESE is 2131886100 and NE is
        // 2131886104, with 2131886101 to 2131886103 unused, and 2131886109 between NW and SE is
        // also unused.
        EAST = 2131886098;
        ENE = 2131886099;
        ESE = 2131886100;
        NE = 2131886104;
        NNE = 2131886105;
        NNW = 2131886106;
        NORTH = 2131886107;
        NW = 2131886108;
        SE = 2131886110;
        SOUTH = 2131886111;
        SSE = 2131886112;
        SSW = 2131886113;
        SW = 2131886114;
        VARIABLE = 2131886115;
        WEST = 2131886116;
        WNW = 2131886117;
        WSW = 2131886118;
        // The values assigned from here onward fill gaps left in the first block. For example,
        // clear (2131886256) lies between character_counter_pattern (2131886255) and
        // clear_text_end_icon_content_description (2131886257).
        chancetstorms = 2131886252;
        clear = 2131886256;
        cloudy = 2131886261;
        explain_set_alarm = 2131886332;
        fog = 2131886344;
        foot_per_second_short = 2131886345;
        go_settings = 2131886355;
        hazy = 2131886362;
        inches_short = 2131886379;
        kilometers_per_hour_short = 2131886383;
        // These three values, 2131886573 to 2131886575, sit immediately below list_favorites
        // (2131886576). They are the only used values at the end of the 2131886385 to 2131886575
        // range.
        lightrain = 2131886573;
        lightsnow = 2131886574;
        lightwetsnow = 2131886575;
        meters_per_second_short = 2131886681;
        miles_per_hour_short = 2131886682;
        millimeters_short = 2131886685;
        // The moon phase IDs are assigned consecutively, 2131886689 to 2131886696. They fill the
        // space between moon_illumination (2131886688) and moonrise (2131886697).
        moon_phase_first_quarter = 2131886689;
        moon_phase_full = 2131886690;
        moon_phase_last_quarter = 2131886691;
        moon_phase_new_moon = 2131886692;
        moon_phase_waning_crescent = 2131886693;
        moon_phase_waning_gibbous = 2131886694;
        moon_phase_waxing_crescent = 2131886695;
        moon_phase_waxing_gibbous = 2131886696;
        mostlysunny = 2131886701;
        naval_speed_knots = 2131886768;
        overcast = 2131886805;
        partlycloudy = 2131886806;
        permission_check = 2131886813;
        permission_needed = 2131886815;
        // The pressure units get 2131886833 through 2131886838. These lie directly after
        // pressure_trend_steady (2131886832) and before privacy_policy_warning (2131886839).
        pressure_unit_hectopascal = 2131886833;
        pressure_unit_inch_of_mercury = 2131886834;
        pressure_unit_kilopascal = 2131886835;
        pressure_unit_millibar = 2131886836;
        pressure_unit_millimeter_of_mercury = 2131886837;
        pressure_unit_torr = 2131886838;
        rain = 2131886851;
        scattered_rain = 2131886869;
        showers = 2131886897;
        snow = 2131886901;
        snowshowers = 2131886902;
        sunny = 2131886908;
        text_values_parenthesis = 2131886934;
        text_with_prefix = 2131886938;
        text_with_prefix_comma = 2131886939;
        today = 2131886952;
        tomorrow = 2131886953;
        tstorms = 2131886956;
        unknown = 2131886960;
        uv_index_high = 2131886964;
        uv_index_low = 2131886965;
        uv_index_moderate = 2131886966;
        uv_index_very_high = 2131886967;
        wetsnow = 2131886979;
        wetsnowshowers = 2131886980;
        // As with the beaufort_ entries, the IDs follow the character order of the suffixes.
        // Wind_0 + 2 = 2131887017, which is wind_10. Wind_2 is 2131887020.
        wind_0 = 2131887015;
        wind_1 = 2131887016;
        wind_10 = 2131887017;
        wind_11 = 2131887018;
        wind_12 = 2131887019;
        wind_2 = 2131887020;
        wind_3 = 2131887021;
        wind_4 = 2131887022;
        wind_5 = 2131887023;
        wind_6 = 2131887024;
        wind_7 = 2131887025;
        wind_8 = 2131887026;
        wind_9 = 2131887027;
        // The direction entries continue the run immediately after wind_9 (2131887027), starting
        // with wind_E at 2131887028. The whole wind_ run is unbroken from 2131887015 to
        // 2131887044.
        wind_E = 2131887028;
        wind_ENE = 2131887029;
        wind_ESE = 2131887030;
        wind_N = 2131887031;
        wind_NE = 2131887032;
        wind_NNE = 2131887033;
        wind_NNW = 2131887034;
        wind_NW = 2131887035;
        wind_S = 2131887036;
        wind_SE = 2131887037;
        wind_SSE = 2131887038;
        wind_SSW = 2131887039;
        wind_SW = 2131887040;
        wind_Variable = 2131887041;
        wind_W = 2131887042;
        wind_WNW = 2131887043;
        wind_WSW = 2131887044;
        // Yesterday, at 2131887053, is the largest value in the class. It leaves 2147483647 −
        // 2131887053 = 15596594 of headroom below Integer.MAX_VALUE, so adding a small offset to
        // any ID here cannot overflow an int.
        yesterday = 2131887053;
    }

    /**
     * With the constructor private and the class final, no code outside this class can create an
     * instance or subclass it. All access goes through the static fields.
     */
    private StringIds() {
    }
}
