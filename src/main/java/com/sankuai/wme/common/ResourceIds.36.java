package com.sankuai.wme.common;

import android.support.annotation.DimenRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds int aliases for resource IDs from the app's generated R class, so code in this package can
 * refer to them through one place. Each field is initialized straight from an R.drawable field.
 * Deleting or renaming a drawable resource therefore breaks compilation here until the matching
 * alias is removed or updated.
 */
public final class ResourceIds {

    /*
     * Drawable resource IDs.
     */
    public final static class Drawable2 {
        /**
         * The fields in Drawable2 are independent: each initializer reads only R, and none reads
         * another alias. Entries can be added, removed or reordered anywhere without changing any
         * value. This alias takes its value from an R field whose name differs from its own.
         * Renaming the constant does not rename the resource, and a search for the constant's name
         * will not reach the R field it reads.
         */
        @DimenRes
        public static final int ic_launcher_foreground = R.drawable.$ic_launcher_foreground__0;

        /**
         * Most aliases, this one included, copy the resource's own name exactly. A text search for
         * the resource name finds both the R field and its alias here. Keep the two names
         * identical when adding entries.
         */
        @DimenRes
        public static final int customer_find_account_manager_select = R.drawable.customer_find_account_manager_select;

        @DimenRes
        public static final int customer_find_account_manager_unselect = R.drawable.customer_find_account_manager_unselect;

        @DimenRes
        public static final int customer_find_account_success = R.drawable.customer_find_account_success;

        @DimenRes
        public static final int commonui_rangeseekbar_node = R.drawable.commonui_rangeseekbar_node;

        @DimenRes
        public static final int commonui_rangeseekbar_node_edge = R.drawable.commonui_rangeseekbar_node_edge;

        @DimenRes
        public static final int commonui_right_arrow = R.drawable.commonui_right_arrow;

        @DimenRes
        public static final int commonui_sale_promotion_background = R.drawable.commonui_sale_promotion_background;

        @DimenRes
        public static final int commonui_sales_promotion_text = R.drawable.commonui_sales_promotion_text;

        @DimenRes
        public static final int commonui_yellow_corners_gradient_bg = R.drawable.commonui_yellow_corners_gradient_bg;

        @DimenRes
        public static final int commonui_yellow_corners_gradient_bg_enforce = R.drawable.commonui_yellow_corners_gradient_bg_enforce;

        @DimenRes
        public static final int commonutil_default_text_color = R.drawable.commonutil_default_text_color;

        @DimenRes
        public static final int commonutil_dialog_body = R.drawable.commonutil_dialog_body;

        @DimenRes
        public static final int commonutil_ic_progress = R.drawable.commonutil_ic_progress;

        @DimenRes
        public static final int commonutil_progress_bar = R.drawable.commonutil_progress_bar;

        @DimenRes
        public static final int compensate_timeout_icon = R.drawable.compensate_timeout_icon;

        @DimenRes
        public static final int contacts_icon = R.drawable.contacts_icon;

        @DimenRes
        public static final int corner = R.drawable.corner;

        @DimenRes
        public static final int crop_ic_cross = R.drawable.crop_ic_cross;

        @DimenRes
        public static final int crop_ic_done = R.drawable.crop_ic_done;

        @DimenRes
        public static final int cus_header = R.drawable.cus_header;

        @DimenRes
        public static final int cus_header_small = R.drawable.cus_header_small;

        @DimenRes
        public static final int custom_divider = R.drawable.custom_divider;

        @DimenRes
        public static final int custom_label_add = R.drawable.custom_label_add;

        @DimenRes
        public static final int custom_shadow_top = R.drawable.custom_shadow_top;

        @DimenRes
        public static final int custom_switch_thumb = R.drawable.custom_switch_thumb;

        @DimenRes
        public static final int custom_switch_track = R.drawable.custom_switch_track;

        @DimenRes
        public static final int customer_account_icon = R.drawable.customer_account_icon;

        @DimenRes
        public static final int customer_account_icon_selected = R.drawable.customer_account_icon_selected;

        @DimenRes
        public static final int customer_account_icon_selector = R.drawable.customer_account_icon_selector;

        /**
         * The leading double underscore is kept because the alias copies the R field's name
         * unchanged. Java accepts an identifier that starts with underscores, so no rename is
         * needed.
         */
        @DimenRes
        public static final int __picker_bg_material_item = R.drawable.__picker_bg_material_item;

        @DimenRes
        public static final int default_food_pic = R.drawable.default_food_pic;

