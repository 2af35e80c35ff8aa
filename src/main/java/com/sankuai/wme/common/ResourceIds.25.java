package com.sankuai.wme.common;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holder for resource IDs, grouped by resource type in nested classes. It only aliases generated R
 * values and holds no state, so callers can use it in place of R directly.
 */
public final class ResourceIds {

    /**
     * Layout的资源ID定义
     */
    public final static class LayoutIds {

        /**
         * Each constant is a plain copy of the generated R.layout value for the layout file of the
         * matching name. Renaming or deleting that layout file breaks compilation here, so this
         * class must be updated with it. The order of the constants has no meaning: each one
         * stands alone and can be moved or removed without affecting the rest.
         */
        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;

        @IdRes
        public static final int abcExpandedMenuLayout = R.layout.abc_expanded_menu_layout;

        /**
         * The numeric suffix belongs to the resource name itself. The three constants point at
         * three separate layout files, and the digits do not index anything.
         */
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

        /**
         * The "new" prefix is part of the layout file name. It must stay on the right-hand side
         * even if the field is renamed.
         */
        @IdRes
        public static final int newItemOrderReminder = R.layout.new_item_order_reminder;

        @IdRes
        public static final int newItemOrderResponsibleInfo = R.layout.new_item_order_responsible_info;

        @IdRes
        public static final int newItemOrderResponsibleInfoItem = R.layout.new_item_order_responsible_info_item;

        @IdRes
        public static final int newItemOrderTitleViewLayout = R.layout.new_item_order_title_view_layout;

        /**
         * "Ly" is kept exactly as it appears in the layout file name.
         */
        @IdRes
        public static final int newItemOrderUserBasicInfoLy = R.layout.new_item_order_user_basic_info_ly;

        @IdRes
        public static final int newItemPhfCompensateInfo = R.layout.new_item_phf_compensate_info;

        @IdRes
        public static final int newItemPhfCompensateItem = R.layout.new_item_phf_compensate_item;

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

        /**
         * The "abc" entries are spread through the list rather than grouped. This has no effect,
         * since lookups go by field name only.
         */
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

        /**
         * This is the layout file ending in "_v2". It is a separate resource from
         * passportInputMobile, and the two must not be merged by changing only the field.
         */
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

        /**
         * The field spelling follows the layout file name, so a search for the resource name finds
         * both. Correcting the spelling of the field alone does not rename the layout.
         */
        @IdRes
        public static final int passportViewVerifycationFrame = R.layout.passport_view_verifycation_frame;

        @IdRes
        public static final int passwordViewDivider = R.layout.password_view_divider;

        @IdRes
        public static final int passportActivityLoginNavigationBindphone = R.layout.passport_activity_login_navigation_bindphone;

        @IdRes
        public static final int passportActivityLoginNavigationElder = R.layout.passport_activity_login_navigation_elder;

        @IdRes
        public static final int passportActivityLoginNavigationOuter = R.layout.passport_activity_login_navigation_outer;

        @IdRes
        public static final int passportActivityLoginOperatorLoginDialog = R.layout.passport_activity_login_operator_login_dialog;

        @IdRes
        public static final int passportActivityPrivacyMode = R.layout.passport_activity_privacy_mode;

        @IdRes
        public static final int passportDialog = R.layout.passport_dialog;

        @IdRes
        public static final int passportFragmentAgency = R.layout.passport_fragment_agency;

        @IdRes
        public static final int passportFragmentBindphoneDynamic = R.layout.passport_fragment_bindphone_dynamic;

        @IdRes
        public static final int passportFragmentBindphoneOperator = R.layout.passport_fragment_bindphone_operator;

        @IdRes
        public static final int passportFragmentBindphoneTitle = R.layout.passport_fragment_bindphone_title;

        @IdRes
        public static final int passportFragmentDialogBottom = R.layout.passport_fragment_dialog_bottom;

        @IdRes
        public static final int passportFragmentDialogOtherMore = R.layout.passport_fragment_dialog_other_more;

        @IdRes
        public static final int passportFragmentDynamicCodeInputBindphone = R.layout.passport_fragment_dynamic_code_input_bindphone;

        @IdRes
        public static final int passportFragmentDynamiclogin = R.layout.passport_fragment_dynamiclogin;

        @IdRes
        public static final int passportFragmentElderDynamiclogin = R.layout.passport_fragment_elder_dynamiclogin;

        @IdRes
        public static final int passportFragmentElderMobileindex = R.layout.passport_fragment_elder_mobileindex;

        @IdRes
        public static final int passportFragmentElderMobilepassword = R.layout.passport_fragment_elder_mobilepassword;

        @IdRes
        public static final int passportFragmentElderOperator = R.layout.passport_fragment_elder_operator;

        @IdRes
        public static final int passportFragmentIdentifyVerifyNew = R.layout.passport_fragment_identify_verify_new;

