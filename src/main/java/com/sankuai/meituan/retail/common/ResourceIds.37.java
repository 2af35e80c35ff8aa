package com.sankuai.meituan.retail.common;

/**
 * Holds resource ID constants; the nested class gathers drawable resource constants.
 */
public final class ResourceIds {

    /**
     * Each constant here is copied straight from the R.drawable field on the same line. A resource
     * that is renamed or removed from the build therefore fails compilation in this class, not at
     * run time. Each value is a resource ID, not a loaded drawable. Callers still have to resolve
     * it through the platform Resources or a view that accepts drawable IDs. Field order carries
     * no meaning, so a new entry can go anywhere in the class. Callers reach entries only by name,
     * never by position.
     */
    public static final class DrawableIds {

        /**
         * Each field name is the R field name turned into camel case. The leading dollar sign is
         * dropped and the double underscore is collapsed. For example, $avd_hide_password__2
         * becomes avdHidePassword2. The R field keeps its dollar sign and double underscore on the
         * right-hand side, so it must be written exactly as R declares it.
         */
        @android.support.annotation.DimenRes
        public static final int avdHidePassword2 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.$avd_hide_password__2;

        /**
         * This uses the same dollar-prefixed naming as avdHidePassword2. The trailing 0 stays in
         * the field name, so it can be told apart from any other numbered resource of that stem.
         */
        @android.support.annotation.DimenRes
        public static final int icLauncherForeground0 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.$ic_launcher_foreground__0;

        /**
         * The numbered resources and their White variants sit side by side as separate constants.
         * A caller picks between them by name. No code here maps one to the other, so a new
         * variant needs its own line.
         */
        @android.support.annotation.DimenRes
        public static final int mscPageRefreshLoading0 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msc_page_refresh_loading_0;

        @android.support.annotation.DimenRes
        public static final int mscPageRefreshLoading0White = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msc_page_refresh_loading_0_white;

        @android.support.annotation.DimenRes
        public static final int mscPageRefreshLoading1 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msc_page_refresh_loading_1;

        @android.support.annotation.DimenRes
        public static final int mscPageRefreshLoading1White = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msc_page_refresh_loading_1_white;

        /**
         * Lowercase runs inside a resource name stay lowercase in the field name. For example,
         * msc_retry_buttonshape becomes mscRetryButtonshape, not mscRetryButtonShape.
         */
        @android.support.annotation.DimenRes
        public static final int mscRedDot = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msc_red_dot;

        @android.support.annotation.DimenRes
        public static final int mscRetryButtonshape = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msc_retry_buttonshape;

        @android.support.annotation.DimenRes
        public static final int mscRoundedWhiteBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msc_rounded_white_bg;

        @android.support.annotation.DimenRes
        public static final int mscStatusCircle = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msc_status_circle;

        /**
         * Only underscores mark word breaks. So msc_vconsole_btn becomes mscVconsoleBtn with a
         * single capital V.
         */
        @android.support.annotation.DimenRes
        public static final int mscVconsoleBtn = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msc_vconsole_btn;

        @android.support.annotation.DimenRes
        public static final int msiAnimToastWhiteLoading = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msi_anim_toast_white_loading;

        @android.support.annotation.DimenRes
        public static final int msiBorder = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msi_border;

        @android.support.annotation.DimenRes
        public static final int msiButtonSelector = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msi_button_selector;

        @android.support.annotation.DimenRes
        public static final int msiCameraFocusMarkerFill = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msi_camera_focus_marker_fill;

        @android.support.annotation.DimenRes
        public static final int msiClose = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msi_close;

        @android.support.annotation.DimenRes
        public static final int msiConnectWifiImg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msi_connect_wifi_img;

        @android.support.annotation.DimenRes
        public static final int msiConnectWifiProgress = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msi_connect_wifi_progress;

        @android.support.annotation.DimenRes
        public static final int msiDialogButtonNormal = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msi_dialog_button_normal;

        @android.support.annotation.DimenRes
        public static final int msiDialogButtonPressed = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msi_dialog_button_pressed;

        @android.support.annotation.DimenRes
        public static final int msiDialogDiva = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msi_dialog_diva;

        @android.support.annotation.DimenRes
        public static final int msiLoadingBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msi_loading_bg;

        @android.support.annotation.DimenRes
        public static final int msiMessageBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msi_message_bg;

        @android.support.annotation.DimenRes
        public static final int msiSuccess = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msi_success;

        @android.support.annotation.DimenRes
        public static final int msiToastBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msi_toast_bg;

        @android.support.annotation.DimenRes
        public static final int msiToastWhiteLoading = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msi_toast_white_loading;

