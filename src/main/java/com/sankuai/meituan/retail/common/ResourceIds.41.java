package com.sankuai.meituan.retail.common;
import android.support.annotation.DimenRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds resource ids read from the application's generated R class, so code in this package can
 * reach them through one holder. The class is final and exposes only constants, so it is never
 * subclassed and carries no state.
 */
public final class ResourceIds {

    /**
     * Every field here copies the R.drawable id of the same name. Each name must match its
     * resource name exactly. Renaming or deleting a drawable therefore breaks compilation here
     * until the matching field is changed. Fields are independent of one another, so their order
     * carries no meaning and entries can be added anywhere. These values are loaded when
     * DrawableIds is first used, not when the outer ResourceIds class loads.
     */
    public static final class DrawableIds
    {
        /**
         * The leading dollar sign and the double-underscore suffix are part of the resource name
         * as R exposes it. They are kept unchanged so the reference resolves. Resource ids are
         * assigned by the build and can differ between builds, so store or send the resource name,
         * not this int, if a value must outlive one build.
         */
        @DimenRes
        public static final int $avd_hide_password__2 = R.drawable.$avd_hide_password__2;

        /**
         * Named like the plain launcher foreground further down, but this is a separate R entry
         * with its own id. Do not use it in place of ic_launcher_foreground.
         */
        @DimenRes
        public static final int $ic_launcher_foreground__0 = R.drawable.$ic_launcher_foreground__0;

        @DimenRes
        public static final int filter_tea = R.drawable.filter_tea;

        @DimenRes
        public static final int flash_switch_selector = R.drawable.flash_switch_selector;

        @DimenRes
        public static final int food_bg_corner_white = R.drawable.food_bg_corner_white;

        @DimenRes
        public static final int food_combo_delete_item = R.drawable.food_combo_delete_item;

        @DimenRes
        public static final int food_delete = R.drawable.food_delete;

        @DimenRes
        public static final int food_first_category_choose_selector = R.drawable.food_first_category_choose_selector;

        @DimenRes
        public static final int food_ic_orange_arrow_right = R.drawable.food_ic_orange_arrow_right;

        @DimenRes
        public static final int food_icon_error_image = R.drawable.food_icon_error_image;

        @DimenRes
        public static final int food_view_line_shadow = R.drawable.food_view_line_shadow;

        @DimenRes
        public static final int epassport_device_date_normal = R.drawable.epassport_device_date_normal;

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

        /**
         * The leading double underscore is part of the resource name and must stay. Java accepts
         * it as an identifier, so no renaming is needed.
         */
        @DimenRes
        public static final int __picker_checkbox_marked = R.drawable.__picker_checkbox_marked;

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

        /**
         * Same naming rule as the other double-underscore picker entry. The field name has to stay
         * identical to the R field name.
         */
        @DimenRes
        public static final int __picker_checkbox_n = R.drawable.__picker_checkbox_n;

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
        public static final int ic_action_back_padding = R.drawable.ic_action_back_padding;

        @DimenRes
        public static final int ic_action_search = R.drawable.ic_action_search;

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
         * The pixel size in the name belongs to the resource name only. Nothing here checks or
         * enforces it.
         */
        @DimenRes
        public static final int __picker_ic_broken_image_black_48dp = R.drawable.__picker_ic_broken_image_black_48dp;

        /**
         * The launcher, launcher background and launcher foreground are three distinct R entries.
         * Each field must point at its own entry, and swapping them silently shows the wrong
         * image.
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
    }
}
