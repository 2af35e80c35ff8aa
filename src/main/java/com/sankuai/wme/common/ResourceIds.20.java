package com.sankuai.wme.common;
import android.support.annotation.IdRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Static references to layout resource ids.
 */
public final class ResourceIds {

    /**
     * Each constant below copies an id from the app's generated R.layout class, so renaming or
     * deleting a layout file stops this class from compiling until the matching line is changed or
     * removed. Field names are the layout file name in camel case: underscores are dropped and the
     * next letter is upper-cased, so activity_open_hours becomes activityOpenHours. The entries
     * are not sorted and callers refer to them by name, so new entries can go anywhere. Android
     * assigns these ids when the app is built, and they can change between builds. Do not write
     * them to disk or preferences and expect them to mean the same layout after an update. Keep
     * the resource name for that.
     */
    public static final class LayoutIds {
        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;

        @IdRes
        public static final int abcExpandedMenuLayout = R.layout.abc_expanded_menu_layout;

        @IdRes
        public static final int wmUgcMediaVideoEditorPreviewBlock = R.layout.wm_ugc_media_video_editor_preview_block;

        @IdRes
        public static final int wmUgcVideoEditFilterItemLayout = R.layout.wm_ugc_video_edit_filter_item_layout;

        @IdRes
        public static final int wmbMachProListLoadmoreView = R.layout.wmb_mach_pro_list_loadmore_view;

        /**
         * This is a separate layout from activityKnbWebView further down:
         * wme_activity_knb_web_view versus activity_knb_web_view. The file's prefix is kept in the
         * field name so the two fields do not collide.
         */
        @IdRes
        public static final int wmeActivityKnbWebView = R.layout.wme_activity_knb_web_view;

        @IdRes
        public static final int wmeEpassportFragmentLogin = R.layout.wme_epassport_fragment_login;

        @IdRes
        public static final int wmeMachErrorView = R.layout.wme_mach_error_view;

        @IdRes
        public static final int wmproductOptimizePicItem = R.layout.wmproduct_optimize_pic_item;

        @IdRes
        public static final int xmSdkActivitySession = R.layout.xm_sdk_activity_session;

        @IdRes
        public static final int xmSdkActivityVideoPlay = R.layout.xm_sdk_activity_video_play;

        @IdRes
        public static final int xmSdkActivityVideoRecord = R.layout.xm_sdk_activity_video_record;

        @IdRes
        public static final int xmSdkChatEventMsg = R.layout.xm_sdk_chat_event_msg;

        @IdRes
        public static final int xmSdkChatFileMsg = R.layout.xm_sdk_chat_file_msg;

        @IdRes
        public static final int xmSdkChatLinkMsg = R.layout.xm_sdk_chat_link_msg;

        @IdRes
        public static final int xmSdkChatLongTextContent = R.layout.xm_sdk_chat_long_text_content;

        @IdRes
        public static final int activityAuthorization = R.layout.activity_authorization;

        @IdRes
        public static final int activityAutoAcceptOrderSetting = R.layout.activity_auto_accept_order_setting;

        @IdRes
        public static final int activityBaseScan = R.layout.activity_base_scan;

        @IdRes
        public static final int activityBluetoothBond = R.layout.activity_bluetooth_bond;

        @IdRes
        public static final int activityBluetoothList = R.layout.activity_bluetooth_list;

        @IdRes
        public static final int activityBootPicture = R.layout.activity_boot_picture;

        @IdRes
        public static final int activityCallRequest = R.layout.activity_call_request;

        @IdRes
        public static final int abcActionBarUpContainer = R.layout.abc_action_bar_up_container;

        @IdRes
        public static final int activityHostSetting = R.layout.activity_host_setting;

        @IdRes
        public static final int activityIamWarning = R.layout.activity_iam_warning;

        @IdRes
        public static final int activityImRightCenter = R.layout.activity_im_right_center;

        @IdRes
        public static final int activityImSelectGoods = R.layout.activity_im_select_goods;

        @IdRes
        public static final int activityImSetting = R.layout.activity_im_setting;

        @IdRes
        public static final int activityImSettingVoice = R.layout.activity_im_setting_voice;

        @IdRes
        public static final int activityImageContainer = R.layout.activity_image_container;

        @IdRes
        public static final int activityIncommingCall = R.layout.activity_incomming_call;

        @IdRes
        public static final int activityJtLogin = R.layout.activity_jt_login;

        /**
         * This points to activity_knb_web_view, not to the wme-prefixed layout held by
         * wmeActivityKnbWebView.
         */
        @IdRes
        public static final int activityKnbWebView = R.layout.activity_knb_web_view;