        @android.support.annotation.DimenRes
        public static final int mtbContainerBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtb_container_bg;

        @android.support.annotation.DimenRes
        public static final int modalWhiteBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.modal_white_bg;

        @android.support.annotation.DimenRes
        public static final int moveDown = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.move_down;

        @android.support.annotation.DimenRes
        public static final int moveUp = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.move_up;

        @android.support.annotation.DimenRes
        public static final int mrnBlackBackArrow = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_black_back_arrow;

        @android.support.annotation.DimenRes
        public static final int mrnErrorSceneIcon = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_error_scene_icon;

        @android.support.annotation.DimenRes
        public static final int mrnIcBackArrow = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_ic_back_arrow;

        @android.support.annotation.DimenRes
        public static final int mrnLoading = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_loading;

        @android.support.annotation.DimenRes
        public static final int mrnLoadingAnim = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_loading_anim;

        @android.support.annotation.DimenRes
        public static final int mrnPullNewImage = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_pull_new_image;

        /**
         * The word boundaries follow the underscores, not English words. So
         * mrn_pulltorefresh_center_animation keeps "pulltorefresh" as one lowercase run.
         */
        @android.support.annotation.DimenRes
        public static final int mrnPulltorefreshCenterAnimation = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_pulltorefresh_center_animation;

        /**
         * The eight numbered constants run from 1 to 8 and are declared one by one. Nothing in
         * this class builds them from an index. Adding or dropping a numbered resource means
         * adding or dropping a line here as well.
         */
        @android.support.annotation.DimenRes
        public static final int mrnRefreshingRotationAnimation1 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_refreshing_rotation_animation_1;

        @android.support.annotation.DimenRes
        public static final int mrnRefreshingRotationAnimation2 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_refreshing_rotation_animation_2;

        @android.support.annotation.DimenRes
        public static final int mrnRefreshingRotationAnimation3 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_refreshing_rotation_animation_3;

        @android.support.annotation.DimenRes
        public static final int mrnRefreshingRotationAnimation4 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_refreshing_rotation_animation_4;

        @android.support.annotation.DimenRes
        public static final int mrnRefreshingRotationAnimation5 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_refreshing_rotation_animation_5;

        @android.support.annotation.DimenRes
        public static final int mrnRefreshingRotationAnimation6 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_refreshing_rotation_animation_6;

        @android.support.annotation.DimenRes
        public static final int mrnRefreshingRotationAnimation7 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_refreshing_rotation_animation_7;

        @android.support.annotation.DimenRes
        public static final int mrnRefreshingRotationAnimation8 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_refreshing_rotation_animation_8;

        @android.support.annotation.DimenRes
        public static final int mrnRetryButtonshape = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_retry_buttonshape;

        @android.support.annotation.DimenRes
        public static final int mrnVectorBackArrow = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_vector_back_arrow;

        @android.support.annotation.DimenRes
        public static final int mscAnimNavigationLoading = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msc_anim_navigation_loading;

        @android.support.annotation.DimenRes
        public static final int mscButtonNormal = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msc_button_normal;

        @android.support.annotation.DimenRes
        public static final int mscButtonPressed = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msc_button_pressed;

        @android.support.annotation.DimenRes
        public static final int mscButtonSelector = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msc_button_selector;

        @android.support.annotation.DimenRes
        public static final int mscLoadingBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msc_loading_bg;

        @android.support.annotation.DimenRes
        public static final int mscNavigationLoading = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msc_navigation_loading;

        /**
         * Digit runs keep their leading zeros. So abc_btn_check_to_on_mtrl_000 becomes
         * abcBtnCheckToOnMtrl000, and its companion with suffix 015 is declared much further down.
         * Only these two of that numbered stem are exposed here.
         */
        @android.support.annotation.DimenRes
        public static final int abcBtnCheckToOnMtrl000 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_btn_check_to_on_mtrl_000;

        /**
         * A double underscore after the prefix collapses the same way as in the dollar-prefixed
         * names. So mtpaysdk__use_credit_unchecked becomes mtpaysdkUseCreditUnchecked. The
         * right-hand side must still spell the double underscore.
         */
        @android.support.annotation.DimenRes
        public static final int mtpaysdkUseCreditUnchecked = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__use_credit_unchecked;

        @android.support.annotation.DimenRes
        public static final int mtscanQrPress = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtscan_qr_press;

        @android.support.annotation.DimenRes
        public static final int mtscanScannerLine = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtscan_scanner_line;

        @android.support.annotation.DimenRes
        public static final int mwalletMrnEntranceDefault = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mwallet_mrn_entrance_default;

