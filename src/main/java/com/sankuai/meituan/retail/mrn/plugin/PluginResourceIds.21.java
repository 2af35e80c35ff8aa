package com.sankuai.meituan.retail.mrn.plugin;
import android.support.annotation.DimenRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holder for resource ids, grouped into nested classes. It keeps no state of its own, and every
 * member shown is static, so callers never need an instance.
 */
public final class PluginResourceIds {


    /**
     * Each field copies the id of the R.drawable entry with exactly the same name. If a drawable
     * is renamed or removed from the resources, this class stops compiling. If a field is removed
     * here, every caller that reads it breaks. The values are plain ints that identify a drawable
     * only within the resource table R was generated from, and they mean nothing when passed to
     * another package's Resources.
     */
    public static final class Drawable2 {

        /**
         * When an R.drawable field is a compile-time constant, the field that copies it is one
         * too, and javac inlines its value into callers. After the resources are regenerated,
         * callers must be recompiled along with this class, or they keep the old id. When the R
         * field is not final, the copy is taken once, when Drawable2 is first initialised, and
         * does not follow later changes.
         */
        @DimenRes public static final int abc_textfield_search_material = R.drawable.abc_textfield_search_material;
        @DimenRes public static final int abc_vector_test = R.drawable.abc_vector_test;
        @DimenRes public static final int accept_order_protect_mark2x = R.drawable.accept_order_protect_mark2x;
        @DimenRes public static final int action_sheet_white_bg = R.drawable.action_sheet_white_bg;
        @DimenRes public static final int activity_icon = R.drawable.activity_icon;
        @DimenRes public static final int add_food_image_loading_anim = R.drawable.add_food_image_loading_anim;
        @DimenRes public static final int add_food_item_default_camera = R.drawable.add_food_item_default_camera;
        @DimenRes public static final int add_page = R.drawable.add_page;
        @DimenRes public static final int add_poster_default_bg = R.drawable.add_poster_default_bg;
        @DimenRes public static final int add_poster_edit_bg = R.drawable.add_poster_edit_bg;
        @DimenRes public static final int add_poster_preview_play = R.drawable.add_poster_preview_play;
        @DimenRes public static final int add_poster_submit_text_bg_selector = R.drawable.add_poster_submit_text_bg_selector;
        @DimenRes public static final int add_poster_submit_top_shadow_box_4 = R.drawable.add_poster_submit_top_shadow_box_4;
        @DimenRes public static final int agentmap_edittext_cursor_color = R.drawable.agentmap_edittext_cursor_color;
        @DimenRes public static final int agentmap_navibar_icon_search = R.drawable.agentmap_navibar_icon_search;
        @DimenRes public static final int agentmap_popupwindow_bg = R.drawable.agentmap_popupwindow_bg;
        @DimenRes public static final int agentmap_search_bar_bg = R.drawable.agentmap_search_bar_bg;
        @DimenRes public static final int agentmap_title_arrow_down_normal = R.drawable.agentmap_title_arrow_down_normal;
        @DimenRes public static final int anim_loading = R.drawable.anim_loading;
        @DimenRes public static final int appeal_cancel = R.drawable.appeal_cancel;


        @DimenRes public static final int appeal_doing = R.drawable.appeal_doing;
        @DimenRes public static final int appeal_done = R.drawable.appeal_done;
        @DimenRes public static final int appealtypes = R.drawable.appealtypes;
        @DimenRes public static final int ar_loading_img = R.drawable.ar_loading_img;



