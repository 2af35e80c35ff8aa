package com.sankuai.wme.wmproduct;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds resource ids as named int constants. Each nested class groups ids by the resource
 * annotation on its fields, so Android lint can flag a constant passed where another resource type
 * is expected.
 */
public final class ResourceIds {

    public static final class ViewIds {
        @IdRes
        public static final int cancelButtonImageAlpha = R.integer.cancel_button_image_alpha;

        @IdRes
        public static final int configTooltipAnimTime = R.integer.config_tooltipAnimTime;

        /**
         * From here to the end of the class the values are integer literals, not R references.
         * They stay exactly as written when R is regenerated, while the R-based fields above
         * follow whatever R holds at build time. Each field name repeats its value, so if a value
         * is edited, the name must change with it or the two will disagree.
         */
        @IdRes
        public static final int idRes2131428681 = 2131428681;
        @IdRes
        public static final int idRes2131428682 = 2131428682;
        @IdRes
        public static final int idRes2131428683 = 2131428683;
        @IdRes
        public static final int idRes2131428684 = 2131428684;
        @IdRes
        public static final int idRes2131428685 = 2131428685;
        @IdRes
        public static final int idRes2131428686 = 2131428686;
        @IdRes
        public static final int idRes2131428687 = 2131428687;
        @IdRes
        public static final int idRes2131428688 = 2131428688;
        @IdRes
        public static final int idRes2131428689 = 2131428689;
        @IdRes
        public static final int idRes2131428690 = 2131428690;
        @IdRes
        public static final int idRes2131428691 = 2131428691;
        @IdRes
        public static final int idRes2131428692 = 2131428692;
        @IdRes
        public static final int idRes2131428693 = 2131428693;
        @IdRes
        public static final int idRes2131428694 = 2131428694;
        @IdRes
        public static final int idRes2131428695 = 2131428695;
        @IdRes
        public static final int idRes2131428696 = 2131428696;
        @IdRes
        public static final int idRes2131428697 = 2131428697;
        @IdRes
        public static final int idRes2131428698 = 2131428698;
        @IdRes
        public static final int idRes2131428699 = 2131428699;
        @IdRes
        public static final int idRes2131428700 = 2131428700;
        @IdRes
        public static final int idRes2131428701 = 2131428701;
        @IdRes
        public static final int idRes2131428702 = 2131428702;
        @IdRes
        public static final int idRes2131428703 = 2131428703;
        @IdRes
        public static final int idRes2131428704 = 2131428704;
        @IdRes
        public static final int idRes2131428705 = 2131428705;
        @IdRes
        public static final int idRes2131428706 = 2131428706;
        /**
         * The literal run skips from 2131428706 to 2131428713, so the six values in between have
         * no field. Code looking for one of those values will not find a constant for it.
         */
        @IdRes
        public static final int idRes2131428713 = 2131428713;
        @IdRes
        public static final int idRes2131428714 = 2131428714;
        @IdRes
        public static final int idRes2131428715 = 2131428715;
        @IdRes
        public static final int idRes2131428716 = 2131428716;
        @IdRes
        public static final int idRes2131428717 = 2131428717;
        @IdRes
        public static final int idRes2131428718 = 2131428718;
        @IdRes
        public static final int idRes2131428719 = 2131428719;
        @IdRes
        public static final int idRes2131428720 = 2131428720;
        @IdRes
        public static final int idRes2131428721 = 2131428721;
        @IdRes
        public static final int idRes2131428722 = 2131428722;
        @IdRes
        public static final int idRes2131428723 = 2131428723;
        @IdRes
        public static final int idRes2131428724 = 2131428724;
        @IdRes
        public static final int idRes2131428725 = 2131428725;
        @IdRes
        public static final int idRes2131428726 = 2131428726;
        @IdRes
        public static final int idRes2131428727 = 2131428727;
        @IdRes
        public static final int idRes2131428728 = 2131428728;
        @IdRes
        public static final int idRes2131428729 = 2131428729;
        @IdRes
        public static final int idRes2131428730 = 2131428730;
        @IdRes
        public static final int idRes2131428731 = 2131428731;
        @IdRes
        public static final int idRes2131428732 = 2131428732;
    }