        @android.support.annotation.DimenRes
        public static final int navigationEmptyIcon = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.navigation_empty_icon;

        @android.support.annotation.DimenRes
        public static final int networkDiagnosticBgActionbar = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.network_diagnostic_bg_actionbar;

        @android.support.annotation.DimenRes
        public static final int networkDiagnosticBgActionbarBtn = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.network_diagnostic_bg_actionbar_btn;

        @android.support.annotation.DimenRes
        public static final int networkDiagnosticBgActionbarBtnPress = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.network_diagnostic_bg_actionbar_btn_press;

        @android.support.annotation.DimenRes
        public static final int networkDiagnosticBgBorder = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.network_diagnostic_bg_border;

        @android.support.annotation.DimenRes
        public static final int networkDiagnosticBgCorneredDisabled = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.network_diagnostic_bg_cornered_disabled;

        @android.support.annotation.DimenRes
        public static final int networkDiagnosticBgCorneredYellow = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.network_diagnostic_bg_cornered_yellow;

        @android.support.annotation.DimenRes
        public static final int networkDiagnosticIconActionbarBack = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.network_diagnostic_icon_actionbar_back;

        @android.support.annotation.DimenRes
        public static final int networkDiagnosticResultFail = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.network_diagnostic_result_fail;

        @android.support.annotation.DimenRes
        public static final int networkDiagnosticResultSucceed = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.network_diagnostic_result_succeed;

        /**
         * A number at the end of a name is kept as it stands. So network_diagnostic_transparent_20
         * becomes networkDiagnosticTransparent20 with no separator.
         */
        @android.support.annotation.DimenRes
        public static final int networkDiagnosticTransparent20 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.network_diagnostic_transparent_20;

        @android.support.annotation.DimenRes
        public static final int newIconCustomerFetch = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.new_icon_customer_fetch;

        @android.support.annotation.DimenRes
        public static final int newIconEnvironmental = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.new_icon_environmental;

        @android.support.annotation.DimenRes
        public static final int newIconLargeAmount = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.new_icon_large_amount;

        @android.support.annotation.DimenRes
        public static final int newIconLargeAmountOffline = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.new_icon_large_amount_offline;

        @android.support.annotation.DimenRes
        public static final int newIconPay = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.new_icon_pay;

        @android.support.annotation.DimenRes
        public static final int newIconWholeCityStamp = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.new_icon_whole_city_stamp;

        @android.support.annotation.DimenRes
        public static final int newItemOrderPrintIcon = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.new_item_order_print_icon;

        @android.support.annotation.DimenRes
        public static final int newItemOrderServiceIcon = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.new_item_order_service_icon;

        @android.support.annotation.DimenRes
        public static final int newOrderBlackBigPoint = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.new_order_black_big_point;

        @android.support.annotation.DimenRes
        public static final int newOrderBlackSmallPoint = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.new_order_black_small_point;

        @android.support.annotation.DimenRes
        public static final int newOrderItemDivShap = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.new_order_item_div_shap;

        /**
         * This entry shares its prefix with mtbContainerBg but is declared apart from it. Grouping
         * by prefix is not kept, so a search by name is the only reliable way to find an entry.
         */
        @android.support.annotation.DimenRes
        public static final int mtbContainerLoading = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtb_container_loading;

        @android.support.annotation.DimenRes
        public static final int mtmapsdkCompassIcon = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtmapsdk_compass_icon;

        @android.support.annotation.DimenRes
        public static final int mtmapsdkDefaultLocation = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtmapsdk_default_location;

        @android.support.annotation.DimenRes
        public static final int mtmapsdkInfowindowBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtmapsdk_infowindow_bg;

        @android.support.annotation.DimenRes
        public static final int mtmapsdkMapLogo = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtmapsdk_map_logo;

        @android.support.annotation.DimenRes
        public static final int mtmapsdkMapboxLogo = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtmapsdk_mapbox_logo;

        @android.support.annotation.DimenRes
        public static final int mtmapsdkRoundWhiteBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtmapsdk_round_white_bg;

        @android.support.annotation.DimenRes
        public static final int mtmapsdkZoomIn = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtmapsdk_zoom_in;

        @android.support.annotation.DimenRes
        public static final int mtmapsdkZoomOut = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtmapsdk_zoom_out;

        /**
         * The button backgrounds come as a base name plus Disabled, Enabled and Pressed variants.
         * Each one is a distinct resource ID, and none is derived from the base constant.
         */
        @android.support.annotation.DimenRes
        public static final int mtpaysdkBgButton = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__bg_button;

