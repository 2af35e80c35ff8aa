package com.sankuai.meituan.retail.common;
import android.support.annotation.DimenRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds constants only, grouped in nested types. Callers use the names on the left, so renaming a
 * drawable file needs only the right-hand side here to change.
 */
public final class ResourceIds {
    // drawable 资源ID
    public static final class DrawableIds {

        @DimenRes
        public static final int ic_order_empty = R.drawable.ic_order_empty;
        @DimenRes
        public static final int ic_order_empty_one = R.drawable.ic_order_empty_one;
        @DimenRes
        public static final int ic_order_empty_six = R.drawable.ic_order_empty_six;
        @DimenRes
        public static final int ic_order_search = R.drawable.ic_order_search;
        @DimenRes
        public static final int ic_order_user_location = R.drawable.ic_order_user_location;
        @DimenRes
        public static final int ic_order_rider_location_bg = R.drawable.ic_order_rider_location_bg;
        /**
         * The constant says "countdown" while the drawable is "count_down". A text search for one
         * spelling will miss the other.
         */
        @DimenRes
        public static final int ic_order_top_tip_countdown = R.drawable.ic_order_top_tip_count_down;
        @DimenRes
        public static final int ic_order_top_tip_normal = R.drawable.ic_order_top_tip_normal;
        @DimenRes
        public static final int ic_food_default = R.drawable.ic_food_default;
        @DimenRes
        public static final int ic_popular_replay = R.drawable.ic_popular_replay;
        /**
         * A leading double underscore is valid in a Java name. This constant matches the resource
         * name exactly, as do the two camera picker constants further down.
         */
        @DimenRes
        public static final int __picker_ic_photo_black_48dp = R.drawable.__picker_ic_photo_black_48dp;

        @DimenRes
        public static final int ic_no_search_order = R.drawable.ic_no_search_order;

        /**
         * From here to icRefresh_arrow the constant names differ from the drawable names. The
         * drawables carry "ic_focus_" and "ic_rhl_refresh_" prefixes, which the constants write as
         * icFocus_ and icRefresh_.
         */
        @DimenRes
        public static final int icFocus_marker_outline = R.drawable.ic_focus_marker_outline;
        @DimenRes
        public static final int icRefresh_progress_rotate = R.drawable.ic_rhl_refresh_progress_rotate;
        @DimenRes
        public static final int icRefresh_progress = R.drawable.ic_rhl_refresh_progress;
        @DimenRes
        public static final int icRefresh_arrow = R.drawable.ic_rhl_refresh_arrow;
        /**
         * Separate from ic_poi_search_empty and ic_no_search_order further down; the similar names
         * do not mean shared images.
         */
        @DimenRes
        public static final int ic_search_empty = R.drawable.ic_search_empty;
        /**
         * Pressed and normal variants of the same clear icon are kept as two constants. Code that
         * swaps them by state needs both.
         */
        @DimenRes
        public static final int ic_search_clear_press = R.drawable.ic_search_clear_press;
        @DimenRes
        public static final int ic_search_clear_normal = R.drawable.ic_search_clear_normal;
        @DimenRes
        public static final int ic_rate_grey = R.drawable.ic_rate_grey;
        @DimenRes
        public static final int ic_rate_yellow = R.drawable.ic_rate_yellow;
        @DimenRes
        public static final int ic_right = R.drawable.ic_right;
        @DimenRes
        public static final int ic_right_green_arron = R.drawable.ic_right_green_arron;
        @DimenRes
        public static final int ic_telephone_out_area = R.drawable.ic_telephone_out_area;
        @DimenRes
        public static final int ic_tel = R.drawable.ic_tel;
        @DimenRes
        public static final int ic_feedback = R.drawable.ic_feedback;
        @DimenRes
        public static final int ic_edit_comment = R.drawable.ic_edit_comment;

