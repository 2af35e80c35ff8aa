package com.sankuai.waimai.yiyao;
import android.support.annotation.ColorRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Each constant copies its id from R.color under the same name. Renaming or deleting a color
 * resource therefore breaks the build on the matching line here rather than failing at run time.
 * Declaration order does not matter, because every initializer reads only R and never another
 * constant in this class.
 */
public final class ResourceIds {

    /**
     * color 资源 id
     */
    public static final class Color2 {

        @ColorRes
        public static final int black = R.color.black;

        @ColorRes
        public static final int black1 = R.color.black1;

        @ColorRes
        public static final int black2 = R.color.black2;

        @ColorRes
        public static final int black3 = R.color.black3;

        @ColorRes
        public static final int black4 = R.color.black4;

        @ColorRes
        public static final int black5 = R.color.black5;

        @ColorRes
        public static final int black6 = R.color.black6;

        /**
         * black_222426 and color_222426 also point at two distinct resources, even though their
         * names share the same digits. Editing one does not recolor views that use the other.
         */
        @ColorRes
        public static final int black_222426 = R.color.black_222426;

        @ColorRes
        public static final int black_another = R.color.black_another;

        @ColorRes
        public static final int __picker_item_photo_border_n = R.color.__picker_item_photo_border_n;

        @ColorRes
        public static final int citylist_divider = R.color.citylist_divider;

        @ColorRes
        public static final int claw_voice_btn_bg_confirm = R.color.claw_voice_btn_bg_confirm;

        @ColorRes
        public static final int claw_voice_btn_bg_hover = R.color.claw_voice_btn_bg_hover;

        @ColorRes
        public static final int claw_voice_btn_bg_normal = R.color.claw_voice_btn_bg_normal;

        @ColorRes
        public static final int claw_voice_btn_center_text = R.color.claw_voice_btn_center_text;

        @ColorRes
        public static final int claw_voice_bubble_cancel = R.color.claw_voice_bubble_cancel;

        @ColorRes
        public static final int claw_voice_bubble_send_end = R.color.claw_voice_bubble_send_end;

        @ColorRes
        public static final int claw_voice_bubble_send_start = R.color.claw_voice_bubble_send_start;

        @ColorRes
        public static final int claw_voice_bubble_text = R.color.claw_voice_bubble_text;

        @ColorRes
        public static final int claw_voice_countdown_text = R.color.claw_voice_countdown_text;

        @ColorRes
        public static final int claw_voice_dialog_dim = R.color.claw_voice_dialog_dim;

        @ColorRes
        public static final int claw_voice_hud_bg = R.color.claw_voice_hud_bg;

        @ColorRes
        public static final int claw_voice_hud_text = R.color.claw_voice_hud_text;

        @ColorRes
        public static final int claw_voice_release_arc_bg_selected_end = R.color.claw_voice_release_arc_bg_selected_end;

        @ColorRes
        public static final int claw_voice_release_arc_bg_selected_start = R.color.claw_voice_release_arc_bg_selected_start;

        @ColorRes
        public static final int claw_voice_release_arc_bg_unselected = R.color.claw_voice_release_arc_bg_unselected;

        @ColorRes
        public static final int claw_voice_release_arc_stroke_selected = R.color.claw_voice_release_arc_stroke_selected;

        @ColorRes
        public static final int colorAccent = R.color.colorAccent;

        @ColorRes
        public static final int colorCameraBtnBg = R.color.colorCameraBtnBg;

        @ColorRes
        public static final int colorCameraDelayed = R.color.colorCameraDelayed;

        @ColorRes
        public static final int colorDottedStroke = R.color.colorDottedStroke;

        @ColorRes
        public static final int colorPrimary = R.color.colorPrimary;

        @ColorRes
        public static final int colorPrimaryDark = R.color.colorPrimaryDark;

        @ColorRes
        public static final int colorSelectedStroke = R.color.colorSelectedStroke;

        @ColorRes
        public static final int colorText999 = R.color.colorText999;

        @ColorRes
        public static final int colorUnSelectStroke = R.color.colorUnSelectStroke;

        @ColorRes
        public static final int button_material_light = R.color.button_material_light;

        @ColorRes
        public static final int buy_bar_underline = R.color.buy_bar_underline;

        @ColorRes
        public static final int calendar_divider_color = R.color.calendar_divider_color;

