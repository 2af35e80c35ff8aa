package com.sankuai.wme.decoration;
import android.support.annotation.DrawableRes;

/**
 * Holds no behaviour of its own. It gives camelCase names to drawable ids from the app's generated
 * R class, so callers can refer to this one class instead of importing that R. Every value is read
 * from R when the class is initialised, so the ids always match the R class this code was compiled
 * against.
 */
public final class DecorationResources {

    /**
     * A static nested class, so the ids can be read as DecorationResources.DrawableIds.x without
     * creating any object. Each field's initializer reads only R and never another field here, so
     * the order of the fields has no effect on their values. New entries can go anywhere in the
     * list.
     */
    public static final class DrawableIds {

        @DrawableRes
        public static final int avdShowPassword0 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.$avd_show_password__0;

        /**
         * Like the entry above, this points at a compiler-generated '$…__0' resource. The field
         * name drops the '$' and the double underscore, so it differs from the R name by more than
         * case.
         */
        @DrawableRes
        public static final int xmSdkVdDelBtnMask0 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.$xm_sdk_vd_del_btn_mask__0;

        /**
         * The field names follow one rule: remove the underscores from the resource name,
         * capitalise the letter that came after each one, and keep digits as they are. For
         * example, msi_connect_wifi_img becomes msiConnectWifiImg. A renamed resource must be
         * renamed here too, or the build fails at this line.
         */
        @DrawableRes
        public static final int msiClose = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msi_close;

        @DrawableRes
        public static final int msiConnectWifiImg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msi_connect_wifi_img;

        @DrawableRes
        public static final int msiConnectWifiProgress = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msi_connect_wifi_progress;

        @DrawableRes
        public static final int msiDialogButtonNormal = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msi_dialog_button_normal;

        @DrawableRes
        public static final int msiDialogButtonPressed = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msi_dialog_button_pressed;

        @DrawableRes
        public static final int msiDialogDiva = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msi_dialog_diva;

        @DrawableRes
        public static final int msiLoadingBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msi_loading_bg;

        @DrawableRes
        public static final int msiMessageBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msi_message_bg;

        @DrawableRes
        public static final int msiSuccess = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msi_success;

        @DrawableRes
        public static final int msiToastBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msi_toast_bg;

        @DrawableRes
        public static final int msiToastWhiteLoading = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msi_toast_white_loading;

        @DrawableRes
        public static final int mtbContainerBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtb_container_bg;

        @DrawableRes
        public static final int modalWhiteBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.modal_white_bg;

        @DrawableRes
        public static final int moveDown = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.move_down;

        @DrawableRes
        public static final int moveUp = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.move_up;

        @DrawableRes
        public static final int mrnBlackBackArrow = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_black_back_arrow;

        @DrawableRes
        public static final int mrnErrorSceneIcon = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_error_scene_icon;

        @DrawableRes
        public static final int mrnIcBackArrow = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_ic_back_arrow;

        @DrawableRes
        public static final int mrnLoading = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_loading;

        @DrawableRes
        public static final int mrnLoadingAnim = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_loading_anim;

        @DrawableRes
        public static final int mrnPullNewImage = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_pull_new_image;

        @DrawableRes
        public static final int mrnPulltorefreshCenterAnimation = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_pulltorefresh_center_animation;

        /**
         * The eight numbered entries that follow (1 through 8) each point at a separate resource.
         * Adding or removing one of the resources needs a matching field added or removed here.
         * Nothing in this class checks that the run of numbers has no gaps.
         */
        @DrawableRes
        public static final int mrnRefreshingRotationAnimation1 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_refreshing_rotation_animation_1;

        @DrawableRes
        public static final int mrnRefreshingRotationAnimation2 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_refreshing_rotation_animation_2;

        @DrawableRes
        public static final int mrnRefreshingRotationAnimation3 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_refreshing_rotation_animation_3;

        @DrawableRes
        public static final int mrnRefreshingRotationAnimation4 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_refreshing_rotation_animation_4;

        @DrawableRes
        public static final int mrnRefreshingRotationAnimation5 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_refreshing_rotation_animation_5;

        @DrawableRes
        public static final int mrnRefreshingRotationAnimation6 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_refreshing_rotation_animation_6;

        @DrawableRes
        public static final int mrnRefreshingRotationAnimation7 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_refreshing_rotation_animation_7;

        @DrawableRes
        public static final int mrnRefreshingRotationAnimation8 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_refreshing_rotation_animation_8;

        @DrawableRes
        public static final int mrnRetryButtonshape = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_retry_buttonshape;

        @DrawableRes
        public static final int mrnVectorBackArrow = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mrn_vector_back_arrow;

        @DrawableRes
        public static final int mscAnimNavigationLoading = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msc_anim_navigation_loading;