        @android.support.annotation.DimenRes
        public static final int mtpaysdkBgButtonDisabled = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__bg_button_disabled;

        @android.support.annotation.DimenRes
        public static final int mtpaysdkBgButtonEnabled = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__bg_button_enabled;

        @android.support.annotation.DimenRes
        public static final int mtpaysdkBgButtonPressed = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__bg_button_pressed;

        @android.support.annotation.DimenRes
        public static final int mtpaysdkBgWeakButton = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__bg_weak_button;

        @android.support.annotation.DimenRes
        public static final int mtpaysdkBgWeakButtonDisabled = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__bg_weak_button_disabled;

        @android.support.annotation.DimenRes
        public static final int mtpaysdkBgWeakButtonEnabled = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__bg_weak_button_enabled;

        @android.support.annotation.DimenRes
        public static final int mtpaysdkBgWeakButtonPressed = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__bg_weak_button_pressed;

        /**
         * The Net button set has Enabled and Pressed variants but no Disabled variant here. A
         * caller that needs one of those states must reference it directly.
         */
        @android.support.annotation.DimenRes
        public static final int mtpaysdkNetBgButton = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__net_bg_button;

        @android.support.annotation.DimenRes
        public static final int mtpaysdkNetBgButtonEnabled = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__net_bg_button_enabled;

        @android.support.annotation.DimenRes
        public static final int mtpaysdkNetBgButtonPressed = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__net_bg_button_pressed;

        @android.support.annotation.DimenRes
        public static final int mtpaysdkRectangleCheckbox = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__rectangle_checkbox;

        @android.support.annotation.DimenRes
        public static final int mtpaysdkToggleCheckbox = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__toggle_checkbox;

        @android.support.annotation.DimenRes
        public static final int mtpaysdkToggleCheckboxChecked = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__toggle_checkbox_checked;

        @android.support.annotation.DimenRes
        public static final int mtpaysdkToggleCheckboxUnchecked = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__toggle_checkbox_unchecked;

        @android.support.annotation.DimenRes
        public static final int mtpaysdkUseCreditChecked = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__use_credit_checked;

        @android.support.annotation.DimenRes
        public static final int mtpaysdkUseCreditDisable = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__use_credit_disable;

        /**
         * This one is the companion of abcBtnCheckToOnMtrl000. Its digits 015 keep their leading
         * zero, so the two names differ only in the suffix.
         */
        @android.support.annotation.DimenRes
        public static final int abcBtnCheckToOnMtrl015 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_btn_check_to_on_mtrl_015;

        @android.support.annotation.DimenRes
        public static final int notOpenTipIcon = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.not_open_tip_icon;

        @android.support.annotation.DimenRes
        public static final int notificationActionBackground = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.notification_action_background;

        @android.support.annotation.DimenRes
        public static final int notificationBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.notification_bg;

        @android.support.annotation.DimenRes
        public static final int notificationBgLow = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.notification_bg_low;

        @android.support.annotation.DimenRes
        public static final int notificationBgLowNormal = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.notification_bg_low_normal;

        @android.support.annotation.DimenRes
        public static final int notificationBgLowPressed = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.notification_bg_low_pressed;

        @android.support.annotation.DimenRes
        public static final int notificationBgNormal = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.notification_bg_normal;

        @android.support.annotation.DimenRes
        public static final int notificationBgNormalPressed = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.notification_bg_normal_pressed;

        @android.support.annotation.DimenRes
        public static final int notificationIconBackground = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.notification_icon_background;

        @android.support.annotation.DimenRes
        public static final int notificationTemplateIconBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.notification_template_icon_bg;

        @android.support.annotation.DimenRes
        public static final int notificationTemplateIconLowBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.notification_template_icon_low_bg;

        @android.support.annotation.DimenRes
        public static final int notificationTileBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.notification_tile_bg;

        @android.support.annotation.DimenRes
        public static final int notifyPanelNotificationIconBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.notify_panel_notification_icon_bg;

        @android.support.annotation.DimenRes
        public static final int abcBtnColoredMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_btn_colored_material;

        @android.support.annotation.DimenRes
        public static final int abcBtnDefaultMtrlShape = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_btn_default_mtrl_shape;

        @android.support.annotation.DimenRes
        public static final int abcBtnRadioMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_btn_radio_material;

        @android.support.annotation.DimenRes
        public static final int abcBtnRadioToOnMtrl000 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_btn_radio_to_on_mtrl_000;

        @android.support.annotation.DimenRes
        public static final int abcBtnRadioToOnMtrl015 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_btn_radio_to_on_mtrl_015;

