package com.sankuai.waimai.yiyao;
import android.support.annotation.ColorRes;

/**
 * Each constant here copies an id from the app module's generated R class, so code in this package
 * can refer to those resources through one holder. Renaming or removing a resource there breaks
 * compilation in this file first, which shows every alias that has to change with it.
 */
public final class ResourceIds {

    // Colour resource ids.
    public static final class Color2 {
        @ColorRes
        public static final int __picker_item_photo_border_n = com.sankuai.meituan.meituanwaimaibusiness.R.color.__picker_item_photo_border_n;

        @ColorRes
        public static final int __picker_pager_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.__picker_pager_bg;

        @ColorRes
        public static final int epassport_toast_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.epassport_toast_bg;

        @ColorRes
        public static final int epassport_toolbar_divider_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.epassport_toolbar_divider_color;

        @ColorRes
        public static final int epassport_unchecked = com.sankuai.meituan.meituanwaimaibusiness.R.color.epassport_unchecked;

        @ColorRes
        public static final int epassport_white = com.sankuai.meituan.meituanwaimaibusiness.R.color.epassport_white;

        @ColorRes
        public static final int epassport_zygotekit_toolbar_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.epassport_zygotekit_toolbar_bg;

        @ColorRes
        public static final int error_color_material = com.sankuai.meituan.meituanwaimaibusiness.R.color.error_color_material;

        @ColorRes
        public static final int exception_reminder_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.exception_reminder_bg;

        @ColorRes
        public static final int exception_reminder_text = com.sankuai.meituan.meituanwaimaibusiness.R.color.exception_reminder_text;

        @ColorRes
        public static final int exception_reminder_text1 = com.sankuai.meituan.meituanwaimaibusiness.R.color.exception_reminder_text1;

        @ColorRes
        public static final int exception_reminder_text2 = com.sankuai.meituan.meituanwaimaibusiness.R.color.exception_reminder_text2;

        @ColorRes
        public static final int eh_white = com.sankuai.meituan.meituanwaimaibusiness.R.color.eh_white;

        /**
         * A name ending in "selector" suggests a color state list, but only the resource file
         * decides that. If it is a state list, getColor returns just its default color. Use
         * getColorStateList to keep the pressed, checked or enabled variants.
         */
        @ColorRes
        public static final int elsa_album_title_color_selector = com.sankuai.meituan.meituanwaimaibusiness.R.color.elsa_album_title_color_selector;

        /**
         * Same rule as the other selector entries. Resolve it with getColorStateList if the states
         * matter, because a plain color lookup drops them.
         */
        @ColorRes
        public static final int elsa_circle_bg_color_selector = com.sankuai.meituan.meituanwaimaibusiness.R.color.elsa_circle_bg_color_selector;

        @ColorRes
        public static final int emui_color_gray_1 = com.sankuai.meituan.meituanwaimaibusiness.R.color.emui_color_gray_1;

        @ColorRes
        public static final int emui_color_gray_10 = com.sankuai.meituan.meituanwaimaibusiness.R.color.emui_color_gray_10;

        @ColorRes
        public static final int emui_color_gray_7 = com.sankuai.meituan.meituanwaimaibusiness.R.color.emui_color_gray_7;

        @ColorRes
        public static final int epassport_change_divider = com.sankuai.meituan.meituanwaimaibusiness.R.color.epassport_change_divider;

        @ColorRes
        public static final int epassport_change_notification_hint = com.sankuai.meituan.meituanwaimaibusiness.R.color.epassport_change_notification_hint;

        @ColorRes
        public static final int epassport_checked = com.sankuai.meituan.meituanwaimaibusiness.R.color.epassport_checked;

        @ColorRes
        public static final int epassport_code_border = com.sankuai.meituan.meituanwaimaibusiness.R.color.epassport_code_border;

        @ColorRes
        public static final int epassport_code_disable = com.sankuai.meituan.meituanwaimaibusiness.R.color.epassport_code_disable;

        @ColorRes
        public static final int epassport_code_tip_back = com.sankuai.meituan.meituanwaimaibusiness.R.color.epassport_code_tip_back;