        @ColorRes
        public static final int calendar_header = R.color.calendar_header;

        @ColorRes
        public static final int camera_warn_color = R.color.camera_warn_color;

        @ColorRes
        public static final int card_bg_loading = R.color.card_bg_loading;

        @ColorRes
        public static final int card_bg_popleft = R.color.card_bg_popleft;

        @ColorRes
        public static final int card_bg_popright = R.color.card_bg_popright;

        /**
         * This is the only mutable member of Color2. It is public, static and not final, and it
         * stays null unless something outside this class assigns it. No color constant reads it,
         * so assigning it changes none of the ids below, and its place among them has no effect.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        @ColorRes
        public static final int card_bg_popview = R.color.card_bg_popview;

        @ColorRes
        public static final int card_bg_rectangle_color = R.color.card_bg_rectangle_color;

        @ColorRes
        public static final int card_bg_selected_color = R.color.card_bg_selected_color;

        @ColorRes
        public static final int card_color_black_60 = R.color.card_color_black_60;

        @ColorRes
        public static final int card_color_red = R.color.card_color_red;

        @ColorRes
        public static final int card_corner = R.color.card_corner;

        @ColorRes
        public static final int card_corner_color = R.color.card_corner_color;

        @ColorRes
        public static final int card_text_white = R.color.card_text_white;

        @ColorRes
        public static final int card_tips_background = R.color.card_tips_background;

        @ColorRes
        public static final int cardimagemaskpress = R.color.cardimagemaskpress;

        @ColorRes
        public static final int cardview_dark_background = R.color.cardview_dark_background;

        @ColorRes
        public static final int cardview_light_background = R.color.cardview_light_background;

        @ColorRes
        public static final int cardview_shadow_end_color = R.color.cardview_shadow_end_color;

        @ColorRes
        public static final int cardview_shadow_start_color = R.color.cardview_shadow_start_color;

        @ColorRes
        public static final int category_dialog_spucount = R.color.category_dialog_spucount;

        @ColorRes
        public static final int category_title_chose = R.color.category_title_chose;

        @ColorRes
        public static final int category_unselected_color = R.color.category_unselected_color;

        @ColorRes
        public static final int chat_tab_item_text_color = R.color.chat_tab_item_text_color;

        @ColorRes
        public static final int __picker_item_photo_border_selected = R.color.__picker_item_photo_border_selected;

        /**
         * Hex digits in a name like this are only part of the name. The color drawn is whatever
         * the matching resource defines, so the resource can be edited without renaming the
         * constant. Never use the digits in the name as the color itself.
         */
        @ColorRes
        public static final int color_999999 = R.color.color_999999;

        @ColorRes
        public static final int color_A0A0AA = R.color.color_A0A0AA;

        @ColorRes
        public static final int color_B2B2B2 = R.color.color_B2B2B2;

        @ColorRes
        public static final int color_BBBBBB = R.color.color_BBBBBB;

        @ColorRes
        public static final int color_C9CED3 = R.color.color_C9CED3;

        @ColorRes
        public static final int color_CCCCCC = R.color.color_CCCCCC;

        @ColorRes
        public static final int color_D2F9FF = R.color.color_D2F9FF;

        /**
         * This name has eight hex digits instead of six. As with the other color_ names, only the
         * resource value decides what appears, so reading the name as a color gives no guarantee
         * about transparency.
         */
        @ColorRes
        public static final int color_D9000000 = R.color.color_D9000000;

        @ColorRes
        public static final int color_E2E2E2 = R.color.color_E2E2E2;

        /**
         * color_E5E5E5 and color_e5e5e5 further down are two separate resources with two separate
         * ids. Changing one leaves the other as it was, and the same holds for color_CCCCCC and
         * color_cccccc.
         */
        @ColorRes
        public static final int color_E5E5E5 = R.color.color_E5E5E5;

        @ColorRes
        public static final int color_E7E7E7 = R.color.color_E7E7E7;

        @ColorRes
        public static final int color_EEEEEE = R.color.color_EEEEEE;

        @ColorRes
        public static final int color_EEEEF0 = R.color.color_EEEEF0;

        @ColorRes
        public static final int color_FE8C00 = R.color.color_FE8C00;

        @ColorRes
        public static final int color_FF4A26 = R.color.color_FF4A26;