        @IdRes
        public static final int activityLogisticsMap = R.layout.activity_logistics_map;

        @IdRes
        public static final int activityMachPro = R.layout.activity_mach_pro;

        @IdRes
        public static final int activityMain = R.layout.activity_main;

        @IdRes
        public static final int activityMainFlutter = R.layout.activity_main_flutter;

        @IdRes
        public static final int activityMbarArSupportCapture = R.layout.activity_mbar_ar_support_capture;

        @IdRes
        public static final int activityMealTimeEdit = R.layout.activity_meal_time_edit;

        @IdRes
        public static final int activityMealTimeMain = R.layout.activity_meal_time_main;

        @IdRes
        public static final int activityMealTimeStatistics = R.layout.activity_meal_time_statistics;

        @IdRes
        public static final int activityMealtimeMainRecycleviewItem = R.layout.activity_mealtime_main_recycleview_item;

        @IdRes
        public static final int activityMeituanOnlineGallery = R.layout.activity_meituan_online_gallery;

        @IdRes
        public static final int activityMobileCaptcha = R.layout.activity_mobile_captcha;

        @IdRes
        public static final int activityMultiStoreMain = R.layout.activity_multi_store_main;

        @IdRes
        public static final int activityNetworkDiagnostic = R.layout.activity_network_diagnostic;

        @IdRes
        public static final int activityNewImchatList = R.layout.activity_new_imchat_list;

        @IdRes
        public static final int activityOauthWebview = R.layout.activity_oauth_webview;

        @IdRes
        public static final int activityOpenHours = R.layout.activity_open_hours;

        @IdRes
        public static final int activityCancelLogisticsReason = R.layout.activity_cancel_logistics_reason;

        @IdRes
        public static final int activityCapture = R.layout.activity_capture;

        @IdRes
        public static final int activityCheckDevices = R.layout.activity_check_devices;

        @IdRes
        public static final int activityChooseVideo = R.layout.activity_choose_video;

        @IdRes
        public static final int activityClipVideo = R.layout.activity_clip_video;

        @IdRes
        public static final int activityCommentReport = R.layout.activity_comment_report;

        @IdRes
        public static final int activityCommentReportDetail = R.layout.activity_comment_report_detail;

        @IdRes
        public static final int activityConfirmVideo = R.layout.activity_confirm_video;

        @IdRes
        public static final int activityCountryCode = R.layout.activity_country_code;

        @IdRes
        public static final int activityDeviceManagement = R.layout.activity_device_management;

        @IdRes
        public static final int activityDeviceTrustSuccess = R.layout.activity_device_trust_success;

        @IdRes
        public static final int activityEditVideo = R.layout.activity_edit_video;

        @IdRes
        public static final int activityEndisableService = R.layout.activity_endisable_service;

        @IdRes
        public static final int activityEntranceView = R.layout.activity_entrance_view;

        @IdRes
        public static final int activityEpassportLogin = R.layout.activity_epassport_login;

        @IdRes
        public static final int activityFeeRateVideo = R.layout.activity_fee_rate_video;

        @IdRes
        public static final int activityFocusConfigList = R.layout.activity_focus_config_list;

        @IdRes
        public static final int activityFoodCategoryChoose = R.layout.activity_food_category_choose;

        @IdRes
        public static final int activityFoodPicture = R.layout.activity_food_picture;

        @IdRes
        public static final int activityGprsValidateCode = R.layout.activity_gprs_validate_code;

        @IdRes
        public static final int activityHandInHandMain = R.layout.activity_hand_in_hand_main;

        @IdRes
        public static final int activityHighLight = R.layout.activity_high_light;

        @IdRes
        public static final int activityHornConfig = R.layout.activity_horn_config;

        @IdRes
        public static final int activityHornConfigEditOrCheck = R.layout.activity_horn_config_edit_or_check;

        @IdRes
        public static final int activityHornDebugMain = R.layout.activity_horn_debug_main;

        @IdRes
        public static final int activityHornPostDetail = R.layout.activity_horn_post_detail;

        @IdRes
        public static final int abcActionMenuItemLayout = R.layout.abc_action_menu_item_layout;

        @IdRes
        public static final int activityRelationFood = R.layout.activity_relation_food;

        @IdRes
        public static final int activityRencentConfig = R.layout.activity_rencent_config;

        @IdRes
        public static final int activityResetPassword = R.layout.activity_reset_password;

        @IdRes
        public static final int activityRoomAnchor = R.layout.activity_room_anchor;

        @IdRes
        public static final int activityRoomViewer = R.layout.activity_room_viewer;

