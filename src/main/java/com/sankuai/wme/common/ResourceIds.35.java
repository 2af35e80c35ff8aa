package com.sankuai.wme.common;
import android.support.annotation.DimenRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Callers that read these fields do not need to import the app's R class from
 * com.sankuai.meituan.meituanwaimaibusiness; every value still comes from that generated class.
 */
public final class ResourceIds {
    /**
     * Each field is static final and copies the R.drawable field with the same identifier, so both
     * hold the same ID in any one build. If a drawable resource is removed or renamed, this file
     * stops compiling until its entry is removed or renamed too.
     */
    public static final class Drawable {
        /**
         * The leading '$' and the '__0' suffix are kept exactly as R.drawable spells them. '$' is
         * legal in a Java identifier, so no rename is needed. The right-hand side must match the R
         * name character for character.
         */
        @DimenRes
        public static final int $ic_launcher_foreground__0 = R.drawable.$ic_launcher_foreground__0;
        /**
         * The '__1' and '__2' entries are separate resources with separate IDs. One cannot be used
         * in place of the other.
         */
        @DimenRes
        public static final int $xm_sdk_vd_del_btn_mask__1 = R.drawable.$xm_sdk_vd_del_btn_mask__1;
        @DimenRes
        public static final int $xm_sdk_vd_del_btn_mask__2 = R.drawable.$xm_sdk_vd_del_btn_mask__2;
        @DimenRes
        public static final int $xm_sdk_vd_recording_press_btn_bg_for_record__0 = R.drawable.$xm_sdk_vd_recording_press_btn_bg_for_record__0;
        /**
         * A leading double underscore is also a legal identifier, so the name stays as R generates
         * it.
         */
        @DimenRes
        public static final int __picker_camera = R.drawable.__picker_camera;
        @DimenRes
        public static final int bt_video_open = R.drawable.bt_video_open;
        @DimenRes
        public static final int btn_back_selector = R.drawable.btn_back_selector;
        @DimenRes
        public static final int btn_green_stroke_border = R.drawable.btn_green_stroke_border;
        @DimenRes
        public static final int btn_take_photo = R.drawable.btn_take_photo;
        /**
         * The order of the fields does not change any value, because each one is initialised on
         * its own from R. The list is not strictly alphabetical: the btn_ entries come before the
         * bg_ entries. Where a new entry goes is therefore a matter of readability only.
         */
        @DimenRes
        public static final int bg_sub_float_ball = R.drawable.bg_sub_float_ball;
        @DimenRes
        public static final int bg_submit_button_disabled = R.drawable.bg_submit_button_disabled;
        @DimenRes
        public static final int bg_submit_button_enabled = R.drawable.bg_submit_button_enabled;
        @DimenRes
        public static final int bg_tab_indicator = R.drawable.bg_tab_indicator;
        @DimenRes
        public static final int bg_tablayout_selected_item = R.drawable.bg_tablayout_selected_item;
        @DimenRes
        public static final int bg_table_border = R.drawable.bg_table_border;
        @DimenRes
        public static final int bg_table_header = R.drawable.bg_table_header;
        @DimenRes
        public static final int bg_template_list_length_tag = R.drawable.bg_template_list_length_tag;
        @DimenRes
        public static final int bg_test_printer_rect_gray_with_radius = R.drawable.bg_test_printer_rect_gray_with_radius;
        @DimenRes
        public static final int bg_text_blue = R.drawable.bg_text_blue;
        @DimenRes
        public static final int bg_top_corner_circle = R.drawable.bg_top_corner_circle;
        @DimenRes
        public static final int bg_tv_stroke_gray = R.drawable.bg_tv_stroke_gray;
        @DimenRes
        public static final int bg_tv_stroke_green = R.drawable.bg_tv_stroke_green;
        @DimenRes
        public static final int bg_tv_stroke_red = R.drawable.bg_tv_stroke_red;
        @DimenRes
        public static final int bg_video_filter_process_normal = R.drawable.bg_video_filter_process_normal;
        @DimenRes
        public static final int bg_video_filter_process_select = R.drawable.bg_video_filter_process_select;
        @DimenRes
        public static final int bg_video_open = R.drawable.bg_video_open;
        @DimenRes
        public static final int bg_video_player_corner = R.drawable.bg_video_player_corner;
        @DimenRes
        public static final int bg_video_progress = R.drawable.bg_video_progress;
        @DimenRes
        public static final int bg_video_sound_process_normal = R.drawable.bg_video_sound_process_normal;
        @DimenRes
        public static final int bg_video_sound_process_select = R.drawable.bg_video_sound_process_select;
        @DimenRes
        public static final int bg_video_space_orange = R.drawable.bg_video_space_orange;
        @DimenRes
        public static final int bg_video_time = R.drawable.bg_video_time;
        @DimenRes
        public static final int bg_video_upload_local = R.drawable.bg_video_upload_local;
        @DimenRes
        public static final int bg_voice_broadcast = R.drawable.bg_voice_broadcast;
        @DimenRes
        public static final int bg_weak_dialog_detail_btn = R.drawable.bg_weak_dialog_detail_btn;
        @DimenRes
        public static final int business_gallery_comment_ic_take_photo = R.drawable.business_gallery_comment_ic_take_photo;
        @DimenRes
        public static final int business_grey_camera = R.drawable.business_grey_camera;
        @DimenRes
        public static final int button_background = R.drawable.button_background;
        @DimenRes
        public static final int button_test_print_background = R.drawable.button_test_print_background;
        /**
         * This ID comes from R.drawable, not R.color, whatever its suffix says. Pass it where a
         * drawable ID is expected.
         */
        @DimenRes
        public static final int button_test_print_color = R.drawable.button_test_print_color;
        @DimenRes
        public static final int calendar_cell_selected = R.drawable.calendar_cell_selected;
        @DimenRes
        public static final int calendar_cell_selector = R.drawable.calendar_cell_selector;
        @DimenRes
        public static final int calendar_icon = R.drawable.calendar_icon;
        @DimenRes
        public static final int camera_icon = R.drawable.camera_icon;
        /**
         * The spelling caputre_suggest_shape matches the R.drawable field it reads. Changing only
         * one side makes the reference fail to compile.
         */
        @DimenRes
        public static final int caputre_suggest_shape = R.drawable.caputre_suggest_shape;
        @DimenRes
        public static final int card_bg_btn_shutter = R.drawable.card_bg_btn_shutter;
        @DimenRes
        public static final int card_bg_leftbtn = R.drawable.card_bg_leftbtn;
        @DimenRes
        public static final int card_bg_loading = R.drawable.card_bg_loading;
        @DimenRes
        public static final int card_bg_popview = R.drawable.card_bg_popview;
        @DimenRes
        public static final int card_bg_rightbtn = R.drawable.card_bg_rightbtn;
        @DimenRes
        public static final int card_circle_bg_shape = R.drawable.card_circle_bg_shape;
        @DimenRes
        public static final int card_color_mask_tint = R.drawable.card_color_mask_tint;
        @DimenRes
        public static final int card_grid_bg = R.drawable.card_grid_bg;
        @DimenRes
        public static final int card_ic_takepicture = R.drawable.card_ic_takepicture;
        @DimenRes
        public static final int card_icon_back = R.drawable.card_icon_back;
        @DimenRes
        public static final int card_item_bg = R.drawable.card_item_bg;
        @DimenRes
        public static final int card_loading_img = R.drawable.card_loading_img;
        @DimenRes
        public static final int card_rectangle_bg_shape = R.drawable.card_rectangle_bg_shape;
        @DimenRes
        public static final int card_rotate_tip_shape = R.drawable.card_rotate_tip_shape;
        @DimenRes
        public static final int card_scanner_horizontal_line = R.drawable.card_scanner_horizontal_line;
        @DimenRes
        public static final int card_scanner_line = R.drawable.card_scanner_line;
        @DimenRes
        public static final int card_search_loading = R.drawable.card_search_loading;
        @DimenRes
        public static final int card_takepicture_btn = R.drawable.card_takepicture_btn;
        @DimenRes
        public static final int card_tips_bottom = R.drawable.card_tips_bottom;
        @DimenRes
        public static final int category_arrow_down = R.drawable.category_arrow_down;
        @DimenRes
        public static final int category_arrow_up = R.drawable.category_arrow_up;
        @DimenRes
        public static final int category_child_line = R.drawable.category_child_line;
        @DimenRes
        public static final int category_line = R.drawable.category_line;
        @DimenRes
        public static final int circle_black_check_box_selector = R.drawable.circle_black_check_box_selector;
        @DimenRes
        public static final int circle_dot_orange = R.drawable.circle_dot_orange;
        @DimenRes
        public static final int circle_dot_selector = R.drawable.circle_dot_selector;
        @DimenRes
        public static final int circle_shape = R.drawable.circle_shape;
        @DimenRes
        public static final int circle_yellow_check_box_checked = R.drawable.circle_yellow_check_box_checked;
        @DimenRes
        public static final int circle_yellow_check_box_normal = R.drawable.circle_yellow_check_box_normal;
        @DimenRes
        public static final int circle_yellow_check_box_selector = R.drawable.circle_yellow_check_box_selector;
        @DimenRes
        public static final int claw_voice_btn_circle_bg = R.drawable.claw_voice_btn_circle_bg;
        @DimenRes
        public static final int claw_voice_btn_confirm_bg = R.drawable.claw_voice_btn_confirm_bg;
        @DimenRes
        public static final int claw_voice_bubble_arrow_cancel = R.drawable.claw_voice_bubble_arrow_cancel;
        @DimenRes
        public static final int claw_voice_bubble_arrow_selector = R.drawable.claw_voice_bubble_arrow_selector;
        @DimenRes
        public static final int claw_voice_bubble_arrow_send = R.drawable.claw_voice_bubble_arrow_send;
        @DimenRes
        public static final int claw_voice_bubble_body_cancel = R.drawable.claw_voice_bubble_body_cancel;
        @DimenRes
        public static final int claw_voice_bubble_body_selector = R.drawable.claw_voice_bubble_body_selector;
        @DimenRes
        public static final int claw_voice_bubble_body_send = R.drawable.claw_voice_bubble_body_send;
        @DimenRes
        public static final int claw_voice_hud_bg = R.drawable.claw_voice_hud_bg;
        @DimenRes
        public static final int claw_voice_release_arc_selector = R.drawable.claw_voice_release_arc_selector;
        @DimenRes
        public static final int clip_ratio_four_to_three_checked = R.drawable.clip_ratio_four_to_three_checked;
        @DimenRes
        public static final int clip_ratio_four_to_three_normal = R.drawable.clip_ratio_four_to_three_normal;
        @DimenRes
        public static final int clip_ratio_one_to_one_checked = R.drawable.clip_ratio_one_to_one_checked;
        @DimenRes
        public static final int clip_ratio_one_to_one_normal = R.drawable.clip_ratio_one_to_one_normal;
        @DimenRes
        public static final int close_dialog_bg = R.drawable.close_dialog_bg;
        @DimenRes
        public static final int close_dialog_title_bg = R.drawable.close_dialog_title_bg;
        @DimenRes
        public static final int close_protect_right = R.drawable.close_protect_right;
        @DimenRes
        public static final int color_cursor = R.drawable.color_cursor;
        @DimenRes
        public static final int comment_adopt = R.drawable.comment_adopt;
        @DimenRes
        public static final int comment_bottom_sheet_dialog = R.drawable.comment_bottom_sheet_dialog;
        @DimenRes
        public static final int comment_img_load_placeholder = R.drawable.comment_img_load_placeholder;
        @DimenRes
        public static final int comment_rating_bar = R.drawable.comment_rating_bar;
        @DimenRes
        public static final int comment_reject = R.drawable.comment_reject;
        @DimenRes
        public static final int comment_reject_checked = R.drawable.comment_reject_checked;
        @DimenRes
        public static final int comment_report = R.drawable.comment_report;
        @DimenRes
        public static final int comment_report_bg = R.drawable.comment_report_bg;
        @DimenRes
        public static final int comment_review = R.drawable.comment_review;
        @DimenRes
        public static final int comment_un_coupons_bg = R.drawable.comment_un_coupons_bg;
        @DimenRes
        public static final int common_base_ui_loading = R.drawable.common_base_ui_loading;
        @DimenRes
        public static final int common_switch_thumb = R.drawable.common_switch_thumb;
        @DimenRes
        public static final int common_switch_track = R.drawable.common_switch_track;
        @DimenRes
        public static final int commonui_action_bar_bg_search_box = R.drawable.commonui_action_bar_bg_search_box;
        @DimenRes
        public static final int commonui_action_bar_bg_tab_selector_default = R.drawable.commonui_action_bar_bg_tab_selector_default;
        @DimenRes
        public static final int commonui_action_bar_ic_arrow_left = R.drawable.commonui_action_bar_ic_arrow_left;
        @DimenRes
        public static final int commonui_action_bar_ic_arrow_right = R.drawable.commonui_action_bar_ic_arrow_right;
        @DimenRes
        public static final int commonui_action_bar_ic_location = R.drawable.commonui_action_bar_ic_location;
        @DimenRes
        public static final int commonui_action_bar_ic_search = R.drawable.commonui_action_bar_ic_search;
        /**
         * The 1 and 2 at the end are part of each resource name, not an index. Resource IDs are
         * assigned at build time, so never work out one entry from another by arithmetic on the
         * int value.
         */
        @DimenRes
        public static final int commonui_button_bar_bottom_background1 = R.drawable.commonui_button_bar_bottom_background1;
        @DimenRes
        public static final int commonui_button_bar_bottom_background2 = R.drawable.commonui_button_bar_bottom_background2;
        @DimenRes
        public static final int commonui_button_facetype_gray_background1 = R.drawable.commonui_button_facetype_gray_background1;
        @DimenRes
        public static final int commonui_button_facetype_gray_background2 = R.drawable.commonui_button_facetype_gray_background2;
        @DimenRes
        public static final int commonui_button_facetype_green_background1 = R.drawable.commonui_button_facetype_green_background1;
        @DimenRes
        public static final int commonui_button_facetype_green_background2 = R.drawable.commonui_button_facetype_green_background2;
        @DimenRes
        public static final int commonui_button_facetype_red_background1 = R.drawable.commonui_button_facetype_red_background1;
        @DimenRes
        public static final int commonui_button_facetype_red_background2 = R.drawable.commonui_button_facetype_red_background2;
        @DimenRes
        public static final int commonui_button_facetype_yellow_background1 = R.drawable.commonui_button_facetype_yellow_background1;
        @DimenRes
        public static final int commonui_button_facetype_yellow_background2 = R.drawable.commonui_button_facetype_yellow_background2;
        @DimenRes
        public static final int commonui_button_linetype_background1 = R.drawable.commonui_button_linetype_background1;
        @DimenRes
        public static final int commonui_button_linetype_background2 = R.drawable.commonui_button_linetype_background2;
        @DimenRes
        public static final int commonui_button_linetype_banner_background = R.drawable.commonui_button_linetype_banner_background;
        @DimenRes
        public static final int commonui_button_linetype_imageview = R.drawable.commonui_button_linetype_imageview;
        @DimenRes
        public static final int commonui_dialog_background = R.drawable.commonui_dialog_background;
        @DimenRes
        public static final int commonui_dialog_checkbox_normal = R.drawable.commonui_dialog_checkbox_normal;
        @DimenRes
        public static final int commonui_dialog_checkbox_selected = R.drawable.commonui_dialog_checkbox_selected;
        @DimenRes
        public static final int commonui_dialog_list_checkbox = R.drawable.commonui_dialog_list_checkbox;
        @DimenRes
        public static final int commonui_empty_page_button_bg = R.drawable.commonui_empty_page_button_bg;
        @DimenRes
        public static final int commonui_empty_page_button_bg_selector = R.drawable.commonui_empty_page_button_bg_selector;
        @DimenRes
        public static final int commonui_empty_page_network_error = R.drawable.commonui_empty_page_network_error;
        @DimenRes
        public static final int commonui_ic_global_arrow_right = R.drawable.commonui_ic_global_arrow_right;
        @DimenRes
        public static final int commonui_ic_search_clear = R.drawable.commonui_ic_search_clear;
        @DimenRes
        public static final int commonui_notification_icon = R.drawable.commonui_notification_icon;
        @DimenRes
        public static final int commonui_pop_btn_hide = R.drawable.commonui_pop_btn_hide;
        @DimenRes
        public static final int commonui_range_seekbar_line = R.drawable.commonui_range_seekbar_line;
        @DimenRes
        public static final int commonui_rangeseekbar_line_selected = R.drawable.commonui_rangeseekbar_line_selected;
        @DimenRes
        public static final int customer_account_item_sel_bg = R.drawable.customer_account_item_sel_bg;
        @DimenRes
        public static final int customer_account_select_icon = R.drawable.customer_account_select_icon;
        @DimenRes
        public static final int customer_bottom_dialog_bg = R.drawable.customer_bottom_dialog_bg;
        @DimenRes
        public static final int customer_bottom_dialog_item_select_icon = R.drawable.customer_bottom_dialog_item_select_icon;
        /**
         * The spelling customer_btn_bule_bg matches R.drawable and must stay identical on both
         * sides.
         */
        @DimenRes
        public static final int customer_btn_bule_bg = R.drawable.customer_btn_bule_bg;
        @DimenRes
        public static final int customer_btn_pre_bg = R.drawable.customer_btn_pre_bg;
        @DimenRes
        public static final int customer_btn_white_bg = R.drawable.customer_btn_white_bg;
        @DimenRes
        public static final int customer_circle_line_selector = R.drawable.customer_circle_line_selector;
        @DimenRes
        public static final int customer_circle_select = R.drawable.customer_circle_select;
        @DimenRes
        public static final int customer_circle_title_selector = R.drawable.customer_circle_title_selector;
        @DimenRes
        public static final int customer_circle_unselect = R.drawable.customer_circle_unselect;
        @DimenRes
        public static final int customer_default_btn_bg = R.drawable.customer_default_btn_bg;
        @DimenRes
        public static final int customer_default_btn_disable = R.drawable.customer_default_btn_disable;
        @DimenRes
        public static final int customer_default_btn_normal = R.drawable.customer_default_btn_normal;
        @DimenRes
        public static final int customer_default_btn_selected = R.drawable.customer_default_btn_selected;
        /**
         * Like button_test_print_color, this is a drawable ID despite the _text_color suffix. Use
         * it where a drawable ID is expected.
         */
        @DimenRes
        public static final int customer_default_btn_text_color = R.drawable.customer_default_btn_text_color;
        @DimenRes
        public static final int customer_delete_image_icon = R.drawable.customer_delete_image_icon;
        @DimenRes
        public static final int customer_error_img = R.drawable.customer_error_img;
        @DimenRes
        public static final int customer_find_account_authorization_example = R.drawable.customer_find_account_authorization_example;
        @DimenRes
        public static final int customer_find_account_failed = R.drawable.customer_find_account_failed;
        @DimenRes
        public static final int customer_find_account_list_icon_selected = R.drawable.customer_find_account_list_icon_selected;
        @DimenRes
        public static final int customer_find_account_list_icon_selector = R.drawable.customer_find_account_list_icon_selector;
        @DimenRes
        public static final int customer_find_account_list_icon_unselected = R.drawable.customer_find_account_list_icon_unselected;
    }
}