        @DimenRes
        public static final int default_goods_image = R.drawable.default_goods_image;

        @DimenRes
        public static final int default_ptr_drawable = R.drawable.default_ptr_drawable;

        @DimenRes
        public static final int default_text_color = R.drawable.default_text_color;

        @DimenRes
        public static final int delete_page = R.drawable.delete_page;

        @DimenRes
        public static final int design_bottom_navigation_item_background = R.drawable.design_bottom_navigation_item_background;

        @DimenRes
        public static final int design_fab_background = R.drawable.design_fab_background;

        @DimenRes
        public static final int design_ic_visibility = R.drawable.design_ic_visibility;

        @DimenRes
        public static final int design_ic_visibility_off = R.drawable.design_ic_visibility_off;

        @DimenRes
        public static final int design_password_eye = R.drawable.design_password_eye;

        @DimenRes
        public static final int design_snackbar_background = R.drawable.design_snackbar_background;

        @DimenRes
        public static final int device_delete_bg = R.drawable.device_delete_bg;

        @DimenRes
        public static final int dialog_im_icon = R.drawable.dialog_im_icon;

        @DimenRes
        public static final int dialog_im_push_content_bg = R.drawable.dialog_im_push_content_bg;

        @DimenRes
        public static final int dialog_im_push_tag_bg = R.drawable.dialog_im_push_tag_bg;

        @DimenRes
        public static final int dialog_right_box_bg = R.drawable.dialog_right_box_bg;

        @DimenRes
        public static final int dialog_right_header_bg = R.drawable.dialog_right_header_bg;

        @DimenRes
        public static final int dialog_right_inner_box_bg = R.drawable.dialog_right_inner_box_bg;

        @DimenRes
        public static final int dialog_right_roule_bottom_slogan_bg = R.drawable.dialog_right_roule_bottom_slogan_bg;

        @DimenRes
        public static final int dialog_right_roule_detail_bg = R.drawable.dialog_right_roule_detail_bg;

        @DimenRes
        public static final int dialog_right_roule_line_left = R.drawable.dialog_right_roule_line_left;

        @DimenRes
        public static final int dialog_right_roule_line_right = R.drawable.dialog_right_roule_line_right;

        @DimenRes
        public static final int dialog_right_roule_title_bg = R.drawable.dialog_right_roule_title_bg;

        @DimenRes
        public static final int dialog_right_roule_wait_open = R.drawable.dialog_right_roule_wait_open;

        @DimenRes
        public static final int divider = R.drawable.divider;

        @DimenRes
        public static final int dot_bg_selector = R.drawable.dot_bg_selector;

        @DimenRes
        public static final int customer_find_manager_type_selector = R.drawable.customer_find_manager_type_selector;

        @DimenRes
        public static final int customer_image_add = R.drawable.customer_image_add;

        @DimenRes
        public static final int customer_image_upload_sel_bg = R.drawable.customer_image_upload_sel_bg;

        @DimenRes
        public static final int customer_operator_privacy_bt_check = R.drawable.customer_operator_privacy_bt_check;

        @DimenRes
        public static final int customer_operator_privacy_btn = R.drawable.customer_operator_privacy_btn;

        @DimenRes
        public static final int customer_operator_warn = R.drawable.customer_operator_warn;

        @DimenRes
        public static final int customer_radiobutton_selected = R.drawable.customer_radiobutton_selected;

        @DimenRes
        public static final int customer_radiobutton_unselected = R.drawable.customer_radiobutton_unselected;

        @DimenRes
        public static final int customer_right_icon = R.drawable.customer_right_icon;

        @DimenRes
        public static final int customer_service_order_item_div_shap = R.drawable.customer_service_order_item_div_shap;

        @DimenRes
        public static final int customer_square_edit_bg = R.drawable.customer_square_edit_bg;

        @DimenRes
        public static final int customer_step_complete = R.drawable.customer_step_complete;

        @DimenRes
        public static final int customer_type_bg = R.drawable.customer_type_bg;

        @DimenRes
        public static final int customer_verification_item_bg = R.drawable.customer_verification_item_bg;

        @DimenRes
        public static final int d_bg_btn_gray_focus = R.drawable.d_bg_btn_gray_focus;

        @DimenRes
        public static final int d_bg_btn_green = R.drawable.d_bg_btn_green;

        @DimenRes
        public static final int d_bg_btn_green_disable = R.drawable.d_bg_btn_green_disable;

        @DimenRes
        public static final int d_bg_btn_green_focus = R.drawable.d_bg_btn_green_focus;

