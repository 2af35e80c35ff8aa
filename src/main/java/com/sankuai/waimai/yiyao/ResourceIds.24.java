package com.sankuai.waimai.yiyao;
import android.support.annotation.IdRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds names for generated Android resource IDs so callers can refer to ResourceIds.Layout.x
 * instead of the R class of this app package. Each constant is read from R, so the two always
 * agree within one build.
 */
public final class ResourceIds {

    /**
     * Layout resources only. Every int here is a layout ID that can be handed to inflate or
     * setContentView. The entries are not sorted, and their order has no effect on any value. Add
     * new entries anywhere, but each name must stay unique within this class.
     */
    public static final class Layout {

        /**
         * Field names are the layout file names converted from underscores to lower camel case.
         * For example, abc_alert_dialog_button_bar_material becomes
         * abcAlertDialogButtonBarMaterial. When a layout file is renamed, the matching R field
         * changes, so this initializer no longer compiles until it is updated too.
         */
        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;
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
        /**
         * This is a separate layout file from activityShopClipSignboard. Both constants stay valid
         * at the same time, and changing one does not touch the other.
         */
        @IdRes
        public static final int activityShopClipSignboardNew = R.layout.activity_shop_clip_signboard_new;
        @IdRes
        public static final int activitySmsCaptcha = R.layout.activity_sms_captcha;
        /**
         * The trailing digit is part of the layout file name activity_sound_settings2. It does not
         * count or order anything.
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
        /**
         * The name mirrors activity_uninitialied_list exactly. Correcting the spelling here alone
         * would leave the field out of step with the file name.
         */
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
         * Each single letter between underscores becomes its own capital, so activity_q_r_scan
         * maps to activityQRScan. Renaming the file to activity_qr_scan would change the R field
         * to activity_qr_scan and break this line.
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
         * This constant and activityWebview below come from two different files, activity_web_view
         * and activity_webview. They differ only in letter case, so they hold different IDs and
         * are not interchangeable.
         */
        @IdRes
        public static final int activityWebView = R.layout.activity_web_view;
        /**
         * See activityWebView above. This one is the file without the underscore between web and
         * view.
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
        /**
         * This is the only non-final and non-int member of the class. It has the type of the
         * Robust library and no initializer, so it stays null unless code elsewhere assigns it.
         * Any caller can replace it because it is public. Keep it out of any logic that treats
         * this class as a set of layout IDs.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Constants declared after the static field above are unaffected by it. Each int still
         * comes only from its own R.layout entry.
         */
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
        @IdRes
        public static final int adapterOpenHoursDelete = R.layout.adapter_open_hours_delete;
        @IdRes
        public static final int adapterOrderRefundItem = R.layout.adapter_order_refund_item;
        @IdRes
        public static final int adapterPoiComment = R.layout.adapter_poi_comment;
        @IdRes
        public static final int adapterRefundFood = R.layout.adapter_refund_food;
        @IdRes
        public static final int adapterRejectItem = R.layout.adapter_reject_item;
        @IdRes
        public static final int adapterRelationFoodItem = R.layout.adapter_relation_food_item;
        @IdRes
        public static final int adapterReleationFoodCategory = R.layout.adapter_releation_food_category;
        @IdRes
        public static final int adapterResponsiblePic = R.layout.adapter_responsible_pic;
        @IdRes
        public static final int adapterVideoThumb = R.layout.adapter_video_thumb;
        @IdRes
        public static final int adapterVideoUpload = R.layout.adapter_video_upload;
        @IdRes
        public static final int abcActionModeBar = R.layout.abc_action_mode_bar;
        @IdRes
        public static final int cropActivityPhotobox = R.layout.crop_activity_photobox;
        @IdRes
        public static final int cropView = R.layout.crop_view;
        @IdRes
        public static final int customTabView = R.layout.custom_tab_view;
        @IdRes
        public static final int customerAccountListDialogHeader = R.layout.customer_account_list_dialog_header;
        @IdRes
        public static final int customerAccountListDialogItem = R.layout.customer_account_list_dialog_item;
        @IdRes
        public static final int customerAccountListDialogLayout = R.layout.customer_account_list_dialog_layout;
        @IdRes
        public static final int customerAccountListItem = R.layout.customer_account_list_item;
        @IdRes
        public static final int customerActivity = R.layout.customer_activity;
        @IdRes
        public static final int customerBottomDialog = R.layout.customer_bottom_dialog;
        @IdRes
        public static final int customerBottomDialogItem = R.layout.customer_bottom_dialog_item;
        @IdRes
        public static final int customerCheckingLayout = R.layout.customer_checking_layout;
        @IdRes
        public static final int customerFindAccountChangePhoneLayout = R.layout.customer_find_account_change_phone_layout;
        @IdRes
        public static final int customerFindAccountListDialogItem = R.layout.customer_find_account_list_dialog_item;
        @IdRes
        public static final int customerFindAccountListDialogLayout = R.layout.customer_find_account_list_dialog_layout;
        @IdRes
        public static final int customerFindAccountManagerLayout = R.layout.customer_find_account_manager_layout;
        @IdRes
        public static final int customerFindAccountVerificationContextItem = R.layout.customer_find_account_verification_context_item;
        @IdRes
        public static final int customerFindAccountVerificationFaceLayout = R.layout.customer_find_account_verification_face_layout;
        @IdRes
        public static final int customerFindAccountVerificationLayout = R.layout.customer_find_account_verification_layout;
        @IdRes
        public static final int customerFindAccountVerificationLicenseLayout = R.layout.customer_find_account_verification_license_layout;
        @IdRes
        public static final int customerFindAccountVerificationPhoneLayout = R.layout.customer_find_account_verification_phone_layout;
        @IdRes
        public static final int customerFindAccountVerificationProxyLayout = R.layout.customer_find_account_verification_proxy_layout;
        @IdRes
        public static final int customerFindAccountVerificationTitleItem = R.layout.customer_find_account_verification_title_item;
        @IdRes
        public static final int customerFindActivity = R.layout.customer_find_activity;
        @IdRes
        public static final int customerFindManagerAccountLayout = R.layout.customer_find_manager_account_layout;
        @IdRes
        public static final int customerFormEditTextHorizontalLayout = R.layout.customer_form_edit_text_horizontal_layout;
        @IdRes
        public static final int customerFormEditTextLayout = R.layout.customer_form_edit_text_layout;
        @IdRes
        public static final int calenderPageLayout = R.layout.calender_page_layout;
        /**
         * This copies the spelling of caputre_suggest. Lookups that build names from the layout
         * file name depend on that exact match.
         */
        @IdRes
        public static final int caputreSuggest = R.layout.caputre_suggest;
        @IdRes
        public static final int cardCell = R.layout.card_cell;
        @IdRes
        public static final int cardItemSimple = R.layout.card_item_simple;
        @IdRes
        public static final int cardRow = R.layout.card_row;
        @IdRes
        public static final int cardView = R.layout.card_view;
        @IdRes
        public static final int clawVoiceBubble = R.layout.claw_voice_bubble;
        @IdRes
        public static final int clawVoiceButtonBar = R.layout.claw_voice_button_bar;
        @IdRes
        public static final int clawVoiceDialog = R.layout.claw_voice_dialog;
        @IdRes
        public static final int clawVoiceHintHud = R.layout.claw_voice_hint_hud;
        @IdRes
        public static final int closeDialogLayout = R.layout.close_dialog_layout;
        @IdRes
        public static final int commentReportPopwindowlayout = R.layout.comment_report_popwindowlayout;
        @IdRes
        public static final int commonActionBar = R.layout.common_action_bar;
        /**
         * This copies the spelling of common_dailog_view. Its name is unrelated to
         * commonuiDialogUnifiedLayout or the other commonui dialog layouts.
         */
        @IdRes
        public static final int commonDailogView = R.layout.common_dailog_view;
        @IdRes
        public static final int commonTopTip = R.layout.common_top_tip;
        @IdRes
        public static final int commonuiActionBarAddressTitle = R.layout.commonui_action_bar_address_title;
        @IdRes
        public static final int commonuiActionBarDoubleTab = R.layout.commonui_action_bar_double_tab;
        @IdRes
        public static final int commonuiActionBarLocation = R.layout.commonui_action_bar_location;
        @IdRes
        public static final int commonuiActionBarSearchBox = R.layout.commonui_action_bar_search_box;
        @IdRes
        public static final int commonuiDialogListTextview = R.layout.commonui_dialog_list_textview;
        @IdRes
        public static final int commonuiDialogListView = R.layout.commonui_dialog_list_view;
        @IdRes
        public static final int commonuiDialogUnifiedLayout = R.layout.commonui_dialog_unified_layout;
        @IdRes
        public static final int commonuiEmptyPage = R.layout.commonui_empty_page;
        @IdRes
        public static final int commonuiSalesPromotionLayout = R.layout.commonui_sales_promotion_layout;
        @IdRes
        public static final int complaintDetailDialog = R.layout.complaint_detail_dialog;
        @IdRes
        public static final int complaintDetailDialogItem = R.layout.complaint_detail_dialog_item;
        @IdRes
        public static final int abcActionModeCloseItemMaterial = R.layout.abc_action_mode_close_item_material;
        @IdRes
        public static final int designNavigationMenuItem = R.layout.design_navigation_menu_item;
        @IdRes
        public static final int designTextInputPasswordIcon = R.layout.design_text_input_password_icon;
        @IdRes
        public static final int devOnekeyswitchEditUrlLayout = R.layout.dev_onekeyswitch_edit_url_layout;
        @IdRes
        public static final int deviceListItem = R.layout.device_list_item;
        @IdRes
        public static final int devmodeTestenvurl = R.layout.devmode_testenvurl;
        @IdRes
        public static final int diagnosticCompleteFragment = R.layout.diagnostic_complete_fragment;
        @IdRes
        public static final int diagnosticFragment = R.layout.diagnostic_fragment;
        @IdRes
        public static final int dialogAddFocusConfig = R.layout.dialog_add_focus_config;
        @IdRes
        public static final int dialogAskTurnOnSound = R.layout.dialog_ask_turn_on_sound;
        /**
         * The value is an ID assigned at build time, not a stable number. Store or send the layout
         * name rather than this int if the value must outlive one installed build.
         */
        @IdRes
        public static final int dialogDinningoutPromise = R.layout.dialog_dinningout_promise;
    }
}
