package com.sankuai.meituan.retail.common;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds compile-time aliases for generated Android resource IDs, so callers can refer to a
 * resource by a camelCase constant instead of the R class directly. Each value is only as stable
 * as the build that produced R. Resource IDs can change when resources are added or removed. Never
 * persist these ints or send them across builds; store the resource name instead.
 */
public final class ResourceIds {
    /**
     * Every field here is read from R.layout. If a layout XML file is renamed or deleted, this
     * class stops compiling until the matching line is removed or updated. Adding a field needs
     * the layout to exist in the module that generates R.
     */
    public static final class LayoutIds {
        /**
         * @layout abc_action_menu_item_layout
         */
        @IdRes
        public static final int abcActionMenuItemLayout = R.layout.abc_action_menu_item_layout;

        /**
         * @layout abc_alert_dialog_button_bar_material
         */
        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;
        /**
         * Field names follow one rule: take the layout file name, drop the underscores and
         * capitalise the letter that followed each one. For example, new_item_order_foodinfo
         * becomes newItemOrderFoodinfo. Keep to this rule so a constant can be found from the
         * layout name alone.
         */
        @IdRes
        public static final int newItemOrderFoodinfo = R.layout.new_item_order_foodinfo;
        @IdRes
        public static final int newItemOrderLogisticsLy = R.layout.new_item_order_logistics_ly;
        @IdRes
        public static final int newItemOrderLogisticsStatus = R.layout.new_item_order_logistics_status;
        @IdRes
        public static final int newItemOrderLogisticsStatusItem = R.layout.new_item_order_logistics_status_item;
        @IdRes
        public static final int newItemOrderRefundInfo = R.layout.new_item_order_refund_info;
        /**
         * Entries are grouped loosely by prefix, not sorted; the abc_ entries are spread through
         * the list. Search for the name before adding one. A second field with the same name is a
         * compile error, while a second name for the same layout compiles silently and leaves two
         * aliases to keep in step.
         */
        @IdRes
        public static final int mscMainActivity = R.layout.msc_main_activity;
        @IdRes
        public static final int mscMenu = R.layout.msc_menu;
        @IdRes
        public static final int mscModalDialog = R.layout.msc_modal_dialog;
        @IdRes
        public static final int mscNativeRendererTestView = R.layout.msc_native_renderer_test_view;
        @IdRes
        public static final int mscOpenPlatformToolbar = R.layout.msc_open_platform_toolbar;
        @IdRes
        public static final int mscPage = R.layout.msc_page;
        @IdRes
        public static final int mscPageDialog = R.layout.msc_page_dialog;
        @IdRes
        public static final int mscPageNotFound = R.layout.msc_page_not_found;
        @IdRes
        public static final int mscPerformanceControllerView = R.layout.msc_performance_controller_view;
        @IdRes
        public static final int mscPerformanceDialog = R.layout.msc_performance_dialog;
        @IdRes
        public static final int mscPreloadInputLayout = R.layout.msc_preload_input_layout;
        @IdRes
        public static final int mscProfilerControllerView = R.layout.msc_profiler_controller_view;
        @IdRes
        public static final int mscRedboxView = R.layout.msc_redbox_view;
        @IdRes
        public static final int mscSingleWidgetActivity = R.layout.msc_single_widget_activity;
        @IdRes
        public static final int mscTabWidgetActivity = R.layout.msc_tab_widget_activity;
        @IdRes
        public static final int mscWidgetContainerActivity = R.layout.msc_widget_container_activity;
        @IdRes
        public static final int msiActionSheetDialog = R.layout.msi_action_sheet_dialog;
        @IdRes
        public static final int msiConnectWifiMongolian = R.layout.msi_connect_wifi_mongolian;
        @IdRes
        public static final int msiMessageDialog = R.layout.msi_message_dialog;
        @IdRes
        public static final int msiModalDialog = R.layout.msi_modal_dialog;
        @IdRes
        public static final int msiPicker = R.layout.msi_picker;
        @IdRes
        public static final int msiSoftKeyboardTopView = R.layout.msi_soft_keyboard_top_view;
        @IdRes
        public static final int msiToastView = R.layout.msi_toast_view;
        @IdRes
        public static final int mtVodDebugView = R.layout.mt_vod_debug_view;
        @IdRes
        public static final int mtbContainerLoading = R.layout.mtb_container_loading;
        @IdRes
        public static final int mtmapsdkInfoWindowBox = R.layout.mtmapsdk_info_window_box;
        @IdRes
        public static final int abcListMenuItemRadio = R.layout.abc_list_menu_item_radio;
        @IdRes
        public static final int orderCommonAdapterGift = R.layout.order_common_adapter_gift;
        @IdRes
        public static final int orderDialogFoodPause = R.layout.order_dialog_food_pause;
        @IdRes
        public static final int orderDialogSelectDelivery = R.layout.order_dialog_select_delivery;
        @IdRes
        public static final int orderLogisticsDetailLayout = R.layout.order_logistics_detail_layout;
        @IdRes
        public static final int orderRecommendMessageLayout = R.layout.order_recommend_message_layout;
        @IdRes
        public static final int orderRefundDetailWithTitle = R.layout.order_refund_detail_with_title;
        @IdRes
        public static final int orderRefundDetailWithoutTitle = R.layout.order_refund_detail_without_title;
        @IdRes
        public static final int orderRefundRuleDialog = R.layout.order_refund_rule_dialog;
        @IdRes
        public static final int orderRemindMessageLayout = R.layout.order_remind_message_layout;
        @IdRes
        public static final int orderSecondaryTab = R.layout.order_secondary_tab;
        @IdRes
        public static final int orderSettlementDialog = R.layout.order_settlement_dialog;
        /**
         * When the underscore sits before a digit, the digit is kept as is. So
         * order_settlement_dialog_list_item_1 becomes orderSettlementDialogListItem1. The names
         * alone don't tell this apart from order_settlement_item1 below, which maps to
         * orderSettlementItem1. Check the R.layout side when picking between them.
         */
        @IdRes
        public static final int orderSettlementDialogListItem1 = R.layout.order_settlement_dialog_list_item_1;
        @IdRes
        public static final int orderSettlementDialogListItem2 = R.layout.order_settlement_dialog_list_item_2;
        @IdRes
        public static final int orderSettlementDialogListItem3 = R.layout.order_settlement_dialog_list_item_3;
        /**
         * These four come from layout names with the digit attached directly
         * (order_settlement_item1 to item4). They are separate layouts from the dialog list items
         * above, despite the similar names.
         */
        @IdRes
        public static final int orderSettlementItem1 = R.layout.order_settlement_item1;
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
        @IdRes
        public static final int newItemOrderReminder = R.layout.new_item_order_reminder;
        @IdRes
        public static final int newItemOrderResponsibleInfo = R.layout.new_item_order_responsible_info;
        @IdRes
        public static final int newItemOrderResponsibleInfoItem = R.layout.new_item_order_responsible_info_item;
        @IdRes
        public static final int newItemOrderTitleViewLayout = R.layout.new_item_order_title_view_layout;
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
         * @layout abc_popup_menu_header_item_layout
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
         * A lowercase version suffix is capitalised like any other segment:
         * passport_input_mobile_v2 becomes passportInputMobileV2.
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

        /**
         * @layout abc_popup_menu_item_layout
         */
        @IdRes
        public static final int abcPopupMenuItemLayout = R.layout.abc_popup_menu_item_layout;
        @IdRes
        public static final int pcsListItem = R.layout.pcs_list_item;
        @IdRes
        public static final int pcsNavigator = R.layout.pcs_navigator;
        /**
         * A layout name with no underscores keeps its spelling unchanged, all lowercase.
         */
        @IdRes
        public static final int pcstest = R.layout.pcstest;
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
         * A double underscore collapses to a single capital boundary. paybase__agreement_layout
         * becomes paybaseAgreementLayout. If a layout named paybase_agreement_layout were ever
         * added, both would map to the same field name. One of them would then need a different
         * name here.
         */
        @IdRes
        public static final int paybaseAgreementLayout = R.layout.paybase__agreement_layout;
        @IdRes
        public static final int paybaseAlertWithBtnContent = R.layout.paybase__alert_with_btn_content;
    }

}