        @DrawableRes
        public static final int mscButtonNormal = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msc_button_normal;

        @DrawableRes
        public static final int mscButtonPressed = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msc_button_pressed;

        @DrawableRes
        public static final int mscButtonSelector = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msc_button_selector;

        @DrawableRes
        public static final int mscLoadingBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msc_loading_bg;

        @DrawableRes
        public static final int mscNavigationLoading = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.msc_navigation_loading;

        /**
         * Names starting with abc_ belong to the AppCompat library, whose resources are merged
         * into the app's R. A library upgrade that renames or drops one of them shows up as a
         * compile error on the matching line here. The trailing "000" is kept with its zeros,
         * which is why the field ends in Mtrl000 and not Mtrl0.
         */
        @DrawableRes
        public static final int abcBtnCheckToOnMtrl000 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_btn_check_to_on_mtrl_000;

        /**
         * A double underscore in the resource name (mtpaysdk__use_credit_unchecked) collapses the
         * same way as a single one. So two resources whose names differ only in underscore count
         * would map to the same field name. The second declaration would then fail to compile as a
         * duplicate.
         */
        @DrawableRes
        public static final int mtpaysdkUseCreditUnchecked = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__use_credit_unchecked;

        @DrawableRes
        public static final int mtscanQrPress = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtscan_qr_press;

        @DrawableRes
        public static final int mtscanScannerLine = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtscan_scanner_line;

        @DrawableRes
        public static final int mwalletMrnEntranceDefault = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mwallet_mrn_entrance_default;

        @DrawableRes
        public static final int navigationEmptyIcon = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.navigation_empty_icon;

        @DrawableRes
        public static final int networkDiagnosticBgActionbar = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.network_diagnostic_bg_actionbar;

        @DrawableRes
        public static final int networkDiagnosticBgActionbarBtn = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.network_diagnostic_bg_actionbar_btn;

        @DrawableRes
        public static final int networkDiagnosticBgActionbarBtnPress = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.network_diagnostic_bg_actionbar_btn_press;

        @DrawableRes
        public static final int networkDiagnosticBgBorder = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.network_diagnostic_bg_border;

        @DrawableRes
        public static final int networkDiagnosticBgCorneredDisabled = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.network_diagnostic_bg_cornered_disabled;

        @DrawableRes
        public static final int networkDiagnosticBgCorneredYellow = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.network_diagnostic_bg_cornered_yellow;

        @DrawableRes
        public static final int networkDiagnosticIconActionbarBack = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.network_diagnostic_icon_actionbar_back;

        @DrawableRes
        public static final int networkDiagnosticResultFail = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.network_diagnostic_result_fail;

        @DrawableRes
        public static final int networkDiagnosticResultSucceed = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.network_diagnostic_result_succeed;

        @DrawableRes
        public static final int networkDiagnosticTransparent20 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.network_diagnostic_transparent_20;

        @DrawableRes
        public static final int newIconCustomerFetch = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.new_icon_customer_fetch;

        @DrawableRes
        public static final int newIconEnvironmental = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.new_icon_environmental;

        @DrawableRes
        public static final int newIconLargeAmount = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.new_icon_large_amount;

        @DrawableRes
        public static final int newIconLargeAmountOffline = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.new_icon_large_amount_offline;

        @DrawableRes
        public static final int newIconPay = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.new_icon_pay;

        @DrawableRes
        public static final int newIconWholeCityStamp = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.new_icon_whole_city_stamp;

        @DrawableRes
        public static final int newItemOrderPrintIcon = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.new_item_order_print_icon;

        @DrawableRes
        public static final int newItemOrderServiceIcon = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.new_item_order_service_icon;

        @DrawableRes
        public static final int newOrderBlackBigPoint = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.new_order_black_big_point;

        @DrawableRes
        public static final int newOrderBlackSmallPoint = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.new_order_black_small_point;

        @DrawableRes
        public static final int newOrderItemDivShap = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.new_order_item_div_shap;

        @DrawableRes
        public static final int mtbContainerLoading = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtb_container_loading;

        @DrawableRes
        public static final int mtmapsdkCompassIcon = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtmapsdk_compass_icon;

        @DrawableRes
        public static final int mtmapsdkDefaultLocation = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtmapsdk_default_location;

        @DrawableRes
        public static final int mtmapsdkInfowindowBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtmapsdk_infowindow_bg;

        @DrawableRes
        public static final int mtmapsdkMapLogo = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtmapsdk_map_logo;

        @DrawableRes
        public static final int mtmapsdkMapboxLogo = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtmapsdk_mapbox_logo;

        @DrawableRes
        public static final int mtmapsdkRoundWhiteBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtmapsdk_round_white_bg;

