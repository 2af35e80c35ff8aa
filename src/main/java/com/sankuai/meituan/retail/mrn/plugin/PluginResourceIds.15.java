package com.sankuai.meituan.retail.mrn.plugin;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Static holder that exposes layout resource IDs from the application's generated R class under
 * camelCase names, so plugin code can reference them without importing R directly. It only holds
 * constants and keeps no state.
 */
public final class PluginResourceIds {
    /**
     * Each field here mirrors one R.layout entry. Renaming or deleting a layout XML file stops
     * this file from compiling until the matching field is updated or removed. The field order is
     * not alphabetical and carries no meaning, so place new entries anywhere.
     */
    public static final class LayoutIds {
        /**
         * Field names are the resource file name converted to camelCase, for example
         * msc_item_base_version becomes mscItemBaseVersion. The int values are assigned by the
         * Android resource compiler at build time and can differ between builds. Use them only
         * inside the running process. Do not store, serialise, or compare them against values from
         * another build.
         */
        @IdRes
        public static final int abcActionMenuItemLayout = R.layout.abc_action_menu_item_layout;
        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;
        @IdRes
        public static final int mscItemBaseVersion = R.layout.msc_item_base_version;
        @IdRes
        public static final int mscLoadErrorRelease = R.layout.msc_load_error_release;
        @IdRes
        public static final int mscLoadingDialog = R.layout.msc_loading_dialog;
        @IdRes
        public static final int meetingFragmentCommonSetting = R.layout.meeting_fragment_common_setting;
        @IdRes
        public static final int mindLayoutBtn = R.layout.mind_layout_btn;
        @IdRes
        public static final int mmpDialogAbout = R.layout.mmp_dialog_about;
        @IdRes
        public static final int mmpDialogMoreData = R.layout.mmp_dialog_more_data;
        @IdRes
        public static final int mmpMenu = R.layout.mmp_menu;
        @IdRes
        public static final int mmpOpenPlatformToolbar = R.layout.mmp_open_platform_toolbar;
        @IdRes
        public static final int mmpPageDialog = R.layout.mmp_page_dialog;
        @IdRes
        public static final int mmpPicker = R.layout.mmp_picker;
        @IdRes
        public static final int mmpToolbarLayout = R.layout.mmp_toolbar_layout;
        @IdRes
        public static final int mmpVideoBottom = R.layout.mmp_video_bottom;
        @IdRes
        public static final int mmpVideoCompleted = R.layout.mmp_video_completed;
        @IdRes
        public static final int mmpVideoError = R.layout.mmp_video_error;
        @IdRes
        public static final int mmpVideoLoading = R.layout.mmp_video_loading;
        /**
         * The spelling "Palyer" matches the layout file name mmp_video_palyer_controller.
         * Correcting it here alone would break the link to R.layout, so the field and the file
         * must be renamed together.
         */
        @IdRes
        public static final int mmpVideoPalyerController = R.layout.mmp_video_palyer_controller;
        @IdRes
        public static final int mmpVideoPosition = R.layout.mmp_video_position;
        @IdRes
        public static final int mmpVideoTop = R.layout.mmp_video_top;
        @IdRes
        public static final int modelLoadingView = R.layout.model_loading_view;
        @IdRes
        public static final int mpPlaygroundActivityLayout = R.layout.mp_playground_activity_layout;
        @IdRes
        public static final int mpPlaygroundContentLayout = R.layout.mp_playground_content_layout;
        @IdRes
        public static final int mpPlaygroundDialogLayout = R.layout.mp_playground_dialog_layout;
        @IdRes
        public static final int mpToolsLayout = R.layout.mp_tools_layout;
        /**
         * The resource name has a double underscore (mpay__fingerprint_verify), and the camelCase
         * name collapses it. Because of this, the reverse mapping from a field name back to a file
         * name is not always one-to-one.
         */
        @IdRes
        public static final int mpayFingerprintVerify = R.layout.mpay__fingerprint_verify;
        @IdRes
        public static final int mrnCommonBaseToolbar = R.layout.mrn_common_base_toolbar;
        @IdRes
        public static final int mrnCommonDefaultToolbar = R.layout.mrn_common_default_toolbar;
        @IdRes
        public static final int mrnCommonErrorLayout = R.layout.mrn_common_error_layout;
        @IdRes
        public static final int mrnCommonLoadingLayout = R.layout.mrn_common_loading_layout;
        @IdRes
        public static final int abcListMenuItemLayout = R.layout.abc_list_menu_item_layout;
        @IdRes
        public static final int mtmapsdkInfowindowContent = R.layout.mtmapsdk_infowindow_content;
        @IdRes
        public static final int mtmapsdkMapviewInternal = R.layout.mtmapsdk_mapview_internal;
        @IdRes
        public static final int mtmapsdkZoomControl = R.layout.mtmapsdk_zoom_control;
        @IdRes
        public static final int multiTvDialogContainer = R.layout.multi_tv_dialog_container;
        @IdRes
        public static final int multiTvDialogItem = R.layout.multi_tv_dialog_item;
        @IdRes
        public static final int mwalletMrnEntranceDefaultView = R.layout.mwallet_mrn_entrance_default_view;
        @IdRes
        public static final int nativeActivity = R.layout.native_activity;
        @IdRes
        public static final int nativeDialogActivity = R.layout.native_dialog_activity;
        @IdRes
        public static final int newAdapterRefundFood = R.layout.new_adapter_refund_food;
        @IdRes
        public static final int newBusinessStreamEmptyView = R.layout.new_business_stream_empty_view;
        @IdRes
        public static final int newEmptyWithPictureView = R.layout.new_empty_with_picture_view;
        @IdRes
        public static final int newItemFoodPrepareAppealInfo = R.layout.new_item_food_prepare_appeal_info;
        @IdRes
        public static final int newItemOrderAction = R.layout.new_item_order_action;
        @IdRes
        public static final int newItemOrderAdapterRefundItem = R.layout.new_item_order_adapter_refund_item;
        @IdRes
        public static final int newItemOrderAppealInfoItem = R.layout.new_item_order_appeal_info_item;
        @IdRes
        public static final int newItemOrderCompensate = R.layout.new_item_order_compensate;
        @IdRes
        public static final int newItemOrderCsCompensateInfo = R.layout.new_item_order_cs_compensate_info;
        @IdRes
        public static final int newItemOrderFoodAdapterFood = R.layout.new_item_order_food_adapter_food;
        @IdRes
        public static final int newItemOrderFoodCard = R.layout.new_item_order_food_card;
        @IdRes
        public static final int newItemOrderFoodFolder = R.layout.new_item_order_food_folder;
        @IdRes
        public static final int newItemOrderFoodPrepareLayout = R.layout.new_item_order_food_prepare_layout;
        @IdRes
        public static final int newItemOrderFoodinfo = R.layout.new_item_order_foodinfo;
        @IdRes
        public static final int newItemOrderLogisticsLy = R.layout.new_item_order_logistics_ly;
        @IdRes
        public static final int newItemOrderLogisticsStatus = R.layout.new_item_order_logistics_status;
        @IdRes
        public static final int newItemOrderLogisticsStatusItem = R.layout.new_item_order_logistics_status_item;
        @IdRes
        public static final int newItemOrderRefundInfo = R.layout.new_item_order_refund_info;
        /**
         * The msc entries continue here after the new_item_order group. Grouping by prefix is only
         * partial, so search the whole class before adding an entry to avoid creating a second
         * field for the same layout.
         */
        @IdRes
        public static final int mscMainActivity = R.layout.msc_main_activity;
        @IdRes
        public static final int mscMenu = R.layout.msc_menu;
        @IdRes
        public static final int mscModalDialog = R.layout.msc_modal_dialog;
        @IdRes
        public static final int mscNativeRendererTestView = R.layout.msc_native_renderer_test_view;
        @IdRes
        public static final int mscOpenPlatformToolbar = R.layout.msc_open_platform_toolbar;
        @IdRes
        public static final int mscPage = R.layout.msc_page;
        @IdRes
        public static final int mscPageDialog = R.layout.msc_page_dialog;
        @IdRes
        public static final int mscPageNotFound = R.layout.msc_page_not_found;
        @IdRes
        public static final int mscPerformanceControllerView = R.layout.msc_performance_controller_view;
        @IdRes
        public static final int mscPerformanceDialog = R.layout.msc_performance_dialog;
        @IdRes
        public static final int mscPreloadInputLayout = R.layout.msc_preload_input_layout;
        @IdRes
        public static final int mscProfilerControllerView = R.layout.msc_profiler_controller_view;
        @IdRes
        public static final int mscRedboxView = R.layout.msc_redbox_view;
        @IdRes
        public static final int mscSingleWidgetActivity = R.layout.msc_single_widget_activity;
        @IdRes
        public static final int mscTabWidgetActivity = R.layout.msc_tab_widget_activity;
        @IdRes
        public static final int mscWidgetContainerActivity = R.layout.msc_widget_container_activity;
        @IdRes
        public static final int msiActionSheetDialog = R.layout.msi_action_sheet_dialog;
        @IdRes
        public static final int msiConnectWifiMongolian = R.layout.msi_connect_wifi_mongolian;
        @IdRes
        public static final int msiMessageDialog = R.layout.msi_message_dialog;
        @IdRes
        public static final int msiModalDialog = R.layout.msi_modal_dialog;
        @IdRes
        public static final int msiPicker = R.layout.msi_picker;
        @IdRes
        public static final int msiSoftKeyboardTopView = R.layout.msi_soft_keyboard_top_view;
        @IdRes
        public static final int msiToastView = R.layout.msi_toast_view;
        @IdRes
        public static final int mtVodDebugView = R.layout.mt_vod_debug_view;
        @IdRes
        public static final int mtbContainerLoading = R.layout.mtb_container_loading;
        @IdRes
        public static final int mtmapsdkInfoWindowBox = R.layout.mtmapsdk_info_window_box;
        @IdRes
        public static final int abcListMenuItemRadio = R.layout.abc_list_menu_item_radio;
        @IdRes
        public static final int orderCommonAdapterGift = R.layout.order_common_adapter_gift;
        @IdRes
        public static final int orderDialogFoodPause = R.layout.order_dialog_food_pause;
        @IdRes
        public static final int orderDialogSelectDelivery = R.layout.order_dialog_select_delivery;
        @IdRes
        public static final int orderLogisticsDetailLayout = R.layout.order_logistics_detail_layout;
        @IdRes
        public static final int orderRecommendMessageLayout = R.layout.order_recommend_message_layout;
        @IdRes
        public static final int orderRefundDetailWithTitle = R.layout.order_refund_detail_with_title;
        @IdRes
        public static final int orderRefundDetailWithoutTitle = R.layout.order_refund_detail_without_title;
        @IdRes
        public static final int orderRefundRuleDialog = R.layout.order_refund_rule_dialog;
        @IdRes
        public static final int orderRemindMessageLayout = R.layout.order_remind_message_layout;
        @IdRes
        public static final int orderSecondaryTab = R.layout.order_secondary_tab;
        @IdRes
        public static final int orderSettlementDialog = R.layout.order_settlement_dialog;
        /**
         * These three fields map to names ending in _list_item_1 … _3. The orderSettlementItem1 …
         * 4 fields below map to names ending in item1 … item4, with no underscore before the
         * digit. Keep each suffix exactly as the file name has it.
         */
        @IdRes
        public static final int orderSettlementDialogListItem1 = R.layout.order_settlement_dialog_list_item_1;
        @IdRes
        public static final int orderSettlementDialogListItem2 = R.layout.order_settlement_dialog_list_item_2;
        @IdRes
        public static final int orderSettlementDialogListItem3 = R.layout.order_settlement_dialog_list_item_3;
        @IdRes
        public static final int orderSettlementItem1 = R.layout.order_settlement_item1;
        @IdRes
        public static final int orderSettlementItem2 = R.layout.order_settlement_item2;
        @IdRes
        public static final int orderSettlementItem3 = R.layout.order_settlement_item3;
        @IdRes
        public static final int orderSettlementItem4 = R.layout.order_settlement_item4;
        @IdRes
        public static final int orderSortHeader = R.layout.order_sort_header;
        @IdRes
        public static final int orderSortPopWindow = R.layout.order_sort_pop_window;
        @IdRes
        public static final int orderStateListItem = R.layout.order_state_list_item;
        @IdRes
        public static final int orderTagTab = R.layout.order_tag_tab;
        @IdRes
        public static final int panelClipSimpleLayout = R.layout.panel_clip_simple_layout;
        @IdRes
        public static final int panelDefaultLayout = R.layout.panel_default_layout;
        @IdRes
        public static final int panelSimpleSeekbar = R.layout.panel_simple_seekbar;
        @IdRes
        public static final int passportActivityLoginNavigation = R.layout.passport_activity_login_navigation;
        @IdRes
        public static final int newItemOrderReminder = R.layout.new_item_order_reminder;
        @IdRes
        public static final int newItemOrderResponsibleInfo = R.layout.new_item_order_responsible_info;
        @IdRes
        public static final int newItemOrderResponsibleInfoItem = R.layout.new_item_order_responsible_info_item;
        @IdRes
        public static final int newItemOrderTitleViewLayout = R.layout.new_item_order_title_view_layout;
        @IdRes
        public static final int newItemOrderUserBasicInfoLy = R.layout.new_item_order_user_basic_info_ly;
        @IdRes
        public static final int newItemPhfCompensateInfo = R.layout.new_item_phf_compensate_info;
        @IdRes
        public static final int newItemPhfCompensateItem = R.layout.new_item_phf_compensate_item;
        /**
         * This field and msiSoftKeyboardTopView point to two separate layout files, so one cannot
         * be used in place of the other.
         */
        @IdRes
        public static final int newMsiSoftKeyboardTopView = R.layout.new_msi_soft_keyboard_top_view;
        @IdRes
        public static final int newOrderEmptyView = R.layout.new_order_empty_view;
        @IdRes
        public static final int newViewOrderCompensateItem = R.layout.new_view_order_compensate_item;
        @IdRes
        public static final int notificationAction = R.layout.notification_action;
        @IdRes
        public static final int notificationActionTombstone = R.layout.notification_action_tombstone;
        @IdRes
        public static final int notificationMediaAction = R.layout.notification_media_action;
        @IdRes
        public static final int notificationMediaCancelAction = R.layout.notification_media_cancel_action;
        @IdRes
        public static final int notificationTemplateBigMedia = R.layout.notification_template_big_media;
        @IdRes
        public static final int notificationTemplateBigMediaCustom = R.layout.notification_template_big_media_custom;
        @IdRes
        public static final int notificationTemplateBigMediaNarrow = R.layout.notification_template_big_media_narrow;
        @IdRes
        public static final int notificationTemplateBigMediaNarrowCustom = R.layout.notification_template_big_media_narrow_custom;
        @IdRes
        public static final int notificationTemplateCustomBig = R.layout.notification_template_custom_big;
        @IdRes
        public static final int notificationTemplateIconGroup = R.layout.notification_template_icon_group;
        @IdRes
        public static final int notificationTemplateLinesMedia = R.layout.notification_template_lines_media;
        @IdRes
        public static final int notificationTemplateMedia = R.layout.notification_template_media;
        @IdRes
        public static final int notificationTemplateMediaCustom = R.layout.notification_template_media_custom;
        @IdRes
        public static final int notificationTemplatePartChronometer = R.layout.notification_template_part_chronometer;
        @IdRes
        public static final int notificationTemplatePartTime = R.layout.notification_template_part_time;
        @IdRes
        public static final int orderBalanceItemReportReason = R.layout.order_balance_item_report_reason;
        @IdRes
        public static final int abcPopupMenuHeaderItemLayout = R.layout.abc_popup_menu_header_item_layout;
        @IdRes
        public static final int passportFragmentOperator = R.layout.passport_fragment_operator;
        @IdRes
        public static final int passportFragmentOperatorLoginDialog = R.layout.passport_fragment_operator_login_dialog;
        @IdRes
        public static final int passportFragmentOperatorOuter = R.layout.passport_fragment_operator_outer;
        @IdRes
        public static final int passportFragmentPrivacyAgreementDialog = R.layout.passport_fragment_privacy_agreement_dialog;
        @IdRes
        public static final int passportFragmentRecommend = R.layout.passport_fragment_recommend;
        @IdRes
        public static final int passportFragmentWarning = R.layout.passport_fragment_warning;
        @IdRes
        public static final int passportInputMobile = R.layout.passport_input_mobile;
        @IdRes
        public static final int passportInputMobileV2 = R.layout.passport_input_mobile_v2;
        @IdRes
        public static final int passportLayoutRecommendInput = R.layout.passport_layout_recommend_input;
        @IdRes
        public static final int passportMultipleFragmentItem = R.layout.passport_multiple_fragment_item;
        @IdRes
        public static final int passportMultipleFragmentRecommend = R.layout.passport_multiple_fragment_recommend;
        @IdRes
        public static final int passportNavigationBindphone = R.layout.passport_navigation_bindphone;
        @IdRes
        public static final int passportNavigationElderLogin = R.layout.passport_navigation_elder_login;
        @IdRes
        public static final int passportNavigationLogin = R.layout.passport_navigation_login;
        @IdRes
        public static final int passportNavigationOuterLogin = R.layout.passport_navigation_outer_login;
        @IdRes
        public static final int passportOauthMoreItem = R.layout.passport_oauth_more_item;
        @IdRes
        public static final int passportOperatorLoginDialogPopupwindowBg = R.layout.passport_operator_login_dialog_popupwindow_bg;
        @IdRes
        public static final int passportOtherLoginDialog = R.layout.passport_other_login_dialog;
        @IdRes
        public static final int passportOtherLoginDialogItem = R.layout.passport_other_login_dialog_item;
        @IdRes
        public static final int passportProgressDialog = R.layout.passport_progress_dialog;
        @IdRes
        public static final int passportRecommendBottomDialog = R.layout.passport_recommend_bottom_dialog;
        @IdRes
        public static final int passportRecommendCenterDialog = R.layout.passport_recommend_center_dialog;
        @IdRes
        public static final int passportToolbarCustomed = R.layout.passport_toolbar_customed;
        @IdRes
        public static final int passportViewTextviewBindphone = R.layout.passport_view_textview_bindphone;
        @IdRes
        public static final int passportViewVerifycationFrame = R.layout.passport_view_verifycation_frame;
        @IdRes
        public static final int passwordViewDivider = R.layout.password_view_divider;
        /**
         * This is a different layout from passportActivityLoginNavigation, even though that name
         * is a prefix of this one. Each field refers to exactly one resource file.
         */
        @IdRes
        public static final int passportActivityLoginNavigationBindphone = R.layout.passport_activity_login_navigation_bindphone;
    }

}
