package com.sankuai.meituan.retail.mrn.plugin;
import android.support.annotation.ColorRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Maps color resources to stable camelCase Java names, so plugin code need not refer to the app's
 * generated R class directly. Each field holds a resource id, not an ARGB value. Resolve it
 * through Resources or ContextCompat before drawing. Ids are regenerated on each build, so never
 * store them or hard-code their numbers. Renaming a field breaks its callers. Renaming or deleting
 * the XML resource breaks compilation of this file.
 */
public final class PluginResourceIds {

    public static final class ColorIds {
        /**
         * The field name is derived mechanically from the resource name: underscores are removed
         * and the following letter is upper-cased. For example, color_FFAC59 becomes colorFFAC59.
         * The name does not track the color's actual value: editing the XML changes what this id
         * renders without changing this name.
         */
        @ColorRes
        public static final int pickerCommonPrimary = R.color.__picker_common_primary;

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

        @ColorRes
        public static final int color111890FF = R.color.color_111890FF;

        @ColorRes
        public static final int color115B89F7 = R.color.color_115B89F7;

        @ColorRes
        public static final int color1890FF = R.color.color_1890FF;

        @ColorRes
        public static final int color198CFF = R.color.color_198CFF;

        /**
         * A leading digit after "color_" keeps its position and the next word is capitalised.
         * color_20per_transparent_fill_area therefore becomes color20PerTransparentFillArea.
         */
        @ColorRes
        public static final int color20PerTransparentFillArea = R.color.color_20per_transparent_fill_area;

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

        /**
         * Lower-case hex digits in the resource name stay lower case here. That is why color356fcc
         * and color5B89F7 differ in case. Match the resource spelling rather than normalising.
         */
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
         * The resource color_91949e_40 has an extra underscore before the trailing "40". Dropping
         * it merges the two parts into color91949e40. Do not read this field name as an
         * eight-digit value.
         */
        @ColorRes
        public static final int color91949e40 = R.color.color_91949e_40;

        @ColorRes
        public static final int color99000000 = R.color.color_99000000;

        /**
         * The resource names of the picker entries begin with a double underscore. The underscores
         * are dropped, so __picker_pager_bg becomes pickerPagerBg. The same applies to
         * pickerCommonPrimary, pickerSelectedBg and pickerText120.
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

        @ColorRes
        public static final int colorSsoTxt = R.color.color_sso_txt;

        @ColorRes
        public static final int colorStrokeBorder = R.color.color_stroke_border;

        @ColorRes
        public static final int colorAaaaaa = R.color.color_aaaaaa;

        @ColorRes
        public static final int colorBgOrderMessage = R.color.color_bg_order_message;

        @ColorRes
        public static final int colorBgPoster = R.color.color_bg_poster;

        @ColorRes
        public static final int colorBlack2F2800 = R.color.color_black_2F2800;

        @ColorRes
        public static final int colorBlackNormal = R.color.color_black_normal;

        @ColorRes
        public static final int colorBlueBg = R.color.color_blue_bg;

        @ColorRes
        public static final int colorBlueBorder = R.color.color_blue_border;

        @ColorRes
        public static final int colorBlueNormal = R.color.color_blue_normal;

        @ColorRes
        public static final int colorBlueProgressBg = R.color.color_blue_progress_bg;

        @ColorRes
        public static final int colorBlueProgressBorder = R.color.color_blue_progress_border;

        @ColorRes
        public static final int colorBlueProgressChange = R.color.color_blue_progress_change;

        @ColorRes
        public static final int colorCategarySelect = R.color.color_categary_select;

        @ColorRes
        public static final int colorCategoriesBackground = R.color.color_categories_background;

        @ColorRes
        public static final int colorCccccc = R.color.color_cccccc;

        @ColorRes
        public static final int colorCurrentPrice = R.color.color_current_price;

        @ColorRes
        public static final int colorD4d4d4 = R.color.color_d4d4d4;

        @ColorRes
        public static final int colorDddddd = R.color.color_dddddd;

        /**
         * After "color" the first letter is upper-cased even when it is a hex digit.
         * color_de000000 becomes colorDe000000 while the remaining digits keep their case.
         * colorAaaaaa, colorCccccc and colorFf5454 follow the same rule.
         */
        @ColorRes
        public static final int colorDe000000 = R.color.color_de000000;

        @ColorRes
        public static final int colorE5e5e5 = R.color.color_e5e5e5;

        @ColorRes
        public static final int colorE9e9e9 = R.color.color_e9e9e9;

        @ColorRes
        public static final int colorF2f4f7 = R.color.color_f2f4f7;

        @ColorRes
        public static final int colorFf5454 = R.color.color_ff5454;

        @ColorRes
        public static final int colorFffbe0 = R.color.color_fffbe0;

