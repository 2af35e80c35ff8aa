package com.sankuai.waimai.yiyao;
import android.support.annotation.DimenRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds resource-id constants in nested classes, so callers can name a resource through one place.
 * Each value is read from the generated R class. If a resource is renamed or removed, this file
 * stops compiling instead of failing at run time. The build assigns resource ids, so they can
 * change from one build to the next. Anything stored or sent beyond a single build should use the
 * resource name, not these int values.
 */
public final class ResourceIds {

    /**
     * drawable ids
     */
    public static final class DrawableIds {

        @DimenRes
        public static final int abc_list_selector_disabled_holo_light = R.drawable.abc_list_selector_disabled_holo_light;

        @DimenRes
        public static final int abc_list_selector_holo_dark = R.drawable.abc_list_selector_holo_dark;

        @DimenRes
        public static final int abc_list_selector_holo_light = R.drawable.abc_list_selector_holo_light;

        @DimenRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;

        @DimenRes
        public static final int abc_popup_background_mtrl_mult = R.drawable.abc_popup_background_mtrl_mult;

        @DimenRes
        public static final int abc_ratingbar_indicator_material = R.drawable.abc_ratingbar_indicator_material;

        @DimenRes
        public static final int abc_ratingbar_material = R.drawable.abc_ratingbar_material;

        @DimenRes
        public static final int abc_textfield_search_material = R.drawable.abc_textfield_search_material;

        @DimenRes
        public static final int abc_vector_test = R.drawable.abc_vector_test;

        @DimenRes
        public static final int accept_order_protect_mark2x = R.drawable.accept_order_protect_mark2x;

        @DimenRes
        public static final int action_sheet_white_bg = R.drawable.action_sheet_white_bg;

        @DimenRes
        public static final int activity_icon = R.drawable.activity_icon;

        @DimenRes
        public static final int add_food_image_loading_anim = R.drawable.add_food_image_loading_anim;

        @DimenRes
        public static final int add_food_item_default_camera = R.drawable.add_food_item_default_camera;

        @DimenRes
        public static final int add_page = R.drawable.add_page;

        @DimenRes
        public static final int add_poster_default_bg = R.drawable.add_poster_default_bg;

        @DimenRes
        public static final int add_poster_edit_bg = R.drawable.add_poster_edit_bg;

        @DimenRes
        public static final int add_poster_preview_play = R.drawable.add_poster_preview_play;

        @DimenRes
        public static final int add_poster_submit_text_bg_selector = R.drawable.add_poster_submit_text_bg_selector;

        @DimenRes
        public static final int add_poster_submit_top_shadow_box_4 = R.drawable.add_poster_submit_top_shadow_box_4;

        @DimenRes
        public static final int agentmap_edittext_cursor_color = R.drawable.agentmap_edittext_cursor_color;

        @DimenRes
        public static final int agentmap_navibar_icon_search = R.drawable.agentmap_navibar_icon_search;

        @DimenRes
        public static final int agentmap_popupwindow_bg = R.drawable.agentmap_popupwindow_bg;

        @DimenRes
        public static final int agentmap_search_bar_bg = R.drawable.agentmap_search_bar_bg;

        @DimenRes
        public static final int agentmap_title_arrow_down_normal = R.drawable.agentmap_title_arrow_down_normal;

        @DimenRes
        public static final int anim_loading = R.drawable.anim_loading;

        @DimenRes
        public static final int appeal_cancel = R.drawable.appeal_cancel;

        @DimenRes
        public static final int appeal_doing = R.drawable.appeal_doing;

        @DimenRes
        public static final int appeal_done = R.drawable.appeal_done;

        @DimenRes
        public static final int appealtypes = R.drawable.appealtypes;

        @DimenRes
        public static final int ar_loading_img = R.drawable.ar_loading_img;

        @DimenRes
        public static final int ar_progressbar_bg = R.drawable.ar_progressbar_bg;

        @DimenRes
        public static final int ar_scan_spinner = R.drawable.ar_scan_spinner;

        @DimenRes
        public static final int arrow = R.drawable.arrow;

        @DimenRes
        public static final int arrow_right_large = R.drawable.arrow_right_large;

        @DimenRes
        public static final int arrow_right_small = R.drawable.arrow_right_small;

        @DimenRes
        public static final int arrow_right_small_two = R.drawable.arrow_right_small_two;

        @DimenRes
        public static final int auth_code_bg_checked = R.drawable.auth_code_bg_checked;

        @DimenRes
        public static final int auth_code_bg_normal = R.drawable.auth_code_bg_normal;

        @DimenRes
        public static final int auth_code_edit_bg = R.drawable.auth_code_edit_bg;

        @DimenRes
        public static final int auth_icon = R.drawable.auth_icon;