        @ColorRes
        public static final int epassport_color_black = com.sankuai.meituan.meituanwaimaibusiness.R.color.epassport_color_black;

        @ColorRes
        public static final int epassport_color_brand_red = com.sankuai.meituan.meituanwaimaibusiness.R.color.epassport_color_brand_red;

        @ColorRes
        public static final int epassport_color_grey = com.sankuai.meituan.meituanwaimaibusiness.R.color.epassport_color_grey;

        @ColorRes
        public static final int epassport_color_grey2 = com.sankuai.meituan.meituanwaimaibusiness.R.color.epassport_color_grey2;

        @ColorRes
        public static final int epassport_color_grey3 = com.sankuai.meituan.meituanwaimaibusiness.R.color.epassport_color_grey3;

        @ColorRes
        public static final int epassport_color_keep_pwd_hint = com.sankuai.meituan.meituanwaimaibusiness.R.color.epassport_color_keep_pwd_hint;

        @ColorRes
        public static final int epassport_color_primary = com.sankuai.meituan.meituanwaimaibusiness.R.color.epassport_color_primary;

        @ColorRes
        public static final int epassport_color_red = com.sankuai.meituan.meituanwaimaibusiness.R.color.epassport_color_red;

        @ColorRes
        public static final int epassport_color_transparent = com.sankuai.meituan.meituanwaimaibusiness.R.color.epassport_color_transparent;

        @ColorRes
        public static final int epassport_color_white = com.sankuai.meituan.meituanwaimaibusiness.R.color.epassport_color_white;

        @ColorRes
        public static final int epassport_default_black = com.sankuai.meituan.meituanwaimaibusiness.R.color.epassport_default_black;

        @ColorRes
        public static final int epassport_divider_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.epassport_divider_color;

        @ColorRes
        public static final int epassport_edit_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.epassport_edit_text_color;

        @ColorRes
        public static final int epassport_edit_text_hint = com.sankuai.meituan.meituanwaimaibusiness.R.color.epassport_edit_text_hint;

        /**
         * Entries with this prefix come from a library's resources merged into the app R class, so
         * they are aliased the same way as the app's own colors. The library controls their
         * values, and a library upgrade can change or remove them.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = com.sankuai.meituan.meituanwaimaibusiness.R.color.abc_background_cache_hint_selector_material_dark;

        /**
         * The field order in this class is not alphabetical and carries no meaning. Each constant
         * is independent, so a new alias can go anywhere. Check for a duplicate name first,
         * because Java rejects two fields with the same name in one class.
         */
        @ColorRes
        public static final int food_price_offline = com.sankuai.meituan.meituanwaimaibusiness.R.color.food_price_offline;

        @ColorRes
        public static final int food_price_online = com.sankuai.meituan.meituanwaimaibusiness.R.color.food_price_online;

        @ColorRes
        public static final int food_sale_time = com.sankuai.meituan.meituanwaimaibusiness.R.color.food_sale_time;

        @ColorRes
        public static final int food_sales_stop_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.food_sales_stop_bg;

        @ColorRes
        public static final int food_tag_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.food_tag_bg;

        @ColorRes
        public static final int food_tag_bottom_gray = com.sankuai.meituan.meituanwaimaibusiness.R.color.food_tag_bottom_gray;

        @ColorRes
        public static final int foreground_material_dark = com.sankuai.meituan.meituanwaimaibusiness.R.color.foreground_material_dark;

        @ColorRes
        public static final int foreground_material_light = com.sankuai.meituan.meituanwaimaibusiness.R.color.foreground_material_light;

        @ColorRes
        public static final int gallery_common_background_page = com.sankuai.meituan.meituanwaimaibusiness.R.color.gallery_common_background_page;

        @ColorRes
        public static final int gallery_common_bg_pressed = com.sankuai.meituan.meituanwaimaibusiness.R.color.gallery_common_bg_pressed;

        @ColorRes
        public static final int gallery_common_divider = com.sankuai.meituan.meituanwaimaibusiness.R.color.gallery_common_divider;

        @ColorRes
        public static final int gallery_common_text_auxiliary = com.sankuai.meituan.meituanwaimaibusiness.R.color.gallery_common_text_auxiliary;

