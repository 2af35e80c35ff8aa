package com.sankuai.wme.common;
import android.support.annotation.DimenRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds resource IDs under a second name so callers can refer to them without naming the R class
 * of the app package. It has no members beyond the nested holder, so there is nothing to
 * construct.
 */
public final class ResourceIds {

    /**
     * Each field here is a copy of the same-named R.drawable field. Resolving a field to its
     * drawable still needs a Resources or Context. Adding an entry means adding the drawable under
     * the same name first. Otherwise this file stops compiling, because every initializer refers
     * to R.drawable directly. Removing or renaming a drawable breaks this class in the same way.
     */
    public static final class Drawable2 {

        /**
         * Every field follows one pattern: public static final int, set from the R.drawable field
         * of the identical name. The value is whatever ID the resource build assigns. No field
         * computes, offsets or combines IDs, so two entries share a value only if their R fields
         * do. Names starting with two underscores are legal Java identifiers and are kept exactly
         * as the resource names, so lookups by name line up.
         */
        @DimenRes
        public static final int __picker_camera = R.drawable.__picker_camera;
        @DimenRes
        public static final int __picker_checkbox_marked = R.drawable.__picker_checkbox_marked;
        @DimenRes
        public static final int __picker_checkbox_n = R.drawable.__picker_checkbox_n;
        @DimenRes
        public static final int __picker_ic_broken_image_black_48dp = R.drawable.__picker_ic_broken_image_black_48dp;
        @DimenRes
        public static final int epassport_device_date_selected = R.drawable.epassport_device_date_selected;
        @DimenRes
        public static final int epassport_device_item_bg = R.drawable.epassport_device_item_bg;
        @DimenRes
        public static final int epassport_device_mac = R.drawable.epassport_device_mac;
        @DimenRes
        public static final int epassport_device_manage_offline_bg = R.drawable.epassport_device_manage_offline_bg;
        @DimenRes
        public static final int epassport_device_phone = R.drawable.epassport_device_phone;
        @DimenRes
        public static final int epassport_dialog_tips_bg = R.drawable.epassport_dialog_tips_bg;
        @DimenRes
        public static final int epassport_drop_down_bg = R.drawable.epassport_drop_down_bg;
        @DimenRes
        public static final int epassport_dropdown_arrow = R.drawable.epassport_dropdown_arrow;
        @DimenRes
        public static final int epassport_dropdown_arrow_down = R.drawable.epassport_dropdown_arrow_down;
        @DimenRes
        public static final int epassport_dropdown_arrow_up = R.drawable.epassport_dropdown_arrow_up;
        @DimenRes
        public static final int epassport_edit_line_bg = R.drawable.epassport_edit_line_bg;
        @DimenRes
        public static final int epassport_ic_arrow_down = R.drawable.epassport_ic_arrow_down;
        @DimenRes
        public static final int epassport_ic_arrow_up = R.drawable.epassport_ic_arrow_up;
        @DimenRes
        public static final int epassport_list_item_selected = R.drawable.epassport_list_item_selected;
        @DimenRes
        public static final int epassport_login_password_img_bg = R.drawable.epassport_login_password_img_bg;
        @DimenRes
        public static final int epassport_pretty_close_eye_icon = R.drawable.epassport_pretty_close_eye_icon;
        @DimenRes
        public static final int epassport_pretty_open_eye_icon = R.drawable.epassport_pretty_open_eye_icon;
        @DimenRes
        public static final int epassport_pw_circle_line_selector = R.drawable.epassport_pw_circle_line_selector;
        @DimenRes
        public static final int epassport_pw_circle_selector = R.drawable.epassport_pw_circle_selector;
        @DimenRes
        public static final int epassport_right_arrow = R.drawable.epassport_right_arrow;
        @DimenRes
        public static final int epassport_right_icon_black = R.drawable.epassport_right_icon_black;
        @DimenRes
        public static final int epassport_selector_clear_text = R.drawable.epassport_selector_clear_text;
        @DimenRes
        public static final int epassport_sensetive_modify_item_bg = R.drawable.epassport_sensetive_modify_item_bg;
        @DimenRes
        public static final int epassport_sensetive_modify_item_bg_success = R.drawable.epassport_sensetive_modify_item_bg_success;
        @DimenRes
        public static final int epassport_signup_privacy_bt_check = R.drawable.epassport_signup_privacy_bt_check;
        @DimenRes
        public static final int format_img_default = R.drawable.format_img_default;
        @DimenRes
        public static final int four_error = R.drawable.four_error;
        @DimenRes
        public static final int four_right = R.drawable.four_right;
        @DimenRes
        public static final int gallery_comment_ic_take_photo = R.drawable.gallery_comment_ic_take_photo;
        @DimenRes
        public static final int gallery_comment_img_load_placeholder = R.drawable.gallery_comment_img_load_placeholder;
        @DimenRes
        public static final int gallery_comment_mask_image_upload = R.drawable.gallery_comment_mask_image_upload;
        @DimenRes
        public static final int gallery_common_bg_clickable = R.drawable.gallery_common_bg_clickable;
        @DimenRes
        public static final int gallery_common_btn_solid = R.drawable.gallery_common_btn_solid;
        @DimenRes
        public static final int gallery_common_btn_solid_blue = R.drawable.gallery_common_btn_solid_blue;
        @DimenRes
        public static final int gallery_common_btn_solid_disable = R.drawable.gallery_common_btn_solid_disable;
        @DimenRes
        public static final int gallery_common_btn_solid_highlight_green = R.drawable.gallery_common_btn_solid_highlight_green;
        @DimenRes
        public static final int gallery_common_btn_solid_normal_green = R.drawable.gallery_common_btn_solid_normal_green;
        @DimenRes
        public static final int gallery_common_checkbox_blue = R.drawable.gallery_common_checkbox_blue;
        @DimenRes
        public static final int gallery_common_checkbox_blue_checked = R.drawable.gallery_common_checkbox_blue_checked;
        @DimenRes
        public static final int gallery_common_checkbox_orange = R.drawable.gallery_common_checkbox_orange;
        @DimenRes
        public static final int gallery_common_checkbox_orange_checked = R.drawable.gallery_common_checkbox_orange_checked;
        @DimenRes
        public static final int gallery_common_checkbox_orange_normal = R.drawable.gallery_common_checkbox_orange_normal;
        @DimenRes
        public static final int gallery_common_divider_horizontal = R.drawable.gallery_common_divider_horizontal;
        @DimenRes
        public static final int gallery_common_divider_horizontal_with_padding = R.drawable.gallery_common_divider_horizontal_with_padding;
        @DimenRes
        public static final int gallery_common_dot_white = R.drawable.gallery_common_dot_white;
        @DimenRes
        public static final int gallery_common_dot_white_normal = R.drawable.gallery_common_dot_white_normal;
        @DimenRes
        public static final int gallery_common_dot_white_selected = R.drawable.gallery_common_dot_white_selected;
        @DimenRes
        public static final int gallery_common_dot_yellow = R.drawable.gallery_common_dot_yellow;
        @DimenRes
        public static final int gallery_common_dot_yellow_checked = R.drawable.gallery_common_dot_yellow_checked;
        @DimenRes
        public static final int gallery_common_dot_yellow_normal = R.drawable.gallery_common_dot_yellow_normal;
        @DimenRes
        public static final int gallery_common_txt_btn_solid = R.drawable.gallery_common_txt_btn_solid;
        @DimenRes
        public static final int gallery_ic_delete_black = R.drawable.gallery_ic_delete_black;
        @DimenRes
        public static final int gallery_ic_image_album_select = R.drawable.gallery_ic_image_album_select;
        @DimenRes
        public static final int gallery_ic_image_count_bubble = R.drawable.gallery_ic_image_count_bubble;
        @DimenRes
        public static final int gallery_ic_image_delete_x = R.drawable.gallery_ic_image_delete_x;
        @DimenRes
        public static final int gallery_ic_menu_submit = R.drawable.gallery_ic_menu_submit;
        @DimenRes
        public static final int gallery_ic_menu_submit_blue = R.drawable.gallery_ic_menu_submit_blue;
        @DimenRes
        public static final int gray_horizontal_line = R.drawable.gray_horizontal_line;
        @DimenRes
        public static final int grey_dot_icon = R.drawable.grey_dot_icon;
        @DimenRes
        public static final int guard_box_selector = R.drawable.guard_box_selector;
        @DimenRes
        public static final int health_bg_scan_dialog = R.drawable.health_bg_scan_dialog;
        @DimenRes
        public static final int health_bg_scan_manual = R.drawable.health_bg_scan_manual;
        @DimenRes
        public static final int health_bg_scan_tip_create = R.drawable.health_bg_scan_tip_create;
        @DimenRes
        public static final int health_ic_audit_cancel_success = R.drawable.health_ic_audit_cancel_success;
        @DimenRes
        public static final int health_ic_notify_yellow = R.drawable.health_ic_notify_yellow;
        @DimenRes
        public static final int health_icon_home_gongzuotai = R.drawable.health_icon_home_gongzuotai;
        @DimenRes
        public static final int health_icon_home_wode = R.drawable.health_icon_home_wode;
        @DimenRes
        public static final int health_icon_home_xiaoxi = R.drawable.health_icon_home_xiaoxi;
        @DimenRes
        public static final int health_icon_input_code = R.drawable.health_icon_input_code;
        @DimenRes
        public static final int health_icon_open_light = R.drawable.health_icon_open_light;
        @DimenRes
        public static final int health_right_orange_arrow = R.drawable.health_right_orange_arrow;
        @DimenRes
        public static final int health_scan_cursor = R.drawable.health_scan_cursor;
        @DimenRes
        public static final int health_scan_light_off = R.drawable.health_scan_light_off;
        @DimenRes
        public static final int health_scan_light_on = R.drawable.health_scan_light_on;
        @DimenRes
        public static final int health_scan_sample = R.drawable.health_scan_sample;
        @DimenRes
        public static final int hera_anim_navigation_loading = R.drawable.hera_anim_navigation_loading;
        @DimenRes
        public static final int hera_anim_white_loading = R.drawable.hera_anim_white_loading;
        @DimenRes
        public static final int hera_button_normal = R.drawable.hera_button_normal;
        @DimenRes
        public static final int hera_button_pressed = R.drawable.hera_button_pressed;
        @DimenRes
        public static final int hera_button_selector = R.drawable.hera_button_selector;
        @DimenRes
        public static final int hera_connect_wifi_progress = R.drawable.hera_connect_wifi_progress;
        @DimenRes
        public static final int hera_ic_loading = R.drawable.hera_ic_loading;
        @DimenRes
        public static final int hera_loading = R.drawable.hera_loading;
        @DimenRes
        public static final int hera_loading_bg = R.drawable.hera_loading_bg;
        @DimenRes
        public static final int hera_navigation_loading = R.drawable.hera_navigation_loading;
        @DimenRes
        public static final int hera_rounded_white_bg = R.drawable.hera_rounded_white_bg;
        @DimenRes
        public static final int hera_success = R.drawable.hera_success;
        @DimenRes
        public static final int hera_success_black = R.drawable.hera_success_black;
        @DimenRes
        public static final int hera_success_white = R.drawable.hera_success_white;
        @DimenRes
        public static final int hera_white_loading = R.drawable.hera_white_loading;
        @DimenRes
        public static final int here_map_logo = R.drawable.here_map_logo;
        @DimenRes
        public static final int horizontal_progress = R.drawable.horizontal_progress;
        @DimenRes
        public static final int ic_actionbar_back = R.drawable.ic_actionbar_back;
        @DimenRes
        public static final int ic_actionbar_back_black = R.drawable.ic_actionbar_back_black;
        @DimenRes
        public static final int ic_actionbar_back_grey = R.drawable.ic_actionbar_back_grey;
        @DimenRes
        public static final int ic_actionbar_back_scan = R.drawable.ic_actionbar_back_scan;
        @DimenRes
        public static final int ic_add_white = R.drawable.ic_add_white;
        @DimenRes
        public static final int ic_arrow_category_down = R.drawable.ic_arrow_category_down;
        @DimenRes
        public static final int ic_arrow_down_green_stroke = R.drawable.ic_arrow_down_green_stroke;
        @DimenRes
        public static final int ic_arrow_left_blue = R.drawable.ic_arrow_left_blue;
        @DimenRes
        public static final int ic_arrow_left_white = R.drawable.ic_arrow_left_white;
        /**
         * A leading $ is legal in a Java identifier, so this name is used exactly as R declares
         * it. The $ prefix and the __0 suffix match the names aapt2 gives to drawables pulled out
         * of an inline aapt:attr block. This entry therefore exists in R only while
         * ic_launcher_foreground keeps such a block. Flattening that drawable would remove the R
         * field and break the build here.
         */
        @DimenRes
        public static final int $ic_launcher_foreground__0 = R.drawable.$ic_launcher_foreground__0;
        @DimenRes
        public static final int ic_auto_condition = R.drawable.ic_auto_condition;
        @DimenRes
        public static final int ic_bell_shop = R.drawable.ic_bell_shop;
        @DimenRes
        public static final int ic_bulletin_close = R.drawable.ic_bulletin_close;
        @DimenRes
        public static final int ic_camera_back = R.drawable.ic_camera_back;
        @DimenRes
        public static final int ic_card_thumb = R.drawable.ic_card_thumb;
        @DimenRes
        public static final int ic_claw_voice_close = R.drawable.ic_claw_voice_close;
        @DimenRes
        public static final int ic_claw_voice_close_selected = R.drawable.ic_claw_voice_close_selected;
        @DimenRes
        public static final int ic_claw_voice_close_selector = R.drawable.ic_claw_voice_close_selector;
        @DimenRes
        public static final int ic_claw_voice_confirm = R.drawable.ic_claw_voice_confirm;
        @DimenRes
        public static final int ic_claw_voice_edit = R.drawable.ic_claw_voice_edit;
        @DimenRes
        public static final int ic_claw_voice_edit_selected = R.drawable.ic_claw_voice_edit_selected;
        @DimenRes
        public static final int ic_claw_voice_edit_selector = R.drawable.ic_claw_voice_edit_selector;
        @DimenRes
        public static final int ic_claw_voice_hint_warning = R.drawable.ic_claw_voice_hint_warning;
        @DimenRes
        public static final int ic_claw_voice_release_mic_selector = R.drawable.ic_claw_voice_release_mic_selector;
        @DimenRes
        public static final int ic_claw_voice_tab = R.drawable.ic_claw_voice_tab;
        @DimenRes
        public static final int ic_claw_voice_tab_disabled = R.drawable.ic_claw_voice_tab_disabled;
        @DimenRes
        public static final int ic_claw_voice_wave = R.drawable.ic_claw_voice_wave;
        @DimenRes
        public static final int ic_close_tips = R.drawable.ic_close_tips;
        @DimenRes
        public static final int ic_country_code_arrow = R.drawable.ic_country_code_arrow;
        @DimenRes
        public static final int ic_customer_message_jump = R.drawable.ic_customer_message_jump;
        @DimenRes
        public static final int ic_customer_message_notice = R.drawable.ic_customer_message_notice;
        @DimenRes
        public static final int ic_date_check = R.drawable.ic_date_check;
        @DimenRes
        public static final int ic_date_checked = R.drawable.ic_date_checked;
        @DimenRes
        public static final int ic_date_normal = R.drawable.ic_date_normal;
        @DimenRes
        public static final int ic_default_avatar = R.drawable.ic_default_avatar;
        @DimenRes
        public static final int ic_default_portrait = R.drawable.ic_default_portrait;
        @DimenRes
        public static final int ic_action_back_padding = R.drawable.ic_action_back_padding;
        @DimenRes
        public static final int ic_action_search = R.drawable.ic_action_search;
        @DimenRes
        public static final int ic_done_24dp = R.drawable.ic_done_24dp;
        @DimenRes
        public static final int ic_down_orange = R.drawable.ic_down_orange;
        /**
         * ic_launcher, ic_launcher_background and ic_launcher_foreground are three separate IDs.
         * Code that needs the layered launcher parts must use the latter two, because the first is
         * a distinct resource.
         */
        @DimenRes
        public static final int ic_launcher = R.drawable.ic_launcher;
        @DimenRes
        public static final int ic_launcher_background = R.drawable.ic_launcher_background;
        @DimenRes
        public static final int ic_launcher_foreground = R.drawable.ic_launcher_foreground;
        @DimenRes
        public static final int ic_logistics_zoom_in = R.drawable.ic_logistics_zoom_in;
        @DimenRes
        public static final int ic_logistics_zoom_in_gray = R.drawable.ic_logistics_zoom_in_gray;
        @DimenRes
        public static final int ic_logistics_zoom_out = R.drawable.ic_logistics_zoom_out;
        @DimenRes
        public static final int ic_logistics_zoom_out_gray = R.drawable.ic_logistics_zoom_out_gray;
        @DimenRes
        public static final int ic_logo = R.drawable.ic_logo;
        @DimenRes
        public static final int ic_mail_login_pass_clear = R.drawable.ic_mail_login_pass_clear;
        @DimenRes
        public static final int ic_map_rider_phone = R.drawable.ic_map_rider_phone;
        @DimenRes
        public static final int ic_meeting_seekbar_thumb = R.drawable.ic_meeting_seekbar_thumb;
        @DimenRes
        public static final int ic_meeting_switch = R.drawable.ic_meeting_switch;
        @DimenRes
        public static final int ic_meeting_switch_track = R.drawable.ic_meeting_switch_track;
        @DimenRes
        public static final int ic_meeting_switch_track_off = R.drawable.ic_meeting_switch_track_off;
        @DimenRes
        public static final int ic_meeting_switch_track_on = R.drawable.ic_meeting_switch_track_on;
        @DimenRes
        public static final int ic_msc_back = R.drawable.ic_msc_back;
        @DimenRes
        public static final int ic_nation_login = R.drawable.ic_nation_login;
        @DimenRes
        public static final int ic_no_network = R.drawable.ic_no_network;
        @DimenRes
        public static final int ic_no_search_order = R.drawable.ic_no_search_order;
        @DimenRes
        public static final int ic_notify_yellow = R.drawable.ic_notify_yellow;
        @DimenRes
        public static final int ic_order_check_checked = R.drawable.ic_order_check_checked;
        @DimenRes
        public static final int ic_order_check_normal = R.drawable.ic_order_check_normal;
        @DimenRes
        public static final int ic_order_close = R.drawable.ic_order_close;
        /**
         * The ic_order_empty variants are independent drawables. The words one and six in their
         * names are not used as indices by anything in this class. No entries exist between them
         * here, so do not compute their IDs by counting.
         */
        @DimenRes
        public static final int ic_order_empty = R.drawable.ic_order_empty;
        @DimenRes
        public static final int ic_order_empty_one = R.drawable.ic_order_empty_one;
        @DimenRes
        public static final int ic_order_empty_six = R.drawable.ic_order_empty_six;
    }
}
