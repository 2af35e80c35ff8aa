package com.sankuai.wme.wmproduct;
import android.support.annotation.ColorRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holder class whose only member is the nested ColorIds table. Being final, it cannot be
 * subclassed to add or shadow entries.
 */
public final class ErrorInfo2 {

    public static final class ColorIds {

        @ColorRes
        public static final int pickerPagerBg = R.color.__picker_pager_bg;
        @ColorRes
        public static final int material_grey_900 = R.color.material_grey_900;
        @ColorRes
        public static final int mbarActivityBg = R.color.mbar_activity_bg;
        @ColorRes
        public static final int mbarCorner = R.color.mbar_corner;
        @ColorRes
        public static final int mbarViewfinderMask = R.color.mbar_viewfinder_mask;
        @ColorRes
        public static final int meCategoryDialogSpucount = R.color.me_category_dialog_spucount;
        @ColorRes
        public static final int meHalfTransparent = R.color.me_half_transparent;
        @ColorRes
        public static final int meImDialogGray = R.color.me_im_dialog_gray;
        @ColorRes
        public static final int meOrderTxtDarkBlack = R.color.me_order_txt_dark_black;
        @ColorRes
        public static final int meOrderTxtRed = R.color.me_order_txt_red;
        @ColorRes
        public static final int labelItemSelected = R.color.label_item_selected;
        @ColorRes
        public static final int labelResponsibleTagTextColor = R.color.label_responsible_tag_text_color;
        @ColorRes
        public static final int labelTxtLightGray = R.color.label_txt_light_gray;
        @ColorRes
        public static final int labelTxtLightOrange = R.color.label_txt_light_orange;
        @ColorRes
        public static final int lableLightGraySolid = R.color.lable_light_gray_solid;
        @ColorRes
        public static final int lableLightOrange = R.color.lable_light_orange;
        @ColorRes
        public static final int lableLightOrangeSolid = R.color.lable_light_orange_solid;
        @ColorRes
        public static final int lightBlue600 = R.color.light_blue_600;
        @ColorRes
        public static final int lightBlue900 = R.color.light_blue_900;
        @ColorRes
        public static final int lightBlueA200 = R.color.light_blue_A200;
        @ColorRes
        public static final int lightBlueA400 = R.color.light_blue_A400;
        @ColorRes
        public static final int lightGray = R.color.light_gray;
        @ColorRes
        public static final int lightGrayDot = R.color.light_gray_dot;
        @ColorRes
        public static final int lightGreen = R.color.light_green;
        @ColorRes
        public static final int lightOrange = R.color.light_orange;
        @ColorRes
        public static final int lightRed = R.color.light_red;
        @ColorRes
        public static final int lightWhite = R.color.light_white;
        @ColorRes
        public static final int lightYellow = R.color.light_yellow;
        @ColorRes
        public static final int lineColor = R.color.line_color;
        @ColorRes
        public static final int listDivider = R.color.list_divider;
        @ColorRes
        public static final int listItemDeleteColor = R.color.list_item_delete_color;
        @ColorRes
        public static final int listItemDisabled = R.color.list_item_disabled;
        @ColorRes
        public static final int loadingBackgroundColor = R.color.loading_background_color;
        @ColorRes
        public static final int loginColorPrimaryDark = R.color.login_colorPrimaryDark;
        @ColorRes
        public static final int loginColorPrimaryDarkV23 = R.color.login_colorPrimaryDark_v23;
        @ColorRes
        public static final int logisticCommentBackground = R.color.logistic_comment_background;
        @ColorRes
        public static final int abcColorHighlightMaterial = R.color.abc_color_highlight_material;
        @ColorRes
        public static final int mrnActionbarTitle = R.color.mrn_actionbar_title;
        @ColorRes
        public static final int mrnBlack = R.color.mrn_black;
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
        public static final int mtCorner = R.color.mtcorner;
        @ColorRes
        public static final int mtpaysdkButtonTextcolor = R.color.mtpaysdk__button_textcolor;
        /**
         * An R.color entry may be a color state list rather than a single color. For those,
         * getColor returns only the default color. Use getColorStateList to keep the pressed and
         * disabled variants.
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
         * The resource itself is named in camelCase, unlike its neighbours. The field mirrors that
         * name exactly.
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
        public static final int brandYellow = R.color.meituan_yellow;
        @ColorRes
        public static final int brandYellow0 = R.color.meituan_yellow_0;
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
        /**
         * The start/end entries are separate resources. Changing one end of a pair leaves the
         * other as it was.
         */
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
    }
}