    /**
     * Each field copies one R.drawable entry under a camel-case name. The value is whatever R
     * provides for that build, so these constants should not be saved or compared across builds.
     * Field order carries no meaning: the list is neither sorted by name nor grouped by value.
     */
    public static final class DrawableIds {
        /**
         * The R field referenced here begins with '$', which Java allows in identifiers. The
         * constant name drops that prefix, so searching for the camel-case name will not match the
         * resource name.
         */
        @DrawableRes
        public static final int xmSdkVdDelBtnMask0 = R.drawable.$xm_sdk_vd_del_btn_mask__0;

        /**
         * The camel-case names follow the resource names word by word, with underscores removed
         * and the next letter capitalised. A resource named abc_btn_check_material becomes
         * abcBtnCheckMaterial. Doubled underscores, as in the mtpaysdk__ names further down,
         * collapse the same way.
         */
        @DrawableRes
        public static final int abcBtnCheckMaterial = R.drawable.abc_btn_check_material;

        /**
         * Digit groups in resource names are kept as written, leading zeros included. mtrl_000
         * becomes Mtrl000 and mtrl_015 becomes Mtrl015, so these names sort by the digits the
         * resources carry.
         */
        @DrawableRes
        public static final int abcBtnCheckToOnMtrl000 = R.drawable.abc_btn_check_to_on_mtrl_000;

        @DrawableRes
        public static final int abcBtnCheckToOnMtrl015 = R.drawable.abc_btn_check_to_on_mtrl_015;

        @DrawableRes
        public static final int mrnLoading = R.drawable.mrn_loading;

        @DrawableRes
        public static final int mrnLoadingAnim = R.drawable.mrn_loading_anim;

        @DrawableRes
        public static final int mrnPullNewImage = R.drawable.mrn_pull_new_image;

        @DrawableRes
        public static final int mrnPulltorefreshCenterAnimation = R.drawable.mrn_pulltorefresh_center_animation;

        /**
         * The eight numbered rotation constants map one to one onto resources numbered 1 to 8.
         * Adding or removing a frame resource needs a matching field here, because nothing
         * generates these fields from R.
         */
        @DrawableRes
        public static final int mrnRefreshingRotationAnimation1 = R.drawable.mrn_refreshing_rotation_animation_1;

        @DrawableRes
        public static final int mrnRefreshingRotationAnimation2 = R.drawable.mrn_refreshing_rotation_animation_2;

        @DrawableRes
        public static final int mrnRefreshingRotationAnimation3 = R.drawable.mrn_refreshing_rotation_animation_3;

        @DrawableRes
        public static final int mrnRefreshingRotationAnimation4 = R.drawable.mrn_refreshing_rotation_animation_4;

        @DrawableRes
        public static final int mrnRefreshingRotationAnimation5 = R.drawable.mrn_refreshing_rotation_animation_5;

        @DrawableRes
        public static final int mrnRefreshingRotationAnimation6 = R.drawable.mrn_refreshing_rotation_animation_6;

        @DrawableRes
        public static final int mrnRefreshingRotationAnimation7 = R.drawable.mrn_refreshing_rotation_animation_7;

        @DrawableRes
        public static final int mrnRefreshingRotationAnimation8 = R.drawable.mrn_refreshing_rotation_animation_8;

        @DrawableRes
        public static final int mrnRetryButtonshape = R.drawable.mrn_retry_buttonshape;

        @DrawableRes
        public static final int msiAnimToastWhiteLoading = R.drawable.msi_anim_toast_white_loading;

        @DrawableRes
        public static final int msiBorder = R.drawable.msi_border;

        @DrawableRes
        public static final int msiButtonSelector = R.drawable.msi_button_selector;

        @DrawableRes
        public static final int msiCameraFocusMarkerFill = R.drawable.msi_camera_focus_marker_fill;

        @DrawableRes
        public static final int msiClose = R.drawable.msi_close;

        @DrawableRes
        public static final int msiConnectWifiImg = R.drawable.msi_connect_wifi_img;

        @DrawableRes
        public static final int msiConnectWifiProgress = R.drawable.msi_connect_wifi_progress;

        @DrawableRes
        public static final int msiDialogButtonNormal = R.drawable.msi_dialog_button_normal;

        @DrawableRes
        public static final int msiDialogButtonPressed = R.drawable.msi_dialog_button_pressed;

        @DrawableRes
        public static final int msiDialogDiva = R.drawable.msi_dialog_diva;

        @DrawableRes
        public static final int msiLoadingBg = R.drawable.msi_loading_bg;

        @DrawableRes
        public static final int msiMessageBg = R.drawable.msi_message_bg;