        @IdRes
        public static final int passportFragmentIdentifyVerifyRegisterUi = R.layout.passport_fragment_identify_verify_register_ui;

        @IdRes
        public static final int passportFragmentLoginDynamic = R.layout.passport_fragment_login_dynamic;

        @IdRes
        public static final int passportFragmentLoginLoadingPage = R.layout.passport_fragment_login_loading_page;

        @IdRes
        public static final int passportFragmentLoginOther = R.layout.passport_fragment_login_other;

        @IdRes
        public static final int passportFragmentMobileindex = R.layout.passport_fragment_mobileindex;

        @IdRes
        public static final int passportFragmentMobileindexOuter = R.layout.passport_fragment_mobileindex_outer;

        @IdRes
        public static final int passportFragmentMobilepassword = R.layout.passport_fragment_mobilepassword;

        @IdRes
        public static final int abcPopupMenuItemLayout = R.layout.abc_popup_menu_item_layout;

        @IdRes
        public static final int pcsListItem = R.layout.pcs_list_item;

        @IdRes
        public static final int pcsNavigator = R.layout.pcs_navigator;

        /**
         * The field name differs from the resource name here. The layout file is "pcstest" with no
         * underscore, so searching for "pcs_test" will not find it.
         */
        @IdRes
        public static final int pcsTest = R.layout.pcstest;

        @IdRes
        public static final int permissionnerItemLayout = R.layout.permissionner_item_layout;

        @IdRes
        public static final int phfDialogBaseLayout = R.layout.phf_dialog_base_layout;

        @IdRes
        public static final int phfOrderTipItem = R.layout.phf_order_tip_item;

        @IdRes
        public static final int picGridItem = R.layout.pic_grid_item;

        @IdRes
        public static final int picassoModalPrompt = R.layout.picasso_modal_prompt;

        @IdRes
        public static final int pickerDateSelect = R.layout.picker_date_select;

        @IdRes
        public static final int pickerDayTime = R.layout.picker_day_time;

        @IdRes
        public static final int pictureAdapterSelect = R.layout.picture_adapter_select;

        @IdRes
        public static final int pmDialog = R.layout.pm_dialog;

        @IdRes
        public static final int pmDialogActivity = R.layout.pm_dialog_activity;

        @IdRes
        public static final int pmDialogActivityCenterBg = R.layout.pm_dialog_activity_center_bg;

        @IdRes
        public static final int pmDialogActivityCustomBg = R.layout.pm_dialog_activity_custom_bg;

        @IdRes
        public static final int pmDialogActivitySide = R.layout.pm_dialog_activity_side;

        @IdRes
        public static final int pmEmptyView = R.layout.pm_empty_view;

        @IdRes
        public static final int pmLayoutTabView = R.layout.pm_layout_tab_view;

        @IdRes
        public static final int pmModuleItem = R.layout.pm_module_item;

        @IdRes
        public static final int pmModuleListFragment = R.layout.pm_module_list_fragment;

        @IdRes
        public static final int pmModuleSelectItem = R.layout.pm_module_select_item;

        @IdRes
        public static final int pmPicassoDialog = R.layout.pm_picasso_dialog;

        @IdRes
        public static final int pmPicassoViewItem = R.layout.pm_picasso_view_item;

        @IdRes
        public static final int pmWhiteboardItem = R.layout.pm_whiteboard_item;

        @IdRes
        public static final int poiCardConfigLayout = R.layout.poi_card_config_layout;

        @IdRes
        public static final int poiCardTitleLayout = R.layout.poi_card_title_layout;

        /**
         * From here on, the resource names use a double underscore after "paybase", which the
         * field names collapse. To find the layout file from a field, search for "paybase__"
         * followed by the rest of the name.
         */
        @IdRes
        public static final int paybaseAgreementLayout = R.layout.paybase__agreement_layout;

        @IdRes
        public static final int paybaseAlertWithBtnContent = R.layout.paybase__alert_with_btn_content;

        @IdRes
        public static final int paybaseAlertWithButton = R.layout.paybase__alert_with_button;

        @IdRes
        public static final int paybaseBubbleLabelLayout = R.layout.paybase__bubble_label_layout;

        /**
         * "Numer" follows the resource name as it stands. The right-hand side must keep that
         * spelling for this line to compile.
         */
        @IdRes
        public static final int paybaseCardNumerText = R.layout.paybase__card_numer_text;

        @IdRes
        public static final int paybaseCommonLabelLayout = R.layout.paybase__common_label_layout;

        @IdRes
        public static final int paybaseCustomKeyboardInput = R.layout.paybase__custom_keyboard_input;

        @IdRes
        public static final int paybaseLabelWithHead = R.layout.paybase__label_with_head;

        @IdRes
        public static final int paybaseLayoutContent = R.layout.paybase__layout_content;

        @IdRes
        public static final int paybaseNetworkError = R.layout.paybase__network_error;

