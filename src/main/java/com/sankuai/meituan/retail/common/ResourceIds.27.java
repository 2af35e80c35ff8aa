package com.sankuai.meituan.retail.common;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds only static constants read from the generated R class, so each value tracks the resource
 * table of the current build. If a layout file listed here is deleted or renamed, this class stops
 * compiling, which is where a stale entry shows up first.
 */
public final class ResourceIds {

    // Layout resource ids
    public static final class LayoutIds {
        /**
         * Fields are independent constants and their order has no effect on any value. New entries
         * can go anywhere in the list, and moving one changes nothing it resolves to.
         */
        @IdRes
        public static final int abcActionMenuItemLayout = R.layout.abc_action_menu_item_layout;

        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;

        @IdRes
        public static final int scanMaskView = R.layout.layout_scan_mask_view;

        @IdRes
        public static final int sdkPrintHeader = R.layout.layout_sdk_print_header;

        @IdRes
        public static final int selectBaseVersion = R.layout.layout_select_base_version;

        /**
         * The field drops the layout_ prefix that every resource in this group carries. The same
         * pattern runs through the entries around it.
         */
        @IdRes
        public static final int slaTimePickerMealTime = R.layout.layout_sla_time_picker_meal_time;

        @IdRes
        public static final int unknownScanMaskView = R.layout.layout_unknown_scan_mask_view;

        @IdRes
        public static final int videoWrapper = R.layout.layout_video_wrapper;

        @IdRes
        public static final int wxSharePopup = R.layout.layout_wx_share_popup;

        @IdRes
        public static final int dialogTextContent = R.layout.layout_dialog_text_content;

        @IdRes
        public static final int edfuPopview = R.layout.layout_edfu_popview;

        @IdRes
        public static final int ffpDebug = R.layout.layout_ffp_debug;

        @IdRes
        public static final int imChatComment = R.layout.layout_im_chat_comment;

        @IdRes
        public static final int imChatCouponCard = R.layout.layout_im_chat_coupon_card;

        @IdRes
        public static final int imChatCouponTag = R.layout.layout_im_chat_coupon_tag;

        @IdRes
        public static final int imChatCustomerService = R.layout.layout_im_chat_customer_service;

        /**
         * This is one of several im_chat_customer_service layouts listed together. Each maps to
         * its own file, so removing one does not affect the others.
         */
        @IdRes
        public static final int imChatCustomerServiceOrderFoodItem = R.layout.layout_im_chat_customer_service_order_food_item;

        @IdRes
        public static final int imChatCustomerServiceOrderInfo = R.layout.layout_im_chat_customer_service_order_info;

        @IdRes
        public static final int imChatCustomerServiceSheetItem = R.layout.layout_im_chat_customer_service_sheet_item;

        @IdRes
        public static final int imChatFansGroupGuide = R.layout.layout_im_chat_fans_group_guide;

        @IdRes
        public static final int imChatMachMessageItem = R.layout.layout_im_chat_mach_message_item;

        @IdRes
        public static final int imChatMap = R.layout.layout_im_chat_map;

        @IdRes
        public static final int imChatOrderNew = R.layout.layout_im_chat_order_new;

        @IdRes
        public static final int imChatRecommendGood = R.layout.layout_im_chat_recommend_good;

        @IdRes
        public static final int imChatRiderReqLoc = R.layout.layout_im_chat_rider_req_loc;

        @IdRes
        public static final int imChatTime = R.layout.layout_im_chat_time;

        @IdRes
        public static final int imChatUserRiderLocation = R.layout.layout_im_chat_user_rider_location;

        /**
         * The resource writes treerecycler as one word, while the field splits it into two. Search
         * by the name on the right.
         */
        @IdRes
        public static final int imFoodTreeRecyclerItem = R.layout.layout_im_food_treerecycler_item;

        @IdRes
        public static final int imItemGoodsSelect = R.layout.layout_im_item_goods_select;

        @IdRes
        public static final int imItemSelectedGoods = R.layout.layout_im_item_selected_goods;

        @IdRes
        public static final int imQuickReplyManager = R.layout.layout_im_quick_reply_manager;

