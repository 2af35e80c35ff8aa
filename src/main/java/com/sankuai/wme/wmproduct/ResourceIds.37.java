package com.sankuai.wme.wmproduct;
import android.support.annotation.ColorRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

// Colour ids that map to colour resources in the app's R class.
public final class ResourceIds {

    public final static class ColorIds {
        /**
         * If the R.color fields are constant expressions, these fields are as well, and javac
         * copies their values into the classes that read them. Code that uses a constant must then
         * be recompiled to pick up a changed id. Naming rule used throughout: drop the leading and
         * doubled underscores, then join the parts in camel case. For example, __picker_pager_bg
         * becomes pickerPagerBg.
         */
        @ColorRes
        public final static int pickerPagerBg = R.color.__picker_pager_bg;

        /**
         * The field name follows the resource name pages_text_valide letter for letter. Renaming
         * the field does not rename the resource, so keep the two aligned, which lets one search
         * find both.
         */
        @ColorRes
        public final static int pagesTextValide = R.color.pages_text_valide;

        @ColorRes
        public final static int panelBg = R.color.panel_bg;

        @ColorRes
        public final static int passportActionbarBg = R.color.passport_actionbar_bg;

        @ColorRes
        public final static int passportActionbarLightGray = R.color.passport_actionbar_light_gray;

        @ColorRes
        public final static int passportActionbarTitle = R.color.passport_actionbar_title;

        @ColorRes
        public final static int passportBindTipColor = R.color.passport_bind_tip_color;

        /**
         * If this resource is a colour state list, getColor returns only its default colour. Use
         * ContextCompat.getColorStateList to keep the per-state colours when applying it to a
         * view.
         */
        @ColorRes
        public final static int passportBindmobileCodeSelector = R.color.passport_bindmobile_code_selector;

        @ColorRes
        public final static int passportBlack = R.color.passport_black;

        @ColorRes
        public final static int passportBlack1 = R.color.passport_black1;

        @ColorRes
        public final static int passportBlack2 = R.color.passport_black2;

        @ColorRes
        public final static int passportBlack3 = R.color.passport_black3;

        @ColorRes
        public final static int passportBlack4 = R.color.passport_black4;

        @ColorRes
        public final static int passportBlack5 = R.color.passport_black5;

        @ColorRes
        public final static int passportBlack6 = R.color.passport_black6;

        /**
         * The parts of the resource name keep their case. passport_black_0A becomes
         * passportBlack0A, with the digit and the capital letters unchanged.
         */
        @ColorRes
        public final static int passportBlack0A = R.color.passport_black_0A;

        @ColorRes
        public final static int passportBlackActionbar = R.color.passport_black_actionbar;

        /**
         * Same handling as passportBindmobileCodeSelector: resolve it with getColorStateList if
         * the resource holds per-state colours. The name is kept exactly as the resource spells
         * it.
         */
        @ColorRes
        public final static int passportBlackBuleRadioButtonSelector = R.color.passport_black_bule_radio_button_selector;

        @ColorRes
        public final static int passportBlackC2 = R.color.passport_black_c2;

        /**
         * passport_black_v1_1 becomes passportBlackV11 because the underscores vanish. A resource
         * named passport_black_v11 would produce the same field name, and the duplicate would stop
         * this class from compiling. Such a name needs a hand-picked field name.
         */
        @ColorRes
        public final static int passportBlackV11 = R.color.passport_black_v1_1;

        @ColorRes
        public final static int passportBlackV12 = R.color.passport_black_v1_2;

        @ColorRes
        public final static int passportButtonCancelBg = R.color.passport_button_cancel_bg;

        @ColorRes
        public final static int passportButtonClickableTextColor = R.color.passport_button_clickable_text_color;

        @ColorRes
        public final static int passportButtonDisableBgEndColor = R.color.passport_button_disable_bg_end_color;

        /**
         * Resources from libraries are reached through the app's R as well, because the build
         * merges all resources. A same-named colour in the app overrides the library's value, so
         * this id can resolve to the app's colour.
         */
        @ColorRes
        public final static int abcInputMethodNavigationGuard = R.color.abc_input_method_navigation_guard;

        @ColorRes
        public final static int passportMeituanDialogNotRecommendedTextColor = R.color.passport_meituan_dialog_not_recommended_text_color;

        @ColorRes
        public final static int passportMeituanDialogRecommendedTextColor = R.color.passport_meituan_dialog_recommended_text_color;

