package com.sankuai.wme.wmproduct;
import android.support.annotation.DrawableRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds drawable resource ids in one place so code in this package can refer to ResourceIds
 * instead of the app module's R class. The class is final and only has nested holders, so it is
 * never meant to be subclassed or instantiated for state.
 */
public final class ResourceIds {
    /**
     * Every field here is copied one-to-one from R.drawable under the same name. Keep that pairing
     * when adding an entry: the field on the left and the R.drawable member on the right must name
     * the same drawable, or callers silently get a different image. The order of fields has no
     * effect on their values.
     */
    public static final class DrawableIds {
        @DrawableRes
        public static final int $avd_show_password__2 = R.drawable.$avd_show_password__2;

        @DrawableRes
        public static final int $xm_sdk_vd_del_btn_mask__0 = R.drawable.$xm_sdk_vd_del_btn_mask__0;

        @DrawableRes
        public static final int ic_user_location = R.drawable.ic_user_location;

        @DrawableRes
        public static final int ic_white_add = R.drawable.ic_white_add;

        @DrawableRes
        public static final int ic_wx_share_circle = R.drawable.ic_wx_share_circle;

        @DrawableRes
        public static final int ic_wx_share_friends = R.drawable.ic_wx_share_friends;

        @DrawableRes
        public static final int ic_zoom_in = R.drawable.ic_zoom_in;

        @DrawableRes
        public static final int ic_zoom_in_gray = R.drawable.ic_zoom_in_gray;

        @DrawableRes
        public static final int ic_zoom_out = R.drawable.ic_zoom_out;

        @DrawableRes
        public static final int ic_zoom_out_gray = R.drawable.ic_zoom_out_gray;

        /**
         * The close and more icons come as highlighted and normal variants, each with its own id.
         * Code that shows a pressed state has to reference both ids of a pair, so removing one
         * variant breaks that state even if the other still compiles.
         */
        @DrawableRes
        public static final int icn_close_dark_highlighted = R.drawable.icn_close_dark_highlighted;

        @DrawableRes
        public static final int icn_close_dark_normal = R.drawable.icn_close_dark_normal;

        @DrawableRes
        public static final int icn_close_white_highlighted = R.drawable.icn_close_white_highlighted;

        @DrawableRes
        public static final int icn_close_white_normal = R.drawable.icn_close_white_normal;

        @DrawableRes
        public static final int icn_more_dark_highlighted = R.drawable.icn_more_dark_highlighted;

        @DrawableRes
        public static final int icn_more_dark_normal = R.drawable.icn_more_dark_normal;

        @DrawableRes
        public static final int icn_more_white_highlighted = R.drawable.icn_more_white_highlighted;

        @DrawableRes
        public static final int ic_order_food_check = R.drawable.ic_order_food_check;

        @DrawableRes
        public static final int ic_order_food_dot = R.drawable.ic_order_food_dot;

        @DrawableRes
        public static final int ic_order_rider_location_bg = R.drawable.ic_order_rider_location_bg;

        @DrawableRes
        public static final int ic_order_search = R.drawable.ic_order_search;

        @DrawableRes
        public static final int ic_order_top_tip_count_down = R.drawable.ic_order_top_tip_count_down;

        @DrawableRes
        public static final int ic_order_top_tip_normal = R.drawable.ic_order_top_tip_normal;

        @DrawableRes
        public static final int ic_order_user_location = R.drawable.ic_order_user_location;

        @DrawableRes
        public static final int ic_poi_logo_default = R.drawable.ic_poi_logo_default;

        @DrawableRes
        public static final int ic_poi_search_empty = R.drawable.ic_poi_search_empty;

        @DrawableRes
        public static final int ic_popular_replay = R.drawable.ic_popular_replay;

        @DrawableRes
        public static final int ic_pulltorefresh_arrow = R.drawable.ic_pulltorefresh_arrow;

        @DrawableRes
        public static final int ic_pulltorefresh_arrow_up = R.drawable.ic_pulltorefresh_arrow_up;

        @DrawableRes
        public static final int ic_rate_grey = R.drawable.ic_rate_grey;

        @DrawableRes
        public static final int ic_rate_yellow = R.drawable.ic_rate_yellow;

        @DrawableRes
        public static final int ic_rhl_refresh_arrow = R.drawable.ic_rhl_refresh_arrow;

        @DrawableRes
        public static final int ic_rhl_refresh_progress = R.drawable.ic_rhl_refresh_progress;

        @DrawableRes
        public static final int ic_rhl_refresh_progress_rotate = R.drawable.ic_rhl_refresh_progress_rotate;

        @DrawableRes
        public static final int ic_right = R.drawable.ic_right;

        @DrawableRes
        public static final int ic_right_green_arron = R.drawable.ic_right_green_arron;