        /**
         * The resource writes treerecycler as one word, as it does for imFoodTreeRecyclerItem.
         */
        @IdRes
        public static final int imTreeRecyclerItem = R.layout.layout_im_treerecycler_item;

        @IdRes
        public static final int imageDialog = R.layout.layout_image_dialog;

        @IdRes
        public static final int imageTextView = R.layout.layout_image_text_view;

        @IdRes
        public static final int imageTipView = R.layout.layout_image_tip_view;

        /**
         * This field drops the abc_ prefix that abcActionMenuItemLayout keeps. To find the layout
         * file, use the full resource name on the right rather than the field name.
         */
        @IdRes
        public static final int listMenuItemCheckbox = R.layout.abc_list_menu_item_checkbox;

        /**
         * The resource places layout between console and log_item, but the field leaves it out.
         * Search by the resource name, not the field name.
         */
        @IdRes
        public static final int machAssistantPlaygroundConsoleLogItem = R.layout.mach_assistant_playground_console_layout_log_item;

        @IdRes
        public static final int machAssistantPlaygroundConsoleTabLayout = R.layout.mach_assistant_playground_console_tab_layout;

        /**
         * The circle and square variants are separate resources that share a name stem. Change
         * each one on its own.
         */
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

        /**
         * The _large variant is a separate file from the plain circle preference above.
         */
        @IdRes
        public static final int machAssistantPlaygroundCpvPreferenceCircleLarge = R.layout.mach_assistant_playground_cpv_preference_circle_large;

        @IdRes
        public static final int machAssistantPlaygroundCpvPreferenceSquare = R.layout.mach_assistant_playground_cpv_preference_square;

        /**
         * The _large variant is a separate file from the plain square preference above.
         */
        @IdRes
        public static final int machAssistantPlaygroundCpvPreferenceSquareLarge = R.layout.mach_assistant_playground_cpv_preference_square_large;

        @IdRes
        public static final int machAssistantPlaygroundMain = R.layout.mach_assistant_playground_main;

        @IdRes
        public static final int machAssistantSettingListItemMach = R.layout.mach_assistant_setting_list_item_mach;

        @IdRes
        public static final int machAssistantViewProgressRound = R.layout.mach_assistant_view_progress_round;

        /**
         * This field drops the _layout suffix carried by the resource name.
         */
        @IdRes
        public static final int machLockDialog = R.layout.mach_lock_dialog_layout;

        /**
         * The pro name marks a separate resource from machAssistantPlaygroundMain, although the
         * two field names differ only by that word.
         */
        @IdRes
        public static final int machProAssistantPlaygroundMain = R.layout.mach_pro_assistant_playground_main;

        @IdRes
        public static final int machProPlaygroundLayout = R.layout.mach_pro_playground_layout;

        /**
         * This field drops the _layout suffix of the resource name, so the field name alone does
         * not match the file.
         */
        @IdRes
        public static final int mailDetailsChatBottomSheet = R.layout.mail_details_chat_bottom_sheet_layout;

        /**
         * The trailing 2 comes from a separate resource ending in layout2. This is its own layout
         * file, not a second reference to the one above.
         */
        @IdRes
        public static final int mailDetailsChatBottomSheet2 = R.layout.mail_details_chat_bottom_sheet_layout2;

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

        /**
         * The resource writes editview as one word, while the field splits it into EditView.
         */
        @IdRes
        public static final int maxInputEditView = R.layout.max_input_editview;

        @IdRes
        public static final int meetingFragmentBaseTabSetting = R.layout.meeting_fragment_base_tab_setting;

        @IdRes
        public static final int listFooterMore = R.layout.list_footer_more;

        /**
         * The resource writes listitem as one word, while the field splits it into ListItem.
         */
        @IdRes
        public static final int listItemDevmodeTestenv = R.layout.listitem_devmode_testenv;

        /**
         * The resource writes testenvurl as one word, while the field appends Url as a separate
         * part.
         */
        @IdRes
        public static final int listItemDevmodeTestenvUrl = R.layout.listitem_devmode_testenvurl;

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

        /**
         * This field drops the abc_ prefix of its resource, just as listMenuItemCheckbox does.
         */
        @IdRes
        public static final int listMenuItemIcon = R.layout.abc_list_menu_item_icon;