        @ColorRes
        public static final int gallery_common_text_highlight = com.sankuai.meituan.meituanwaimaibusiness.R.color.gallery_common_text_highlight;

        @ColorRes
        public static final int gallery_common_text_hint = com.sankuai.meituan.meituanwaimaibusiness.R.color.gallery_common_text_hint;

        @ColorRes
        public static final int gallery_common_text_title = com.sankuai.meituan.meituanwaimaibusiness.R.color.gallery_common_text_title;

        @ColorRes
        public static final int gallery_common_theme_dark = com.sankuai.meituan.meituanwaimaibusiness.R.color.gallery_common_theme_dark;

        @ColorRes
        public static final int gallery_common_txt_btn_solid_blue = com.sankuai.meituan.meituanwaimaibusiness.R.color.gallery_common_txt_btn_solid_blue;

        @ColorRes
        public static final int gc_titlebar_action_hint_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.gc_titlebar_action_hint_text_color;

        @ColorRes
        public static final int goods_imperfection_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.goods_imperfection_bg;

        @ColorRes
        public static final int goods_recommend_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.goods_recommend_bg;

        @ColorRes
        public static final int gray = com.sankuai.meituan.meituanwaimaibusiness.R.color.gray;

        @ColorRes
        public static final int gray1 = com.sankuai.meituan.meituanwaimaibusiness.R.color.gray1;

        /**
         * The hex-like suffix is part of the resource name only. The color actually shown comes
         * from the resource definition, and editing that definition does not rename this constant,
         * so the name and the value can drift apart.
         */
        @ColorRes
        public static final int gray_0D36394D = com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_0D36394D;

        @ColorRes
        public static final int gray_36394D = com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_36394D;

        @ColorRes
        public static final int gray_3F4156 = com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_3F4156;

        @ColorRes
        public static final int gray_545766 = com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_545766;

        @ColorRes
        public static final int exception_reminder_text3 = com.sankuai.meituan.meituanwaimaibusiness.R.color.exception_reminder_text3;

        @ColorRes
        public static final int exception_title_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.exception_title_bg;

        @ColorRes
        public static final int faint_yellow = com.sankuai.meituan.meituanwaimaibusiness.R.color.faint_yellow;

        @ColorRes
        public static final int filter_bottom_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.filter_bottom_bg;

        @ColorRes
        public static final int filter_gray_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.filter_gray_bg;

        @ColorRes
        public static final int filter_gray_selected = com.sankuai.meituan.meituanwaimaibusiness.R.color.filter_gray_selected;

        @ColorRes
        public static final int filter_navigation_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.filter_navigation_bg;

        @ColorRes
        public static final int first_grey = com.sankuai.meituan.meituanwaimaibusiness.R.color.first_grey;

        @ColorRes
        public static final int first_hight_light = com.sankuai.meituan.meituanwaimaibusiness.R.color.first_hight_light;

        @ColorRes
        public static final int food_audit_status_normal = com.sankuai.meituan.meituanwaimaibusiness.R.color.food_audit_status_normal;

        @ColorRes
        public static final int food_audit_status_reject = com.sankuai.meituan.meituanwaimaibusiness.R.color.food_audit_status_reject;

        @ColorRes
        public static final int food_bg_btn_blue_normal = com.sankuai.meituan.meituanwaimaibusiness.R.color.food_bg_btn_blue_normal;

        @ColorRes
        public static final int food_category_dialog_spucount = com.sankuai.meituan.meituanwaimaibusiness.R.color.food_category_dialog_spucount;

        @ColorRes
        public static final int food_category_divide_gray_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.food_category_divide_gray_bg;

        @ColorRes
        public static final int food_category_edit_line = com.sankuai.meituan.meituanwaimaibusiness.R.color.food_category_edit_line;

        @ColorRes
        public static final int food_category_tab_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.food_category_tab_bg;

        @ColorRes
        public static final int food_half_transparent = com.sankuai.meituan.meituanwaimaibusiness.R.color.food_half_transparent;

        @ColorRes
        public static final int food_label_color_mark = com.sankuai.meituan.meituanwaimaibusiness.R.color.food_label_color_mark;