        /**
         * Five-digit suffixes are kept in full. So abc_btn_switch_to_on_mtrl_00001 becomes
         * abcBtnSwitchToOnMtrl00001, and the entry below ends in 00012. Only these two of the
         * switch sequence are declared.
         */
        @android.support.annotation.DimenRes
        public static final int abcBtnSwitchToOnMtrl00001 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_btn_switch_to_on_mtrl_00001;

        @android.support.annotation.DimenRes
        public static final int abcBtnSwitchToOnMtrl00012 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_btn_switch_to_on_mtrl_00012;

        @android.support.annotation.DimenRes
        public static final int abcCabBackgroundInternalBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_cab_background_internal_bg;

        @android.support.annotation.DimenRes
        public static final int abcCabBackgroundTopMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_cab_background_top_material;

        @android.support.annotation.DimenRes
        public static final int abcCabBackgroundTopMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_cab_background_top_mtrl_alpha;

        @android.support.annotation.DimenRes
        public static final int abcControlBackgroundMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_control_background_material;

        @android.support.annotation.DimenRes
        public static final int abcDialogMaterialBackground = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_dialog_material_background;

        @android.support.annotation.DimenRes
        public static final int abcEditTextMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_edit_text_material;

        @android.support.annotation.DimenRes
        public static final int abcIcAbBackMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_ab_back_material;

        /**
         * A unit suffix inside the name stays lowercase and attached to its number. So
         * abc_ic_arrow_drop_right_black_24dp becomes abcIcArrowDropRightBlack24dp.
         */
        @android.support.annotation.DimenRes
        public static final int abcIcArrowDropRightBlack24dp = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_arrow_drop_right_black_24dp;

        @android.support.annotation.DimenRes
        public static final int abcIcClearMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_clear_material;

        @android.support.annotation.DimenRes
        public static final int abcIcCommitSearchApiMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_commit_search_api_mtrl_alpha;

        @android.support.annotation.DimenRes
        public static final int abcIcGoSearchApiMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_go_search_api_material;

        @android.support.annotation.DimenRes
        public static final int abcIcMenuCopyMtrlAmAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_menu_copy_mtrl_am_alpha;

        @android.support.annotation.DimenRes
        public static final int abcIcMenuCutMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_menu_cut_mtrl_alpha;

        @android.support.annotation.DimenRes
        public static final int abcIcMenuOverflowMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_menu_overflow_material;

        @android.support.annotation.DimenRes
        public static final int abcIcMenuPasteMtrlAmAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_menu_paste_mtrl_am_alpha;

        @android.support.annotation.DimenRes
        public static final int abcIcMenuSelectallMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_menu_selectall_mtrl_alpha;

        /**
         * This one is the companion of avdHidePassword2 at the top of the class. It follows the
         * same rule: the dollar sign is dropped and the double underscore is collapsed. Only the
         * suffixes 1 and 2 of that stem are declared.
         */
        @android.support.annotation.DimenRes
        public static final int avdHidePassword1 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.$avd_hide_password__1;

        @android.support.annotation.DimenRes
        public static final int abcRatingbarSmallMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ratingbar_small_material;

        @android.support.annotation.DimenRes
        public static final int abcScrubberControlOffMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_scrubber_control_off_mtrl_alpha;

        /**
         * The scrubber pair with suffixes 000 and 005 is declared as two fixed constants, with
         * leading zeros kept in both names.
         */
        @android.support.annotation.DimenRes
        public static final int abcScrubberControlToPressedMtrl000 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_scrubber_control_to_pressed_mtrl_000;

        @android.support.annotation.DimenRes
        public static final int abcScrubberControlToPressedMtrl005 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_scrubber_control_to_pressed_mtrl_005;

        @android.support.annotation.DimenRes
        public static final int abcScrubberPrimaryMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_scrubber_primary_mtrl_alpha;

        @android.support.annotation.DimenRes
        public static final int abcScrubberTrackMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_scrubber_track_mtrl_alpha;

        @android.support.annotation.DimenRes
        public static final int abcSeekbarThumbMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_seekbar_thumb_material;

        @android.support.annotation.DimenRes
        public static final int abcSeekbarTickMarkMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_seekbar_tick_mark_material;

        @android.support.annotation.DimenRes
        public static final int abcSeekbarTrackMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_seekbar_track_material;

        @android.support.annotation.DimenRes
        public static final int abcSpinnerMtrlAmAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_spinner_mtrl_am_alpha;

        @android.support.annotation.DimenRes
        public static final int abcSpinnerTextfieldBackgroundMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_spinner_textfield_background_material;

        @android.support.annotation.DimenRes
        public static final int abcSwitchThumbMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_switch_thumb_material;
    }
}
