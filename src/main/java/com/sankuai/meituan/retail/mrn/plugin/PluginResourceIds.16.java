package com.sankuai.meituan.retail.mrn.plugin;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 资源id
 */
public final class PluginResourceIds {

    /**
     * Holds the host app's layout resource ids under field names that plugin code can use instead
     * of the generated R class. Each field takes its value from the R.layout entry of the same
     * layout and is final, so it never changes at run time. The numbers come from the Android
     * resource build step and can differ between builds. Use them only within the running build,
     * and never store or send them elsewhere as lasting keys. Every entry needs a matching file
     * among the host's layout resources. If that layout is deleted or renamed, the R.layout
     * reference here stops compiling, so this list must be updated along with the resources.
     * Entries do not depend on each other, so their order has no effect and a new one can go
     * anywhere in the list.
     */
    public static final class LayoutIds {
        /**
         * A field name is the layout file name in lower camel case, so abc_action_menu_item_layout
         * becomes abcActionMenuItemLayout. Keep to this when adding entries, so that a layout can
         * be found from its field name and a field from its layout name.
         */
        @IdRes
        public static final int abcActionMenuItemLayout = R.layout.abc_action_menu_item_layout;
        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;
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
         * This field does not follow the camel case rule. The layout file is pcstest, with no
         * underscore, yet the field is pcsTest. When matching this entry to its file, search by
         * the R.layout name rather than by the field name.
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
         * The paybase layouts have a double underscore after the prefix, and the field names drop
         * it, so paybase__agreement_layout becomes paybaseAgreementLayout. Two layouts that
         * differed only by a single or double underscore would map to the same field name, and a
         * class cannot declare the same field twice.
         */
        @IdRes
        public static final int paybaseAgreementLayout = R.layout.paybase__agreement_layout;
        @IdRes
        public static final int paybaseAlertWithBtnContent = R.layout.paybase__alert_with_btn_content;
        @IdRes
        public static final int paybaseAlertWithButton = R.layout.paybase__alert_with_button;
        @IdRes
        public static final int paybaseBubbleLabelLayout = R.layout.paybase__bubble_label_layout;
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
        @IdRes
        public static final int previewMultiFoodLayout = R.layout.preview_multi_food_layout;
        @IdRes
        public static final int printQrCodeHintDialog = R.layout.print_qr_code_hint_dialog;
        @IdRes
        public static final int productLayoutTreerecyclerItem = R.layout.product_layout_treerecycler_item;
        @IdRes
        public static final int progressLayout = R.layout.progress_layout;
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
        @IdRes
        public static final int pushExpandableBigImageNotification = R.layout.push_expandable_big_image_notification;
        @IdRes
        public static final int pushExpandableBigTextNotification = R.layout.push_expandable_big_text_notification;
        @IdRes
        public static final int pushPurePicNotification = R.layout.push_pure_pic_notification;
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
        @IdRes
        public static final int pxeAttrDialogItem = R.layout.pxe_attr_dialog_item;
        @IdRes
        public static final int pxeAttrDialogTitle = R.layout.pxe_attr_dialog_title;
        @IdRes
        public static final int pxeCandidateItemView = R.layout.pxe_candidate_item_view;
        @IdRes
        public static final int pxeCandidateView = R.layout.pxe_candidate_view;
        @IdRes
        public static final int pxeCapture = R.layout.pxe_capture;
        @IdRes
        public static final int poiCardTopConfigItemLayout = R.layout.poi_card_top_config_item_layout;
        @IdRes
        public static final int poiCardTopConfigLayout = R.layout.poi_card_top_config_layout;
        @IdRes
        public static final int popupBdImChatEntry = R.layout.popup_bd_im_chat_entry;
        @IdRes
        public static final int popupCalendar = R.layout.popup_calendar;
        @IdRes
        public static final int popupDrawerView = R.layout.popup_drawer_view;
        @IdRes
        public static final int popupFeedbackView = R.layout.popup_feedback_view;
        @IdRes
        public static final int popupOrderDatePicker = R.layout.popup_order_date_picker;
        @IdRes
        public static final int popupOrderDatePickerItem = R.layout.popup_order_date_picker_item;
        @IdRes
        public static final int popupSetting = R.layout.popup_setting;
        @IdRes
        public static final int popupUploadPoiCategory = R.layout.popup_upload_poi_category;
        @IdRes
        public static final int popupwindowWebview = R.layout.popupwindow_webview;
        @IdRes
        public static final int posterAddAlbumImageSelectItem = R.layout.poster_add_album_image_select_item;
        @IdRes
        public static final int posterAddVideoSelectItem = R.layout.poster_add_video_select_item;
        @IdRes
        public static final int poupFilterHistoryOrder = R.layout.poup_filter_history_order;
        @IdRes
        public static final int prefetchCacheHeaderItem = R.layout.prefetch_cache_header_item;
        @IdRes
        public static final int prefetchCacheItem = R.layout.prefetch_cache_item;
        @IdRes
        public static final int prefetchDebugActivity = R.layout.prefetch_debug_activity;
        @IdRes
        public static final int prefetchDebugInfo = R.layout.prefetch_debug_info;
        @IdRes
        public static final int prefetchJsItem = R.layout.prefetch_js_item;
        @IdRes
        public static final int prefetchKnbFragment = R.layout.prefetch_knb_fragment;
        @IdRes
        public static final int prefetchKnbItem = R.layout.prefetch_knb_item;
        @IdRes
        public static final int prefetchLogFragment = R.layout.prefetch_log_fragment;
        @IdRes
        public static final int prefetchLogItem = R.layout.prefetch_log_item;
        @IdRes
        public static final int prefetchMismatch = R.layout.prefetch_mismatch;
        @IdRes
        public static final int prefetchPageFragment = R.layout.prefetch_page_fragment;
        @IdRes
        public static final int prefetchPageItem = R.layout.prefetch_page_item;
        @IdRes
        public static final int abcScreenSimple = R.layout.abc_screen_simple;
        @IdRes
        public static final int pxeMock2Layout = R.layout.pxe_mock2_layout;
        @IdRes
        public static final int pxeMockContainer = R.layout.pxe_mock_container;
        @IdRes
        public static final int pxeMockLayout = R.layout.pxe_mock_layout;
        @IdRes
        public static final int pxeMockLeftListItem = R.layout.pxe_mock_left_list_item;
        @IdRes
        public static final int pxeMockLoadingDialog = R.layout.pxe_mock_loading_dialog;
        @IdRes
        public static final int pxeMockProjectItem = R.layout.pxe_mock_project_item;
        @IdRes
        public static final int pxeMockRightListItemContent = R.layout.pxe_mock_right_list_item_content;
        @IdRes
        public static final int pxeMockRightListItemTitle = R.layout.pxe_mock_right_list_item_title;
        @IdRes
        public static final int pxeMockSceneItem = R.layout.pxe_mock_scene_item;
        @IdRes
        public static final int pxeMockSuccessDialog = R.layout.pxe_mock_success_dialog;
        @IdRes
        public static final int pxeMockTabItemView = R.layout.pxe_mock_tab_item_view;
        @IdRes
        public static final int pxeMockTagItem = R.layout.pxe_mock_tag_item;
        @IdRes
        public static final int pxePixelChangeLayout = R.layout.pxe_pixel_change_layout;
        @IdRes
        public static final int pxeRelativeLayout = R.layout.pxe_relative_layout;
        @IdRes
        public static final int pxeScrollViewLayout = R.layout.pxe_scroll_view_layout;
        @IdRes
        public static final int pxeSettingsDialog = R.layout.pxe_settings_dialog;
        @IdRes
        public static final int pxeThemeDialog = R.layout.pxe_theme_dialog;
        @IdRes
        public static final int pxeUiGetDialog = R.layout.pxe_ui_get_dialog;
        @IdRes
        public static final int pxeUiTestLayout = R.layout.pxe_ui_test_layout;
        @IdRes
        public static final int recceProgressDialog = R.layout.recce_progress_dialog;
        @IdRes
        public static final int recordView = R.layout.record_view;
        @IdRes
        public static final int retailActionbarExfoodActivityView = R.layout.retail_actionbar_exfood_activity_view;
        @IdRes
        public static final int retailActionbarExfoodListEditView = R.layout.retail_actionbar_exfood_list_edit_view;
        @IdRes
        public static final int retailActionbarFoodValidView = R.layout.retail_actionbar_food_valid_view;
        @IdRes
        public static final int retailActionbarSearchFood = R.layout.retail_actionbar_search_food;
        @IdRes
        public static final int retailActivityAddPosterAlbum = R.layout.retail_activity_add_poster_album;
        @IdRes
        public static final int pxeCellAddMinusEdit = R.layout.pxe_cell_add_minus_edit;
        @IdRes
        public static final int pxeCellBitmapInfo = R.layout.pxe_cell_bitmap_info;
        @IdRes
        public static final int pxeCellBriefViewDesc = R.layout.pxe_cell_brief_view_desc;
        @IdRes
        public static final int pxeCellEditText = R.layout.pxe_cell_edit_text;

    }


}
