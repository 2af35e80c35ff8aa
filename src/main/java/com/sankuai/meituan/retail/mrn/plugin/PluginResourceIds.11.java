package com.sankuai.meituan.retail.mrn.plugin;
import android.support.annotation.IdRes;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Constant holder that gives plugin code fixed names for layouts owned by the host application.
 * Every value is copied from the host's generated R.layout class, so this file compiles only
 * against that R class. If a layout is renamed or removed in the host, this file stops compiling,
 * instead of failing later at lookup time. The class is final and declares only static members, so
 * nothing here holds state.
 */
public final class PluginResourceIds {

    /**
     * Aliases of the host application's layout resources, each named after the layout it points to.
     */
    public static final class LayoutIds {
        /**
         * Each alias is a static final int whose initializer reads the matching host field and
         * nothing else, so the alias always equals that host value. For example,
         * LayoutIds.activity_splash equals R.layout.activity_splash. If the host R fields are
         * compile-time constants, these aliases are constants too. Java then copies their values
         * into every class that reads them, so callers must be recompiled whenever the host
         * resource table is regenerated. Otherwise they keep the old numbers. The alias name and
         * the host layout name are kept identical, so each entry can be checked by comparing the
         * two sides of the assignment.
         */
        @IdRes
        public final static int abc_action_menu_item_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_action_menu_item_layout;
        @IdRes
        public final static int abc_alert_dialog_button_bar_material = com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_alert_dialog_button_bar_material;
        @IdRes
        public final static int activity_select_account = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_select_account;
        @IdRes
        public final static int activity_shop_clip_signboard = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_shop_clip_signboard;
        /**
         * A separate host layout from activity_shop_clip_signboard. Each alias resolves on its
         * own, so the two cannot stand in for each other.
         */
        @IdRes
        public final static int activity_shop_clip_signboard_new = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_shop_clip_signboard_new;
        @IdRes
        public final static int activity_sms_captcha = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_sms_captcha;
        /**
         * The trailing digit is part of the host layout name and must stay on both sides of the
         * assignment.
         */
        @IdRes
        public final static int activity_sound_settings2 = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_sound_settings2;
        @IdRes
        public final static int activity_splash = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_splash;
        @IdRes
        public final static int activity_template_list = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_template_list;
        @IdRes
        public final static int activity_template_shoot = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_template_shoot;
        @IdRes
        public final static int activity_third = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_third;
        /**
         * Spelled exactly as the host layout is spelled. Changing only the alias breaks nothing at
         * compile time. Changing only the right-hand side fails to compile unless the host has a
         * layout by the new name.
         */
        @IdRes
        public final static int activity_uninitialied_list = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_uninitialied_list;
        @IdRes
        public final static int activity_verify_account_and_phone = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_verify_account_and_phone;
        @IdRes
        public final static int activity_verify_sms_and_phone = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_verify_sms_and_phone;
        @IdRes
        public final static int activity_video = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_video;
        @IdRes
        public final static int activity_video_advice = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_video_advice;
        @IdRes
        public final static int activity_video_library = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_video_library;
        /**
         * Entries are not in alphabetical order. Static initializers run in textual order, but
         * none of them reads another field of this class, so their order never affects the values.
         * New entries can go anywhere inside the class.
         */
        @IdRes
        public final static int activity_order_details = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_order_details;
        @IdRes
        public final static int activity_order_map = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_order_map;
        @IdRes
        public final static int activity_order_promote_guide = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_order_promote_guide;
        @IdRes
        public final static int activity_order_scan_delivery = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_order_scan_delivery;
        @IdRes
        public final static int activity_page_performance = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_page_performance;
        @IdRes
        public final static int activity_pattern_detail = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_pattern_detail;
        @IdRes
        public final static int activity_performance = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_performance;
        @IdRes
        public final static int activity_permission_guard = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_permission_guard;
        @IdRes
        public final static int activity_picture_search = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_picture_search;
        @IdRes
        public final static int activity_poi_choose = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_poi_choose;
        @IdRes
        public final static int activity_pre_order_setting = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_pre_order_setting;
        @IdRes
        public final static int activity_pre_order_setting_date = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_pre_order_setting_date;
        @IdRes
        public final static int activity_pre_order_setting_footer = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_pre_order_setting_footer;
        @IdRes
        public final static int activity_pre_order_setting_time = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_pre_order_setting_time;
        @IdRes
        public final static int activity_pre_order_setting_time_header = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_pre_order_setting_time_header;
        @IdRes
        public final static int activity_preorder_list = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_preorder_list;
        @IdRes
        public final static int activity_preview_video = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_preview_video;
        @IdRes
        public final static int activity_print_preview = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_print_preview;
        @IdRes
        public final static int activity_print_setting = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_print_setting;
        /**
         * Both this layout and activity_print_setting exist in the host as distinct resources.
         * Callers choose between them, and this class does not map one to the other.
         */
        @IdRes
        public final static int activity_print_setting_new = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_print_setting_new;
        @IdRes
        public final static int activity_print_ticket_setting = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_print_ticket_setting;
        @IdRes
        public final static int activity_printer_setting = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_printer_setting;
        @IdRes
        public final static int activity_ptim_transform = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_ptim_transform;
        @IdRes
        public final static int activity_q_r_scan = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_q_r_scan;
        @IdRes
        public final static int activity_recognize = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_recognize;
        @IdRes
        public final static int activity_refund_log = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_refund_log;
        /**
         * Out of alphabetical order like the entries above it. A duplicate field name anywhere in
         * this class is a compile error, so search the whole class before adding a name.
         */
        @IdRes
        public final static int abc_action_menu_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_action_menu_layout;
        @IdRes
        public final static int add_food_item_view = com.sankuai.meituan.meituanwaimaibusiness.R.layout.add_food_item_view;
        @IdRes
        public final static int agentmap_list_activity = com.sankuai.meituan.meituanwaimaibusiness.R.layout.agentmap_list_activity;
        @IdRes
        public final static int agentmap_list_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.agentmap_list_item;
        @IdRes
        public final static int agentmap_list_search_popup_window = com.sankuai.meituan.meituanwaimaibusiness.R.layout.agentmap_list_search_popup_window;
        @IdRes
        public final static int alert_dialog_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.alert_dialog_layout;
        @IdRes
        public final static int appbrand_popupwindow = com.sankuai.meituan.meituanwaimaibusiness.R.layout.appbrand_popupwindow;
        @IdRes
        public final static int asg_scan_activity_scan_food = com.sankuai.meituan.meituanwaimaibusiness.R.layout.asg_scan_activity_scan_food;
        @IdRes
        public final static int aty_picture_preview = com.sankuai.meituan.meituanwaimaibusiness.R.layout.aty_picture_preview;
        @IdRes
        public final static int auth_list_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.auth_list_item;
        @IdRes
        public final static int auth_list_new_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.auth_list_new_item;
        @IdRes
        public final static int base_edit_food_input_dialog = com.sankuai.meituan.meituanwaimaibusiness.R.layout.base_edit_food_input_dialog;
        @IdRes
        public final static int base_map_view = com.sankuai.meituan.meituanwaimaibusiness.R.layout.base_map_view;
        @IdRes
        public final static int base_style_bulletin_view = com.sankuai.meituan.meituanwaimaibusiness.R.layout.base_style_bulletin_view;
        @IdRes
        public final static int base_time_picker = com.sankuai.meituan.meituanwaimaibusiness.R.layout.base_time_picker;
        @IdRes
        public final static int bizpay_activity_router = com.sankuai.meituan.meituanwaimaibusiness.R.layout.bizpay_activity_router;
        @IdRes
        public final static int bizpay_loading_dialog = com.sankuai.meituan.meituanwaimaibusiness.R.layout.bizpay_loading_dialog;
        @IdRes
        public final static int bizpay_recce_layout_container = com.sankuai.meituan.meituanwaimaibusiness.R.layout.bizpay_recce_layout_container;
        @IdRes
        public final static int bizpay_titans_default_web_title = com.sankuai.meituan.meituanwaimaibusiness.R.layout.bizpay_titans_default_web_title;
        @IdRes
        public final static int bizpay_title = com.sankuai.meituan.meituanwaimaibusiness.R.layout.bizpay_title;
        @IdRes
        public final static int broo_secondary_tab = com.sankuai.meituan.meituanwaimaibusiness.R.layout.broo_secondary_tab;
        @IdRes
        public final static int bubble_marker_view = com.sankuai.meituan.meituanwaimaibusiness.R.layout.bubble_marker_view;
        @IdRes
        public final static int buttonpanel_horizontal_basedialog = com.sankuai.meituan.meituanwaimaibusiness.R.layout.buttonpanel_horizontal_basedialog;
        @IdRes
        public final static int buttonpanel_vertical_basedialog = com.sankuai.meituan.meituanwaimaibusiness.R.layout.buttonpanel_vertical_basedialog;
        @IdRes
        public final static int calendar_day_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.calendar_day_layout;
        @IdRes
        public final static int calendar_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.calendar_layout;
        @IdRes
        public final static int calendar_week_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.calendar_week_layout;
        @IdRes
        public final static int activity_video_live = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_video_live;
        @IdRes
        public final static int activity_walkthroughs = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_walkthroughs;
        @IdRes
        public final static int activity_web_view = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_web_view;
        /**
         * Distinct from activity_web_view above. Both names exist in the host and point at
         * different layouts, so neither alias may be collapsed into the other.
         */
        @IdRes
        public final static int activity_webview = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_webview;
        @IdRes
        public final static int activity_wxentry = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_wxentry;
        @IdRes
        public final static int adapter_billcheck_child = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_billcheck_child;
        @IdRes
        public final static int adapter_billcheck_child_catalog = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_billcheck_child_catalog;
        @IdRes
        public final static int adapter_billcheck_parent = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_billcheck_parent;
        /**
         * Robust hook field. It is static and non-final, so code outside this class can assign it
         * at run time, and it holds null until then. Its position among the layout aliases has no
         * effect on initialization, because it has no initializer.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The annotation is checked only by lint and has no effect at run time. The stored value
         * is whatever the host R.layout field holds.
         */
        @IdRes
        public final static int adapter_bluetooth_device = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_bluetooth_device;
        @IdRes
        public final static int adapter_comment_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_comment_item;
        @IdRes
        public final static int adapter_componsible_pic = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_componsible_pic;
        @IdRes
        public final static int adapter_feedback_pic = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_feedback_pic;
        @IdRes
        public final static int adapter_food_pic = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_food_pic;
        @IdRes
        public final static int adapter_im_reply_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_im_reply_item;
        @IdRes
        public final static int adapter_my_video = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_my_video;
        @IdRes
        public final static int adapter_open_hours = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_open_hours;
        @IdRes
        public final static int adapter_open_hours_delete = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_open_hours_delete;
        @IdRes
        public final static int adapter_order_refund_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_order_refund_item;
        @IdRes
        public final static int adapter_poi_comment = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_poi_comment;
        @IdRes
        public final static int adapter_refund_food = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_refund_food;
        @IdRes
        public final static int adapter_reject_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_reject_item;
        @IdRes
        public final static int adapter_relation_food_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_relation_food_item;
        @IdRes
        public final static int adapter_releation_food_category = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_releation_food_category;
        @IdRes
        public final static int adapter_responsible_pic = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_responsible_pic;
        @IdRes
        public final static int adapter_video_thumb = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_video_thumb;
        @IdRes
        public final static int adapter_video_upload = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_video_upload;
        @IdRes
        public final static int abc_action_mode_bar = com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_action_mode_bar;
        @IdRes
        public final static int crop_activity_photobox = com.sankuai.meituan.meituanwaimaibusiness.R.layout.crop_activity_photobox;
        @IdRes
        public final static int crop_view = com.sankuai.meituan.meituanwaimaibusiness.R.layout.crop_view;
        @IdRes
        public final static int custom_tab_view = com.sankuai.meituan.meituanwaimaibusiness.R.layout.custom_tab_view;
        @IdRes
        public final static int customer_account_list_dialog_header = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_account_list_dialog_header;
        @IdRes
        public final static int customer_account_list_dialog_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_account_list_dialog_item;
        @IdRes
        public final static int customer_account_list_dialog_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_account_list_dialog_layout;
        @IdRes
        public final static int customer_account_list_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_account_list_item;
        @IdRes
        public final static int customer_activity = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_activity;
        @IdRes
        public final static int customer_bottom_dialog = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_bottom_dialog;
        @IdRes
        public final static int customer_bottom_dialog_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_bottom_dialog_item;
        @IdRes
        public final static int customer_checking_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_checking_layout;
        @IdRes
        public final static int customer_find_account_change_phone_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_account_change_phone_layout;
        @IdRes
        public final static int customer_find_account_list_dialog_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_account_list_dialog_item;
        @IdRes
        public final static int customer_find_account_list_dialog_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_account_list_dialog_layout;
        @IdRes
        public final static int customer_find_account_manager_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_account_manager_layout;
        @IdRes
        public final static int customer_find_account_verification_context_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_account_verification_context_item;
        @IdRes
        public final static int customer_find_account_verification_face_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_account_verification_face_layout;
        @IdRes
        public final static int customer_find_account_verification_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_account_verification_layout;
        @IdRes
        public final static int customer_find_account_verification_license_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_account_verification_license_layout;
        @IdRes
        public final static int customer_find_account_verification_phone_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_account_verification_phone_layout;
        @IdRes
        public final static int customer_find_account_verification_proxy_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_account_verification_proxy_layout;
        @IdRes
        public final static int customer_find_account_verification_title_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_account_verification_title_item;
        @IdRes
        public final static int customer_find_activity = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_activity;
        @IdRes
        public final static int customer_find_manager_account_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_manager_account_layout;
        @IdRes
        public final static int customer_form_edit_text_horizontal_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_form_edit_text_horizontal_layout;
        @IdRes
        public final static int customer_form_edit_text_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_form_edit_text_layout;
        @IdRes
        public final static int calender_page_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.calender_page_layout;
        /**
         * Spelled exactly as the host layout is spelled. The alias must keep that spelling for the
         * lookup on the right-hand side to compile.
         */
        @IdRes
        public final static int caputre_suggest = com.sankuai.meituan.meituanwaimaibusiness.R.layout.caputre_suggest;
        @IdRes
        public final static int card_cell = com.sankuai.meituan.meituanwaimaibusiness.R.layout.card_cell;
        @IdRes
        public final static int card_item_simple = com.sankuai.meituan.meituanwaimaibusiness.R.layout.card_item_simple;
        @IdRes
        public final static int card_row = com.sankuai.meituan.meituanwaimaibusiness.R.layout.card_row;
        @IdRes
        public final static int card_view = com.sankuai.meituan.meituanwaimaibusiness.R.layout.card_view;
        @IdRes
        public final static int claw_voice_bubble = com.sankuai.meituan.meituanwaimaibusiness.R.layout.claw_voice_bubble;
        @IdRes
        public final static int claw_voice_button_bar = com.sankuai.meituan.meituanwaimaibusiness.R.layout.claw_voice_button_bar;
        @IdRes
        public final static int claw_voice_dialog = com.sankuai.meituan.meituanwaimaibusiness.R.layout.claw_voice_dialog;
        @IdRes
        public final static int claw_voice_hint_hud = com.sankuai.meituan.meituanwaimaibusiness.R.layout.claw_voice_hint_hud;
        @IdRes
        public final static int close_dialog_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.close_dialog_layout;
        @IdRes
        public final static int comment_report_popwindowlayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.comment_report_popwindowlayout;
        @IdRes
        public final static int common_action_bar = com.sankuai.meituan.meituanwaimaibusiness.R.layout.common_action_bar;
        /**
         * Spelled exactly as the host layout is spelled. Keep both sides identical when touching
         * this entry.
         */
        @IdRes
        public final static int common_dailog_view = com.sankuai.meituan.meituanwaimaibusiness.R.layout.common_dailog_view;
        @IdRes
        public final static int common_top_tip = com.sankuai.meituan.meituanwaimaibusiness.R.layout.common_top_tip;
        @IdRes
        public final static int commonui_action_bar_address_title = com.sankuai.meituan.meituanwaimaibusiness.R.layout.commonui_action_bar_address_title;
        @IdRes
        public final static int commonui_action_bar_double_tab = com.sankuai.meituan.meituanwaimaibusiness.R.layout.commonui_action_bar_double_tab;
        @IdRes
        public final static int commonui_action_bar_location = com.sankuai.meituan.meituanwaimaibusiness.R.layout.commonui_action_bar_location;
        @IdRes
        public final static int commonui_action_bar_search_box = com.sankuai.meituan.meituanwaimaibusiness.R.layout.commonui_action_bar_search_box;
        @IdRes
        public final static int commonui_dialog_list_textview = com.sankuai.meituan.meituanwaimaibusiness.R.layout.commonui_dialog_list_textview;
        @IdRes
        public final static int commonui_dialog_list_view = com.sankuai.meituan.meituanwaimaibusiness.R.layout.commonui_dialog_list_view;
        @IdRes
        public final static int commonui_dialog_unified_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.commonui_dialog_unified_layout;
        @IdRes
        public final static int commonui_empty_page = com.sankuai.meituan.meituanwaimaibusiness.R.layout.commonui_empty_page;
        @IdRes
        public final static int commonui_sales_promotion_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.commonui_sales_promotion_layout;
        @IdRes
        public final static int complaint_detail_dialog = com.sankuai.meituan.meituanwaimaibusiness.R.layout.complaint_detail_dialog;
        @IdRes
        public final static int complaint_detail_dialog_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.complaint_detail_dialog_item;
        @IdRes
        public final static int abc_action_mode_close_item_material = com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_action_mode_close_item_material;
        @IdRes
        public final static int design_navigation_menu_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.design_navigation_menu_item;
        @IdRes
        public final static int design_text_input_password_icon = com.sankuai.meituan.meituanwaimaibusiness.R.layout.design_text_input_password_icon;
        @IdRes
        public final static int dev_onekeyswitch_edit_url_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dev_onekeyswitch_edit_url_layout;
        @IdRes
        public final static int device_list_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.device_list_item;
        @IdRes
        public final static int devmode_testenvurl = com.sankuai.meituan.meituanwaimaibusiness.R.layout.devmode_testenvurl;
        @IdRes
        public final static int diagnostic_complete_fragment = com.sankuai.meituan.meituanwaimaibusiness.R.layout.diagnostic_complete_fragment;
        @IdRes
        public final static int diagnostic_fragment = com.sankuai.meituan.meituanwaimaibusiness.R.layout.diagnostic_fragment;
        @IdRes
        public final static int dialog_add_focus_config = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_add_focus_config;
        @IdRes
        public final static int dialog_ask_turn_on_sound = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_ask_turn_on_sound;
        @IdRes
        public final static int dialog_dinningout_promise = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_dinningout_promise;
        /**
         * This alias and dialog_high_box_fee_content are two separate layouts. Inflating one does
         * not bring in the other unless the host layout itself includes it.
         */
        @IdRes
        public final static int dialog_high_box_fee = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_high_box_fee;
        @IdRes
        public final static int dialog_high_box_fee_content = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_high_box_fee_content;
        /**
         * Spelled exactly as the host layout is spelled. It differs from the neighbouring
         * dialog_high_box_fee entries, so a search for that prefix will not find this one.
         */
        @IdRes
        public final static int dialog_hign_box_save_fail = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_hign_box_save_fail;
        @IdRes
        public final static int dialog_im_busy_auto_reply = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_im_busy_auto_reply;
        @IdRes
        public final static int dialog_im_close_msg = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_im_close_msg;
        @IdRes
        public final static int dialog_im_notification_hint_msg = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_im_notification_hint_msg;
        /**
         * The last alias in the class. Adding an entry means adding both a field here and a layout
         * of the same name in the host. Removing a host layout means removing its alias here, or
         * the build fails.
         */
        @IdRes
        public final static int dialog_im_open_msg = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_im_open_msg;
    }
}