        @ColorRes
        public static final int colorFreePrice = R.color.color_free_price;

        @ColorRes
        public static final int colorGrayBg = R.color.color_gray_bg;

        @ColorRes
        public static final int colorGrayBtn = R.color.color_gray_btn;

        @ColorRes
        public static final int pickerSelectedBg = R.color.__picker_selected_bg;

        @ColorRes
        public static final int commonuiAlphabetViewTextColor = R.color.commonui_alphabet_view_text_color;

        @ColorRes
        public static final int commonuiAncillaryMessagesColor = R.color.commonui_ancillary_messages_color;

        @ColorRes
        public static final int commonuiBlack2 = R.color.commonui_black2;

        @ColorRes
        public static final int commonuiButtonContent = R.color.commonui_button_content;

        @ColorRes
        public static final int commonuiButtonGrayDisable = R.color.commonui_button_gray_disable;

        @ColorRes
        public static final int commonuiButtonGrayNormal = R.color.commonui_button_gray_normal;

        @ColorRes
        public static final int commonuiButtonGrayPress = R.color.commonui_button_gray_press;

        @ColorRes
        public static final int commonuiButtonGreenDisable = R.color.commonui_button_green_disable;

        @ColorRes
        public static final int commonuiButtonGreenNormal = R.color.commonui_button_green_normal;

        @ColorRes
        public static final int commonuiButtonGreenPress = R.color.commonui_button_green_press;

        @ColorRes
        public static final int commonuiButtonLinetypeBannerTextBlackcolor = R.color.commonui_button_linetype_banner_text_blackcolor;

        @ColorRes
        public static final int commonuiButtonLinetypeBannerTextGreencolor = R.color.commonui_button_linetype_banner_text_greencolor;

        @ColorRes
        public static final int commonuiButtonLinetypeC1 = R.color.commonui_button_linetype_c1;

        @ColorRes
        public static final int commonuiButtonLinetypeC2 = R.color.commonui_button_linetype_c2;

        @ColorRes
        public static final int commonuiButtonLinetypeTextColor = R.color.commonui_button_linetype_text_color;

        @ColorRes
        public static final int commonuiButtonNormal = R.color.commonui_button_normal;

        @ColorRes
        public static final int commonuiButtonRedDisable = R.color.commonui_button_red_disable;

        @ColorRes
        public static final int commonuiButtonRedNormal = R.color.commonui_button_red_normal;

        @ColorRes
        public static final int commonuiButtonRedPress = R.color.commonui_button_red_press;

        @ColorRes
        public static final int commonuiButtonYellowDisable = R.color.commonui_button_yellow_disable;

        @ColorRes
        public static final int commonuiButtonYellowNormal = R.color.commonui_button_yellow_normal;

        @ColorRes
        public static final int commonuiButtonYellowPress = R.color.commonui_button_yellow_press;

        @ColorRes
        public static final int commonuiColor303030 = R.color.commonui_color_303030;

        @ColorRes
        public static final int commonuiContentColor = R.color.commonui_content_color;

        /**
         * The resource name ends in "selector". If the XML defines a color state list rather than
         * a single color, resolve it with getColorStateList. getColor would keep only the default
         * state.
         */
        @ColorRes
        public static final int commonuiDialogButtonColorSelector = R.color.commonui_dialog_button_color_selector;

        @ColorRes
        public static final int commonuiDialogButtonDisable = R.color.commonui_dialog_button_disable;

        @ColorRes
        public static final int colorStrokeLine = R.color.color_stroke_line;

        @ColorRes
        public static final int colorStrokeSelected = R.color.color_stroke_selected;

        @ColorRes
        public static final int colorTransparent = R.color.color_transparent;

        @ColorRes
        public static final int colorTxtMessage = R.color.color_txt_message;

        @ColorRes
        public static final int colorVoiceFloat = R.color.color_voice_float;

        @ColorRes
        public static final int colorWhiteNormal = R.color.color_white_normal;

        /**
         * colorYellowFFD028 and colorYellowFFD128 differ by a single digit and point at two
         * separate resources. Check which one a caller means before swapping between them.
         * colorYellowFFD128Transparent is a third, separate resource.
         */
        @ColorRes
        public static final int colorYellowFFD028 = R.color.color_yellow_FFD028;

        @ColorRes
        public static final int colorYellowFFD128 = R.color.color_yellow_FFD128;

        @ColorRes
        public static final int colorYellowFFD128Transparent = R.color.color_yellow_FFD128_transparent;

        @ColorRes
        public static final int colorYellowFFDD3C = R.color.color_yellow_FFDD3C;

        @ColorRes
        public static final int colorYellowDisable = R.color.color_yellow_disable;

