package com.sankuai.meituan.retail.common;
import android.support.annotation.ColorRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

// Holds a nested class of colour resource ids, mapping names to the app's R.color entries.
public final class ResourceIds {

    public static final class Color2 {
        /**
         * Field names are the resource names in camelCase with underscores removed, and the
         * leading double underscore of the picker entries is dropped. For example,
         * __picker_common_primary becomes pickerCommonPrimary. Callers use the field name, while
         * the resource keeps its own name.
         */
        @ColorRes
        public static final int pickerCommonPrimary = R.color.__picker_common_primary;
        @ColorRes
        public static final int blueLight = R.color.blue_light;
        @ColorRes
        public static final int borderGray = R.color.border_gray;
        @ColorRes
        public static final int borderTable = R.color.border_table;
        @ColorRes
        public static final int bottomSheetBg = R.color.bottom_sheet_bg;
        @ColorRes
        public static final int brightForegroundDisabledMaterialDark = R.color.bright_foreground_disabled_material_dark;
        @ColorRes
        public static final int brightForegroundDisabledMaterialLight = R.color.bright_foreground_disabled_material_light;
        @ColorRes
        public static final int brightForegroundInverseMaterialDark = R.color.bright_foreground_inverse_material_dark;
        @ColorRes
        public static final int brightForegroundInverseMaterialLight = R.color.bright_foreground_inverse_material_light;
        @ColorRes
        public static final int brightForegroundMaterialDark = R.color.bright_foreground_material_dark;
        @ColorRes
        public static final int brightForegroundMaterialLight = R.color.bright_foreground_material_light;
        @ColorRes
        public static final int brown = R.color.brown;
        @ColorRes
        public static final int btnCancelColor = R.color.btn_cancel_color;
        /**
         * Only the id is copied here. Whether the resource is a plain colour or a state list is
         * settled in the resource files, and any change there reaches callers without touching
         * this class.
         */
        @ColorRes
        public static final int btnColorTextResponsibleSelector = R.color.btn_color_text_responsible_selector;
        @ColorRes
        public static final int btnConfirmColor = R.color.btn_confirm_color;
        @ColorRes
        public static final int businessMessagesStream = R.color.business_messages_stream;
        @ColorRes
        public static final int buttonEnableFalseColor = R.color.button_enable_false_color;
        @ColorRes
        public static final int buttonGreen = R.color.button_green;
        @ColorRes
        public static final int buttonMaterialDark = R.color.button_material_dark;
        @ColorRes
        public static final int bgLogisticsScopeSuperPurple = R.color.bg_logistics_scope_super_purple;
        @ColorRes
        public static final int bgMainColor = R.color.bg_main_color;
        @ColorRes
        public static final int bgStrokeFood = R.color.bg_stroke_food;
        @ColorRes
        public static final int bgStrokeRed = R.color.bg_stroke_red;
        @ColorRes
        public static final int bgSwipelistBackview = R.color.bg_swipelist_backview;
        @ColorRes
        public static final int bgTableSubtitle = R.color.bg_table_subtitle;
        @ColorRes
        public static final int bgTableTitle = R.color.bg_table_title;
        @ColorRes
        public static final int bgVideoTime = R.color.bg_video_time;
        @ColorRes
        public static final int bgWhite = R.color.bg_white;
        @ColorRes
        public static final int bizTransparent = R.color.biz_transparent;
        @ColorRes
        public static final int bizpayBackgroundTitleBar = R.color.bizpay_backgroundTitleBar;
        @ColorRes
        public static final int bizpayPurple200 = R.color.bizpay_purple_200;
        @ColorRes
        public static final int bizpayPurple500 = R.color.bizpay_purple_500;
        @ColorRes
        public static final int bizpayPurple700 = R.color.bizpay_purple_700;
        @ColorRes
        public static final int bizpayTeal200 = R.color.bizpay_teal_200;
        @ColorRes
        public static final int bizpayTextBlack = R.color.bizpay_textBlack;
        @ColorRes
        public static final int bizpayTransparent = R.color.bizpay_transparent;
        /**
         * black and black1 through black6 are separate R.color entries with separate ids. Editing
         * one resource changes only the field that points at it.
         */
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
         * black222426 and color222426 point at two different resources, black_222426 and
         * color_222426. They can hold different colours, so swapping one for the other is not a
         * no-op.
         */
        @ColorRes
        public static final int black222426 = R.color.black_222426;
        @ColorRes
        public static final int blackAnother = R.color.black_another;
        @ColorRes
        public static final int pickerItemPhotoBorderN = R.color.__picker_item_photo_border_n;
        @ColorRes
        public static final int citylistDivider = R.color.citylist_divider;
        @ColorRes
        public static final int clawVoiceBtnBgConfirm = R.color.claw_voice_btn_bg_confirm;
        @ColorRes
        public static final int clawVoiceBtnBgHover = R.color.claw_voice_btn_bg_hover;
        @ColorRes
        public static final int clawVoiceBtnBgNormal = R.color.claw_voice_btn_bg_normal;
        @ColorRes
        public static final int clawVoiceBtnCenterText = R.color.claw_voice_btn_center_text;
        @ColorRes
        public static final int clawVoiceBubbleCancel = R.color.claw_voice_bubble_cancel;
        @ColorRes
        public static final int clawVoiceBubbleSendEnd = R.color.claw_voice_bubble_send_end;
        @ColorRes
        public static final int clawVoiceBubbleSendStart = R.color.claw_voice_bubble_send_start;
        @ColorRes
        public static final int clawVoiceBubbleText = R.color.claw_voice_bubble_text;
        @ColorRes
        public static final int clawVoiceCountdownText = R.color.claw_voice_countdown_text;
        @ColorRes
        public static final int clawVoiceDialogDim = R.color.claw_voice_dialog_dim;
        @ColorRes
        public static final int clawVoiceHudBg = R.color.claw_voice_hud_bg;
        @ColorRes
        public static final int clawVoiceHudText = R.color.claw_voice_hud_text;
        @ColorRes
        public static final int clawVoiceReleaseArcBgSelectedEnd = R.color.claw_voice_release_arc_bg_selected_end;
        @ColorRes
        public static final int clawVoiceReleaseArcBgSelectedStart = R.color.claw_voice_release_arc_bg_selected_start;
        @ColorRes
        public static final int clawVoiceReleaseArcBgUnselected = R.color.claw_voice_release_arc_bg_unselected;
        @ColorRes
        public static final int clawVoiceReleaseArcStrokeSelected = R.color.claw_voice_release_arc_stroke_selected;
        /**
         * The resource names from colorAccent down to colorUnSelectStroke are already camelCase,
         * so their fields reuse them unchanged.
         */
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
        public static final int buttonMaterialLight = R.color.button_material_light;
        @ColorRes
        public static final int buyBarUnderline = R.color.buy_bar_underline;
        @ColorRes
        public static final int calendarDividerColor = R.color.calendar_divider_color;
        @ColorRes
        public static final int calendarHeader = R.color.calendar_header;
        @ColorRes
        public static final int cameraWarnColor = R.color.camera_warn_color;
        @ColorRes
        public static final int cardBgLoading = R.color.card_bg_loading;
        @ColorRes
        public static final int cardBgPopleft = R.color.card_bg_popleft;
        @ColorRes
        public static final int cardBgPopright = R.color.card_bg_popright;
        /**
         * This is the one non-final static in the class, and this class never assigns it, so it
         * keeps its default null unless set from outside. It lies between the colour fields
         * without belonging to them. The colour constants neither read nor depend on it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        @ColorRes
        public static final int cardBgPopview = R.color.card_bg_popview;
        @ColorRes
        public static final int cardBgRectangleColor = R.color.card_bg_rectangle_color;
        @ColorRes
        public static final int cardBgSelectedColor = R.color.card_bg_selected_color;
        @ColorRes
        public static final int cardColorBlack60 = R.color.card_color_black_60;
        @ColorRes
        public static final int cardColorRed = R.color.card_color_red;
        @ColorRes
        public static final int cardCorner = R.color.card_corner;
        @ColorRes
        public static final int cardCornerColor = R.color.card_corner_color;
        @ColorRes
        public static final int cardTextWhite = R.color.card_text_white;
        @ColorRes
        public static final int cardTipsBackground = R.color.card_tips_background;
        @ColorRes
        public static final int cardimagemaskpress = R.color.cardimagemaskpress;
        @ColorRes
        public static final int cardviewDarkBackground = R.color.cardview_dark_background;
        @ColorRes
        public static final int cardviewLightBackground = R.color.cardview_light_background;
        @ColorRes
        public static final int cardviewShadowEndColor = R.color.cardview_shadow_end_color;
        @ColorRes
        public static final int cardviewShadowStartColor = R.color.cardview_shadow_start_color;
        @ColorRes
        public static final int categoryDialogSpucount = R.color.category_dialog_spucount;
        @ColorRes
        public static final int categoryTitleChose = R.color.category_title_chose;
        @ColorRes
        public static final int categoryUnselectedColor = R.color.category_unselected_color;
        @ColorRes
        public static final int chatTabItemTextColor = R.color.chat_tab_item_text_color;
        @ColorRes
        public static final int pickerItemPhotoBorderSelected = R.color.__picker_item_photo_border_selected;
        /**
         * Names of the form colorXXXXXX only repeat the resource name. The colour itself is
         * defined in the resource files and can be changed there without renaming anything. Never
         * derive a colour from the digits in a field name; always resolve the id.
         */
        @ColorRes
        public static final int color999999 = R.color.color_999999;
        @ColorRes
        public static final int colorA0A0AA = R.color.color_A0A0AA;
        @ColorRes
        public static final int colorB2B2B2 = R.color.color_B2B2B2;
        @ColorRes
        public static final int colorBBBBBB = R.color.color_BBBBBB;
        @ColorRes
        public static final int colorC9CED3 = R.color.color_C9CED3;
        @ColorRes
        public static final int colorCCCCCC = R.color.color_CCCCCC;
        @ColorRes
        public static final int colorD2F9FF = R.color.color_D2F9FF;
        /**
         * Eight-character names such as colorD9000000 follow the same rule: the field holds an id,
         * and whatever the resource holds decides how the colour renders.
         */
        @ColorRes
        public static final int colorD9000000 = R.color.color_D9000000;
        @ColorRes
        public static final int colorE2E2E2 = R.color.color_E2E2E2;
        @ColorRes
        public static final int colorE5E5E5 = R.color.color_E5E5E5;
        @ColorRes
        public static final int colorE7E7E7 = R.color.color_E7E7E7;
        @ColorRes
        public static final int colorEEEEEE = R.color.color_EEEEEE;
        @ColorRes
        public static final int colorEEEEF0 = R.color.color_EEEEF0;
        @ColorRes
        public static final int colorFE8C00 = R.color.color_FE8C00;
        @ColorRes
        public static final int colorFF4A26 = R.color.color_FF4A26;
        @ColorRes
        public static final int colorFF6000 = R.color.color_FF6000;
        @ColorRes
        public static final int colorFF6459 = R.color.color_FF6459;
        @ColorRes
        public static final int colorFF6B21 = R.color.color_FF6B21;
        @ColorRes
        public static final int colorFFAC59 = R.color.color_FFAC59;
        @ColorRes
        public static final int colorFFBD00 = R.color.color_FFBD00;
        @ColorRes
        public static final int colorFFC100 = R.color.color_FFC100;
        @ColorRes
        public static final int colorFFC700 = R.color.color_FFC700;
        @ColorRes
        public static final int colorFFCC33 = R.color.color_FFCC33;
        @ColorRes
        public static final int colorFFD000 = R.color.color_FFD000;
        @ColorRes
        public static final int colorFFD100 = R.color.color_FFD100;
        @ColorRes
        public static final int colorFFFFFF = R.color.color_FFFFFF;
        @ColorRes
        public static final int color00BF7F = R.color.color_00BF7F;
        @ColorRes
        public static final int color0A000000 = R.color.color_0A000000;
        @ColorRes
        public static final int color111111 = R.color.color_111111;
        /**
         * color111890FF and color1890FF are distinct resources, as are color115B89F7 and
         * color5B89F7. Each field maps to its own entry, so they can render differently.
         */
        @ColorRes
        public static final int color111890FF = R.color.color_111890FF;
        @ColorRes
        public static final int color115B89F7 = R.color.color_115B89F7;
        @ColorRes
        public static final int color1890FF = R.color.color_1890FF;
        @ColorRes
        public static final int color198CFF = R.color.color_198CFF;
        @ColorRes
        public static final int color20perTransparentFillArea = R.color.color_20per_transparent_fill_area;
        @ColorRes
        public static final int color222222 = R.color.color_222222;
        @ColorRes
        public static final int color222333 = R.color.color_222333;
        @ColorRes
        public static final int color222426 = R.color.color_222426;
        @ColorRes
        public static final int color26000000 = R.color.color_26000000;
        @ColorRes
        public static final int color333333 = R.color.color_333333;
        @ColorRes
        public static final int color356fcc = R.color.color_356fcc;
        @ColorRes
        public static final int color39414D = R.color.color_39414D;
        @ColorRes
        public static final int color555555 = R.color.color_555555;
        @ColorRes
        public static final int color5B89F7 = R.color.color_5B89F7;
        @ColorRes
        public static final int color666666 = R.color.color_666666;
        @ColorRes
        public static final int color6A717C = R.color.color_6A717C;
        @ColorRes
        public static final int color73000000 = R.color.color_73000000;
        @ColorRes
        public static final int color80333333 = R.color.color_80333333;
        @ColorRes
        public static final int color80FE8C00 = R.color.color_80FE8C00;
        @ColorRes
        public static final int color8C222222 = R.color.color_8C222222;
        @ColorRes
        public static final int color8CFFD100 = R.color.color_8CFFD100;
        /**
         * The resource color_91949e_40 becomes color91949e40 once underscores are removed. Two
         * resource names that differ only by underscores would therefore produce the same field
         * name and fail to compile. Give the second one a different field name.
         */
        @ColorRes
        public static final int color91949e40 = R.color.color_91949e_40;
        @ColorRes
        public static final int color99000000 = R.color.color_99000000;
        /**
         * Like the other picker entries, __picker_pager_bg loses its leading underscores here and
         * becomes pickerPagerBg.
         */
        @ColorRes
        public static final int pickerPagerBg = R.color.__picker_pager_bg;
        @ColorRes
        public static final int colorGrayDeep = R.color.color_gray_deep;
        @ColorRes
        public static final int colorGrayNormal = R.color.color_gray_normal;
        @ColorRes
        public static final int colorGrayTv = R.color.color_gray_tv;
        @ColorRes
        public static final int colorGreenBg = R.color.color_green_bg;
        @ColorRes
        public static final int colorGreenText = R.color.color_green_text;
        @ColorRes
        public static final int colorLocationCircle = R.color.color_location_circle;
        @ColorRes
        public static final int colorLoginBg = R.color.color_login_bg;
        @ColorRes
        public static final int colorOrangeDeep = R.color.color_orange_deep;
        @ColorRes
        public static final int colorOrangeNormal = R.color.color_orange_normal;
        @ColorRes
        public static final int colorOrangeProgressBg = R.color.color_orange_progress_bg;
        @ColorRes
        public static final int colorOrangeProgressBorder = R.color.color_orange_progress_border;
        @ColorRes
        public static final int colorOrangeProgressChange = R.color.color_orange_progress_change;
        @ColorRes
        public static final int colorOrangeTip = R.color.color_orange_tip;
        @ColorRes
        public static final int colorOrangeViewBg = R.color.color_orange_view_bg;
        @ColorRes
        public static final int colorOrderSearchTab = R.color.color_order_search_tab;
        @ColorRes
        public static final int colorOrderSecondaryTab = R.color.color_order_secondary_tab;
        @ColorRes
        public static final int colorPinkNormal = R.color.color_pink_normal;
        @ColorRes
        public static final int colorPosterBuy = R.color.color_poster_buy;
        @ColorRes
        public static final int colorPosterTxt = R.color.color_poster_txt;
        @ColorRes
        public static final int colorRedAreaStroke = R.color.color_red_area_stroke;
        @ColorRes
        public static final int colorRedBg = R.color.color_red_bg;
        @ColorRes
        public static final int colorRedBorder = R.color.color_red_border;
        @ColorRes
        public static final int colorRedCustom = R.color.color_red_custom;
        @ColorRes
        public static final int colorRedNormal = R.color.color_red_normal;
        /**
         * A new field needs a matching R.color entry, because the reference is resolved against
         * the generated R class at build time. Deleting the resource breaks this line at compile
         * time, not at run time.
         */
        @ColorRes
        public static final int colorSsoTxt = R.color.color_sso_txt;
    }

}
