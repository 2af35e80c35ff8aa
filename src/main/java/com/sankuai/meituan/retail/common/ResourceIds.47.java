package com.sankuai.meituan.retail.common;
import android.support.annotation.ColorRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Constant holder for resource IDs read from the app's R class in another package. It only
 * compiles where that R is on the classpath. Renaming or deleting a resource fails the build here,
 * not at run time, so fix the matching field at the same time.
 */
public final class ResourceIds {

    /**
     * Every field here is a color resource ID, not an ARGB color. Resolve it through a Context or
     * Resources, for example ContextCompat.getColor, before handing it to anything that draws.
     * Passing the raw ID to setBackgroundColor or Paint.setColor compiles but paints an arbitrary
     * color.
     */
    public static final class Color2 {

        @ColorRes
        public static final int pickerCommonPrimary = R.color.__picker_common_primary;
        /**
         * Each initializer copies an R field. If the R fields are final, these values become
         * compile-time constants and are inlined into callers. A caller built against an older R
         * then keeps the old number until it is recompiled too. If the R fields are not final,
         * these fields are set when Color2 is loaded instead.
         */
        @ColorRes
        public static final int pickerPagerBg = R.color.__picker_pager_bg;

        /**
         * Field order carries no meaning. Every initializer reads only R and never another field,
         * so entries can be added, moved or regrouped without changing any value. Two fields may
         * point at the same R entry, but two fields with the same name will not compile.
         */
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
        /**
         * The resource name starts with a double underscore, which the field name drops. Code that
         * looks a resource up by string, such as Resources.getIdentifier, must pass the resource
         * name, not the field name, or it gets 0 back.
         */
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
         * An R.color entry can be a color state list. If this one is, resolve it with
         * getColorStateList. getColor returns only the default color, so pressed, disabled and
         * selected states are lost.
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
         * This field and the next differ by a single character and point at two separate
         * resources. Each field is tied to exactly the resource named on its line, so pick by that
         * name.
         */
        @ColorRes
        public static final int colorYellowFFD028 = R.color.color_yellow_FFD028;
        @ColorRes
        public static final int colorYellowFFD128 = R.color.color_yellow_FFD128;
        /**
         * Any alpha lives in the resource, not in this int. A transparent variant still needs
         * resolving before use, and its ID is an ordinary resource ID.
         */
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

        /**
         * The commonui block resumes here after the customer and crop entries. The split has no
         * effect on values, but search the whole class before adding a commonui field so it is not
         * declared twice.
         */
        @ColorRes
        public static final int commonuiDialogLayoutBackgroundColor = R.color.commonui_dialog_layout_background_color;
        @ColorRes
        public static final int commonuiEditextButtonClick = R.color.commonui_editext_button_click;
        @ColorRes
        public static final int commonuiEditextButtonNormal = R.color.commonui_editext_button_normal;
        @ColorRes
        public static final int commonuiEditextButtonTextColor = R.color.commonui_editext_button_text_color;
        @ColorRes
        public static final int commonuiEditextHintTextColor = R.color.commonui_editext_hint_text_color;
        @ColorRes
        public static final int commonuiEditextPayTextColor = R.color.commonui_editext_pay_text_color;
        @ColorRes
        public static final int commonuiEditextTextColor = R.color.commonui_editext_text_color;
        @ColorRes
        public static final int commonuiEditextWarningColor = R.color.commonui_editext_warning_color;
        @ColorRes
        public static final int commonuiLightGreen = R.color.commonui_light_green;
        @ColorRes
        public static final int commonuiLinkColor = R.color.commonui_link_color;
        @ColorRes
        public static final int commonuiListItemGolden = R.color.commonui_list_item_golden;
        @ColorRes
        public static final int commonuiMenuViewContentColor = R.color.commonui_menu_view_content_color;
        @ColorRes
        public static final int commonuiMenuViewTitleColor = R.color.commonui_menu_view_title_color;
        @ColorRes
        public static final int commonuiMongoliaPopupWindowBg = R.color.commonui_mongolia_popup_window_bg;
        @ColorRes
        public static final int commonuiMsgColor = R.color.commonui_msg_color;
        @ColorRes
        public static final int commonuiOrange = R.color.commonui_orange;
        @ColorRes
        public static final int commonuiSecondaryMessageReplaceColor = R.color.commonui_secondary_message_replace_color;
        @ColorRes
        public static final int commonuiSecondaryMessagesColor = R.color.commonui_secondary_messages_color;
        @ColorRes
        public static final int commonuiTabBottomlineColor = R.color.commonui_tab_bottomline_color;
        @ColorRes
        public static final int commonuiTabIndicatorColor = R.color.commonui_tab_indicator_color;
        @ColorRes
        public static final int commonuiTabPopupBackgroundColor = R.color.commonui_tab_popup_background_color;
        @ColorRes
        public static final int commonuiTabTextSelecterColorDefault = R.color.commonui_tab_text_selecter_color_default;
        @ColorRes
        public static final int commonuiTitleColor = R.color.commonui_title_color;
        @ColorRes
        public static final int commonuiTitleReplaceColor = R.color.commonui_title_replace_color;
        @ColorRes
        public static final int commonuiTransparent = R.color.commonui_transparent;
        @ColorRes
        public static final int commonuiUnusableColor = R.color.commonui_unusable_color;

