package com.sankuai.meituan.retail.common;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds int aliases for generated layout resources under camelCase names. Nothing is computed
 * here: each value is exactly what the build assigns to the named layout. If a layout file is
 * renamed or removed, compilation fails in this file rather than at each call site that uses the
 * alias.
 */
public final class ResourceIds {

    /**
     * Every field in this class is copied from R.layout, so each value is a layout resource meant
     * for inflation, such as a setContentView or LayoutInflater.inflate argument. Resource ids are
     * assigned by the build and can differ between builds. Never persist or hard-code the numbers;
     * always go through these names.
     */
    public static final class LayoutIds {

        /**
         * Layouts with the abc_ prefix come from the AppCompat support library and appear in this
         * app's R only through resource merging. These aliases compile only while that library
         * stays a dependency and keeps the layout name.
         */
        @IdRes
        public static final int abcActionMenuItemLayout = R.layout.abc_action_menu_item_layout;

        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;

        /**
         * Naming rule: take the layout file name, drop underscores and capitalise the next letter,
         * treating a double underscore like a single one. For example, paybase__alert_with_button
         * becomes paybase + Alert + With + Button, giving paybaseAlertWithButton.
         */
        @IdRes
        public static final int paybaseAlertWithButton = R.layout.paybase__alert_with_button;

        @IdRes
        public static final int paybaseBubbleLabelLayout = R.layout.paybase__bubble_label_layout;

        /**
         * The field keeps the layout's own spelling, card_numer_text, so a text search for either
         * the field or the layout file finds the other.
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
         * The field mirrors the layout name network_error_round_conner letter for letter; the same
         * rule keeps searches symmetric.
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

        @IdRes
        public static final int paybaseVerticalDivider = R.layout.paybase__vertical_divider;

        @IdRes
        public static final int paybaseWheelChooseDialog = R.layout.paybase__wheel_choose_dialog;

        @IdRes
        public static final int pcsDialogPicker = R.layout.pcs_dialog_picker;

        @IdRes
        public static final int pcsItemMenu = R.layout.pcs_item_menu;

        /**
         * Entries are not sorted, and their order has no effect. No field reads another, so each
         * initialiser depends only on R. A new alias can go anywhere in the class, but the name
         * must not collide with an existing field, or the class will not compile.
         */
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

        /**
         * Multi-word prefixes are treated as ordinary words. For example, ptim_commonbus_pic_play
         * becomes ptim + Commonbus + Pic + Play.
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

        /**
         * A trailing version tag follows the same rule: the underscore is dropped and the letter
         * capitalised. For example, video_record_v2 becomes VideoRecordV2.
         */
        @IdRes
        public static final int ptimCommonbusVideoRecordV2 = R.layout.ptim_commonbus_video_record_v2;

        @IdRes
        public static final int ptimGeneralMsgMachRootLayout = R.layout.ptim_general_msg_mach_root_layout;

        @IdRes
        public static final int pullToRefreshCenterHeader = R.layout.pull_to_refresh_center_header;

        /**
         * This is the one alias whose name does not follow the layout name directly. It points at
         * pull_to_refresh_header, so look it up by that layout name, not by the field name.
         */
        @IdRes
        public static final int pullToRefreshHeader2 = R.layout.pull_to_refresh_header;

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

        /**
         * popupwindow is a single word in the layout name, so only its first letter is
         * capitalised, giving popupwindowWebview and not popupWindowWebView.
         */
        @IdRes
        public static final int popupwindowWebview = R.layout.popupwindow_webview;

        @IdRes
        public static final int posterAddAlbumImageSelectItem = R.layout.poster_add_album_image_select_item;

        @IdRes
        public static final int posterAddVideoSelectItem = R.layout.poster_add_video_select_item;

        /**
         * The alias keeps the layout's poup spelling, which sits apart from the popup entries
         * around it.
         */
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

        /**
         * A digit inside a word stays attached to it. For example, pxe_mock2_layout becomes
         * pxeMock2Layout, not pxeMockTwoLayout; pxeMock2Container further down follows the same
         * rule.
         */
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

        @IdRes
        public static final int pxeCellSwitch = R.layout.pxe_cell_switch;

        @IdRes
        public static final int pxeCellText = R.layout.pxe_cell_text;

        @IdRes
        public static final int pxeCellTitle = R.layout.pxe_cell_title;

        @IdRes
        public static final int pxeColorLayout = R.layout.pxe_color_layout;

        @IdRes
        public static final int pxeDeleteMark = R.layout.pxe_delete_mark;

        @IdRes
        public static final int pxeDialogAttrs = R.layout.pxe_dialog_attrs;

        @IdRes
        public static final int pxeDraggingRectContainerView = R.layout.pxe_dragging_rect_container_view;

        @IdRes
        public static final int pxeGridSettings = R.layout.pxe_grid_settings;

        @IdRes
        public static final int pxeGridSettingsLayout = R.layout.pxe_grid_settings_layout;

        @IdRes
        public static final int pxeHotspotLayout = R.layout.pxe_hotspot_layout;

        @IdRes
        public static final int pxeInputDialogView = R.layout.pxe_input_dialog_view;

        @IdRes
        public static final int pxeMarkFragmentLayout = R.layout.pxe_mark_fragment_layout;

        @IdRes
        public static final int pxeMarkItemView = R.layout.pxe_mark_item_view;