        @DimenRes
        public static final int auth_list_grid_bg = R.drawable.auth_list_grid_bg;

        @DimenRes
        public static final int auth_list_item_bg = R.drawable.auth_list_item_bg;

        @DimenRes
        public static final int auth_list_main_bg = R.drawable.auth_list_main_bg;

        /**
         * Its neighbour avd_show_password and the '$'-prefixed entries at the end of this class
         * share the same stem but are separate resources with separate ids.
         */
        @DimenRes
        public static final int avd_hide_password = R.drawable.avd_hide_password;

        @DimenRes
        public static final int avd_show_password = R.drawable.avd_show_password;

        @DimenRes
        public static final int back_open_restaurant_button_bg = R.drawable.back_open_restaurant_button_bg;

        @DimenRes
        public static final int base_add_phone = R.drawable.base_add_phone;

        @DimenRes
        public static final int base_btn_bg = R.drawable.base_btn_bg;

        @DimenRes
        public static final int base_btn_bg_with_radius = R.drawable.base_btn_bg_with_radius;

        @DimenRes
        public static final int base_icon_alarm = R.drawable.base_icon_alarm;

        @DimenRes
        public static final int base_new_big_btn_bg = R.drawable.base_new_big_btn_bg;

        @DimenRes
        public static final int base_new_big_btn_text_color = R.drawable.base_new_big_btn_text_color;

        @DimenRes
        public static final int base_new_check_bg = R.drawable.base_new_check_bg;

        @DimenRes
        public static final int base_new_edit_bg = R.drawable.base_new_edit_bg;

        @DimenRes
        public static final int base_small_btn2_bg = R.drawable.base_small_btn2_bg;

        @DimenRes
        public static final int base_small_lightyellow_btn_bg = R.drawable.base_small_lightyellow_btn_bg;

        @DimenRes
        public static final int base_small_yellow_btn_bg = R.drawable.base_small_yellow_btn_bg;

        @DimenRes
        public static final int base_yellow_btn_bg = R.drawable.base_yellow_btn_bg;

        @DimenRes
        public static final int base_yellow_btn_bg_no_cornor = R.drawable.base_yellow_btn_bg_no_cornor;

        @DimenRes
        public static final int bd_header = R.drawable.bd_header;

        @DimenRes
        public static final int bg_anchor_popup = R.drawable.bg_anchor_popup;

        @DimenRes
        public static final int bg_anchor_popup_continue = R.drawable.bg_anchor_popup_continue;

        @DimenRes
        public static final int bg_anchor_popup_hangoff = R.drawable.bg_anchor_popup_hangoff;

        @DimenRes
        public static final int bg_audit_in_review_background = R.drawable.bg_audit_in_review_background;

        @DimenRes
        public static final int bg_audit_other_review_background = R.drawable.bg_audit_other_review_background;

        @DimenRes
        public static final int bg_audit_passed_background = R.drawable.bg_audit_passed_background;

        /**
         * This is the only non-final member of these classes. Nothing here assigns it, so it stays
         * null until other code sets it, and any reader must allow for null. Where it sits among
         * the drawable ids does not change their values.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        @DimenRes
        public static final int bg_black_dot = R.drawable.bg_black_dot;

        @DimenRes
        public static final int bg_block_dinner_sub_not_select_shape = R.drawable.bg_block_dinner_sub_not_select_shape;

        @DimenRes
        public static final int bg_block_dinner_sub_select_shape = R.drawable.bg_block_dinner_sub_select_shape;

        @DimenRes
        public static final int bg_block_dinner_sub_select_shape_new = R.drawable.bg_block_dinner_sub_select_shape_new;

        @DimenRes
        public static final int bg_boot_picture_txt = R.drawable.bg_boot_picture_txt;

        @DimenRes
        public static final int bg_border_gray = R.drawable.bg_border_gray;

        /**
         * The constant repeats the resource name exactly as it is spelled. Renaming only the
         * resource or only the field breaks the link, so both must change together.
         */
        @DimenRes
        public static final int bg_border_gray_corner_with_hightlight = R.drawable.bg_border_gray_corner_with_hightlight;

        @DimenRes
        public static final int bg_border_gray_left = R.drawable.bg_border_gray_left;

        @DimenRes
        public static final int bg_border_gray_right = R.drawable.bg_border_gray_right;

        @DimenRes
        public static final int bg_border_gray_with_hightlight = R.drawable.bg_border_gray_with_hightlight;

        @DimenRes
        public static final int bg_bottom_tip_size_background = R.drawable.bg_bottom_tip_size_background;

        @DimenRes
        public static final int bg_btn_common_dialog_negative = R.drawable.bg_btn_common_dialog_negative;

        @DimenRes
        public static final int bg_btn_common_dialog_positive = R.drawable.bg_btn_common_dialog_positive;

