package com.sankuai.meituan.retail.mrn.plugin;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Each nested class holds one resource type under a readable name. The annotation on each field
 * lets lint flag an id passed where another resource type is expected. Every value except the two
 * literal entries in BoolResIds comes from the app's R class, so those ids move with R when
 * resources are added or removed.
 */
public final class PluginResourceIds {

    /**
     * Color ids for Resources.getColor or ContextCompat.getColor. Some entries name selectors,
     * which are color state lists: resolve those with getColorStateList, since getColor on a
     * selector returns only its default color. Entries are not sorted, so search for a name before
     * adding one; a duplicate field name will not compile.
     */
    public static final class ColorIds {
        /**
         * R names with a leading double underscore map to fields without it, so the field name
         * alone does not show the underscores to search for.
         */
        @ColorRes
        public static final int pickerCommonPrimary = R.color.__picker_common_primary;
        @ColorRes
        public static final int pickerPagerBg = R.color.__picker_pager_bg;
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
         * The design_ prefix marks a design support library color. If a library update removes the
         * name, this reference fails at compile time rather than at runtime.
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
         * Selector resource: resolve it with getColorStateList so that state-dependent colors are
         * kept.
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
         * Selector resource, like the other selector entries in this class: getColor would drop
         * its state colors.
         */
        @ColorRes
        public static final int debugTextColorSelector = R.color.debug_text_color_selector;
        @ColorRes
        public static final int debugTextGrayColorSelector = R.color.debug_text_gray_color_selector;
        @ColorRes
        public static final int debugTextYellowColorSelector = R.color.debug_text_yellow_color_selector;
        @ColorRes
        public static final int debugTitlebarActionHintTextColor = R.color.debug_titlebar_action_hint_text_color;
        @ColorRes
        public static final int decorationTabItemTextColor = R.color.decoration_tab_item_text_color;
        @ColorRes
        public static final int defaultCircleIndicatorFillColor = R.color.default_circle_indicator_fill_color;
        @ColorRes
        public static final int defaultCircleIndicatorPageColor = R.color.default_circle_indicator_page_color;
        @ColorRes
        public static final int defaultCircleIndicatorStrokeColor = R.color.default_circle_indicator_stroke_color;
        @ColorRes
        public static final int defaultStyleColor = R.color.default_style_color;
        @ColorRes
        public static final int designBottomNavigationShadowColor = R.color.design_bottom_navigation_shadow_color;
        @ColorRes
        public static final int designError = R.color.design_error;
        @ColorRes
        public static final int designFabShadowEndColor = R.color.design_fab_shadow_end_color;
        @ColorRes
        public static final int designFabShadowMidColor = R.color.design_fab_shadow_mid_color;
        @ColorRes
        public static final int designFabShadowStartColor = R.color.design_fab_shadow_start_color;
        @ColorRes
        public static final int designFabStrokeEndInnerColor = R.color.design_fab_stroke_end_inner_color;
        @ColorRes
        public static final int designFabStrokeEndOuterColor = R.color.design_fab_stroke_end_outer_color;
        @ColorRes
        public static final int designFabStrokeTopInnerColor = R.color.design_fab_stroke_top_inner_color;
        @ColorRes
        public static final int pickerText80 = R.color.__picker_text_80;
        @ColorRes
        public static final int epassportForgetPwdTxtColor = R.color.epassport_forget_pwd_txt_color;
        @ColorRes
        public static final int epassportLoginPageBg = R.color.epassport_login_page_bg;
        @ColorRes
        public static final int epassportLoginTabNormal = R.color.epassport_login_tab_normal;
        @ColorRes
        public static final int epassportNormalStepBg = R.color.epassport_normal_step_bg;
        @ColorRes
        public static final int epassportPopListDivider = R.color.epassport_pop_list_divider;
        /**
         * Selector resource: getColorStateList is needed here as well.
         */
        @ColorRes
        public static final int epassportPwCircleTitleSelector = R.color.epassport_pw_circle_title_selector;
        @ColorRes
        public static final int epassportPwDescText = R.color.epassport_pw_desc_text;
        @ColorRes
        public static final int epassportPwDivider = R.color.epassport_pw_divider;
        @ColorRes
        public static final int epassportPwText = R.color.epassport_pw_text;
        @ColorRes
        public static final int epassportPwWeakHint = R.color.epassport_pw_weak_hint;
        @ColorRes
        public static final int epassportSensetiveModifySelector = R.color.epassport_sensetive_modify_selector;
        @ColorRes
        public static final int epassportSignUpColorGetCaptcha = R.color.epassport_sign_up_color_get_captcha;
        @ColorRes
        public static final int epassportStatusBarColor = R.color.epassport_status_bar_color;
        @ColorRes
        public static final int epassportTabTitleColor = R.color.epassport_tab_title_color;
        @ColorRes
        public static final int epassportThemeColor = R.color.epassport_theme_color;
        /**
         * Selector resource: getColorStateList is needed here as well.
         */
        @ColorRes
        public static final int epassportTimerTextColorSelector = R.color.epassport_timer_text_color_selector;
        @ColorRes
        public static final int epassportToastBg = R.color.epassport_toast_bg;
        @ColorRes
        public static final int epassportToolbarDividerColor = R.color.epassport_toolbar_divider_color;
        @ColorRes
        public static final int epassportUnchecked = R.color.epassport_unchecked;
        @ColorRes
        public static final int epassportWhite = R.color.epassport_white;
        @ColorRes
        public static final int epassportZygotekitToolbarBg = R.color.epassport_zygotekit_toolbar_bg;
        @ColorRes
        public static final int errorColorMaterial = R.color.error_color_material;
        @ColorRes
        public static final int exceptionReminderBg = R.color.exception_reminder_bg;
        @ColorRes
        public static final int exceptionReminderText = R.color.exception_reminder_text;
        @ColorRes
        public static final int exceptionReminderText1 = R.color.exception_reminder_text1;
        @ColorRes
        public static final int exceptionReminderText2 = R.color.exception_reminder_text2;
        @ColorRes
        public static final int ehWhite = R.color.eh_white;
        /**
         * Selector resource: getColorStateList is needed here as well.
         */
        @ColorRes
        public static final int elsaAlbumTitleColorSelector = R.color.elsa_album_title_color_selector;
        @ColorRes
        public static final int elsaCircleBgColorSelector = R.color.elsa_circle_bg_color_selector;
        @ColorRes
        public static final int emuiColorGray1 = R.color.emui_color_gray_1;
        @ColorRes
        public static final int emuiColorGray10 = R.color.emui_color_gray_10;
        @ColorRes
        public static final int emuiColorGray7 = R.color.emui_color_gray_7;
        @ColorRes
        public static final int epassportChangeDivider = R.color.epassport_change_divider;
        @ColorRes
        public static final int epassportChangeNotificationHint = R.color.epassport_change_notification_hint;
        @ColorRes
        public static final int epassportChecked = R.color.epassport_checked;
        @ColorRes
        public static final int epassportCodeBorder = R.color.epassport_code_border;
        @ColorRes
        public static final int epassportCodeDisable = R.color.epassport_code_disable;
        @ColorRes
        public static final int epassportCodeTipBack = R.color.epassport_code_tip_back;
        @ColorRes
        public static final int epassportColorBlack = R.color.epassport_color_black;
        @ColorRes
        public static final int epassportColorBrandRed = R.color.epassport_color_brand_red;
        @ColorRes
        public static final int epassportColorGrey = R.color.epassport_color_grey;
        @ColorRes
        public static final int epassportColorGrey2 = R.color.epassport_color_grey2;
        @ColorRes
        public static final int epassportColorGrey3 = R.color.epassport_color_grey3;
        @ColorRes
        public static final int epassportColorKeepPwdHint = R.color.epassport_color_keep_pwd_hint;
        @ColorRes
        public static final int epassportColorPrimary = R.color.epassport_color_primary;
        @ColorRes
        public static final int epassportColorRed = R.color.epassport_color_red;
        @ColorRes
        public static final int epassportColorTransparent = R.color.epassport_color_transparent;
        @ColorRes
        public static final int epassportColorWhite = R.color.epassport_color_white;
        @ColorRes
        public static final int epassportDefaultBlack = R.color.epassport_default_black;
        @ColorRes
        public static final int epassportDividerColor = R.color.epassport_divider_color;
        @ColorRes
        public static final int epassportEditTextColor = R.color.epassport_edit_text_color;
        @ColorRes
        public static final int epassportEditTextHint = R.color.epassport_edit_text_hint;
        /**
         * The abc_ prefix marks an AppCompat color, whose name is fixed by that library. This
         * entry is also a selector and needs getColorStateList.
         */
        @ColorRes
        public static final int abcBackgroundCacheHintSelectorMaterialDark = R.color.abc_background_cache_hint_selector_material_dark;
        @ColorRes
        public static final int exceptionReminderText3 = R.color.exception_reminder_text3;
        @ColorRes
        public static final int exceptionTitleBg = R.color.exception_title_bg;
        @ColorRes
        public static final int abcBackgroundCacheHintSelectorMaterialLight = R.color.abc_background_cache_hint_selector_material_light;
        @ColorRes
        public static final int abcBtnColoredBorderlessTextMaterial = R.color.abc_btn_colored_borderless_text_material;
        @ColorRes
        public static final int abcBtnColoredTextMaterial = R.color.abc_btn_colored_text_material;
        @ColorRes
        public static final int abcColorHighlightMaterial = R.color.abc_color_highlight_material;
        @ColorRes
        public static final int abcHintForegroundMaterialDark = R.color.abc_hint_foreground_material_dark;
        @ColorRes
        public static final int abcHintForegroundMaterialLight = R.color.abc_hint_foreground_material_light;
        @ColorRes
        public static final int abcInputMethodNavigationGuard = R.color.abc_input_method_navigation_guard;
        @ColorRes
        public static final int abcPrimaryTextDisableOnlyMaterialDark = R.color.abc_primary_text_disable_only_material_dark;
        @ColorRes
        public static final int abcPrimaryTextDisableOnlyMaterialLight = R.color.abc_primary_text_disable_only_material_light;
        @ColorRes
        public static final int abcPrimaryTextMaterialDark = R.color.abc_primary_text_material_dark;
        @ColorRes
        public static final int abcPrimaryTextMaterialLight = R.color.abc_primary_text_material_light;
        @ColorRes
        public static final int abcSearchUrlText = R.color.abc_search_url_text;
        @ColorRes
        public static final int abcSearchUrlTextNormal = R.color.abc_search_url_text_normal;
        @ColorRes
        public static final int abcSearchUrlTextPressed = R.color.abc_search_url_text_pressed;
        @ColorRes
        public static final int abcSearchUrlTextSelected = R.color.abc_search_url_text_selected;
        @ColorRes
        public static final int abcSecondaryTextMaterialDark = R.color.abc_secondary_text_material_dark;
    }

