package com.sankuai.wme.common;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holder for int aliases of generated resource constants. The class is final and has only static
 * members, so callers read the fields directly and never subclass it.
 */
public final class ResourceIds {
    /**
     * Each field copies one R.layout value when this class is initialised. The ints are layout
     * resource ids, for calls such as LayoutInflater.inflate or setContentView. No field refers to
     * another, so declaration order carries no meaning and a new entry can go anywhere in the
     * list.
     */
    public static final class LayoutIds {

        /**
         * Each field name is the layout file name converted from snake_case to camelCase. Renaming
         * or deleting a layout file breaks compilation at the matching right-hand side, so both
         * must change together.
         */
        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;
        @IdRes
        public static final int abcExpandedMenuLayout = R.layout.abc_expanded_menu_layout;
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
        /**
         * Layouts with the abc_ prefix come from the AppCompat support library, not from this app.
         * They resolve only while that library stays a dependency.
         */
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
         * The field keeps the layout name's spelling letter for letter, here and in the other
         * fields. Correcting only the field name leaves the build working but stops a text search
         * for one name from finding the other.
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
        /**
         * Layouts with the design_ prefix come from the design support library. Like the abc_
         * entries, they disappear from R.layout if that dependency is removed.
         */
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
        @IdRes
        public static final int dialogDinningoutPromise = R.layout.dialog_dinningout_promise;
        @IdRes
        public static final int dialogHighBoxFee = R.layout.dialog_high_box_fee;
        @IdRes
        public static final int dialogHighBoxFeeContent = R.layout.dialog_high_box_fee_content;
        @IdRes
        public static final int dialogHignBoxSaveFail = R.layout.dialog_hign_box_save_fail;
        @IdRes
        public static final int dialogImBusyAutoReply = R.layout.dialog_im_busy_auto_reply;
        @IdRes
        public static final int dialogImCloseMsg = R.layout.dialog_im_close_msg;
        @IdRes
        public static final int dialogImNotificationHintMsg = R.layout.dialog_im_notification_hint_msg;
        @IdRes
        public static final int dialogImOpenMsg = R.layout.dialog_im_open_msg;
        @IdRes
        public static final int dialogImRightRule = R.layout.dialog_im_right_rule;
        @IdRes
        public static final int dialogImRightRuleFooter = R.layout.dialog_im_right_rule_footer;
        @IdRes
        public static final int dialogImRightRuleHeader = R.layout.dialog_im_right_rule_header;
        @IdRes
        public static final int dialogImRightRuleIntroductionItem = R.layout.dialog_im_right_rule_introduction_item;
        @IdRes
        public static final int dialogImRightRuleItem = R.layout.dialog_im_right_rule_item;
        @IdRes
        public static final int dialogImRightUpgrade = R.layout.dialog_im_right_upgrade;
        @IdRes
        public static final int dialogImRightUpgradeItem = R.layout.dialog_im_right_upgrade_item;
        @IdRes
        public static final int dialogImVolumeHintMsg = R.layout.dialog_im_volume_hint_msg;
        @IdRes
        public static final int dialogItemLayout = R.layout.dialog_item_layout;
        @IdRes
        public static final int customerImageUploadView = R.layout.customer_image_upload_view;
        @IdRes
        public static final int customerOperatorAuthenticationLayout = R.layout.customer_operator_authentication_layout;
        @IdRes
        public static final int customerResetPasswordLayout = R.layout.customer_reset_password_layout;
        @IdRes
        public static final int customerSubmitQualificationLayout = R.layout.customer_submit_qualification_layout;
        @IdRes
        public static final int dayTimePicker = R.layout.day_time_picker;
        @IdRes
        public static final int debugDomainItem = R.layout.debug_domain_item;
        @IdRes
        public static final int debugDomainSelect = R.layout.debug_domain_select;
        @IdRes
        public static final int debugItemLoganLayout = R.layout.debug_item_logan_layout;
        @IdRes
        public static final int debugLoganPanel = R.layout.debug_logan_panel;
        @IdRes
        public static final int debugPanel = R.layout.debug_panel;
        @IdRes
        public static final int debugTestMapi = R.layout.debug_test_mapi;
        @IdRes
        public static final int decorationDialogFragmentPictureChoice = R.layout.decoration_dialog_fragment_picture_choice;
        @IdRes
        public static final int decorationTabItem = R.layout.decoration_tab_item;
        @IdRes
        public static final int defaultPermissionnerItemLayout = R.layout.default_permissionner_item_layout;
        @IdRes
        public static final int designBottomNavigationItem = R.layout.design_bottom_navigation_item;
        @IdRes
        public static final int designBottomSheetDialog = R.layout.design_bottom_sheet_dialog;
        @IdRes
        public static final int designLayoutSnackbar = R.layout.design_layout_snackbar;
        @IdRes
        public static final int designLayoutSnackbarInclude = R.layout.design_layout_snackbar_include;
        @IdRes
        public static final int designLayoutTabIcon = R.layout.design_layout_tab_icon;
        @IdRes
        public static final int designLayoutTabText = R.layout.design_layout_tab_text;
        @IdRes
        public static final int designMenuItemActionArea = R.layout.design_menu_item_action_area;
        @IdRes
        public static final int designNavigationItem = R.layout.design_navigation_item;
        @IdRes
        public static final int designNavigationItemHeader = R.layout.design_navigation_item_header;
        @IdRes
        public static final int designNavigationItemSeparator = R.layout.design_navigation_item_separator;
        @IdRes
        public static final int designNavigationItemSubheader = R.layout.design_navigation_item_subheader;
        @IdRes
        public static final int designNavigationMenu = R.layout.design_navigation_menu;
        @IdRes
        public static final int abcActivityChooserView = R.layout.abc_activity_chooser_view;
        @IdRes
        public static final int elsaItemAlbumView = R.layout.elsa_item_album_view;
        /**
         * This field points at its own layout file, whose name ends in 2. It is not computed from
         * elsaItemAlbumView, and the two values are unrelated.
         */
        @IdRes
        public static final int elsaItemAlbumView2 = R.layout.elsa_item_album_view2;
        @IdRes
        public static final int elsaLayoutAlbumDir = R.layout.elsa_layout_album_dir;
        @IdRes
        public static final int elsaLayoutAlbumEmptyView = R.layout.elsa_layout_album_empty_view;
        @IdRes
        public static final int elsaLayoutAlbumTab = R.layout.elsa_layout_album_tab;
        @IdRes
        public static final int elsaLayoutAlbumView = R.layout.elsa_layout_album_view;
        @IdRes
        public static final int elsaLayoutMrnRecord = R.layout.elsa_layout_mrn_record;
        @IdRes
        public static final int emptyCategoryView = R.layout.empty_category_view;
        @IdRes
        public static final int emptyLayout = R.layout.empty_layout;
        @IdRes
        public static final int emptyText = R.layout.empty_text;
        @IdRes
        public static final int emptyViewNew = R.layout.empty_view_new;
        @IdRes
        public static final int epassportActivityCommonLayout = R.layout.epassport_activity_common_layout;
        @IdRes
        public static final int epassportActivityFindPass = R.layout.epassport_activity_find_pass;
        @IdRes
        public static final int epassportBasedialogBaseDialog = R.layout.epassport_basedialog_base_dialog;
        @IdRes
        public static final int epassportBindOldEmailVerify = R.layout.epassport_bind_old_email_verify;
        @IdRes
        public static final int epassportBindOldPhoneVerify = R.layout.epassport_bind_old_phone_verify;
        @IdRes
        public static final int epassportBindPhoneForm = R.layout.epassport_bind_phone_form;
        @IdRes
        public static final int epassportCenterToast = R.layout.epassport_center_toast;
        @IdRes
        public static final int epassportChooseAccountItem = R.layout.epassport_choose_account_item;
        @IdRes
        public static final int epassportDeviceLogItem = R.layout.epassport_device_log_item;
        @IdRes
        public static final int epassportDeviceManageItem = R.layout.epassport_device_manage_item;
        @IdRes
        public static final int epassportDialogSimple = R.layout.epassport_dialog_simple;
        @IdRes
        public static final int epassportDialogTips = R.layout.epassport_dialog_tips;
        @IdRes
        public static final int epassportDropdownLastLevelRow = R.layout.epassport_dropdown_last_level_row;
        @IdRes
        public static final int epassportForgotResetPasswordFragment = R.layout.epassport_forgot_reset_password_fragment;
        @IdRes
        public static final int epassportForgotVerifyPhoneFragment = R.layout.epassport_forgot_verify_phone_fragment;
        @IdRes
        public static final int dialogLayout = R.layout.dialog_layout;
        @IdRes
        public static final int dialogManualUpc = R.layout.dialog_manual_upc;
        @IdRes
        public static final int dialogNotify = R.layout.dialog_notify;
        @IdRes
        public static final int dialogOrderDelivery = R.layout.dialog_order_delivery;
        @IdRes
        public static final int dialogPrintSettingPrintContent = R.layout.dialog_print_setting_print_content;
        @IdRes
        public static final int dialogPushIm = R.layout.dialog_push_im;
        @IdRes
        public static final int dialogReport = R.layout.dialog_report;
        @IdRes
        public static final int dialogShapeOpenWeightView = R.layout.dialog_shape_open_weight_view;
        @IdRes
        public static final int dialogShapeView = R.layout.dialog_shape_view;
        @IdRes
        public static final int dialogTakePhoteSelectImage = R.layout.dialog_take_phote_select_image;
        @IdRes
        public static final int dialogVideoMemory = R.layout.dialog_video_memory;
        @IdRes
        public static final int dialogVideoProgress = R.layout.dialog_video_progress;
        @IdRes
        public static final int dialogWeakRemindPushMsg = R.layout.dialog_weak_remind_push_msg;
        @IdRes
        public static final int dialogWmItemsDialog = R.layout.dialog_wm_items_dialog;
        @IdRes
        public static final int dialogWmShapeView = R.layout.dialog_wm_shape_view;
        @IdRes
        public static final int diaolgVoiceSetting = R.layout.diaolg_voice_setting;
        @IdRes
        public static final int dmLayoutTabView = R.layout.dm_layout_tab_view;
        @IdRes
        public static final int editFoodSpecBoxDialog = R.layout.edit_food_spec_box_dialog;
        @IdRes
        public static final int ehComponentLayoutModal = R.layout.eh_component_layout_modal;
        @IdRes
        public static final int ehComponentRecceContent = R.layout.eh_component_recce_content;
        @IdRes
        public static final int ehComponentWebContent = R.layout.eh_component_web_content;
        @IdRes
        public static final int ehDefaultContent = R.layout.eh_default_content;
        @IdRes
        public static final int ehcPluginTabItem = R.layout.ehc_plugin_tab_item;
        @IdRes
        public static final int ehcoreLayoutSkeleton = R.layout.ehcore_layout_skeleton;
    }

}