        @ColorRes
        public static final int food_label_color_sub_text = com.sankuai.meituan.meituanwaimaibusiness.R.color.food_label_color_sub_text;

        @ColorRes
        public static final int food_label_flow_item_bg_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.food_label_flow_item_bg_color;

        @ColorRes
        public static final int food_label_flow_item_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.food_label_flow_item_text_color;

        @ColorRes
        public static final int food_label_green = com.sankuai.meituan.meituanwaimaibusiness.R.color.food_label_green;

        @ColorRes
        public static final int food_label_high_light_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.food_label_high_light_color;

        @ColorRes
        public static final int food_label_selected_category_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.food_label_selected_category_color;

        @ColorRes
        public static final int food_line = com.sankuai.meituan.meituanwaimaibusiness.R.color.food_line;

        @ColorRes
        public static final int food_line_divide = com.sankuai.meituan.meituanwaimaibusiness.R.color.food_line_divide;

        /**
         * Another library-prefixed state-list style entry. It depends on the merged library
         * resources being present, and it needs getColorStateList if its states are used.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = com.sankuai.meituan.meituanwaimaibusiness.R.color.abc_background_cache_hint_selector_material_light;

        @ColorRes
        public static final int green_92D154 = com.sankuai.meituan.meituanwaimaibusiness.R.color.green_92D154;

        @ColorRes
        public static final int green_progress_download = com.sankuai.meituan.meituanwaimaibusiness.R.color.green_progress_download;

        @ColorRes
        public static final int grid_border = com.sankuai.meituan.meituanwaimaibusiness.R.color.grid_border;

        @ColorRes
        public static final int guide_shadow_393325 = com.sankuai.meituan.meituanwaimaibusiness.R.color.guide_shadow_393325;

        @ColorRes
        public static final int half_transparent = com.sankuai.meituan.meituanwaimaibusiness.R.color.half_transparent;

        @ColorRes
        public static final int health_scan_cursor = com.sankuai.meituan.meituanwaimaibusiness.R.color.health_scan_cursor;

        @ColorRes
        public static final int health_scan_dialog_divider = com.sankuai.meituan.meituanwaimaibusiness.R.color.health_scan_dialog_divider;

        @ColorRes
        public static final int health_scan_pop_confirm_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.health_scan_pop_confirm_color;

        @ColorRes
        public static final int health_scan_sample = com.sankuai.meituan.meituanwaimaibusiness.R.color.health_scan_sample;

        @ColorRes
        public static final int health_scan_tip_create = com.sankuai.meituan.meituanwaimaibusiness.R.color.health_scan_tip_create;

        /**
         * The name is kept exactly as the resource is named in R. Correcting the spelling here
         * alone would not compile, because the right-hand side must match the generated field
         * name.
         */
        @ColorRes
        public static final int helf_red_dark = com.sankuai.meituan.meituanwaimaibusiness.R.color.helf_red_dark;

        @ColorRes
        public static final int highlighted_text_material_dark = com.sankuai.meituan.meituanwaimaibusiness.R.color.highlighted_text_material_dark;

        @ColorRes
        public static final int highlighted_text_material_light = com.sankuai.meituan.meituanwaimaibusiness.R.color.highlighted_text_material_light;

        @ColorRes
        public static final int hint_green = com.sankuai.meituan.meituanwaimaibusiness.R.color.hint_green;

        @ColorRes
        public static final int hotel_driver = com.sankuai.meituan.meituanwaimaibusiness.R.color.hotel_driver;

        @ColorRes
        public static final int hotel_filter = com.sankuai.meituan.meituanwaimaibusiness.R.color.hotel_filter;

        @ColorRes
        public static final int hotel_green = com.sankuai.meituan.meituanwaimaibusiness.R.color.hotel_green;

        @ColorRes
        public static final int hotel_header_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.hotel_header_text_color;

        @ColorRes
        public static final int icons = com.sankuai.meituan.meituanwaimaibusiness.R.color.icons;

        @ColorRes
        public static final int identifycard_recognizer_color_default = com.sankuai.meituan.meituanwaimaibusiness.R.color.identifycard_recognizer_color_default;