        @ColorRes
        public static final int commentFoodProgressbar = R.color.comment_food_progressbar;

        @ColorRes
        public static final int commentItemSelectedColor = R.color.comment_item_selected_color;

        @ColorRes
        public static final int commentLogisticProgressbar = R.color.comment_logistic_progressbar;

        @ColorRes
        public static final int commentPkgProgressbar = R.color.comment_pkg_progressbar;

        @ColorRes
        public static final int commentPoiProgressbar = R.color.comment_poi_progressbar;

        @ColorRes
        public static final int commentSuggestColor = R.color.comment_suggest_color;

        @ColorRes
        public static final int commonAlertBg = R.color.common_alert_bg;

        @ColorRes
        public static final int commonAlertImgDefaultBg = R.color.common_alert_img_default_bg;

        @ColorRes
        public static final int commonAlertLine = R.color.common_alert_line;

        @ColorRes
        public static final int commonAlertText1 = R.color.common_alert_text1;

        @ColorRes
        public static final int commonAlertText2 = R.color.common_alert_text2;

        @ColorRes
        public static final int commonBtnTextColor = R.color.common_btn_text_color;

        @ColorRes
        public static final int commonuiActionBarTabSelectorDefaultColor = R.color.commonui_action_bar_tab_selector_default_color;

        /**
         * The resource name mentions a selector. The same state-list caution given for
         * commonuiDialogButtonColorSelector applies if the XML defines several states.
         */
        @ColorRes
        public static final int commonuiActionBarTabTextSelectorDefault = R.color.commonui_action_bar_tab_text_selector_default;

        @ColorRes
        public static final int commonuiAlphabetViewPathColor = R.color.commonui_alphabet_view_path_color;

        @ColorRes
        public static final int pickerText120 = R.color.__picker_text_120;

        @ColorRes
        public static final int commonuiUserGrowthViewTextColor = R.color.commonui_user_growth_view_text_color;

        @ColorRes
        public static final int commonuiWarningContentColor = R.color.commonui_warning_content_color;

        @ColorRes
        public static final int commonuiWhite = R.color.commonui_white;

        @ColorRes
        public static final int commonuiYellowTextColor = R.color.commonui_yellow_text_color;

        @ColorRes
        public static final int compensateReasonLabel = R.color.compensate_reason_label;

        @ColorRes
        public static final int correctBottomLine = R.color.correct_bottom_line;

        @ColorRes
        public static final int correctErrorText1 = R.color.correct_error_text1;

        @ColorRes
        public static final int correctErrorText2 = R.color.correct_error_text2;

        @ColorRes
        public static final int correctHasChanged = R.color.correct_has_changed;

        @ColorRes
        public static final int correctSubNo = R.color.correct_sub_no;

        @ColorRes
        public static final int correctSubYes = R.color.correct_sub_yes;

        @ColorRes
        public static final int countryBg = R.color.country_bg;

        @ColorRes
        public static final int cropColorBlack = R.color.crop_color_black;

        @ColorRes
        public static final int cropColorBlazeOrange = R.color.crop_color_blaze_orange;

        @ColorRes
        public static final int cropColorCropBackground = R.color.crop_color_crop_background;

        @ColorRes
        public static final int cropColorDefaultCropFrame = R.color.crop_color_default_crop_frame;

        @ColorRes
        public static final int cropColorDefaultCropGrid = R.color.crop_color_default_crop_grid;

        @ColorRes
        public static final int cropColorDefaultDimmed = R.color.crop_color_default_dimmed;

        @ColorRes
        public static final int cropColorDefaultLogo = R.color.crop_color_default_logo;

        @ColorRes
        public static final int cropColorEbonyClay = R.color.crop_color_ebony_clay;

        @ColorRes
        public static final int cropColorHeather = R.color.crop_color_heather;

        @ColorRes
        public static final int cropColorStatusbar = R.color.crop_color_statusbar;

        @ColorRes
        public static final int cropColorToolbar = R.color.crop_color_toolbar;

        @ColorRes
        public static final int cropColorToolbarWidget = R.color.crop_color_toolbar_widget;

        @ColorRes
        public static final int cropColorWhite = R.color.crop_color_white;

        @ColorRes
        public static final int customerDesc1 = R.color.customer_desc_1;

        @ColorRes
        public static final int commonuiDialogLayoutBackgroundColor = R.color.commonui_dialog_layout_background_color;

        @ColorRes
        public static final int commonuiEditextButtonClick = R.color.commonui_editext_button_click;

        @ColorRes
        public static final int commonuiEditextButtonNormal = R.color.commonui_editext_button_normal;

        @ColorRes
        public static final int commonuiEditextButtonTextColor = R.color.commonui_editext_button_text_color;
    }
}