        @DimenRes
        public static final int bg_bubble_button = R.drawable.bg_bubble_button;

        @DimenRes
        public static final int bg_bubble_marker = R.drawable.bg_bubble_marker;

        @DimenRes
        public static final int bg_call_dialog = R.drawable.bg_call_dialog;

        /**
         * The double underscore is part of the resource name. The constant has to match it
         * character for character for the R reference to resolve.
         */
        @DimenRes
        public static final int bg_camera__border_text = R.drawable.bg_camera__border_text;

        /**
         * Drawable ResId for "bg_camera_inner_btn"
         */
        @DimenRes
        public static final int bg_camera_inner_btn = R.drawable.bg_camera_inner_btn;

        @DimenRes
        public static final int bg_camera_text = R.drawable.bg_camera_text;

        @DimenRes
        public static final int bg_card_pop = R.drawable.bg_card_pop;

        @DimenRes
        public static final int bg_category_item_gray_selector = R.drawable.bg_category_item_gray_selector;

        @DimenRes
        public static final int bg_comment_header = R.drawable.bg_comment_header;

        @DimenRes
        public static final int bg_comment_option_selected = R.drawable.bg_comment_option_selected;

        @DimenRes
        public static final int bg_comment_tv = R.drawable.bg_comment_tv;

        @DimenRes
        public static final int bg_common_alert = R.drawable.bg_common_alert;

        @DimenRes
        public static final int bg_common_dialog = R.drawable.bg_common_dialog;

        @DimenRes
        public static final int bg_common_toast = R.drawable.bg_common_toast;

        @DimenRes
        public static final int bg_coner_pink_light = R.drawable.bg_coner_pink_light;

        @DimenRes
        public static final int bg_corner_gray = R.drawable.bg_corner_gray;

        @DimenRes
        public static final int bg_corner_green = R.drawable.bg_corner_green;

        @DimenRes
        public static final int bg_corner_green_upload_video = R.drawable.bg_corner_green_upload_video;

        @DimenRes
        public static final int bg_corner_grey = R.drawable.bg_corner_grey;

        @DimenRes
        public static final int bg_corner_grey_video = R.drawable.bg_corner_grey_video;

        @DimenRes
        public static final int bg_corner_red_count = R.drawable.bg_corner_red_count;

        @DimenRes
        public static final int bg_corner_ten_transparent = R.drawable.bg_corner_ten_transparent;

        @DimenRes
        public static final int bg_corner_video_auditing = R.drawable.bg_corner_video_auditing;

        @DimenRes
        public static final int bg_corner_video_time = R.drawable.bg_corner_video_time;

        @DimenRes
        public static final int bg_corner_white = R.drawable.bg_corner_white;

        @DimenRes
        public static final int bg_corner_white_8 = R.drawable.bg_corner_white_8;

        @DimenRes
        public static final int bg_corner_white_count = R.drawable.bg_corner_white_count;

        @DimenRes
        public static final int bg_corner_white_with_corner_6 = R.drawable.bg_corner_white_with_corner_6;

        @DimenRes
        public static final int bg_count_black_selector = R.drawable.bg_count_black_selector;

        @DimenRes
        public static final int bg_count_mark = R.drawable.bg_count_mark;

        @DimenRes
        public static final int bg_count_mark_red_v5 = R.drawable.bg_count_mark_red_v5;

        @DimenRes
        public static final int bg_count_mark_v5 = R.drawable.bg_count_mark_v5;

        @DimenRes
        public static final int bg_dialog = R.drawable.bg_dialog;

        @DimenRes
        public static final int bg_dialog_button = R.drawable.bg_dialog_button;

        @DimenRes
        public static final int bg_dotted_gray_line = R.drawable.bg_dotted_gray_line;

        @DimenRes
        public static final int bg_f4f4f5_top_radius = R.drawable.bg_f4f4f5_top_radius;

        @DimenRes
        public static final int bg_f8f8f8_bottom_radius = R.drawable.bg_f8f8f8_bottom_radius;

        @DimenRes
        public static final int bg_float_ball = R.drawable.bg_float_ball;

        @DimenRes
        public static final int bg_floating_ball = R.drawable.bg_floating_ball;

        @DimenRes
        public static final int bg_food_corner_white = R.drawable.bg_food_corner_white;

        @DimenRes
        public static final int bg_gray_border = R.drawable.bg_gray_border;

        @DimenRes
        public static final int bg_gray_food_corner = R.drawable.bg_gray_food_corner;

        @DimenRes
        public static final int bg_gray_order_rightbottom_lefttop_corner = R.drawable.bg_gray_order_rightbottom_lefttop_corner;

        @DimenRes
        public static final int bg_gray_point_disable = R.drawable.bg_gray_point_disable;

