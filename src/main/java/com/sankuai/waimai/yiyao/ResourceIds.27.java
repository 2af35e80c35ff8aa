package com.sankuai.waimai.yiyao;

import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

// Layout resource identifiers, mirrored from the app's R.layout.
public final class ResourceIds {

    /**
     * Holds only static int constants, each copied from the R.layout field of the same name.
     * Because every value is read from R rather than written as a number, regenerating R keeps
     * them matched. Renaming or deleting a layout file stops this class from compiling until the
     * matching field is changed too.
     */
    public static final class Layout2 {
        /**
         * Android resource annotations like this one are checked by lint only. They never change
         * the int that is stored or how it behaves at run time.
         */
        @IdRes
        public static final int abc_action_menu_layout = R.layout.abc_action_menu_layout;
        @IdRes
        public static final int abc_alert_dialog_button_bar_material = R.layout.abc_alert_dialog_button_bar_material;
        @IdRes
        public static final int abc_expanded_menu_layout = R.layout.abc_expanded_menu_layout;
        @IdRes
        public static final int abc_list_menu_item_checkbox = R.layout.abc_list_menu_item_checkbox;
        @IdRes
        public static final int abc_list_menu_item_icon = R.layout.abc_list_menu_item_icon;
        /**
         * Field order has no effect on any value, since each constant depends only on its own
         * R.layout entry. New entries can go anywhere in the class.
         */
        @IdRes
        public static final int item_poster_list_card = R.layout.item_poster_list_card;
        @IdRes
        public static final int item_pre_order_date = R.layout.item_pre_order_date;
        @IdRes
        public static final int item_recent_config_list = R.layout.item_recent_config_list;
        @IdRes
        public static final int item_recycler = R.layout.item_recycler;
        @IdRes
        public static final int item_report_detail_photo = R.layout.item_report_detail_photo;
        @IdRes
        public static final int item_report_photo = R.layout.item_report_photo;
        @IdRes
        public static final int item_report_reason = R.layout.item_report_reason;
        @IdRes
        public static final int item_report_reason_select = R.layout.item_report_reason_select;
        @IdRes
        public static final int item_setting_guide = R.layout.item_setting_guide;
        @IdRes
        public static final int item_uninitialized_info = R.layout.item_uninitialized_info;
        @IdRes
        public static final int item_video_course = R.layout.item_video_course;
        @IdRes
        public static final int item_video_library = R.layout.item_video_library;
        @IdRes
        public static final int item_video_pattern = R.layout.item_video_pattern;
        @IdRes
        public static final int item_video_pattern_del = R.layout.item_video_pattern_del;
        /**
         * The fields are not strictly alphabetical: this entry comes before the kl_ entries that
         * follow it. Search by name rather than by position when checking whether a layout is
         * already mirrored.
         */
        @IdRes
        public static final int knb_fragment_titans_web = R.layout.knb_fragment_titans_web;
        @IdRes
        public static final int kl_component_toast_layout = R.layout.kl_component_toast_layout;
        @IdRes
        public static final int kl_ui_dialog_layout_dialog = R.layout.kl_ui_dialog_layout_dialog;
        @IdRes
        public static final int knb_activity_loading = R.layout.knb_activity_loading;
        @IdRes
        public static final int knb_badge = R.layout.knb_badge;
        @IdRes
        public static final int knb_base_activity = R.layout.knb_base_activity;
        @IdRes
        public static final int knb_comment_actionbar = R.layout.knb_comment_actionbar;
        @IdRes
        public static final int knb_error_item = R.layout.knb_error_item;
        @IdRes
        public static final int knb_error_page = R.layout.knb_error_page;
        @IdRes
        public static final int knb_loading_item = R.layout.knb_loading_item;
        @IdRes
        public static final int knb_navigation_bar = R.layout.knb_navigation_bar;
        @IdRes
        public static final int knb_network_error = R.layout.knb_network_error;
        @IdRes
        public static final int layout_dialog = R.layout.layout_dialog;
        @IdRes
        public static final int layout_dialog_call_rider = R.layout.layout_dialog_call_rider;
        @IdRes
        public static final int layout_dialog_call_user = R.layout.layout_dialog_call_user;
        @IdRes
        public static final int layout_dialog_text_content = R.layout.layout_dialog_text_content;
        @IdRes
        public static final int layout_edfu_popview = R.layout.layout_edfu_popview;
        @IdRes
        public static final int layout_ffp_debug = R.layout.layout_ffp_debug;
        @IdRes
        public static final int layout_im_chat_comment = R.layout.layout_im_chat_comment;
        @IdRes
        public static final int layout_im_chat_coupon_card = R.layout.layout_im_chat_coupon_card;
        @IdRes
        public static final int layout_im_chat_coupon_tag = R.layout.layout_im_chat_coupon_tag;
        @IdRes
        public static final int layout_im_chat_customer_service = R.layout.layout_im_chat_customer_service;
        @IdRes
        public static final int layout_im_chat_customer_service_order_food_item = R.layout.layout_im_chat_customer_service_order_food_item;
        @IdRes
        public static final int layout_im_chat_customer_service_order_info = R.layout.layout_im_chat_customer_service_order_info;
        @IdRes
        public static final int layout_im_chat_customer_service_sheet_item = R.layout.layout_im_chat_customer_service_sheet_item;
        @IdRes
        public static final int layout_im_chat_fans_group_guide = R.layout.layout_im_chat_fans_group_guide;
        @IdRes
        public static final int layout_im_chat_mach_message_item = R.layout.layout_im_chat_mach_message_item;
        @IdRes
        public static final int layout_im_chat_map = R.layout.layout_im_chat_map;
        @IdRes
        public static final int layout_im_chat_order_new = R.layout.layout_im_chat_order_new;
        @IdRes
        public static final int layout_im_chat_recommend_good = R.layout.layout_im_chat_recommend_good;
        @IdRes
        public static final int layout_im_chat_rider_req_loc = R.layout.layout_im_chat_rider_req_loc;
        @IdRes
        public static final int layout_im_chat_time = R.layout.layout_im_chat_time;
        @IdRes
        public static final int layout_im_chat_user_rider_location = R.layout.layout_im_chat_user_rider_location;
        @IdRes
        public static final int layout_im_food_treerecycler_item = R.layout.layout_im_food_treerecycler_item;
        @IdRes
        public static final int layout_im_item_goods_select = R.layout.layout_im_item_goods_select;
        @IdRes
        public static final int layout_im_item_selected_goods = R.layout.layout_im_item_selected_goods;
        @IdRes
        public static final int layout_im_quick_reply_manager = R.layout.layout_im_quick_reply_manager;
        @IdRes
        public static final int layout_im_treerecycler_item = R.layout.layout_im_treerecycler_item;
        @IdRes
        public static final int layout_image_dialog = R.layout.layout_image_dialog;
        @IdRes
        public static final int layout_image_text_view = R.layout.layout_image_text_view;
        @IdRes
        public static final int layout_image_tip_view = R.layout.layout_image_tip_view;
        @IdRes
        public static final int layout_incoming_call_floating = R.layout.layout_incoming_call_floating;
        @IdRes
        public static final int layout_input_keyboard = R.layout.layout_input_keyboard;
        @IdRes
        public static final int layout_license_scan_mask_view = R.layout.layout_license_scan_mask_view;
        @IdRes
        public static final int layout_lifecycle_test = R.layout.layout_lifecycle_test;
        @IdRes
        public static final int layout_loadding_component = R.layout.layout_loadding_component;
        @IdRes
        public static final int layout_meal_time_edit_customer = R.layout.layout_meal_time_edit_customer;
        @IdRes
        public static final int layout_meal_time_edit_customer_add = R.layout.layout_meal_time_edit_customer_add;
        @IdRes
        public static final int layout_meal_time_edit_default = R.layout.layout_meal_time_edit_default;
        @IdRes
        public static final int layout_meal_time_edit_temporary = R.layout.layout_meal_time_edit_temporary;
        @IdRes
        public static final int layout_meal_time_single_picker_sla = R.layout.layout_meal_time_single_picker_sla;
        @IdRes
        public static final int layout_mlens_album_button = R.layout.layout_mlens_album_button;
        @IdRes
        public static final int layout_pcs_base = R.layout.layout_pcs_base;
        @IdRes
        public static final int layout_plate_camera_mask_view = R.layout.layout_plate_camera_mask_view;
        @IdRes
        public static final int layout_poster_choice_picture = R.layout.layout_poster_choice_picture;
        @IdRes
        public static final int layout_print_printer = R.layout.layout_print_printer;
        @IdRes
        public static final int layout_print_templates = R.layout.layout_print_templates;
        @IdRes
        public static final int layout_printer_settings = R.layout.layout_printer_settings;
        @IdRes
        public static final int layout_reject_footer = R.layout.layout_reject_footer;
        @IdRes
        public static final int layout_room_floating_ball = R.layout.layout_room_floating_ball;
        @IdRes
        public static final int layout_scan_mask_view = R.layout.layout_scan_mask_view;
        @IdRes
        public static final int layout_sdk_print_header = R.layout.layout_sdk_print_header;
        @IdRes
        public static final int layout_select_base_version = R.layout.layout_select_base_version;
        @IdRes
        public static final int layout_sla_time_picker_meal_time = R.layout.layout_sla_time_picker_meal_time;
        @IdRes
        public static final int layout_unknown_scan_mask_view = R.layout.layout_unknown_scan_mask_view;
        @IdRes
        public static final int layout_video_wrapper = R.layout.layout_video_wrapper;
        @IdRes
        public static final int layout_wx_share_popup = R.layout.layout_wx_share_popup;
        @IdRes
        public static final int list_footer_more = R.layout.list_footer_more;
        @IdRes
        public static final int listitem_devmode_testenv = R.layout.listitem_devmode_testenv;
        @IdRes
        public static final int listitem_devmode_testenvurl = R.layout.listitem_devmode_testenvurl;
        @IdRes
        public static final int logistic_fee_item_layout = R.layout.logistic_fee_item_layout;
        @IdRes
        public static final int mach_assistant_activity_debug = R.layout.mach_assistant_activity_debug;
        @IdRes
        public static final int mach_assistant_bundle_lock_layout = R.layout.mach_assistant_bundle_lock_layout;
        @IdRes
        public static final int mach_assistant_bundle_manage = R.layout.mach_assistant_bundle_manage;
        @IdRes
        public static final int mach_assistant_bundle_manager_download_empty = R.layout.mach_assistant_bundle_manager_download_empty;
        @IdRes
        public static final int mach_assistant_bundle_manager_download_group = R.layout.mach_assistant_bundle_manager_download_group;
        @IdRes
        public static final int mach_assistant_bundle_manager_download_item = R.layout.mach_assistant_bundle_manager_download_item;
        @IdRes
        public static final int mach_assistant_bundle_manager_item_dir = R.layout.mach_assistant_bundle_manager_item_dir;
        @IdRes
        public static final int mach_assistant_bundle_manager_item_file = R.layout.mach_assistant_bundle_manager_item_file;
        @IdRes
        public static final int mach_assistant_bundle_manager_layout_bundle_operations = R.layout.mach_assistant_bundle_manager_layout_bundle_operations;
        @IdRes
        public static final int mach_assistant_bundle_manager_recycler_view_item = R.layout.mach_assistant_bundle_manager_recycler_view_item;
        @IdRes
        public static final int mach_assistant_bundle_manager_recycler_view_layout = R.layout.mach_assistant_bundle_manager_recycler_view_layout;
        @IdRes
        public static final int mach_assistant_download_manager = R.layout.mach_assistant_download_manager;
        @IdRes
        public static final int mach_assistant_fragment_bundle_manage = R.layout.mach_assistant_fragment_bundle_manage;
        @IdRes
        public static final int mach_assistant_fragment_container_dialog = R.layout.mach_assistant_fragment_container_dialog;
        @IdRes
        public static final int mach_assistant_locked_bundle_layout = R.layout.mach_assistant_locked_bundle_layout;
        @IdRes
        public static final int mach_assistant_page_scheme_layout = R.layout.mach_assistant_page_scheme_layout;
        @IdRes
        public static final int mach_assistant_playground_console_event_edit_layout = R.layout.mach_assistant_playground_console_event_edit_layout;
        @IdRes
        public static final int mach_assistant_playground_console_event_history = R.layout.mach_assistant_playground_console_event_history;
        @IdRes
        public static final int mach_assistant_playground_console_event_manage_layout = R.layout.mach_assistant_playground_console_event_manage_layout;
        @IdRes
        public static final int mach_assistant_playground_console_event_param_edit_layout = R.layout.mach_assistant_playground_console_event_param_edit_layout;
        @IdRes
        public static final int mach_assistant_playground_console_history_event_layout = R.layout.mach_assistant_playground_console_history_event_layout;
        @IdRes
        public static final int mach_assistant_playground_console_layout = R.layout.mach_assistant_playground_console_layout;
        @IdRes
        public static final int mach_assistant_playground_console_layout_log_item = R.layout.mach_assistant_playground_console_layout_log_item;
        @IdRes
        public static final int mach_assistant_playground_console_tab_layout = R.layout.mach_assistant_playground_console_tab_layout;
        @IdRes
        public static final int mach_assistant_playground_cpv_color_item_circle = R.layout.mach_assistant_playground_cpv_color_item_circle;
        @IdRes
        public static final int mach_assistant_playground_cpv_color_item_square = R.layout.mach_assistant_playground_cpv_color_item_square;
        @IdRes
        public static final int mach_assistant_playground_cpv_dialog_color_picker = R.layout.mach_assistant_playground_cpv_dialog_color_picker;
        @IdRes
        public static final int mach_assistant_playground_cpv_dialog_presets = R.layout.mach_assistant_playground_cpv_dialog_presets;
        @IdRes
        public static final int mach_assistant_playground_cpv_preference_circle = R.layout.mach_assistant_playground_cpv_preference_circle;
        @IdRes
        public static final int mach_assistant_playground_cpv_preference_circle_large = R.layout.mach_assistant_playground_cpv_preference_circle_large;
        @IdRes
        public static final int mach_assistant_playground_cpv_preference_square = R.layout.mach_assistant_playground_cpv_preference_square;
        @IdRes
        public static final int mach_assistant_playground_cpv_preference_square_large = R.layout.mach_assistant_playground_cpv_preference_square_large;
        @IdRes
        public static final int mach_assistant_playground_main = R.layout.mach_assistant_playground_main;
        @IdRes
        public static final int mach_assistant_setting_list_item_mach = R.layout.mach_assistant_setting_list_item_mach;
        @IdRes
        public static final int mach_assistant_view_progress_round = R.layout.mach_assistant_view_progress_round;
        @IdRes
        public static final int mach_lock_dialog_layout = R.layout.mach_lock_dialog_layout;
        @IdRes
        public static final int mach_pro_assistant_playground_main = R.layout.mach_pro_assistant_playground_main;
        @IdRes
        public static final int mach_pro_playground_layout = R.layout.mach_pro_playground_layout;
        /**
         * This field and the one named with a trailing 2 point to two separate layout resources,
         * not to one resource under two names. Changing one does not affect the other.
         */
        @IdRes
        public static final int mail_details_chat_bottom_sheet_layout = R.layout.mail_details_chat_bottom_sheet_layout;
        /**
         * Its value is taken from its own R.layout entry, so it is not guaranteed to equal the
         * field above.
         */
        @IdRes
        public static final int mail_details_chat_bottom_sheet_layout2 = R.layout.mail_details_chat_bottom_sheet_layout2;
        @IdRes
        public static final int main_operation_ad_banner = R.layout.main_operation_ad_banner;
        @IdRes
        public static final int main_operation_ad_banner_item = R.layout.main_operation_ad_banner_item;
        @IdRes
        public static final int main_operation_card_item_strange_view = R.layout.main_operation_card_item_strange_view;
        @IdRes
        public static final int main_operation_card_item_view = R.layout.main_operation_card_item_view;
        @IdRes
        public static final int main_operation_college_post_card = R.layout.main_operation_college_post_card;
        @IdRes
        public static final int main_operation_top_banner = R.layout.main_operation_top_banner;
        @IdRes
        public static final int max_input_editview = R.layout.max_input_editview;
        @IdRes
        public static final int meeting_fragment_base_tab_setting = R.layout.meeting_fragment_base_tab_setting;
        @IdRes
        public static final int mrn_component_alert_prompt_layout = R.layout.mrn_component_alert_prompt_layout;
        @IdRes
        public static final int mrn_component_listview_pull_to_refresh_header = R.layout.mrn_component_listview_pull_to_refresh_header;
        @IdRes
        public static final int mrn_pull_refresh_header_loading_view = R.layout.mrn_pull_refresh_header_loading_view;
        /**
         * The field name matches the layout file name exactly, with no prefix added, the same as
         * every other entry here. Keep that rule so code can switch between R.layout and this
         * class without renaming.
         */
        @IdRes
        public static final int mrnmodule_zframelayout = R.layout.mrnmodule_zframelayout;
        @IdRes
        public static final int msc_activity_loading = R.layout.msc_activity_loading;
        @IdRes
        public static final int msc_app_build_list_dialog = R.layout.msc_app_build_list_dialog;
        @IdRes
        public static final int msc_app_list_dialog = R.layout.msc_app_list_dialog;
        @IdRes
        public static final int msc_app_list_item = R.layout.msc_app_list_item;
        @IdRes
        public static final int msc_app_lock_dialog = R.layout.msc_app_lock_dialog;
        @IdRes
        public static final int msc_app_lock_item = R.layout.msc_app_lock_item;
        @IdRes
        public static final int msc_appbrand_popupwindow = R.layout.msc_appbrand_popupwindow;
        @IdRes
        public static final int msc_debugger_status = R.layout.msc_debugger_status;
        @IdRes
        public static final int msc_debugger_vconsole_btn = R.layout.msc_debugger_vconsole_btn;
        @IdRes
        public static final int msc_debugview_activity = R.layout.msc_debugview_activity;
        @IdRes
        public static final int msc_debugview_dialog = R.layout.msc_debugview_dialog;
        @IdRes
        public static final int msc_debugview_listview_item = R.layout.msc_debugview_listview_item;
        @IdRes
        public static final int msc_debugview_router_activity = R.layout.msc_debugview_router_activity;
        @IdRes
        public static final int msc_debugview_router_item = R.layout.msc_debugview_router_item;
        @IdRes
        public static final int msc_demo_view = R.layout.msc_demo_view;
        @IdRes
        public static final int msc_description_info_item = R.layout.msc_description_info_item;
        @IdRes
        public static final int msc_dev_connection_view = R.layout.msc_dev_connection_view;
        @IdRes
        public static final int msc_dialog_add_custom_router = R.layout.msc_dialog_add_custom_router;
        @IdRes
        public static final int msc_item_app_build_info = R.layout.msc_item_app_build_info;
        @IdRes
        public static final int msc_item_base_version = R.layout.msc_item_base_version;
        @IdRes
        public static final int msc_load_error_release = R.layout.msc_load_error_release;
        @IdRes
        public static final int msc_loading_dialog = R.layout.msc_loading_dialog;
    }
}