        @ColorRes
        public final static int passportMeituanElderCommonTextColor = R.color.passport_meituan_elder_common_text_color;

        @ColorRes
        public final static int passportMeituanElderConfirmDialogNotRecommendedTextColor = R.color.passport_meituan_elder_confirm_dialog_not_recommended_text_color;

        @ColorRes
        public final static int passportMeituanElderConfirmDialogRecommendedTextColor = R.color.passport_meituan_elder_confirm_dialog_recommended_text_color;

        @ColorRes
        public final static int passportMeituanElderDialogNotRecommendedTextColor = R.color.passport_meituan_elder_dialog_not_recommended_text_color;

        @ColorRes
        public final static int passportMeituanElderDialogRecommendedTextColor = R.color.passport_meituan_elder_dialog_recommended_text_color;

        @ColorRes
        public final static int passportMeituanToolbarColor = R.color.passport_meituan_toolbar_color;

        @ColorRes
        public final static int passportModifyPasswordTitleColor = R.color.passport_modify_password_title_color;

        @ColorRes
        public final static int passportModifyPasswordToolbarBackground = R.color.passport_modify_password_toolbar_background;

        @ColorRes
        public final static int passportMoreOtherSelectedColor = R.color.passport_more_other_selected_color;

        @ColorRes
        public final static int passportOauthDividerColor = R.color.passport_oauth_divider_color;

        @ColorRes
        public final static int passportOperatorLoginButtonColor = R.color.passport_operator_login_button_color;

        @ColorRes
        public final static int passportOrderDynamicCountryCodeColor = R.color.passport_order_dynamic_country_code_color;

        @ColorRes
        public final static int passportPointGrey = R.color.passport_point_grey;

        /**
         * Same handling as the other selector entries: resolve it with getColorStateList to keep
         * state colours. The field follows the resource name's spelling exactly.
         */
        @ColorRes
        public final static int passportRecommendPasswardSelector = R.color.passport_recommend_passward_selector;

        /**
         * Same handling as the other selector entries: resolve it with getColorStateList to keep
         * state colours.
         */
        @ColorRes
        public final static int passportSelectorBlack = R.color.passport_selector_black;

        @ColorRes
        public final static int passportTextLinkColor = R.color.passport_text_link_color;

        @ColorRes
        public final static int passportTransparent = R.color.passport_transparent;

        @ColorRes
        public final static int passportVerificationEditCursorColor = R.color.passport_verification_edit_cursor_color;

        /**
         * The field follows the resource name passport_vertial_reject_text_color exactly. Changing
         * either side alone breaks the match between them.
         */
        @ColorRes
        public final static int passportVertialRejectTextColor = R.color.passport_vertial_reject_text_color;

        /**
         * The double underscore after paybase collapses like a single one.
         * paybase__agreement_color becomes paybaseAgreementColor, so the prefix and the rest of
         * the name join directly.
         */
        @ColorRes
        public final static int paybaseAgreementColor = R.color.paybase__agreement_color;

        @ColorRes
        public final static int paybaseBackgroundColor = R.color.paybase__background_color;

        @ColorRes
        public final static int paybaseBackgroundMainColor1 = R.color.paybase__background_main_color1;

        @ColorRes
        public final static int paybaseBackgroundMainColor2 = R.color.paybase__background_main_color2;

        @ColorRes
        public final static int paybaseBackgroundSubColor1 = R.color.paybase__background_sub_color1;

        @ColorRes
        public final static int passportElderAgreeButtonPressBgEndColor = R.color.passport_elder_agree_button_press_bg_end_color;

        @ColorRes
        public final static int passportElderAgreeButtonPressBgStartColor = R.color.passport_elder_agree_button_press_bg_start_color;

        @ColorRes
        public final static int passportElderBackButtonDisableBgEndColor = R.color.passport_elder_back_button_disable_bg_end_color;

        @ColorRes
        public final static int passportElderBackButtonDisableBgStartColor = R.color.passport_elder_back_button_disable_bg_start_color;

        @ColorRes
        public final static int passportElderBackButtonEnableBgEndColor = R.color.passport_elder_back_button_enable_bg_end_color;

        @ColorRes
        public final static int passportElderBackButtonEnableBgStartColor = R.color.passport_elder_back_button_enable_bg_start_color;

        @ColorRes
        public final static int passportElderBackButtonPressBgEndColor = R.color.passport_elder_back_button_press_bg_end_color;