        @DrawableRes
        public static final int msiSuccess = R.drawable.msi_success;

        @DrawableRes
        public static final int msiToastBg = R.drawable.msi_toast_bg;

        @DrawableRes
        public static final int msiToastWhiteLoading = R.drawable.msi_toast_white_loading;

        @DrawableRes
        public static final int mtbContainerBg = R.drawable.mtb_container_bg;

        @DrawableRes
        public static final int mtbContainerLoading = R.drawable.mtb_container_loading;

        @DrawableRes
        public static final int mtmapsdkCompassIcon = R.drawable.mtmapsdk_compass_icon;

        @DrawableRes
        public static final int mtmapsdkDefaultLocation = R.drawable.mtmapsdk_default_location;

        @DrawableRes
        public static final int mtmapsdkInfowindowBg = R.drawable.mtmapsdk_infowindow_bg;

        @DrawableRes
        public static final int mtmapsdkMapLogo = R.drawable.mtmapsdk_map_logo;

        @DrawableRes
        public static final int mtmapsdkMapboxLogo = R.drawable.mtmapsdk_mapbox_logo;

        @DrawableRes
        public static final int mtmapsdkRoundWhiteBg = R.drawable.mtmapsdk_round_white_bg;

        @DrawableRes
        public static final int mtmapsdkZoomIn = R.drawable.mtmapsdk_zoom_in;

        @DrawableRes
        public static final int mtmapsdkZoomOut = R.drawable.mtmapsdk_zoom_out;

        /**
         * For this prefix the resource names contain a double underscore after mtpaysdk, for
         * example mtpaysdk__bg_button. The constant drops both underscores, giving
         * mtpaysdkBgButton.
         */
        @DrawableRes
        public static final int mtpaysdkBgButton = R.drawable.mtpaysdk__bg_button;

        @DrawableRes
        public static final int mtpaysdkBgButtonDisabled = R.drawable.mtpaysdk__bg_button_disabled;

        @DrawableRes
        public static final int mtpaysdkBgButtonEnabled = R.drawable.mtpaysdk__bg_button_enabled;

        @DrawableRes
        public static final int mtpaysdkBgButtonPressed = R.drawable.mtpaysdk__bg_button_pressed;

        @DrawableRes
        public static final int mtpaysdkBgWeakButton = R.drawable.mtpaysdk__bg_weak_button;

        @DrawableRes
        public static final int mtpaysdkBgWeakButtonDisabled = R.drawable.mtpaysdk__bg_weak_button_disabled;

        @DrawableRes
        public static final int mtpaysdkBgWeakButtonEnabled = R.drawable.mtpaysdk__bg_weak_button_enabled;

        @DrawableRes
        public static final int mtpaysdkBgWeakButtonPressed = R.drawable.mtpaysdk__bg_weak_button_pressed;

        @DrawableRes
        public static final int mtpaysdkNetBgButton = R.drawable.mtpaysdk__net_bg_button;

        @DrawableRes
        public static final int mtpaysdkNetBgButtonEnabled = R.drawable.mtpaysdk__net_bg_button_enabled;

        @DrawableRes
        public static final int mtpaysdkNetBgButtonPressed = R.drawable.mtpaysdk__net_bg_button_pressed;

        @DrawableRes
        public static final int mtpaysdkRectangleCheckbox = R.drawable.mtpaysdk__rectangle_checkbox;

        @DrawableRes
        public static final int mtpaysdkToggleCheckbox = R.drawable.mtpaysdk__toggle_checkbox;

        @DrawableRes
        public static final int mtpaysdkToggleCheckboxChecked = R.drawable.mtpaysdk__toggle_checkbox_checked;

        @DrawableRes
        public static final int mtpaysdkToggleCheckboxUnchecked = R.drawable.mtpaysdk__toggle_checkbox_unchecked;

        @DrawableRes
        public static final int mtpaysdkUseCreditChecked = R.drawable.mtpaysdk__use_credit_checked;

        @DrawableRes
        public static final int mtpaysdkUseCreditDisable = R.drawable.mtpaysdk__use_credit_disable;

        @DrawableRes
        public static final int mtpaysdkUseCreditUnchecked = R.drawable.mtpaysdk__use_credit_unchecked;

        @DrawableRes
        public static final int mtscanQrPress = R.drawable.mtscan_qr_press;

        @DrawableRes
        public static final int mtscanScannerLine = R.drawable.mtscan_scanner_line;