    /**
     * Attribute ids are not values in themselves. Resolve them against a theme, for example with
     * Theme.resolveAttribute or obtainStyledAttributes. The result depends on the theme the
     * context carries, so the same id can give different values in different activities.
     */
    public static final class AttrIds {
        /**
         * The field name is lower camel case while the R name starts with a capital letter, so a
         * search by the R name has to match that case.
         */
        @AttrRes
        public static final int addressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;
        @AttrRes
        public static final int actionBarBackIcon = R.attr.actionBarBackIcon;
        @AttrRes
        public static final int actionBarBackText = R.attr.actionBarBackText;
        @AttrRes
        public static final int actionBarBackTitleTextColor = R.attr.actionBarBackTitleTextColor;
        @AttrRes
        public static final int actionBarDivider = R.attr.actionBarDivider;
        @AttrRes
        public static final int actionBarItemBackground = R.attr.actionBarItemBackground;
        @AttrRes
        public static final int actionBarMenuText = R.attr.actionBarMenuText;
    }

    /**
     * Boolean resource ids, read with Resources.getBoolean.
     */
    public static final class BoolResIds {
        @BoolRes
        public static final int allowStackedButtonBar = R.bool.abc_allow_stacked_button_bar;
        @BoolRes
        public static final int configActionMenuItemAllCaps = R.bool.abc_config_actionMenuItemAllCaps;
        @BoolRes
        public static final int configShowMenuShortcutsWhenKeyboardPresent = R.bool.abc_config_showMenuShortcutsWhenKeyboardPresent;
        public static ChangeQuickRedirect changeQuickRedirect;
        @BoolRes
        public static final int defaultCircleIndicatorCentered = R.bool.default_circle_indicator_centered;
        @BoolRes
        public static final int defaultCircleIndicatorSnap = R.bool.default_circle_indicator_snap;
        @BoolRes
        public static final int gaAutoActivityTracking = R.bool.ga_autoActivityTracking;
        @BoolRes
        public static final int gaReportUncaughtExceptions = R.bool.ga_reportUncaughtExceptions;
        @BoolRes
        public static final int isTablet = R.bool.isTablet;
        @BoolRes
        public static final int xmuiChatEventMsgShowStamp = R.bool.xmui_chat_event_msg_show_stamp;
        @BoolRes
        public static final int xmuiChatMsgLinkUnderline = R.bool.xmui_chat_msg_link_underline;
        @BoolRes
        public static final int boolResource2131034123 = 2131034123;
        /**
         * Same literal form as the entry above and one id higher, so it needs the same manual
         * upkeep whenever R changes.
         */
        @BoolRes
        public static final int boolResource2131034124 = 2131034124;
    }
}