        @DimenRes
        public static final int ic_white_add = R.drawable.ic_white_add;
        @DimenRes
        public static final int ic_green_seleted = R.drawable.ic_green_seleted;
        @DimenRes
        public static final int ic_iam_forbid = R.drawable.ic_iam_forbid;
        @DimenRes
        public static final int ic_email = R.drawable.ic_email;
        /**
         * The drawable has an underscore before "24dp" that the constant name leaves out, here and
         * in ic_error_red24dp below.
         */
        @DimenRes
        public static final int ic_done24dp = R.drawable.ic_done_24dp;
        @DimenRes
        public static final int ic_error_red24dp = R.drawable.ic_error_red_24dp;
        /**
         * The right side points at a name starting with "$". The resource compiler generates such
         * names for an inline resource nested inside another drawable file. The number after "__"
         * depends on where that inline block sits, so editing the parent file can rename or drop
         * this entry and break the build here.
         */
        @DimenRes
        public static final int avd_hide_password2 = R.drawable.$avd_hide_password__2;
        @DimenRes
        public static final int ic_time = R.drawable.ic_time;
        @DimenRes
        public static final int ic_indicator = R.drawable.ic_indicator;
        @DimenRes
        public static final int ic_green_template_finished = R.drawable.ic_green_template_finished;
        @DimenRes
        public static final int ic_shop_logo = R.drawable.ic_shop_logo;
        @DimenRes
        public static final int ic_shop_signboard_statusbar = R.drawable.ic_shop_signboard_statusbar;
        @DimenRes
        public static final int ic_user_location = R.drawable.ic_user_location;
        /**
         * Same kind of generated "$...__0" name as avd_hide_password2. It follows the inline
         * blocks of its parent file rather than a drawable file of its own.
         */
        @DimenRes
        public static final int ic_launcher_foreground0 = R.drawable.$ic_launcher_foreground__0;
        @DimenRes
        public static final int ic_wx_share_circle = R.drawable.ic_wx_share_circle;
        @DimenRes
        public static final int ic_wx_share_friends = R.drawable.ic_wx_share_friends;

        /**
         * This constant is camel case, while its checked counterpart below keeps the snake-case
         * resource name. Both point at ic_order_check_* drawables.
         */
        @DimenRes
        public static final int icOrderCheck_normal = R.drawable.ic_order_check_normal;

        @DimenRes
        public static final int ic_order_check_checked = R.drawable.ic_order_check_checked;

        @DimenRes
        public static final int ic_order_close = R.drawable.ic_order_close;

        @DimenRes
        public static final int ic_indicator_normal = R.drawable.ic_indicator_normal;

        @DimenRes
        public static final int ic_indicator_selected = R.drawable.ic_indicator_selected;

        @DimenRes
        public static final int ic_setting_guide = R.drawable.ic_setting_guide;

        @DimenRes
        public static final int ic_settings_icon = R.drawable.ic_settings_icon;

        @DimenRes
        public static final int ic_notify_yellow = R.drawable.ic_notify_yellow;
        @DimenRes
        public static final int ic_order_food_dot = R.drawable.ic_order_food_dot;
        @DimenRes
        public static final int ic_order_food_check = R.drawable.ic_order_food_check;
        @DimenRes
        public static final int ic_roo_switch_thumb = R.drawable.ic_roo_switch_thumb;
        @DimenRes
        public static final int ic_roo_switch_track = R.drawable.ic_roo_switch_track;
        @DimenRes
        public static final int ic_down_orange = R.drawable.ic_down_orange;
        @DimenRes
        public static final int ic_up_orange = R.drawable.ic_up_orange;
        @DimenRes
        public static final int ic_eye_open = R.drawable.ic_eye_open;
        @DimenRes
        public static final int ic_eye_close = R.drawable.ic_eye_close;

        @DimenRes
        public static final int ic_poi_search_empty = R.drawable.ic_poi_search_empty;
        @DimenRes
        public static final int ic_poi_logo_default = R.drawable.ic_poi_logo_default;