        @DrawableRes
        public static final int mwalletMrnEntranceDefault = R.drawable.mwallet_mrn_entrance_default;

        @DrawableRes
        public static final int navigationEmptyIcon = R.drawable.navigation_empty_icon;

        @DrawableRes
        public static final int networkDiagnosticBgActionbar = R.drawable.network_diagnostic_bg_actionbar;

        @DrawableRes
        public static final int networkDiagnosticBgActionbarBtn = R.drawable.network_diagnostic_bg_actionbar_btn;

        @DrawableRes
        public static final int networkDiagnosticBgActionbarBtnPress = R.drawable.network_diagnostic_bg_actionbar_btn_press;

        @DrawableRes
        public static final int networkDiagnosticBgBorder = R.drawable.network_diagnostic_bg_border;

        @DrawableRes
        public static final int networkDiagnosticBgCorneredDisabled = R.drawable.network_diagnostic_bg_cornered_disabled;

        @DrawableRes
        public static final int networkDiagnosticBgCorneredYellow = R.drawable.network_diagnostic_bg_cornered_yellow;

        @DrawableRes
        public static final int networkDiagnosticIconActionbarBack = R.drawable.network_diagnostic_icon_actionbar_back;

        @DrawableRes
        public static final int networkDiagnosticResultFail = R.drawable.network_diagnostic_result_fail;

        @DrawableRes
        public static final int networkDiagnosticResultSucceed = R.drawable.network_diagnostic_result_succeed;

        @DrawableRes
        public static final int networkDiagnosticTransparent20 = R.drawable.network_diagnostic_transparent_20;

        @DrawableRes
        public static final int newIconCustomerFetch = R.drawable.new_icon_customer_fetch;

        @DrawableRes
        public static final int newIconEnvironmental = R.drawable.new_icon_environmental;

        @DrawableRes
        public static final int newIconLargeAmount = R.drawable.new_icon_large_amount;

        @DrawableRes
        public static final int newIconLargeAmountOffline = R.drawable.new_icon_large_amount_offline;

        @DrawableRes
        public static final int newIconPay = R.drawable.new_icon_pay;

        @DrawableRes
        public static final int newIconWholeCityStamp = R.drawable.new_icon_whole_city_stamp;

        @DrawableRes
        public static final int newItemOrderPrintIcon = R.drawable.new_item_order_print_icon;

        @DrawableRes
        public static final int newItemOrderServiceIcon = R.drawable.new_item_order_service_icon;

        @DrawableRes
        public static final int newOrderBlackBigPoint = R.drawable.new_order_black_big_point;

        @DrawableRes
        public static final int newOrderBlackSmallPoint = R.drawable.new_order_black_small_point;

        @DrawableRes
        public static final int newOrderItemDivShap = R.drawable.new_order_item_div_shap;

        @DrawableRes
        public static final int notOpenTipIcon = R.drawable.not_open_tip_icon;

        @DrawableRes
        public static final int orderBgSearchBtn = R.drawable.order_bg_search_btn;

        @DrawableRes
        public static final int orderBgSearchBtnMini = R.drawable.order_bg_search_btn_mini;

        @DrawableRes
        public static final int orderBigYellowPoint = R.drawable.order_big_yellow_point;

        @DrawableRes
        public static final int orderBlockDinnerCardBg = R.drawable.order_block_dinner_card_bg;

        @DrawableRes
        public static final int orderBlockDinnerNumBg = R.drawable.order_block_dinner_num_bg;

        @DrawableRes
        public static final int orderBlockDinnerRecommendBg = R.drawable.order_block_dinner_recommend_bg;

        @DrawableRes
        public static final int orderBlockDinnerSelector = R.drawable.order_block_dinner_selector;

        @DrawableRes
        public static final int orderBottomActionButtonBg = R.drawable.order_bottom_action_button_bg;

        @DrawableRes
        public static final int orderBottomActionButtonBgMini = R.drawable.order_bottom_action_button_bg_mini;

        @DrawableRes
        public static final int orderButtonGreyBg = R.drawable.order_button_grey_bg;

        @DrawableRes
        public static final int orderButtonWhiteCircleBg = R.drawable.order_button_white_circle_bg;

        @DrawableRes
        public static final int orderButtonYellowBg = R.drawable.order_button_yellow_bg;