        @ColorRes
        public final static int passportElderBackButtonPressBgStartColor = R.color.passport_elder_back_button_press_bg_start_color;

        @ColorRes
        public final static int passportElderButtonClickableTextColor = R.color.passport_elder_button_clickable_text_color;

        @ColorRes
        public final static int passportElderButtonDisableBgColor = R.color.passport_elder_button_disable_bg_color;

        @ColorRes
        public final static int passportElderButtonDisableTextColor = R.color.passport_elder_button_disable_text_color;

        @ColorRes
        public final static int passportElderButtonEnableBgColor = R.color.passport_elder_button_enable_bg_color;

        @ColorRes
        public final static int passportElderButtonIntensiveClickableTextColor = R.color.passport_elder_button_intensive_clickable_text_color;

        @ColorRes
        public final static int passportElderButtonPressBgColor = R.color.passport_elder_button_press_bg_color;

        @ColorRes
        public final static int passportElderButtonTextColor = R.color.passport_elder_button_text_color;

        @ColorRes
        public final static int passportElderSsoLoginTipsColor = R.color.passport_elder_sso_login_tips_color;

        @ColorRes
        public final static int passportLoginBgColor = R.color.passport_login_bg_color;

        @ColorRes
        public final static int passportLoginMeituanSelectedColor = R.color.passport_login_meituan_selected_color;

        @ColorRes
        public final static int passportLoginMeituanUnselectedColor = R.color.passport_login_meituan_unselected_color;

        @ColorRes
        public final static int passportLoginSelectedColor = R.color.passport_login_selected_color;

        @ColorRes
        public final static int passportLoginSelectedColorInsert = R.color.passport_login_selected_color_insert;

        @ColorRes
        public final static int passportMeituanButtonTextColor = R.color.passport_meituan_button_text_color;

        @ColorRes
        public final static int passportMeituanColor = R.color.passport_meituan_color;

        @ColorRes
        public final static int passportMeituanCommonTextColor = R.color.passport_meituan_common_text_color;

        @ColorRes
        public final static int passportMeituanConfirmDialogNotRecommendedTextColor = R.color.passport_meituan_confirm_dialog_not_recommended_text_color;

        @ColorRes
        public final static int passportMeituanConfirmDialogRecommendedTextColor = R.color.passport_meituan_confirm_dialog_recommended_text_color;

        /**
         * abcPrimaryTextDisableOnlyMaterialDark and abcPrimaryTextDisableOnlyMaterialLight are
         * separate ids. Resolving one never gives the other, so pick the one that matches the
         * theme in use.
         */
        @ColorRes
        public final static int abcPrimaryTextDisableOnlyMaterialDark = R.color.abc_primary_text_disable_only_material_dark;

        @ColorRes
        public final static int paybaseCameraHalfTransparent = R.color.paybase__camera_half_transparent;

        @ColorRes
        public final static int paybaseCameraPreviewBackground = R.color.paybase__camera_preview_background;

        @ColorRes
        public final static int paybaseCameraTransparent = R.color.paybase__camera_transparent;

        @ColorRes
        public final static int paybaseCellNormal = R.color.paybase__cell_normal;

        @ColorRes
        public final static int paybaseCellSelected = R.color.paybase__cell_selected;

        /**
         * The Start and End entries are independent resources. Changing the colour behind one
         * leaves its partner as it was.
         */
        @ColorRes
        public final static int paybaseConfirmBtnDisabledEndColor = R.color.paybase__confirm_btn_disabled_end_color;

        @ColorRes
        public final static int paybaseConfirmBtnDisabledStartColor = R.color.paybase__confirm_btn_disabled_start_color;

        @ColorRes
        public final static int paybaseConfirmBtnEnabledEndColor = R.color.paybase__confirm_btn_enabled_end_color;

        @ColorRes
        public final static int paybaseConfirmBtnEnabledStartColor = R.color.paybase__confirm_btn_enabled_start_color;

        @ColorRes
        public final static int paybaseConfirmBtnPressedEndColor = R.color.paybase__confirm_btn_pressed_end_color;

        @ColorRes
        public final static int paybaseConfirmBtnPressedStartColor = R.color.paybase__confirm_btn_pressed_start_color;

        @ColorRes
        public final static int paybaseConfirmCardNumberDivider = R.color.paybase__confirm_card_number_divider;

        @ColorRes
        public final static int paybaseDefaultFillColor = R.color.paybase__default_fill_color;