        @DimenRes public static final int ar_progressbar_bg = R.drawable.ar_progressbar_bg;
        @DimenRes public static final int ar_scan_spinner = R.drawable.ar_scan_spinner;
        /**
         * Names that start with a dollar sign are legal Java identifiers. They must stay spelled
         * exactly as in R.drawable, dollar sign and double underscores included, because each
         * field refers to the entry of the same name.
         */
        @DimenRes public static final int $avd_hide_password__2 = R.drawable.$avd_hide_password__2;
        @DimenRes public static final int $avd_show_password__0 = R.drawable.$avd_show_password__0;
        @DimenRes public static final int $avd_show_password__1 = R.drawable.$avd_show_password__1;
        @DimenRes public static final int $avd_show_password__2 = R.drawable.$avd_show_password__2;
        @DimenRes public static final int $ic_launcher_foreground__0 = R.drawable.$ic_launcher_foreground__0;
        @DimenRes public static final int base_small_btn2_bg = R.drawable.base_small_btn2_bg;
        @DimenRes public static final int base_small_lightyellow_btn_bg = R.drawable.base_small_lightyellow_btn_bg;
        @DimenRes public static final int base_small_yellow_btn_bg = R.drawable.base_small_yellow_btn_bg;
        @DimenRes public static final int base_yellow_btn_bg = R.drawable.base_yellow_btn_bg;
        @DimenRes public static final int base_yellow_btn_bg_no_cornor = R.drawable.base_yellow_btn_bg_no_cornor;
        @DimenRes public static final int bd_header = R.drawable.bd_header;
        @DimenRes public static final int bg_anchor_popup = R.drawable.bg_anchor_popup;
        @DimenRes public static final int bg_anchor_popup_continue = R.drawable.bg_anchor_popup_continue;
        @DimenRes public static final int bg_anchor_popup_hangoff = R.drawable.bg_anchor_popup_hangoff;
        @DimenRes public static final int bg_audit_in_review_background = R.drawable.bg_audit_in_review_background;
        @DimenRes public static final int bg_audit_other_review_background = R.drawable.bg_audit_other_review_background;
        @DimenRes public static final int bg_audit_passed_background = R.drawable.bg_audit_passed_background;
        /**
         * This is the only member that is neither final nor an int. It starts as null and can be
         * assigned at run time, while every other field is fixed once the class is initialised.
         * Static fields are initialised in textual order, but no id here reads another field, so
         * moving this line among them changes no value.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @DimenRes public static final int bg_black_dot = R.drawable.bg_black_dot;
        @DimenRes public static final int bg_boot_picture_txt = R.drawable.bg_boot_picture_txt;


        @DimenRes public static final int bg_border_gray = R.drawable.bg_border_gray;
        @DimenRes public static final int bg_border_gray_corner_with_hightlight = R.drawable.bg_border_gray_corner_with_hightlight;
        @DimenRes public static final int bg_border_gray_left = R.drawable.bg_border_gray_left;
        @DimenRes public static final int bg_border_gray_right = R.drawable.bg_border_gray_right;
        @DimenRes public static final int bg_border_gray_with_hightlight = R.drawable.bg_border_gray_with_hightlight;
        @DimenRes public static final int bg_bottom_tip_size_background = R.drawable.bg_bottom_tip_size_background;
        @DimenRes public static final int bg_btn_common_dialog_negative = R.drawable.bg_btn_common_dialog_negative;
        @DimenRes public static final int bg_btn_common_dialog_positive = R.drawable.bg_btn_common_dialog_positive;

        @DimenRes public static final int bg_bubble_button = R.drawable.bg_bubble_button;

        @DimenRes public static final int bg_bubble_marker = R.drawable.bg_bubble_marker;

        @DimenRes public static final int bg_call_dialog = R.drawable.bg_call_dialog;
        @DimenRes public static final int bg_camera__border_text = R.drawable.bg_camera__border_text;
        @DimenRes public static final int bg_camera_inner_btn = R.drawable.bg_camera_inner_btn;
        @DimenRes public static final int bg_camera_text = R.drawable.bg_camera_text;
        @DimenRes public static final int bg_card_pop = R.drawable.bg_card_pop;
        @DimenRes public static final int bg_category_item_gray_selector = R.drawable.bg_category_item_gray_selector;

        @DimenRes public static final int bg_comment_header = R.drawable.bg_comment_header;

        @DimenRes public static final int bg_comment_option_selected = R.drawable.bg_comment_option_selected;

        @DimenRes public static final int bg_comment_tv = R.drawable.bg_comment_tv;



        @DimenRes public static final int bg_common_alert = R.drawable.bg_common_alert;

        @DimenRes public static final int bg_common_dialog = R.drawable.bg_common_dialog;
        @DimenRes public static final int bg_common_toast = R.drawable.bg_common_toast;
        @DimenRes public static final int bg_coner_pink_light = R.drawable.bg_coner_pink_light;

        @DimenRes public static final int bg_corner_gray = R.drawable.bg_corner_gray;
        @DimenRes public static final int bg_corner_green = R.drawable.bg_corner_green;
        @DimenRes public static final int bg_corner_green_upload_video = R.drawable.bg_corner_green_upload_video;

        @DimenRes public static final int bg_corner_grey = R.drawable.bg_corner_grey;
        @DimenRes public static final int bg_corner_grey_video = R.drawable.bg_corner_grey_video;
        @DimenRes public static final int bg_corner_red_count = R.drawable.bg_corner_red_count;
        @DimenRes public static final int bg_corner_ten_transparent = R.drawable.bg_corner_ten_transparent;

        @DimenRes public static final int bg_corner_video_auditing = R.drawable.bg_corner_video_auditing;


        @DimenRes public static final int bg_corner_video_time = R.drawable.bg_corner_video_time;
        @DimenRes public static final int bg_corner_white = R.drawable.bg_corner_white;


        @DimenRes public static final int bg_corner_white_8 = R.drawable.bg_corner_white_8;

        @DimenRes public static final int bg_corner_white_count = R.drawable.bg_corner_white_count;

        @DimenRes public static final int bg_corner_white_with_corner_6 = R.drawable.bg_corner_white_with_corner_6;
        @DimenRes public static final int bg_count_black_selector = R.drawable.bg_count_black_selector;
        @DimenRes public static final int bg_count_mark = R.drawable.bg_count_mark;
        @DimenRes public static final int bg_count_mark_v5 = R.drawable.bg_count_mark_v5;
        @DimenRes public static final int bg_count_mark_red_v5 = R.drawable.bg_count_mark_red_v5;
        @DimenRes public static final int bg_dialog = R.drawable.bg_dialog;
        @DimenRes public static final int bg_dialog_button = R.drawable.bg_dialog_button;
        @DimenRes public static final int bg_dotted_gray_line = R.drawable.bg_dotted_gray_line;
        @DimenRes public static final int bg_f4f4f5_top_radius = R.drawable.bg_f4f4f5_top_radius;
        @DimenRes public static final int bg_f8f8f8_bottom_radius = R.drawable.bg_f8f8f8_bottom_radius;
        @DimenRes public static final int bg_float_ball = R.drawable.bg_float_ball;
        @DimenRes public static final int bg_floating_ball = R.drawable.bg_floating_ball;
        @DimenRes public static final int bg_food_corner_white = R.drawable.bg_food_corner_white;

        @DimenRes public static final int bg_gray_border = R.drawable.bg_gray_border;
        @DimenRes public static final int bg_gray_food_corner = R.drawable.bg_gray_food_corner;

        @DimenRes public static final int bg_gray_order_rightbottom_lefttop_corner = R.drawable.bg_gray_order_rightbottom_lefttop_corner;
        @DimenRes public static final int bg_gray_point_disable = R.drawable.bg_gray_point_disable;
        @DimenRes public static final int bg_gray_point_enable = R.drawable.bg_gray_point_enable;
        @DimenRes public static final int bg_gray_selectable_label = R.drawable.bg_gray_selectable_label;

        @DimenRes public static final int bg_gray_solid = R.drawable.bg_gray_solid;
        @DimenRes public static final int bg_green = R.drawable.bg_green;
        @DimenRes public static final int bg_green_btn = R.drawable.bg_green_btn;
        @DimenRes public static final int bg_green_stroke_border = R.drawable.bg_green_stroke_border;

        @DimenRes public static final int bg_green_stroke_light_solid = R.drawable.bg_green_stroke_light_solid;

        @DimenRes public static final int bg_grey_border_with_white_content = R.drawable.bg_grey_border_with_white_content;

        @DimenRes public static final int bg_grey_half_corner = R.drawable.bg_grey_half_corner;

        @DimenRes public static final int bg_guide_popup_anchor = R.drawable.bg_guide_popup_anchor;



        @DimenRes public static final int bg_guide_popup_connector = R.drawable.bg_guide_popup_connector;

        @DimenRes public static final int bg_guide_popup_description = R.drawable.bg_guide_popup_description;


        @DimenRes public static final int bg_half_transparent_half_solid = R.drawable.bg_half_transparent_half_solid;

        @DimenRes public static final int bg_hint_error = R.drawable.bg_hint_error;
        /**
         * The entries are mostly alphabetical, but nothing depends on their order. A new id can go
         * anywhere in the class without changing any existing value, as long as its name matches
         * an R.drawable entry.
         */
        @DimenRes public static final int bg_block_dinner_sub_not_select_shape = R.drawable.bg_block_dinner_sub_not_select_shape;
        @DimenRes public static final int bg_block_dinner_sub_select_shape = R.drawable.bg_block_dinner_sub_select_shape;
        @DimenRes public static final int bg_block_dinner_sub_select_shape_new = R.drawable.bg_block_dinner_sub_select_shape_new;
        @DimenRes public static final int bg_im_auto_map_gray_corner = R.drawable.bg_im_auto_map_gray_corner;
        @DimenRes public static final int bg_im_btn_card = R.drawable.bg_im_btn_card;
        @DimenRes public static final int bg_im_btn_selector = R.drawable.bg_im_btn_selector;
        @DimenRes public static final int bg_im_card_pop = R.drawable.bg_im_card_pop;
        @DimenRes public static final int bg_im_chat_item_unread_message = R.drawable.bg_im_chat_item_unread_message;
        @DimenRes public static final int bg_im_corner_green_solid = R.drawable.bg_im_corner_green_solid;
        @DimenRes public static final int bg_im_corner_green_stroke = R.drawable.bg_im_corner_green_stroke;
        @DimenRes public static final int bg_im_corner_white = R.drawable.bg_im_corner_white;
        @DimenRes public static final int bg_im_corner_yellow = R.drawable.bg_im_corner_yellow;
        @DimenRes public static final int bg_im_coupon_card = R.drawable.bg_im_coupon_card;
        @DimenRes public static final int bg_im_coupon_dotted_line = R.drawable.bg_im_coupon_dotted_line;
        @DimenRes public static final int bg_im_coupon_indent_circle_bottom = R.drawable.bg_im_coupon_indent_circle_bottom;
        @DimenRes public static final int bg_im_coupon_indent_circle_top = R.drawable.bg_im_coupon_indent_circle_top;
        @DimenRes public static final int bg_im_coupon_item = R.drawable.bg_im_coupon_item;
        @DimenRes public static final int bg_im_fans_group_guide_button = R.drawable.bg_im_fans_group_guide_button;
        @DimenRes public static final int bg_im_fans_group_guide_content = R.drawable.bg_im_fans_group_guide_content;
        @DimenRes public static final int bg_im_fans_group_guide_desc = R.drawable.bg_im_fans_group_guide_desc;
        @DimenRes public static final int bg_im_fans_group_guide_first_title = R.drawable.bg_im_fans_group_guide_first_title;
        @DimenRes public static final int bg_im_fans_group_guide_title = R.drawable.bg_im_fans_group_guide_title;
        @DimenRes public static final int bg_im_goods_discount = R.drawable.bg_im_goods_discount;

