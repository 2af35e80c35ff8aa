package com.sankuai.wme.common;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holder for resource id constants, grouped by resource type in nested classes. Callers reach the
 * values through the nested class, for example ResourceIds.LayoutIds.mscPage, so this outer class
 * has no state or behaviour of its own.
 */
public final class ResourceIds {

    /**
     * Each field holds the R.layout value of the layout named in the comment above it. The field
     * name is that layout name in camel case, with underscores dropped and digits kept. For
     * example, order_settlement_dialog_list_item_1 becomes orderSettlementDialogListItem1, and the
     * double underscore in mpay__fingerprint_verify collapses the same way to
     * mpayFingerprintVerify. Android assigns these ids when it builds resources, so the ints can
     * change from one build to the next. Use them only within a running build, and don't store or
     * compare them across builds. Field order has no meaning; the list is not sorted, and lookups
     * go by name only. To add an entry, the layout file must exist under that exact name, or the
     * R.layout reference will not compile. Keep the field name derived from it as above.
     */
    public static final class LayoutIds {

        // abc_alert_dialog_button_bar_material layout
        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;
        // abc_expanded_menu_layout layout
        @IdRes
        public static final int abcExpandedMenuLayout = R.layout.abc_expanded_menu_layout;
        // mach_assistant_playground_main layout
        @IdRes
        public static final int machAssistantPlaygroundMain = R.layout.mach_assistant_playground_main;
        // mach_assistant_setting_list_item_mach layout
        @IdRes
        public static final int machAssistantSettingListItemMach = R.layout.mach_assistant_setting_list_item_mach;
        // mach_assistant_view_progress_round layout
        @IdRes
        public static final int machAssistantViewProgressRound = R.layout.mach_assistant_view_progress_round;
        // mach_lock_dialog_layout layout
        @IdRes
        public static final int machLockDialogLayout = R.layout.mach_lock_dialog_layout;
        // mach_pro_assistant_playground_main layout
        @IdRes
        public static final int machProAssistantPlaygroundMain = R.layout.mach_pro_assistant_playground_main;
        // mach_pro_playground_layout layout
        @IdRes
        public static final int machProPlaygroundLayout = R.layout.mach_pro_playground_layout;
        // mail_details_chat_bottom_sheet_layout layout
        @IdRes
        public static final int mailDetailsChatBottomSheetLayout = R.layout.mail_details_chat_bottom_sheet_layout;
        // mail_details_chat_bottom_sheet_layout2 layout
        @IdRes
        public static final int mailDetailsChatBottomSheetLayout2 = R.layout.mail_details_chat_bottom_sheet_layout2;
        // main_operation_ad_banner layout
        @IdRes
        public static final int mainOperationAdBanner = R.layout.main_operation_ad_banner;
        // main_operation_ad_banner_item layout
        @IdRes
        public static final int mainOperationAdBannerItem = R.layout.main_operation_ad_banner_item;
        // main_operation_card_item_strange_view layout
        @IdRes
        public static final int mainOperationCardItemStrangeView = R.layout.main_operation_card_item_strange_view;
        // main_operation_card_item_view layout
        @IdRes
        public static final int mainOperationCardItemView = R.layout.main_operation_card_item_view;
        // main_operation_college_post_card layout
        @IdRes
        public static final int mainOperationCollegePostCard = R.layout.main_operation_college_post_card;
        // main_operation_top_banner layout
        @IdRes
        public static final int mainOperationTopBanner = R.layout.main_operation_top_banner;
        // max_input_editview layout
        @IdRes
        public static final int maxInputEditview = R.layout.max_input_editview;
        // meeting_fragment_base_tab_setting layout
        @IdRes
        public static final int meetingFragmentBaseTabSetting = R.layout.meeting_fragment_base_tab_setting;
        // list_footer_more layout
        @IdRes
        public static final int listFooterMore = R.layout.list_footer_more;
        // listitem_devmode_testenv layout
        @IdRes
        public static final int listitemDevmodeTestenv = R.layout.listitem_devmode_testenv;
        // listitem_devmode_testenvurl layout
        @IdRes
        public static final int listitemDevmodeTestenvurl = R.layout.listitem_devmode_testenvurl;
        // logistic_fee_item_layout layout
        @IdRes
        public static final int logisticFeeItemLayout = R.layout.logistic_fee_item_layout;
        // mach_assistant_activity_debug layout
        @IdRes
        public static final int machAssistantActivityDebug = R.layout.mach_assistant_activity_debug;
        // mach_assistant_bundle_lock_layout layout
        @IdRes
        public static final int machAssistantBundleLockLayout = R.layout.mach_assistant_bundle_lock_layout;
        // mach_assistant_bundle_manage layout
        @IdRes
        public static final int machAssistantBundleManage = R.layout.mach_assistant_bundle_manage;
        // mach_assistant_bundle_manager_download_empty layout
        @IdRes
        public static final int machAssistantBundleManagerDownloadEmpty = R.layout.mach_assistant_bundle_manager_download_empty;
        // mach_assistant_bundle_manager_download_group layout
        @IdRes
        public static final int machAssistantBundleManagerDownloadGroup = R.layout.mach_assistant_bundle_manager_download_group;
        // mach_assistant_bundle_manager_download_item layout
        @IdRes
        public static final int machAssistantBundleManagerDownloadItem = R.layout.mach_assistant_bundle_manager_download_item;
        // mach_assistant_bundle_manager_item_dir layout
        @IdRes
        public static final int machAssistantBundleManagerItemDir = R.layout.mach_assistant_bundle_manager_item_dir;
        // mach_assistant_bundle_manager_item_file layout
        @IdRes
        public static final int machAssistantBundleManagerItemFile = R.layout.mach_assistant_bundle_manager_item_file;
        // mach_assistant_bundle_manager_layout_bundle_operations layout
        @IdRes
        public static final int machAssistantBundleManagerLayoutBundleOperations = R.layout.mach_assistant_bundle_manager_layout_bundle_operations;
        // mach_assistant_bundle_manager_recycler_view_item layout
        @IdRes
        public static final int machAssistantBundleManagerRecyclerViewItem = R.layout.mach_assistant_bundle_manager_recycler_view_item;
        // mach_assistant_bundle_manager_recycler_view_layout layout
        @IdRes
        public static final int machAssistantBundleManagerRecyclerViewLayout = R.layout.mach_assistant_bundle_manager_recycler_view_layout;
        // mach_assistant_download_manager layout
        @IdRes
        public static final int machAssistantDownloadManager = R.layout.mach_assistant_download_manager;
        // mach_assistant_fragment_bundle_manage layout
        @IdRes
        public static final int machAssistantFragmentBundleManage = R.layout.mach_assistant_fragment_bundle_manage;
        // mach_assistant_fragment_container_dialog layout
        @IdRes
        public static final int machAssistantFragmentContainerDialog = R.layout.mach_assistant_fragment_container_dialog;
        // mach_assistant_locked_bundle_layout layout
        @IdRes
        public static final int machAssistantLockedBundleLayout = R.layout.mach_assistant_locked_bundle_layout;
        // mach_assistant_page_scheme_layout layout
        @IdRes
        public static final int machAssistantPageSchemeLayout = R.layout.mach_assistant_page_scheme_layout;
        // mach_assistant_playground_console_event_edit_layout layout
        @IdRes
        public static final int machAssistantPlaygroundConsoleEventEditLayout = R.layout.mach_assistant_playground_console_event_edit_layout;
        // mach_assistant_playground_console_event_history layout
        @IdRes
        public static final int machAssistantPlaygroundConsoleEventHistory = R.layout.mach_assistant_playground_console_event_history;
        // mach_assistant_playground_console_event_manage_layout layout
        @IdRes
        public static final int machAssistantPlaygroundConsoleEventManageLayout = R.layout.mach_assistant_playground_console_event_manage_layout;
        // mach_assistant_playground_console_event_param_edit_layout layout
        @IdRes
        public static final int machAssistantPlaygroundConsoleEventParamEditLayout = R.layout.mach_assistant_playground_console_event_param_edit_layout;
        // mach_assistant_playground_console_history_event_layout layout
        @IdRes
        public static final int machAssistantPlaygroundConsoleHistoryEventLayout = R.layout.mach_assistant_playground_console_history_event_layout;
        // mach_assistant_playground_console_layout layout
        @IdRes
        public static final int machAssistantPlaygroundConsoleLayout = R.layout.mach_assistant_playground_console_layout;
        // abc_list_menu_item_icon layout
        @IdRes
        public static final int abcListMenuItemIcon = R.layout.abc_list_menu_item_icon;
        // mrn_component_alert_prompt_layout layout
        @IdRes
        public static final int mrnComponentAlertPromptLayout = R.layout.mrn_component_alert_prompt_layout;
        // mrn_component_listview_pull_to_refresh_header layout
        @IdRes
        public static final int mrnComponentListviewPullToRefreshHeader = R.layout.mrn_component_listview_pull_to_refresh_header;
        // mrn_pull_refresh_header_loading_view layout
        @IdRes
        public static final int mrnPullRefreshHeaderLoadingView = R.layout.mrn_pull_refresh_header_loading_view;
        // mrnmodule_zframelayout layout
        @IdRes
        public static final int mrnmoduleZframelayout = R.layout.mrnmodule_zframelayout;
        // msc_activity_loading layout
        @IdRes
        public static final int mscActivityLoading = R.layout.msc_activity_loading;
        // msc_app_build_list_dialog layout
        @IdRes
        public static final int mscAppBuildListDialog = R.layout.msc_app_build_list_dialog;
        // msc_app_list_dialog layout
        @IdRes
        public static final int mscAppListDialog = R.layout.msc_app_list_dialog;
        // msc_app_list_item layout
        @IdRes
        public static final int mscAppListItem = R.layout.msc_app_list_item;
        // msc_app_lock_dialog layout
        @IdRes
        public static final int mscAppLockDialog = R.layout.msc_app_lock_dialog;
        // msc_app_lock_item layout
        @IdRes
        public static final int mscAppLockItem = R.layout.msc_app_lock_item;
        // msc_appbrand_popupwindow layout
        @IdRes
        public static final int mscAppbrandPopupwindow = R.layout.msc_appbrand_popupwindow;
        // msc_debugger_status layout
        @IdRes
        public static final int mscDebuggerStatus = R.layout.msc_debugger_status;
        // msc_debugger_vconsole_btn layout
        @IdRes
        public static final int mscDebuggerVconsoleBtn = R.layout.msc_debugger_vconsole_btn;
        // msc_debugview_activity layout
        @IdRes
        public static final int mscDebugviewActivity = R.layout.msc_debugview_activity;
        // msc_debugview_dialog layout
        @IdRes
        public static final int mscDebugviewDialog = R.layout.msc_debugview_dialog;
        // msc_debugview_listview_item layout
        @IdRes
        public static final int mscDebugviewListviewItem = R.layout.msc_debugview_listview_item;
        // msc_debugview_router_activity layout
        @IdRes
        public static final int mscDebugviewRouterActivity = R.layout.msc_debugview_router_activity;
        // msc_debugview_router_item layout
        @IdRes
        public static final int mscDebugviewRouterItem = R.layout.msc_debugview_router_item;
        // msc_demo_view layout
        @IdRes
        public static final int mscDemoView = R.layout.msc_demo_view;
        // msc_description_info_item layout
        @IdRes
        public static final int mscDescriptionInfoItem = R.layout.msc_description_info_item;
        // msc_dev_connection_view layout
        @IdRes
        public static final int mscDevConnectionView = R.layout.msc_dev_connection_view;
        // msc_dialog_add_custom_router layout
        @IdRes
        public static final int mscDialogAddCustomRouter = R.layout.msc_dialog_add_custom_router;
        // msc_item_app_build_info layout
        @IdRes
        public static final int mscItemAppBuildInfo = R.layout.msc_item_app_build_info;
        // msc_item_base_version layout
        @IdRes
        public static final int mscItemBaseVersion = R.layout.msc_item_base_version;
        // msc_load_error_release layout
        @IdRes
        public static final int mscLoadErrorRelease = R.layout.msc_load_error_release;
        // msc_loading_dialog layout
        @IdRes
        public static final int mscLoadingDialog = R.layout.msc_loading_dialog;
        // meeting_fragment_common_setting layout
        @IdRes
        public static final int meetingFragmentCommonSetting = R.layout.meeting_fragment_common_setting;
        // mind_layout_btn layout
        @IdRes
        public static final int mindLayoutBtn = R.layout.mind_layout_btn;
        // mmp_dialog_about layout
        @IdRes
        public static final int mmpDialogAbout = R.layout.mmp_dialog_about;
        // mmp_dialog_more_data layout
        @IdRes
        public static final int mmpDialogMoreData = R.layout.mmp_dialog_more_data;
        // mmp_menu layout
        @IdRes
        public static final int mmpMenu = R.layout.mmp_menu;
        // mmp_open_platform_toolbar layout
        @IdRes
        public static final int mmpOpenPlatformToolbar = R.layout.mmp_open_platform_toolbar;
        // mmp_page_dialog layout
        @IdRes
        public static final int mmpPageDialog = R.layout.mmp_page_dialog;
        // mmp_picker layout
        @IdRes
        public static final int mmpPicker = R.layout.mmp_picker;
        // mmp_toolbar_layout layout
        @IdRes
        public static final int mmpToolbarLayout = R.layout.mmp_toolbar_layout;
        // mmp_video_bottom layout
        @IdRes
        public static final int mmpVideoBottom = R.layout.mmp_video_bottom;
        // mmp_video_completed layout
        @IdRes
        public static final int mmpVideoCompleted = R.layout.mmp_video_completed;
        // mmp_video_error layout
        @IdRes
        public static final int mmpVideoError = R.layout.mmp_video_error;
        // mmp_video_loading layout
        @IdRes
        public static final int mmpVideoLoading = R.layout.mmp_video_loading;
        // mmp_video_palyer_controller layout
        @IdRes
        public static final int mmpVideoPalyerController = R.layout.mmp_video_palyer_controller;
        // mmp_video_position layout
        @IdRes
        public static final int mmpVideoPosition = R.layout.mmp_video_position;
        // mmp_video_top layout
        @IdRes
        public static final int mmpVideoTop = R.layout.mmp_video_top;
        // model_loading_view layout
        @IdRes
        public static final int modelLoadingView = R.layout.model_loading_view;
        // mp_playground_activity_layout layout
        @IdRes
        public static final int mpPlaygroundActivityLayout = R.layout.mp_playground_activity_layout;
        // mp_playground_content_layout layout
        @IdRes
        public static final int mpPlaygroundContentLayout = R.layout.mp_playground_content_layout;
        // mp_playground_dialog_layout layout
        @IdRes
        public static final int mpPlaygroundDialogLayout = R.layout.mp_playground_dialog_layout;
        // mp_tools_layout layout
        @IdRes
        public static final int mpToolsLayout = R.layout.mp_tools_layout;
        // mpay__fingerprint_verify layout
        @IdRes
        public static final int mpayFingerprintVerify = R.layout.mpay__fingerprint_verify;
        // mrn_common_base_toolbar layout
        @IdRes
        public static final int mrnCommonBaseToolbar = R.layout.mrn_common_base_toolbar;
        // mrn_common_default_toolbar layout
        @IdRes
        public static final int mrnCommonDefaultToolbar = R.layout.mrn_common_default_toolbar;
        // mrn_common_error_layout layout
        @IdRes
        public static final int mrnCommonErrorLayout = R.layout.mrn_common_error_layout;
        // mrn_common_loading_layout layout
        @IdRes
        public static final int mrnCommonLoadingLayout = R.layout.mrn_common_loading_layout;
        // abc_list_menu_item_layout layout
        @IdRes
        public static final int abcListMenuItemLayout = R.layout.abc_list_menu_item_layout;
        // mtmapsdk_infowindow_content layout
        @IdRes
        public static final int mtmapsdkInfowindowContent = R.layout.mtmapsdk_infowindow_content;
        // mtmapsdk_mapview_internal layout
        @IdRes
        public static final int mtmapsdkMapviewInternal = R.layout.mtmapsdk_mapview_internal;
        // mtmapsdk_zoom_control layout
        @IdRes
        public static final int mtmapsdkZoomControl = R.layout.mtmapsdk_zoom_control;
        // multi_tv_dialog_container layout
        @IdRes
        public static final int multiTvDialogContainer = R.layout.multi_tv_dialog_container;
        // multi_tv_dialog_item layout
        @IdRes
        public static final int multiTvDialogItem = R.layout.multi_tv_dialog_item;
        // mwallet_mrn_entrance_default_view layout
        @IdRes
        public static final int mwalletMrnEntranceDefaultView = R.layout.mwallet_mrn_entrance_default_view;
        // native_activity layout
        @IdRes
        public static final int nativeActivity = R.layout.native_activity;
        // native_dialog_activity layout
        @IdRes
        public static final int nativeDialogActivity = R.layout.native_dialog_activity;
        // new_adapter_refund_food layout
        @IdRes
        public static final int newAdapterRefundFood = R.layout.new_adapter_refund_food;
        // new_business_stream_empty_view layout
        @IdRes
        public static final int newBusinessStreamEmptyView = R.layout.new_business_stream_empty_view;
        // new_empty_with_picture_view layout
        @IdRes
        public static final int newEmptyWithPictureView = R.layout.new_empty_with_picture_view;
        // new_item_food_prepare_appeal_info layout
        @IdRes
        public static final int newItemFoodPrepareAppealInfo = R.layout.new_item_food_prepare_appeal_info;
        // new_item_order_action layout
        @IdRes
        public static final int newItemOrderAction = R.layout.new_item_order_action;
        // new_item_order_adapter_refund_item layout
        @IdRes
        public static final int newItemOrderAdapterRefundItem = R.layout.new_item_order_adapter_refund_item;
        // new_item_order_appeal_info_item layout
        @IdRes
        public static final int newItemOrderAppealInfoItem = R.layout.new_item_order_appeal_info_item;
        // new_item_order_compensate layout
        @IdRes
        public static final int newItemOrderCompensate = R.layout.new_item_order_compensate;
        // new_item_order_cs_compensate_info layout
        @IdRes
        public static final int newItemOrderCsCompensateInfo = R.layout.new_item_order_cs_compensate_info;
        // new_item_order_food_adapter_food layout
        @IdRes
        public static final int newItemOrderFoodAdapterFood = R.layout.new_item_order_food_adapter_food;
        // new_item_order_food_card layout
        @IdRes
        public static final int newItemOrderFoodCard = R.layout.new_item_order_food_card;
        // new_item_order_food_folder layout
        @IdRes
        public static final int newItemOrderFoodFolder = R.layout.new_item_order_food_folder;
        // new_item_order_food_prepare_layout layout
        @IdRes
        public static final int newItemOrderFoodPrepareLayout = R.layout.new_item_order_food_prepare_layout;
        // new_item_order_foodinfo layout
        @IdRes
        public static final int newItemOrderFoodinfo = R.layout.new_item_order_foodinfo;
        // new_item_order_logistics_ly layout
        @IdRes
        public static final int newItemOrderLogisticsLy = R.layout.new_item_order_logistics_ly;
        // new_item_order_logistics_status layout
        @IdRes
        public static final int newItemOrderLogisticsStatus = R.layout.new_item_order_logistics_status;
        // new_item_order_logistics_status_item layout
        @IdRes
        public static final int newItemOrderLogisticsStatusItem = R.layout.new_item_order_logistics_status_item;
        // new_item_order_refund_info layout
        @IdRes
        public static final int newItemOrderRefundInfo = R.layout.new_item_order_refund_info;
        // msc_main_activity layout
        @IdRes
        public static final int mscMainActivity = R.layout.msc_main_activity;
        // msc_menu layout
        @IdRes
        public static final int mscMenu = R.layout.msc_menu;
        // msc_modal_dialog layout
        @IdRes
        public static final int mscModalDialog = R.layout.msc_modal_dialog;
        // msc_native_renderer_test_view layout
        @IdRes
        public static final int mscNativeRendererTestView = R.layout.msc_native_renderer_test_view;
        // msc_open_platform_toolbar layout
        @IdRes
        public static final int mscOpenPlatformToolbar = R.layout.msc_open_platform_toolbar;
        // msc_page layout
        @IdRes
        public static final int mscPage = R.layout.msc_page;
        // msc_page_dialog layout
        @IdRes
        public static final int mscPageDialog = R.layout.msc_page_dialog;
        // msc_page_not_found layout
        @IdRes
        public static final int mscPageNotFound = R.layout.msc_page_not_found;
        // msc_performance_controller_view layout
        @IdRes
        public static final int mscPerformanceControllerView = R.layout.msc_performance_controller_view;
        // msc_performance_dialog layout
        @IdRes
        public static final int mscPerformanceDialog = R.layout.msc_performance_dialog;
        // msc_preload_input_layout layout
        @IdRes
        public static final int mscPreloadInputLayout = R.layout.msc_preload_input_layout;
        // msc_profiler_controller_view layout
        @IdRes
        public static final int mscProfilerControllerView = R.layout.msc_profiler_controller_view;
        // msc_redbox_view layout
        @IdRes
        public static final int mscRedboxView = R.layout.msc_redbox_view;
        // msc_single_widget_activity layout
        @IdRes
        public static final int mscSingleWidgetActivity = R.layout.msc_single_widget_activity;
        // msc_tab_widget_activity layout
        @IdRes
        public static final int mscTabWidgetActivity = R.layout.msc_tab_widget_activity;
        // msc_widget_container_activity layout
        @IdRes
        public static final int mscWidgetContainerActivity = R.layout.msc_widget_container_activity;
        // msi_action_sheet_dialog layout
        @IdRes
        public static final int msiActionSheetDialog = R.layout.msi_action_sheet_dialog;
        // msi_connect_wifi_mongolian layout
        @IdRes
        public static final int msiConnectWifiMongolian = R.layout.msi_connect_wifi_mongolian;
        // msi_message_dialog layout
        @IdRes
        public static final int msiMessageDialog = R.layout.msi_message_dialog;
        // msi_modal_dialog layout
        @IdRes
        public static final int msiModalDialog = R.layout.msi_modal_dialog;
        // msi_picker layout
        @IdRes
        public static final int msiPicker = R.layout.msi_picker;
        // msi_soft_keyboard_top_view layout
        @IdRes
        public static final int msiSoftKeyboardTopView = R.layout.msi_soft_keyboard_top_view;
        // msi_toast_view layout
        @IdRes
        public static final int msiToastView = R.layout.msi_toast_view;
        // mt_vod_debug_view layout
        @IdRes
        public static final int mtVodDebugView = R.layout.mt_vod_debug_view;
        // mtb_container_loading layout
        @IdRes
        public static final int mtbContainerLoading = R.layout.mtb_container_loading;
        // mtmapsdk_info_window_box layout
        @IdRes
        public static final int mtmapsdkInfoWindowBox = R.layout.mtmapsdk_info_window_box;
        // abc_list_menu_item_radio layout
        @IdRes
        public static final int abcListMenuItemRadio = R.layout.abc_list_menu_item_radio;
        // order_common_adapter_gift layout
        @IdRes
        public static final int orderCommonAdapterGift = R.layout.order_common_adapter_gift;
        // order_dialog_food_pause layout
        @IdRes
        public static final int orderDialogFoodPause = R.layout.order_dialog_food_pause;
        // order_dialog_select_delivery layout
        @IdRes
        public static final int orderDialogSelectDelivery = R.layout.order_dialog_select_delivery;
        // order_logistics_detail_layout layout
        @IdRes
        public static final int orderLogisticsDetailLayout = R.layout.order_logistics_detail_layout;
        // order_recommend_message_layout layout
        @IdRes
        public static final int orderRecommendMessageLayout = R.layout.order_recommend_message_layout;
        // order_refund_detail_with_title layout
        @IdRes
        public static final int orderRefundDetailWithTitle = R.layout.order_refund_detail_with_title;
        // order_refund_detail_without_title layout
        @IdRes
        public static final int orderRefundDetailWithoutTitle = R.layout.order_refund_detail_without_title;
        // order_refund_rule_dialog layout
        @IdRes
        public static final int orderRefundRuleDialog = R.layout.order_refund_rule_dialog;
        // order_remind_message_layout layout
        @IdRes
        public static final int orderRemindMessageLayout = R.layout.order_remind_message_layout;
        // order_secondary_tab layout
        @IdRes
        public static final int orderSecondaryTab = R.layout.order_secondary_tab;
        // order_settlement_dialog layout
        @IdRes
        public static final int orderSettlementDialog = R.layout.order_settlement_dialog;
        // order_settlement_dialog_list_item_1 layout
        @IdRes
        public static final int orderSettlementDialogListItem1 = R.layout.order_settlement_dialog_list_item_1;
        // order_settlement_dialog_list_item_2 layout
        @IdRes
        public static final int orderSettlementDialogListItem2 = R.layout.order_settlement_dialog_list_item_2;
        // order_settlement_dialog_list_item_3 layout
        @IdRes
        public static final int orderSettlementDialogListItem3 = R.layout.order_settlement_dialog_list_item_3;
        // order_settlement_item1 layout
        @IdRes
        public static final int orderSettlementItem1 = R.layout.order_settlement_item1;
    }

}
