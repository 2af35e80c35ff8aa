package com.sankuai.waimai.yiyao;
import android.support.annotation.DimenRes;

/**
 * Each constant copies one drawable ID from the app's generated R class, so code in this package
 * can refer to it by a name of its own. The numbers are assigned by the resource build, so they
 * are only meaningful within one build of the app and should not be written to storage or compared
 * across builds.
 */
public final class ResourceIds {


    /**
     * Field names are the resource names in camelCase. Each underscore is removed and the
     * following letter is upper-cased, and digits are kept as written. Because doubled underscores
     * collapse, two resources that differ only in underscores would map to the same field, and the
     * class would fail to compile. For example, mtpaysdk__bg_button and mtpaysdk_bg_button would
     * both become mtpaysdkBgButton.
     */
    public static final class DrawableIds {
        @DimenRes
        public static final int abcScrubberControlToPressedMtrl005 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_scrubber_control_to_pressed_mtrl_005;
        @DimenRes
        public static final int abcScrubberControlToPressedMtrl000 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_scrubber_control_to_pressed_mtrl_000;
        @DimenRes
        public static final int abcItemBackgroundHoloLight = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_item_background_holo_light;
        @DimenRes
        public static final int abcTextCursorMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_text_cursor_material;
        @DimenRes
        public static final int abcCabBackgroundInternalBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_cab_background_internal_bg;
        @DimenRes
        public static final int avdShowPassword0 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.$avd_show_password__0;
        @DimenRes
        public static final int abcIcMenuOverflowMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_menu_overflow_material;
        @DimenRes
        public static final int abcControlBackgroundMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_control_background_material;
        @DimenRes
        public static final int abcDialogMaterialBackground = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_dialog_material_background;
        @DimenRes
        public static final int abcIcMenuSelectallMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_menu_selectall_mtrl_alpha;
        @DimenRes
        public static final int avdHidePassword1 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.$avd_hide_password__1;
        @DimenRes
        public static final int abcIcMenuCopyMtrlAmAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_menu_copy_mtrl_am_alpha;
        @DimenRes
        public static final int abcRatingbarSmallMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ratingbar_small_material;
        @DimenRes
        public static final int abcSpinnerMtrlAmAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_spinner_mtrl_am_alpha;
        @DimenRes
        public static final int abcSpinnerTextfieldBackgroundMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_spinner_textfield_background_material;
        @DimenRes
        public static final int abcIcStarHalfBlack48dp = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_star_half_black_48dp;
        @DimenRes
        public static final int abcListSelectorDisabledHoloDark = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_list_selector_disabled_holo_dark;
        @DimenRes
        public static final int abcCabBackgroundTopMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_cab_background_top_mtrl_alpha;
        @DimenRes
        public static final int mscButtonPressed = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msc_button_pressed;
        @DimenRes
        public static final int mscLoadingBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msc_loading_bg;
        @DimenRes
        public static final int mtpaysdkUseCreditChecked = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__use_credit_checked;
        @DimenRes
        public static final int mrnRetryButtonshape = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_retry_buttonshape;
        @DimenRes
        public static final int icLauncherForeground0 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.$ic_launcher_foreground__0;
        @DimenRes
        public static final int mrnRefreshingRotationAnimation7 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_refreshing_rotation_animation_7;
        @DimenRes
        public static final int mrnRefreshingRotationAnimation8 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_refreshing_rotation_animation_8;
        @DimenRes
        public static final int mtscanQrPress = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtscan_qr_press;
        @DimenRes
        public static final int navigationEmptyIcon = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.navigation_empty_icon;
        @DimenRes
        public static final int mscNavigationLoading = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msc_navigation_loading;
        @DimenRes
        public static final int newIconLargeAmount = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.new_icon_large_amount;
        @DimenRes
        public static final int newItemOrderPrintIcon = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.new_item_order_print_icon;
        @DimenRes
        public static final int newOrderBlackSmallPoint = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.new_order_black_small_point;
        @DimenRes
        public static final int mtbContainerLoading = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtb_container_loading;
        @DimenRes
        public static final int mtmapsdkDefaultLocation = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtmapsdk_default_location;
        @DimenRes
        public static final int mtmapsdkInfowindowBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtmapsdk_infowindow_bg;
        @DimenRes
        public static final int mtmapsdkZoomOut = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtmapsdk_zoom_out;
        @DimenRes
        public static final int mtpaysdkBgButton = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__bg_button;
        @DimenRes
        public static final int mtpaysdkBgButtonDisabled = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__bg_button_disabled;
        @DimenRes
        public static final int mtpaysdkBgWeakButtonEnabled = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__bg_weak_button_enabled;
        @DimenRes
        public static final int mtpaysdkNetBgButton = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__net_bg_button;
        @DimenRes
        public static final int abcBtnCheckToOnMtrl000 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_btn_check_to_on_mtrl_000;
        @DimenRes
        public static final int mtpaysdkToggleCheckbox = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__toggle_checkbox;
        @DimenRes
        public static final int mtpaysdkUseCreditDisable = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__use_credit_disable;
        @DimenRes
        public static final int mrnRefreshingRotationAnimation6 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_refreshing_rotation_animation_6;
        @DimenRes
        public static final int abcBtnCheckToOnMtrl015 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_btn_check_to_on_mtrl_015;
        @DimenRes
        public static final int mtscanScannerLine = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtscan_scanner_line;
        @DimenRes
        public static final int notificationBgLowNormal = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.notification_bg_low_normal;
        @DimenRes
        public static final int notitySilent = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.notity_silent;
        @DimenRes
        public static final int networkDiagnosticBgActionbar = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.network_diagnostic_bg_actionbar;
        @DimenRes
        public static final int networkDiagnosticBgActionbarBtnPress = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.network_diagnostic_bg_actionbar_btn_press;
        @DimenRes
        public static final int networkDiagnosticBgCorneredDisabled = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.network_diagnostic_bg_cornered_disabled;
        @DimenRes
        public static final int networkDiagnosticResultSucceed = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.network_diagnostic_result_succeed;
        @DimenRes
        public static final int newIconCustomerFetch = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.new_icon_customer_fetch;
        @DimenRes
        public static final int newIconPay = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.new_icon_pay;
        @DimenRes
        public static final int newOrderBlackBigPoint = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.new_order_black_big_point;
        @DimenRes
        public static final int notificationActionBackground = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.notification_action_background;
        @DimenRes
        public static final int abcItemBackgroundHoloDark = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_item_background_holo_dark;
        @DimenRes
        public static final int abcListFocusedHolo = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_list_focused_holo;
        @DimenRes
        public static final int mwalletMrnEntranceDefault = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mwallet_mrn_entrance_default;
        @DimenRes
        public static final int abcTextSelectHandleRightMtrlDark = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_text_select_handle_right_mtrl_dark;
        @DimenRes
        public static final int mtmapsdkCompassIcon = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtmapsdk_compass_icon;
        @DimenRes
        public static final int abcTabIndicatorMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_tab_indicator_mtrl_alpha;
        @DimenRes
        public static final int mtmapsdkMapLogo = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtmapsdk_map_logo;
        @DimenRes
        public static final int abcScrubberControlOffMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_scrubber_control_off_mtrl_alpha;
        @DimenRes
        public static final int mtpaysdkBgButtonPressed = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__bg_button_pressed;
        @DimenRes
        public static final int mtpaysdkBgWeakButtonDisabled = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__bg_weak_button_disabled;
        @DimenRes
        public static final int mtpaysdkBgWeakButtonPressed = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__bg_weak_button_pressed;
        @DimenRes
        public static final int mtpaysdkToggleCheckboxUnchecked = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__toggle_checkbox_unchecked;
        @DimenRes
        public static final int mrnVectorBackArrow = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_vector_back_arrow;
        @DimenRes
        public static final int mtmapsdkMapboxLogo = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtmapsdk_mapbox_logo;
        @DimenRes
        public static final int abcIcVoiceSearchApiMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_voice_search_api_material;
        @DimenRes
        public static final int abcIcStarBlack36dp = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_star_black_36dp;
        @DimenRes
        public static final int mrnRefreshingRotationAnimation5 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_refreshing_rotation_animation_5;
        @DimenRes
        public static final int abcTextSelectHandleRightMtrlLight = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_text_select_handle_right_mtrl_light;
        @DimenRes
        public static final int abcEditTextMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_edit_text_material;
        @DimenRes
        public static final int abcIcAbBackMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_ab_back_material;
        @DimenRes
        public static final int abcIcClearMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_clear_material;
        @DimenRes
        public static final int abcIcCommitSearchApiMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_commit_search_api_mtrl_alpha;
        @DimenRes
        public static final int abcIcGoSearchApiMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_go_search_api_material;
        @DimenRes
        public static final int abcIcMenuCutMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_menu_cut_mtrl_alpha;
        @DimenRes
        public static final int abcIcMenuPasteMtrlAmAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_menu_paste_mtrl_am_alpha;
        @DimenRes
        public static final int abcIcMenuShareMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_menu_share_mtrl_alpha;
        @DimenRes
        public static final int abcIcSearchApiMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_search_api_material;
        @DimenRes
        public static final int abcIcStarBlack16dp = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_star_black_16dp;
        @DimenRes
        public static final int abcIcStarBlack48dp = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_star_black_48dp;
        @DimenRes
        public static final int abcIcStarHalfBlack16dp = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_star_half_black_16dp;
        @DimenRes
        public static final int abcIcStarHalfBlack36dp = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_star_half_black_36dp;
        @DimenRes
        public static final int abcListDividerMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_list_divider_mtrl_alpha;
        @DimenRes
        public static final int abcListPressedHoloLight = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_list_pressed_holo_light;
        @DimenRes
        public static final int abcListSelectorBackgroundTransitionHoloDark = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_list_selector_background_transition_holo_dark;
        @DimenRes
        public static final int abcListSelectorBackgroundTransitionHoloLight = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_list_selector_background_transition_holo_light;
        @DimenRes
        public static final int abcTabIndicatorMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_tab_indicator_material;
        @DimenRes
        public static final int abcTextfieldActivatedMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_textfield_activated_mtrl_alpha;
        @DimenRes
        public static final int abcTextfieldDefaultMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_textfield_default_mtrl_alpha;
        @DimenRes
        public static final int abcTextfieldSearchActivatedMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_textfield_search_activated_mtrl_alpha;
        @DimenRes
        public static final int abcTextSelectHandleMiddleMtrlDark = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_text_select_handle_middle_mtrl_dark;
        @DimenRes
        public static final int abcTextSelectHandleMiddleMtrlLight = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_text_select_handle_middle_mtrl_light;
        @DimenRes
        public static final int oauthLoadingProgressbar = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.oauth_loading_progressbar;
        @DimenRes
        public static final int oauthPassportProgressbarBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.oauth_passport_progressbar_bg;
        @DimenRes
        public static final int networkDiagnosticBgBorder = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.network_diagnostic_bg_border;
        @DimenRes
        public static final int newIconLargeAmountOffline = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.new_icon_large_amount_offline;
        @DimenRes
        public static final int abcTextSelectHandleLeftMtrlDark = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_text_select_handle_left_mtrl_dark;
        @DimenRes
        public static final int abcTextSelectHandleLeftMtrlLight = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_text_select_handle_left_mtrl_light;
        @DimenRes
        public static final int mtpaysdkRectangleCheckbox = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__rectangle_checkbox;
        @DimenRes
        public static final int mtpaysdkBgWeakButton = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__bg_weak_button;
        @DimenRes
        public static final int mtpaysdkNetBgButtonEnabled = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__net_bg_button_enabled;
        @DimenRes
        public static final int networkDiagnosticBgActionbarBtn = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.network_diagnostic_bg_actionbar_btn;
        @DimenRes
        public static final int networkDiagnosticBgCorneredYellow = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.network_diagnostic_bg_cornered_yellow;
        @DimenRes
        public static final int networkDiagnosticIconActionbarBack = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.network_diagnostic_icon_actionbar_back;
        @DimenRes
        public static final int networkDiagnosticResultFail = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.network_diagnostic_result_fail;
        @DimenRes
        public static final int networkDiagnosticTransparent20 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.network_diagnostic_transparent_20;
        @DimenRes
        public static final int newIconEnvironmental = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.new_icon_environmental;
        @DimenRes
        public static final int newItemOrderServiceIcon = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.new_item_order_service_icon;
        @DimenRes
        public static final int newOrderItemDivShap = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.new_order_item_div_shap;
        @DimenRes
        public static final int notifyPanelNotificationIconBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.notify_panel_notification_icon_bg;
        @DimenRes
        public static final int mtpaysdkBgButtonEnabled = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__bg_button_enabled;
        @DimenRes
        public static final int mscAnimNavigationLoading = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msc_anim_navigation_loading;
        @DimenRes
        public static final int mscButtonNormal = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msc_button_normal;
        @DimenRes
        public static final int mscButtonSelector = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msc_button_selector;
        @DimenRes
        public static final int mtpaysdkUseCreditUnchecked = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__use_credit_unchecked;
        @DimenRes
        public static final int newIconWholeCityStamp = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.new_icon_whole_city_stamp;
        @DimenRes
        public static final int mtmapsdkRoundWhiteBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtmapsdk_round_white_bg;
        @DimenRes
        public static final int mtmapsdkZoomIn = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtmapsdk_zoom_in;
        @DimenRes
        public static final int mtpaysdkNetBgButtonPressed = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__net_bg_button_pressed;
        @DimenRes
        public static final int mtpaysdkToggleCheckboxChecked = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__toggle_checkbox_checked;
        @DimenRes
        public static final int notOpenTipIcon = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.not_open_tip_icon;
        @DimenRes
        public static final int notificationBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.notification_bg;
        @DimenRes
        public static final int notificationBgLow = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.notification_bg_low;
        @DimenRes
        public static final int notificationBgLowPressed = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.notification_bg_low_pressed;
        @DimenRes
        public static final int notificationBgNormal = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.notification_bg_normal;
        @DimenRes
        public static final int notificationBgNormalPressed = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.notification_bg_normal_pressed;
        @DimenRes
        public static final int notificationIconBackground = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.notification_icon_background;
        @DimenRes
        public static final int notificationTemplateIconBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.notification_template_icon_bg;
        @DimenRes
        public static final int notificationTemplateIconLowBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.notification_template_icon_low_bg;
        @DimenRes
        public static final int notificationTileBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.notification_tile_bg;
        @DimenRes
        public static final int abcBtnColoredMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_btn_colored_material;
        @DimenRes
        public static final int abcBtnDefaultMtrlShape = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_btn_default_mtrl_shape;
        @DimenRes
        public static final int abcBtnRadioMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_btn_radio_material;
        @DimenRes
        public static final int abcBtnRadioToOnMtrl000 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_btn_radio_to_on_mtrl_000;
        @DimenRes
        public static final int abcBtnRadioToOnMtrl015 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_btn_radio_to_on_mtrl_015;
        @DimenRes
        public static final int abcBtnSwitchToOnMtrl00001 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_btn_switch_to_on_mtrl_00001;
        @DimenRes
        public static final int abcBtnSwitchToOnMtrl00012 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_btn_switch_to_on_mtrl_00012;
        @DimenRes
        public static final int abcCabBackgroundTopMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_cab_background_top_material;
        @DimenRes
        public static final int abcIcArrowDropRightBlack24dp = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_arrow_drop_right_black_24dp;
        @DimenRes
        public static final int abcScrubberPrimaryMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_scrubber_primary_mtrl_alpha;
        @DimenRes
        public static final int abcScrubberTrackMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_scrubber_track_mtrl_alpha;
        @DimenRes
        public static final int abcSeekbarThumbMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_seekbar_thumb_material;
        @DimenRes
        public static final int abcSeekbarTickMarkMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_seekbar_tick_mark_material;
        @DimenRes
        public static final int abcSeekbarTrackMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_seekbar_track_material;
        @DimenRes
        public static final int abcSwitchThumbMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_switch_thumb_material;
        @DimenRes
        public static final int abcSwitchTrackMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_switch_track_mtrl_alpha;
        @DimenRes
        public static final int abcTextfieldSearchDefaultMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_textfield_search_default_mtrl_alpha;
        @DimenRes
        public static final int abcListLongpressedHolo = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_list_longpressed_holo;
        @DimenRes
        public static final int abcListPressedHoloDark = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_list_pressed_holo_dark;

    }
}