        /**
         * The sdk-prefixed pair below are separate drawables from these two, not aliases.
         */
        @DimenRes
        public static final int ic_pulltorefresh_arrow = R.drawable.ic_pulltorefresh_arrow;
        @DimenRes
        public static final int ic_pulltorefresh_arrow_up = R.drawable.ic_pulltorefresh_arrow_up;
        @DimenRes
        public static final int ic_sdk_pulltorefresh_arrow = R.drawable.ic_sdk_pulltorefresh_arrow;
        @DimenRes
        public static final int ic_sdk_pulltorefresh_arrow_up = R.drawable.ic_sdk_pulltorefresh_arrow_up;

        /**
         * Four separate drawables follow. Off, open, close and on are distinct resources, not
         * aliases of each other.
         */
        @DimenRes
        public static final int ic_flash_off = R.drawable.ic_flash_off;
        @DimenRes
        public static final int ic_flash_open = R.drawable.ic_flash_open;
        @DimenRes
        public static final int ic_flash_close = R.drawable.ic_flash_close;
        @DimenRes
        public static final int ic_flash_on = R.drawable.ic_flash_on;
        @DimenRes
        public static final int ic_flash_auto = R.drawable.ic_flash_auto;

        @DimenRes
        public static final int ic_sdk_device_empty = R.drawable.ic_sdk_device_empty;
        @DimenRes
        public static final int ic_iam_no_authority = R.drawable.ic_iam_no_authority;
        @DimenRes
        public static final int ic_sdk_actionbar_back = R.drawable.ic_sdk_actionbar_back;
        @DimenRes
        public static final int ic_zoom_in = R.drawable.ic_zoom_in;
        @DimenRes
        public static final int ic_zoom_out = R.drawable.ic_zoom_out;

        @DimenRes
        public static final int ic_zoom_in_gray = R.drawable.ic_zoom_in_gray;
        @DimenRes
        public static final int ic_zoom_out_gray = R.drawable.ic_zoom_out_gray;
        @DimenRes
        public static final int ic_shoot_zoom_out = R.drawable.ic_shoot_zoom_out;
        @DimenRes
        public static final int ic_input_quick_clear = R.drawable.ic_input_quick_clear;

        /**
         * A different drawable from ic_order_empty at the top; both resources exist side by side.
         */
        @DimenRes
        public static final int ic_empty_order = R.drawable.ic_empty_order;
        @DimenRes
        public static final int ic_empty_food_page = R.drawable.ic_empty_food_page;

        @DimenRes
        public static final int ic_launch_debugger = R.drawable.ic_launch_debugger;

