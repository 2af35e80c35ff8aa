package com.sankuai.meituan.retail.common;
import android.support.annotation.IdRes;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds int aliases for generated layout resources under one nested class, so callers refer to
 * ResourceIds.LayoutIds.x instead of the generated R class of another package. The class is final
 * and cannot be subclassed.
 */
public final class ResourceIds {

    /**
     * Every alias here is static final and takes its value from the matching R.layout field when
     * the class initializes. If a layout file is renamed or removed, its right-hand reference no
     * longer compiles, so the field and the file must change together.
     */
    public static final class LayoutIds {

        /**
         * layout
         */
        public static @IdRes final int abcActionMenuItemLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_action_menu_item_layout;
        /**
         * Field names are mostly the layout file name turned into lowerCamelCase, for example
         * abc_alert_dialog_button_bar_material becoming abcAlertDialogButtonBarMaterial. Some
         * fields drop the abc_ prefix and some keep it, so a field name cannot be derived
         * mechanically from a layout name. Look up the right-hand side instead.
         */
        public static @IdRes final int abcAlertDialogButtonBarMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_alert_dialog_button_bar_material;
        /**
         * Each capital in the field becomes its own underscore-separated word in the layout name:
         * activityQRScan points to activity_q_r_scan, not activity_qr_scan.
         */
        public static @IdRes final int activityQRScan = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_q_r_scan;
        public static @IdRes final int activityRecognize = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_recognize;
        public static @IdRes final int activityRefundLog = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_refund_log;
        /**
         * This one drops the abc_ prefix: actionMenuLayout maps to abc_action_menu_layout, unlike
         * abcActionMenuItemLayout above, which keeps it.
         */
        public static @IdRes final int actionMenuLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_action_menu_layout;
        public static @IdRes final int addFoodItemView = com.sankuai.meituan.meituanwaimaibusiness.R.layout.add_food_item_view;
        public static @IdRes final int agentmapListActivity = com.sankuai.meituan.meituanwaimaibusiness.R.layout.agentmap_list_activity;
        public static @IdRes final int agentmapListItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.agentmap_list_item;
        public static @IdRes final int agentmapListSearchPopupWindow = com.sankuai.meituan.meituanwaimaibusiness.R.layout.agentmap_list_search_popup_window;
        public static @IdRes final int alertDialogLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.alert_dialog_layout;
        public static @IdRes final int appbrandPopupwindow = com.sankuai.meituan.meituanwaimaibusiness.R.layout.appbrand_popupwindow;
        public static @IdRes final int asgScanActivityScanFood = com.sankuai.meituan.meituanwaimaibusiness.R.layout.asg_scan_activity_scan_food;
        public static @IdRes final int atyPicturePreview = com.sankuai.meituan.meituanwaimaibusiness.R.layout.aty_picture_preview;
        public static @IdRes final int authListItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.auth_list_item;
        public static @IdRes final int authListNewItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.auth_list_new_item;
        public static @IdRes final int baseEditFoodInputDialog = com.sankuai.meituan.meituanwaimaibusiness.R.layout.base_edit_food_input_dialog;
        public static @IdRes final int baseMapView = com.sankuai.meituan.meituanwaimaibusiness.R.layout.base_map_view;
        public static @IdRes final int baseStyleBulletinView = com.sankuai.meituan.meituanwaimaibusiness.R.layout.base_style_bulletin_view;
        public static @IdRes final int baseTimePicker = com.sankuai.meituan.meituanwaimaibusiness.R.layout.base_time_picker;
        public static @IdRes final int bizpayActivityRouter = com.sankuai.meituan.meituanwaimaibusiness.R.layout.bizpay_activity_router;
        public static @IdRes final int bizpayLoadingDialog = com.sankuai.meituan.meituanwaimaibusiness.R.layout.bizpay_loading_dialog;
        public static @IdRes final int bizpayRecceLayoutContainer = com.sankuai.meituan.meituanwaimaibusiness.R.layout.bizpay_recce_layout_container;
        public static @IdRes final int bizpayTitansDefaultWebTitle = com.sankuai.meituan.meituanwaimaibusiness.R.layout.bizpay_titans_default_web_title;
        public static @IdRes final int bizpayTitle = com.sankuai.meituan.meituanwaimaibusiness.R.layout.bizpay_title;
        public static @IdRes final int brooSecondaryTab = com.sankuai.meituan.meituanwaimaibusiness.R.layout.broo_secondary_tab;
        public static @IdRes final int bubbleMarkerView = com.sankuai.meituan.meituanwaimaibusiness.R.layout.bubble_marker_view;
        public static @IdRes final int buttonpanelHorizontalBasedialog = com.sankuai.meituan.meituanwaimaibusiness.R.layout.buttonpanel_horizontal_basedialog;
        public static @IdRes final int buttonpanelVerticalBasedialog = com.sankuai.meituan.meituanwaimaibusiness.R.layout.buttonpanel_vertical_basedialog;
        public static @IdRes final int calendarDayLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.calendar_day_layout;
        public static @IdRes final int calendarLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.calendar_layout;
        public static @IdRes final int calendarWeekLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.calendar_week_layout;
        /**
         * Entries are not in alphabetical order. Each field is independent, so moving or inserting
         * lines changes no value. To check for an existing alias, search by name rather than by
         * position.
         */
        public static @IdRes final int activityVideoLive = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_video_live;
        public static @IdRes final int activityWalkthroughs = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_walkthroughs;
        /**
         * activityWebView and activityWebview differ only in letter case. Java treats them as two
         * fields, and they point to two different layouts, activity_web_view and activity_webview.
         * Picking the wrong one inflates the other layout without any compile error.
         */
        public static @IdRes final int activityWebView = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_web_view;
        public static @IdRes final int activityWebview = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_webview;
        public static @IdRes final int activityWxentry = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_wxentry;
        public static @IdRes final int adapterBillcheckChild = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_billcheck_child;
        public static @IdRes final int adapterBillcheckChildCatalog = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_billcheck_child_catalog;
        public static @IdRes final int adapterBillcheckParent = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_billcheck_parent;
        /**
         * This is the only member here that is neither final nor a layout alias. Its type comes
         * from the Robust library. Nothing in this class assigns it, so it stays null until code
         * elsewhere sets it. Moving it among the layout fields has no effect on their values.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        public static @IdRes final int adapterBluetoothDevice = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_bluetooth_device;
        public static @IdRes final int adapterCommentItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_comment_item;
        public static @IdRes final int adapterComponsiblePic = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_componsible_pic;
        public static @IdRes final int adapterFeedbackPic = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_feedback_pic;
        public static @IdRes final int adapterFoodPic = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_food_pic;
        public static @IdRes final int adapterImReplyItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_im_reply_item;
        public static @IdRes final int adapterMyVideo = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_my_video;
        public static @IdRes final int adapterOpenHours = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_open_hours;
        public static @IdRes final int adapterOpenHoursDelete = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_open_hours_delete;
        public static @IdRes final int adapterOrderRefundItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_order_refund_item;
        public static @IdRes final int adapterPoiComment = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_poi_comment;
        public static @IdRes final int adapterRefundFood = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_refund_food;
        public static @IdRes final int adapterRejectItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_reject_item;
        public static @IdRes final int adapterRelationFoodItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_relation_food_item;
        /**
         * The field keeps the spelling of its layout file, adapter_releation_food_category.
         * Changing the spelling in the field name alone leaves the reference valid. Changing it in
         * the reference alone breaks compilation unless the file is renamed too.
         */
        public static @IdRes final int adapterReleationFoodCategory = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_releation_food_category;
        public static @IdRes final int adapterResponsiblePic = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_responsible_pic;
        public static @IdRes final int adapterVideoThumb = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_video_thumb;
        public static @IdRes final int adapterVideoUpload = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_video_upload;
        /**
         * The trailing 2 is not in the layout name. actionModeBar2 points to abc_action_mode_bar,
         * so nothing here links it to a field named actionModeBar.
         */
        public static @IdRes final int actionModeBar2 = com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_action_mode_bar;
        public static @IdRes final int cropActivityPhotobox = com.sankuai.meituan.meituanwaimaibusiness.R.layout.crop_activity_photobox;
        public static @IdRes final int cropView = com.sankuai.meituan.meituanwaimaibusiness.R.layout.crop_view;
        public static @IdRes final int customTabView = com.sankuai.meituan.meituanwaimaibusiness.R.layout.custom_tab_view;
        public static @IdRes final int customerAccountListDialogHeader = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_account_list_dialog_header;
        public static @IdRes final int customerAccountListDialogItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_account_list_dialog_item;
        public static @IdRes final int customerAccountListDialogLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_account_list_dialog_layout;
        public static @IdRes final int customerAccountListItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_account_list_item;
        public static @IdRes final int customerActivity = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_activity;
        public static @IdRes final int customerBottomDialog = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_bottom_dialog;
        public static @IdRes final int customerBottomDialogItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_bottom_dialog_item;
        public static @IdRes final int customerCheckingLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_checking_layout;
        public static @IdRes final int customerFindAccountChangePhoneLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_account_change_phone_layout;
        public static @IdRes final int customerFindAccountListDialogItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_account_list_dialog_item;
        public static @IdRes final int customerFindAccountListDialogLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_account_list_dialog_layout;
        public static @IdRes final int customerFindAccountManagerLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_account_manager_layout;
        public static @IdRes final int customerFindAccountVerificationContextItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_account_verification_context_item;
        public static @IdRes final int customerFindAccountVerificationFaceLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_account_verification_face_layout;
        public static @IdRes final int customerFindAccountVerificationLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_account_verification_layout;
        public static @IdRes final int customerFindAccountVerificationLicenseLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_account_verification_license_layout;
        public static @IdRes final int customerFindAccountVerificationPhoneLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_account_verification_phone_layout;
        public static @IdRes final int customerFindAccountVerificationProxyLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_account_verification_proxy_layout;
        public static @IdRes final int customerFindAccountVerificationTitleItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_account_verification_title_item;
        public static @IdRes final int customerFindActivity = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_activity;
        public static @IdRes final int customerFindManagerAccountLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_manager_account_layout;
        public static @IdRes final int customerFormEditTextHorizontalLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_form_edit_text_horizontal_layout;
        public static @IdRes final int customerFormEditTextLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_form_edit_text_layout;
        public static @IdRes final int calenderPageLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.calender_page_layout;
        /**
         * The name follows the layout file caputre_suggest as spelled. A search for a differently
         * spelled name will not find this layout.
         */
        public static @IdRes final int caputreSuggest = com.sankuai.meituan.meituanwaimaibusiness.R.layout.caputre_suggest;
        public static @IdRes final int cardCell = com.sankuai.meituan.meituanwaimaibusiness.R.layout.card_cell;
        public static @IdRes final int cardItemSimple = com.sankuai.meituan.meituanwaimaibusiness.R.layout.card_item_simple;
        public static @IdRes final int cardRow = com.sankuai.meituan.meituanwaimaibusiness.R.layout.card_row;
        public static @IdRes final int cardView = com.sankuai.meituan.meituanwaimaibusiness.R.layout.card_view;
        public static @IdRes final int clawVoiceBubble = com.sankuai.meituan.meituanwaimaibusiness.R.layout.claw_voice_bubble;
        public static @IdRes final int clawVoiceButtonBar = com.sankuai.meituan.meituanwaimaibusiness.R.layout.claw_voice_button_bar;
        public static @IdRes final int clawVoiceDialog = com.sankuai.meituan.meituanwaimaibusiness.R.layout.claw_voice_dialog;
        public static @IdRes final int clawVoiceHintHud = com.sankuai.meituan.meituanwaimaibusiness.R.layout.claw_voice_hint_hud;
        public static @IdRes final int closeDialogLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.close_dialog_layout;
        public static @IdRes final int commentReportPopwindowlayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.comment_report_popwindowlayout;
        public static @IdRes final int commonActionBar = com.sankuai.meituan.meituanwaimaibusiness.R.layout.common_action_bar;
        /**
         * Spelled as the layout common_dailog_view. The reference must match the file name
         * exactly.
         */
        public static @IdRes final int commonDailogView = com.sankuai.meituan.meituanwaimaibusiness.R.layout.common_dailog_view;
        public static @IdRes final int commonTopTip = com.sankuai.meituan.meituanwaimaibusiness.R.layout.common_top_tip;
        public static @IdRes final int commonuiActionBarAddressTitle = com.sankuai.meituan.meituanwaimaibusiness.R.layout.commonui_action_bar_address_title;
        public static @IdRes final int commonuiActionBarDoubleTab = com.sankuai.meituan.meituanwaimaibusiness.R.layout.commonui_action_bar_double_tab;
        public static @IdRes final int commonuiActionBarLocation = com.sankuai.meituan.meituanwaimaibusiness.R.layout.commonui_action_bar_location;
        public static @IdRes final int commonuiActionBarSearchBox = com.sankuai.meituan.meituanwaimaibusiness.R.layout.commonui_action_bar_search_box;
        public static @IdRes final int commonuiDialogListTextview = com.sankuai.meituan.meituanwaimaibusiness.R.layout.commonui_dialog_list_textview;
        public static @IdRes final int commonuiDialogListView = com.sankuai.meituan.meituanwaimaibusiness.R.layout.commonui_dialog_list_view;
        public static @IdRes final int commonuiDialogUnifiedLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.commonui_dialog_unified_layout;
        public static @IdRes final int commonuiEmptyPage = com.sankuai.meituan.meituanwaimaibusiness.R.layout.commonui_empty_page;
        public static @IdRes final int commonuiSalesPromotionLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.commonui_sales_promotion_layout;
        public static @IdRes final int complaintDetailDialog = com.sankuai.meituan.meituanwaimaibusiness.R.layout.complaint_detail_dialog;
        public static @IdRes final int complaintDetailDialogItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.complaint_detail_dialog_item;
        /**
         * Another alias that drops the abc_ prefix: actionModeCloseItemMaterial maps to
         * abc_action_mode_close_item_material.
         */
        public static @IdRes final int actionModeCloseItemMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_action_mode_close_item_material;
        public static @IdRes final int designNavigationMenuItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.design_navigation_menu_item;
        public static @IdRes final int designTextInputPasswordIcon = com.sankuai.meituan.meituanwaimaibusiness.R.layout.design_text_input_password_icon;
        public static @IdRes final int devOnekeyswitchEditUrlLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dev_onekeyswitch_edit_url_layout;
        public static @IdRes final int deviceListItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.device_list_item;
        public static @IdRes final int devmodeTestenvurl = com.sankuai.meituan.meituanwaimaibusiness.R.layout.devmode_testenvurl;
        public static @IdRes final int diagnosticCompleteFragment = com.sankuai.meituan.meituanwaimaibusiness.R.layout.diagnostic_complete_fragment;
        public static @IdRes final int diagnosticFragment = com.sankuai.meituan.meituanwaimaibusiness.R.layout.diagnostic_fragment;
        public static @IdRes final int dialogAddFocusConfig = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_add_focus_config;
        public static @IdRes final int dialogAskTurnOnSound = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_ask_turn_on_sound;
        public static @IdRes final int dialogDinningoutPromise = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_dinningout_promise;
        public static @IdRes final int dialogHighBoxFee = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_high_box_fee;
        public static @IdRes final int dialogHighBoxFeeContent = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_high_box_fee_content;
        /**
         * Mirrors the layout name dialog_hign_box_save_fail, which differs from dialogHighBoxFee
         * and dialogHighBoxFeeContent just above. These are separate layouts, not aliases of one
         * another.
         */
        public static @IdRes final int dialogHignBoxSaveFail = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_hign_box_save_fail;
        public static @IdRes final int dialogImBusyAutoReply = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_im_busy_auto_reply;
        public static @IdRes final int dialogImCloseMsg = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_im_close_msg;
        public static @IdRes final int dialogImNotificationHintMsg = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_im_notification_hint_msg;
        public static @IdRes final int dialogImOpenMsg = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_im_open_msg;
        public static @IdRes final int dialogImRightRule = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_im_right_rule;
        public static @IdRes final int dialogImRightRuleFooter = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_im_right_rule_footer;
        public static @IdRes final int dialogImRightRuleHeader = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_im_right_rule_header;
        public static @IdRes final int dialogImRightRuleIntroductionItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_im_right_rule_introduction_item;
        public static @IdRes final int dialogImRightRuleItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_im_right_rule_item;
        public static @IdRes final int dialogImRightUpgrade = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_im_right_upgrade;
        public static @IdRes final int dialogImRightUpgradeItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_im_right_upgrade_item;
        public static @IdRes final int dialogImVolumeHintMsg = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_im_volume_hint_msg;
        public static @IdRes final int dialogItemLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_item_layout;
        /**
         * The customer* entries are split into two runs, one above and this one. Both runs live in
         * the same class and namespace, so any new name must be unique across the whole of
         * LayoutIds, not just within its run.
         */
        public static @IdRes final int customerImageUploadView = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_image_upload_view;
        public static @IdRes final int customerOperatorAuthenticationLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_operator_authentication_layout;
        public static @IdRes final int customerResetPasswordLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_reset_password_layout;
        public static @IdRes final int customerSubmitQualificationLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_submit_qualification_layout;
        public static @IdRes final int dayTimePicker = com.sankuai.meituan.meituanwaimaibusiness.R.layout.day_time_picker;
        public static @IdRes final int debugDomainItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.debug_domain_item;
        public static @IdRes final int debugDomainSelect = com.sankuai.meituan.meituanwaimaibusiness.R.layout.debug_domain_select;
        public static @IdRes final int debugItemLoganLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.debug_item_logan_layout;
        public static @IdRes final int debugLoganPanel = com.sankuai.meituan.meituanwaimaibusiness.R.layout.debug_logan_panel;
        public static @IdRes final int debugPanel = com.sankuai.meituan.meituanwaimaibusiness.R.layout.debug_panel;
        public static @IdRes final int debugTestMapi = com.sankuai.meituan.meituanwaimaibusiness.R.layout.debug_test_mapi;
        public static @IdRes final int decorationDialogFragmentPictureChoice = com.sankuai.meituan.meituanwaimaibusiness.R.layout.decoration_dialog_fragment_picture_choice;
        public static @IdRes final int decorationTabItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.decoration_tab_item;
        public static @IdRes final int defaultPermissionnerItemLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.default_permissionner_item_layout;
        public static @IdRes final int designBottomNavigationItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.design_bottom_navigation_item;
        public static @IdRes final int designBottomSheetDialog = com.sankuai.meituan.meituanwaimaibusiness.R.layout.design_bottom_sheet_dialog;
        public static @IdRes final int designLayoutSnackbar = com.sankuai.meituan.meituanwaimaibusiness.R.layout.design_layout_snackbar;
        public static @IdRes final int designLayoutSnackbarInclude = com.sankuai.meituan.meituanwaimaibusiness.R.layout.design_layout_snackbar_include;
        public static @IdRes final int designLayoutTabIcon = com.sankuai.meituan.meituanwaimaibusiness.R.layout.design_layout_tab_icon;
        public static @IdRes final int designLayoutTabText = com.sankuai.meituan.meituanwaimaibusiness.R.layout.design_layout_tab_text;
        public static @IdRes final int designMenuItemActionArea = com.sankuai.meituan.meituanwaimaibusiness.R.layout.design_menu_item_action_area;
        public static @IdRes final int designNavigationItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.design_navigation_item;
        public static @IdRes final int designNavigationItemHeader = com.sankuai.meituan.meituanwaimaibusiness.R.layout.design_navigation_item_header;
        public static @IdRes final int designNavigationItemSeparator = com.sankuai.meituan.meituanwaimaibusiness.R.layout.design_navigation_item_separator;
        public static @IdRes final int designNavigationItemSubheader = com.sankuai.meituan.meituanwaimaibusiness.R.layout.design_navigation_item_subheader;
        public static @IdRes final int designNavigationMenu = com.sankuai.meituan.meituanwaimaibusiness.R.layout.design_navigation_menu;
        /**
         * This one keeps the abc_ prefix in the field name, abcActivityChooserView, in contrast
         * with actionMenuLayout and actionModeCloseItemMaterial.
         */
        public static @IdRes final int abcActivityChooserView = com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_activity_chooser_view;
        public static @IdRes final int elsaItemAlbumView = com.sankuai.meituan.meituanwaimaibusiness.R.layout.elsa_item_album_view;
        /**
         * Unlike actionModeBar2, here the trailing 2 is part of the layout name itself,
         * elsa_item_album_view2. It is a different layout from elsaItemAlbumView just above.
         */
        public static @IdRes final int elsaItemAlbumView2 = com.sankuai.meituan.meituanwaimaibusiness.R.layout.elsa_item_album_view2;
        public static @IdRes final int elsaLayoutAlbumDir = com.sankuai.meituan.meituanwaimaibusiness.R.layout.elsa_layout_album_dir;
        public static @IdRes final int elsaLayoutAlbumEmptyView = com.sankuai.meituan.meituanwaimaibusiness.R.layout.elsa_layout_album_empty_view;
    }

}
