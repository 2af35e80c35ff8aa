package com.sankuai.wme.common;
import android.support.annotation.ColorRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holder for resource ids only, not color values. Ids are assigned when the app's resources are
 * built and can change from one build to the next, so code should not store them (in preferences,
 * a database or a saved bundle) and expect them to mean the same color after an update.
 */
public final class ResourceIds {

    /**
     * Each constant here is a plain alias of an R.color field. If a resource is renamed or
     * removed, the reference to R.color stops compiling. That is why the Java names here must be
     * updated along with the resource names. The Java name need not match the resource name, as
     * pickerPagerBg shows for __picker_pager_bg. Entries follow no sorted order, so place new ones
     * anywhere.
     */
    public static final class ColorIds {
        @ColorRes
        public static final int pickerPagerBg = R.color.__picker_pager_bg;
        @ColorRes
        public static final int abcBtnColoredBorderlessTextMaterial = R.color.abc_btn_colored_borderless_text_material;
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
        public static final int commonuiSecondaryMessageReplaceColor= R.color.commonui_secondary_message_replace_color;
        @ColorRes
        public static final int commonuiSecondaryMessagesColor = R.color.commonui_secondary_messages_color;
        @ColorRes
        public static final int commonuiTabBottomlineColor = R.color.commonui_tab_bottomline_color;
        @ColorRes
        public static final int commonuiTabIndicatorColor = R.color.commonui_tab_indicator_color;
        @ColorRes
        public static final int commonuiTabPopupBackgroundColor = R.color.commonui_tab_popup_background_color;
        @ColorRes
        public static final int commonuiTabTextSelecterColorDefault= R.color.commonui_tab_text_selecter_color_default;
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
        /**
         * Fields with similar names, such as this one and pickerText40 above, point to separate
         * resources. Changing the color behind one does not change the other.
         */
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
        @ColorRes
        public static final int abcBackgroundCacheHintSelectorMaterialDark = R.color.abc_background_cache_hint_selector_material_dark;
        @ColorRes
        public static final int foodPriceOffline = R.color.food_price_offline;
        @ColorRes
        public static final int foodPriceOnline = R.color.food_price_online;
        @ColorRes
        public static final int foodSaleTime = R.color.food_sale_time;
        @ColorRes
        public static final int foodSalesStopBg = R.color.food_sales_stop_bg;
        @ColorRes
        public static final int foodTagBg = R.color.food_tag_bg;
        @ColorRes
        public static final int foodTagBottomGray = R.color.food_tag_bottom_gray;
        @ColorRes
        public static final int foregroundMaterialDark = R.color.foreground_material_dark;
        @ColorRes
        public static final int foregroundMaterialLight = R.color.foreground_material_light;
        @ColorRes
        public static final int galleryCommonBackgroundPage = R.color.gallery_common_background_page;
        @ColorRes
        public static final int galleryCommonBgPressed = R.color.gallery_common_bg_pressed;
        @ColorRes
        public static final int galleryCommonDivider = R.color.gallery_common_divider;
        @ColorRes
        public static final int galleryCommonTextAuxiliary = R.color.gallery_common_text_auxiliary;
        @ColorRes
        public static final int galleryCommonTextHighlight = R.color.gallery_common_text_highlight;
        @ColorRes
        public static final int galleryCommonTextHint = R.color.gallery_common_text_hint;
        @ColorRes
        public static final int galleryCommonTextTitle = R.color.gallery_common_text_title;
        @ColorRes
        public static final int galleryCommonThemeDark = R.color.gallery_common_theme_dark;
        @ColorRes
        public static final int galleryCommonTxtBtnSolidBlue = R.color.gallery_common_txt_btn_solid_blue;
        @ColorRes
        public static final int gcTitlebarActionHintTextColor = R.color.gc_titlebar_action_hint_text_color;
        @ColorRes
        public static final int goodsImperfectionBg = R.color.goods_imperfection_bg;
        @ColorRes
        public static final int goodsRecommendBg = R.color.goods_recommend_bg;
        @ColorRes
        public static final int gray = R.color.gray;
        @ColorRes
        public static final int gray1 = R.color.gray1;
        /**
         * The Java name keeps the resource's own suffix unchanged. The color actually drawn is
         * whatever the resource defines, not anything read from this name.
         */
        @ColorRes
        public static final int gray0D36394D = R.color.gray_0D36394D;
        @ColorRes
        public static final int gray36394D = R.color.gray_36394D;
        @ColorRes
        public static final int gray3F4156 = R.color.gray_3F4156;
        @ColorRes
        public static final int gray545766 = R.color.gray_545766;
        @ColorRes
        public static final int exceptionReminderText3 = R.color.exception_reminder_text3;
        @ColorRes
        public static final int exceptionTitleBg = R.color.exception_title_bg;
        @ColorRes
        public static final int faintYellow = R.color.faint_yellow;
        @ColorRes
        public static final int filterBottomBg = R.color.filter_bottom_bg;
        @ColorRes
        public static final int filterGrayBg = R.color.filter_gray_bg;
        @ColorRes
        public static final int filterGraySelected = R.color.filter_gray_selected;
        @ColorRes
        public static final int filterNavigationBg = R.color.filter_navigation_bg;
        @ColorRes
        public static final int firstGrey = R.color.first_grey;
        @ColorRes
        public static final int firstHightLight = R.color.first_hight_light;
        @ColorRes
        public static final int foodAuditStatusNormal = R.color.food_audit_status_normal;
        @ColorRes
        public static final int foodAuditStatusReject = R.color.food_audit_status_reject;
        @ColorRes
        public static final int foodBgBtnBlueNormal = R.color.food_bg_btn_blue_normal;
        @ColorRes
        public static final int foodCategoryDialogSpucount = R.color.food_category_dialog_spucount;
    }
}
