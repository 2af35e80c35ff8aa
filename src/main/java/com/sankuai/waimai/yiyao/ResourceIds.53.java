package com.sankuai.waimai.yiyao;
import android.support.annotation.ColorRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holder for aliases of color resource IDs declared in R. The class is final and has only static
 * members. Each alias is read from R.color when the class is initialized, so a resource that no
 * longer exists stops this file from compiling. Nothing fails at runtime.
 */
public final class ResourceIds {

    /**
     * Nested static class, so callers write ResourceIds.Color2.name without needing an instance.
     * Entries follow the alphabetical order of the underlying resource names. Keeping that order
     * makes a duplicate or missing alias easy to spot.
     */
    public static final class Color2 {
        @ColorRes
        public static final int pickerItemPhotoBorderN = R.color.__picker_item_photo_border_n;
        @ColorRes
        public static final int pickerPagerBg = R.color.__picker_pager_bg;
        @ColorRes
        public static final int abcPrimaryTextDisableOnlyMaterialLight = R.color.abc_primary_text_disable_only_material_light;
        @ColorRes
        public static final int abcPrimaryTextMaterialDark = R.color.abc_primary_text_material_dark;
        @ColorRes
        public static final int abcPrimaryTextMaterialLight = R.color.abc_primary_text_material_light;
        @ColorRes
        public static final int abcSearchUrlText = R.color.abc_search_url_text;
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
        public static final int paybaseNormalTextColor = R.color.paybase__normal_text_color;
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
         * A hex-looking suffix is only part of the resource name. The field holds the resource ID,
         * and the color the resource defines can differ from what the name suggests. Read the
         * color from the resource, never from the name.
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
        @ColorRes
        public static final int primary = R.color.primary;
        @ColorRes
        public static final int primaryDark = R.color.primary_dark;
        @ColorRes
        public static final int primaryDarkMaterialDark = R.color.primary_dark_material_dark;
        @ColorRes
        public static final int primaryDarkMaterialLight = R.color.primary_dark_material_light;
        @ColorRes
        public static final int primaryLight = R.color.primary_light;
        @ColorRes
        public static final int primaryMaterialDark = R.color.primary_material_dark;
        @ColorRes
        public static final int primaryMaterialLight = R.color.primary_material_light;
        @ColorRes
        public static final int primaryText = R.color.primary_text;
        @ColorRes
        public static final int primaryTextDefaultMaterialDark = R.color.primary_text_default_material_dark;
        @ColorRes
        public static final int primaryTextDefaultMaterialLight = R.color.primary_text_default_material_light;
        @ColorRes
        public static final int primaryTextDisabledMaterialDark = R.color.primary_text_disabled_material_dark;
        @ColorRes
        public static final int primaryTextDisabledMaterialLight = R.color.primary_text_disabled_material_light;
        @ColorRes
        public static final int printBgPage = R.color.print_bg_page;
        @ColorRes
        public static final int printDivider = R.color.print_divider;
        @ColorRes
        public static final int printTest = R.color.print_test;
        @ColorRes
        public static final int productOrderTxtDarkBlack = R.color.product_order_txt_dark_black;
        @ColorRes
        public static final int productTextLightGray = R.color.product_text_light_gray;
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
         * From here on, digits and letters in the resource name are joined without separators.
         * Underscores between segments are removed, so pxe_10_E25BED becomes pxe10E25BED. Letter
         * case from the resource name is kept as written.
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
         * Mixed lower- and upper-case hex in names is copied as is. Two resources whose names
         * differ only by case would still map to two separate fields.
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
        public static final int pxe6E25BED = R.color.pxe_6_E25BED;
        @ColorRes
        public static final int pxe757375 = R.color.pxe_757375;
        @ColorRes
        public static final int pxe7BBCFF = R.color.pxe_7BBCFF;
        @ColorRes
        public static final int pxe8C8A8C = R.color.pxe_8C8A8C;
        @ColorRes
        public static final int pxe918F91 = R.color.pxe_918F91;
        @ColorRes
        public static final int pxe951A161A = R.color.pxe_95_1A161A;
        @ColorRes
        public static final int pxeAA4AB2 = R.color.pxe_AA4AB2;
        @ColorRes
        public static final int pxeB3FFFFFF = R.color.pxe_B3FFFFFF;
        @ColorRes
        public static final int pxeC145CB = R.color.pxe_C145CB;
        @ColorRes
        public static final int pxeCACACA = R.color.pxe_CACACA;
        @ColorRes
        public static final int pxeEDEDED = R.color.pxe_EDEDED;
        /**
         * These fields keep the resource name unchanged, underscores included, unlike the
         * camel-cased entries above. A caller looking one up must use the snake_case form.
         */
        @ColorRes
        public static final int pxe_attr_selected_view_bg = R.color.pxe_attr_selected_view_bg;
        @ColorRes
        public static final int pxe_b0b0b0 = R.color.pxe_b0b0b0;
        @ColorRes
        public static final int pxe_black = R.color.pxe_black;
        @ColorRes
        public static final int pxe_gray = R.color.pxe_gray;
        @ColorRes
        public static final int pxe_grid_settings_line = R.color.pxe_grid_settings_line;
        @ColorRes
        public static final int pxe_light_black = R.color.pxe_light_black;
        @ColorRes
        public static final int pxe_light_white = R.color.pxe_light_white;
        /**
         * The resource name suggests a selector, but the alias is still an ordinary color resource
         * ID. If the resource is a state list, resolve it with a call that returns a
         * ColorStateList so the pressed and disabled states keep working.
         */
        @ColorRes
        public static final int pxe_mark_confirm_selector = R.color.pxe_mark_confirm_selector;
        @ColorRes
        public static final int pxe_theme_bg = R.color.pxe_theme_bg;
        @ColorRes
        public static final int pxe_theme_color = R.color.pxe_theme_color;
        @ColorRes
        public static final int pxe_theme_color_alpha = R.color.pxe_theme_color_alpha;
        @ColorRes
        public static final int pxe_theme_color_light = R.color.pxe_theme_color_light;
        @ColorRes
        public static final int pxe_trans_white = R.color.pxe_trans_white;
        @ColorRes
        public static final int pxe_transparent = R.color.pxe_transparent;
        @ColorRes
        public static final int pxe_viewfinder_corner = R.color.pxe_viewfinder_corner;
        @ColorRes
        public static final int pxe_viewfinder_frame = R.color.pxe_viewfinder_frame;
        @ColorRes
        public static final int pxe_viewfinder_laser = R.color.pxe_viewfinder_laser;
        @ColorRes
        public static final int pxe_viewfinder_mask = R.color.pxe_viewfinder_mask;
        @ColorRes
        public static final int pxe_viewfinder_result_point_color = R.color.pxe_viewfinder_result_point_color;
        @ColorRes
        public static final int pxe_viewfinder_text_color = R.color.pxe_viewfinder_text_color;
        @ColorRes
        public static final int pxe_white = R.color.pxe_white;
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
        @ColorRes
        public static final int resultView = R.color.result_view;
        @ColorRes
        public static final int retail393B4DBlack = R.color.retail_393B4D_black;
        @ColorRes
        public static final int retailAddPosterBgDark = R.color.retail_add_poster_bg_dark;
        @ColorRes
        public static final int retailAnalyseItemNoAccord = R.color.retail_analyse_item_no_accord;
        @ColorRes
        public static final int retailAnalyseItemNoAccordBg = R.color.retail_analyse_item_no_accord_bg;
        @ColorRes
        public static final int retailAnalyseItemTitle = R.color.retail_analyse_item_title;
        @ColorRes
        public static final int retailApproachSoldOutRed = R.color.retail_approach_sold_out_red;
        /**
         * Camel case already inside the resource name survives here. Only the underscore after the
         * prefix is removed when forming the field name.
         */
        @ColorRes
        public static final int retailCardShadowColor = R.color.retail_cardShadowColor;
        /**
         * The spelling comes from the resource name and must match it exactly. Correcting it here
         * alone would break compilation.
         */
        @ColorRes
        public static final int retailCategoryDailogSpucount = R.color.retail_category_dailog_spucount;
    }
}
