package com.sankuai.wme.common;
import android.support.annotation.ColorRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds color resource IDs from the app's single R class behind fixed Java names, so callers don't
 * refer to R.color directly. Each value is an int resource ID generated at build time, not a
 * color. IDs can differ from one build to the next, so they must only be resolved at runtime and
 * never persisted or sent off the device.
 */
public final class ResourceIds {

    public static final class ColorIds {
        /**
         * Each annotation applies only to the field directly below it. If the two lines are
         * separated, that field loses its lint check, and the field below it silently gains the
         * wrong one.
         */
        @ColorRes
        public static final int pickerPagerBg = R.color.__picker_pager_bg;
        @ColorRes
        public static final int abcBtnColoredBorderlessTextMaterial = R.color.abc_btn_colored_borderless_text_material;
        @ColorRes
        public static final int mrnDarkBlueBackgroundColor = R.color.mrn_dark_blue_background_color;
        @ColorRes
        public static final int mrnThemeColor = R.color.mrn_theme_color;
        @ColorRes
        public static final int mscBlue = R.color.msc_blue;
        @ColorRes
        public static final int mscCatalystRedboxBackground = R.color.msc_catalyst_redbox_background;
        @ColorRes
        public static final int mscExceptionDesc = R.color.msc_exception_desc;
        @ColorRes
        public static final int mscExceptionTitle = R.color.msc_exception_title;
        @ColorRes
        public static final int mscLoadingGrey = R.color.msc_loading_grey;
        @ColorRes
        public static final int mscWebProgress = R.color.msc_web_progress;
        @ColorRes
        public static final int msiPickerDivider = R.color.msi_picker_divider;
        @ColorRes
        public static final int mtcorner = R.color.mtcorner;
        @ColorRes
        public static final int mtpaysdkButtonTextcolor = R.color.mtpaysdk__button_textcolor;
        /**
         * If a resource referenced here is a color state list, getColorStateList keeps its
         * per-state colors. getColor returns only the default color, so pressed, disabled or
         * selected states would not show.
         */
        @ColorRes
        public static final int mtpaysdkButtonTextcolorSelector = R.color.mtpaysdk__button_textcolor_selector;
        @ColorRes
        public static final int mtpaysdkWeakButtonTextColorSelector = R.color.mtpaysdk__weak_button_text_color_selector;
        @ColorRes
        public static final int mtrlScrimColor = R.color.mtrl_scrim_color;
        @ColorRes
        public static final int mtscanScanSwitchTextPress = R.color.mtscan_scan_switch_text_press;
        @ColorRes
        public static final int mtscanTextWhite = R.color.mtscan_text_white;
        @ColorRes
        public static final int mtviewfinderMask = R.color.mtviewfinder_mask;
        @ColorRes
        public static final int networkDiagnosticBackgroundPage = R.color.network_diagnostic_background_page;
        @ColorRes
        public static final int networkDiagnosticBlack = R.color.network_diagnostic_black;
        @ColorRes
        public static final int networkDiagnosticNormalColor = R.color.network_diagnostic_normal_color;
        @ColorRes
        public static final int networkDiagnosticPressedColor = R.color.network_diagnostic_pressed_color;
        @ColorRes
        public static final int networkDiagnosticTextColor = R.color.network_diagnostic_text_color;
        @ColorRes
        public static final int networkDiagnosticWhite = R.color.network_diagnostic_white;
        @ColorRes
        public static final int newBackgroundColor = R.color.new_background_color;
        @ColorRes
        public static final int meThinDivider = R.color.me_thin_divider;
        @ColorRes
        public static final int meTxtDarkBlack = R.color.me_txt_dark_black;
        @ColorRes
        public static final int meTxtHighlightRed = R.color.me_txt_highlight_red;
        /**
         * This resource name is camelCase, unlike its neighbours. The right-hand side must match
         * the generated R field exactly. Renaming or deleting the resource breaks the build at
         * this line until it is updated to match.
         */
        @ColorRes
        public static final int meetingTextColorSecond = R.color.meetingTextColorSecond;
        @ColorRes
        public static final int meetingColorBgDialog = R.color.meeting_color_bg_dialog;
        @ColorRes
        public static final int meetingColorBlack = R.color.meeting_color_black;
        @ColorRes
        public static final int meetingColorBlue = R.color.meeting_color_blue;
        @ColorRes
        public static final int meetingColorSecondText = R.color.meeting_color_second_text;
        @ColorRes
        public static final int meetingColorWhite = R.color.meeting_color_white;
        @ColorRes
        public static final int meituanYellow = R.color.meituan_yellow;
        @ColorRes
        public static final int meituanYellow0 = R.color.meituan_yellow_0;
        @ColorRes
        public static final int mlensColorButton = R.color.mlens_color_button;
        @ColorRes
        public static final int mlensColorButtonPress = R.color.mlens_color_button_press;
        @ColorRes
        public static final int mlensMaskText = R.color.mlens_mask_text;
        @ColorRes
        public static final int mmpBlue = R.color.mmp_blue;
        @ColorRes
        public static final int mmpHalfTransparentBlack = R.color.mmp_half_transparent_black;
        @ColorRes
        public static final int mmpPossibleResultPoints = R.color.mmp_possible_result_points;
        @ColorRes
        public static final int mmpResultView = R.color.mmp_result_view;
        @ColorRes
        public static final int mmpTransparent = R.color.mmp_transparent;
        @ColorRes
        public static final int mmpViewfinderFrame = R.color.mmp_viewfinder_frame;
        @ColorRes
        public static final int mmpViewfinderLaser = R.color.mmp_viewfinder_laser;
        @ColorRes
        public static final int mmpViewfinderMask = R.color.mmp_viewfinder_mask;
        @ColorRes
        public static final int mmpWhite = R.color.mmp_white;
        @ColorRes
        public static final int mmpYellow = R.color.mmp_yellow;
        @ColorRes
        public static final int mongoliaPopupWindowBg = R.color.mongolia_popup_window_bg;
        @ColorRes
        public static final int mrnActionbarLightGray = R.color.mrn_actionbar_light_gray;
        @ColorRes
        public static final int abcHintForegroundMaterialDark = R.color.abc_hint_foreground_material_dark;
        @ColorRes
        public static final int abcInputMethodNavigationGuard = R.color.abc_input_method_navigation_guard;
        @ColorRes
        public static final int orderTitleColor = R.color.order_title_color;
        @ColorRes
        public static final int orderTxtBlack = R.color.order_txt_black;
        @ColorRes
        public static final int orderTxtBlue = R.color.order_txt_blue;
        @ColorRes
        public static final int orderTxtDarkBlack = R.color.order_txt_dark_black;
        @ColorRes
        public static final int orderTxtGray = R.color.order_txt_gray;
        @ColorRes
        public static final int orderTxtHighlightBlue = R.color.order_txt_highlight_blue;
        @ColorRes
        public static final int orderTxtHighlightOrange = R.color.order_txt_highlight_orange;
        @ColorRes
        public static final int orderTxtHighlightRed = R.color.order_txt_highlight_red;
        @ColorRes
        public static final int orderTxtLightGray = R.color.order_txt_light_gray;
        @ColorRes
        public static final int orderTxtMiddleGray = R.color.order_txt_middle_gray;
        @ColorRes
        public static final int orderTxtRed = R.color.order_txt_red;
        @ColorRes
        public static final int orderTxtText = R.color.order_txt_text;
        @ColorRes
        public static final int orderTxtTheme = R.color.order_txt_theme;
        @ColorRes
        public static final int orderTxtWhite = R.color.order_txt_white;
        @ColorRes
        public static final int orderUgcBg = R.color.order_ugc_bg;
        @ColorRes
        public static final int orderUgcTag = R.color.order_ugc_tag;
        @ColorRes
        public static final int orderUnconsume = R.color.order_unconsume;
        @ColorRes
        public static final int pageheaderTabTextColorBlack = R.color.pageheader_tab_text_color_black;
        @ColorRes
        public static final int pageheaderTabTextColorGray = R.color.pageheader_tab_text_color_gray;
        @ColorRes
        public static final int pageheaderTextColor = R.color.pageheader_text_color;
        @ColorRes
        public static final int pageheaderTextColorActionbar = R.color.pageheader_text_color_actionbar;
        @ColorRes
        public static final int pageheaderTextColorDark = R.color.pageheader_text_color_dark;
        @ColorRes
        public static final int pageheaderTextColorLight = R.color.pageheader_text_color_light;
        @ColorRes
        public static final int pageheaderTextColorNormal = R.color.pageheader_text_color_normal;
        @ColorRes
        public static final int pageheaderTextColorNormalDark = R.color.pageheader_text_color_normal_dark;
        @ColorRes
        public static final int pageheaderTextColorSelected = R.color.pageheader_text_color_selected;
        @ColorRes
        public static final int newBgTableSubtitle = R.color.new_bg_table_subtitle;
        @ColorRes
        public static final int newBorderTable = R.color.new_border_table;
        @ColorRes
        public static final int notificationActionColorFilter = R.color.notification_action_color_filter;
        @ColorRes
        public static final int notificationIconBgColor = R.color.notification_icon_bg_color;
        @ColorRes
        public static final int notificationMaterialBackgroundMediaDefaultColor = R.color.notification_material_background_media_default_color;
        @ColorRes
        public static final int oPreGreen = R.color.o_pre_green;
        @ColorRes
        public static final int orange = R.color.orange;
        @ColorRes
        public static final int orangePromotion = R.color.orange_promotion;
        /**
         * The hex digits in this field name are only part of the identifier. Nothing here checks
         * them against the color the resource actually holds, so changing that color leaves the
         * name misleading while everything still compiles.
         */
        @ColorRes
        public static final int orangeTextFf6633 = R.color.orange_text_ff6633;
        @ColorRes
        public static final int orderBasicColorBg = R.color.order_basic_color_bg;
        @ColorRes
        public static final int orderClickGetAddressGray = R.color.order_click_get_address_gray;
        @ColorRes
        public static final int orderClickablePhoneGreen = R.color.order_clickable_phone_green;
        @ColorRes
        public static final int orderCustomerRealAddressGray = R.color.order_customer_real_address_gray;
        @ColorRes
        public static final int orderDetailOrange = R.color.order_detail_orange;
        @ColorRes
        public static final int orderDialogNegativeTextColor = R.color.order_dialog_negative_text_color;
        @ColorRes
        public static final int orderDivider = R.color.order_divider;
        @ColorRes
        public static final int orderGreenPressed = R.color.order_green_pressed;
        @ColorRes
        public static final int orderHighlight = R.color.order_highlight;
        @ColorRes
        public static final int orderLine = R.color.order_line;
        @ColorRes
        public static final int orderMainMsgColor = R.color.order_main_msg_color;
        @ColorRes
        public static final int orderNeedEvaluation = R.color.order_need_evaluation;
        @ColorRes
        public static final int orderNotClickPhoneGray = R.color.order_not_click_phone_gray;
        @ColorRes
        public static final int orderPagesTextInvalide = R.color.order_pages_text_invalide;
        @ColorRes
        public static final int orderPaiedAlready = R.color.order_paied_already;
        @ColorRes
        public static final int orderRefundTipsBg = R.color.order_refund_tips_bg;
        @ColorRes
        public static final int orderTextLightGray = R.color.order_text_light_gray;
        @ColorRes
        public static final int abcHintForegroundMaterialLight = R.color.abc_hint_foreground_material_light;
        @ColorRes
        public static final int passportButtonDisableBgStartColor = R.color.passport_button_disable_bg_start_color;
        @ColorRes
        public static final int passportButtonDisableTextColor = R.color.passport_button_disable_text_color;
        @ColorRes
        public static final int passportButtonEnableBgEndColor = R.color.passport_button_enable_bg_end_color;
        @ColorRes
        public static final int passportButtonEnableBgStartColor = R.color.passport_button_enable_bg_start_color;
        @ColorRes
        public static final int passportButtonIntensiveClickableTextColor = R.color.passport_button_intensive_clickable_text_color;
        @ColorRes
        public static final int passportButtonOnekeyOuterBg = R.color.passport_button_onekey_outer_bg;
        @ColorRes
        public static final int passportButtonPressBgColor = R.color.passport_button_press_bg_color;
        @ColorRes
        public static final int passportButtonPressBgEndColor = R.color.passport_button_press_bg_end_color;
        @ColorRes
        public static final int passportButtonPressBgStartColor = R.color.passport_button_press_bg_start_color;
        @ColorRes
        public static final int passportButtonTextColor = R.color.passport_button_text_color;
        @ColorRes
        public static final int passportCaptchaDefault = R.color.passport_captcha_default;
        @ColorRes
        public static final int passportCodeBorder = R.color.passport_code_border;
        @ColorRes
        public static final int passportCodeDisable = R.color.passport_code_disable;
        @ColorRes
        public static final int passportCodeSelector = R.color.passport_code_selector;
        @ColorRes
        public static final int passportCodeTipBack = R.color.passport_code_tip_back;
        @ColorRes
        public static final int passportConfirmDialogMsgColor = R.color.passport_confirm_dialog_msg_color;
        @ColorRes
        public static final int passportConfirmDialogTitleColor = R.color.passport_confirm_dialog_title_color;
        @ColorRes
        public static final int passportDefaultButtonTextColor = R.color.passport_default_button_text_color;
        @ColorRes
        public static final int passportDialogTitle = R.color.passport_dialog_title;
        @ColorRes
        public static final int passportDivider = R.color.passport_divider;
        @ColorRes
        public static final int passportDividerColor = R.color.passport_divider_color;
        @ColorRes
        public static final int passportEdittextBorder = R.color.passport_edittext_border;
        @ColorRes
        public static final int passportElderAgreeButtonDisableBgEndColor = R.color.passport_elder_agree_button_disable_bg_end_color;
        @ColorRes
        public static final int passportElderAgreeButtonDisableBgStartColor = R.color.passport_elder_agree_button_disable_bg_start_color;
        @ColorRes
        public static final int passportElderAgreeButtonEnableBgEndColor = R.color.passport_elder_agree_button_enable_bg_end_color;
        @ColorRes
        public static final int passportElderAgreeButtonEnableBgStartColor = R.color.passport_elder_agree_button_enable_bg_start_color;
        @ColorRes
        public static final int pageheaderTextColorWhiteActionbar = R.color.pageheader_text_color_white_actionbar;
        @ColorRes
        public static final int pagesTextExplaination = R.color.pages_text_explaination;
        @ColorRes
        public static final int pagesTextInvalide = R.color.pages_text_invalide;
        @ColorRes
        public static final int pagesTextValide = R.color.pages_text_valide;
        @ColorRes
        public static final int panelBg = R.color.panel_bg;
        @ColorRes
        public static final int passportActionbarBg = R.color.passport_actionbar_bg;
        @ColorRes
        public static final int passportActionbarLightGray = R.color.passport_actionbar_light_gray;
        @ColorRes
        public static final int passportActionbarTitle = R.color.passport_actionbar_title;
        @ColorRes
        public static final int passportBindTipColor = R.color.passport_bind_tip_color;
        @ColorRes
        public static final int passportBindmobileCodeSelector = R.color.passport_bindmobile_code_selector;
        @ColorRes
        public static final int passportBlack = R.color.passport_black;
        @ColorRes
        public static final int passportBlack1 = R.color.passport_black1;
        @ColorRes
        public static final int passportBlack2 = R.color.passport_black2;
        @ColorRes
        public static final int passportBlack3 = R.color.passport_black3;
        @ColorRes
        public static final int passportBlack4 = R.color.passport_black4;
        @ColorRes
        public static final int passportBlack5 = R.color.passport_black5;
        @ColorRes
        public static final int passportBlack6 = R.color.passport_black6;
        /**
         * The "0A" suffix is copied from the resource name and is only part of the identifier. It
         * ties this field to that one resource and to no particular color value.
         */
        @ColorRes
        public static final int passportBlack0A = R.color.passport_black_0A;
        @ColorRes
        public static final int passportBlackActionbar = R.color.passport_black_actionbar;
        @ColorRes
        public static final int passportBlackBuleRadioButtonSelector = R.color.passport_black_bule_radio_button_selector;
        @ColorRes
        public static final int passportBlackC2 = R.color.passport_black_c2;
        @ColorRes
        public static final int passportBlackV11 = R.color.passport_black_v1_1;
        @ColorRes
        public static final int passportBlackV12 = R.color.passport_black_v1_2;
        @ColorRes
        public static final int passportButtonCancelBg = R.color.passport_button_cancel_bg;
        @ColorRes
        public static final int passportButtonClickableTextColor = R.color.passport_button_clickable_text_color;
        @ColorRes
        public static final int passportButtonDisableBgEndColor = R.color.passport_button_disable_bg_end_color;
        @ColorRes
        public static final int passportMeituanDialogNotRecommendedTextColor = R.color.passport_meituan_dialog_not_recommended_text_color;
        @ColorRes
        public static final int passportMeituanDialogRecommendedTextColor = R.color.passport_meituan_dialog_recommended_text_color;
        @ColorRes
        public static final int passportMeituanElderCommonTextColor = R.color.passport_meituan_elder_common_text_color;
        @ColorRes
        public static final int passportMeituanElderConfirmDialogNotRecommendedTextColor = R.color.passport_meituan_elder_confirm_dialog_not_recommended_text_color;
        @ColorRes
        public static final int passportMeituanElderConfirmDialogRecommendedTextColor = R.color.passport_meituan_elder_confirm_dialog_recommended_text_color;
        @ColorRes
        public static final int passportMeituanElderDialogNotRecommendedTextColor = R.color.passport_meituan_elder_dialog_not_recommended_text_color;
        @ColorRes
        public static final int passportMeituanElderDialogRecommendedTextColor = R.color.passport_meituan_elder_dialog_recommended_text_color;
        @ColorRes
        public static final int passportMeituanToolbarColor = R.color.passport_meituan_toolbar_color;
        @ColorRes
        public static final int passportModifyPasswordTitleColor = R.color.passport_modify_password_title_color;
        @ColorRes
        public static final int passportModifyPasswordToolbarBackground = R.color.passport_modify_password_toolbar_background;
        @ColorRes
        public static final int passportMoreOtherSelectedColor = R.color.passport_more_other_selected_color;
    }

}
