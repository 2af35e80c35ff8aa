package com.sankuai.meituan.retail.common;
import android.support.annotation.ColorRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds aliases of color resource IDs from the app module's R class, so callers can refer to them
 * from this package. Each value is a resource ID, not an ARGB color. Resolve it through Resources
 * or ContextCompat.getColor before handing it to anything that expects a color int.
 */
public final class ResourceIds {
    /**
     * Every member is a static final int copied from R.color when this class is first initialised.
     * No field reads another field here, so adding, removing or reordering entries affects only
     * the code that uses that entry.
     */
    public static final class Color2 {
        @ColorRes
        public static final int abcPrimaryTextMaterialDark = R.color.abc_primary_text_material_dark;
        @ColorRes
        public static final int abcPrimaryTextDisableOnlyMaterialLight = R.color.abc_primary_text_disable_only_material_light;
        @ColorRes
        public static final int abcPrimaryTextMaterialLight = R.color.abc_primary_text_material_light;
        /**
         * The field name is the resource name in camel case with the double underscore after
         * paybase dropped. To find the resource behind a field, search R.color for paybase__ plus
         * the rest of the name in snake case.
         */
        @ColorRes
        public static final int paybaseBankcardListBgGradientEnd = R.color.paybase__bankcard_list_bg_gradient_end;
        @ColorRes
        public static final int paybaseBankcardListBgGradientStart = R.color.paybase__bankcard_list_bg_gradient_start;
        @ColorRes
        public static final int paybaseBankcardListNobindDownMask = R.color.paybase__bankcard_list_nobind_down_mask;
        @ColorRes
        public static final int paybaseBaseGreen = R.color.paybase__base_green;
        @ColorRes
        public static final int paybaseBgNotice = R.color.paybase__bg_notice;
        @ColorRes
        public static final int paybaseBgNotice2 = R.color.paybase__bg_notice2;
        @ColorRes
        public static final int paybaseBgNotice3 = R.color.paybase__bg_notice3;
        @ColorRes
        public static final int paybaseBlack1 = R.color.paybase__black1;
        @ColorRes
        public static final int paybaseBlack3 = R.color.paybase__black3;
        @ColorRes
        public static final int paybaseBlack4 = R.color.paybase__black4;
        @ColorRes
        public static final int paybaseBtnDisabledEndColor = R.color.paybase__btn_disabled_end_color;
        @ColorRes
        public static final int paybaseBtnDisabledStartColor = R.color.paybase__btn_disabled_start_color;
        @ColorRes
        public static final int paybaseBtnEnabledEndColor = R.color.paybase__btn_enabled_end_color;
        @ColorRes
        public static final int paybaseBtnPressedEndColor = R.color.paybase__btn_pressed_end_color;
        @ColorRes
        public static final int paybaseBtnPressedStartColor = R.color.paybase__btn_pressed_start_color;
        @ColorRes
        public static final int paybaseBtnTextDisabledColor = R.color.paybase__btn_text_disabled_color;
        @ColorRes
        public static final int paybaseBtnTextEnabledColor = R.color.paybase__btn_text_enabled_color;
        @ColorRes
        public static final int paybaseBtnTextPressedColor = R.color.paybase__btn_text_pressed_color;
        @ColorRes
        public static final int paybaseBubbleLabel = R.color.paybase__bubble_label;
        @ColorRes
        public static final int paybaseBusinessColor1 = R.color.paybase__business_color1;
        @ColorRes
        public static final int paybaseBusinessColor2 = R.color.paybase__business_color2;
        @ColorRes
        public static final int paybaseBusinessColor3 = R.color.paybase__business_color3;
        @ColorRes
        public static final int paybaseBusinessColor4 = R.color.paybase__business_color4;
        @ColorRes
        public static final int paybaseButtonColor = R.color.paybase__button_color;
        @ColorRes
        public static final int paybaseButtonDisabledColor = R.color.paybase__button_disabled_color;
        @ColorRes
        public static final int paybaseButtonSelectedColor = R.color.paybase__button_selected_color;
        @ColorRes
        public static final int paybaseDisplayCardNumBg = R.color.paybase__display_card_num_bg;
        @ColorRes
        public static final int paybaseDividerColor = R.color.paybase__divider_color;
        @ColorRes
        public static final int paybaseDividerColor1 = R.color.paybase__divider_color1;
        @ColorRes
        public static final int paybaseDividerColor2 = R.color.paybase__divider_color2;
        @ColorRes
        public static final int paybaseHalfPageBackground = R.color.paybase__half_page_background;
        @ColorRes
        public static final int paybaseHalfPageContentTextColor = R.color.paybase__half_page_content_text_color;
        @ColorRes
        public static final int paybaseHalfPageDialogConfirmBtnEnabledBgColor = R.color.paybase__half_page_dialog_confirm_btn_enabled_bg_color;
        @ColorRes
        public static final int paybaseHalfPageDialogConfirmBtnTextColor = R.color.paybase__half_page_dialog_confirm_btn_text_color;
        @ColorRes
        public static final int paybaseHalfPageInputBoxFillColor = R.color.paybase__half_page_input_box_fill_color;
        @ColorRes
        public static final int paybaseHalfTransparent = R.color.paybase__half_transparent;
        @ColorRes
        public static final int paybaseHintTextColor = R.color.paybase__hint_text_color;
        @ColorRes
        public static final int paybaseItemPressedColor = R.color.paybase__item_pressed_color;
        @ColorRes
        public static final int paybaseKeyboardBorderColor = R.color.paybase__keyboard_border_color;
        @ColorRes
        public static final int paybaseKeyboardClickColor = R.color.paybase__keyboard_click_color;
        @ColorRes
        public static final int paybaseKeyboardSpecialButtonBg = R.color.paybase__keyboard_special_button_bg;
        @ColorRes
        public static final int paybaseKeyboardSpecialButtonClickBg = R.color.paybase__keyboard_special_button_click_bg;
        @ColorRes
        public static final int paybaseKeyboardTextColor = R.color.paybase__keyboard_text_color;
        @ColorRes
        public static final int paybaseKeyboardTopMessageColor = R.color.paybase__keyboard_top_message_color;
        @ColorRes
        public static final int paybaseLabelBorderColor = R.color.paybase__label_border_color;
        @ColorRes
        public static final int paybaseLabelContentColor = R.color.paybase__label_content_color;
        @ColorRes
        public static final int paybaseLabelRecommend = R.color.paybase__label_recommend;
        @ColorRes
        public static final int paybaseNormalTextColor = R.color.paybase__normal_text_color;
        @ColorRes
        public static final int paybaseNoticeBackgroundColor = R.color.paybase__notice_background_color;
        @ColorRes
        public static final int paybaseNoticeDivider = R.color.paybase__notice_divider;
        @ColorRes
        public static final int paybaseNoticeDivider2 = R.color.paybase__notice_divider2;
        @ColorRes
        public static final int paybaseNoticeDivider3 = R.color.paybase__notice_divider3;
        @ColorRes
        public static final int paybaseNoticeText = R.color.paybase__notice_text;
        @ColorRes
        public static final int paybaseNoticeText2 = R.color.paybase__notice_text2;
        @ColorRes
        public static final int paybaseNoticeText3 = R.color.paybase__notice_text3;
        @ColorRes
        public static final int paybaseNoticeTextColor = R.color.paybase__notice_text_color;
        @ColorRes
        public static final int paybasePasswordInputDialogStroke = R.color.paybase__password_input_dialog_stroke;
        @ColorRes
        public static final int paybaseProgressColor = R.color.paybase__progress_color;
        @ColorRes
        public static final int paybaseSafeColor = R.color.paybase__safe_color;
        @ColorRes
        public static final int paybaseScanCardNumBg = R.color.paybase__scan_card_num_bg;
        @ColorRes
        public static final int paybaseSeriousErrorTextColor = R.color.paybase__serious_error_text_color;
        @ColorRes
        public static final int paybaseSmallErrorTextColor = R.color.paybase__small_error_text_color;
        @ColorRes
        public static final int paybaseSuccessTextColor = R.color.paybase__success_text_color;
        @ColorRes
        public static final int paybaseTextColor1 = R.color.paybase__text_color_1;
        @ColorRes
        public static final int paybaseTextColor2 = R.color.paybase__text_color_2;
        @ColorRes
        public static final int paybaseTextColor3 = R.color.paybase__text_color_3;
        @ColorRes
        public static final int paybaseTextColor4 = R.color.paybase__text_color_4;
        @ColorRes
        public static final int paybaseToastBackgroundColor = R.color.paybase__toast_background_color;
        @ColorRes
        public static final int paybaseTransparent = R.color.paybase__transparent;
        @ColorRes
        public static final int paybaseWalletButtonTextcolor = R.color.paybase__wallet_button_textcolor;
        @ColorRes
        public static final int paybaseWarningText = R.color.paybase__warning_text;
        @ColorRes
        public static final int paybaseWeakBtnTextDisabledColor = R.color.paybase__weak_btn_text_disabled_color;
        @ColorRes
        public static final int paybaseWeakBtnTextEnabledColor = R.color.paybase__weak_btn_text_enabled_color;
        @ColorRes
        public static final int paybaseWeakBtnTextPressedColor = R.color.paybase__weak_btn_text_pressed_color;
        @ColorRes
        public static final int paybaseWeakConfirmBtnDisabledColor = R.color.paybase__weak_confirm_btn_disabled_color;
        @ColorRes
        public static final int paybaseWeakConfirmBtnEnabledColor = R.color.paybase__weak_confirm_btn_enabled_color;
        @ColorRes
        public static final int paybaseWeakConfirmBtnPressedColor = R.color.paybase__weak_confirm_btn_pressed_color;
        @ColorRes
        public static final int paybaseWeakGuideColor = R.color.paybase__weak_guide_color;
        @ColorRes
        public static final int paybaseWhite = R.color.paybase__white;
        @ColorRes
        public static final int paybaseWinPrizeColor = R.color.paybase__win_prize_color;
        /**
         * Here the prefix is joined by a single underscore, unlike the paybase entries above. The
         * underscore count in the resource name cannot be recovered from the field name alone, so
         * check the right-hand side before renaming.
         */
        @ColorRes
        public static final int paymentchannelEhRecceLoadingBackgroundColor = R.color.paymentchannel_eh_recce_loading_background_color;
        @ColorRes
        public static final int paytipsError = R.color.paytips_error;
        @ColorRes
        public static final int paytipsEvent = R.color.paytips_event;
        @ColorRes
        public static final int paytipsNormal = R.color.paytips_normal;
        @ColorRes
        public static final int phoneGray = R.color.phone_gray;
        /**
         * The resource names for this entry and the next one start with two underscores, which the
         * field names leave out. Search for the full name with underscores when tracing the
         * resource.
         */
        @ColorRes
        public static final int pickerCommonPrimary = R.color.__picker_common_primary;
        @ColorRes
        public static final int pickerPagerBg = R.color.__picker_pager_bg;
        /**
         * The suffix is copied from the resource name as it stands. The color shown at runtime is
         * whatever the resource defines, so changing the resource value does not require renaming
         * this field.
         */
        @ColorRes
        public static final int pinkED5F95 = R.color.pink_ED5F95;
        @ColorRes
        public static final int pmBlack6 = R.color.pm_black6;
        @ColorRes
        public static final int pmDialogBackground = R.color.pm_dialog_background;
        @ColorRes
        public static final int pmLineGray = R.color.pm_line_gray;
        @ColorRes
        public static final int pmMiddleLineGray = R.color.pm_middle_line_gray;
        @ColorRes
        public static final int pmWhite = R.color.pm_white;
        @ColorRes
        public static final int poiImageDefault = R.color.poi_image_default;
        @ColorRes
        public static final int poiPayColor = R.color.poi_pay_color;
        @ColorRes
        public static final int poiQrTextColorGray = R.color.poi_qr_text_color_gray;
        @ColorRes
        public static final int poiStatusBlueDark = R.color.poi_status_blue_dark;
        @ColorRes
        public static final int poiStatusBlueLight = R.color.poi_status_blue_light;
        @ColorRes
        public static final int pollingTabNormal = R.color.polling_tab_normal;
        @ColorRes
        public static final int pollingTabSelected = R.color.polling_tab_selected;
        @ColorRes
        public static final int possibleResultPoints = R.color.possible_result_points;
        @ColorRes
        public static final int posterBoldText = R.color.poster_bold_text;
        @ColorRes
        public static final int posterNormalBackground = R.color.poster_normal_background;
        @ColorRes
        public static final int posterNormalText = R.color.poster_normal_text;
        @ColorRes
        public static final int preOrderLabelBg = R.color.pre_order_label_bg;
        /**
         * From here on, entries do not follow strict alphabetical order of the resource names.
         * Look a name up by search rather than by position.
         */
        @ColorRes
        public static final int primary = R.color.primary;
        @ColorRes
        public static final int primaryText = R.color.primary_text;
        @ColorRes
        public static final int primaryDark = R.color.primary_dark;
        @ColorRes
        public static final int printDivider = R.color.print_divider;
        @ColorRes
        public static final int printBgPage = R.color.print_bg_page;
        @ColorRes
        public static final int printTest = R.color.print_test;
        @ColorRes
        public static final int productOrderTxtDarkBlack = R.color.product_order_txt_dark_black;
        @ColorRes
        public static final int primaryLight = R.color.primary_light;
        @ColorRes
        public static final int primaryMaterialDark = R.color.primary_material_dark;
        @ColorRes
        public static final int primaryMaterialLight = R.color.primary_material_light;
        @ColorRes
        public static final int primaryDarkMaterialDark = R.color.primary_dark_material_dark;
        @ColorRes
        public static final int primaryDarkMaterialLight = R.color.primary_dark_material_light;
        @ColorRes
        public static final int productTextLightGray = R.color.product_text_light_gray;
        @ColorRes
        public static final int primaryTextDefaultMaterialDark = R.color.primary_text_default_material_dark;
        @ColorRes
        public static final int primaryTextDefaultMaterialLight = R.color.primary_text_default_material_light;
        @ColorRes
        public static final int primaryTextDisabledMaterialDark = R.color.primary_text_disabled_material_dark;
        @ColorRes
        public static final int primaryTextDisabledMaterialLight = R.color.primary_text_disabled_material_light;
        /**
         * The mixed-case suffix is kept exactly as in the resource name. Only the
         * underscore-separated words before it are camel-cased.
         */
        @ColorRes
        public static final int ptCommonimBusColor0A77F5 = R.color.pt_commonim_bus_color_0A77F5;
        @ColorRes
        public static final int ptCommonimBusColorE1F5F5F5 = R.color.pt_commonim_bus_color_E1F5F5F5;
        @ColorRes
        public static final int ptCommonimBusColorF5F5F5 = R.color.pt_commonim_bus_color_F5F5F5;
        @ColorRes
        public static final int ptCommonimBusColorF9F9F9 = R.color.pt_commonim_bus_color_F9F9F9;
        @ColorRes
        public static final int ptCommonimBusColorFFD100 = R.color.pt_commonim_bus_color_FFD100;
        @ColorRes
        public static final int purple935FED = R.color.purple_935FED;
        @ColorRes
        public static final int pushTransparent = R.color.push_transparent;
        /**
         * For this prefix, each underscore-separated part of the resource name is capitalised and
         * joined. pxe_20_ffffff becomes pxe20Ffffff, while pxe_1ab000ff stays lower case after the
         * prefix because it has no inner underscore.
         */
        @ColorRes
        public static final int pxe007EFF = R.color.pxe_007EFF;
        @ColorRes
        public static final int pxe10E25BED = R.color.pxe_10_E25BED;
        @ColorRes
        public static final int pxe153744E4 = R.color.pxe_15_3744E4;
        @ColorRes
        public static final int pxe191619 = R.color.pxe_191619;
        @ColorRes
        public static final int pxe1AFFFFFF = R.color.pxe_1AFFFFFF;
        /**
         * The lower-case suffix matches the resource name. A field name that differs only in case
         * would point at a different resource, if one exists.
         */
        @ColorRes
        public static final int pxe1ab000ff = R.color.pxe_1ab000ff;
        @ColorRes
        public static final int pxe20Ffffff = R.color.pxe_20_ffffff;
        @ColorRes
        public static final int pxe2D2B2D = R.color.pxe_2D2B2D;
        @ColorRes
        public static final int pxe30FFFFFF = R.color.pxe_30_FFFFFF;
        @ColorRes
        public static final int pxe333333 = R.color.pxe_333333;
        @ColorRes
        public static final int pxe3744E4 = R.color.pxe_3744E4;
        @ColorRes
        public static final int pxe3C393C = R.color.pxe_3C393C;
        @ColorRes
        public static final int pxe474447 = R.color.pxe_474447;
        @ColorRes
        public static final int pxe4d4b4d = R.color.pxe_4d4b4d;
        @ColorRes
        public static final int pxe51ffffff = R.color.pxe_51ffffff;
        @ColorRes
        public static final int pxeViewfinderFrame = R.color.pxe_viewfinder_frame;
        @ColorRes
        public static final int pxeViewfinderLaser = R.color.pxe_viewfinder_laser;
        @ColorRes
        public static final int pxeViewfinderMask = R.color.pxe_viewfinder_mask;
        @ColorRes
        public static final int pxeViewfinderResultPointColor = R.color.pxe_viewfinder_result_point_color;
        @ColorRes
        public static final int pxeViewfinderTextColor = R.color.pxe_viewfinder_text_color;
        @ColorRes
        public static final int pxeWhite = R.color.pxe_white;
        @ColorRes
        public static final int reGetAuthCodeBg = R.color.re_get_auth_code_bg;
        @ColorRes
        public static final int recceSwitchThumbDefaultColor = R.color.recce_switch_thumb_default_color;
        @ColorRes
        public static final int recceSwitchTrackDefaultColor = R.color.recce_switch_track_default_color;
        @ColorRes
        public static final int recommendTitleOrange = R.color.recommend_title_orange;
        @ColorRes
        public static final int rectGray = R.color.rect_gray;
        @ColorRes
        public static final int red = R.color.red;
        /**
         * The name on the right is the one this field resolves to. Keep the field name in step
         * with it when either is renamed.
         */
        @ColorRes
        public static final int redED645 = R.color.red_ED645;
        @ColorRes
        public static final int redF76C6C = R.color.red_F76C6C;
        @ColorRes
        public static final int redFF192D = R.color.red_FF192D;
        @ColorRes
        public static final int redFF5F59 = R.color.red_FF5F59;
        @ColorRes
        public static final int redFFF6F5 = R.color.red_FFF6F5;
        @ColorRes
        public static final int redPress = R.color.red_press;
        @ColorRes
        public static final int redTextCc3311 = R.color.red_text_cc3311;
        /**
         * The resource name carries no module prefix. Any module merged into the app that defines
         * the same name supplies the same single ID.
         */
        @ColorRes
        public static final int resultView = R.color.result_view;
        /**
         * Here the mixed-case part comes before the descriptive word in the resource name, and the
         * field name keeps that order.
         */
        @ColorRes
        public static final int retail393B4DBlack = R.color.retail_393B4D_black;
        @ColorRes
        public static final int retailAddPosterBgDark = R.color.retail_add_poster_bg_dark;
        @ColorRes
        public static final int retailAnalyseItemNoAccord = R.color.retail_analyse_item_no_accord;
    }

}