        @ColorRes
        public static final int identifycard_recognizer_color_demo_negative = com.sankuai.meituan.meituanwaimaibusiness.R.color.identifycard_recognizer_color_demo_negative;

        @ColorRes
        public static final int identifycard_recognizer_color_demo_positive = com.sankuai.meituan.meituanwaimaibusiness.R.color.identifycard_recognizer_color_demo_positive;

        /**
         * This may be a state list used for button backgrounds. If it is, resolving it to a single
         * int loses the state-dependent colors.
         */
        @ColorRes
        public static final int identifycard_recognizer_color_selector_button_gray = com.sankuai.meituan.meituanwaimaibusiness.R.color.identifycard_recognizer_color_selector_button_gray;

        /**
         * Same rule for the text variant. A TextView keeps per-state text colors only when
         * setTextColor receives a ColorStateList, not an int.
         */
        @ColorRes
        public static final int identifycard_recognizer_color_selector_button_text = com.sankuai.meituan.meituanwaimaibusiness.R.color.identifycard_recognizer_color_selector_button_text;

        /**
         * The value comes from the resource file, not from the number in the name. Check the
         * definition before relying on this color's alpha.
         */
        @ColorRes
        public static final int im_5_per_transparent = com.sankuai.meituan.meituanwaimaibusiness.R.color.im_5_per_transparent;

        @ColorRes
        public static final int im_bar_white = com.sankuai.meituan.meituanwaimaibusiness.R.color.im_bar_white;

        /**
         * The hex-like suffixes in this run of gray entries are names, not values. Two entries
         * with different suffixes can resolve to the same color if their resources say so.
         */
        @ColorRes
        public static final int gray_676A78 = com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_676A78;

        @ColorRes
        public static final int gray_80CBCCD1 = com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_80CBCCD1;

        @ColorRes
        public static final int gray_91949E = com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_91949E;

        @ColorRes
        public static final int gray_999999 = com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_999999;

        @ColorRes
        public static final int gray_BEBFCC = com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_BEBFCC;

        @ColorRes
        public static final int gray_CBCCD1 = com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_CBCCD1;

        @ColorRes
        public static final int gray_E5E5E5 = com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_E5E5E5;

        @ColorRes
        public static final int gray_E6E6E8 = com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_E6E6E8;

        /**
         * A longer suffix in the name does not by itself mean the resource carries an alpha
         * channel. Only the resource definition sets that.
         */
        @ColorRes
        public static final int gray_F236394D = com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_F236394D;

        @ColorRes
        public static final int gray_F2F2F2 = com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_F2F2F2;

        @ColorRes
        public static final int gray_F4F4F5 = com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_F4F4F5;

        @ColorRes
        public static final int gray_FAFAFA = com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_FAFAFA;

        @ColorRes
        public static final int gray_FF222222 = com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_FF222222;

        @ColorRes
        public static final int gray_FF666666 = com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_FF666666;

        @ColorRes
        public static final int gray_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_bg;

        @ColorRes
        public static final int gray_dark = com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_dark;

        @ColorRes
        public static final int gray_divider = com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_divider;

        @ColorRes
        public static final int gray_light = com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_light;

        @ColorRes
        public static final int gray_light_333333 = com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_light_333333;

        @ColorRes
        public static final int gray_light_666666 = com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_light_666666;

        @ColorRes
        public static final int gray_light_999999 = com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_light_999999;

        @ColorRes
        public static final int gray_light_background = com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_light_background;

        @ColorRes
        public static final int green = com.sankuai.meituan.meituanwaimaibusiness.R.color.green;

        @ColorRes
        public static final int green_24C17F = com.sankuai.meituan.meituanwaimaibusiness.R.color.green_24C17F;

        @ColorRes
        public static final int green_37B559 = com.sankuai.meituan.meituanwaimaibusiness.R.color.green_37B559;

        @ColorRes
        public static final int green_54D175 = com.sankuai.meituan.meituanwaimaibusiness.R.color.green_54D175;

        /**
         * Library-prefixed entry again, aliased like the rest. If the library stops shipping this
         * resource, this line fails to compile after the upgrade.
         */
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = com.sankuai.meituan.meituanwaimaibusiness.R.color.abc_btn_colored_borderless_text_material;