        @ColorRes
        public static final int color_FF6000 = R.color.color_FF6000;

        @ColorRes
        public static final int color_FF6459 = R.color.color_FF6459;

        @ColorRes
        public static final int color_FF6B21 = R.color.color_FF6B21;

        @ColorRes
        public static final int color_FFAC59 = R.color.color_FFAC59;

        @ColorRes
        public static final int color_FFBD00 = R.color.color_FFBD00;

        @ColorRes
        public static final int color_FFC100 = R.color.color_FFC100;

        @ColorRes
        public static final int color_FFC700 = R.color.color_FFC700;

        @ColorRes
        public static final int color_FFCC33 = R.color.color_FFCC33;

        @ColorRes
        public static final int color_FFD000 = R.color.color_FFD000;

        @ColorRes
        public static final int color_FFD100 = R.color.color_FFD100;

        @ColorRes
        public static final int color_FFFFFF = R.color.color_FFFFFF;

        @ColorRes
        public static final int color_00BF7F = R.color.color_00BF7F;

        @ColorRes
        public static final int color_0A000000 = R.color.color_0A000000;

        @ColorRes
        public static final int color_111111 = R.color.color_111111;

        @ColorRes
        public static final int color_111890FF = R.color.color_111890FF;

        @ColorRes
        public static final int color_115B89F7 = R.color.color_115B89F7;

        @ColorRes
        public static final int color_1890FF = R.color.color_1890FF;

        @ColorRes
        public static final int color_198CFF = R.color.color_198CFF;

        @ColorRes
        public static final int color_20per_transparent_fill_area = R.color.color_20per_transparent_fill_area;

        @ColorRes
        public static final int color_222222 = R.color.color_222222;

        @ColorRes
        public static final int color_222333 = R.color.color_222333;

        @ColorRes
        public static final int color_222426 = R.color.color_222426;

        @ColorRes
        public static final int color_26000000 = R.color.color_26000000;

        @ColorRes
        public static final int color_333333 = R.color.color_333333;

        @ColorRes
        public static final int color_356fcc = R.color.color_356fcc;

        @ColorRes
        public static final int color_39414D = R.color.color_39414D;

        @ColorRes
        public static final int color_555555 = R.color.color_555555;

        @ColorRes
        public static final int color_5B89F7 = R.color.color_5B89F7;

        @ColorRes
        public static final int color_666666 = R.color.color_666666;

        @ColorRes
        public static final int color_6A717C = R.color.color_6A717C;

        @ColorRes
        public static final int color_73000000 = R.color.color_73000000;

        @ColorRes
        public static final int color_80333333 = R.color.color_80333333;

        @ColorRes
        public static final int color_80FE8C00 = R.color.color_80FE8C00;

        @ColorRes
        public static final int color_8C222222 = R.color.color_8C222222;

        @ColorRes
        public static final int color_8CFFD100 = R.color.color_8CFFD100;

        @ColorRes
        public static final int color_91949e_40 = R.color.color_91949e_40;

        @ColorRes
        public static final int color_99000000 = R.color.color_99000000;

        @ColorRes
        public static final int __picker_pager_bg = R.color.__picker_pager_bg;

        @ColorRes
        public static final int color_gray_deep = R.color.color_gray_deep;

        @ColorRes
        public static final int color_gray_normal = R.color.color_gray_normal;

        @ColorRes
        public static final int color_gray_tv = R.color.color_gray_tv;

        @ColorRes
        public static final int color_green_bg = R.color.color_green_bg;

        @ColorRes
        public static final int color_green_text = R.color.color_green_text;

        @ColorRes
        public static final int color_location_circle = R.color.color_location_circle;

        @ColorRes
        public static final int color_login_bg = R.color.color_login_bg;

        @ColorRes
        public static final int color_orange_deep = R.color.color_orange_deep;

        @ColorRes
        public static final int color_orange_normal = R.color.color_orange_normal;

        @ColorRes
        public static final int color_orange_progress_bg = R.color.color_orange_progress_bg;

        @ColorRes
        public static final int color_orange_progress_border = R.color.color_orange_progress_border;

        @ColorRes
        public static final int color_orange_progress_change = R.color.color_orange_progress_change;

        @ColorRes
        public static final int color_orange_tip = R.color.color_orange_tip;