        @IdRes
        public static final int mrnComponentAlertPromptLayout = R.layout.mrn_component_alert_prompt_layout;

        @IdRes
        public static final int mrnComponentListviewPullToRefreshHeader = R.layout.mrn_component_listview_pull_to_refresh_header;

        @IdRes
        public static final int mrnPullRefreshHeaderLoadingView = R.layout.mrn_pull_refresh_header_loading_view;

        /**
         * The resource writes mrnmodule and zframelayout as single words. The field splits both,
         * so the names only match after removing the case breaks.
         */
        @IdRes
        public static final int mrnModuleZFrameLayout = R.layout.mrnmodule_zframelayout;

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

        /**
         * The resource writes appbrand and popupwindow as single words, while the field splits
         * them.
         */
        @IdRes
        public static final int mscAppBrandPopupWindow = R.layout.msc_appbrand_popupwindow;

        @IdRes
        public static final int mscDebuggerStatus = R.layout.msc_debugger_status;

        @IdRes
        public static final int mscDebuggerVConsoleBtn = R.layout.msc_debugger_vconsole_btn;

        /**
         * The resource writes debugview as one word, and the same holds for the three debugview
         * fields below it.
         */
        @IdRes
        public static final int mscDebugViewActivity = R.layout.msc_debugview_activity;

        @IdRes
        public static final int mscDebugViewDialog = R.layout.msc_debugview_dialog;

        @IdRes
        public static final int mscDebugViewListViewItem = R.layout.msc_debugview_listview_item;

        @IdRes
        public static final int mscDebugViewRouterActivity = R.layout.msc_debugview_router_activity;

        @IdRes
        public static final int mscDebugViewRouterItem = R.layout.msc_debugview_router_item;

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
         * The layout file is spelled differently from this field name. Search for or rename the
         * resource by the name on the right, because renaming the field alone leaves the resource
         * and its other references unchanged.
         */
        @IdRes
        public static final int mmpVideoPlayerController = R.layout.mmp_video_palyer_controller;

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
         * The fully qualified R here is the same class as the R imported at the top, so this
         * resolves to the same value the short form would give. If that import is ever pointed at
         * another package, this field stays bound to the old one, unlike its neighbours.
         */
        @IdRes
        public static final int mpayFingerprintVerify = com.sankuai.meituan.meituanwaimaibusiness.R.layout.mpay__fingerprint_verify;

        @IdRes
        public static final int mrnCommonBaseToolbar = R.layout.mrn_common_base_toolbar;

        @IdRes
        public static final int mrnCommonDefaultToolbar = R.layout.mrn_common_default_toolbar;

        @IdRes
        public static final int mrnCommonErrorLayout = R.layout.mrn_common_error_layout;

        @IdRes
        public static final int mrnCommonLoadingLayout = R.layout.mrn_common_loading_layout;

        /**
         * This field drops the abc_ prefix of its resource, in line with the other listMenuItem
         * fields.
         */
        @IdRes
        public static final int listMenuItemLayout = R.layout.abc_list_menu_item_layout;

        /**
         * The resource writes mtmapsdk and infowindow as single words, while the field splits
         * both.
         */
        @IdRes
        public static final int mtMapSdkInfoWindowContent = R.layout.mtmapsdk_infowindow_content;

        /**
         * The resource writes mtmapsdk and mapview as single words, while the field splits both.
         */
        @IdRes
        public static final int mtMapSdkMapViewInternal = R.layout.mtmapsdk_mapview_internal;

        /**
         * The resource writes mtmapsdk as one word, while the field splits it into MtMapSdk.
         */
        @IdRes
        public static final int mtMapSdkZoomControl = R.layout.mtmapsdk_zoom_control;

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

        /**
         * The food entries below share the new_item_order_food stem but point to distinct layout
         * files.
         */
        @IdRes
        public static final int newItemOrderFoodAdapterFood = R.layout.new_item_order_food_adapter_food;

        @IdRes
        public static final int newItemOrderFoodCard = R.layout.new_item_order_food_card;

        @IdRes
        public static final int newItemOrderFoodFolder = R.layout.new_item_order_food_folder;

        @IdRes
        public static final int newItemOrderFoodPrepareLayout = R.layout.new_item_order_food_prepare_layout;

    }
}