        @DimenRes
        public static final int bg_gray_point_enable = R.drawable.bg_gray_point_enable;

        @DimenRes
        public static final int bg_gray_selectable_label = R.drawable.bg_gray_selectable_label;

        @DimenRes
        public static final int bg_gray_solid = R.drawable.bg_gray_solid;

        @DimenRes
        public static final int bg_green = R.drawable.bg_green;

        @DimenRes
        public static final int bg_green_btn = R.drawable.bg_green_btn;

        @DimenRes
        public static final int bg_green_stroke_border = R.drawable.bg_green_stroke_border;

        @DimenRes
        public static final int bg_green_stroke_light_solid = R.drawable.bg_green_stroke_light_solid;

        @DimenRes
        public static final int bg_grey_border_with_white_content = R.drawable.bg_grey_border_with_white_content;

        @DimenRes
        public static final int bg_hint_error = R.drawable.bg_hint_error;

        @DimenRes
        public static final int bg_im_auto_map_gray_corner = R.drawable.bg_im_auto_map_gray_corner;

        @DimenRes
        public static final int bg_im_btn_card = R.drawable.bg_im_btn_card;

        @DimenRes
        public static final int bg_im_btn_selector = R.drawable.bg_im_btn_selector;

        @DimenRes
        public static final int bg_im_card_pop = R.drawable.bg_im_card_pop;

        @DimenRes
        public static final int bg_im_chat_item_unread_message = R.drawable.bg_im_chat_item_unread_message;

        @DimenRes
        public static final int bg_im_corner_green_solid = R.drawable.bg_im_corner_green_solid;

        @DimenRes
        public static final int bg_im_corner_green_stroke = R.drawable.bg_im_corner_green_stroke;

        @DimenRes
        public static final int bg_im_corner_white = R.drawable.bg_im_corner_white;

        @DimenRes
        public static final int bg_im_corner_yellow = R.drawable.bg_im_corner_yellow;

        @DimenRes
        public static final int bg_im_coupon_card = R.drawable.bg_im_coupon_card;

        @DimenRes
        public static final int bg_im_coupon_dotted_line = R.drawable.bg_im_coupon_dotted_line;

        @DimenRes
        public static final int bg_im_coupon_indent_circle_bottom = R.drawable.bg_im_coupon_indent_circle_bottom;

        @DimenRes
        public static final int bg_im_coupon_indent_circle_top = R.drawable.bg_im_coupon_indent_circle_top;

        @DimenRes
        public static final int bg_im_coupon_item = R.drawable.bg_im_coupon_item;

        @DimenRes
        public static final int bg_im_fans_group_guide_button = R.drawable.bg_im_fans_group_guide_button;

        @DimenRes
        public static final int bg_im_fans_group_guide_content = R.drawable.bg_im_fans_group_guide_content;

        @DimenRes
        public static final int bg_im_fans_group_guide_desc = R.drawable.bg_im_fans_group_guide_desc;

        @DimenRes
        public static final int bg_im_fans_group_guide_first_title = R.drawable.bg_im_fans_group_guide_first_title;

        @DimenRes
        public static final int bg_im_fans_group_guide_title = R.drawable.bg_im_fans_group_guide_title;

        @DimenRes
        public static final int bg_im_goods_discount = R.drawable.bg_im_goods_discount;

        @DimenRes
        public static final int bg_im_input_editor = R.drawable.bg_im_input_editor;

        @DimenRes
        public static final int bg_im_quick_reply_entry = R.drawable.bg_im_quick_reply_entry;

        @DimenRes
        public static final int bg_im_send_user = R.drawable.bg_im_send_user;

        @DimenRes
        public static final int bg_im_top_right = R.drawable.bg_im_top_right;

        @DimenRes
        public static final int bg_im_top_right_unlock = R.drawable.bg_im_top_right_unlock;

        /**
         * The resource name starts with '$' but the constant drops it. When tracing a constant
         * back to its resource, look at the right-hand side, not the field name.
         */
        @DimenRes
        public static final int ic_launcher_foreground__0 = R.drawable.$ic_launcher_foreground__0;

        /**
         * This is a different resource from avd_hide_password above; the __2 suffix makes it a
         * separate entry in R. The two constants hold different ids and cannot stand in for each
         * other.
         */
        @DimenRes
        public static final int avd_hide_password__2 = R.drawable.$avd_hide_password__2;

        /**
         * This constant and the next keep an avc$ prefix, while their resources start with a bare
         * '$'. Java allows '$' in identifiers, so callers must write these names exactly as
         * declared.
         */
        @DimenRes
        public static final int avc$avd_show_password__0 = R.drawable.$avd_show_password__0;

        @DimenRes
        public static final int avc$avd_show_password__1 = R.drawable.$avd_show_password__1;
    }
}