        @DrawableRes
        public static final int ic_roo_switch_thumb = R.drawable.ic_roo_switch_thumb;

        @DrawableRes
        public static final int ic_roo_switch_track = R.drawable.ic_roo_switch_track;

        @DrawableRes
        public static final int ic_sdk_actionbar_back = R.drawable.ic_sdk_actionbar_back;

        @DrawableRes
        public static final int ic_sdk_device_empty = R.drawable.ic_sdk_device_empty;

        @DrawableRes
        public static final int ic_sdk_pulltorefresh_arrow = R.drawable.ic_sdk_pulltorefresh_arrow;

        @DrawableRes
        public static final int ic_sdk_pulltorefresh_arrow_up = R.drawable.ic_sdk_pulltorefresh_arrow_up;

        @DrawableRes
        public static final int ic_search_clear_normal = R.drawable.ic_search_clear_normal;

        /**
         * These three entries keep the double underscore prefix of their R.drawable names. The
         * prefix is part of the identifier, so references must spell it in full.
         */
        @DrawableRes
        public static final int __picker_ic_camera_p = R.drawable.__picker_ic_camera_p;

        @DrawableRes
        public static final int icon_block_dinner_selected = R.drawable.icon_block_dinner_selected;

        @DrawableRes
        public static final int icon_box_fee_close_red = R.drawable.icon_box_fee_close_red;

        @DrawableRes
        public static final int icon_box_fee_preview = R.drawable.icon_box_fee_preview;

        @DrawableRes
        public static final int icon_broadcast = R.drawable.icon_broadcast;

        @DrawableRes
        public static final int icon_camera = R.drawable.icon_camera;

        @DrawableRes
        public static final int icon_camera_large = R.drawable.icon_camera_large;

        @DrawableRes
        public static final int icon_camera_large_add = R.drawable.icon_camera_large_add;

        @DrawableRes
        public static final int icon_camera_placeholder = R.drawable.icon_camera_placeholder;

        @DrawableRes
        public static final int icon_captcha_error_notice = R.drawable.icon_captcha_error_notice;

        @DrawableRes
        public static final int icon_captcha_refresh = R.drawable.icon_captcha_refresh;

        /**
         * Selected and not-selected check icons are separate drawables here rather than one
         * stateful drawable. A view toggling between them must swap the id itself.
         */
        @DrawableRes
        public static final int icon_check_not_select = R.drawable.icon_check_not_select;

        @DrawableRes
        public static final int icon_check_selected = R.drawable.icon_check_selected;

        @DrawableRes
        public static final int icon_checkbox = R.drawable.icon_checkbox;

        @DrawableRes
        public static final int icon_checked = R.drawable.icon_checked;

        @DrawableRes
        public static final int icon_clear = R.drawable.icon_clear;

        @DrawableRes
        public static final int icon_close_code = R.drawable.icon_close_code;

        @DrawableRes
        public static final int icon_close_light = R.drawable.icon_close_light;

        @DrawableRes
        public static final int icon_close_notice = R.drawable.icon_close_notice;

        @DrawableRes
        public static final int icon_close_slow = R.drawable.icon_close_slow;

        @DrawableRes
        public static final int icon_close_white = R.drawable.icon_close_white;

        @DrawableRes
        public static final int icon_comment_delete_image = R.drawable.icon_comment_delete_image;

        @DrawableRes
        public static final int icon_customer_fetch = R.drawable.icon_customer_fetch;

        @DrawableRes
        public static final int icon_decoration_select_goods_dot_bg = R.drawable.icon_decoration_select_goods_dot_bg;

        @DrawableRes
        public static final int icon_delete = R.drawable.icon_delete;

        @DrawableRes
        public static final int icon_delete_disable = R.drawable.icon_delete_disable;

        @DrawableRes
        public static final int icon_delete_red_big = R.drawable.icon_delete_red_big;

        @DrawableRes
        public static final int icn_more_white_normal = R.drawable.icn_more_white_normal;

        @DrawableRes
        public static final int icon_activity_tips = R.drawable.icon_activity_tips;

        @DrawableRes
        public static final int icon_add = R.drawable.icon_add;

        @DrawableRes
        public static final int icon_add_black = R.drawable.icon_add_black;

        @DrawableRes
        public static final int icon_add_disable = R.drawable.icon_add_disable;

        @DrawableRes
        public static final int icon_add_white = R.drawable.icon_add_white;

        @DrawableRes
        public static final int icon_arrow = R.drawable.icon_arrow;

        @DrawableRes
        public static final int icon_arrow_down_withe = R.drawable.icon_arrow_down_withe;

        @DrawableRes
        public static final int icon_arrow_gray_down = R.drawable.icon_arrow_gray_down;