        @ColorRes
        public final static int paybaseDialogHorizontalDivider = R.color.paybase__dialog_horizontal_divider;

        @ColorRes
        public final static int paybaseDisplayCardNumBg = R.color.paybase__display_card_num_bg;

        @ColorRes
        public final static int paybaseDividerColor = R.color.paybase__divider_color;

        @ColorRes
        public final static int paybaseDividerColor1 = R.color.paybase__divider_color1;

        @ColorRes
        public final static int paybaseDividerColor2 = R.color.paybase__divider_color2;

        @ColorRes
        public final static int paybaseHalfPageBackground = R.color.paybase__half_page_background;

        @ColorRes
        public final static int paybaseHalfPageContentTextColor = R.color.paybase__half_page_content_text_color;

        @ColorRes
        public final static int paybaseHalfPageDialogConfirmBtnEnabledBgColor = R.color.paybase__half_page_dialog_confirm_btn_enabled_bg_color;

        @ColorRes
        public final static int paybaseHalfPageDialogConfirmBtnTextColor = R.color.paybase__half_page_dialog_confirm_btn_text_color;

        @ColorRes
        public final static int paybaseHalfPageInputBoxFillColor = R.color.paybase__half_page_input_box_fill_color;

        @ColorRes
        public final static int paybaseHalfTransparent = R.color.paybase__half_transparent;

        @ColorRes
        public final static int paybaseHintTextColor = R.color.paybase__hint_text_color;

        @ColorRes
        public final static int paybaseItemPressedColor = R.color.paybase__item_pressed_color;

        @ColorRes
        public final static int paybaseBankcardListBgGradientEnd = R.color.paybase__bankcard_list_bg_gradient_end;

        @ColorRes
        public final static int paybaseBankcardListBgGradientStart = R.color.paybase__bankcard_list_bg_gradient_start;

        @ColorRes
        public final static int paybaseBankcardListNobindDownMask = R.color.paybase__bankcard_list_nobind_down_mask;

        @ColorRes
        public final static int paybaseBaseGreen = R.color.paybase__base_green;

        @ColorRes
        public final static int paybaseBgNotice = R.color.paybase__bg_notice;

        @ColorRes
        public final static int paybaseBgNotice2 = R.color.paybase__bg_notice2;

        @ColorRes
        public final static int paybaseBgNotice3 = R.color.paybase__bg_notice3;

        @ColorRes
        public final static int paybaseBlack1 = R.color.paybase__black1;

        @ColorRes
        public final static int paybaseBlack3 = R.color.paybase__black3;

        @ColorRes
        public final static int paybaseBlack4 = R.color.paybase__black4;

        @ColorRes
        public final static int paybaseBtnDisabledEndColor = R.color.paybase__btn_disabled_end_color;

        @ColorRes
        public final static int paybaseBtnDisabledStartColor = R.color.paybase__btn_disabled_start_color;

        @ColorRes
        public final static int paybaseBtnEnabledEndColor = R.color.paybase__btn_enabled_end_color;

        @ColorRes
        public final static int paybaseBtnPressedEndColor = R.color.paybase__btn_pressed_end_color;

        @ColorRes
        public final static int paybaseBtnPressedStartColor = R.color.paybase__btn_pressed_start_color;

        @ColorRes
        public final static int paybaseBtnTextDisabledColor = R.color.paybase__btn_text_disabled_color;

        @ColorRes
        public final static int paybaseBtnTextEnabledColor = R.color.paybase__btn_text_enabled_color;

        @ColorRes
        public final static int paybaseBtnTextPressedColor = R.color.paybase__btn_text_pressed_color;

        @ColorRes
        public final static int paybaseBubbleLabel = R.color.paybase__bubble_label;

        @ColorRes
        public final static int paybaseBusinessColor1 = R.color.paybase__business_color1;

        @ColorRes
        public final static int paybaseBusinessColor2 = R.color.paybase__business_color2;

        @ColorRes
        public final static int paybaseBusinessColor3 = R.color.paybase__business_color3;

        @ColorRes
        public final static int paybaseBusinessColor4 = R.color.paybase__business_color4;

        @ColorRes
        public final static int paybaseButtonColor = R.color.paybase__button_color;

        @ColorRes
        public final static int paybaseButtonDisabledColor = R.color.paybase__button_disabled_color;

        @ColorRes
        public final static int paybaseButtonSelectedColor = R.color.paybase__button_selected_color;