        @ColorRes
        public static final int pickerText40 = R.color.__picker_text_40;

        /**
         * Resources are looked up by ID through one merged R class, so these entries resolve the
         * same way as those above.
         */
        @ColorRes
        public static final int designFabStrokeTopOuterColor = R.color.design_fab_stroke_top_outer_color;
        @ColorRes
        public static final int designSnackbarBackgroundColor = R.color.design_snackbar_background_color;
        @ColorRes
        public static final int designTintPasswordToggle = R.color.design_tint_password_toggle;
        @ColorRes
        public static final int deviderBg = R.color.devider_bg;
        @ColorRes
        public static final int dialogNegativeTextColor = R.color.dialog_negative_text_color;
        @ColorRes
        public static final int dimForegroundDisabledMaterialDark = R.color.dim_foreground_disabled_material_dark;
        @ColorRes
        public static final int dimForegroundDisabledMaterialLight = R.color.dim_foreground_disabled_material_light;
        @ColorRes
        public static final int dimForegroundMaterialDark = R.color.dim_foreground_material_dark;
        @ColorRes
        public static final int dimForegroundMaterialLight = R.color.dim_foreground_material_light;
        @ColorRes
        public static final int divider = R.color.divider;
        @ColorRes
        public static final int dividerColorGray = R.color.divider_color_gray;
        @ColorRes
        public static final int dividerLine = R.color.divider_line;
        @ColorRes
        public static final int dividerLineGray = R.color.divider_line_gray;
        @ColorRes
        public static final int dividerLogisticFee = R.color.divider_logistic_fee;
        @ColorRes
        public static final int doneDisabledDark = R.color.done_disabled_dark;
        @ColorRes
        public static final int dpDefaultPlaceholderBgColor = R.color.dp_default_placeholder_bg_color;
        /**
         * The resource name mixes underscores with camel case. Only the field name is normalized,
         * so string lookups must use the resource name exactly as written.
         */
        @ColorRes
        public static final int dxSsoColorAccent = R.color.dx_sso_colorAccent;
        @ColorRes
        public static final int dxSsoColorPrimary = R.color.dx_sso_colorPrimary;
        @ColorRes
        public static final int dxSsoColorPrimaryDark = R.color.dx_sso_colorPrimaryDark;
        @ColorRes
        public static final int editAddressDeleteDialogConfirmTextColor = R.color.edit_address_delete_dialog_confirm_text_color;
        @ColorRes
        public static final int editBoxFee = R.color.edit_box_fee;
        @ColorRes
        public static final int editCountColor = R.color.edit_count_color;
        @ColorRes
        public static final int editFoodBgColor = R.color.edit_food_bg_color;
        @ColorRes
        public static final int editFoodDialogWindowBg = R.color.edit_food_dialog_window_bg;
        @ColorRes
        public static final int editFoodDivider = R.color.edit_food_divider;
        @ColorRes
        public static final int editHintGray = R.color.edit_hint_gray;
        @ColorRes
        public static final int customerDesc2 = R.color.customer_desc_2;
        /**
         * The resource name suggests a selector. If it is a color state list, apply it with
         * setTextColor(ColorStateList) so every state keeps its color.
         */
        @ColorRes
        public static final int dColorTextCategorySelector = R.color.d_color_text_category_selector;
        @ColorRes
        public static final int dColorTextGreenSelector = R.color.d_color_text_green_selector;
        @ColorRes
        public static final int darkRedText = R.color.dark_red_text;
        @ColorRes
        public static final int darkYellow = R.color.dark_yellow;
        @ColorRes
        public static final int darkerYellow = R.color.darker_yellow;
        @ColorRes
        public static final int datePickerTextNormal = R.color.date_picker_text_normal;
        @ColorRes
        public static final int dealMapResultListPressed = R.color.deal_map_result_list_pressed;
        @ColorRes
        public static final int dealmapGroupCategoryActiveColor = R.color.dealmap_group_category_active_color;
        /**
         * A new entry must name an existing R.color resource, or the build fails at this line.
         * Keep the field and resource names in step so text search finds both.
         */
        @ColorRes
        public static final int debugTextColorSelector = R.color.debug_text_color_selector;
    }
}