        @DimenRes public static final int bg_im_input_editor = R.drawable.bg_im_input_editor;
        @DimenRes public static final int bg_im_quick_reply_entry = R.drawable.bg_im_quick_reply_entry;
        @DimenRes public static final int bg_im_send_user = R.drawable.bg_im_send_user;
        @DimenRes public static final int bg_im_top_right = R.drawable.bg_im_top_right;
        @DimenRes public static final int bg_im_top_right_unlock = R.drawable.bg_im_top_right_unlock;


        @DimenRes public static final int bg_non_meal_on_time_tag = R.drawable.bg_non_meal_on_time_tag;
        @DimenRes public static final int bg_open_for_business_button = R.drawable.bg_open_for_business_button;
        @DimenRes public static final int bg_operation_top_config = R.drawable.bg_operation_top_config;
        @DimenRes public static final int bg_order_entry = R.drawable.bg_order_entry;
        @DimenRes public static final int bg_order_entry_mini = R.drawable.bg_order_entry_mini;
        @DimenRes public static final int bg_order_entry_tab = R.drawable.bg_order_entry_tab;
        @DimenRes public static final int bg_order_entry_tab_mini = R.drawable.bg_order_entry_tab_mini;
        @DimenRes public static final int bg_order_red_pop = R.drawable.bg_order_red_pop;
        @DimenRes public static final int bg_order_red_pop_oval = R.drawable.bg_order_red_pop_oval;
        @DimenRes public static final int bg_order_settlement_btn = R.drawable.bg_order_settlement_btn;
        @DimenRes public static final int bg_order_settlement_container = R.drawable.bg_order_settlement_container;
        @DimenRes public static final int bg_pageheader_item = R.drawable.bg_pageheader_item;
        @DimenRes public static final int bg_pageheader_rect = R.drawable.bg_pageheader_rect;
        @DimenRes public static final int bg_pageheader_white_rect = R.drawable.bg_pageheader_white_rect;
        @DimenRes public static final int bg_phf_order_no_tip = R.drawable.bg_phf_order_no_tip;
        @DimenRes public static final int bg_phrase_item = R.drawable.bg_phrase_item;
        @DimenRes public static final int bg_phrase_menu_bottom_connect = R.drawable.bg_phrase_menu_bottom_connect;
        @DimenRes public static final int bg_phrase_menu_selected = R.drawable.bg_phrase_menu_selected;

        @DimenRes public static final int bg_phrase_menu_top_connect = R.drawable.bg_phrase_menu_top_connect;
    }


}
