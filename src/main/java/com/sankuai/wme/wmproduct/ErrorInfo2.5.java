package com.sankuai.wme.wmproduct;
import android.support.annotation.ColorRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds only a nested table of color resource ids, with no state or behaviour of its own.
 */
public final class ErrorInfo2 {

    /**
     * Every field reads R.color directly, so removing or renaming a color resource stops
     * compilation at its line here. Adding a color needs the resource first, then a field with the
     * converted name.
     */
    public static final class ColorIds {
        /**
         * Each value is a resource id, not an ARGB color. Resolve it through Resources or
         * ContextCompat.getColor before painting. An id passed straight to a setter that expects a
         * color int draws an arbitrary color and raises no error.
         */
        @ColorRes
        public static final int abcBackgroundCacheHintSelectorMaterialDark = R.color.abc_background_cache_hint_selector_material_dark;
        @ColorRes
        public static final int commonAlertText1                           = R.color.common_alert_text1;
        @ColorRes
        public static final int commonAlertText2                           = R.color.common_alert_text2;
        @ColorRes
        public static final int commonBtnTextColor                         = R.color.common_btn_text_color;
        @ColorRes
        public static final int commonuiActionBarTabSelectorDefaultColor   = R.color.commonui_action_bar_tab_selector_default_color;
        @ColorRes
        public static final int commonuiActionBarTabTextSelectorDefault    = R.color.commonui_action_bar_tab_text_selector_default;
        @ColorRes
        public static final int commonuiAlphabetViewPathColor              = R.color.commonui_alphabet_view_path_color;
        @ColorRes
        public static final int commonuiDialogLayoutBackgroundColor        = R.color.commonui_dialog_layout_background_color;
        @ColorRes
        public static final int commonuiEditextButtonClick                 = R.color.commonui_editext_button_click;
        @ColorRes
        public static final int commonuiEditextButtonNormal                = R.color.commonui_editext_button_normal;
        @ColorRes
        public static final int commonuiEditextButtonTextColor             = R.color.commonui_editext_button_text_color;
        @ColorRes
        public static final int commonuiEditextHintTextColor               = R.color.commonui_editext_hint_text_color;
        @ColorRes
        public static final int commonuiEditextPayTextColor                = R.color.commonui_editext_pay_text_color;
        @ColorRes
        public static final int commonuiEditextTextColor                   = R.color.commonui_editext_text_color;
        @ColorRes
        public static final int commonuiEditextWarningColor                = R.color.commonui_editext_warning_color;
        @ColorRes
        public static final int commonuiLightGreen                         = R.color.commonui_light_green;
        @ColorRes
        public static final int commonuiLinkColor                          = R.color.commonui_link_color;
        @ColorRes
        public static final int commonuiListItemGolden                     = R.color.commonui_list_item_golden;
        @ColorRes
        public static final int commonuiMenuViewContentColor               = R.color.commonui_menu_view_content_color;
        @ColorRes
        public static final int commonuiMenuViewTitleColor                 = R.color.commonui_menu_view_title_color;
        @ColorRes
        public static final int commonuiMongoliaPopupWindowBg              = R.color.commonui_mongolia_popup_window_bg;
        @ColorRes
        public static final int commonuiMsgColor                           = R.color.commonui_msg_color;
        @ColorRes
        public static final int commonuiOrange                             = R.color.commonui_orange;
        @ColorRes
        public static final int commonuiSecondaryMessageReplaceColor       = R.color.commonui_secondary_message_replace_color;
        @ColorRes
        public static final int commonuiSecondaryMessagesColor             = R.color.commonui_secondary_messages_color;
        @ColorRes
        public static final int commonuiTabBottomlineColor                 = R.color.commonui_tab_bottomline_color;
        @ColorRes
        public static final int commonuiTabIndicatorColor                  = R.color.commonui_tab_indicator_color;
        @ColorRes
        public static final int commonuiTabPopupBackgroundColor            = R.color.commonui_tab_popup_background_color;
        @ColorRes
        public static final int commonuiTabTextSelecterColorDefault        = R.color.commonui_tab_text_selecter_color_default;
        @ColorRes
        public static final int commonuiTitleColor                         = R.color.commonui_title_color;
        @ColorRes
        public static final int commonuiTitleReplaceColor                  = R.color.commonui_title_replace_color;
        @ColorRes
        public static final int commonuiTransparent                        = R.color.commonui_transparent;
        @ColorRes
        public static final int commonuiUnusableColor                      = R.color.commonui_unusable_color;
        @ColorRes
        public static final int commonuiUserGrowthViewTextColor            = R.color.commonui_user_growth_view_text_color;
        @ColorRes
        public static final int commonuiWarningContentColor                = R.color.commonui_warning_content_color;
        /**
         * commonuiWhite, cropColorWhite, ehWhite, epassportWhite and epassportColorWhite are
         * separate resources with separate ids. Code that compares ids cannot treat them as
         * interchangeable, even where their colors match.
         */
        @ColorRes
        public static final int commonuiWhite                              = R.color.commonui_white;
        @ColorRes
        public static final int commonuiYellowTextColor                    = R.color.commonui_yellow_text_color;
        @ColorRes
        public static final int compensateReasonLabel                      = R.color.compensate_reason_label;
        @ColorRes
        public static final int correctBottomLine                          = R.color.correct_bottom_line;
        @ColorRes
        public static final int correctErrorText1                          = R.color.correct_error_text1;
        @ColorRes
        public static final int correctErrorText2                          = R.color.correct_error_text2;
        @ColorRes
        public static final int correctHasChanged                          = R.color.correct_has_changed;
        @ColorRes
        public static final int correctSubNo                               = R.color.correct_sub_no;
        @ColorRes
        public static final int correctSubYes                              = R.color.correct_sub_yes;
        @ColorRes
        public static final int countryBg                                  = R.color.country_bg;
        @ColorRes
        public static final int cropColorBlack                             = R.color.crop_color_black;
        @ColorRes
        public static final int cropColorBlazeOrange                       = R.color.crop_color_blaze_orange;
        @ColorRes
        public static final int cropColorCropBackground                    = R.color.crop_color_crop_background;
        @ColorRes
        public static final int cropColorDefaultCropFrame                  = R.color.crop_color_default_crop_frame;
        @ColorRes
        public static final int cropColorDefaultCropGrid                   = R.color.crop_color_default_crop_grid;
        @ColorRes
        public static final int cropColorDefaultDimmed                     = R.color.crop_color_default_dimmed;
        @ColorRes
        public static final int cropColorDefaultLogo                       = R.color.crop_color_default_logo;
        @ColorRes
        public static final int cropColorEbonyClay                         = R.color.crop_color_ebony_clay;
        @ColorRes
        public static final int cropColorHeather                           = R.color.crop_color_heather;
        @ColorRes
        public static final int cropColorStatusbar                         = R.color.crop_color_statusbar;
        @ColorRes
        public static final int cropColorToolbar                           = R.color.crop_color_toolbar;
        @ColorRes
        public static final int cropColorToolbarWidget                     = R.color.crop_color_toolbar_widget;
        @ColorRes
        public static final int cropColorWhite                             = R.color.crop_color_white;
        /**
         * Numeric suffixes stay attached to the preceding word, so customer_desc_1 becomes
         * customerDesc1 and common_alert_text1 becomes commonAlertText1. Both underscore and
         * no-underscore resource forms therefore map to the same field style.
         */
        @ColorRes
        public static final int customerDesc1                              = R.color.customer_desc_1;
        @ColorRes
        public static final int customerDesc2                              = R.color.customer_desc_2;
        @ColorRes
        public static final int darkYellow                                 = R.color.dark_yellow;
        /**
         * Fields are not strictly alphabetical. Here dark_red_text follows dark_yellow, and below
         * d_color_text_* follows date_picker_text_normal. Each field is read by name, so the order
         * carries no meaning and a new entry may go anywhere.
         */
        @ColorRes
        public static final int darkRedText                                = R.color.dark_red_text;
        @ColorRes
        public static final int darkerYellow                               = R.color.darker_yellow;
        @ColorRes
        public static final int datePickerTextNormal                       = R.color.date_picker_text_normal;
        @ColorRes
        public static final int dColorTextCategorySelector                 = R.color.d_color_text_category_selector;
        @ColorRes
        public static final int dColorTextGreenSelector                    = R.color.d_color_text_green_selector;
        @ColorRes
        public static final int dealMapResultListPressed                   = R.color.deal_map_result_list_pressed;
        @ColorRes
        public static final int dealmapGroupCategoryActiveColor            = R.color.dealmap_group_category_active_color;
        @ColorRes
        public static final int debugTextColorSelector                     = R.color.debug_text_color_selector;
        @ColorRes
        public static final int debugTextGrayColorSelector                 = R.color.debug_text_gray_color_selector;
        @ColorRes
        public static final int debugTextYellowColorSelector               = R.color.debug_text_yellow_color_selector;
        @ColorRes
        public static final int debugTitlebarActionHintTextColor           = R.color.debug_titlebar_action_hint_text_color;
        @ColorRes
        public static final int decorationTabItemTextColor                 = R.color.decoration_tab_item_text_color;
        @ColorRes
        public static final int defaultCircleIndicatorFillColor            = R.color.default_circle_indicator_fill_color;
        @ColorRes
        public static final int defaultCircleIndicatorPageColor            = R.color.default_circle_indicator_page_color;
        @ColorRes
        public static final int defaultCircleIndicatorStrokeColor          = R.color.default_circle_indicator_stroke_color;
        @ColorRes
        public static final int defaultStyleColor                          = R.color.default_style_color;
        @ColorRes
        public static final int designBottomNavigationShadowColor          = R.color.design_bottom_navigation_shadow_color;
        @ColorRes
        public static final int designFabStrokeEndInnerColor               = R.color.design_fab_stroke_end_inner_color;
        @ColorRes
        public static final int designFabStrokeEndOuterColor               = R.color.design_fab_stroke_end_outer_color;
        @ColorRes
        public static final int designFabStrokeTopInnerColor               = R.color.design_fab_stroke_top_inner_color;
        @ColorRes
        public static final int designFabStrokeTopOuterColor               = R.color.design_fab_stroke_top_outer_color;
        @ColorRes
        public static final int designSnackbarBackgroundColor              = R.color.design_snackbar_background_color;
        @ColorRes
        public static final int designError                                = R.color.design_error;
        @ColorRes
        public static final int designFabShadowEndColor                    = R.color.design_fab_shadow_end_color;
        @ColorRes
        public static final int designFabShadowMidColor                    = R.color.design_fab_shadow_mid_color;
        @ColorRes
        public static final int designFabShadowStartColor                  = R.color.design_fab_shadow_start_color;
        @ColorRes
        public static final int designTintPasswordToggle                   = R.color.design_tint_password_toggle;
        /**
         * Field names keep the resource spelling as it is, for example devider, sensetive,
         * selecter and editext. A search for a resource name therefore also finds its field here.
         */
        @ColorRes
        public static final int deviderBg                                  = R.color.devider_bg;
        @ColorRes
        public static final int dialogNegativeTextColor                    = R.color.dialog_negative_text_color;
        @ColorRes
        public static final int dimForegroundDisabledMaterialDark          = R.color.dim_foreground_disabled_material_dark;
        @ColorRes
        public static final int dimForegroundDisabledMaterialLight         = R.color.dim_foreground_disabled_material_light;
        @ColorRes
        public static final int dimForegroundMaterialDark                  = R.color.dim_foreground_material_dark;
        @ColorRes
        public static final int dimForegroundMaterialLight                 = R.color.dim_foreground_material_light;
        @ColorRes
        public static final int divider                                    = R.color.divider;
        @ColorRes
        public static final int dividerColorGray                           = R.color.divider_color_gray;
        @ColorRes
        public static final int dividerLine                                = R.color.divider_line;
        @ColorRes
        public static final int dividerLineGray                            = R.color.divider_line_gray;
        @ColorRes
        public static final int dividerLogisticFee                         = R.color.divider_logistic_fee;
        @ColorRes
        public static final int doneDisabledDark                           = R.color.done_disabled_dark;
        @ColorRes
        public static final int dpDefaultPlaceholderBgColor                = R.color.dp_default_placeholder_bg_color;
        /**
         * A capital letter already inside a resource segment is kept, so dx_sso_colorAccent
         * becomes dxSsoColorAccent. The field name is not a plain lower-case conversion of the
         * resource name.
         */
        @ColorRes
        public static final int dxSsoColorAccent                           = R.color.dx_sso_colorAccent;
        @ColorRes
        public static final int dxSsoColorPrimary                          = R.color.dx_sso_colorPrimary;
        @ColorRes
        public static final int dxSsoColorPrimaryDark                      = R.color.dx_sso_colorPrimaryDark;
        @ColorRes
        public static final int ehWhite                                    = R.color.eh_white;
        @ColorRes
        public static final int editAddressDeleteDialogConfirmTextColor    = R.color.edit_address_delete_dialog_confirm_text_color;
        @ColorRes
        public static final int editBoxFee                                 = R.color.edit_box_fee;
        @ColorRes
        public static final int editCountColor                             = R.color.edit_count_color;
        @ColorRes
        public static final int editFoodBgColor                            = R.color.edit_food_bg_color;
        @ColorRes
        public static final int editFoodDialogWindowBg                     = R.color.edit_food_dialog_window_bg;
        @ColorRes
        public static final int editFoodDivider                            = R.color.edit_food_divider;
        @ColorRes
        public static final int editHintGray                               = R.color.edit_hint_gray;
        @ColorRes
        public static final int elsaAlbumTitleColorSelector                = R.color.elsa_album_title_color_selector;
        @ColorRes
        public static final int elsaCircleBgColorSelector                  = R.color.elsa_circle_bg_color_selector;
        @ColorRes
        public static final int emuiColorGray1                             = R.color.emui_color_gray_1;
        /**
         * These follow text order of the resource names, not numeric order, which puts gray_10
         * between gray_1 and gray_7.
         */
        @ColorRes
        public static final int emuiColorGray10                            = R.color.emui_color_gray_10;
        @ColorRes
        public static final int emuiColorGray7                             = R.color.emui_color_gray_7;
        @ColorRes
        public static final int epassportChangeDivider                     = R.color.epassport_change_divider;
        @ColorRes
        public static final int epassportChangeNotificationHint            = R.color.epassport_change_notification_hint;
        @ColorRes
        public static final int epassportChecked                           = R.color.epassport_checked;
        @ColorRes
        public static final int epassportCodeBorder                        = R.color.epassport_code_border;
        @ColorRes
        public static final int epassportCodeDisable                       = R.color.epassport_code_disable;
        @ColorRes
        public static final int epassportCodeTipBack                       = R.color.epassport_code_tip_back;
        @ColorRes
        public static final int epassportColorBlack                        = R.color.epassport_color_black;
        @ColorRes
        public static final int epassportColorBrandRed                     = R.color.epassport_color_brand_red;
        @ColorRes
        public static final int epassportColorGrey                         = R.color.epassport_color_grey;
        @ColorRes
        public static final int epassportColorGrey2                        = R.color.epassport_color_grey2;
        @ColorRes
        public static final int epassportColorGrey3                        = R.color.epassport_color_grey3;
        @ColorRes
        public static final int epassportColorKeepPwdHint                  = R.color.epassport_color_keep_pwd_hint;
        @ColorRes
        public static final int epassportColorPrimary                      = R.color.epassport_color_primary;
        @ColorRes
        public static final int epassportColorRed                          = R.color.epassport_color_red;
        @ColorRes
        public static final int epassportColorTransparent                  = R.color.epassport_color_transparent;
        @ColorRes
        public static final int epassportColorWhite                        = R.color.epassport_color_white;
        @ColorRes
        public static final int epassportDefaultBlack                      = R.color.epassport_default_black;
        @ColorRes
        public static final int epassportDividerColor                      = R.color.epassport_divider_color;
        @ColorRes
        public static final int epassportEditTextColor                     = R.color.epassport_edit_text_color;
        @ColorRes
        public static final int epassportEditTextHint                      = R.color.epassport_edit_text_hint;
        @ColorRes
        public static final int epassportForgetPwdTxtColor                 = R.color.epassport_forget_pwd_txt_color;
        @ColorRes
        public static final int epassportLoginPageBg                       = R.color.epassport_login_page_bg;
        @ColorRes
        public static final int epassportLoginTabNormal                    = R.color.epassport_login_tab_normal;
        @ColorRes
        public static final int epassportNormalStepBg                      = R.color.epassport_normal_step_bg;
        @ColorRes
        public static final int epassportPopListDivider                    = R.color.epassport_pop_list_divider;
        @ColorRes
        public static final int epassportPwCircleTitleSelector             = R.color.epassport_pw_circle_title_selector;
        @ColorRes
        public static final int epassportPwDescText                        = R.color.epassport_pw_desc_text;
        @ColorRes
        public static final int epassportPwDivider                         = R.color.epassport_pw_divider;
        @ColorRes
        public static final int epassportPwText                            = R.color.epassport_pw_text;
        @ColorRes
        public static final int epassportPwWeakHint                        = R.color.epassport_pw_weak_hint;
        @ColorRes
        public static final int epassportSensetiveModifySelector           = R.color.epassport_sensetive_modify_selector;
        @ColorRes
        public static final int epassportSignUpColorGetCaptcha             = R.color.epassport_sign_up_color_get_captcha;
        @ColorRes
        public static final int epassportStatusBarColor                    = R.color.epassport_status_bar_color;
        @ColorRes
        public static final int epassportTabTitleColor                     = R.color.epassport_tab_title_color;
        @ColorRes
        public static final int epassportThemeColor                        = R.color.epassport_theme_color;
        @ColorRes
        public static final int epassportTimerTextColorSelector            = R.color.epassport_timer_text_color_selector;
        @ColorRes
        public static final int epassportToastBg                           = R.color.epassport_toast_bg;
        @ColorRes
        public static final int epassportToolbarDividerColor               = R.color.epassport_toolbar_divider_color;
        @ColorRes
        public static final int epassportUnchecked                         = R.color.epassport_unchecked;
        @ColorRes
        public static final int epassportWhite                             = R.color.epassport_white;
        @ColorRes
        public static final int epassportZygotekitToolbarBg                = R.color.epassport_zygotekit_toolbar_bg;
        @ColorRes
        public static final int errorColorMaterial                         = R.color.error_color_material;
        @ColorRes
        public static final int exceptionReminderBg                        = R.color.exception_reminder_bg;
        @ColorRes
        public static final int exceptionReminderText                      = R.color.exception_reminder_text;
        @ColorRes
        public static final int exceptionReminderText1                     = R.color.exception_reminder_text1;
        @ColorRes
        public static final int exceptionReminderText2                     = R.color.exception_reminder_text2;
        @ColorRes
        public static final int foodPriceOffline                           = R.color.food_price_offline;
        @ColorRes
        public static final int foodPriceOnline                            = R.color.food_price_online;
        /**
         * Leading underscores are dropped when converting the name, so __picker_pager_bg becomes
         * pickerPagerBg. These four entries sit together at the end rather than being sorted under
         * p.
         */
        @ColorRes
        public static final int pickerPagerBg                              = R.color.__picker_pager_bg;
        /**
         * The numbers 120, 40 and 80 are copied unchanged from the resource names.
         */
        @ColorRes
        public static final int pickerText120                              = R.color.__picker_text_120;
        @ColorRes
        public static final int pickerText40                               = R.color.__picker_text_40;
        @ColorRes
        public static final int pickerText80                               = R.color.__picker_text_80;
    }
}