        @ColorRes
        public static final int im_text_gray = com.sankuai.meituan.meituanwaimaibusiness.R.color.im_text_gray;

        @ColorRes
        public static final int im_text_middle_gray = com.sankuai.meituan.meituanwaimaibusiness.R.color.im_text_middle_gray;

        @ColorRes
        public static final int im_text_orange = com.sankuai.meituan.meituanwaimaibusiness.R.color.im_text_orange;

        @ColorRes
        public static final int im_text_read = com.sankuai.meituan.meituanwaimaibusiness.R.color.im_text_read;

        @ColorRes
        public static final int im_text_red = com.sankuai.meituan.meituanwaimaibusiness.R.color.im_text_red;

        @ColorRes
        public static final int im_text_unread = com.sankuai.meituan.meituanwaimaibusiness.R.color.im_text_unread;

        @ColorRes
        public static final int im_three_group_text_read = com.sankuai.meituan.meituanwaimaibusiness.R.color.im_three_group_text_read;

        @ColorRes
        public static final int im_three_group_text_unread = com.sankuai.meituan.meituanwaimaibusiness.R.color.im_three_group_text_unread;

        @ColorRes
        public static final int im_title_bg_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.im_title_bg_color;

        @ColorRes
        public static final int im_transparent = com.sankuai.meituan.meituanwaimaibusiness.R.color.im_transparent;

        @ColorRes
        public static final int im_txt_dark_gray = com.sankuai.meituan.meituanwaimaibusiness.R.color.im_txt_dark_gray;

        @ColorRes
        public static final int im_txt_light_gray = com.sankuai.meituan.meituanwaimaibusiness.R.color.im_txt_light_gray;

        @ColorRes
        public static final int im_white = com.sankuai.meituan.meituanwaimaibusiness.R.color.im_white;

        @ColorRes
        public static final int im_white_back_ground = com.sankuai.meituan.meituanwaimaibusiness.R.color.im_white_back_ground;

        @ColorRes
        public static final int img_count_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.img_count_bg;

        @ColorRes
        public static final int indicator_normal_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.indicator_normal_color;

        @ColorRes
        public static final int indicator_selected_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.indicator_selected_color;

        @ColorRes
        public static final int item_divider = com.sankuai.meituan.meituanwaimaibusiness.R.color.item_divider;

        /**
         * Ids like this are only valid with the Resources of the same APK whose R produced them.
         * Resolving them against another package's Resources gives a wrong color or a
         * Resources.NotFoundException.
         */
        @ColorRes
        public static final int kl_component_toast_default_bg_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.kl_component_toast_default_bg_color;

        @ColorRes
        public static final int knb_black_text = com.sankuai.meituan.meituanwaimaibusiness.R.color.knb_black_text;

        @ColorRes
        public static final int knb_title_background = com.sankuai.meituan.meituanwaimaibusiness.R.color.knb_title_background;

        @ColorRes
        public static final int knb_title_bg_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.knb_title_bg_color;

        @ColorRes
        public static final int knb_title_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.knb_title_text_color;

        @ColorRes
        public static final int knb_titlebar_action_hint_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.knb_titlebar_action_hint_text_color;

        @ColorRes
        public static final int label_dialog_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.label_dialog_bg;

        @ColorRes
        public static final int label_feedback_tag_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.label_feedback_tag_text_color;

        /**
         * Holding the id here does not load the color. Each lookup goes through Resources at call
         * time and follows the current configuration, for example night-mode qualifiers, where the
         * resource defines them.
         */
        @ColorRes
        public static final int im_cc666666 = com.sankuai.meituan.meituanwaimaibusiness.R.color.im_cc666666;

        @ColorRes
        public static final int im_dialog_gray = com.sankuai.meituan.meituanwaimaibusiness.R.color.im_dialog_gray;

        @ColorRes
        public static final int im_divider = com.sankuai.meituan.meituanwaimaibusiness.R.color.im_divider;

        @ColorRes
        public static final int im_gray_stroke = com.sankuai.meituan.meituanwaimaibusiness.R.color.im_gray_stroke;
    }
}