        @ColorRes
        public final static int abcPrimaryTextDisableOnlyMaterialLight = R.color.abc_primary_text_disable_only_material_light;

        /**
         * The _2, _3 and _4 suffixes turn into trailing digits: paybase__text_color_2 becomes
         * paybaseTextColor2. A resource named paybase__text_color2 would collide with it in the
         * same way as passportBlackV11.
         */
        @ColorRes
        public final static int paybaseTextColor2 = R.color.paybase__text_color_2;

        @ColorRes
        public final static int paybaseTextColor3 = R.color.paybase__text_color_3;

        @ColorRes
        public final static int paybaseTextColor4 = R.color.paybase__text_color_4;

        @ColorRes
        public final static int paybaseToastBackgroundColor = R.color.paybase__toast_background_color;

        @ColorRes
        public final static int paybaseTransparent = R.color.paybase__transparent;

        @ColorRes
        public final static int paybaseWalletButtonTextcolor = R.color.paybase__wallet_button_textcolor;

        @ColorRes
        public final static int paybaseWarningText = R.color.paybase__warning_text;

        @ColorRes
        public final static int paybaseWeakBtnTextDisabledColor = R.color.paybase__weak_btn_text_disabled_color;

        @ColorRes
        public final static int paybaseWeakBtnTextEnabledColor = R.color.paybase__weak_btn_text_enabled_color;

        @ColorRes
        public final static int paybaseWeakBtnTextPressedColor = R.color.paybase__weak_btn_text_pressed_color;

        @ColorRes
        public final static int paybaseWeakConfirmBtnDisabledColor = R.color.paybase__weak_confirm_btn_disabled_color;

        @ColorRes
        public final static int paybaseWeakConfirmBtnEnabledColor = R.color.paybase__weak_confirm_btn_enabled_color;

        @ColorRes
        public final static int paybaseWeakConfirmBtnPressedColor = R.color.paybase__weak_confirm_btn_pressed_color;

        @ColorRes
        public final static int paybaseWeakGuideColor = R.color.paybase__weak_guide_color;

        @ColorRes
        public final static int paybaseWhite = R.color.paybase__white;

        @ColorRes
        public final static int paybaseWinPrizeColor = R.color.paybase__win_prize_color;

        @ColorRes
        public final static int paymentchannelEhRecceLoadingBackgroundColor = R.color.paymentchannel_eh_recce_loading_background_color;

        @ColorRes
        public final static int paytipsError = R.color.paytips_error;

        @ColorRes
        public final static int paytipsEvent = R.color.paytips_event;

        @ColorRes
        public final static int paytipsNormal = R.color.paytips_normal;

        @ColorRes
        public final static int phoneGray = R.color.phone_gray;

        /**
         * The resource name pink_ED5F95 keeps its upper-case suffix, so the field is pinkED5F95
         * and not pinkEd5f95. Lookups by field name must use that exact case.
         */
        @ColorRes
        public final static int pinkED5F95 = R.color.pink_ED5F95;

        @ColorRes
        public final static int pmBlack6 = R.color.pm_black6;

        @ColorRes
        public final static int pmDialogBackground = R.color.pm_dialog_background;

        @ColorRes
        public final static int pmLineGray = R.color.pm_line_gray;

        @ColorRes
        public final static int pmMiddleLineGray = R.color.pm_middle_line_gray;

        /**
         * The keyboard entries follow the same rule as the other paybase ids.
         * paybase__keyboard_border_color becomes paybaseKeyboardBorderColor. A new keyboard colour
         * needs its own resource entry before a field here can refer to it, or this class fails to
         * compile.
         */
        @ColorRes
        public final static int paybaseKeyboardBorderColor = R.color.paybase__keyboard_border_color;

        @ColorRes
        public final static int paybaseKeyboardClickColor = R.color.paybase__keyboard_click_color;

        @ColorRes
        public final static int paybaseKeyboardSpecialButtonBg = R.color.paybase__keyboard_special_button_bg;

        @ColorRes
        public final static int paybaseKeyboardSpecialButtonClickBg = R.color.paybase__keyboard_special_button_click_bg;

        @ColorRes
        public final static int paybaseKeyboardTextColor = R.color.paybase__keyboard_text_color;

        @ColorRes
        public final static int paybaseKeyboardTopMessageColor = R.color.paybase__keyboard_top_message_color;
    }

}
