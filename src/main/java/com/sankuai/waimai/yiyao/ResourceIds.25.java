package com.sankuai.waimai.yiyao;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

// Layout resource IDs, grouped under Layout2.
public final class ResourceIds {

    /**
     * Each field forwards one entry of the generated R.layout class under a camel-case name. The
     * number is whatever R holds in the build being compiled; nothing here fixes or checks it.
     * Keep a reference to the field rather than copying its numeric value into stored data.
     */
    public static final class Layout2 {
        /**
         * The text after R.layout. must match an existing layout resource name exactly, or this
         * line stops compiling. The field name on the left can be changed freely, but every caller
         * that reads it must change with it.
         */
        @IdRes
        public final static int abcActionMenuLayout = R.layout.abc_action_menu_layout;
        @IdRes
        public final static int dialogHighBoxFee = R.layout.dialog_high_box_fee;
        @IdRes
        public final static int dialogHighBoxFeeContent = R.layout.dialog_high_box_fee_content;
        /**
         * The right side spells "hign" the way the resource is named. Changing it here alone
         * breaks the build, so rename the layout resource and this reference together.
         */
        @IdRes
        public final static int dialogHignBoxSaveFail = R.layout.dialog_hign_box_save_fail;
        @IdRes
        public final static int dialogImBusyAutoReply = R.layout.dialog_im_busy_auto_reply;
        @IdRes
        public final static int dialogImCloseMsg = R.layout.dialog_im_close_msg;
        @IdRes
        public final static int dialogImNotificationHintMsg = R.layout.dialog_im_notification_hint_msg;
        @IdRes
        public final static int dialogImOpenMsg = R.layout.dialog_im_open_msg;
        @IdRes
        public final static int dialogImRightRule = R.layout.dialog_im_right_rule;
        @IdRes
        public final static int dialogImRightRuleFooter = R.layout.dialog_im_right_rule_footer;
        @IdRes
        public final static int dialogImRightRuleHeader = R.layout.dialog_im_right_rule_header;
        @IdRes
        public final static int dialogImRightRuleIntroductionItem = R.layout.dialog_im_right_rule_introduction_item;
        @IdRes
        public final static int dialogImRightRuleItem = R.layout.dialog_im_right_rule_item;
        @IdRes
        public final static int dialogImRightUpgrade = R.layout.dialog_im_right_upgrade;
        @IdRes
        public final static int dialogImRightUpgradeItem = R.layout.dialog_im_right_upgrade_item;
        @IdRes
        public final static int dialogImVolumeHintMsg = R.layout.dialog_im_volume_hint_msg;
        @IdRes
        public final static int dialogItemLayout = R.layout.dialog_item_layout;
        @IdRes
        public final static int customerImageUploadView = R.layout.customer_image_upload_view;
        @IdRes
        public final static int customerOperatorAuthenticationLayout = R.layout.customer_operator_authentication_layout;
        @IdRes
        public final static int customerResetPasswordLayout = R.layout.customer_reset_password_layout;
        @IdRes
        public final static int customerSubmitQualificationLayout = R.layout.customer_submit_qualification_layout;
        @IdRes
        public final static int dayTimePicker = R.layout.day_time_picker;
        @IdRes
        public final static int debugDomainItem = R.layout.debug_domain_item;
        @IdRes
        public final static int debugDomainSelect = R.layout.debug_domain_select;
        @IdRes
        public final static int debugItemLoganLayout = R.layout.debug_item_logan_layout;
        @IdRes
        public final static int debugLoganPanel = R.layout.debug_logan_panel;
        @IdRes
        public final static int debugPanel = R.layout.debug_panel;
        @IdRes
        public final static int debugTestMapi = R.layout.debug_test_mapi;
        @IdRes
        public final static int decorationDialogFragmentPictureChoice = R.layout.decoration_dialog_fragment_picture_choice;
        @IdRes
        public final static int decorationTabItem = R.layout.decoration_tab_item;
        @IdRes
        public final static int defaultPermissionnerItemLayout = R.layout.default_permissionner_item_layout;
        /**
         * The design_ and abc_ entries are reached through the same R class as the app's own
         * layouts. They resolve only while whatever supplies those resources stays in the build.
         */
        @IdRes
        public final static int designBottomNavigationItem = R.layout.design_bottom_navigation_item;
        @IdRes
        public final static int designBottomSheetDialog = R.layout.design_bottom_sheet_dialog;
        @IdRes
        public final static int designLayoutSnackbar = R.layout.design_layout_snackbar;
        @IdRes
        public final static int designLayoutSnackbarInclude = R.layout.design_layout_snackbar_include;
        @IdRes
        public final static int designLayoutTabIcon = R.layout.design_layout_tab_icon;
        @IdRes
        public final static int designLayoutTabText = R.layout.design_layout_tab_text;
        @IdRes
        public final static int designMenuItemActionArea = R.layout.design_menu_item_action_area;
        @IdRes
        public final static int designNavigationItem = R.layout.design_navigation_item;
        @IdRes
        public final static int designNavigationItemHeader = R.layout.design_navigation_item_header;
        @IdRes
        public final static int designNavigationItemSeparator = R.layout.design_navigation_item_separator;
        @IdRes
        public final static int designNavigationItemSubheader = R.layout.design_navigation_item_subheader;
        @IdRes
        public final static int designNavigationMenu = R.layout.design_navigation_menu;
        @IdRes
        public final static int abcActivityChooserView = R.layout.abc_activity_chooser_view;
        @IdRes
        public final static int elsaItemAlbumView = R.layout.elsa_item_album_view;
        /**
         * This is a separate layout from elsaItemAlbumView above, not an alias for it. Pointing
         * both fields at one resource would change what callers of either field inflate.
         */
        @IdRes
        public final static int elsaItemAlbumView2 = R.layout.elsa_item_album_view2;
        @IdRes
        public final static int elsaLayoutAlbumDir = R.layout.elsa_layout_album_dir;
        @IdRes
        public final static int elsaLayoutAlbumEmptyView = R.layout.elsa_layout_album_empty_view;
        @IdRes
        public final static int elsaLayoutAlbumTab = R.layout.elsa_layout_album_tab;
        @IdRes
        public final static int elsaLayoutAlbumView = R.layout.elsa_layout_album_view;
        @IdRes
        public final static int elsaLayoutMrnRecord = R.layout.elsa_layout_mrn_record;
        @IdRes
        public final static int emptyCategoryView = R.layout.empty_category_view;
        @IdRes
        public final static int emptyLayout = R.layout.empty_layout;
        /**
         * Despite the name, this is a layout resource like every other entry here, not a string
         * resource. Pass it only where a layout is expected.
         */
        @IdRes
        public final static int emptyText = R.layout.empty_text;
        @IdRes
        public final static int emptyViewNew = R.layout.empty_view_new;
        @IdRes
        public final static int epassportActivityCommonLayout = R.layout.epassport_activity_common_layout;
        @IdRes
        public final static int epassportActivityFindPass = R.layout.epassport_activity_find_pass;
        @IdRes
        public final static int epassportBasedialogBaseDialog = R.layout.epassport_basedialog_base_dialog;
        @IdRes
        public final static int epassportBindOldEmailVerify = R.layout.epassport_bind_old_email_verify;
        @IdRes
        public final static int epassportBindOldPhoneVerify = R.layout.epassport_bind_old_phone_verify;
        @IdRes
        public final static int epassportBindPhoneForm = R.layout.epassport_bind_phone_form;
        @IdRes
        public final static int epassportCenterToast = R.layout.epassport_center_toast;
        @IdRes
        public final static int epassportChooseAccountItem = R.layout.epassport_choose_account_item;
        @IdRes
        public final static int epassportDeviceLogItem = R.layout.epassport_device_log_item;
        @IdRes
        public final static int epassportDeviceManageItem = R.layout.epassport_device_manage_item;
        @IdRes
        public final static int epassportDialogSimple = R.layout.epassport_dialog_simple;
        @IdRes
        public final static int epassportDialogTips = R.layout.epassport_dialog_tips;
        @IdRes
        public final static int epassportDropdownLastLevelRow = R.layout.epassport_dropdown_last_level_row;
        @IdRes
        public final static int epassportForgotResetPasswordFragment = R.layout.epassport_forgot_reset_password_fragment;
        @IdRes
        public final static int epassportForgotVerifyPhoneFragment = R.layout.epassport_forgot_verify_phone_fragment;
        @IdRes
        public final static int dialogLayout = R.layout.dialog_layout;
        @IdRes
        public final static int dialogManualUpc = R.layout.dialog_manual_upc;
        @IdRes
        public final static int dialogNotify = R.layout.dialog_notify;
        @IdRes
        public final static int dialogOrderDelivery = R.layout.dialog_order_delivery;
        @IdRes
        public final static int dialogPrintSettingPrintContent = R.layout.dialog_print_setting_print_content;
        @IdRes
        public final static int dialogPushIm = R.layout.dialog_push_im;
        @IdRes
        public final static int dialogReport = R.layout.dialog_report;
        @IdRes
        public final static int dialogShapeOpenWeightView = R.layout.dialog_shape_open_weight_view;
        @IdRes
        public final static int dialogShapeView = R.layout.dialog_shape_view;
        /**
         * The resource is spelled "phote", and the field follows it. Both parts must keep matching
         * the layout resource name as it stands.
         */
        @IdRes
        public final static int dialogTakePhoteSelectImage = R.layout.dialog_take_phote_select_image;
        @IdRes
        public final static int dialogVideoMemory = R.layout.dialog_video_memory;
        @IdRes
        public final static int dialogVideoProgress = R.layout.dialog_video_progress;
        @IdRes
        public final static int dialogWeakRemindPushMsg = R.layout.dialog_weak_remind_push_msg;
        @IdRes
        public final static int dialogWmItemsDialog = R.layout.dialog_wm_items_dialog;
        @IdRes
        public final static int dialogWmShapeView = R.layout.dialog_wm_shape_view;
        /**
         * The field mirrors the resource spelling "diaolg" instead of the "dialog" used by its
         * neighbours. Searching for dialog fields by prefix will not find this one.
         */
        @IdRes
        public final static int diaolgVoiceSetting = R.layout.diaolg_voice_setting;
        @IdRes
        public final static int dmLayoutTabView = R.layout.dm_layout_tab_view;
        @IdRes
        public final static int editFoodSpecBoxDialog = R.layout.edit_food_spec_box_dialog;
        @IdRes
        public final static int ehComponentLayoutModal = R.layout.eh_component_layout_modal;
        @IdRes
        public final static int ehComponentRecceContent = R.layout.eh_component_recce_content;
        @IdRes
        public final static int ehComponentWebContent = R.layout.eh_component_web_content;
        @IdRes
        public final static int ehDefaultContent = R.layout.eh_default_content;
        @IdRes
        public final static int ehcPluginTabItem = R.layout.ehc_plugin_tab_item;
        @IdRes
        public final static int ehcoreLayoutSkeleton = R.layout.ehcore_layout_skeleton;
        @IdRes
        public final static int elsaItemAlbumDirInfo = R.layout.elsa_item_album_dir_info;
        @IdRes
        public final static int elsaItemAlbumTitleTab = R.layout.elsa_item_album_title_tab;
        @IdRes
        public final static int abcActivityChooserViewListItem = R.layout.abc_activity_chooser_view_list_item;
        @IdRes
        public final static int epassportLoginOrSignupFragment = R.layout.epassport_login_or_signup_fragment;
        @IdRes
        public final static int epassportPopUpWindow = R.layout.epassport_pop_up_window;
        /**
         * This entry and epassportPopupListItem below differ only in "Poplist" versus "PopupList".
         * They point at two separate layouts, so check which one a caller needs before swapping
         * them.
         */
        @IdRes
        public final static int epassportPoplistItem = R.layout.epassport_poplist_item;
        @IdRes
        public final static int epassportPopupListItem = R.layout.epassport_popup_list_item;
        @IdRes
        public final static int epassportPrettyBottomDialog = R.layout.epassport_pretty_bottom_dialog;
        @IdRes
        public final static int epassportPrettyTabIndicator = R.layout.epassport_pretty_tab_indicator;
        @IdRes
        public final static int epassportPrivacyView = R.layout.epassport_privacy_view;
        @IdRes
        public final static int epassportRefreshLayoutFood = R.layout.epassport_refresh_layout_food;
        @IdRes
        public final static int epassportScanConfirmActivityLayout = R.layout.epassport_scan_confirm_activity_layout;
        @IdRes
        public final static int epassportSelectExtItem = R.layout.epassport_select_ext_item;
        @IdRes
        public final static int epassportSignUpFragmentLayout = R.layout.epassport_sign_up_fragment_layout;
        @IdRes
        public final static int epassportStepItemView = R.layout.epassport_step_item_view;
        @IdRes
        public final static int epassportStepTagItem = R.layout.epassport_step_tag_item;
        @IdRes
        public final static int epassportToolbar = R.layout.epassport_toolbar;
        @IdRes
        public final static int epassportViewBindEmail = R.layout.epassport_view_bind_email;
        @IdRes
        public final static int epassportViewBindPhone = R.layout.epassport_view_bind_phone;
        /**
         * The short name error belongs to its own layout. It is not the same resource as
         * errorDefault two entries below.
         */
        @IdRes
        public final static int error = R.layout.error;
        @IdRes
        public final static int errorDefault = R.layout.error_default;
        @IdRes
        public final static int eunomiaDebugActivity = R.layout.eunomia_debug_activity;
        @IdRes
        public final static int eunomiaDebugItem = R.layout.eunomia_debug_item;
        @IdRes
        public final static int expandCardView = R.layout.expand_card_view;
        @IdRes
        public final static int feedbackSender = R.layout.feedback_sender;
        @IdRes
        public final static int firstListItem = R.layout.first_list_item;
        @IdRes
        public final static int foodPopUploadImageDrawer = R.layout.food_pop_upload_image_drawer;
        @IdRes
        public final static int foodProblemImageItem = R.layout.food_problem_image_item;
        @IdRes
        public final static int fragmentAlbum = R.layout.fragment_album;
        @IdRes
        public final static int epassportFormEditTextLayout = R.layout.epassport_form_edit_text_layout;
        @IdRes
        public final static int epassportFragmentAccountInfoList = R.layout.epassport_fragment_account_info_list;
        @IdRes
        public final static int epassportFragmentAccountLogin = R.layout.epassport_fragment_account_login;
        @IdRes
        public final static int epassportFragmentAddAccount = R.layout.epassport_fragment_add_account;
        @IdRes
        public final static int epassportFragmentBindEmail = R.layout.epassport_fragment_bind_email;
        @IdRes
        public final static int epassportFragmentBindPhone = R.layout.epassport_fragment_bind_phone;
        @IdRes
        public final static int epassportFragmentChangeAccount = R.layout.epassport_fragment_change_account;
        @IdRes
        public final static int epassportFragmentChangeName = R.layout.epassport_fragment_change_name;
        @IdRes
        public final static int epassportFragmentChangePwd = R.layout.epassport_fragment_change_pwd;
        @IdRes
        public final static int epassportFragmentChooseAccount = R.layout.epassport_fragment_choose_account;
        @IdRes
        public final static int epassportFragmentDeviceLog = R.layout.epassport_fragment_device_log;
        @IdRes
        public final static int epassportFragmentDeviceManage = R.layout.epassport_fragment_device_manage;
        @IdRes
        public final static int epassportFragmentLoginBindPhone = R.layout.epassport_fragment_login_bind_phone;
        @IdRes
        public final static int epassportFragmentLoginLayout = R.layout.epassport_fragment_login_layout;
        @IdRes
        public final static int epassportFragmentMobileLogin = R.layout.epassport_fragment_mobile_login;
        @IdRes
        public final static int epassportFragmentRebindEmail = R.layout.epassport_fragment_rebind_email;
        @IdRes
        public final static int epassportFragmentRebindPhone = R.layout.epassport_fragment_rebind_phone;
        @IdRes
        public final static int epassportFragmentResetPassword = R.layout.epassport_fragment_reset_password;
        /**
         * The spellings "Sensetive" here and "Verfiy" in the next two entries copy the resource
         * names. Matching them exactly is what lets the R references resolve.
         */
        @IdRes
        public final static int epassportFragmentSensetiveModify = R.layout.epassport_fragment_sensetive_modify;
        @IdRes
        public final static int epassportFragmentVerfiyAccount = R.layout.epassport_fragment_verfiy_account;
        @IdRes
        public final static int epassportFragmentVerfiySms = R.layout.epassport_fragment_verfiy_sms;
        /**
         * This entry spells "Verify" correctly and sits next to the "Verfiy" entries above. The
         * two spellings name different resources.
         */
        @IdRes
        public final static int epassportFragmentVerifySmsForAccount = R.layout.epassport_fragment_verify_sms_for_account;
        @IdRes
        public final static int epassportFragmentWeakPassword = R.layout.epassport_fragment_weak_password;
        @IdRes
        public final static int epassportIndicatorTagItem = R.layout.epassport_indicator_tag_item;
        @IdRes
        public final static int epassportItemAccountInfo = R.layout.epassport_item_account_info;
        @IdRes
        public final static int epassportLegalPersonNameViewLayout = R.layout.epassport_legal_person_name_view_layout;
        @IdRes
        public final static int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;
        @IdRes
        public final static int fragmentShopsignlistItem = R.layout.fragment_shopsignlist_item;
        @IdRes
        public final static int fragmentShopsignlistList = R.layout.fragment_shopsignlist_list;
        @IdRes
        public final static int fragmentSmartBase = R.layout.fragment_smart_base;
        @IdRes
        public final static int fragmentSmartBaseFakeImage = R.layout.fragment_smart_base_fake_image;
        @IdRes
        public final static int fragmentThirdPartyVerify = R.layout.fragment_third_party_verify;
        @IdRes
        public final static int fragmentTitle = R.layout.fragment_title;
        @IdRes
        public final static int fragmentVideoCourse = R.layout.fragment_video_course;
        @IdRes
        public final static int fragmentVideoPattern = R.layout.fragment_video_pattern;
        /**
         * The trailing 2 is part of the resource name. This is the only voice-print sub-fragment
         * layout listed here.
         */
        @IdRes
        public final static int fragmentVoicePrintSubFragment2 = R.layout.fragment_voice_print_sub_fragment2;
        @IdRes
        public final static int fragmentWalkthroughs = R.layout.fragment_walkthroughs;
        @IdRes
        public final static int galleryAdapterUploadSolidSizeItem = R.layout.gallery_adapter_upload_solid_size_item;
        @IdRes
        public final static int galleryCommentImageActivityPreview = R.layout.gallery_comment_image_activity_preview;
        @IdRes
        public final static int galleryCommentImageActivitySelect = R.layout.gallery_comment_image_activity_select;
        @IdRes
        public final static int galleryCommentImageAdapterAlbum = R.layout.gallery_comment_image_adapter_album;
        @IdRes
        public final static int galleryCommentImageAdapterSelect = R.layout.gallery_comment_image_adapter_select;
        @IdRes
        public final static int galleryCommentImageAdapterUpload = R.layout.gallery_comment_image_adapter_upload;
        /**
         * The fields appear in no particular order, and nothing reads them by position. New
         * entries can go anywhere inside Layout2, but each layout should appear only once, so
         * search before adding one.
         */
        @IdRes
        public final static int galleryCommentImageViewIndicatorDot = R.layout.gallery_comment_image_view_indicator_dot;
    }
}