        @IdRes
        public static final int activityRtc = R.layout.activity_rtc;

        @IdRes
        public static final int activityScanErrorResult = R.layout.activity_scan_error_result;

        @IdRes
        public static final int activityScanFood = R.layout.activity_scan_food;

        @IdRes
        public static final int activityScanQualification = R.layout.activity_scan_qualification;

        @IdRes
        public static final int activityScreen = R.layout.activity_screen;

        @IdRes
        public static final int activitySecureMode = R.layout.activity_secure_mode;

        @IdRes
        public static final int activitySelectAccount = R.layout.activity_select_account;

        @IdRes
        public static final int activityShopClipSignboard = R.layout.activity_shop_clip_signboard;

        @IdRes
        public static final int activityShopClipSignboardNew = R.layout.activity_shop_clip_signboard_new;

        @IdRes
        public static final int activitySmsCaptcha = R.layout.activity_sms_captcha;

        /**
         * Digits in the resource name stay as they are: activity_sound_settings2 becomes
         * activitySoundSettings2.
         */
        @IdRes
        public static final int activitySoundSettings2 = R.layout.activity_sound_settings2;

        @IdRes
        public static final int activitySplash = R.layout.activity_splash;

        @IdRes
        public static final int activityTemplateList = R.layout.activity_template_list;

        @IdRes
        public static final int activityTemplateShoot = R.layout.activity_template_shoot;

        @IdRes
        public static final int activityThird = R.layout.activity_third;

        @IdRes
        public static final int activityUninitialiedList = R.layout.activity_uninitialied_list;

        @IdRes
        public static final int activityVerifyAccountAndPhone = R.layout.activity_verify_account_and_phone;

        @IdRes
        public static final int activityVerifySmsAndPhone = R.layout.activity_verify_sms_and_phone;

        @IdRes
        public static final int activityVideo = R.layout.activity_video;

        @IdRes
        public static final int activityVideoAdvice = R.layout.activity_video_advice;

        @IdRes
        public static final int activityVideoLibrary = R.layout.activity_video_library;

        @IdRes
        public static final int activityOrderDetails = R.layout.activity_order_details;

        @IdRes
        public static final int activityOrderMap = R.layout.activity_order_map;

        @IdRes
        public static final int activityOrderPromoteGuide = R.layout.activity_order_promote_guide;

        @IdRes
        public static final int activityOrderScanDelivery = R.layout.activity_order_scan_delivery;

        @IdRes
        public static final int activityPagePerformance = R.layout.activity_page_performance;

        @IdRes
        public static final int activityPatternDetail = R.layout.activity_pattern_detail;

        @IdRes
        public static final int activityPerformance = R.layout.activity_performance;

        @IdRes
        public static final int activityPermissionGuard = R.layout.activity_permission_guard;

        @IdRes
        public static final int activityPictureSearch = R.layout.activity_picture_search;

        @IdRes
        public static final int activityPoiChoose = R.layout.activity_poi_choose;

        @IdRes
        public static final int activityPreOrderSetting = R.layout.activity_pre_order_setting;

        @IdRes
        public static final int activityPreOrderSettingDate = R.layout.activity_pre_order_setting_date;

        @IdRes
        public static final int activityPreOrderSettingFooter = R.layout.activity_pre_order_setting_footer;

        @IdRes
        public static final int activityPreOrderSettingTime = R.layout.activity_pre_order_setting_time;

        @IdRes
        public static final int activityPreOrderSettingTimeHeader = R.layout.activity_pre_order_setting_time_header;

        @IdRes
        public static final int activityPreorderList = R.layout.activity_preorder_list;

        @IdRes
        public static final int activityPreviewVideo = R.layout.activity_preview_video;

        @IdRes
        public static final int activityPrintPreview = R.layout.activity_print_preview;

        @IdRes
        public static final int activityPrintSetting = R.layout.activity_print_setting;

        @IdRes
        public static final int activityPrintSettingNew = R.layout.activity_print_setting_new;

        @IdRes
        public static final int activityPrintTicketSetting = R.layout.activity_print_ticket_setting;

        @IdRes
        public static final int activityPrinterSetting = R.layout.activity_printer_setting;

        @IdRes
        public static final int activityPtimTransform = R.layout.activity_ptim_transform;

        /**
         * Single-letter parts of the resource name are each upper-cased. For example,
         * activity_q_r_scan splits into activity, q, r, scan, which gives activityQRScan.
         */
        @IdRes
        public static final int activityQRScan = R.layout.activity_q_r_scan;

        @IdRes
        public static final int activityRecognize = R.layout.activity_recognize;

