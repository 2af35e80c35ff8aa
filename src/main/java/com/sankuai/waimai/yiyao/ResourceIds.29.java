package com.sankuai.waimai.yiyao;

import android.support.annotation.IdRes;

/**
 * Aliases of the application's layout resource ids.
 */
public final class ResourceIds {

  /**
   * Each field copies the int of one entry in the app's generated R.layout class. That class is in
   * another package, so every reference is fully qualified. If that package is renamed or a
   * referenced layout file is deleted or renamed, the matching line here stops compiling. The
   * fields do not depend on each other, so their order has no effect. Prefix groups are
   * interleaved, with abc_ entries appearing among the passport, pcs, poi and pxe ones, so a new
   * entry can go anywhere. The values are read when Layout2 itself is first initialized; referring
   * only to the outer ResourceIds class does not load them.
   */
  public static final class Layout2 {
    /**
     * Nothing here stops two aliases from naming the same layout. Both would hold the same int and
     * compare equal, so search for an existing alias by its resource name before adding one.
     */
    @IdRes public static final int abcActionMenuLayout =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_action_menu_layout;
    @IdRes public static final int abcAlertDialogButtonBarMaterial =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_alert_dialog_button_bar_material;
    @IdRes public static final int passportFragmentBindphoneDynamic =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.passport_fragment_bindphone_dynamic;
    @IdRes public static final int passportFragmentBindphoneOperator =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.passport_fragment_bindphone_operator;
    @IdRes public static final int passportFragmentBindphoneTitle =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.passport_fragment_bindphone_title;
    @IdRes public static final int passportFragmentDialogBottom =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.passport_fragment_dialog_bottom;
    @IdRes public static final int passportFragmentDialogOtherMore =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.passport_fragment_dialog_other_more;
    @IdRes public static final int passportFragmentDynamicCodeInputBindphone =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.passport_fragment_dynamic_code_input_bindphone;
    /**
     * The resource name has no underscore between "dynamic" and "login", but the alias capitalises
     * "Login" anyway. The alias therefore does not convert back to the file name mechanically, so
     * search by the resource name to find it. The elder variant below follows the same pattern.
     */
    @IdRes public static final int passportFragmentDynamicLogin =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.passport_fragment_dynamiclogin;
    /**
     * This maps to passport_fragment_elder_dynamiclogin, with "dynamiclogin" as one word in the
     * resource name but split in the alias.
     */
    @IdRes public static final int passportFragmentElderDynamicLogin =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.passport_fragment_elder_dynamiclogin;
    @IdRes public static final int passportFragmentElderMobileindex =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.passport_fragment_elder_mobileindex;
    @IdRes public static final int passportFragmentElderMobilepassword =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.passport_fragment_elder_mobilepassword;
    @IdRes public static final int passportFragmentElderOperator =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.passport_fragment_elder_operator;
    @IdRes public static final int passportFragmentIdentifyVerifyNew =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.passport_fragment_identify_verify_new;
    @IdRes public static final int passportFragmentIdentifyVerifyRegisterUi =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.passport_fragment_identify_verify_register_ui;
    @IdRes public static final int passportFragmentLoginDynamic =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.passport_fragment_login_dynamic;
    @IdRes public static final int passportFragmentLoginLoadingPage =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.passport_fragment_login_loading_page;
    @IdRes public static final int passportFragmentLoginOther =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.passport_fragment_login_other;
    @IdRes public static final int passportFragmentMobileindex =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.passport_fragment_mobileindex;
    @IdRes public static final int passportFragmentMobileindexOuter =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.passport_fragment_mobileindex_outer;
    @IdRes public static final int passportFragmentMobilepassword =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.passport_fragment_mobilepassword;
    /**
     * This abc_ entry sits inside the p-prefixed run only by position. Moving it or grouping it
     * with the other abc_ aliases changes nothing for callers.
     */
    @IdRes public static final int abcPopupMenuItemLayout =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_popup_menu_item_layout;
    @IdRes public static final int pcsListItem =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pcs_list_item;
    @IdRes public static final int pcsNavigator =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pcs_navigator;
    /**
     * The resource name is the single word "pcstest", while the alias splits it as pcsTest. A
     * search for "pcs_test" finds neither.
     */
    @IdRes public static final int pcsTest =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pcstest;
    @IdRes public static final int permissionnerItemLayout =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.permissionner_item_layout;
    @IdRes public static final int phfDialogBaseLayout =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.phf_dialog_base_layout;
    @IdRes public static final int phfOrderTipItem =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.phf_order_tip_item;
    @IdRes public static final int picGridItem =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pic_grid_item;
    @IdRes public static final int picassoModalPrompt =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.picasso_modal_prompt;
    @IdRes public static final int pickerDateSelect =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.picker_date_select;
    @IdRes public static final int pickerDayTime =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.picker_day_time;
    @IdRes public static final int pictureAdapterSelect =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.picture_adapter_select;
    @IdRes public static final int pmDialog =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pm_dialog;
    @IdRes public static final int pmDialogActivity =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pm_dialog_activity;
    @IdRes public static final int pmDialogActivityCenterBg =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pm_dialog_activity_center_bg;
    @IdRes public static final int pmDialogActivityCustomBg =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pm_dialog_activity_custom_bg;
    @IdRes public static final int pmDialogActivitySide =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pm_dialog_activity_side;
    @IdRes public static final int pmEmptyView =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pm_empty_view;
    @IdRes public static final int pmLayoutTabView =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pm_layout_tab_view;
    @IdRes public static final int pmModuleItem =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pm_module_item;
    @IdRes public static final int pmModuleListFragment =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pm_module_list_fragment;
    @IdRes public static final int pmModuleSelectItem =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pm_module_select_item;
    @IdRes public static final int pmPicassoDialog =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pm_picasso_dialog;
    @IdRes public static final int pmPicassoViewItem =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pm_picasso_view_item;
    @IdRes public static final int pmWhiteboardItem =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pm_whiteboard_item;
    @IdRes public static final int poiCardConfigLayout =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.poi_card_config_layout;
    @IdRes public static final int poiCardTitleLayout =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.poi_card_title_layout;
    /**
     * The double underscore after "paybase" collapses in the alias, so paybase__agreement_layout
     * becomes paybaseAgreementLayout. Searching the resource directory for the alias text or for
     * "paybase_agreement" with one underscore misses the file. This holds for every paybase alias
     * through paybaseWheelChooseDialog.
     */
    @IdRes public static final int paybaseAgreementLayout =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.paybase__agreement_layout;
    @IdRes public static final int paybaseAlertWithBtnContent =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.paybase__alert_with_btn_content;
    @IdRes public static final int paybaseAlertWithButton =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.paybase__alert_with_button;
    @IdRes public static final int paybaseBubbleLabelLayout =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.paybase__bubble_label_layout;
    @IdRes public static final int paybaseCardNumerText =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.paybase__card_numer_text;
    @IdRes public static final int paybaseCommonLabelLayout =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.paybase__common_label_layout;
    @IdRes public static final int paybaseCustomKeyboardInput =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.paybase__custom_keyboard_input;
    @IdRes public static final int paybaseLabelWithHead =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.paybase__label_with_head;
    @IdRes public static final int paybaseLayoutContent =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.paybase__layout_content;
    @IdRes public static final int paybaseNetworkError =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.paybase__network_error;
    @IdRes public static final int paybaseNetworkErrorRoundConner =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.paybase__network_error_round_conner;
    @IdRes public static final int paybaseNoticeLayout =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.paybase__notice_layout;
    @IdRes public static final int paybasePasswordKeyboard =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.paybase__password_keyboard;
    @IdRes public static final int paybasePasswordRetrieve =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.paybase__password_retrieve;
    @IdRes public static final int paybasePasswordVerifyDialogFragment =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.paybase__password_verify_dialog_fragment;
    @IdRes public static final int paybasePickerItem =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.paybase__picker_item;
    @IdRes public static final int paybaseProgressDialog =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.paybase__progress_dialog;
    @IdRes public static final int paybaseSafePassword =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.paybase__safe_password;
    @IdRes public static final int paybaseToastIconError =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.paybase__toast_icon_error;
    @IdRes public static final int paybaseToastIconRight =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.paybase__toast_icon_right;
    @IdRes public static final int paybaseToastWithText =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.paybase__toast_with_text;
    @IdRes public static final int paybaseVerifyFingerprintPage =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.paybase__verify_fingerprint_page;
    @IdRes public static final int paybaseVerticalDivider =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.paybase__vertical_divider;
    @IdRes public static final int paybaseWheelChooseDialog =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.paybase__wheel_choose_dialog;
    /**
     * The pcs_ dialog and menu layouts come after the paybase group rather than next to
     * pcsListItem and pcsNavigator. Their placement is positional only.
     */
    @IdRes public static final int pcsDialogPicker =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pcs_dialog_picker;
    @IdRes public static final int pcsItemMenu =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pcs_item_menu;
    /**
     * Another abc_ entry placed between unrelated groups. Its position carries no meaning.
     */
    @IdRes public static final int abcScreenContentInclude =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_screen_content_include;
    @IdRes public static final int previewMultiFoodLayout =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.preview_multi_food_layout;
    @IdRes public static final int printQrCodeHintDialog =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.print_qr_code_hint_dialog;
    @IdRes public static final int productLayoutTreerecyclerItem =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.product_layout_treerecycler_item;
    @IdRes public static final int progressLayout =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.progress_layout;
    @IdRes public static final int ptimCommonbusPicPlay =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.ptim_commonbus_pic_play;
    @IdRes public static final int ptimCommonbusTipWithTwoButtonDialog =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.ptim_commonbus_tip_with_two_button_dialog;
    @IdRes public static final int ptimCommonbusVideoContainer =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.ptim_commonbus_video_container;
    @IdRes public static final int ptimCommonbusVideoLoadingDialogLayout =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.ptim_commonbus_video_loading_dialog_layout;
    @IdRes public static final int ptimCommonbusVideoPlay =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.ptim_commonbus_video_play;
    @IdRes public static final int ptimCommonbusVideoRecordV2 =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.ptim_commonbus_video_record_v2;
    @IdRes public static final int ptimGeneralMsgMachRootLayout =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.ptim_general_msg_mach_root_layout;
    @IdRes public static final int pullToRefreshCenterHeader =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pull_to_refresh_center_header;
    @IdRes public static final int pullToRefreshHeader =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pull_to_refresh_header;
    @IdRes public static final int pushExpandableBigImageNotification =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.push_expandable_big_image_notification;
    @IdRes public static final int pushExpandableBigTextNotification =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.push_expandable_big_text_notification;
    @IdRes public static final int pushPurePicNotification =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.push_pure_pic_notification;
    @IdRes public static final int pxeActivityTransparent =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_activity_transparent;
    @IdRes public static final int pxeAddMarkItem =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_add_mark_item;
    @IdRes public static final int pxeAddMarkView =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_add_mark_view;
    @IdRes public static final int pxeAiCheckLayout =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_ai_check_layout;
    @IdRes public static final int pxeAttrDialog =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_attr_dialog;
    @IdRes public static final int pxeAttrDialogItem =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_attr_dialog_item;
    @IdRes public static final int pxeAttrDialogTitle =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_attr_dialog_title;
    @IdRes public static final int pxeCandidateItemView =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_candidate_item_view;
    @IdRes public static final int pxeCandidateView =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_candidate_view;
    @IdRes public static final int pxeCapture =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_capture;
    /**
     * The poi_card top-config layouts sit here, apart from poiCardConfigLayout and
     * poiCardTitleLayout. All four are independent constants.
     */
    @IdRes public static final int poiCardTopConfigItemLayout =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.poi_card_top_config_item_layout;
    @IdRes public static final int poiCardTopConfigLayout =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.poi_card_top_config_layout;
    @IdRes public static final int popupBdImChatEntry =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.popup_bd_im_chat_entry;
    @IdRes public static final int popupCalendar =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.popup_calendar;
    @IdRes public static final int popupDrawerView =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.popup_drawer_view;
    @IdRes public static final int popupFeedbackView =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.popup_feedback_view;
    @IdRes public static final int popupOrderDatePicker =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.popup_order_date_picker;
    @IdRes public static final int popupOrderDatePickerItem =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.popup_order_date_picker_item;
    @IdRes public static final int popupSetting =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.popup_setting;
    @IdRes public static final int popupUploadPoiCategory =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.popup_upload_poi_category;
    @IdRes public static final int popupwindowWebview =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.popupwindow_webview;
    @IdRes public static final int posterAddAlbumImageSelectItem =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.poster_add_album_image_select_item;
    @IdRes public static final int posterAddVideoSelectItem =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.poster_add_video_select_item;
    @IdRes public static final int poupFilterHistoryOrder =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.poup_filter_history_order;
    @IdRes public static final int prefetchCacheHeaderItem =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.prefetch_cache_header_item;
    @IdRes public static final int prefetchCacheItem =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.prefetch_cache_item;
    @IdRes public static final int prefetchDebugActivity =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.prefetch_debug_activity;
    @IdRes public static final int prefetchDebugInfo =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.prefetch_debug_info;
    @IdRes public static final int prefetchJsItem =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.prefetch_js_item;
    @IdRes public static final int prefetchKnbFragment =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.prefetch_knb_fragment;
    @IdRes public static final int prefetchKnbItem =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.prefetch_knb_item;
    @IdRes public static final int prefetchLogFragment =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.prefetch_log_fragment;
    @IdRes public static final int prefetchLogItem =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.prefetch_log_item;
    @IdRes public static final int prefetchMismatch =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.prefetch_mismatch;
    @IdRes public static final int prefetchPageFragment =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.prefetch_page_fragment;
    @IdRes public static final int prefetchPageItem =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.prefetch_page_item;
    /**
     * The last abc_ alias, again placed mid-list. It is unrelated to the pxe_mock group that
     * follows.
     */
    @IdRes public static final int abcScreenSimple =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_screen_simple;
    /**
     * The pxe_mock aliases keep the resource's word boundaries exactly. For example,
     * pxe_mock_right_list_item_content becomes pxeMockRightListItemContent, so the one-to-one rule
     * holds for this group.
     */
    @IdRes public static final int pxeMock2Layout =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_mock2_layout;
    @IdRes public static final int pxeMockContainer =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_mock_container;
    @IdRes public static final int pxeMockLayout =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_mock_layout;
    @IdRes public static final int pxeMockLeftListItem =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_mock_left_list_item;
    @IdRes public static final int pxeMockLoadingDialog =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_mock_loading_dialog;
    @IdRes public static final int pxeMockProjectItem =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_mock_project_item;
    @IdRes public static final int pxeMockRightListItemContent =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_mock_right_list_item_content;
    @IdRes public static final int pxeMockRightListItemTitle =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_mock_right_list_item_title;
    @IdRes public static final int pxeMockSceneItem =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_mock_scene_item;
    @IdRes public static final int pxeMockSuccessDialog =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_mock_success_dialog;
    @IdRes public static final int pxeMockTabItemView =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_mock_tab_item_view;
    @IdRes public static final int pxeMockTagItem =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_mock_tag_item;
    @IdRes public static final int pxePixelChangeLayout =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_pixel_change_layout;
    @IdRes public static final int pxeRelativeLayout =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_relative_layout;
    @IdRes public static final int pxeScrollViewLayout =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_scroll_view_layout;
    @IdRes public static final int pxeSettingsDialog =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_settings_dialog;
    @IdRes public static final int pxeThemeDialog =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_theme_dialog;
    @IdRes public static final int pxeUiGetDialog =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_ui_get_dialog;
    @IdRes public static final int pxeUiTestLayout =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_ui_test_layout;
    @IdRes public static final int recceProgressDialog =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.recce_progress_dialog;
    @IdRes public static final int recordView =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.record_view;
    @IdRes public static final int retailActionbarExfoodActivityView =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_actionbar_exfood_activity_view;
    @IdRes public static final int retailActionbarExfoodListEditView =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_actionbar_exfood_list_edit_view;
    @IdRes public static final int retailActionbarFoodValidView =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_actionbar_food_valid_view;
    @IdRes public static final int retailActionbarSearchFood =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_actionbar_search_food;
    @IdRes public static final int retailActivityAddPosterAlbum =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_activity_add_poster_album;
    /**
     * The pxe_cell and later pxe_ entries continue the pxe_ prefix after the retail group. They
     * are split from the other pxe_ aliases by position only.
     */
    @IdRes public static final int pxeCellAddMinusEdit =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_cell_add_minus_edit;
    @IdRes public static final int pxeCellBitmapInfo =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_cell_bitmap_info;
    @IdRes public static final int pxeCellBriefViewDesc =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_cell_brief_view_desc;
    @IdRes public static final int pxeCellEditText =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_cell_edit_text;
    @IdRes public static final int pxeCellSwitch =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_cell_switch;
    @IdRes public static final int pxeCellText =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_cell_text;
    @IdRes public static final int pxeCellTitle =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_cell_title;
    @IdRes public static final int pxeColorLayout =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_color_layout;
    @IdRes public static final int pxeDeleteMark =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_delete_mark;
    @IdRes public static final int pxeDialogAttrs =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_dialog_attrs;
    @IdRes public static final int pxeDraggingRectContainerView =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_dragging_rect_container_view;
    /**
     * pxeGridSettings and pxeGridSettingsLayout name two separate layout files, pxe_grid_settings
     * and pxe_grid_settings_layout. Their ints differ even though the aliases share a stem.
     */
    @IdRes public static final int pxeGridSettings =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_grid_settings;
    @IdRes public static final int pxeGridSettingsLayout =
        com.sankuai.meituan.meituanwaimaibusiness.R.layout.pxe_grid_settings_layout;
  }
}
