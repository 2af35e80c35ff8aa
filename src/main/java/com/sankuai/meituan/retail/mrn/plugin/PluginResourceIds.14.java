package com.sankuai.meituan.retail.mrn.plugin;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 对模块 {@link R} 中资源 id 的引用集合。
 */
public final class PluginResourceIds {

    /** 布局资源 id */
    public static final class LayoutIds {

        /**
         * Each field holds the int from the R.layout field with the same resource name, written in
         * camelCase. For example, abc_action_menu_item_layout becomes abcActionMenuItemLayout.
         * Keep that mapping when adding entries so a layout can be found here by its file name.
         */
        @IdRes
        public static final int abcActionMenuItemLayout = R.layout.abc_action_menu_item_layout;
        /**
         * The fields don't depend on each other and nothing reads them by position, so their order
         * has no effect and new entries can go anywhere in the list.
         */
        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;
        /**
         * Some of these layouts, such as the abc_ ones, come from a dependency's resources rather
         * than this module's own files. Dropping that dependency removes the R field and breaks
         * this line just as deleting a local layout would.
         */
        @IdRes
        public static final int layoutDialogCallRider = R.layout.layout_dialog_call_rider;
        @IdRes
        public static final int layoutDialogCallUser = R.layout.layout_dialog_call_user;
        @IdRes
        public static final int itemPosterListCard = R.layout.item_poster_list_card;
        @IdRes
        public static final int itemPreOrderDate = R.layout.item_pre_order_date;
        @IdRes
        public static final int itemRecentConfigList = R.layout.item_recent_config_list;
        @IdRes
        public static final int itemRecycler = R.layout.item_recycler;
        @IdRes
        public static final int itemReportDetailPhoto = R.layout.item_report_detail_photo;
        @IdRes
        public static final int itemReportPhoto = R.layout.item_report_photo;
        @IdRes
        public static final int itemReportReason = R.layout.item_report_reason;
        @IdRes
        public static final int itemReportReasonSelect = R.layout.item_report_reason_select;
        @IdRes
        public static final int itemSettingGuide = R.layout.item_setting_guide;
        @IdRes
        public static final int itemUninitializedInfo = R.layout.item_uninitialized_info;
        @IdRes
        public static final int itemVideoCourse = R.layout.item_video_course;
        @IdRes
        public static final int itemVideoLibrary = R.layout.item_video_library;
        @IdRes
        public static final int itemVideoPattern = R.layout.item_video_pattern;
        @IdRes
        public static final int itemVideoPatternDel = R.layout.item_video_pattern_del;
        @IdRes
        public static final int klComponentToastLayout = R.layout.kl_component_toast_layout;
        @IdRes
        public static final int klUiDialogLayoutDialog = R.layout.kl_ui_dialog_layout_dialog;
        @IdRes
        public static final int knbActivityLoading = R.layout.knb_activity_loading;
        @IdRes
        public static final int knbBadge = R.layout.knb_badge;
        @IdRes
        public static final int knbBaseActivity = R.layout.knb_base_activity;
        @IdRes
        public static final int knbCommentActionbar = R.layout.knb_comment_actionbar;
        @IdRes
        public static final int knbErrorItem = R.layout.knb_error_item;
        @IdRes
        public static final int knbErrorPage = R.layout.knb_error_page;
        @IdRes
        public static final int knbFragmentTitansWeb = R.layout.knb_fragment_titans_web;
        @IdRes
        public static final int knbLoadingItem = R.layout.knb_loading_item;
        @IdRes
        public static final int knbNavigationBar = R.layout.knb_navigation_bar;
        @IdRes
        public static final int knbNetworkError = R.layout.knb_network_error;
        @IdRes
        public static final int abcExpandedMenuLayout = R.layout.abc_expanded_menu_layout;
        @IdRes
        public static final int layoutIncomingCallFloating = R.layout.layout_incoming_call_floating;
        @IdRes
        public static final int layoutInputKeyboard = R.layout.layout_input_keyboard;
        @IdRes
        public static final int layoutLicenseScanMaskView = R.layout.layout_license_scan_mask_view;
        @IdRes
        public static final int layoutLifecycleTest = R.layout.layout_lifecycle_test;
        /**
         * The field keeps the resource's spelling exactly, layout_loadding_component to
         * layoutLoaddingComponent, so the name mapping stays mechanical. Correcting one side alone
         * breaks the reference.
         */
        @IdRes
        public static final int layoutLoaddingComponent = R.layout.layout_loadding_component;
        @IdRes
        public static final int layoutMealTimeEditCustomer = R.layout.layout_meal_time_edit_customer;
        @IdRes
        public static final int layoutMealTimeEditCustomerAdd = R.layout.layout_meal_time_edit_customer_add;
        @IdRes
        public static final int layoutMealTimeEditDefault = R.layout.layout_meal_time_edit_default;
        @IdRes
        public static final int layoutMealTimeEditTemporary = R.layout.layout_meal_time_edit_temporary;
        @IdRes
        public static final int layoutMealTimeSinglePickerSla = R.layout.layout_meal_time_single_picker_sla;
        @IdRes
        public static final int layoutMlensAlbumButton = R.layout.layout_mlens_album_button;
        @IdRes
        public static final int layoutPcsBase = R.layout.layout_pcs_base;
        @IdRes
        public static final int layoutPlateCameraMaskView = R.layout.layout_plate_camera_mask_view;
        @IdRes
        public static final int layoutPosterChoicePicture = R.layout.layout_poster_choice_picture;
        @IdRes
        public static final int layoutPrintPrinter = R.layout.layout_print_printer;
        @IdRes
        public static final int layoutPrintTemplates = R.layout.layout_print_templates;
        @IdRes
        public static final int layoutPrinterSettings = R.layout.layout_printer_settings;
        @IdRes
        public static final int layoutRejectFooter = R.layout.layout_reject_footer;
        @IdRes
        public static final int layoutRoomFloatingBall = R.layout.layout_room_floating_ball;
        @IdRes
        public static final int layoutScanMaskView = R.layout.layout_scan_mask_view;
        @IdRes
        public static final int layoutSdkPrintHeader = R.layout.layout_sdk_print_header;
        @IdRes
        public static final int layoutSelectBaseVersion = R.layout.layout_select_base_version;
        @IdRes
        public static final int layoutSlaTimePickerMealTime = R.layout.layout_sla_time_picker_meal_time;
        @IdRes
        public static final int layoutUnknownScanMaskView = R.layout.layout_unknown_scan_mask_view;
        @IdRes
        public static final int layoutVideoWrapper = R.layout.layout_video_wrapper;
        @IdRes
        public static final int layoutWxSharePopup = R.layout.layout_wx_share_popup;
        @IdRes
        public static final int layoutDialogTextContent = R.layout.layout_dialog_text_content;
        @IdRes
        public static final int layoutEdfuPopview = R.layout.layout_edfu_popview;
        @IdRes
        public static final int layoutFfpDebug = R.layout.layout_ffp_debug;
        @IdRes
        public static final int layoutImChatComment = R.layout.layout_im_chat_comment;
        @IdRes
        public static final int layoutImChatCouponCard = R.layout.layout_im_chat_coupon_card;
        @IdRes
        public static final int layoutImChatCouponTag = R.layout.layout_im_chat_coupon_tag;
        @IdRes
        public static final int layoutImChatCustomerService = R.layout.layout_im_chat_customer_service;
        @IdRes
        public static final int layoutImChatCustomerServiceOrderFoodItem = R.layout.layout_im_chat_customer_service_order_food_item;
        @IdRes
        public static final int layoutImChatCustomerServiceOrderInfo = R.layout.layout_im_chat_customer_service_order_info;
        @IdRes
        public static final int layoutImChatCustomerServiceSheetItem = R.layout.layout_im_chat_customer_service_sheet_item;
        @IdRes
        public static final int layoutImChatFansGroupGuide = R.layout.layout_im_chat_fans_group_guide;
        @IdRes
        public static final int layoutImChatMachMessageItem = R.layout.layout_im_chat_mach_message_item;
        @IdRes
        public static final int layoutImChatMap = R.layout.layout_im_chat_map;
        @IdRes
        public static final int layoutImChatOrderNew = R.layout.layout_im_chat_order_new;
        @IdRes
        public static final int layoutImChatRecommendGood = R.layout.layout_im_chat_recommend_good;
        @IdRes
        public static final int layoutImChatRiderReqLoc = R.layout.layout_im_chat_rider_req_loc;
        @IdRes
        public static final int layoutImChatTime = R.layout.layout_im_chat_time;
        @IdRes
        public static final int layoutImChatUserRiderLocation = R.layout.layout_im_chat_user_rider_location;
        @IdRes
        public static final int layoutImFoodTreerecyclerItem = R.layout.layout_im_food_treerecycler_item;
        @IdRes
        public static final int layoutImItemGoodsSelect = R.layout.layout_im_item_goods_select;
        @IdRes
        public static final int layoutImItemSelectedGoods = R.layout.layout_im_item_selected_goods;
        @IdRes
        public static final int layoutImQuickReplyManager = R.layout.layout_im_quick_reply_manager;
        @IdRes
        public static final int layoutImTreerecyclerItem = R.layout.layout_im_treerecycler_item;
        @IdRes
        public static final int layoutImageDialog = R.layout.layout_image_dialog;
        @IdRes
        public static final int layoutImageTextView = R.layout.layout_image_text_view;
        @IdRes
        public static final int layoutImageTipView = R.layout.layout_image_tip_view;
        @IdRes
        public static final int abcListMenuItemCheckbox = R.layout.abc_list_menu_item_checkbox;
        @IdRes
        public static final int machAssistantPlaygroundConsoleLayoutLogItem = R.layout.mach_assistant_playground_console_layout_log_item;
        @IdRes
        public static final int machAssistantPlaygroundConsoleTabLayout = R.layout.mach_assistant_playground_console_tab_layout;
        @IdRes
        public static final int machAssistantPlaygroundCpvColorItemCircle = R.layout.mach_assistant_playground_cpv_color_item_circle;
        @IdRes
        public static final int machAssistantPlaygroundCpvColorItemSquare = R.layout.mach_assistant_playground_cpv_color_item_square;
        @IdRes
        public static final int machAssistantPlaygroundCpvDialogColorPicker = R.layout.mach_assistant_playground_cpv_dialog_color_picker;
        @IdRes
        public static final int machAssistantPlaygroundCpvDialogPresets = R.layout.mach_assistant_playground_cpv_dialog_presets;
        @IdRes
        public static final int machAssistantPlaygroundCpvPreferenceCircle = R.layout.mach_assistant_playground_cpv_preference_circle;
        @IdRes
        public static final int machAssistantPlaygroundCpvPreferenceCircleLarge = R.layout.mach_assistant_playground_cpv_preference_circle_large;
        @IdRes
        public static final int machAssistantPlaygroundCpvPreferenceSquare = R.layout.mach_assistant_playground_cpv_preference_square;
        @IdRes
        public static final int machAssistantPlaygroundCpvPreferenceSquareLarge = R.layout.mach_assistant_playground_cpv_preference_square_large;
        @IdRes
        public static final int machAssistantPlaygroundMain = R.layout.mach_assistant_playground_main;
        @IdRes
        public static final int machAssistantSettingListItemMach = R.layout.mach_assistant_setting_list_item_mach;
        @IdRes
        public static final int machAssistantViewProgressRound = R.layout.mach_assistant_view_progress_round;
        @IdRes
        public static final int machLockDialogLayout = R.layout.mach_lock_dialog_layout;
        @IdRes
        public static final int machProAssistantPlaygroundMain = R.layout.mach_pro_assistant_playground_main;
        @IdRes
        public static final int machProPlaygroundLayout = R.layout.mach_pro_playground_layout;
        @IdRes
        public static final int mailDetailsChatBottomSheetLayout = R.layout.mail_details_chat_bottom_sheet_layout;
        /**
         * The trailing 2 comes from the resource name mail_details_chat_bottom_sheet_layout2. This
         * is a separate layout with its own id, not an alias of the field above, so the two can't
         * be swapped.
         */
        @IdRes
        public static final int mailDetailsChatBottomSheetLayout2 = R.layout.mail_details_chat_bottom_sheet_layout2;
        @IdRes
        public static final int mainOperationAdBanner = R.layout.main_operation_ad_banner;
        @IdRes
        public static final int mainOperationAdBannerItem = R.layout.main_operation_ad_banner_item;
        @IdRes
        public static final int mainOperationCardItemStrangeView = R.layout.main_operation_card_item_strange_view;
        @IdRes
        public static final int mainOperationCardItemView = R.layout.main_operation_card_item_view;
        @IdRes
        public static final int mainOperationCollegePostCard = R.layout.main_operation_college_post_card;
        @IdRes
        public static final int mainOperationTopBanner = R.layout.main_operation_top_banner;
        @IdRes
        public static final int maxInputEditview = R.layout.max_input_editview;
        @IdRes
        public static final int meetingFragmentBaseTabSetting = R.layout.meeting_fragment_base_tab_setting;
        @IdRes
        public static final int listFooterMore = R.layout.list_footer_more;
        @IdRes
        public static final int listitemDevmodeTestenv = R.layout.listitem_devmode_testenv;
        @IdRes
        public static final int listitemDevmodeTestenvurl = R.layout.listitem_devmode_testenvurl;
        @IdRes
        public static final int logisticFeeItemLayout = R.layout.logistic_fee_item_layout;
        @IdRes
        public static final int machAssistantActivityDebug = R.layout.mach_assistant_activity_debug;
        @IdRes
        public static final int machAssistantBundleLockLayout = R.layout.mach_assistant_bundle_lock_layout;
        @IdRes
        public static final int machAssistantBundleManage = R.layout.mach_assistant_bundle_manage;
        @IdRes
        public static final int machAssistantBundleManagerDownloadEmpty = R.layout.mach_assistant_bundle_manager_download_empty;
        @IdRes
        public static final int machAssistantBundleManagerDownloadGroup = R.layout.mach_assistant_bundle_manager_download_group;
        @IdRes
        public static final int machAssistantBundleManagerDownloadItem = R.layout.mach_assistant_bundle_manager_download_item;
        @IdRes
        public static final int machAssistantBundleManagerItemDir = R.layout.mach_assistant_bundle_manager_item_dir;
        @IdRes
        public static final int machAssistantBundleManagerItemFile = R.layout.mach_assistant_bundle_manager_item_file;
        @IdRes
        public static final int machAssistantBundleManagerLayoutBundleOperations = R.layout.mach_assistant_bundle_manager_layout_bundle_operations;
        @IdRes
        public static final int machAssistantBundleManagerRecyclerViewItem = R.layout.mach_assistant_bundle_manager_recycler_view_item;
        @IdRes
        public static final int machAssistantBundleManagerRecyclerViewLayout = R.layout.mach_assistant_bundle_manager_recycler_view_layout;
        @IdRes
        public static final int machAssistantDownloadManager = R.layout.mach_assistant_download_manager;
        @IdRes
        public static final int machAssistantFragmentBundleManage = R.layout.mach_assistant_fragment_bundle_manage;
        @IdRes
        public static final int machAssistantFragmentContainerDialog = R.layout.mach_assistant_fragment_container_dialog;
        @IdRes
        public static final int machAssistantLockedBundleLayout = R.layout.mach_assistant_locked_bundle_layout;
        @IdRes
        public static final int machAssistantPageSchemeLayout = R.layout.mach_assistant_page_scheme_layout;
        @IdRes
        public static final int machAssistantPlaygroundConsoleEventEditLayout = R.layout.mach_assistant_playground_console_event_edit_layout;
        @IdRes
        public static final int machAssistantPlaygroundConsoleEventHistory = R.layout.mach_assistant_playground_console_event_history;
        @IdRes
        public static final int machAssistantPlaygroundConsoleEventManageLayout = R.layout.mach_assistant_playground_console_event_manage_layout;
        @IdRes
        public static final int machAssistantPlaygroundConsoleEventParamEditLayout = R.layout.mach_assistant_playground_console_event_param_edit_layout;
        @IdRes
        public static final int machAssistantPlaygroundConsoleHistoryEventLayout = R.layout.mach_assistant_playground_console_history_event_layout;
        @IdRes
        public static final int machAssistantPlaygroundConsoleLayout = R.layout.mach_assistant_playground_console_layout;
        @IdRes
        public static final int abcListMenuItemIcon = R.layout.abc_list_menu_item_icon;
        @IdRes
        public static final int mrnComponentAlertPromptLayout = R.layout.mrn_component_alert_prompt_layout;
        @IdRes
        public static final int mrnComponentListviewPullToRefreshHeader = R.layout.mrn_component_listview_pull_to_refresh_header;
        @IdRes
        public static final int mrnPullRefreshHeaderLoadingView = R.layout.mrn_pull_refresh_header_loading_view;
        /**
         * The resource name mrnmodule_zframelayout has a single underscore, so only one word break
         * becomes a capital. The camelCase form follows the underscores, not the words they might
         * contain.
         */
        @IdRes
        public static final int mrnmoduleZframelayout = R.layout.mrnmodule_zframelayout;
        @IdRes
        public static final int mscActivityLoading = R.layout.msc_activity_loading;
        @IdRes
        public static final int mscAppBuildListDialog = R.layout.msc_app_build_list_dialog;
        @IdRes
        public static final int mscAppListDialog = R.layout.msc_app_list_dialog;
        @IdRes
        public static final int mscAppListItem = R.layout.msc_app_list_item;
        @IdRes
        public static final int mscAppLockDialog = R.layout.msc_app_lock_dialog;
        @IdRes
        public static final int mscAppLockItem = R.layout.msc_app_lock_item;
        @IdRes
        public static final int mscAppbrandPopupwindow = R.layout.msc_appbrand_popupwindow;
        @IdRes
        public static final int mscDebuggerStatus = R.layout.msc_debugger_status;
        @IdRes
        public static final int mscDebuggerVconsoleBtn = R.layout.msc_debugger_vconsole_btn;
        @IdRes
        public static final int mscDebugviewActivity = R.layout.msc_debugview_activity;
        @IdRes
        public static final int mscDebugviewDialog = R.layout.msc_debugview_dialog;
        @IdRes
        public static final int mscDebugviewListviewItem = R.layout.msc_debugview_listview_item;
        @IdRes
        public static final int mscDebugviewRouterActivity = R.layout.msc_debugview_router_activity;
        @IdRes
        public static final int mscDebugviewRouterItem = R.layout.msc_debugview_router_item;
        @IdRes
        public static final int mscDemoView = R.layout.msc_demo_view;
        @IdRes
        public static final int mscDescriptionInfoItem = R.layout.msc_description_info_item;
        @IdRes
        public static final int mscDevConnectionView = R.layout.msc_dev_connection_view;
        @IdRes
        public static final int mscDialogAddCustomRouter = R.layout.msc_dialog_add_custom_router;
        @IdRes
        public static final int mscItemAppBuildInfo = R.layout.msc_item_app_build_info;
    }
}