        @DimenRes
        public static final int d_bg_btn_green_selector = R.drawable.d_bg_btn_green_selector;

        @DimenRes
        public static final int d_bg_corner_btn_green = R.drawable.d_bg_corner_btn_green;

        @DimenRes
        public static final int d_bg_rect_gray = R.drawable.d_bg_rect_gray;

        @DimenRes
        public static final int d_icon_right_arrow_selector = R.drawable.d_icon_right_arrow_selector;

        @DimenRes
        public static final int dark_separate = R.drawable.dark_separate;

        @DimenRes
        public static final int decoration_ic_picture_select = R.drawable.decoration_ic_picture_select;

        @DimenRes
        public static final int decoration_tab_item_indicator = R.drawable.decoration_tab_item_indicator;

        @DimenRes
        public static final int default_anonymous = R.drawable.default_anonymous;

        /**
         * Same naming rule as the other double-underscore entries: the alias carries the R field
         * name character for character.
         */
        @DimenRes
        public static final int __picker_camera = R.drawable.__picker_camera;

        @DimenRes
        public static final int epassport_account_ic_hide_password = R.drawable.epassport_account_ic_hide_password;

        @DimenRes
        public static final int epassport_account_ic_show_password = R.drawable.epassport_account_ic_show_password;

        @DimenRes
        public static final int epassport_account_retrieve_code_selector = R.drawable.epassport_account_retrieve_code_selector;

        @DimenRes
        public static final int epassport_account_username_icon = R.drawable.epassport_account_username_icon;

        @DimenRes
        public static final int epassport_back = R.drawable.epassport_back;

        @DimenRes
        public static final int epassport_bg_cursor = R.drawable.epassport_bg_cursor;

        @DimenRes
        public static final int epassport_biz_bg_base_dialog = R.drawable.epassport_biz_bg_base_dialog;

        @DimenRes
        public static final int epassport_btn_bg_gray = R.drawable.epassport_btn_bg_gray;

        @DimenRes
        public static final int epassport_btn_bg_sel = R.drawable.epassport_btn_bg_sel;

        @DimenRes
        public static final int epassport_btn_bg_yellow = R.drawable.epassport_btn_bg_yellow;

        @DimenRes
        public static final int epassport_choose_account_item_bg = R.drawable.epassport_choose_account_item_bg;

        @DimenRes
        public static final int epassport_choose_account_item_bg_sel = R.drawable.epassport_choose_account_item_bg_sel;

        @DimenRes
        public static final int epassport_choose_account_item_select = R.drawable.epassport_choose_account_item_select;

        @DimenRes
        public static final int epassport_choose_account_tag_bg = R.drawable.epassport_choose_account_tag_bg;

        @DimenRes
        public static final int epassport_circle_finish = R.drawable.epassport_circle_finish;

        @DimenRes
        public static final int epassport_circle_todo = R.drawable.epassport_circle_todo;

        @DimenRes
        public static final int epassport_circle_white = R.drawable.epassport_circle_white;

        @DimenRes
        public static final int epassport_computer_icon = R.drawable.epassport_computer_icon;

        @DimenRes
        public static final int epassport_cyber_icon = R.drawable.epassport_cyber_icon;

        @DimenRes
        public static final int epassport_default_btn_bg = R.drawable.epassport_default_btn_bg;

        @DimenRes
        public static final int epassport_default_btn_disable = R.drawable.epassport_default_btn_disable;

        @DimenRes
        public static final int epassport_default_btn_normal = R.drawable.epassport_default_btn_normal;

        @DimenRes
        public static final int epassport_default_btn_selected = R.drawable.epassport_default_btn_selected;

        @DimenRes
        public static final int epassport_default_btn_selector = R.drawable.epassport_default_btn_selector;

        @DimenRes
        public static final int epassport_default_dialog_bg = R.drawable.epassport_default_dialog_bg;

        @DimenRes
        public static final int epassport_device_current_bg = R.drawable.epassport_device_current_bg;

        @DimenRes
        public static final int dot_category_tree = R.drawable.dot_category_tree;

        @DimenRes
        public static final int dot_green = R.drawable.dot_green;

        @DimenRes
        public static final int drag_share_icon = R.drawable.drag_share_icon;

        @DimenRes
        public static final int edit_disable = R.drawable.edit_disable;

        @DimenRes
        public static final int edit_enable = R.drawable.edit_enable;

        @DimenRes
        public static final int edit_food_icon_red_notify = R.drawable.edit_food_icon_red_notify;