        @DimenRes
        public static final int __picker_ic_camera_n = R.drawable.__picker_ic_camera_n;
        @DimenRes
        public static final int __picker_ic_camera_p = R.drawable.__picker_ic_camera_p;
        /**
         * Constants from here to icnClose_dark_highlighted write "icn_more_" and "icn_close_" as
         * icnMore_ and icnClose_. Each comes in white and dark variants, with normal and
         * highlighted states.
         */
        @DimenRes
        public static final int icnMore_white_normal = R.drawable.icn_more_white_normal;
        @DimenRes
        public static final int icnMore_white_highlighted = R.drawable.icn_more_white_highlighted;
        @DimenRes
        public static final int icnMore_dark_normal = R.drawable.icn_more_dark_normal;
        @DimenRes
        public static final int icnMore_dark_highlighted = R.drawable.icn_more_dark_highlighted;
        @DimenRes
        public static final int icnClose_white_normal = R.drawable.icn_close_white_normal;
        @DimenRes
        public static final int icnClose_white_highlighted = R.drawable.icn_close_white_highlighted;
        @DimenRes
        public static final int icnClose_dark_normal = R.drawable.icn_close_dark_normal;
        @DimenRes
        public static final int icnClose_dark_highlighted = R.drawable.icn_close_dark_highlighted;
        @DimenRes
        public static final int icon_broadcast = R.drawable.icon_broadcast;
        @DimenRes
        public static final int icon_close_slow = R.drawable.icon_close_slow;
        @DimenRes
        public static final int icon_arrow_gray_up = R.drawable.icon_arrow_gray_up;
        @DimenRes
        public static final int icon_add_black = R.drawable.icon_add_black;
        @DimenRes
        public static final int icon_delete = R.drawable.icon_delete;
        @DimenRes
        public static final int icon_audit_example = R.drawable.icon_audit_example;
        @DimenRes
        public static final int icon_audit_example_text = R.drawable.icon_audit_example_text;
        @DimenRes
        public static final int icon_arrow_gray_down = R.drawable.icon_arrow_gray_down;
        @DimenRes
        public static final int icon_add = R.drawable.icon_add;
        @DimenRes
        public static final int icon_add_disable = R.drawable.icon_add_disable;
        @DimenRes
        public static final int icon_add_white = R.drawable.icon_add_white;
        @DimenRes
        public static final int icon_activity_tips = R.drawable.icon_activity_tips;
        @DimenRes
        public static final int icon_arrow_order_right_gray = R.drawable.icon_arrow_order_right_gray;
        @DimenRes
        public static final int icon_black_right = R.drawable.icon_black_right;
        @DimenRes
        public static final int icon_delete_disable = R.drawable.icon_delete_disable;
        @DimenRes
        public static final int icon_delete_red_big = R.drawable.icon_delete_red_big;
        @DimenRes
        public static final int icon_clear = R.drawable.icon_clear;
        @DimenRes
        public static final int icon_auto_right = R.drawable.icon_auto_right;
        @DimenRes
        public static final int icon_close_notice = R.drawable.icon_close_notice;
        @DimenRes
        public static final int icon_arrow_down_withe = R.drawable.icon_arrow_down_withe;
        @DimenRes
        public static final int icon_arrow = R.drawable.icon_arrow;
        @DimenRes
        public static final int icon_auto_error = R.drawable.icon_auto_error;
        @DimenRes
        public static final int icon_assist_voice = R.drawable.icon_assist_voice;
        @DimenRes
        public static final int icon_assist_voice_gpt = R.drawable.icon_assist_voice_gpt;
        @DimenRes
        public static final int icon_bad_food = R.drawable.icon_bad_food;
        @DimenRes
        public static final int icon_camera = R.drawable.icon_camera;
        @DimenRes
        public static final int icon_list = R.drawable.icon_list;
        @DimenRes
        public static final int icon_list_white = R.drawable.icon_list_white;
        @DimenRes
        public static final int icon_locked = R.drawable.icon_locked;
        @DimenRes
        public static final int icon_login_error_back = R.drawable.icon_login_error_back;
        @DimenRes
        public static final int icon_camera_placeholder = R.drawable.icon_camera_placeholder;
        @DimenRes
        public static final int icon_backward = R.drawable.icon_backward;
        @DimenRes
        public static final int icon_back = R.drawable.icon_back;
        @DimenRes
        public static final int icon_box_fee_preview = R.drawable.icon_box_fee_preview;
        @DimenRes
        public static final int icon_checked = R.drawable.icon_checked;
        @DimenRes
        public static final int icon_box_fee_close_red = R.drawable.icon_box_fee_close_red;
        @DimenRes
        public static final int icon_check_not_select = R.drawable.icon_check_not_select;
        @DimenRes
        public static final int icon_check_selected = R.drawable.icon_check_selected;
        @DimenRes
        public static final int icon_checkbox = R.drawable.icon_checkbox;
        @DimenRes
        public static final int icon_decoration_select_goods_dot_bg = R.drawable.icon_decoration_select_goods_dot_bg;
        @DimenRes
        public static final int icon_input_code = R.drawable.icon_input_code;
        @DimenRes
        public static final int icon_close_light = R.drawable.icon_close_light;
        @DimenRes
        public static final int icon_close_code = R.drawable.icon_close_code;
        @DimenRes
        public static final int icon_close_white = R.drawable.icon_close_white;
        @DimenRes
        public static final int icon_captcha_error_notice = R.drawable.icon_captcha_error_notice;
        @DimenRes
        public static final int icon_captcha_refresh = R.drawable.icon_captcha_refresh;
        @DimenRes
        public static final int icon_comment_delete_image = R.drawable.icon_comment_delete_image;