        /**
         * pxeMarkItemView and pxeMarkItemViewV2 refer to two separate layouts. Switching callers
         * from one to the other changes which file is inflated.
         */
        @IdRes
        public static final int pxeMarkItemViewV2 = R.layout.pxe_mark_item_view_v2;

        @IdRes
        public static final int pxeMarkLayout = R.layout.pxe_mark_layout;

        @IdRes
        public static final int pxeMarkPicView = R.layout.pxe_mark_pic_view;

        @IdRes
        public static final int pxeMeasureChangeView = R.layout.pxe_measure_change_view;

        @IdRes
        public static final int pxeMeasureDialog = R.layout.pxe_measure_dialog;

        @IdRes
        public static final int pxeMeasureLayout = R.layout.pxe_measure_layout;

        @IdRes
        public static final int pxeMenuContainer = R.layout.pxe_menu_container;

        @IdRes
        public static final int pxeMenuItemView = R.layout.pxe_menu_item_view;

        @IdRes
        public static final int pxeMock2Container = R.layout.pxe_mock2_container;

        @IdRes
        public static final int abcScreenSimpleOverlayActionMode = R.layout.abc_screen_simple_overlay_action_mode;

        /**
         * knb is treated as one word, so only its first letter is capitalised, giving Knb and not
         * KNB. The same holds for prefetchKnbFragment and prefetchKnbItem.
         */
        @IdRes
        public static final int retailActivityKnbWebView = R.layout.retail_activity_knb_web_view;

        @IdRes
        public static final int retailActivityMagicCubePhotoSplash = R.layout.retail_activity_magic_cube_photo_splash;

        @IdRes
        public static final int retailActivityMagicCubeProducts = R.layout.retail_activity_magic_cube_products;

        @IdRes
        public static final int retailActivityMultiPicturePreview = R.layout.retail_activity_multi_picture_preview;

        /**
         * The alias keeps the layout's opertation spelling, so renaming either one alone breaks
         * the link between them.
         */
        @IdRes
        public static final int retailActivityOpertation = R.layout.retail_activity_opertation;

        @IdRes
        public static final int retailActivityOrderMap = R.layout.retail_activity_order_map;

        @IdRes
        public static final int retailActivityOrderSetting = R.layout.retail_activity_order_setting;

        @IdRes
        public static final int retailActivityPictureAnalyse = R.layout.retail_activity_picture_analyse;

        @IdRes
        public static final int retailActivityPictureSearch = R.layout.retail_activity_picture_search;

        @IdRes
        public static final int retailActivityPosterDetail = R.layout.retail_activity_poster_detail;

        @IdRes
        public static final int retailActivityPosterList = R.layout.retail_activity_poster_list;

        @IdRes
        public static final int retailActivityProductAudit = R.layout.retail_activity_product_audit;

        @IdRes
        public static final int retailActivityProductAuditSearch = R.layout.retail_activity_product_audit_search;

        @IdRes
        public static final int retailActivityProductListLayout = R.layout.retail_activity_product_list_layout;

        @IdRes
        public static final int retailActivityQuickShelfList = R.layout.retail_activity_quick_shelf_list;

        @IdRes
        public static final int retailActivityQuickShelfProductsContent = R.layout.retail_activity_quick_shelf_products_content;

        @IdRes
        public static final int retailActivityRecommendSelectList = R.layout.retail_activity_recommend_select_list;

        @IdRes
        public static final int retailActivityRetailBagLayout = R.layout.retail_activity_retail_bag_layout;

        @IdRes
        public static final int retailActivityRetailReportProduct = R.layout.retail_activity_retail_report_product;

        @IdRes
        public static final int retailActivityReturnAddress = R.layout.retail_activity_return_address;

        @IdRes
        public static final int retailActivityRubikCubeProducts = R.layout.retail_activity_rubik_cube_products;

        @IdRes
        public static final int retailActivityRubikProductsContent = R.layout.retail_activity_rubik_products_content;

        @IdRes
        public static final int retailActivityScanAddressRecommend = R.layout.retail_activity_scan_address_recommend;

        @IdRes
        public static final int retailActivityScanErrorResult = R.layout.retail_activity_scan_error_result;

        @IdRes
        public static final int retailActivityScanFood = R.layout.retail_activity_scan_food;

        /**
         * retailActivityScanFood and retailActivityScanFoodOld are separate layouts with separate
         * ids. Removing one from resources breaks only its own alias.
         */
        @IdRes
        public static final int retailActivityScanFoodOld = R.layout.retail_activity_scan_food_old;

        @IdRes
        public static final int retailActivityAddPosterOnline = R.layout.retail_activity_add_poster_online;

        @IdRes
        public static final int retailActivityAddPosterPreview = R.layout.retail_activity_add_poster_preview;

        @IdRes
        public static final int retailActivityBaseFoodRelation = R.layout.retail_activity_base_food_relation;

        @IdRes
        public static final int retailActivityBossSelectGoods = R.layout.retail_activity_boss_select_goods;

        @IdRes
        public static final int retailActivityCategoryManager = R.layout.retail_activity_category_manager;

        @IdRes
        public static final int retailActivityCategoryRename = R.layout.retail_activity_category_rename;

        @IdRes
        public static final int retailActivityCategorySort = R.layout.retail_activity_category_sort;

        /**
         * Only layout aliases are declared here. Ids of other resource types, such as views,
         * strings or drawables, are not mirrored in this class, so looking one up here fails to
         * compile.
         */
        @IdRes
        public static final int retailActivityClipImage = R.layout.retail_activity_clip_image;

    }

}
