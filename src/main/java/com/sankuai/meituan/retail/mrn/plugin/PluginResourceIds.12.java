package com.sankuai.meituan.retail.mrn.plugin;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds int constants for layout resources of the app's R class under camelCase names, so plugin
 * code can refer to them from this package without importing that R. Each value is read from R
 * when this class loads, so it follows whatever ids the resource build assigned. Those ids can
 * differ from one build to the next, so keep the names, not the numbers, when an id has to outlive
 * the process.
 */
public final class PluginResourceIds {
    /**
     * All layout entries sit in this nested class and are read as
     * PluginResourceIds.LayoutIds.name. Every field is public static final, so nothing here can be
     * reassigned at run time.
     */
    public static final class LayoutIds {
        /**
         * Most names are the layout file name turned to camelCase: abc_action_menu_item_layout
         * becomes abcActionMenuItemLayout. Renaming or deleting a layout file removes its R.layout
         * field and stops this class compiling until the matching line here is changed. Renaming a
         * field here breaks every reference to it by name, even though the layout itself is
         * unchanged.
         */
        @IdRes public static final int abcActionMenuItemLayout = R.layout.abc_action_menu_item_layout;
		@IdRes public static final int dialogImRightRule = R.layout.dialog_im_right_rule;
		@IdRes public static final int dialogImRightRuleFooter = R.layout.dialog_im_right_rule_footer;
		@IdRes public static final int dialogImRightRuleHeader = R.layout.dialog_im_right_rule_header;
		@IdRes public static final int dialogImRightRuleIntroductionItem = R.layout.dialog_im_right_rule_introduction_item;
		@IdRes public static final int dialogImRightRuleItem = R.layout.dialog_im_right_rule_item;
		@IdRes public static final int dialogImRightUpgrade = R.layout.dialog_im_right_upgrade;
		@IdRes public static final int dialogImRightUpgradeItem = R.layout.dialog_im_right_upgrade_item;
		@IdRes public static final int dialogImVolumeHintMsg = R.layout.dialog_im_volume_hint_msg;
		@IdRes public static final int dialogItemLayout = R.layout.dialog_item_layout;
		@IdRes public static final int customerImageUploadView = R.layout.customer_image_upload_view;
		@IdRes public static final int customerOperatorAuthenticationLayout = R.layout.customer_operator_authentication_layout;
		@IdRes public static final int customerResetPasswordLayout = R.layout.customer_reset_password_layout;
		@IdRes public static final int customerSubmitQualificationLayout = R.layout.customer_submit_qualification_layout;
		@IdRes public static final int dayTimePicker = R.layout.day_time_picker;
		@IdRes public static final int debugDomainItem = R.layout.debug_domain_item;
		@IdRes public static final int debugDomainSelect = R.layout.debug_domain_select;
		@IdRes public static final int debugItemLoganLayout = R.layout.debug_item_logan_layout;
		@IdRes public static final int debugLoganPanel = R.layout.debug_logan_panel;
		@IdRes public static final int debugPanel = R.layout.debug_panel;
		@IdRes public static final int debugTestMapi = R.layout.debug_test_mapi;
		@IdRes public static final int decorationDialogFragmentPictureChoice = R.layout.decoration_dialog_fragment_picture_choice;
		@IdRes public static final int decorationTabItem = R.layout.decoration_tab_item;
		@IdRes public static final int defaultPermissionnerItemLayout = R.layout.default_permissionner_item_layout;
		@IdRes public static final int designBottomNavigationItem = R.layout.design_bottom_navigation_item;
		@IdRes public static final int designBottomSheetDialog = R.layout.design_bottom_sheet_dialog;
		@IdRes public static final int designLayoutSnackbar = R.layout.design_layout_snackbar;
		@IdRes public static final int designLayoutSnackbarInclude = R.layout.design_layout_snackbar_include;
		@IdRes public static final int designLayoutTabIcon = R.layout.design_layout_tab_icon;
		@IdRes public static final int designLayoutTabText = R.layout.design_layout_tab_text;
		@IdRes public static final int designMenuItemActionArea = R.layout.design_menu_item_action_area;
		@IdRes public static final int designNavigationItem = R.layout.design_navigation_item;
		@IdRes public static final int designNavigationItemHeader = R.layout.design_navigation_item_header;
		@IdRes public static final int designNavigationItemSeparator = R.layout.design_navigation_item_separator;
		@IdRes public static final int designNavigationItemSubheader = R.layout.design_navigation_item_subheader;
		@IdRes public static final int designNavigationMenu = R.layout.design_navigation_menu;
		/**
		 * Entries are not sorted: the abc_ entries turn up here, further down and near the end,
		 * and the dialog_ and epassport_ entries are split into separate runs. The order has no
		 * effect on any value, so a new entry can go anywhere. Search by the resource name before
		 * adding one, so a layout does not get a second constant.
		 */
		@IdRes public static final int abcActivityChooserView = R.layout.abc_activity_chooser_view;
		@IdRes public static final int elsaItemAlbumView = R.layout.elsa_item_album_view;
		/**
		 * A digit at the end of a resource name stays at the end of the field name, so
		 * elsa_item_album_view2 becomes elsaItemAlbumView2.
		 */
		@IdRes public static final int elsaItemAlbumView2 = R.layout.elsa_item_album_view2;
		@IdRes public static final int elsaLayoutAlbumDir = R.layout.elsa_layout_album_dir;
		@IdRes public static final int elsaLayoutAlbumEmptyView = R.layout.elsa_layout_album_empty_view;
		@IdRes public static final int elsaLayoutAlbumTab = R.layout.elsa_layout_album_tab;
		@IdRes public static final int elsaLayoutAlbumView = R.layout.elsa_layout_album_view;
		@IdRes public static final int elsaLayoutMrnRecord = R.layout.elsa_layout_mrn_record;
		@IdRes public static final int emptyCategoryView = R.layout.empty_category_view;
		@IdRes public static final int emptyLayout = R.layout.empty_layout;
		@IdRes public static final int emptyText = R.layout.empty_text;
		@IdRes public static final int emptyViewNew = R.layout.empty_view_new;
		@IdRes public static final int epassportActivityCommonLayout = R.layout.epassport_activity_common_layout;
		@IdRes public static final int epassportActivityFindPass = R.layout.epassport_activity_find_pass;
		@IdRes public static final int epassportBasedialogBaseDialog = R.layout.epassport_basedialog_base_dialog;
		@IdRes public static final int epassportBindOldEmailVerify = R.layout.epassport_bind_old_email_verify;
		@IdRes public static final int epassportBindOldPhoneVerify = R.layout.epassport_bind_old_phone_verify;
		@IdRes public static final int epassportBindPhoneForm = R.layout.epassport_bind_phone_form;
		@IdRes public static final int epassportCenterToast = R.layout.epassport_center_toast;
		@IdRes public static final int epassportChooseAccountItem = R.layout.epassport_choose_account_item;
		@IdRes public static final int epassportDeviceLogItem = R.layout.epassport_device_log_item;
		@IdRes public static final int epassportDeviceManageItem = R.layout.epassport_device_manage_item;
		@IdRes public static final int epassportDialogSimple = R.layout.epassport_dialog_simple;
		@IdRes public static final int epassportDialogTips = R.layout.epassport_dialog_tips;
		@IdRes public static final int epassportDropdownLastLevelRow = R.layout.epassport_dropdown_last_level_row;
		@IdRes public static final int epassportForgotResetPasswordFragment = R.layout.epassport_forgot_reset_password_fragment;
		@IdRes public static final int epassportForgotVerifyPhoneFragment = R.layout.epassport_forgot_verify_phone_fragment;
		@IdRes public static final int dialogLayout = R.layout.dialog_layout;
		@IdRes public static final int dialogManualUpc = R.layout.dialog_manual_upc;
		@IdRes public static final int dialogNotify = R.layout.dialog_notify;
		@IdRes public static final int dialogOrderDelivery = R.layout.dialog_order_delivery;
		@IdRes public static final int dialogPrintSettingPrintContent = R.layout.dialog_print_setting_print_content;
		@IdRes public static final int dialogPushIm = R.layout.dialog_push_im;
		@IdRes public static final int dialogReport = R.layout.dialog_report;
		@IdRes public static final int dialogShapeOpenWeightView = R.layout.dialog_shape_open_weight_view;
		@IdRes public static final int dialogShapeView = R.layout.dialog_shape_view;
		@IdRes public static final int dialogTakePhoteSelectImage = R.layout.dialog_take_phote_select_image;
		@IdRes public static final int dialogVideoMemory = R.layout.dialog_video_memory;
		@IdRes public static final int dialogVideoProgress = R.layout.dialog_video_progress;
		@IdRes public static final int dialogWeakRemindPushMsg = R.layout.dialog_weak_remind_push_msg;
		@IdRes public static final int dialogWmItemsDialog = R.layout.dialog_wm_items_dialog;
		@IdRes public static final int dialogWmShapeView = R.layout.dialog_wm_shape_view;
		/**
		 * This field and its resource are not spelled the same: diaologVoiceSetting points at
		 * diaolg_voice_setting. Search for the resource by the R.layout spelling, not by the field
		 * name.
		 */
		@IdRes public static final int diaologVoiceSetting = R.layout.diaolg_voice_setting;
		@IdRes public static final int dmLayoutTabView = R.layout.dm_layout_tab_view;
		@IdRes public static final int editFoodSpecBoxDialog = R.layout.edit_food_spec_box_dialog;
		@IdRes public static final int ehComponentLayoutModal = R.layout.eh_component_layout_modal;
		@IdRes public static final int ehComponentRecceContent = R.layout.eh_component_recce_content;
		@IdRes public static final int ehComponentWebContent = R.layout.eh_component_web_content;
		@IdRes public static final int ehDefaultContent = R.layout.eh_default_content;
		@IdRes public static final int ehcPluginTabItem = R.layout.ehc_plugin_tab_item;
		@IdRes public static final int ehcoreLayoutSkeleton = R.layout.ehcore_layout_skeleton;
		@IdRes public static final int elsaItemAlbumDirInfo = R.layout.elsa_item_album_dir_info;
		@IdRes public static final int elsaItemAlbumTitleTab = R.layout.elsa_item_album_title_tab;
		@IdRes public static final int abcActivityChooserViewListItem = R.layout.abc_activity_chooser_view_list_item;
		@IdRes public static final int epassportLoginOrSignupFragment = R.layout.epassport_login_or_signup_fragment;
		@IdRes public static final int epassportPopUpWindow = R.layout.epassport_pop_up_window;
		@IdRes public static final int epassportPoplistItem = R.layout.epassport_poplist_item;
		@IdRes public static final int epassportPopupListItem = R.layout.epassport_popup_list_item;
		@IdRes public static final int epassportPrettyBottomDialog = R.layout.epassport_pretty_bottom_dialog;
		@IdRes public static final int epassportPrettyTabIndicator = R.layout.epassport_pretty_tab_indicator;
		@IdRes public static final int epassportPrivacyView = R.layout.epassport_privacy_view;
		@IdRes public static final int epassportRefreshLayoutFood = R.layout.epassport_refresh_layout_food;
		@IdRes public static final int epassportScanConfirmActivityLayout = R.layout.epassport_scan_confirm_activity_layout;
		@IdRes public static final int epassportSelectExtItem = R.layout.epassport_select_ext_item;
		@IdRes public static final int epassportSignUpFragmentLayout = R.layout.epassport_sign_up_fragment_layout;
		@IdRes public static final int epassportStepItemView = R.layout.epassport_step_item_view;
		@IdRes public static final int epassportStepTagItem = R.layout.epassport_step_tag_item;
		@IdRes public static final int epassportToolbar = R.layout.epassport_toolbar;
		@IdRes public static final int epassportViewBindEmail = R.layout.epassport_view_bind_email;
		@IdRes public static final int epassportViewBindPhone = R.layout.epassport_view_bind_phone;
		/**
		 * Here the field name is longer than the resource name. errorLayout points at the layout
		 * named error, and errorDefaultLayout points at error_default. Searching the code for
		 * "error_default" finds the resource, not this field.
		 */
		@IdRes public static final int errorLayout = R.layout.error;
		@IdRes public static final int errorDefaultLayout = R.layout.error_default;
		@IdRes public static final int eunomiaDebugActivity = R.layout.eunomia_debug_activity;
		@IdRes public static final int eunomiaDebugItem = R.layout.eunomia_debug_item;
		@IdRes public static final int expandCardView = R.layout.expand_card_view;
		@IdRes public static final int feedbackSender = R.layout.feedback_sender;
		@IdRes public static final int firstListItem = R.layout.first_list_item;
		@IdRes public static final int foodPopUploadImageDrawer = R.layout.food_pop_upload_image_drawer;
		@IdRes public static final int foodProblemImageItem = R.layout.food_problem_image_item;
		@IdRes public static final int fragmentAlbum = R.layout.fragment_album;
		@IdRes public static final int epassportFormEditTextLayout = R.layout.epassport_form_edit_text_layout;
		@IdRes public static final int epassportFragmentAccountInfoList = R.layout.epassport_fragment_account_info_list;
		@IdRes public static final int epassportFragmentAccountLogin = R.layout.epassport_fragment_account_login;
		@IdRes public static final int epassportFragmentAddAccount = R.layout.epassport_fragment_add_account;
		@IdRes public static final int epassportFragmentBindEmail = R.layout.epassport_fragment_bind_email;
		@IdRes public static final int epassportFragmentBindPhone = R.layout.epassport_fragment_bind_phone;
		@IdRes public static final int epassportFragmentChangeAccount = R.layout.epassport_fragment_change_account;
		@IdRes public static final int epassportFragmentChangeName = R.layout.epassport_fragment_change_name;
		@IdRes public static final int epassportFragmentChangePwd = R.layout.epassport_fragment_change_pwd;
		@IdRes public static final int epassportFragmentChooseAccount = R.layout.epassport_fragment_choose_account;
		@IdRes public static final int epassportFragmentDeviceLog = R.layout.epassport_fragment_device_log;
		@IdRes public static final int epassportFragmentDeviceManage = R.layout.epassport_fragment_device_manage;
		@IdRes public static final int epassportFragmentLoginBindPhone = R.layout.epassport_fragment_login_bind_phone;
		@IdRes public static final int epassportFragmentLoginLayout = R.layout.epassport_fragment_login_layout;
		@IdRes public static final int epassportFragmentMobileLogin = R.layout.epassport_fragment_mobile_login;
		@IdRes public static final int epassportFragmentRebindEmail = R.layout.epassport_fragment_rebind_email;
		@IdRes public static final int epassportFragmentRebindPhone = R.layout.epassport_fragment_rebind_phone;
		@IdRes public static final int epassportFragmentResetPassword = R.layout.epassport_fragment_reset_password;
		@IdRes public static final int epassportFragmentSensetiveModify = R.layout.epassport_fragment_sensetive_modify;
		@IdRes public static final int epassportFragmentVerfiyAccount = R.layout.epassport_fragment_verfiy_account;
		@IdRes public static final int epassportFragmentVerfiySms = R.layout.epassport_fragment_verfiy_sms;
		@IdRes public static final int epassportFragmentVerifySmsForAccount = R.layout.epassport_fragment_verify_sms_for_account;
		@IdRes public static final int epassportFragmentWeakPassword = R.layout.epassport_fragment_weak_password;
		@IdRes public static final int epassportIndicatorTagItem = R.layout.epassport_indicator_tag_item;
		@IdRes public static final int epassportItemAccountInfo = R.layout.epassport_item_account_info;
		@IdRes public static final int epassportLegalPersonNameViewLayout = R.layout.epassport_legal_person_name_view_layout;
		@IdRes public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;
		@IdRes public static final int fragmentShopsignlistItem = R.layout.fragment_shopsignlist_item;
		@IdRes public static final int fragmentShopsignlistList = R.layout.fragment_shopsignlist_list;
		@IdRes public static final int fragmentSmartBase = R.layout.fragment_smart_base;
		@IdRes public static final int fragmentSmartBaseFakeImage = R.layout.fragment_smart_base_fake_image;
		@IdRes public static final int fragmentThirdPartyVerify = R.layout.fragment_third_party_verify;
		@IdRes public static final int fragmentTitle = R.layout.fragment_title;
		@IdRes public static final int fragmentVideoCourse = R.layout.fragment_video_course;
		@IdRes public static final int fragmentVideoPattern = R.layout.fragment_video_pattern;
		@IdRes public static final int fragmentVoicePrintSubFragment2 = R.layout.fragment_voice_print_sub_fragment2;
		@IdRes public static final int fragmentWalkthroughs = R.layout.fragment_walkthroughs;
		@IdRes public static final int galleryAdapterUploadSolidSizeItem = R.layout.gallery_adapter_upload_solid_size_item;
		@IdRes public static final int galleryCommentImageActivityPreview = R.layout.gallery_comment_image_activity_preview;
		@IdRes public static final int galleryCommentImageActivitySelect = R.layout.gallery_comment_image_activity_select;
		@IdRes public static final int galleryCommentImageAdapterAlbum = R.layout.gallery_comment_image_adapter_album;
		@IdRes public static final int galleryCommentImageAdapterSelect = R.layout.gallery_comment_image_adapter_select;
		@IdRes public static final int galleryCommentImageAdapterUpload = R.layout.gallery_comment_image_adapter_upload;
		@IdRes public static final int galleryCommentImageViewIndicatorDot = R.layout.gallery_comment_image_view_indicator_dot;
		@IdRes public static final int galleryGridLoadFooter = R.layout.gallery_grid_load_footer;
		@IdRes public static final int galleryGridLoadHeader = R.layout.gallery_grid_load_header;
		/**
		 * The resource name has no underscores (gridpasswordview), so the capitals in
		 * gridPasswordView do not come from the file name. Converting the field name back with the
		 * usual rule would give grid_password_view, which is not the resource used here.
		 */
		@IdRes public static final int gridPasswordView = R.layout.gridpasswordview;
		@IdRes public static final int guideAnnotationView = R.layout.guide_annotation_view;
    }
}
