package com.sankuai.wme.decoration;

import android.support.annotation.ColorRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds only aliases of ids from the application's R.color. If a colour resource is renamed or
 * removed, the build fails here instead of at run time. Every field is a plain alias, so this
 * class adds no colour values of its own.
 */
public final class DecorationResources {

    // Colour resource ids.
    public static final class ColorIds {
        @ColorRes
        public static final int abc_hint_foreground_material_light = R.color.abc_hint_foreground_material_light;
        /**
         * The abc_ and notification_ fields keep the snake_case resource name as their field name.
         * The other fields use a camelCase form of their resource name. Keep that split when
         * adding entries, so a search for the resource name still finds these fields.
         */
        @ColorRes
        public static final int abc_input_method_navigation_guard = R.color.abc_input_method_navigation_guard;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = R.color.abc_primary_text_disable_only_material_dark;
        /**
         * From here on, field names are the resource name with underscores removed and each
         * following letter upper-cased. For example, new_bg_table_subtitle becomes
         * newBgTableSubtitle. The spelling of the resource name is kept as it stands, so rename
         * the field and the resource together.
         */
        @ColorRes
        public static final int newBgTableSubtitle = R.color.new_bg_table_subtitle;
        @ColorRes
        public static final int newBorderTable = R.color.new_border_table;
        @ColorRes
        public static final int notification_action_color_filter = R.color.notification_action_color_filter;
        @ColorRes
        public static final int notification_icon_bg_color = R.color.notification_icon_bg_color;
        @ColorRes
        public static final int notification_material_background_media_default_color = R.color.notification_material_background_media_default_color;
        @ColorRes
        public static final int oPreGreen = R.color.o_pre_green;
        @ColorRes
        public static final int orange = R.color.orange;
        @ColorRes
        public static final int orangePromotion = R.color.orange_promotion;
        /**
         * The trailing part of this field name comes straight from the resource name. The colour
         * actually shown is whatever the resource currently defines, so changing the resource
         * value leaves this name unchanged.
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
        /**
         * If a referenced resource is a color state list rather than a single colour, getColor
         * returns only its default colour. Use getColorStateList to keep per-state colours for
         * such entries.
         */
        @ColorRes
        public static final int passportBindmobileCodeSelector = R.color.passport_bindmobile_code_selector;
        @ColorRes
        public static final int passportBlack = R.color.passport_black;
        /**
         * The upper-case A mirrors passport_black_0A exactly. Generated R field names keep the
         * resource name's case, so lower-casing the resource name would break this line.
         */
        @ColorRes
        public static final int passportBlack0A = R.color.passport_black_0A;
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
        @ColorRes
        public static final int passportBlackActionbar = R.color.passport_black_actionbar;
        @ColorRes
        public static final int passportBlackBuleRadioButtonSelector = R.color.passport_black_bule_radio_button_selector;
        @ColorRes
        public static final int passportBlackC2 = R.color.passport_black_c2;
        /**
         * passport_black_v1_1 maps to V11 and passport_black_v1_2 maps to V12, because the
         * underscores are dropped. A resource named passport_black_v11 would map to the same field
         * name, and Java rejects the duplicate. Any such new resource needs a different field name
         * chosen by hand.
         */
        @ColorRes
        public static final int passportBlackV11 = R.color.passport_black_v1_1;
        @ColorRes
        public static final int passportBlackV12 = R.color.passport_black_v1_2;
        @ColorRes
        public static final int passportButtonCancelBg = R.color.passport_button_cancel_bg;
        @ColorRes
        public static final int passportButtonClickableTextColor = R.color.passport_button_clickable_text_color;
        /**
         * The Start and End colours here come in matching pairs for each button state: disable,
         * enable and press. When adding a state, add both halves so the pairs stay matched.
         */
        @ColorRes
        public static final int passportButtonDisableBgEndColor = R.color.passport_button_disable_bg_end_color;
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
        /**
         * The Elder entries repeat the Start/End pairs per state for the agree and back buttons.
         * They are separate ids from the non-Elder ones, so changing one set does not affect the
         * other.
         */
        @ColorRes
        public static final int passportElderAgreeButtonDisableBgEndColor = R.color.passport_elder_agree_button_disable_bg_end_color;
        @ColorRes
        public static final int passportElderAgreeButtonDisableBgStartColor = R.color.passport_elder_agree_button_disable_bg_start_color;
        @ColorRes
        public static final int passportElderAgreeButtonEnableBgEndColor = R.color.passport_elder_agree_button_enable_bg_end_color;
        @ColorRes
        public static final int passportElderAgreeButtonEnableBgStartColor = R.color.passport_elder_agree_button_enable_bg_start_color;
        @ColorRes
        public static final int passportElderAgreeButtonPressBgEndColor = R.color.passport_elder_agree_button_press_bg_end_color;
        @ColorRes
        public static final int passportElderAgreeButtonPressBgStartColor = R.color.passport_elder_agree_button_press_bg_start_color;
        @ColorRes
        public static final int passportElderBackButtonDisableBgEndColor = R.color.passport_elder_back_button_disable_bg_end_color;
        @ColorRes
        public static final int passportElderBackButtonDisableBgStartColor = R.color.passport_elder_back_button_disable_bg_start_color;
        @ColorRes
        public static final int passportElderBackButtonEnableBgEndColor = R.color.passport_elder_back_button_enable_bg_end_color;
        @ColorRes
        public static final int passportElderBackButtonEnableBgStartColor = R.color.passport_elder_back_button_enable_bg_start_color;
        @ColorRes
        public static final int passportElderBackButtonPressBgEndColor = R.color.passport_elder_back_button_press_bg_end_color;
        @ColorRes
        public static final int passportElderBackButtonPressBgStartColor = R.color.passport_elder_back_button_press_bg_start_color;
        @ColorRes
        public static final int passportElderButtonClickableTextColor = R.color.passport_elder_button_clickable_text_color;
        @ColorRes
        public static final int passportElderButtonDisableBgColor = R.color.passport_elder_button_disable_bg_color;
        @ColorRes
        public static final int passportElderButtonDisableTextColor = R.color.passport_elder_button_disable_text_color;
        @ColorRes
        public static final int passportElderButtonEnableBgColor = R.color.passport_elder_button_enable_bg_color;
        @ColorRes
        public static final int passportElderButtonIntensiveClickableTextColor = R.color.passport_elder_button_intensive_clickable_text_color;
        @ColorRes
        public static final int passportElderButtonPressBgColor = R.color.passport_elder_button_press_bg_color;
        @ColorRes
        public static final int passportElderButtonTextColor = R.color.passport_elder_button_text_color;
        @ColorRes
        public static final int passportElderSsoLoginTipsColor = R.color.passport_elder_sso_login_tips_color;
        @ColorRes
        public static final int passportLoginBgColor = R.color.passport_login_bg_color;
        @ColorRes
        public static final int passportLoginMeituanSelectedColor = R.color.passport_login_meituan_selected_color;
        @ColorRes
        public static final int passportLoginMeituanUnselectedColor = R.color.passport_login_meituan_unselected_color;
        @ColorRes
        public static final int passportLoginSelectedColor = R.color.passport_login_selected_color;
        @ColorRes
        public static final int passportLoginSelectedColorInsert = R.color.passport_login_selected_color_insert;
        @ColorRes
        public static final int passportMeituanButtonTextColor = R.color.passport_meituan_button_text_color;
        @ColorRes
        public static final int passportMeituanColor = R.color.passport_meituan_color;
        @ColorRes
        public static final int passportMeituanCommonTextColor = R.color.passport_meituan_common_text_color;
        @ColorRes
        public static final int passportMeituanConfirmDialogNotRecommendedTextColor = R.color.passport_meituan_confirm_dialog_not_recommended_text_color;
        @ColorRes
        public static final int passportMeituanConfirmDialogRecommendedTextColor = R.color.passport_meituan_confirm_dialog_recommended_text_color;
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
        @ColorRes
        public static final int passportOauthDividerColor = R.color.passport_oauth_divider_color;
        @ColorRes
        public static final int passportOperatorLoginButtonColor = R.color.passport_operator_login_button_color;
        @ColorRes
        public static final int passportOrderDynamicCountryCodeColor = R.color.passport_order_dynamic_country_code_color;
        @ColorRes
        public static final int passportPointGrey = R.color.passport_point_grey;
        @ColorRes
        public static final int passportRecommendPasswardSelector = R.color.passport_recommend_passward_selector;
        @ColorRes
        public static final int passportSelectorBlack = R.color.passport_selector_black;
        @ColorRes
        public static final int passportTextLinkColor = R.color.passport_text_link_color;
        @ColorRes
        public static final int passportTransparent = R.color.passport_transparent;
        @ColorRes
        public static final int passportVerificationEditCursorColor = R.color.passport_verification_edit_cursor_color;
        @ColorRes
        public static final int passportVertialRejectTextColor = R.color.passport_vertial_reject_text_color;
        /**
         * The double underscore in paybase__ collapses like a single one. For example,
         * paybase__agreement_color becomes paybaseAgreementColor. A resource that differs only in
         * the number of underscores would clash with an existing field name.
         */
        @ColorRes
        public static final int paybaseAgreementColor = R.color.paybase__agreement_color;
        @ColorRes
        public static final int paybaseBackgroundColor = R.color.paybase__background_color;
        @ColorRes
        public static final int paybaseBackgroundMainColor1 = R.color.paybase__background_main_color1;
        @ColorRes
        public static final int paybaseBackgroundMainColor2 = R.color.paybase__background_main_color2;
        @ColorRes
        public static final int paybaseBackgroundSubColor1 = R.color.paybase__background_sub_color1;
        @ColorRes
        public static final int paybaseCameraHalfTransparent = R.color.paybase__camera_half_transparent;
        @ColorRes
        public static final int paybaseCameraPreviewBackground = R.color.paybase__camera_preview_background;
        @ColorRes
        public static final int paybaseCameraTransparent = R.color.paybase__camera_transparent;
        @ColorRes
        public static final int paybaseCellNormal = R.color.paybase__cell_normal;
        @ColorRes
        public static final int paybaseCellSelected = R.color.paybase__cell_selected;
        @ColorRes
        public static final int paybaseConfirmBtnDisabledEndColor = R.color.paybase__confirm_btn_disabled_end_color;
        @ColorRes
        public static final int paybaseConfirmBtnDisabledStartColor = R.color.paybase__confirm_btn_disabled_start_color;
        @ColorRes
        public static final int paybaseConfirmBtnEnabledEndColor = R.color.paybase__confirm_btn_enabled_end_color;
        @ColorRes
        public static final int paybaseConfirmBtnEnabledStartColor = R.color.paybase__confirm_btn_enabled_start_color;
        @ColorRes
        public static final int paybaseConfirmBtnPressedEndColor = R.color.paybase__confirm_btn_pressed_end_color;
        @ColorRes
        public static final int paybaseConfirmBtnPressedStartColor = R.color.paybase__confirm_btn_pressed_start_color;
        /**
         * The leading double underscore of __picker_item_photo_border_n is dropped, and the
         * trailing _n becomes N. The field name therefore does not start with the resource name,
         * so look up the mapping here rather than rebuilding it.
         */
        @ColorRes
        public static final int pickerItemPhotoBorderN = R.color.__picker_item_photo_border_n;
        /**
         * Entries are kept in alphabetical order of field name, ignoring case. Add new entries in
         * place so that duplicates and clashes sit next to each other and are easy to spot.
         */
        @ColorRes
        public static final int pickerPagerBg = R.color.__picker_pager_bg;
    }
}