        @DrawableRes
        public static final int mtmapsdkZoomIn = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtmapsdk_zoom_in;

        @DrawableRes
        public static final int mtmapsdkZoomOut = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtmapsdk_zoom_out;

        /**
         * This group of mtpaysdk button backgrounds comes in states: plain, disabled, enabled and
         * pressed. Each state is a separate resource id, so choosing among them is up to the
         * caller.
         */
        @DrawableRes
        public static final int mtpaysdkBgButton = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__bg_button;

        @DrawableRes
        public static final int mtpaysdkBgButtonDisabled = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__bg_button_disabled;

        @DrawableRes
        public static final int mtpaysdkBgButtonEnabled = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__bg_button_enabled;

        @DrawableRes
        public static final int mtpaysdkBgButtonPressed = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__bg_button_pressed;

        @DrawableRes
        public static final int mtpaysdkBgWeakButton = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__bg_weak_button;

        @DrawableRes
        public static final int mtpaysdkBgWeakButtonDisabled = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__bg_weak_button_disabled;

        @DrawableRes
        public static final int mtpaysdkBgWeakButtonEnabled = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__bg_weak_button_enabled;

        @DrawableRes
        public static final int mtpaysdkBgWeakButtonPressed = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__bg_weak_button_pressed;

        @DrawableRes
        public static final int mtpaysdkNetBgButton = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__net_bg_button;

        @DrawableRes
        public static final int mtpaysdkNetBgButtonEnabled = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__net_bg_button_enabled;

        @DrawableRes
        public static final int mtpaysdkNetBgButtonPressed = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__net_bg_button_pressed;

        @DrawableRes
        public static final int mtpaysdkRectangleCheckbox = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__rectangle_checkbox;

        @DrawableRes
        public static final int mtpaysdkToggleCheckbox = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__toggle_checkbox;

        @DrawableRes
        public static final int mtpaysdkToggleCheckboxChecked = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__toggle_checkbox_checked;

        @DrawableRes
        public static final int mtpaysdkToggleCheckboxUnchecked = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__toggle_checkbox_unchecked;

        @DrawableRes
        public static final int mtpaysdkUseCreditChecked = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__use_credit_checked;

        @DrawableRes
        public static final int mtpaysdkUseCreditDisable = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mtpaysdk__use_credit_disable;

        /**
         * This is the partner of abcBtnCheckToOnMtrl000 further up. Only these two frame numbers
         * (000 and 015) are listed. A caller that needs both must take them from these two fields,
         * since no id can be worked out from the other.
         */
        @DrawableRes
        public static final int abcBtnCheckToOnMtrl015 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_btn_check_to_on_mtrl_015;

        @DrawableRes
        public static final int abcBtnColoredMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_btn_colored_material;

        @DrawableRes
        public static final int abcBtnDefaultMtrlShape = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_btn_default_mtrl_shape;

        @DrawableRes
        public static final int abcBtnRadioMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_btn_radio_material;

        /**
         * The same 000/015 pair as the checkbox frames, here for the radio button.
         */
        @DrawableRes
        public static final int abcBtnRadioToOnMtrl000 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_btn_radio_to_on_mtrl_000;

        @DrawableRes
        public static final int abcBtnRadioToOnMtrl015 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_btn_radio_to_on_mtrl_015;

        /**
         * The switch frames keep five-digit numbers (00001, 00012). Dropping the leading zeros
         * would change the field name, not the id.
         */
        @DrawableRes
        public static final int abcBtnSwitchToOnMtrl00001 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_btn_switch_to_on_mtrl_00001;

        @DrawableRes
        public static final int abcBtnSwitchToOnMtrl00012 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_btn_switch_to_on_mtrl_00012;

        @DrawableRes
        public static final int abcCabBackgroundInternalBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_cab_background_internal_bg;

        @DrawableRes
        public static final int abcCabBackgroundTopMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_cab_background_top_material;

        @DrawableRes
        public static final int abcCabBackgroundTopMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_cab_background_top_mtrl_alpha;

        @DrawableRes
        public static final int abcControlBackgroundMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_control_background_material;

        @DrawableRes
        public static final int abcDialogMaterialBackground = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_dialog_material_background;

        @DrawableRes
        public static final int abcEditTextMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_edit_text_material;

        @DrawableRes
        public static final int abcIcAbBackMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_ab_back_material;

        @DrawableRes
        public static final int abcIcArrowDropRightBlack24dp = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_arrow_drop_right_black_24dp;

        @DrawableRes
        public static final int abcIcClearMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_clear_material;

        @DrawableRes
        public static final int abcIcCommitSearchApiMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_commit_search_api_mtrl_alpha;

        @DrawableRes
        public static final int abcIcGoSearchApiMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_go_search_api_material;

