package com.sankuai.meituan.retail.mrn.plugin;
import android.support.annotation.ColorRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Re-exports color ids from the host R class under camelCase names. Only ids live here, never
 * color values: each one must be resolved through a Context or Resources before it can be drawn.
 * Resource ids are assigned by the build and can differ from one build to the next, so anything
 * that outlives the process should store the resource name, not the int.
 */
public final class PluginResourceIds {

    /**
     * Each field copies exactly one R.color id. The naming rule is to drop leading underscores,
     * remove each remaining underscore and upper-case the letter after it, and leave hex runs as
     * written. For example, __picker_pager_bg becomes pickerPagerBg, blue_54C5D1 becomes
     * blue54C5D1, bizpay_backgroundTitleBar becomes bizpayBackgroundTitleBar, and colorAccent
     * stays colorAccent. A new entry needs a matching color resource, or R.color has no such field
     * and this class does not compile. The order of the fields carries no meaning.
     */
    public static final class ColorIds {
        @ColorRes
        public static final int pickerPagerBg = R.color.__picker_pager_bg;
        @ColorRes
        public static final int bgFoodLabelBlue = R.color.bg_food_label_blue;
        @ColorRes
        public static final int bgGray = R.color.bg_gray;
        @ColorRes
        public static final int bgLightGray = R.color.bg_light_gray;
        @ColorRes
        public static final int bgListItemNormal = R.color.bg_list_item_normal;
        @ColorRes
        public static final int bgListItemSelected = R.color.bg_list_item_selected;
        @ColorRes
        public static final int bgLogisticsScopeBlue = R.color.bg_logistics_scope_blue;
        @ColorRes
        public static final int bgLogisticsScopeBrown = R.color.bg_logistics_scope_brown;
        /**
         * The field name keeps the resource's spelling, coffe, because the name follows the
         * resource. Renaming one without the other breaks the reference.
         */
        @ColorRes
        public static final int bgLogisticsScopeCoffe = R.color.bg_logistics_scope_coffe;
        @ColorRes
        public static final int bgLogisticsScopeDarkBlue = R.color.bg_logistics_scope_dark_blue;
        @ColorRes
        public static final int bgLogisticsScopeGreen = R.color.bg_logistics_scope_green;
        @ColorRes
        public static final int bgLogisticsScopeGrey = R.color.bg_logistics_scope_grey;
        @ColorRes
        public static final int bgLogisticsScopeHighBlue = R.color.bg_logistics_scope_high_blue;
        @ColorRes
        public static final int bgLogisticsScopeLightGreen = R.color.bg_logistics_scope_light_green;
        @ColorRes
        public static final int bgLogisticsScopeNormalRed = R.color.bg_logistics_scope_normal_red;
        @ColorRes
        public static final int bgLogisticsScopeOrange = R.color.bg_logistics_scope_orange;
        @ColorRes
        public static final int bgLogisticsScopePink = R.color.bg_logistics_scope_pink;
        @ColorRes
        public static final int bgLogisticsScopePurple = R.color.bg_logistics_scope_purple;
        @ColorRes
        public static final int bgLogisticsScopeRed = R.color.bg_logistics_scope_red;
        @ColorRes
        public static final int auditIng = R.color.audit_ing;
        @ColorRes
        public static final int auditNotPassed = R.color.audit_not_passed;
        @ColorRes
        public static final int auditPassed = R.color.audit_passed;
        @ColorRes
        public static final int authCodeErrorColor = R.color.auth_code_error_color;
        @ColorRes
        public static final int backgroundColor = R.color.background_color;
        /**
         * These names match support library resources. They resolve through the same R because
         * library resources are merged into the app's resources at build time.
         */
        @ColorRes
        public static final int backgroundFloatingMaterialDark = R.color.background_floating_material_dark;
        @ColorRes
        public static final int backgroundFloatingMaterialLight = R.color.background_floating_material_light;
        @ColorRes
        public static final int backgroundGrey = R.color.background_grey;
        @ColorRes
        public static final int backgroundMaterialDark = R.color.background_material_dark;
        @ColorRes
        public static final int backgroundMaterialLight = R.color.background_material_light;
        @ColorRes
        public static final int bargainTextEnableColor = R.color.bargain_text_enable_color;
        @ColorRes
        public static final int baseBtnColor = R.color.base_btn_color;
        @ColorRes
        public static final int baseColorBtnBgDefault = R.color.base_color_btn_bg_default;
        @ColorRes
        public static final int baseColorBtnBgDisabled = R.color.base_color_btn_bg_disabled;
        @ColorRes
        public static final int baseColorBtnBgPressed = R.color.base_color_btn_bg_pressed;
        @ColorRes
        public static final int baseColorBtnTextDefault = R.color.base_color_btn_text_default;
        @ColorRes
        public static final int baseColorBtnTextDisabled = R.color.base_color_btn_text_disabled;
        @ColorRes
        public static final int baseColorEmphasisError = R.color.base_color_emphasis_error;
        @ColorRes
        public static final int baseColorEmphasisWait = R.color.base_color_emphasis_wait;
        @ColorRes
        public static final int baseColorEmphasisWarn = R.color.base_color_emphasis_warn;
        @ColorRes
        public static final int baseColorPrimary = R.color.base_color_primary;
        @ColorRes
        public static final int baseLinkColor = R.color.base_link_color;
        @ColorRes
        public static final int baseSmallBtn2TextColor = R.color.base_small_btn2_text_color;
        @ColorRes
        public static final int baseTextColorBody = R.color.base_text_color_body;
        @ColorRes
        public static final int baseTextColorDescription = R.color.base_text_color_description;
        @ColorRes
        public static final int baseTextColorHint = R.color.base_text_color_hint;
        /**
         * The double-underscore prefix of the resource name is dropped in the field name, so
         * pickerCommonPrimary refers to __picker_common_primary.
         */
        @ColorRes
        public static final int pickerCommonPrimary = R.color.__picker_common_primary;
        @ColorRes
        public static final int blackMask = R.color.black_mask;
        @ColorRes
        public static final int blackOverlay = R.color.black_overlay;
        @ColorRes
        public static final int blackText = R.color.black_text;
        @ColorRes
        public static final int blue = R.color.blue;
        @ColorRes
        public static final int blue54C5D1 = R.color.blue_54C5D1;
        @ColorRes
        public static final int blue5F77ED = R.color.blue_5F77ED;
        @ColorRes
        public static final int blue5FA6ED = R.color.blue_5FA6ED;
        @ColorRes
        public static final int blueDark = R.color.blue_dark;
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
         * This is the only mutable member and the only field that is not a color id. The Robust
         * library looks this field up by its exact name, so it must keep that name and stay
         * public, static and non-final.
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
         * A hex run in a name is only part of the resource name. The color actually shown is
         * whatever the resource defines, so the field name does not guarantee the value.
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
         * This name carries eight hex digits instead of six, copied as written from the resource
         * name.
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
    }
}