        /**
         * This name ends in a digit with no separator because the resource name does:
         * order_button_yellow_bg2 becomes orderButtonYellowBg2, not orderButtonYellowBg_2.
         */
        @DrawableRes
        public static final int orderButtonYellowBg2 = R.drawable.order_button_yellow_bg2;

        @DrawableRes
        public static final int orderButtonYellowCircleBg = R.drawable.order_button_yellow_circle_bg;

        @DrawableRes
        public static final int orderCardBottomRoundBg = R.drawable.order_card_bottom_round_bg;

        @DrawableRes
        public static final int orderCardBottomRoundBgMini = R.drawable.order_card_bottom_round_bg_mini;

        @DrawableRes
        public static final int orderCardDividerShape = R.drawable.order_card_divider_shape;

        @DrawableRes
        public static final int orderCardTipIcon = R.drawable.order_card_tip_icon;

        @DrawableRes
        public static final int orderCardTopBg = R.drawable.order_card_top_bg;

        @DrawableRes
        public static final int orderCardTopBgMini = R.drawable.order_card_top_bg_mini;

        @DrawableRes
        public static final int orderCbStateSelector = R.drawable.order_cb_state_selector;

        @DrawableRes
        public static final int orderCompensateDetailallIcon = R.drawable.order_compensate_detailall_icon;

        @DrawableRes
        public static final int orderDefaultFoodPic = R.drawable.order_default_food_pic;

        @DrawableRes
        public static final int orderDefaultMeituanRiderLocation = R.drawable.order_default_meituan_rider_location;

        @DrawableRes
        public static final int orderDefaultShopLocation = R.drawable.order_default_shop_location;

        @DrawableRes
        public static final int orderDetailIcon = R.drawable.order_detail_icon;

        @DrawableRes
        public static final int modalWhiteBg = R.drawable.modal_white_bg;

        @DrawableRes
        public static final int moveDown = R.drawable.move_down;

        @DrawableRes
        public static final int moveUp = R.drawable.move_up;

        @DrawableRes
        public static final int mrnBlackBackArrow = R.drawable.mrn_black_back_arrow;

        @DrawableRes
        public static final int mrnErrorSceneIcon = R.drawable.mrn_error_scene_icon;

        @DrawableRes
        public static final int mrnIcBackArrow = R.drawable.mrn_ic_back_arrow;

        @DrawableRes
        public static final int mscAnimNavigationLoading = R.drawable.msc_anim_navigation_loading;

        @DrawableRes
        public static final int mscButtonNormal = R.drawable.msc_button_normal;

        @DrawableRes
        public static final int mscButtonPressed = R.drawable.msc_button_pressed;

        @DrawableRes
        public static final int mscButtonSelector = R.drawable.msc_button_selector;

        @DrawableRes
        public static final int mscLoadingBg = R.drawable.msc_loading_bg;

        @DrawableRes
        public static final int mscNavigationLoading = R.drawable.msc_navigation_loading;

        @DrawableRes
        public static final int mscOpBack = R.drawable.msc_op_back;

        /**
         * The 0 and 1 loading frames each have a plain form and a White form. The digit comes
         * before White because the resource names put it there, as in
         * msc_page_refresh_loading_0_white.
         */
        @DrawableRes
        public static final int mscPageRefreshLoading0 = R.drawable.msc_page_refresh_loading_0;

        @DrawableRes
        public static final int mscPageRefreshLoading0White = R.drawable.msc_page_refresh_loading_0_white;

        @DrawableRes
        public static final int mscPageRefreshLoading1 = R.drawable.msc_page_refresh_loading_1;

        @DrawableRes
        public static final int mscPageRefreshLoading1White = R.drawable.msc_page_refresh_loading_1_white;

        @DrawableRes
        public static final int mscRedDot = R.drawable.msc_red_dot;

        @DrawableRes
        public static final int mscRetryButtonshape = R.drawable.msc_retry_buttonshape;

        @DrawableRes
        public static final int mscRoundedWhiteBg = R.drawable.msc_rounded_white_bg;

        @DrawableRes
        public static final int mscStatusCircle = R.drawable.msc_status_circle;

        @DrawableRes
        public static final int mscVconsoleBtn = R.drawable.msc_vconsole_btn;

        /**
         * This entry sits after the msc group even though its prefix matches the earlier mrn
         * entries. New constants can go anywhere in the class, since lookups are by name.
         */
        @DrawableRes
        public static final int mrnVectorBackArrow = R.drawable.mrn_vector_back_arrow;
    }

}