        @IdRes
        public static final int activityRefundLog = R.layout.activity_refund_log;

        @IdRes
        public static final int abcActionMenuLayout = R.layout.abc_action_menu_layout;

        @IdRes
        public static final int addFoodItemView = R.layout.add_food_item_view;

        @IdRes
        public static final int agentmapListActivity = R.layout.agentmap_list_activity;

        @IdRes
        public static final int agentmapListItem = R.layout.agentmap_list_item;

        @IdRes
        public static final int agentmapListSearchPopupWindow = R.layout.agentmap_list_search_popup_window;

        @IdRes
        public static final int alertDialogLayout = R.layout.alert_dialog_layout;

        @IdRes
        public static final int appbrandPopupwindow = R.layout.appbrand_popupwindow;

        @IdRes
        public static final int asgScanActivityScanFood = R.layout.asg_scan_activity_scan_food;

        @IdRes
        public static final int atyPicturePreview = R.layout.aty_picture_preview;

        @IdRes
        public static final int authListItem = R.layout.auth_list_item;

        @IdRes
        public static final int authListNewItem = R.layout.auth_list_new_item;

        @IdRes
        public static final int baseEditFoodInputDialog = R.layout.base_edit_food_input_dialog;

        @IdRes
        public static final int baseMapView = R.layout.base_map_view;

        @IdRes
        public static final int baseStyleBulletinView = R.layout.base_style_bulletin_view;

        @IdRes
        public static final int baseTimePicker = R.layout.base_time_picker;

        @IdRes
        public static final int bizpayActivityRouter = R.layout.bizpay_activity_router;

        @IdRes
        public static final int bizpayLoadingDialog = R.layout.bizpay_loading_dialog;

        @IdRes
        public static final int bizpayRecceLayoutContainer = R.layout.bizpay_recce_layout_container;

        @IdRes
        public static final int bizpayTitansDefaultWebTitle = R.layout.bizpay_titans_default_web_title;

        @IdRes
        public static final int bizpayTitle = R.layout.bizpay_title;

        @IdRes
        public static final int brooSecondaryTab = R.layout.broo_secondary_tab;

        @IdRes
        public static final int bubbleMarkerView = R.layout.bubble_marker_view;

        @IdRes
        public static final int buttonpanelHorizontalBasedialog = R.layout.buttonpanel_horizontal_basedialog;

        @IdRes
        public static final int buttonpanelVerticalBasedialog = R.layout.buttonpanel_vertical_basedialog;

        @IdRes
        public static final int calendarDayLayout = R.layout.calendar_day_layout;

        @IdRes
        public static final int calendarLayout = R.layout.calendar_layout;

        @IdRes
        public static final int calendarWeekLayout = R.layout.calendar_week_layout;

        @IdRes
        public static final int activityVideoLive = R.layout.activity_video_live;

        @IdRes
        public static final int activityWalkthroughs = R.layout.activity_walkthroughs;

        /**
         * The names activityWebView and activityWebview differ only in letter case, and they hold
         * two different layouts: activity_web_view and activity_webview. Pick by the resource name
         * you mean, since an IDE completion can easily land on the wrong one.
         */
        @IdRes
        public static final int activityWebView = R.layout.activity_web_view;

        /**
         * This is the activity_webview layout, with no underscore between web and view. It is not
         * the same as activityWebView just above.
         */
        @IdRes
        public static final int activityWebview = R.layout.activity_webview;

        @IdRes
        public static final int activityWxentry = R.layout.activity_wxentry;

        @IdRes
        public static final int adapterBillcheckChild = R.layout.adapter_billcheck_child;

        @IdRes
        public static final int adapterBillcheckChildCatalog = R.layout.adapter_billcheck_child_catalog;

        @IdRes
        public static final int adapterBillcheckParent = R.layout.adapter_billcheck_parent;

        public static ChangeQuickRedirect changeQuickRedirect;

        @IdRes
        public static final int adapterBluetoothDevice = R.layout.adapter_bluetooth_device;

        @IdRes
        public static final int adapterCommentItem = R.layout.adapter_comment_item;

        @IdRes
        public static final int adapterComponsiblePic = R.layout.adapter_componsible_pic;

        @IdRes
        public static final int adapterFeedbackPic = R.layout.adapter_feedback_pic;

        @IdRes
        public static final int adapterFoodPic = R.layout.adapter_food_pic;

        @IdRes
        public static final int adapterImReplyItem = R.layout.adapter_im_reply_item;

        @IdRes
        public static final int adapterMyVideo = R.layout.adapter_my_video;

        @IdRes
        public static final int adapterOpenHours = R.layout.adapter_open_hours;
    }
}