        /**
         * "Conner" follows the resource name as it stands. Changing it on the right-hand side
         * without renaming the layout file breaks compilation.
         */
        @IdRes
        public static final int paybaseNetworkErrorRoundConner = R.layout.paybase__network_error_round_conner;

        @IdRes
        public static final int paybaseNoticeLayout = R.layout.paybase__notice_layout;

        @IdRes
        public static final int paybasePasswordKeyboard = R.layout.paybase__password_keyboard;

        @IdRes
        public static final int paybasePasswordRetrieve = R.layout.paybase__password_retrieve;

        @IdRes
        public static final int paybasePasswordVerifyDialogFragment = R.layout.paybase__password_verify_dialog_fragment;

        @IdRes
        public static final int paybasePickerItem = R.layout.paybase__picker_item;

        @IdRes
        public static final int paybaseProgressDialog = R.layout.paybase__progress_dialog;

        @IdRes
        public static final int paybaseSafePassword = R.layout.paybase__safe_password;

        @IdRes
        public static final int paybaseToastIconError = R.layout.paybase__toast_icon_error;

        @IdRes
        public static final int paybaseToastIconRight = R.layout.paybase__toast_icon_right;

        @IdRes
        public static final int paybaseToastWithText = R.layout.paybase__toast_with_text;

        @IdRes
        public static final int paybaseVerifyFingerprintPage = R.layout.paybase__verify_fingerprint_page;

        /**
         * This is a layout resource, not a drawable or dimension, even though its name describes a
         * divider. It has to be inflated, not set as a background.
         */
        @IdRes
        public static final int paybaseVerticalDivider = R.layout.paybase__vertical_divider;

        @IdRes
        public static final int paybaseWheelChooseDialog = R.layout.paybase__wheel_choose_dialog;

        @IdRes
        public static final int pcsDialogPicker = R.layout.pcs_dialog_picker;

        @IdRes
        public static final int pcsItemMenu = R.layout.pcs_item_menu;

        @IdRes
        public static final int abcScreenContentInclude = R.layout.abc_screen_content_include;

        /**
         * Entries after this point return to single-underscore resource names, so the field name
         * maps back by replacing each capital letter with "_" plus its lowercase form.
         */
        @IdRes
        public static final int previewMultiFoodLayout = R.layout.preview_multi_food_layout;

        @IdRes
        public static final int printQrCodeHintDialog = R.layout.print_qr_code_hint_dialog;

        @IdRes
        public static final int productLayoutTreerecyclerItem = R.layout.product_layout_treerecycler_item;

        @IdRes
        public static final int progressLayout = R.layout.progress_layout;

        /**
         * The "ptim" constants keep the layout prefix in the field name. This lets all of them be
         * found with a single prefix search.
         */
        @IdRes
        public static final int ptimCommonbusPicPlay = R.layout.ptim_commonbus_pic_play;

        @IdRes
        public static final int ptimCommonbusTipWithTwoButtonDialog = R.layout.ptim_commonbus_tip_with_two_button_dialog;

        @IdRes
        public static final int ptimCommonbusVideoContainer = R.layout.ptim_commonbus_video_container;

        @IdRes
        public static final int ptimCommonbusVideoLoadingDialogLayout = R.layout.ptim_commonbus_video_loading_dialog_layout;

        @IdRes
        public static final int ptimCommonbusVideoPlay = R.layout.ptim_commonbus_video_play;

        @IdRes
        public static final int ptimCommonbusVideoRecordV2 = R.layout.ptim_commonbus_video_record_v2;

        @IdRes
        public static final int ptimGeneralMsgMachRootLayout = R.layout.ptim_general_msg_mach_root_layout;

        @IdRes
        public static final int pullToRefreshCenterHeader = R.layout.pull_to_refresh_center_header;

        @IdRes
        public static final int pullToRefreshHeader = R.layout.pull_to_refresh_header;

        /**
         * These layouts back push notifications, so their IDs are typically passed to a
         * RemoteViews-style API rather than inflated into an activity.
         */
        @IdRes
        public static final int pushExpandableBigImageNotification = R.layout.push_expandable_big_image_notification;

        @IdRes
        public static final int pushExpandableBigTextNotification = R.layout.push_expandable_big_text_notification;

        @IdRes
        public static final int pushPurePicNotification = R.layout.push_pure_pic_notification;

        /**
         * The "pxe" prefix is taken from the layout file names and is used as it stands.
         */
        @IdRes
        public static final int pxeActivityTransparent = R.layout.pxe_activity_transparent;

        @IdRes
        public static final int pxeAddMarkItem = R.layout.pxe_add_mark_item;

        @IdRes
        public static final int pxeAddMarkView = R.layout.pxe_add_mark_view;

        @IdRes
        public static final int pxeAiCheckLayout = R.layout.pxe_ai_check_layout;

        @IdRes
        public static final int pxeAttrDialog = R.layout.pxe_attr_dialog;


    }
}