        @DimenRes
        public static final int edit_food_question_mark = R.drawable.edit_food_question_mark;

        @DimenRes
        public static final int edit_food_switch_thumb = R.drawable.edit_food_switch_thumb;

        @DimenRes
        public static final int edit_food_switch_track = R.drawable.edit_food_switch_track;

        @DimenRes
        public static final int edit_text_clear_icon = R.drawable.edit_text_clear_icon;

        @DimenRes
        public static final int edit_text_cursor_drawable = R.drawable.edit_text_cursor_drawable;

        @DimenRes
        public static final int eh_debug_btn_pull = R.drawable.eh_debug_btn_pull;

        @DimenRes
        public static final int eh_title_shadow_skeleton = R.drawable.eh_title_shadow_skeleton;

        @DimenRes
        public static final int elsa_album_circle = R.drawable.elsa_album_circle;

        @DimenRes
        public static final int elsa_album_indicator_bar = R.drawable.elsa_album_indicator_bar;

        @DimenRes
        public static final int elsa_album_inverted_triangle = R.drawable.elsa_album_inverted_triangle;

        @DimenRes
        public static final int elsa_album_select_bg = R.drawable.elsa_album_select_bg;

        @DimenRes
        public static final int elsa_album_title_indicator_selector = R.drawable.elsa_album_title_indicator_selector;

        @DimenRes
        public static final int elsa_select_icon = R.drawable.elsa_select_icon;

        @DimenRes
        public static final int empty_no_data = R.drawable.empty_no_data;

        @DimenRes
        public static final int empty_rect_bg_normal = R.drawable.empty_rect_bg_normal;

        @DimenRes
        public static final int empty_rect_bg_pressed = R.drawable.empty_rect_bg_pressed;

        @DimenRes
        public static final int empty_rect_bg_selector = R.drawable.empty_rect_bg_selector;

        @DimenRes
        public static final int epassport_account_divider_horizontal = R.drawable.epassport_account_divider_horizontal;

        @DimenRes
        public static final int epassport_account_eye_selector = R.drawable.epassport_account_eye_selector;

        @DimenRes
        public static final int epassport_account_ic_clear_enabled = R.drawable.epassport_account_ic_clear_enabled;

        /**
         * Same naming rule as the other double-underscore entries. Searching for the resource name
         * finds this alias.
         */
        @DimenRes
        public static final int __picker_checkbox_bg = R.drawable.__picker_checkbox_bg;

        @DimenRes
        public static final int epassport_signup_privacy_bt_uncheck = R.drawable.epassport_signup_privacy_bt_uncheck;

        @DimenRes
        public static final int epassport_signup_privacy_btn = R.drawable.epassport_signup_privacy_btn;

        @DimenRes
        public static final int epassport_step_select_icon = R.drawable.epassport_step_select_icon;

        @DimenRes
        public static final int epassport_step_view_select_bg = R.drawable.epassport_step_view_select_bg;

        @DimenRes
        public static final int epassport_step_view_unselect_bg = R.drawable.epassport_step_view_unselect_bg;

        @DimenRes
        public static final int epassport_tips = R.drawable.epassport_tips;

        @DimenRes
        public static final int epassport_toast_bg = R.drawable.epassport_toast_bg;

        @DimenRes
        public static final int epassport_toolbar_back = R.drawable.epassport_toolbar_back;

        @DimenRes
        public static final int epassport_wechat_icon = R.drawable.epassport_wechat_icon;

        @DimenRes
        public static final int epassport_wx_icon_bg = R.drawable.epassport_wx_icon_bg;

        @DimenRes
        public static final int epassport_zygotekit_arrow_right = R.drawable.epassport_zygotekit_arrow_right;

        @DimenRes
        public static final int fans_recommend_bg = R.drawable.fans_recommend_bg;

        @DimenRes
        public static final int feedback_bg = R.drawable.feedback_bg;

        @DimenRes
        public static final int filter_beautiful = R.drawable.filter_beautiful;

        @DimenRes
        public static final int filter_clear = R.drawable.filter_clear;

        @DimenRes
        public static final int filter_rain = R.drawable.filter_rain;

        @DimenRes
        public static final int filter_summer = R.drawable.filter_summer;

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

        /**
         * Field order follows no sort. Entries for one name prefix are spread across the list, so
         * a new alias can go anywhere. Check for an existing alias with the same name first,
         * because Java rejects a second field of the same name in one class.
         */
        @DimenRes
        public static final int epassport_device_date_normal = R.drawable.epassport_device_date_normal;
    }
}
