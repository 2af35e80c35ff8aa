package com.sankuai.wme.decoration;

import android.support.annotation.ColorRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds generated resource identifiers, grouped by kind. It has no instance state, only a nested
 * class of static constants. Each constant copies a field of the app's generated R class, so
 * removing or renaming a resource breaks compilation here rather than failing at runtime in a
 * caller.
 */
public final class DecorationResources {
    /**
     * Colour resource identifiers.
     */
    public static final class ColorIds {
        /**
         * Public, static and not final, so code outside this class can assign it while the app
         * runs. It is the only mutable member here. Keep its name and type unchanged, since other
         * code may set it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @ColorRes
        public static final int PICKER_ITEM_PHOTO_BORDER_N = R.color.__picker_item_photo_border_n;
        @ColorRes
        public static final int PICKER_ITEM_PHOTO_BORDER_SELECTED = R.color.__picker_item_photo_border_selected;
        @ColorRes
        public static final int PICKER_PAGER_BG = R.color.__picker_pager_bg;
        @ColorRes
        public static final int COLOR_BG_POSTER = R.color.color_bg_poster;
        @ColorRes
        public static final int BROWN = R.color.brown;
        @ColorRes
        public static final int BTN_CANCEL_COLOR = R.color.btn_cancel_color;
        @ColorRes
        public static final int BTN_COLOR_TEXT_RESPONSIBLE_SELECTOR = R.color.btn_color_text_responsible_selector;
        @ColorRes
        public static final int BTN_CONFIRM_COLOR = R.color.btn_confirm_color;
        @ColorRes
        public static final int BUSINESS_MESSAGES_STREAM = R.color.business_messages_stream;
        @ColorRes
        public static final int BUTTON_ENABLE_FALSE_COLOR = R.color.button_enable_false_color;
        @ColorRes
        public static final int BUTTON_GREEN = R.color.button_green;
        @ColorRes
        public static final int BUTTON_MATERIAL_DARK = R.color.button_material_dark;
        @ColorRes
        public static final int BG_LOGISTICS_SCOPE_SUPER_PURPLE = R.color.bg_logistics_scope_super_purple;
        @ColorRes
        public static final int BG_MAIN_COLOR = R.color.bg_main_color;
        @ColorRes
        public static final int BG_STROKE_FOOD = R.color.bg_stroke_food;
        @ColorRes
        public static final int BG_STROKE_RED = R.color.bg_stroke_red;
        @ColorRes
        public static final int BG_SWIPELIST_BACKVIEW = R.color.bg_swipelist_backview;
        @ColorRes
        public static final int BG_TABLE_SUBTITLE = R.color.bg_table_subtitle;
        @ColorRes
        public static final int BG_TABLE_TITLE = R.color.bg_table_title;
        @ColorRes
        public static final int BG_VIDEO_TIME = R.color.bg_video_time;
        @ColorRes
        public static final int BG_WHITE = R.color.bg_white;
        @ColorRes
        public static final int BIZ_TRANSPARENT = R.color.biz_transparent;
        /**
         * A constant name is the resource name in upper case, with camelCase split at each
         * capital. For example, bizpay_backgroundTitleBar becomes BIZPAY_BACKGROUND_TITLE_BAR.
         * Search for the resource by its own spelling, not by the constant name.
         */
        @ColorRes
        public static final int BIZPAY_BACKGROUND_TITLE_BAR = R.color.bizpay_backgroundTitleBar;
        @ColorRes
        public static final int BIZPAY_PURPLE_200 = R.color.bizpay_purple_200;
        @ColorRes
        public static final int BIZPAY_PURPLE_500 = R.color.bizpay_purple_500;
        @ColorRes
        public static final int BIZPAY_PURPLE_700 = R.color.bizpay_purple_700;
        @ColorRes
        public static final int BIZPAY_TEAL_200 = R.color.bizpay_teal_200;
        @ColorRes
        public static final int BIZPAY_TEXT_BLACK = R.color.bizpay_textBlack;
        @ColorRes
        public static final int BIZPAY_TRANSPARENT = R.color.bizpay_transparent;
        @ColorRes
        public static final int BLACK = R.color.black;
        @ColorRes
        public static final int BLACK1 = R.color.black1;
        @ColorRes
        public static final int BLACK2 = R.color.black2;
        @ColorRes
        public static final int BLACK3 = R.color.black3;
        @ColorRes
        public static final int BLACK4 = R.color.black4;
        @ColorRes
        public static final int BLACK5 = R.color.black5;
        @ColorRes
        public static final int BLACK6 = R.color.black6;
        /**
         * This is a separate resource from COLOR_222426 further down, and the two ids always
         * differ. Moving a caller from one to the other leaves the screen unchanged only while
         * both definitions hold the same colour.
         */
        @ColorRes
        public static final int BLACK_222426 = R.color.black_222426;
        @ColorRes
        public static final int BLACK_ANOTHER = R.color.black_another;
        @ColorRes
        public static final int CITYLIST_DIVIDER = R.color.citylist_divider;
        @ColorRes
        public static final int CLAW_VOICE_BTN_BG_CONFIRM = R.color.claw_voice_btn_bg_confirm;
        @ColorRes
        public static final int CLAW_VOICE_BTN_BG_HOVER = R.color.claw_voice_btn_bg_hover;
        @ColorRes
        public static final int CLAW_VOICE_BTN_BG_NORMAL = R.color.claw_voice_btn_bg_normal;
        @ColorRes
        public static final int CLAW_VOICE_BTN_CENTER_TEXT = R.color.claw_voice_btn_center_text;
        @ColorRes
        public static final int CLAW_VOICE_BUBBLE_CANCEL = R.color.claw_voice_bubble_cancel;
        @ColorRes
        public static final int CLAW_VOICE_BUBBLE_SEND_END = R.color.claw_voice_bubble_send_end;
        @ColorRes
        public static final int CLAW_VOICE_BUBBLE_SEND_START = R.color.claw_voice_bubble_send_start;
        @ColorRes
        public static final int CLAW_VOICE_BUBBLE_TEXT = R.color.claw_voice_bubble_text;
        @ColorRes
        public static final int CLAW_VOICE_COUNTDOWN_TEXT = R.color.claw_voice_countdown_text;
        @ColorRes
        public static final int CLAW_VOICE_DIALOG_DIM = R.color.claw_voice_dialog_dim;
        @ColorRes
        public static final int CLAW_VOICE_HUD_BG = R.color.claw_voice_hud_bg;
        @ColorRes
        public static final int CLAW_VOICE_HUD_TEXT = R.color.claw_voice_hud_text;
        @ColorRes
        public static final int CLAW_VOICE_RELEASE_ARC_BG_SELECTED_END = R.color.claw_voice_release_arc_bg_selected_end;
        @ColorRes
        public static final int CLAW_VOICE_RELEASE_ARC_BG_SELECTED_START = R.color.claw_voice_release_arc_bg_selected_start;
        @ColorRes
        public static final int CLAW_VOICE_RELEASE_ARC_BG_UNSELECTED = R.color.claw_voice_release_arc_bg_unselected;
        @ColorRes
        public static final int CLAW_VOICE_RELEASE_ARC_STROKE_SELECTED = R.color.claw_voice_release_arc_stroke_selected;
        /**
         * COLOR_ACCENT, COLOR_PRIMARY and COLOR_PRIMARY_DARK map to the camelCase names
         * colorAccent, colorPrimary and colorPrimaryDark, split at each capital.
         */
        @ColorRes
        public static final int COLOR_ACCENT = R.color.colorAccent;
        @ColorRes
        public static final int COLOR_CAMERA_BTN_BG = R.color.colorCameraBtnBg;
        @ColorRes
        public static final int COLOR_CAMERA_DELAYED = R.color.colorCameraDelayed;
        @ColorRes
        public static final int COLOR_DOTTED_STROKE = R.color.colorDottedStroke;
        @ColorRes
        public static final int COLOR_PRIMARY = R.color.colorPrimary;
        @ColorRes
        public static final int COLOR_PRIMARY_DARK = R.color.colorPrimaryDark;
        @ColorRes
        public static final int COLOR_SELECTED_STROKE = R.color.colorSelectedStroke;
        /**
         * This is colorText999, a distinct resource from color_999999 (COLOR_999999). The two have
         * different ids and can be given different colours independently.
         */
        @ColorRes
        public static final int COLOR_TEXT_999 = R.color.colorText999;
        @ColorRes
        public static final int COLOR_UN_SELECT_STROKE = R.color.colorUnSelectStroke;
        @ColorRes
        public static final int BUTTON_MATERIAL_LIGHT = R.color.button_material_light;
        @ColorRes
        public static final int BUY_BAR_UNDERLINE = R.color.buy_bar_underline;
        @ColorRes
        public static final int CALENDAR_DIVIDER_COLOR = R.color.calendar_divider_color;
        @ColorRes
        public static final int CALENDAR_HEADER = R.color.calendar_header;
        @ColorRes
        public static final int CAMERA_WARN_COLOR = R.color.camera_warn_color;
        @ColorRes
        public static final int CARD_BG_LOADING = R.color.card_bg_loading;
        @ColorRes
        public static final int CARD_BG_POPLEFT = R.color.card_bg_popleft;
        @ColorRes
        public static final int CARD_BG_POPRIGHT = R.color.card_bg_popright;
        @ColorRes
        public static final int CARD_BG_POPVIEW = R.color.card_bg_popview;
        @ColorRes
        public static final int CARD_BG_RECTANGLE_COLOR = R.color.card_bg_rectangle_color;
        @ColorRes
        public static final int CARD_BG_SELECTED_COLOR = R.color.card_bg_selected_color;
        @ColorRes
        public static final int CARD_COLOR_BLACK_60 = R.color.card_color_black_60;
        @ColorRes
        public static final int CARD_COLOR_RED = R.color.card_color_red;
        @ColorRes
        public static final int CARD_CORNER = R.color.card_corner;
        @ColorRes
        public static final int CARD_CORNER_COLOR = R.color.card_corner_color;
        @ColorRes
        public static final int CARD_TEXT_WHITE = R.color.card_text_white;
        @ColorRes
        public static final int CARD_TIPS_BACKGROUND = R.color.card_tips_background;
        @ColorRes
        public static final int CARDIMAGEMASKPRESS = R.color.cardimagemaskpress;
        @ColorRes
        public static final int CARDVIEW_DARK_BACKGROUND = R.color.cardview_dark_background;
        @ColorRes
        public static final int CARDVIEW_LIGHT_BACKGROUND = R.color.cardview_light_background;
        @ColorRes
        public static final int CARDVIEW_SHADOW_END_COLOR = R.color.cardview_shadow_end_color;
        @ColorRes
        public static final int CARDVIEW_SHADOW_START_COLOR = R.color.cardview_shadow_start_color;
        @ColorRes
        public static final int CATEGORY_DIALOG_SPUCOUNT = R.color.category_dialog_spucount;
        @ColorRes
        public static final int CATEGORY_TITLE_CHOSE = R.color.category_title_chose;
        @ColorRes
        public static final int CATEGORY_UNSELECTED_COLOR = R.color.category_unselected_color;
        @ColorRes
        public static final int CHAT_TAB_ITEM_TEXT_COLOR = R.color.chat_tab_item_text_color;
        /**
         * The hex-like suffix is only part of the resource name. The colour actually drawn comes
         * from the resource definition. Editing that definition changes the output without
         * renaming this constant, and the name then no longer describes the colour.
         */
        @ColorRes
        public static final int COLOR_999999 = R.color.color_999999;
        @ColorRes
        public static final int COLOR_A0A0AA = R.color.color_A0A0AA;
        @ColorRes
        public static final int COLOR_B2B2B2 = R.color.color_B2B2B2;
        @ColorRes
        public static final int COLOR_BBBBBB = R.color.color_BBBBBB;
        @ColorRes
        public static final int COLOR_C9CED3 = R.color.color_C9CED3;
        @ColorRes
        public static final int COLOR_CCCCCC = R.color.color_CCCCCC;
        @ColorRes
        public static final int COLOR_D2F9FF = R.color.color_D2F9FF;
        @ColorRes
        public static final int COLOR_D9000000 = R.color.color_D9000000;
        @ColorRes
        public static final int COLOR_E2E2E2 = R.color.color_E2E2E2;
        @ColorRes
        public static final int COLOR_E5E5E5 = R.color.color_E5E5E5;
        @ColorRes
        public static final int COLOR_E7E7E7 = R.color.color_E7E7E7;
        @ColorRes
        public static final int COLOR_EEEEEE = R.color.color_EEEEEE;
        @ColorRes
        public static final int COLOR_EEEEF0 = R.color.color_EEEEF0;
        @ColorRes
        public static final int COLOR_FE8C00 = R.color.color_FE8C00;
        @ColorRes
        public static final int COLOR_FF4A26 = R.color.color_FF4A26;
        @ColorRes
        public static final int COLOR_FF6000 = R.color.color_FF6000;
        @ColorRes
        public static final int COLOR_FF6459 = R.color.color_FF6459;
        @ColorRes
        public static final int COLOR_FF6B21 = R.color.color_FF6B21;
        @ColorRes
        public static final int COLOR_FFAC59 = R.color.color_FFAC59;
        @ColorRes
        public static final int COLOR_FFBD00 = R.color.color_FFBD00;
        @ColorRes
        public static final int COLOR_FFC100 = R.color.color_FFC100;
        @ColorRes
        public static final int COLOR_FFC700 = R.color.color_FFC700;
        @ColorRes
        public static final int COLOR_FFCC33 = R.color.color_FFCC33;
        @ColorRes
        public static final int COLOR_FFD000 = R.color.color_FFD000;
        @ColorRes
        public static final int COLOR_FFD100 = R.color.color_FFD100;
        @ColorRes
        public static final int COLOR_FFFFFF = R.color.color_FFFFFF;
        @ColorRes
        public static final int COLOR_00BF7F = R.color.color_00BF7F;
        @ColorRes
        public static final int COLOR_0A000000 = R.color.color_0A000000;
        @ColorRes
        public static final int COLOR_111111 = R.color.color_111111;
        @ColorRes
        public static final int COLOR_111890FF = R.color.color_111890FF;
        @ColorRes
        public static final int COLOR_115B89F7 = R.color.color_115B89F7;
        @ColorRes
        public static final int COLOR_1890FF = R.color.color_1890FF;
        @ColorRes
        public static final int COLOR_198CFF = R.color.color_198CFF;
        @ColorRes
        public static final int COLOR_20PER_TRANSPARENT_FILL_AREA = R.color.color_20per_transparent_fill_area;
        @ColorRes
        public static final int COLOR_222222 = R.color.color_222222;
        @ColorRes
        public static final int COLOR_222333 = R.color.color_222333;
        @ColorRes
        public static final int COLOR_222426 = R.color.color_222426;
        @ColorRes
        public static final int COLOR_26000000 = R.color.color_26000000;
        @ColorRes
        public static final int COLOR_333333 = R.color.color_333333;
        /**
         * The resource name is lower case (color_356fcc), while the constant upper-cases it to
         * COLOR_356FCC. The same holds for COLOR_91949E_40 and color_91949e_40. A case-sensitive
         * search for the constant's spelling will not find the resource.
         */
        @ColorRes
        public static final int COLOR_356FCC = R.color.color_356fcc;
        @ColorRes
        public static final int COLOR_39414D = R.color.color_39414D;
        @ColorRes
        public static final int COLOR_555555 = R.color.color_555555;
        @ColorRes
        public static final int COLOR_5B89F7 = R.color.color_5B89F7;
        @ColorRes
        public static final int COLOR_666666 = R.color.color_666666;
        @ColorRes
        public static final int COLOR_6A717C = R.color.color_6A717C;
        @ColorRes
        public static final int COLOR_73000000 = R.color.color_73000000;
        @ColorRes
        public static final int COLOR_80333333 = R.color.color_80333333;
        @ColorRes
        public static final int COLOR_80FE8C00 = R.color.color_80FE8C00;
        @ColorRes
        public static final int COLOR_8C222222 = R.color.color_8C222222;
        @ColorRes
        public static final int COLOR_8CFFD100 = R.color.color_8CFFD100;
        @ColorRes
        public static final int COLOR_91949E_40 = R.color.color_91949e_40;
        @ColorRes
        public static final int COLOR_99000000 = R.color.color_99000000;
        @ColorRes
        public static final int COLOR_GRAY_DEEP = R.color.color_gray_deep;
        @ColorRes
        public static final int COLOR_GRAY_NORMAL = R.color.color_gray_normal;
        @ColorRes
        public static final int COLOR_GRAY_TV = R.color.color_gray_tv;
        @ColorRes
        public static final int COLOR_GREEN_BG = R.color.color_green_bg;
        @ColorRes
        public static final int COLOR_GREEN_TEXT = R.color.color_green_text;
        @ColorRes
        public static final int COLOR_LOCATION_CIRCLE = R.color.color_location_circle;
        @ColorRes
        public static final int COLOR_LOGIN_BG = R.color.color_login_bg;
        @ColorRes
        public static final int COLOR_ORANGE_DEEP = R.color.color_orange_deep;
        @ColorRes
        public static final int COLOR_ORANGE_NORMAL = R.color.color_orange_normal;
        @ColorRes
        public static final int COLOR_ORANGE_PROGRESS_BG = R.color.color_orange_progress_bg;
        @ColorRes
        public static final int COLOR_ORANGE_PROGRESS_BORDER = R.color.color_orange_progress_border;
        @ColorRes
        public static final int COLOR_ORANGE_PROGRESS_CHANGE = R.color.color_orange_progress_change;
        @ColorRes
        public static final int COLOR_ORANGE_TIP = R.color.color_orange_tip;
        @ColorRes
        public static final int COLOR_ORANGE_VIEW_BG = R.color.color_orange_view_bg;
        @ColorRes
        public static final int COLOR_ORDER_SEARCH_TAB = R.color.color_order_search_tab;
        @ColorRes
        public static final int COLOR_ORDER_SECONDARY_TAB = R.color.color_order_secondary_tab;
        @ColorRes
        public static final int COLOR_PINK_NORMAL = R.color.color_pink_normal;
        @ColorRes
        public static final int COLOR_POSTER_BUY = R.color.color_poster_buy;
        @ColorRes
        public static final int COLOR_POSTER_TXT = R.color.color_poster_txt;
        @ColorRes
        public static final int COLOR_RED_AREA_STROKE = R.color.color_red_area_stroke;
        @ColorRes
        public static final int COLOR_RED_BG = R.color.color_red_bg;
        @ColorRes
        public static final int COLOR_RED_BORDER = R.color.color_red_border;
        @ColorRes
        public static final int COLOR_RED_CUSTOM = R.color.color_red_custom;
        @ColorRes
        public static final int COLOR_RED_NORMAL = R.color.color_red_normal;
        @ColorRes
        public static final int COLOR_SSO_TXT = R.color.color_sso_txt;
        @ColorRes
        public static final int COLOR_STROKE_BORDER = R.color.color_stroke_border;
        @ColorRes
        public static final int COLOR_AAAAAA = R.color.color_aaaaaa;
        @ColorRes
        public static final int COLOR_BG_ORDER_MESSAGE = R.color.color_bg_order_message;
        @ColorRes
        public static final int COLOR_BLACK_2F2800 = R.color.color_black_2F2800;
        @ColorRes
        public static final int COLOR_BLACK_NORMAL = R.color.color_black_normal;
        @ColorRes
        public static final int COLOR_BLUE_BG = R.color.color_blue_bg;
        @ColorRes
        public static final int COLOR_BLUE_BORDER = R.color.color_blue_border;
    }
}
