package com.sankuai.wme.common;

import android.support.annotation.ColorRes;

// Colour resource ids of the app's R class, mirrored under this package.
public final class ResourceIds {

    /**
     * The nested class uses a lower-case name so that call sites read ResourceIds.color.name, the
     * same form as R.color.name. Each field only copies an id from the app's R.color. To change a
     * colour, edit the resource, not this class.
     */
    public static final class color {
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = com.sankuai.meituan.meituanwaimaibusiness.R.color.abc_btn_colored_borderless_text_material;
        /**
         * The hex digits in a name are only part of the resource name. The colour drawn is
         * whatever the resource defines, so do not read the value off the field name. Two names
         * with similar digits are not known to share a colour.
         */
        @ColorRes
        public static final int color_FF4A26 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_FF4A26;
        /**
         * Entries follow no sort order, and Java gives their order no meaning. A new entry can go
         * anywhere, but each name may appear only once in the class or it will not compile.
         */
        @ColorRes
        public static final int color_FF6000 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_FF6000;
        @ColorRes
        public static final int color_FF6459 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_FF6459;
        @ColorRes
        public static final int color_FF6B21 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_FF6B21;
        @ColorRes
        public static final int color_FFAC59 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_FFAC59;
        @ColorRes
        public static final int color_FFBD00 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_FFBD00;
        @ColorRes
        public static final int color_FFC100 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_FFC100;
        @ColorRes
        public static final int color_FFC700 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_FFC700;
        @ColorRes
        public static final int color_FFCC33 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_FFCC33;
        @ColorRes
        public static final int color_FFD000 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_FFD000;
        @ColorRes
        public static final int color_FFD100 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_FFD100;
        /**
         * Comparing color_FFFFFF with Color.WHITE compares an id with an ARGB int, so the two
         * never match. Resolve the id to a colour before any comparison.
         */
        @ColorRes
        public static final int color_FFFFFF = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_FFFFFF;
        @ColorRes
        public static final int color_00BF7F = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_00BF7F;
        /**
         * Each field must keep the exact name of the resource it mirrors. If a resource is renamed
         * or deleted, its line here stops compiling, and that is the point at which to check the
         * callers of the field.
         */
        @ColorRes
        public static final int color_0A000000 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_0A000000;
        @ColorRes
        public static final int color_111111 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_111111;
        @ColorRes
        public static final int color_111890FF = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_111890FF;
        @ColorRes
        public static final int color_115B89F7 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_115B89F7;
        /**
         * Resource ids are assigned at build time and can differ between builds. Anywhere a value
         * must outlive the installed build, store the resource name, not one of these ints.
         */
        @ColorRes
        public static final int color_1890FF = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_1890FF;
        @ColorRes
        public static final int color_198CFF = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_198CFF;
        @ColorRes
        public static final int color_20per_transparent_fill_area = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_20per_transparent_fill_area;
        @ColorRes
        public static final int color_222222 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_222222;
        @ColorRes
        public static final int color_222333 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_222333;
        @ColorRes
        public static final int color_222426 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_222426;
        @ColorRes
        public static final int color_26000000 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_26000000;
        /**
         * One id can resolve to different colours under different configurations, for example with
         * night-mode resource qualifiers. Resolve the id when drawing, and do not keep the
         * resolved int across a configuration change.
         */
        @ColorRes
        public static final int color_333333 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_333333;
        @ColorRes
        public static final int color_356fcc = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_356fcc;
        @ColorRes
        public static final int color_39414D = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_39414D;
        @ColorRes
        public static final int color_555555 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_555555;
        @ColorRes
        public static final int color_5B89F7 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_5B89F7;
        @ColorRes
        public static final int color_666666 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_666666;
        @ColorRes
        public static final int color_6A717C = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_6A717C;
        @ColorRes
        public static final int color_73000000 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_73000000;
        @ColorRes
        public static final int color_80333333 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_80333333;
        @ColorRes
        public static final int color_80FE8C00 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_80FE8C00;
        @ColorRes
        public static final int color_8C222222 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_8C222222;
        @ColorRes
        public static final int color_8CFFD100 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_8CFFD100;
        @ColorRes
        public static final int color_91949e_40 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_91949e_40;
        @ColorRes
        public static final int color_99000000 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_99000000;
        /**
         * Leading double underscores are legal in Java identifiers and are copied unchanged from
         * the resource name. A search for a resource name therefore also finds its mirror here.
         * Keep that rule when adding entries.
         */
        @ColorRes
        public static final int __picker_pager_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.__picker_pager_bg;
        @ColorRes
        public static final int color_gray_deep = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_gray_deep;
        @ColorRes
        public static final int color_gray_normal = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_gray_normal;
        @ColorRes
        public static final int color_gray_tv = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_gray_tv;
        @ColorRes
        public static final int color_green_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_green_bg;
        @ColorRes
        public static final int color_green_text = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_green_text;
        @ColorRes
        public static final int color_location_circle = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_location_circle;
        @ColorRes
        public static final int color_login_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_login_bg;
        @ColorRes
        public static final int color_orange_deep = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_orange_deep;
        @ColorRes
        public static final int color_orange_normal = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_orange_normal;
        @ColorRes
        public static final int color_orange_progress_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_orange_progress_bg;
        @ColorRes
        public static final int color_orange_progress_border = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_orange_progress_border;
        @ColorRes
        public static final int color_orange_progress_change = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_orange_progress_change;
        @ColorRes
        public static final int color_orange_tip = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_orange_tip;
        @ColorRes
        public static final int color_orange_view_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_orange_view_bg;
        @ColorRes
        public static final int color_order_search_tab = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_order_search_tab;
        @ColorRes
        public static final int color_order_secondary_tab = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_order_secondary_tab;
        @ColorRes
        public static final int color_pink_normal = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_pink_normal;
        @ColorRes
        public static final int color_poster_buy = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_poster_buy;
        @ColorRes
        public static final int color_poster_txt = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_poster_txt;
        @ColorRes
        public static final int color_red_area_stroke = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_red_area_stroke;
        @ColorRes
        public static final int color_red_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_red_bg;
        @ColorRes
        public static final int color_red_border = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_red_border;
        @ColorRes
        public static final int color_red_custom = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_red_custom;
        @ColorRes
        public static final int color_red_normal = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_red_normal;
        @ColorRes
        public static final int color_sso_txt = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_sso_txt;
        @ColorRes
        public static final int color_stroke_border = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_stroke_border;
        @ColorRes
        public static final int color_aaaaaa = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_aaaaaa;
        @ColorRes
        public static final int color_bg_order_message = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_bg_order_message;
        @ColorRes
        public static final int color_bg_poster = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_bg_poster;
        @ColorRes
        public static final int color_black_2F2800 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_black_2F2800;
        @ColorRes
        public static final int color_black_normal = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_black_normal;
        @ColorRes
        public static final int color_blue_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_blue_bg;
        @ColorRes
        public static final int color_blue_border = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_blue_border;
        @ColorRes
        public static final int color_blue_normal = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_blue_normal;
        @ColorRes
        public static final int color_blue_progress_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_blue_progress_bg;
        @ColorRes
        public static final int color_blue_progress_border = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_blue_progress_border;
        @ColorRes
        public static final int color_blue_progress_change = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_blue_progress_change;
        @ColorRes
        public static final int color_categary_select = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_categary_select;
        @ColorRes
        public static final int color_categories_background = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_categories_background;
        @ColorRes
        public static final int color_cccccc = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_cccccc;
        @ColorRes
        public static final int color_current_price = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_current_price;
        @ColorRes
        public static final int color_d4d4d4 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_d4d4d4;
        @ColorRes
        public static final int color_dddddd = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_dddddd;
        @ColorRes
        public static final int color_de000000 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_de000000;
        @ColorRes
        public static final int color_e5e5e5 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_e5e5e5;
        @ColorRes
        public static final int color_e9e9e9 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_e9e9e9;
        @ColorRes
        public static final int color_f2f4f7 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_f2f4f7;
        @ColorRes
        public static final int color_ff5454 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_ff5454;
        @ColorRes
        public static final int color_fffbe0 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_fffbe0;
        @ColorRes
        public static final int color_free_price = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_free_price;
        @ColorRes
        public static final int color_gray_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_gray_bg;
        @ColorRes
        public static final int color_gray_btn = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_gray_btn;
        @ColorRes
        public static final int __picker_selected_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.__picker_selected_bg;
        @ColorRes
        public static final int commonui_alphabet_view_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_alphabet_view_text_color;
        @ColorRes
        public static final int commonui_ancillary_messages_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_ancillary_messages_color;
        @ColorRes
        public static final int commonui_black2 = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_black2;
        @ColorRes
        public static final int commonui_button_content = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_button_content;
        @ColorRes
        public static final int commonui_button_gray_disable = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_button_gray_disable;
        @ColorRes
        public static final int commonui_button_gray_normal = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_button_gray_normal;
        @ColorRes
        public static final int commonui_button_gray_press = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_button_gray_press;
        @ColorRes
        public static final int commonui_button_green_disable = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_button_green_disable;
        @ColorRes
        public static final int commonui_button_green_normal = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_button_green_normal;
        @ColorRes
        public static final int commonui_button_green_press = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_button_green_press;
        @ColorRes
        public static final int commonui_button_linetype_banner_text_blackcolor = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_button_linetype_banner_text_blackcolor;
        @ColorRes
        public static final int commonui_button_linetype_banner_text_greencolor = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_button_linetype_banner_text_greencolor;
        @ColorRes
        public static final int commonui_button_linetype_c1 = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_button_linetype_c1;
        @ColorRes
        public static final int commonui_button_linetype_c2 = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_button_linetype_c2;
        @ColorRes
        public static final int commonui_button_linetype_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_button_linetype_text_color;
        @ColorRes
        public static final int commonui_button_normal = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_button_normal;
        @ColorRes
        public static final int commonui_button_red_disable = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_button_red_disable;
        @ColorRes
        public static final int commonui_button_red_normal = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_button_red_normal;
        @ColorRes
        public static final int commonui_button_red_press = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_button_red_press;
        @ColorRes
        public static final int commonui_button_yellow_disable = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_button_yellow_disable;
        @ColorRes
        public static final int commonui_button_yellow_normal = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_button_yellow_normal;
        @ColorRes
        public static final int commonui_button_yellow_press = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_button_yellow_press;
        @ColorRes
        public static final int commonui_color_303030 = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_color_303030;
        @ColorRes
        public static final int commonui_content_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_content_color;
        /**
         * An id may point at a colour state list rather than a plain colour. getColor then returns
         * only the default colour of that list. Use ContextCompat.getColorStateList wherever
         * pressed, disabled or selected states must show.
         */
        @ColorRes
        public static final int commonui_dialog_button_color_selector = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_dialog_button_color_selector;
        @ColorRes
        public static final int commonui_dialog_button_disable = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_dialog_button_disable;
        @ColorRes
        public static final int color_stroke_line = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_stroke_line;
        @ColorRes
        public static final int color_stroke_selected = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_stroke_selected;
        /**
         * This field holds a resource id, not the colour it names. Even color_transparent holds a
         * non-zero id, so never compare these fields with Color.TRANSPARENT, with 0, or with a
         * colour read from a view.
         */
        @ColorRes
        public static final int color_transparent = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_transparent;
        @ColorRes
        public static final int color_txt_message = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_txt_message;
        @ColorRes
        public static final int color_voice_float = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_voice_float;
        @ColorRes
        public static final int color_white_normal = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_white_normal;
        /**
         * color_yellow_FFD028 and color_yellow_FFD128 are separate resources. Before merging them,
         * check that both resources resolve to the same colour, because each call site picks one
         * of them by name.
         */
        @ColorRes
        public static final int color_yellow_FFD028 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_yellow_FFD028;
        @ColorRes
        public static final int color_yellow_FFD128 = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_yellow_FFD128;
        /**
         * The _transparent suffix is part of this resource's own name. This field is not derived
         * from color_yellow_FFD128 at runtime, and editing one resource leaves the other
         * unchanged.
         */
        @ColorRes
        public static final int color_yellow_FFD128_transparent = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_yellow_FFD128_transparent;
        @ColorRes
        public static final int color_yellow_FFDD3C = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_yellow_FFDD3C;
        @ColorRes
        public static final int color_yellow_disable = com.sankuai.meituan.meituanwaimaibusiness.R.color.color_yellow_disable;
        @ColorRes
        public static final int comment_food_progressbar = com.sankuai.meituan.meituanwaimaibusiness.R.color.comment_food_progressbar;
        @ColorRes
        public static final int comment_item_selected_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.comment_item_selected_color;
        @ColorRes
        public static final int comment_logistic_progressbar = com.sankuai.meituan.meituanwaimaibusiness.R.color.comment_logistic_progressbar;
        @ColorRes
        public static final int comment_pkg_progressbar = com.sankuai.meituan.meituanwaimaibusiness.R.color.comment_pkg_progressbar;
        @ColorRes
        public static final int comment_poi_progressbar = com.sankuai.meituan.meituanwaimaibusiness.R.color.comment_poi_progressbar;
        @ColorRes
        public static final int comment_suggest_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.comment_suggest_color;
        @ColorRes
        public static final int common_alert_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.common_alert_bg;
        @ColorRes
        public static final int common_alert_img_default_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.common_alert_img_default_bg;
        @ColorRes
        public static final int common_alert_line = com.sankuai.meituan.meituanwaimaibusiness.R.color.common_alert_line;
        @ColorRes
        public static final int common_alert_text1 = com.sankuai.meituan.meituanwaimaibusiness.R.color.common_alert_text1;
        @ColorRes
        public static final int common_alert_text2 = com.sankuai.meituan.meituanwaimaibusiness.R.color.common_alert_text2;
        @ColorRes
        public static final int common_btn_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.common_btn_text_color;
        @ColorRes
        public static final int commonui_action_bar_tab_selector_default_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_action_bar_tab_selector_default_color;
        @ColorRes
        public static final int commonui_action_bar_tab_text_selector_default = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_action_bar_tab_text_selector_default;
        @ColorRes
        public static final int commonui_alphabet_view_path_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_alphabet_view_path_color;
        @ColorRes
        public static final int __picker_text_120 = com.sankuai.meituan.meituanwaimaibusiness.R.color.__picker_text_120;
        @ColorRes
        public static final int commonui_user_growth_view_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_user_growth_view_text_color;
        @ColorRes
        public static final int commonui_warning_content_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_warning_content_color;
        @ColorRes
        public static final int commonui_white = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_white;
        @ColorRes
        public static final int commonui_yellow_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_yellow_text_color;
        @ColorRes
        public static final int compensate_reason_label = com.sankuai.meituan.meituanwaimaibusiness.R.color.compensate_reason_label;
        @ColorRes
        public static final int correct_bottom_line = com.sankuai.meituan.meituanwaimaibusiness.R.color.correct_bottom_line;
        @ColorRes
        public static final int correct_error_text1 = com.sankuai.meituan.meituanwaimaibusiness.R.color.correct_error_text1;
        @ColorRes
        public static final int correct_error_text2 = com.sankuai.meituan.meituanwaimaibusiness.R.color.correct_error_text2;
        @ColorRes
        public static final int correct_has_changed = com.sankuai.meituan.meituanwaimaibusiness.R.color.correct_has_changed;
        @ColorRes
        public static final int correct_sub_no = com.sankuai.meituan.meituanwaimaibusiness.R.color.correct_sub_no;
        @ColorRes
        public static final int correct_sub_yes = com.sankuai.meituan.meituanwaimaibusiness.R.color.correct_sub_yes;
        @ColorRes
        public static final int country_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.country_bg;
        @ColorRes
        public static final int crop_color_black = com.sankuai.meituan.meituanwaimaibusiness.R.color.crop_color_black;
        @ColorRes
        public static final int crop_color_blaze_orange = com.sankuai.meituan.meituanwaimaibusiness.R.color.crop_color_blaze_orange;
        @ColorRes
        public static final int crop_color_crop_background = com.sankuai.meituan.meituanwaimaibusiness.R.color.crop_color_crop_background;
        @ColorRes
        public static final int crop_color_default_crop_frame = com.sankuai.meituan.meituanwaimaibusiness.R.color.crop_color_default_crop_frame;
        @ColorRes
        public static final int crop_color_default_crop_grid = com.sankuai.meituan.meituanwaimaibusiness.R.color.crop_color_default_crop_grid;
        @ColorRes
        public static final int crop_color_default_dimmed = com.sankuai.meituan.meituanwaimaibusiness.R.color.crop_color_default_dimmed;
        @ColorRes
        public static final int crop_color_default_logo = com.sankuai.meituan.meituanwaimaibusiness.R.color.crop_color_default_logo;
        @ColorRes
        public static final int crop_color_ebony_clay = com.sankuai.meituan.meituanwaimaibusiness.R.color.crop_color_ebony_clay;
        @ColorRes
        public static final int crop_color_heather = com.sankuai.meituan.meituanwaimaibusiness.R.color.crop_color_heather;
        @ColorRes
        public static final int crop_color_statusbar = com.sankuai.meituan.meituanwaimaibusiness.R.color.crop_color_statusbar;
        @ColorRes
        public static final int crop_color_toolbar = com.sankuai.meituan.meituanwaimaibusiness.R.color.crop_color_toolbar;
        @ColorRes
        public static final int crop_color_toolbar_widget = com.sankuai.meituan.meituanwaimaibusiness.R.color.crop_color_toolbar_widget;
        @ColorRes
        public static final int crop_color_white = com.sankuai.meituan.meituanwaimaibusiness.R.color.crop_color_white;
        @ColorRes
        public static final int customer_desc_1 = com.sankuai.meituan.meituanwaimaibusiness.R.color.customer_desc_1;
        /**
         * Fields are static final and are set once when the class loads. Reading them from any
         * thread sees the same id, and nothing in this class writes them afterwards.
         */
        @ColorRes
        public static final int commonui_dialog_layout_background_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_dialog_layout_background_color;
        @ColorRes
        public static final int commonui_editext_button_click = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_editext_button_click;
        @ColorRes
        public static final int commonui_editext_button_normal = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_editext_button_normal;
        @ColorRes
        public static final int commonui_editext_button_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.commonui_editext_button_text_color;
    }
}