        @DrawableRes
        public static final int abcIcMenuCopyMtrlAmAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_menu_copy_mtrl_am_alpha;

        @DrawableRes
        public static final int abcIcMenuCutMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_menu_cut_mtrl_alpha;

        @DrawableRes
        public static final int abcIcMenuOverflowMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_menu_overflow_material;

        @DrawableRes
        public static final int abcIcMenuPasteMtrlAmAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_menu_paste_mtrl_am_alpha;

        @DrawableRes
        public static final int abcIcMenuSelectallMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_menu_selectall_mtrl_alpha;

        /**
         * Another '$'-prefixed, compiler-generated resource, this one with suffix "__1". The same
         * rule applies: the field name drops the '$' and the double underscore. The reference
         * breaks if the inline part it comes from is removed.
         */
        @DrawableRes
        public static final int avdHidePassword1 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.$avd_hide_password__1;

        @DrawableRes
        public static final int abcRatingbarSmallMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ratingbar_small_material;

        @DrawableRes
        public static final int abcScrubberControlOffMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_scrubber_control_off_mtrl_alpha;

        /**
         * The scrubber frames list only the numbers 000 and 005. A different frame would need its
         * own field with its own R reference.
         */
        @DrawableRes
        public static final int abcScrubberControlToPressedMtrl000 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_scrubber_control_to_pressed_mtrl_000;

        @DrawableRes
        public static final int abcScrubberControlToPressedMtrl005 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_scrubber_control_to_pressed_mtrl_005;

        @DrawableRes
        public static final int abcScrubberPrimaryMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_scrubber_primary_mtrl_alpha;

        @DrawableRes
        public static final int abcScrubberTrackMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_scrubber_track_mtrl_alpha;

        @DrawableRes
        public static final int abcSeekbarThumbMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_seekbar_thumb_material;

        @DrawableRes
        public static final int abcSeekbarTickMarkMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_seekbar_tick_mark_material;

        @DrawableRes
        public static final int abcSeekbarTrackMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_seekbar_track_material;

        @DrawableRes
        public static final int abcSpinnerMtrlAmAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_spinner_mtrl_am_alpha;

        @DrawableRes
        public static final int abcSpinnerTextfieldBackgroundMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_spinner_textfield_background_material;

        @DrawableRes
        public static final int abcSwitchThumbMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_switch_thumb_material;

        @DrawableRes
        public static final int abcSwitchTrackMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_switch_track_mtrl_alpha;

        @DrawableRes
        public static final int abcTabIndicatorMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_tab_indicator_material;

        @DrawableRes
        public static final int abcTabIndicatorMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_tab_indicator_mtrl_alpha;

        @DrawableRes
        public static final int abcTextCursorMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_text_cursor_material;

        @DrawableRes
        public static final int abcTextSelectHandleLeftMtrlDark = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_text_select_handle_left_mtrl_dark;

        @DrawableRes
        public static final int abcTextSelectHandleLeftMtrlLight = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_text_select_handle_left_mtrl_light;

        @DrawableRes
        public static final int abcTextSelectHandleMiddleMtrlDark = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_text_select_handle_middle_mtrl_dark;

        @DrawableRes
        public static final int abcTextSelectHandleMiddleMtrlLight = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_text_select_handle_middle_mtrl_light;

        @DrawableRes
        public static final int abcTextSelectHandleRightMtrlDark = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_text_select_handle_right_mtrl_dark;

        @DrawableRes
        public static final int abcTextSelectHandleRightMtrlLight = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_text_select_handle_right_mtrl_light;

        @DrawableRes
        public static final int abcTextfieldActivatedMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_textfield_activated_mtrl_alpha;

        @DrawableRes
        public static final int abcTextfieldDefaultMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_textfield_default_mtrl_alpha;

        @DrawableRes
        public static final int abcTextfieldSearchActivatedMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_textfield_search_activated_mtrl_alpha;

        @DrawableRes
        public static final int abcTextfieldSearchDefaultMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_textfield_search_default_mtrl_alpha;

        @DrawableRes
        public static final int abcIcMenuShareMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_menu_share_mtrl_alpha;

        @DrawableRes
        public static final int abcIcSearchApiMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_search_api_material;

        /**
         * These three star icons differ only in their size suffix (16dp, 36dp, 48dp). Each is a
         * separate resource, so choosing among them by screen density or view size is left to the
         * caller.
         */
        @DrawableRes
        public static final int abcIcStarBlack16dp = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_star_black_16dp;

        @DrawableRes
        public static final int abcIcStarBlack36dp = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_star_black_36dp;

        @DrawableRes
        public static final int abcIcStarBlack48dp = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ic_star_black_48dp;

    }
}