        @DrawableRes
        public static final int icon_arrow_gray_up = R.drawable.icon_arrow_gray_up;

        @DrawableRes
        public static final int icon_arrow_order_right_gray = R.drawable.icon_arrow_order_right_gray;

        @DrawableRes
        public static final int icon_assist_voice = R.drawable.icon_assist_voice;

        @DrawableRes
        public static final int icon_assist_voice_gpt = R.drawable.icon_assist_voice_gpt;

        @DrawableRes
        public static final int icon_audit_example = R.drawable.icon_audit_example;

        @DrawableRes
        public static final int icon_audit_example_text = R.drawable.icon_audit_example_text;

        @DrawableRes
        public static final int icon_auto_error = R.drawable.icon_auto_error;

        @DrawableRes
        public static final int icon_auto_right = R.drawable.icon_auto_right;

        @DrawableRes
        public static final int icon_back = R.drawable.icon_back;

        @DrawableRes
        public static final int icon_backward = R.drawable.icon_backward;

        @DrawableRes
        public static final int icon_bad_food = R.drawable.icon_bad_food;

        @DrawableRes
        public static final int icon_bg_checkbox_checked = R.drawable.icon_bg_checkbox_checked;

        @DrawableRes
        public static final int icon_bg_checkbox_un_checked = R.drawable.icon_bg_checkbox_un_checked;

        @DrawableRes
        public static final int icon_black_right = R.drawable.icon_black_right;

        @DrawableRes
        public static final int icon_block_dinner_big_amount = R.drawable.icon_block_dinner_big_amount;

        @DrawableRes
        public static final int icon_block_dinner_not_selected = R.drawable.icon_block_dinner_not_selected;

        @DrawableRes
        public static final int icon_block_dinner_product_much = R.drawable.icon_block_dinner_product_much;

        @DrawableRes
        public static final int __picker_ic_photo_black_48dp = R.drawable.__picker_ic_photo_black_48dp;

        /**
         * Home tab icons come in normal and pressed pairs for each tab. Adding or removing a tab
         * means adding or removing both ids of its pair together, or the tab shows no image for
         * one of its states.
         */
        @DrawableRes
        public static final int icon_home_tab_task_normal = R.drawable.icon_home_tab_task_normal;

        @DrawableRes
        public static final int icon_home_tab_task_pressed = R.drawable.icon_home_tab_task_pressed;

        @DrawableRes
        public static final int icon_home_tab_work_bench_normal = R.drawable.icon_home_tab_work_bench_normal;

        @DrawableRes
        public static final int icon_home_tab_work_bench_pressed = R.drawable.icon_home_tab_work_bench_pressed;

        @DrawableRes
        public static final int icon_identiffy_delete = R.drawable.icon_identiffy_delete;

        @DrawableRes
        public static final int icon_im_arrow_gray_down = R.drawable.icon_im_arrow_gray_down;

        @DrawableRes
        public static final int icon_im_arrow_right_gray = R.drawable.icon_im_arrow_right_gray;

        @DrawableRes
        public static final int icon_im_close = R.drawable.icon_im_close;

        @DrawableRes
        public static final int icon_im_close_notice = R.drawable.icon_im_close_notice;

        @DrawableRes
        public static final int icon_im_default_img = R.drawable.icon_im_default_img;

        @DrawableRes
        public static final int icon_im_info_recommend = R.drawable.icon_im_info_recommend;

        @DrawableRes
        public static final int icon_im_quick_reply = R.drawable.icon_im_quick_reply;

        @DrawableRes
        public static final int icon_im_quick_reply_pressed = R.drawable.icon_im_quick_reply_pressed;

        @DrawableRes
        public static final int icon_im_setting = R.drawable.icon_im_setting;

        @DrawableRes
        public static final int icon_im_status_selected = R.drawable.icon_im_status_selected;

        @DrawableRes
        public static final int icon_im_yellow_bg = R.drawable.icon_im_yellow_bg;

        @DrawableRes
        public static final int icon_input_code = R.drawable.icon_input_code;

        @DrawableRes
        public static final int icon_input_dialog_bottom_bg = R.drawable.icon_input_dialog_bottom_bg;

        @DrawableRes
        public static final int icon_list = R.drawable.icon_list;

        @DrawableRes
        public static final int icon_list_white = R.drawable.icon_list_white;

        /**
         * Only the first loading frame has an id in this holder. Code using this class can reach
         * that single frame and no other frames of the sequence.
         */
        @DrawableRes
        public static final int icon_loading_frame_0 = R.drawable.icon_loading_frame_0;

        @DrawableRes
        public static final int icon_locked = R.drawable.icon_locked;

        @DrawableRes
        public static final int icon_login_error_back = R.drawable.icon_login_error_back;