        @ColorRes
        public static final int color_orange_view_bg = R.color.color_orange_view_bg;

        @ColorRes
        public static final int color_order_search_tab = R.color.color_order_search_tab;

        @ColorRes
        public static final int color_order_secondary_tab = R.color.color_order_secondary_tab;

        @ColorRes
        public static final int color_pink_normal = R.color.color_pink_normal;

        @ColorRes
        public static final int color_poster_buy = R.color.color_poster_buy;

        @ColorRes
        public static final int color_poster_txt = R.color.color_poster_txt;

        @ColorRes
        public static final int color_red_area_stroke = R.color.color_red_area_stroke;

        @ColorRes
        public static final int color_red_bg = R.color.color_red_bg;

        @ColorRes
        public static final int color_red_border = R.color.color_red_border;

        @ColorRes
        public static final int color_red_custom = R.color.color_red_custom;

        @ColorRes
        public static final int color_red_normal = R.color.color_red_normal;

        @ColorRes
        public static final int color_sso_txt = R.color.color_sso_txt;

        @ColorRes
        public static final int color_stroke_border = R.color.color_stroke_border;

        @ColorRes
        public static final int color_aaaaaa = R.color.color_aaaaaa;

        @ColorRes
        public static final int color_bg_order_message = R.color.color_bg_order_message;

        @ColorRes
        public static final int color_bg_poster = R.color.color_bg_poster;

        @ColorRes
        public static final int color_black_2F2800 = R.color.color_black_2F2800;

        @ColorRes
        public static final int color_black_normal = R.color.color_black_normal;

        @ColorRes
        public static final int color_blue_bg = R.color.color_blue_bg;

        @ColorRes
        public static final int color_blue_border = R.color.color_blue_border;

        @ColorRes
        public static final int color_blue_normal = R.color.color_blue_normal;

        @ColorRes
        public static final int color_blue_progress_bg = R.color.color_blue_progress_bg;

        @ColorRes
        public static final int color_blue_progress_border = R.color.color_blue_progress_border;

        @ColorRes
        public static final int color_blue_progress_change = R.color.color_blue_progress_change;

        @ColorRes
        public static final int color_categary_select = R.color.color_categary_select;

        @ColorRes
        public static final int color_categories_background = R.color.color_categories_background;

        @ColorRes
        public static final int color_cccccc = R.color.color_cccccc;

        @ColorRes
        public static final int color_current_price = R.color.color_current_price;

        @ColorRes
        public static final int color_d4d4d4 = R.color.color_d4d4d4;

        @ColorRes
        public static final int color_dddddd = R.color.color_dddddd;

        @ColorRes
        public static final int color_de000000 = R.color.color_de000000;

        @ColorRes
        public static final int color_e5e5e5 = R.color.color_e5e5e5;

        @ColorRes
        public static final int color_e9e9e9 = R.color.color_e9e9e9;

        @ColorRes
        public static final int color_f2f4f7 = R.color.color_f2f4f7;

        @ColorRes
        public static final int color_ff5454 = R.color.color_ff5454;

        @ColorRes
        public static final int color_fffbe0 = R.color.color_fffbe0;

        @ColorRes
        public static final int color_free_price = R.color.color_free_price;

        @ColorRes
        public static final int color_gray_bg = R.color.color_gray_bg;

        @ColorRes
        public static final int color_gray_btn = R.color.color_gray_btn;

        @ColorRes
        public static final int __picker_selected_bg = R.color.__picker_selected_bg;

        @ColorRes
        public static final int commonui_alphabet_view_text_color = R.color.commonui_alphabet_view_text_color;

        @ColorRes
        public static final int commonui_ancillary_messages_color = R.color.commonui_ancillary_messages_color;

        @ColorRes
        public static final int commonui_black2 = R.color.commonui_black2;

        @ColorRes
        public static final int commonui_button_content = R.color.commonui_button_content;

        @ColorRes
        public static final int commonui_button_gray_disable = R.color.commonui_button_gray_disable;

        @ColorRes
        public static final int commonui_button_gray_normal = R.color.commonui_button_gray_normal;

        @ColorRes
        public static final int commonui_button_gray_press = R.color.commonui_button_gray_press;

        @ColorRes
        public static final int commonui_button_green_disable = R.color.commonui_button_green_disable;
    }
}