        @DimenRes
        public static final int icon_identiffy_delete = R.drawable.icon_identiffy_delete;

        @DimenRes
        public static final int icon_bg_checkbox_un_checked = R.drawable.icon_bg_checkbox_un_checked;
        @DimenRes
        public static final int icon_bg_checkbox_checked = R.drawable.icon_bg_checkbox_checked;
        @DimenRes
        public static final int icon_block_dinner_selected = R.drawable.icon_block_dinner_selected;
        @DimenRes
        public static final int icon_block_dinner_not_selected = R.drawable.icon_block_dinner_not_selected;
        @DimenRes
        public static final int icon_block_dinner_big_amount = R.drawable.icon_block_dinner_big_amount;
        @DimenRes
        public static final int icon_block_dinner_product_much = R.drawable.icon_block_dinner_product_much;
        /**
         * The tab constants say selected and unselected, but the drawables they point at are named
         * pressed and normal. Search for both spellings when tracing a tab icon.
         */
        @DimenRes
        public static final int icon_home_tab_work_bench_selected = R.drawable.icon_home_tab_work_bench_pressed;
        @DimenRes
        public static final int icon_home_tab_work_bench_unselected = R.drawable.icon_home_tab_work_bench_normal;
        @DimenRes
        public static final int icon_home_tab_task_selected = R.drawable.icon_home_tab_task_pressed;
        /**
         * Unlike the work bench pair above, this constant keeps the resource's own "normal"
         * wording. So the task tab pair is selected/normal, not selected/unselected.
         */
        @DimenRes
        public static final int icon_home_tab_task_normal = R.drawable.icon_home_tab_task_normal;

        @DimenRes
        public static final int icon_customer_fetch = R.drawable.icon_customer_fetch;

        @DimenRes
        public static final int icon_im_default_img = R.drawable.icon_im_default_img;
        @DimenRes
        public static final int icon_im_status_selected = R.drawable.icon_im_status_selected;
        @DimenRes
        public static final int icon_im_arrow_gray_down = R.drawable.icon_im_arrow_gray_down;
        @DimenRes
        public static final int icon_im_quick_reply = R.drawable.icon_im_quick_reply;
        @DimenRes
        public static final int icon_im_setting = R.drawable.icon_im_setting;
        @DimenRes
        public static final int icon_im_yellow_bg = R.drawable.icon_im_yellow_bg;
        @DimenRes
        public static final int icon_im_close_notice = R.drawable.icon_im_close_notice;
        @DimenRes
        public static final int icon_im_close = R.drawable.icon_im_close;
        @DimenRes
        public static final int icon_im_arrow_right_gray = R.drawable.icon_im_arrow_right_gray;
        @DimenRes
        public static final int icon_im_quick_reply_pressed = R.drawable.icon_im_quick_reply_pressed;
        @DimenRes
        public static final int icon_im_info_recommend = R.drawable.icon_im_info_recommend;

        /**
         * "final static" here means the same as "static final" on the fields above.
         */
        @DimenRes
        public final static int icon_input_dialog_bottom_bg = R.drawable.icon_input_dialog_bottom_bg;

        @DimenRes
        public final static int icon_camera_large = R.drawable.icon_camera_large;
        @DimenRes
        public final static int icon_camera_large_add = R.drawable.icon_camera_large_add;

        /**
         * Only frame 0 of the icon_loading_frame_ drawables has a constant in this class.
         */
        @DimenRes
        public final static int icon_loading_frame_0 = R.drawable.icon_loading_frame_0;
    }
}