        @DrawableRes
        public static final int icon_mark = R.drawable.icon_mark;

        @DrawableRes
        public static final int icon_nation = R.drawable.icon_nation;

        @DrawableRes
        public static final int icon_new_feedback = R.drawable.icon_new_feedback;

        @DrawableRes
        public static final int icon_done = R.drawable.icon_done;

        @DrawableRes
        public static final int icon_dot_selected = R.drawable.icon_dot_selected;

        @DrawableRes
        public static final int icon_dot_un_selected = R.drawable.icon_dot_un_selected;

        @DrawableRes
        public static final int icon_down_arrow = R.drawable.icon_down_arrow;

        @DrawableRes
        public static final int icon_edit = R.drawable.icon_edit;

        @DrawableRes
        public static final int icon_empty = R.drawable.icon_empty;

        @DrawableRes
        public static final int icon_fee_comment_help = R.drawable.icon_fee_comment_help;

        @DrawableRes
        public static final int icon_feedback_default = R.drawable.icon_feedback_default;

        @DrawableRes
        public static final int icon_feedback_delete = R.drawable.icon_feedback_delete;

        @DrawableRes
        public static final int icon_feedback_empty = R.drawable.icon_feedback_empty;

        @DrawableRes
        public static final int icon_finish = R.drawable.icon_finish;

        /**
         * The flashlight icons are an on and off pair. Any code that switches between them needs
         * both ids.
         */
        @DrawableRes
        public static final int icon_flashlight_off = R.drawable.icon_flashlight_off;

        @DrawableRes
        public static final int icon_flashlight_on = R.drawable.icon_flashlight_on;

        @DrawableRes
        public static final int icon_food_close = R.drawable.icon_food_close;

        @DrawableRes
        public static final int icon_food_selected = R.drawable.icon_food_selected;

        @DrawableRes
        public static final int icon_forward = R.drawable.icon_forward;

        @DrawableRes
        public static final int icon_good_food = R.drawable.icon_good_food;

        @DrawableRes
        public static final int icon_gray_right = R.drawable.icon_gray_right;

        @DrawableRes
        public static final int icon_green_point = R.drawable.icon_green_point;

        @DrawableRes
        public static final int icon_head = R.drawable.icon_head;

        @DrawableRes
        public static final int icon_home_tab_business_data_normal = R.drawable.icon_home_tab_business_data_normal;

        /**
         * This is the pressed counterpart of the business data tab icon declared just above it.
         * Keep the pair together when editing.
         */
        @DrawableRes
        public static final int icon_home_tab_business_data_pressed = R.drawable.icon_home_tab_business_data_pressed;

        @DrawableRes
        public static final int icon_home_tab_message_normal = R.drawable.icon_home_tab_message_normal;

        @DrawableRes
        public static final int icon_home_tab_message_pressed = R.drawable.icon_home_tab_message_pressed;

        @DrawableRes
        public static final int icon_home_tab_setting_normal = R.drawable.icon_home_tab_setting_normal;

        @DrawableRes
        public static final int icon_home_tab_setting_pressed = R.drawable.icon_home_tab_setting_pressed;

        @DrawableRes
        public static final int __picker_photo_bg = R.drawable.__picker_photo_bg;

        /**
         * These retail home icons carry their names exactly as R.drawable declares them. Match
         * that spelling when referring to them.
         */
        @DrawableRes
        public static final int icon_retail_home_gongzuotai = R.drawable.icon_retail_home_gongzuotai;

        @DrawableRes
        public static final int icon_retail_home_jingyingzhidao = R.drawable.icon_retail_home_jingyingzhidao;

        @DrawableRes
        public static final int icon_retail_home_order = R.drawable.icon_retail_home_order;

        @DrawableRes
        public static final int icon_retail_home_promotion = R.drawable.icon_retail_home_promotion;

        @DrawableRes
        public static final int icon_retail_home_renwu = R.drawable.icon_retail_home_renwu;

        @DrawableRes
        public static final int icon_retail_home_wode = R.drawable.icon_retail_home_wode;

        @DrawableRes
        public static final int icon_retail_home_xiaoxi = R.drawable.icon_retail_home_xiaoxi;

        @DrawableRes
        public static final int icon_rider_photo = R.drawable.icon_rider_photo;

        @DrawableRes
        public static final int icon_right_arrow_normal = R.drawable.icon_right_arrow_normal;

        @DrawableRes
        public static final int icon_right_arrow_selected = R.drawable.icon_right_arrow_selected;

        @DrawableRes
        public static final int icon_rotate = R.drawable.icon_rotate;

        @DrawableRes
        public static final int icon_rotate_right = R.drawable.icon_rotate_right;
    }
}
