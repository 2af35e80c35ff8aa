package com.sankuai.waimai.yiyao;
import android.support.annotation.StringRes;

/**
 * A holder for int constants only. Loading the class runs nothing but the field initializers in
 * the nested class.
 */
public final class ResourceIds {

    public static final class StringIds {
        /**
         * This value is read from R.xml rather than written as a number here, so it follows that
         * table and does not belong to any of the numeric runs below. Under the language rules, a
         * static final int set from another class's field is a compile-time constant only if that
         * field is one too.
         */
        @StringRes public static final int banma_base_common_provider_paths = com.sankuai.meituan.meituanwaimaibusiness.R.xml.banma_base_common_provider_paths;
        /**
         * Each field set from an int literal is a compile-time constant. javac copies the number
         * into every class that reads it, so changing a value here reaches a caller only once that
         * caller is recompiled. Being constants, these fields can also serve as switch case
         * labels.
         */
        @StringRes public static final int APPLICATION_ID = 2132083029;
        /**
         * The literal values come in runs of consecutive numbers. This run goes from 2132083029 to
         * 2132083052, 24 values with one per line. Inside a run, each line is exactly one more
         * than the line before it.
         */
        @StringRes public static final int BUILD_TYPE = 2132083030;
        @StringRes public static final int DEPENDENCIES_VERSION = 2132083031;
        @StringRes public static final int ID_GROUP = 2132083032;
        @StringRes public static final int ROUTE_ROUTER_TIME_OUT = 2132083033;
        @StringRes public static final int ROUTE_ROUTER_URI_SCHEME = 2132083034;
        @StringRes public static final int UPDATE_TOTAL_TIMEOUT = 2132083035;
        @StringRes public static final int VERSION_CODE = 2132083036;
        @StringRes public static final int VERSION_NAME = 2132083037;
        @StringRes public static final int about_fragment_text_line_spacing_mult = 2132083038;
        @StringRes public static final int about_fragment_text_line_spacing_mult_line_2 = 2132083039;
        @StringRes public static final int about_fragment_text_line_spacing_mult_line_3 = 2132083040;
        @StringRes public static final int account_security_title = 2132083041;
        @StringRes public static final int app_name = 2132083042;
        @StringRes public static final int appbar_scrolling_view_behavior = 2132083043;
        @StringRes public static final int app_notification_channel_desc = 2132083044;
        @StringRes public static final int app_notification_channel_title = 2132083045;
        @StringRes public static final int bar_landing = 2132083046;
        @StringRes public static final int bar_sign = 2132083047;
        @StringRes public static final int bar_signature = 2132083048;
        @StringRes public static final int banner_select_type_alert_content_tips = 2132083049;
        @StringRes public static final int banner_select_type_alert_ok = 2132083050;
        @StringRes public static final int banner_select_type_alert_title = 2132083051;
        @StringRes public static final int banner_title = 2132083052;
        /**
         * Declaration order does not follow numeric order. This run, 2132083001 to 2132083026,
         * sits below numbers that are higher, so code that takes the first or last declared field
         * as the smallest or largest would pick wrongly. The values 2132083027 and 2132083028 are
         * not assigned anywhere in this class.
         */
        @StringRes public static final int base_alert_cancle = 2132083001;
        @StringRes public static final int base_alert_no_permission_content_ele = 2132083002;
        @StringRes public static final int base_alert_title_cancel = 2132083003;
        @StringRes public static final int base_alert_title_confirm = 2132083004;
        @StringRes public static final int base_alert_title_default = 2132083005;
        @StringRes public static final int base_app_is_kill = 2132083006;
        @StringRes public static final int base_bluelight_perception = 2132083007;
        @StringRes public static final int base_camera_perception = 2132083008;
        @StringRes public static final int base_cancel = 2132083009;
        @StringRes public static final int base_cancel_btn = 2132083010;
        @StringRes public static final int base_cancle = 2132083011;
        @StringRes public static final int base_cancle_btn = 2132083012;
        @StringRes public static final int base_can_not_open_url = 2132083013;
        @StringRes public static final int base_auth_could_access_site_content_waimai = 2132083014;
        @StringRes public static final int base_auth_request_cancel = 2132083015;
        @StringRes public static final int base_auth_request_content_waimai = 2132083016;
        @StringRes public static final int base_auth_request_no_tel = 2132083017;
        @StringRes public static final int base_auth_request_ok = 2132083018;
        @StringRes public static final int base_auth_request_title_location = 2132083019;
        @StringRes public static final int base_auth_request_title_phone = 2132083020;
        @StringRes public static final int base_auth_request_title_wifi = 2132083021;
        @StringRes public static final int base_back_button_content_desc = 2132083022;
        @StringRes public static final int base_big_chinese_char_font = 2132083023;
        @StringRes public static final int base_callback = 2132083024;
        @StringRes public static final int base_camera_photo_default_name = 2132083025;
        @StringRes public static final int base_camera_photo_naming_rule = 2132083026;
        /**
         * This value is taken from R.xml instead of continuing the run. Because of that, the
         * literal run stops at 2132083026 on the line above and picks up again at 2132083079 on
         * the next line.
         */
        @StringRes public static final int base_camera_photo_path = com.sankuai.meituan.meituanwaimaibusiness.R.xml.flutter_image_picker_file_paths;
        /**
         * This run goes from 2132083079 to 2132083104, which is 104 - 79 + 1 = 26 values. It is
         * declared ahead of the run 2132083053 to 2132083078, which starts further down.
         */
        @StringRes public static final int base_change_text = 2132083079;
        @StringRes public static final int base_close_menu = 2132083080;
        @StringRes public static final int base_close_notice = 2132083081;
        @StringRes public static final int base_close_option = 2132083082;
        @StringRes public static final int base_close_report = 2132083083;
        @StringRes public static final int base_close_share = 2132083084;
        @StringRes public static final int base_collapsed_2_button_content_desc = 2132083085;
        @StringRes public static final int base_collapsed_button_content_desc = 2132083086;
        @StringRes public static final int base_confirm = 2132083087;
        @StringRes public static final int base_camera_and_location_confirm = 2132083088;
        @StringRes public static final int base_contact_confirm = 2132083089;
        @StringRes public static final int base_copy_activity = 2132083090;
        @StringRes public static final int base_copy_link = 2132083091;
        @StringRes public static final int base_default_address = 2132083092;
        @StringRes public static final int base_default_address_in_check = 2132083093;
        @StringRes public static final int base_default_address_in_check_kingkong = 2132083094;
        @StringRes public static final int base_default_address_kingkong = 2132083095;
        @StringRes public static final int base_default_phone = 2132083096;
        @StringRes public static final int base_default_phone_null = 2132083097;
        @StringRes public static final int base_default_welcome = 2132083098;
        @StringRes public static final int base_default_welcome_kingkong = 2132083099;
        @StringRes public static final int base_delete_address = 2132083100;
        @StringRes public static final int base_photo_sure = 2132083101;
        @StringRes public static final int base_go_to_setting = 2132083102;
        @StringRes public static final int base_gps_perception = 2132083103;
        @StringRes public static final int base_gps_status_error = 2132083104;
        /**
         * Here the numbers drop back to 2132083053 and climb by one per line to 2132083078 at
         * base_share_is_failed. Taken together, 2132083053 to 2132083104 is covered with no gaps,
         * just in two blocks that are declared in swapped order.
         */
        @StringRes public static final int base_appbar_scrolling_view_behavior = 2132083053;
        @StringRes public static final int base_expand_2_button_content_desc = 2132083054;
        @StringRes public static final int base_expand_button_content_desc = 2132083055;
        @StringRes public static final int base_null_content_default = 2132083056;
        @StringRes public static final int base_photo_album = 2132083057;
        @StringRes public static final int base_photo_cancel = 2132083058;
        @StringRes public static final int base_photo_camera = 2132083059;
        @StringRes public static final int base_photo_title = 2132083060;
        @StringRes public static final int base_poi_perception = 2132083061;
        @StringRes public static final int base_posting_fail_tip = 2132083062;
        @StringRes public static final int base_pulse_hide_more = 2132083063;
        @StringRes public static final int base_pulse_load_more = 2132083064;
        @StringRes public static final int base_race_button_content_desc = 2132083065;
        @StringRes public static final int base_refresh_100 = 2132083066;
        @StringRes public static final int base_removed_images_from_chat = 2132083067;
        @StringRes public static final int base_removed_images_from_chat_reason = 2132083068;
        @StringRes public static final int base_save = 2132083069;
        @StringRes public static final int base_save_image = 2132083070;
        @StringRes public static final int base_save_to_location = 2132083071;
        @StringRes public static final int base_search_close = 2132083072;
        @StringRes public static final int base_search_open = 2132083073;
        @StringRes public static final int base_search_title = 2132083074;
        @StringRes public static final int base_send_share = 2132083075;
        @StringRes public static final int base_sending_fail_tip = 2132083076;
        @StringRes public static final int base_share_is_canceled = 2132083077;
        @StringRes public static final int base_share_is_failed = 2132083078;
        /**
         * This value comes from R.xml and separates two literal runs. It is not part of any
         * numeric sequence.
         */
        @StringRes public static final int base_common_other_perception = com.sankuai.meituan.meituanwaimaibusiness.R.xml.keep;
        /**
         * This run goes from 2132083131 to 2132083156, 26 values. The run 2132083105 to 2132083130
         * follows it in the file even though its numbers are lower.
         */
        @StringRes public static final int bike_directions = 2132083131;
        @StringRes public static final int bottom_navigation_trans = 2132083132;
        @StringRes public static final int bottom_sheet_behavior = 2132083133;
        @StringRes public static final int bundle_download_fail = 2132083134;
        @StringRes public static final int bundle_installing = 2132083135;
        @StringRes public static final int bundle_nohttpurl = 2132083136;
        @StringRes public static final int bundle_success = 2132083137;
        @StringRes public static final int bundle_urlempty = 2132083138;
        @StringRes public static final int business_alert_title_default = 2132083139;
        @StringRes public static final int business_appear_read_date = 2132083140;
        @StringRes public static final int business_append_fail_retry = 2132083141;
        @StringRes public static final int business_audio_alread_stop = 2132083142;
        @StringRes public static final int business_batch_upload_reach_max_count = 2132083143;
        @StringRes public static final int business_batch_upload_title = 2132083144;
        @StringRes public static final int business_bind_failed = 2132083145;
        @StringRes public static final int business_bluetooth_off = 2132083146;
        @StringRes public static final int business_call_diaptch_text = 2132083147;
        @StringRes public static final int business_call_task_failed = 2132083148;
        @StringRes public static final int business_cancel_follow = 2132083149;
        @StringRes public static final int business_cancel_save_address = 2132083150;
        @StringRes public static final int business_cancel_upload = 2132083151;
        @StringRes public static final int business_canceled_follow = 2132083152;
        @StringRes public static final int business_cannot_top_alert_content = 2132083153;
        @StringRes public static final int business_cannot_top_alert_title = 2132083154;
        @StringRes public static final int business_change_to_host = 2132083155;
        @StringRes public static final int business_child_channels = 2132083156;
        /**
         * The numbers drop back to 2132083105 here and rise by one per line to 2132083130 at
         * common_permission_alert_title.
         */
        @StringRes public static final int bubble_height = 2132083105;
        @StringRes public static final int can_not_connect = 2132083106;
        @StringRes public static final int card_default_tel_button_text = 2132083107;
        @StringRes public static final int card_user_settings = 2132083108;
        @StringRes public static final int certify_tip_default = 2132083109;
        @StringRes public static final int certify_tip_error = 2132083110;
        @StringRes public static final int certify_tip_scaning = 2132083111;
        @StringRes public static final int certify_tip_timeout = 2132083112;
        @StringRes public static final int certify_tip_verifing = 2132083113;
        @StringRes public static final int channel_tab = 2132083114;
        @StringRes public static final int chat_status_online = 2132083115;
        @StringRes public static final int chat_status_push = 2132083116;
        @StringRes public static final int chatpicview = 2132083117;
        @StringRes public static final int check_all_permission = 2132083118;
        @StringRes public static final int click_to_dismiss = 2132083119;
        @StringRes public static final int close_cross_cart = 2132083120;
        @StringRes public static final int close_noswipe = 2132083121;
        @StringRes public static final int cofirm_text = 2132083122;
        @StringRes public static final int common_permission_alert_cancel = 2132083123;
        @StringRes public static final int common_permission_alert_ok = 2132083124;
        @StringRes public static final int common_permission_alert_scene_camera = 2132083125;
        @StringRes public static final int common_permission_alert_scene_calendar = 2132083126;
        @StringRes public static final int common_permission_alert_scene_contacts = 2132083127;
        @StringRes public static final int common_permission_alert_scene_f = 2132083128;
        @StringRes public static final int common_permission_alert_scene_sdcard = 2132083129;
        @StringRes public static final int common_permission_alert_title = 2132083130;
        /**
         * This value comes from R.xml. The literal numbers resume at 2132083183 on the next line.
         */
        @StringRes public static final int knb_file_provider_paths = com.sankuai.meituan.meituanwaimaibusiness.R.xml.knb_file_provider_paths;
        /**
         * This run goes from 2132083183 to 2132083208, 26 values. The run 2132083157 to 2132083182
         * comes after it in the file.
         */
        @StringRes public static final int cube_scanner_back_content_description = 2132083183;
        @StringRes public static final int cube_scanner_light_content_description = 2132083184;
        @StringRes public static final int cube_scanner_permission_failed = 2132083185;
        @StringRes public static final int cube_scanner_title = 2132083186;
        @StringRes public static final int current_page_name = 2132083187;
        @StringRes public static final int dash_boarddefault_600 = 2132083188;
        @StringRes public static final int dash_boarddefault_account = 2132083189;
        @StringRes public static final int dash_boarddefault_qrcode = 2132083190;
        @StringRes public static final int dash_boarddefault_share = 2132083191;
        @StringRes public static final int default_delete_tip = 2132083192;
        @StringRes public static final int default_dest = 2132083193;
        @StringRes public static final int default_indoor_alert_title = 2132083194;
        @StringRes public static final int description_home = 2132083195;
        @StringRes public static final int disable_gzip = 2132083196;
        @StringRes public static final int dissmis = 2132083197;
        @StringRes public static final int done_button_content_desc = 2132083198;
        @StringRes public static final int drive_directions = 2132083199;
        @StringRes public static final int eta_txt = 2132083200;
        @StringRes public static final int exposure_grid_column_count = 2132083201;
        @StringRes public static final int faq_call_btn_txt = 2132083202;
        @StringRes public static final int faq_category_title = 2132083203;
        @StringRes public static final int faq_content_title = 2132083204;
        @StringRes public static final int faq_network_error_tips = 2132083205;
        @StringRes public static final int faq_reload_error_text = 2132083206;
        @StringRes public static final int faq_reload_no_network_text = 2132083207;
        @StringRes public static final int faq_reload_text = 2132083208;
        /**
         * This value comes from R.xml and sits between two literal runs.
         */
        @StringRes public static final int msi_file_privider_paths = com.sankuai.meituan.meituanwaimaibusiness.R.xml.msi_file_privider_paths;
        /**
         * The numbers drop back to 2132083157 here and rise by one per line to 2132083182 at
         * ft_feedback_center_time_format. Together with the runs above, 2132083001 to 2132083208
         * is covered apart from 2132083027 and 2132083028.
         */
        @StringRes public static final int bike_topdest_tip = 2132083157;
        @StringRes public static final int bike_topdest_tip_bold = 2132083158;
        @StringRes public static final int bike_topdest_tip_nosub = 2132083159;
        @StringRes public static final int bike_topdest_title = 2132083160;
        @StringRes public static final int bike_topdest_title_sure = 2132083161;
        @StringRes public static final int birthday_tips = 2132083162;
        @StringRes public static final int black_background = 2132083163;
        @StringRes public static final int blue_bg = 2132083164;
        @StringRes public static final int blue_line_fitbox = 2132083165;
        @StringRes public static final int bottom_navigation_scale_1_2 = 2132083166;
        @StringRes public static final int bottom_navigation_scale_2_1 = 2132083167;
        @StringRes public static final int bottomsheet_action_expand_halfway = 2132083168;
        @StringRes public static final int bottomsheet_drag_handle_clicked = 2132083169;
        @StringRes public static final int bottomsheet_drag_handle_content_description = 2132083170;
        @StringRes public static final int ft_feedback_center_callphone_default = 2132083171;
        @StringRes public static final int ft_feedback_center_material_cell_select = 2132083172;
        @StringRes public static final int ft_feedback_center_material_demand_invalid = 2132083173;
        @StringRes public static final int ft_feedback_center_material_no_select_indicator = 2132083174;
        @StringRes public static final int ft_feedback_center_material_not_empty = 2132083175;
        @StringRes public static final int ft_feedback_center_no_network = 2132083176;
        @StringRes public static final int ft_feedback_center_no_network_toast = 2132083177;
        @StringRes public static final int ft_feedback_center_null_demand = 2132083178;
        @StringRes public static final int ft_feedback_center_null_material = 2132083179;
        @StringRes public static final int ft_feedback_center_order_list_error_hint = 2132083180;
        @StringRes public static final int ft_feedback_center_order_list_retry = 2132083181;
        @StringRes public static final int ft_feedback_center_time_format = 2132083182;
        /**
         * This value comes from R.xml and does not follow the numbering around it.
         */
        @StringRes public static final int poi_info_layout_crowdsource_key = com.sankuai.meituan.meituanwaimaibusiness.R.xml.paths;
        /**
         * This run goes from 2132083235 to 2132083260, 26 values. Its counterpart, 2132083209 to
         * 2132083234, is declared below it.
         */
        @StringRes public static final int ft_feedback_center_permission_call_phone_title = 2132083235;
        @StringRes public static final int ft_feedback_center_record_over_time_tips_long = 2132083236;
        @StringRes public static final int ft_feedback_center_record_over_time_tips_short = 2132083237;
        @StringRes public static final int ft_feedback_center_record_permission = 2132083238;
        @StringRes public static final int ft_feedback_center_record_tip_error = 2132083239;
        @StringRes public static final int ft_feedback_center_record_tips = 2132083240;
        @StringRes public static final int ft_feedback_center_record_tips_cancel = 2132083241;
        @StringRes public static final int ft_feedback_center_record_tips_slide = 2132083242;
        @StringRes public static final int ft_feedback_center_record_tips_too_long = 2132083243;
        @StringRes public static final int ft_feedback_center_record_tips_too_short = 2132083244;
        @StringRes public static final int ft_feedback_center_record_toobig = 2132083245;
        @StringRes public static final int ft_feedback_center_record_tooshort = 2132083246;
        @StringRes public static final int ft_feedback_center_re_order_list_retry = 2132083247;
        @StringRes public static final int ft_feedback_center_request_his = 2132083248;
        @StringRes public static final int ft_feedback_center_request_return_error = 2132083249;
        @StringRes public static final int ft_feedback_center_request_his_null = 2132083250;
        @StringRes public static final int ft_feedback_center_retry_request_alert = 2132083251;
        @StringRes public static final int ft_feedback_center_server_error = 2132083252;
        @StringRes public static final int ft_feedback_center_server_processing = 2132083253;
        @StringRes public static final int ft_feedback_center_server_processing_tips = 2132083254;
        @StringRes public static final int ft_feedback_center_server_run_exception = 2132083255;
        @StringRes public static final int ft_feedback_center_start_record_tips = 2132083256;
        @StringRes public static final int ft_feedback_center_start_record_tips_first = 2132083257;
        @StringRes public static final int ft_feedback_center_start_record_tips_second = 2132083258;
        @StringRes public static final int ft_feedback_center_start_record_title = 2132083259;
        @StringRes public static final int ft_feedback_center_take_photo = 2132083260;
        /**
         * The numbers drop back to 2132083209 here and rise by one per line to 2132083234 at
         * ft_feedback_center_permission_call_phone.
         */
        @StringRes public static final int ft_feedback_center_material_demand_desc = 2132083209;
        @StringRes public static final int ft_feedback_center_material_first = 2132083210;
        @StringRes public static final int ft_feedback_center_material_nodemand = 2132083211;
        @StringRes public static final int ft_feedback_center_material_safty = 2132083212;
        @StringRes public static final int ft_feedback_center_material_tips = 2132083213;
        @StringRes public static final int ft_feedback_center_material_title = 2132083214;
        @StringRes public static final int ft_feedback_center_material_unsubmit = 2132083215;
        @StringRes public static final int ft_feedback_center_net_no_table = 2132083216;
        @StringRes public static final int ft_feedback_center_new_order_detail_notice = 2132083217;
        @StringRes public static final int ft_feedback_center_new_order_notice = 2132083218;
        @StringRes public static final int ft_feedback_center_no_connect_style_one = 2132083219;
        @StringRes public static final int ft_feedback_center_no_connect_style_two = 2132083220;
        @StringRes public static final int ft_feedback_center_no_order = 2132083221;
        @StringRes public static final int ft_feedback_center_no_order_list = 2132083222;
        @StringRes public static final int ft_feedback_center_no_speed_netword = 2132083223;
        @StringRes public static final int ft_feedback_center_no_tab_type = 2132083224;
        @StringRes public static final int ft_feedback_center_no_title = 2132083225;
        @StringRes public static final int ft_feedback_center_no_type_title = 2132083226;
        @StringRes public static final int ft_feedback_center_normal_no_phone = 2132083227;
        @StringRes public static final int ft_feedback_center_normal_submit = 2132083228;
        @StringRes public static final int ft_feedback_center_normal_submit_working = 2132083229;
        @StringRes public static final int ft_feedback_center_normal_submit_workoff = 2132083230;
        @StringRes public static final int ft_feedback_center_pull_label = 2132083231;
        @StringRes public static final int ft_feedback_center_record_bytes = 2132083232;
        @StringRes public static final int ft_feedback_center_permission_camera_title = 2132083233;
        @StringRes public static final int ft_feedback_center_permission_call_phone = 2132083234;
        /**
         * This value comes from R.xml. The literal numbers resume at 2132083287 on the next line.
         */
        @StringRes public static final int strings = com.sankuai.meituan.meituanwaimaibusiness.R.xml.strings;
        /**
         * This run goes from 2132083287 to 2132083312, 26 values. It is declared before the run
         * 2132083261 to 2132083286.
         */
        @StringRes public static final int ft_feedback_center_select_photo = 2132083287;
        @StringRes public static final int ft_feedback_center_send = 2132083288;
        @StringRes public static final int ft_feedback_center_send_phone = 2132083289;
        @StringRes public static final int ft_feedback_center_sending_record = 2132083290;
        @StringRes public static final int ft_feedback_center_switch_hide_phone = 2132083291;
        @StringRes public static final int ft_feedback_center_switch_show_phone = 2132083292;
        @StringRes public static final int ft_feedback_center_textarea = 2132083293;
        @StringRes public static final int ft_feedback_center_tool_title_ele = 2132083294;
        @StringRes public static final int ft_feedback_center_tool_title_end = 2132083295;
        @StringRes public static final int ft_feedback_center_ui_failed = 2132083296;
        @StringRes public static final int ft_feedback_center_ui_success = 2132083297;
        @StringRes public static final int ft_feedback_center_ui_success_end = 2132083298;
        @StringRes public static final int ft_feedback_center_uiconfig_failed = 2132083299;
        @StringRes public static final int ft_feedback_center_unavailable_order = 2132083300;
        @StringRes public static final int ft_feedback_center_unavailable_request_error = 2132083301;
        @StringRes public static final int ft_feedback_center_uncomplaint_order = 2132083302;
        @StringRes public static final int ft_feedback_center_unknow_error = 2132083303;
        @StringRes public static final int ft_feedback_center_use_demand = 2132083304;
        @StringRes public static final int ft_feedback_center_user_refuse_crowdsource = 2132083305;
        @StringRes public static final int ft_feedback_center_version_not_support = 2132083306;
        @StringRes public static final int ft_feedback_center_version_not_support_title = 2132083307;
        @StringRes public static final int ft_feedback_center_waybill_back_text = 2132083308;
        @StringRes public static final int ft_feedback_center_waybill_desc = 2132083309;
        @StringRes public static final int ft_feedback_center_waybill_no_check = 2132083310;
        @StringRes public static final int ft_feedback_center_waybill_status = 2132083311;
        @StringRes public static final int ft_feedback_center_waybill_title = 2132083312;
        /**
         * The numbers drop back to 2132083261 here and rise by one per line to 2132083286 at
         * ft_feedback_center_crowsourc_tpl_activity_label.
         */
        @StringRes public static final int ft_feedback_center_error_handle_start_submit = 2132083261;
        @StringRes public static final int ft_feedback_center_error_handle_start_submit_failed = 2132083262;
        @StringRes public static final int ft_feedback_center_error_handle_start_submit_failed_sub = 2132083263;
        @StringRes public static final int ft_feedback_center_error_handle_start_submit_sub = 2132083264;
        @StringRes public static final int ft_feedback_center_feedback_conversation_waybill = 2132083265;
        @StringRes public static final int ft_feedback_center_feedback_conversation_waybill_error_tips = 2132083266;
        @StringRes public static final int ft_feedback_center_finish_error_handle = 2132083267;
        @StringRes public static final int ft_feedback_center_finish_error_handle_failed = 2132083268;
        @StringRes public static final int ft_feedback_center_finish_error_handle_failed_sub = 2132083269;
        @StringRes public static final int ft_feedback_center_finish_error_handle_loading = 2132083270;
        @StringRes public static final int ft_feedback_center_finish_error_handle_loading_sub = 2132083271;
        @StringRes public static final int ft_feedback_center_finish_error_handle_sub = 2132083272;
        @StringRes public static final int ft_feedback_center_formcompat_error = 2132083273;
        @StringRes public static final int ft_feedback_center_gotomian = 2132083274;
        @StringRes public static final int ft_feedback_center_img_removed = 2132083275;
        @StringRes public static final int ft_feedback_center_invoke_failed = 2132083276;
        @StringRes public static final int ft_feedback_center_invoke_failed_waybill = 2132083277;
        @StringRes public static final int ft_feedback_center_item_from_mrn = 2132083278;
        @StringRes public static final int ft_feedback_center_item_from_mrn_default = 2132083279;
        @StringRes public static final int ft_feedback_center_item_from_rn = 2132083280;
        @StringRes public static final int ft_feedback_center_item_from_rn_default = 2132083281;
        @StringRes public static final int ft_feedback_center_item_from_yoda = 2132083282;
        @StringRes public static final int ft_feedback_center_item_from_yoda_default = 2132083283;
        @StringRes public static final int ft_feedback_center_jump_toast = 2132083284;
        @StringRes public static final int ft_feedback_center_list_nav_title = 2132083285;
        @StringRes public static final int ft_feedback_center_crowsourc_tpl_activity_label = 2132083286;
        /**
         * This value comes from R.xml. It is the last field in the class that is not set from a
         * literal.
         */
        @StringRes public static final int stringsLa = com.sankuai.meituan.meituanwaimaibusiness.R.xml.strings_la;
        /**
         * This run goes from 2132083339 to 2132083364, 26 values. The run 2132083313 to 2132083338
         * follows it in the file.
         */
        @StringRes public static final int ft_feedback_center_last_wrong = 2132083339;
        @StringRes public static final int ft_feedback_center_list_top1 = 2132083340;
        @StringRes public static final int ft_feedback_center_load_failed = 2132083341;
        @StringRes public static final int ft_feedback_center_material_date_invalid = 2132083342;
        @StringRes public static final int ft_feedback_center_material_error_handle_tips = 2132083343;
        @StringRes public static final int ft_feedback_center_material_error_handle_tips_sub = 2132083344;
        @StringRes public static final int ft_feedback_center_material_is_submit = 2132083345;
        @StringRes public static final int ft_feedback_center_not_fetch_order = 2132083346;
        @StringRes public static final int ft_feedback_center_not_submit_scenes = 2132083347;
        @StringRes public static final int ft_feedback_center_no_access_remote_error = 2132083348;
        @StringRes public static final int ft_feedback_center_no_img_text = 2132083349;
        @StringRes public static final int ft_feedback_center_no_more_content = 2132083350;
        @StringRes public static final int ft_feedback_center_no_network_retry = 2132083351;
        @StringRes public static final int ft_feedback_center_no_order_detail = 2132083352;
        @StringRes public static final int ft_feedback_center_no_order_monitor = 2132083353;
        @StringRes public static final int ft_feedback_center_no_params_data = 2132083354;
        @StringRes public static final int ft_feedback_center_no_rn_network_hint_sub = 2132083355;
        @StringRes public static final int ft_feedback_center_normal_submit_tip = 2132083356;
        @StringRes public static final int ft_feedback_center_normal_submit_tip_working = 2132083357;
        @StringRes public static final int ft_feedback_center_out_time = 2132083358;
        @StringRes public static final int ft_feedback_center_photo_success = 2132083359;
        @StringRes public static final int ft_feedback_center_processing_complaint = 2132083360;
        @StringRes public static final int ft_feedback_center_pull_top = 2132083361;
        @StringRes public static final int ft_feedback_center_question_type = 2132083362;
        @StringRes public static final int ft_feedback_center_release_load = 2132083363;
        @StringRes public static final int ft_feedback_center_remote_response_error = 2132083364;
        /**
         * The numbers drop back to 2132083313 here and rise by one per line to 2132083338 at
         * ft_feedback_center_loading_order.
         */
        @StringRes public static final int ft_feedback_center_error_handle_tips = 2132083313;
        @StringRes public static final int ft_feedback_center_error_handle_tips_sub = 2132083314;
        @StringRes public static final int ft_feedback_center_error_ui_hint_sub = 2132083315;
        @StringRes public static final int ft_feedback_center_error_ui_title = 2132083316;
        @StringRes public static final int ft_feedback_center_feedback_conversation_no_wai_fetch_order = 2132083317;
        @StringRes public static final int ft_feedback_center_finish_error_handle_step0 = 2132083318;
        @StringRes public static final int ft_feedback_center_finish_error_handle_step1 = 2132083319;
        @StringRes public static final int ft_feedback_center_finish_error_handle_step2 = 2132083320;
        @StringRes public static final int ft_feedback_center_help_call_pending_process = 2132083321;
        @StringRes public static final int ft_feedback_center_hungry_status = 2132083322;
        @StringRes public static final int ft_feedback_center_input_question_type = 2132083323;
        @StringRes public static final int ft_feedback_center_invalid_time = 2132083324;
        @StringRes public static final int ft_feedback_center_is_help_me_sender = 2132083325;
        @StringRes public static final int ft_feedback_center_is_help_me_taker = 2132083326;
        @StringRes public static final int ft_feedback_center_is_observer = 2132083327;
        @StringRes public static final int ft_feedback_center_last_correct = 2132083328;
        @StringRes public static final int ft_feedback_center_last_hint = 2132083329;
        @StringRes public static final int ft_feedback_center_list_down = 2132083330;
        @StringRes public static final int ft_feedback_center_list_middle = 2132083331;
        @StringRes public static final int ft_feedback_center_list_refing = 2132083332;
        @StringRes public static final int ft_feedback_center_list_top_none = 2132083333;
        @StringRes public static final int ft_feedback_center_crowdsour_not_support = 2132083334;
        @StringRes public static final int ft_feedback_center_imgs_deleted = 2132083335;
        @StringRes public static final int ft_feedback_center_iscancle_finish_tip = 2132083336;
        @StringRes public static final int ft_feedback_center_load_more = 2132083337;
        @StringRes public static final int ft_feedback_center_loading_order = 2132083338;
        /**
         * This run goes from 2132083391 to 2132083416, 26 values. The values 2132083383 to
         * 2132083390 are not assigned anywhere in this class.
         */
        @StringRes public static final int tipCheckLocation = 2132083391;
        @StringRes public static final int tipCheckNumber = 2132083392;
        @StringRes public static final int new_tab_label = 2132083393;
        @StringRes public static final int time_format = 2132083394;
        @StringRes public static final int time_format_50 = 2132083395;
        @StringRes public static final int time_step_stamp = 2132083396;
        @StringRes public static final int trackID = 2132083397;
        @StringRes public static final int traffic_directions = 2132083398;
        @StringRes public static final int upload_tip = 2132083399;
        @StringRes public static final int user_location = 2132083400;
        @StringRes public static final int tel_default = 2132083401;
        @StringRes public static final int text_time = 2132083402;
        @StringRes public static final int toast_can_not_talk = 2132083403;
        @StringRes public static final int toast_camera_permission_restricted = 2132083404;
        @StringRes public static final int toast_open_setting = 2132083405;
        @StringRes public static final int toast_send_url_empty = 2132083406;
        @StringRes public static final int toast_server_error_tip = 2132083407;
        @StringRes public static final int toast_unknow_error = 2132083408;
        @StringRes public static final int toast_wifi_scan_open_tip = 2132083409;
        @StringRes public static final int top_agree = 2132083410;
        @StringRes public static final int top_down_refreshing = 2132083411;
        @StringRes public static final int top_update = 2132083412;
        @StringRes public static final int top_updating = 2132083413;
        @StringRes public static final int transit_directions = 2132083414;
        @StringRes public static final int true_name = 2132083415;
        @StringRes public static final int upload = 2132083416;
        /**
         * This is the last run, going from 2132083365 to 2132083382, which is 18 values. No
         * literal in this class repeats another. A new field needs a number not already listed
         * here, because two names that share a number cannot be told apart once only the int is
         * passed on.
         */
        @StringRes public static final int dialog_nickname = 2132083365;
        @StringRes public static final int dialog_nickname_illegal = 2132083366;
        @StringRes public static final int dialog_nickname_wrong_or_network_wrong = 2132083367;
        @StringRes public static final int dragview_panel_bottom_collapsed = 2132083368;
        @StringRes public static final int dragview_panel_bottom_expanded = 2132083369;
        @StringRes public static final int dragview_panel_bottom_move_to_anchored = 2132083370;
        @StringRes public static final int dragview_panel_status = 2132083371;
        @StringRes public static final int duration_format = 2132083372;
        @StringRes public static final int dynamic_module_tip = 2132083373;
        @StringRes public static final int edit_email = 2132083374;
        @StringRes public static final int edit_nickname = 2132083375;
        @StringRes public static final int edit_realname = 2132083376;
        @StringRes public static final int edit_remarkname = 2132083377;
        @StringRes public static final int email_tips = 2132083378;
        @StringRes public static final int empty_title = 2132083379;
        @StringRes public static final int error_nommodulename = 2132083380;
        @StringRes public static final int error_nomversion = 2132083381;
        @StringRes public static final int error_wrongurl = 2132083382;
    }
}
