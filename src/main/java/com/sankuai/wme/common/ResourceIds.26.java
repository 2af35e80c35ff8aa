package com.sankuai.wme.common;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds no state of its own. Every constant reads straight from the generated R class, so each
 * number is whatever the resource build assigns. Do not store these numbers or compare them across
 * builds; refer to the field instead.
 */
public final class ResourceIds {

    /**
     * Every value here comes from R.layout, so each one names a layout file to inflate. None of
     * them is a view id from R.id.
     */
    public static final class LayoutIds {
        /**
         * Each field name is the layout file name turned into camelCase, letter for letter. If a
         * layout XML file is renamed, rename its field to match. If the file is deleted, this
         * class stops compiling until the field is removed.
         */
        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;
        @IdRes
        public static final int abcExpandedMenuLayout = R.layout.abc_expanded_menu_layout;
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
        /**
         * The spelling of this name matches the resource file it points to. Changing only one of
         * the two breaks the build.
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
        /**
         * Entries are not sorted by prefix, and their position has no effect on any value. A new
         * layout can be added anywhere, as long as its name is not already used in this class.
         */
        @IdRes
        public static final int abcScreenSimple = R.layout.abc_screen_simple;
        /**
         * Not the same layout as pxeMock2Container further down. Both map to distinct R.layout
         * entries and are not interchangeable.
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
        /**
         * The name is spelled as the resource spells it. Both spellings must stay identical or the
         * reference to R.layout will not resolve.
         */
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
         * This is a separate layout file from pxeMarkItemView, with its own resource ID. Code that
         * uses one does not pick up changes made to the other.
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
        @IdRes
        public static final int retailActivityKnbWebView = R.layout.retail_activity_knb_web_view;
        @IdRes
        public static final int retailActivityMagicCubePhotoSplash = R.layout.retail_activity_magic_cube_photo_splash;
        @IdRes
        public static final int retailActivityMagicCubeProducts = R.layout.retail_activity_magic_cube_products;
        @IdRes
        public static final int retailActivityMultiPicturePreview = R.layout.retail_activity_multi_picture_preview;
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
         * This is its own layout file, kept alongside retailActivityScanFood. Changing one does
         * not change the other.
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
        @IdRes
        public static final int retailActivityClipImage = R.layout.retail_activity_clip_image;
        @IdRes
        public static final int retailActivityCorrectEdit = R.layout.retail_activity_correct_edit;
        @IdRes
        public static final int retailActivityCorrectError = R.layout.retail_activity_correct_error;
        @IdRes
        public static final int retailActivityExfoodNewStickTop = R.layout.retail_activity_exfood_new_stick_top;
        @IdRes
        public static final int retailActivityFoodCategory = R.layout.retail_activity_food_category;
        @IdRes
        public static final int retailActivityFoodCategoryChoose = R.layout.retail_activity_food_category_choose;
        @IdRes
        public static final int retailActivityFoodCategoryListEdit = R.layout.retail_activity_food_category_list_edit;
        @IdRes
        public static final int retailActivityFoodEditSaleTime = R.layout.retail_activity_food_edit_sale_time;
        @IdRes
        public static final int retailActivityFoodFormatView = R.layout.retail_activity_food_format_view;
        @IdRes
        public static final int retailActivityFoodHelp = R.layout.retail_activity_food_help;
        @IdRes
        public static final int retailActivityFoodList = R.layout.retail_activity_food_list;
        @IdRes
        public static final int retailActivityFoodRecycler = R.layout.retail_activity_food_recycler;
        @IdRes
        public static final int retailActivityGoodsSelector = R.layout.retail_activity_goods_selector;
        @IdRes
        public static final int retailActivityImDetail = R.layout.retail_activity_im_detail;
        @IdRes
        public static final int retailActivityImGroupManage = R.layout.retail_activity_im_group_manage;
        @IdRes
        public static final int retailActivityImList = R.layout.retail_activity_im_list;
        @IdRes
        public static final int retailActivityImPicturePreview = R.layout.retail_activity_im_picture_preview;
        @IdRes
        public static final int retailActivityImStrongReminderList = R.layout.retail_activity_im_strong_reminder_list;
        @IdRes
        public static final int retailActivityInfoImproveResult = R.layout.retail_activity_info_improve_result;
        @IdRes
        public static final int abcScreenToolbar = R.layout.abc_screen_toolbar;
        @IdRes
        public static final int retailCategoryConcretePopWindowItem = R.layout.retail_category_concrete_pop_window_item;
        /**
         * Named exactly as the layout file is named. Keep the two in step when either is renamed.
         */
        @IdRes
        public static final int retailCategoryDailogLoading = R.layout.retail_category_dailog_loading;
        @IdRes
        public static final int retailCommodityCategoryLinkageActivity = R.layout.retail_commodity_category_linkage_activity;
        @IdRes
        public static final int retailCommonActionBarLayout = R.layout.retail_common_action_bar_layout;
        @IdRes
        public static final int retailCommonActivityFilePreview = R.layout.retail_common_activity_file_preview;
        @IdRes
        public static final int retailCommonBaseNotifyView = R.layout.retail_common_base_notify_view;
        @IdRes
        public static final int retailCommonBottomChoice = R.layout.retail_common_bottom_choice;
        @IdRes
        public static final int retailCommonBottomDialogHeader = R.layout.retail_common_bottom_dialog_header;
        @IdRes
        public static final int retailCommonBottomMenu = R.layout.retail_common_bottom_menu;
        @IdRes
        public static final int retailCommonBottomTip = R.layout.retail_common_bottom_tip;
        @IdRes
        public static final int retailCommonClearLayout = R.layout.retail_common_clear_layout;
        @IdRes
        public static final int retailCommonCustomContentMessageDialog = R.layout.retail_common_custom_content_message_dialog;
        @IdRes
        public static final int retailCommonDailogThreeStates = R.layout.retail_common_dailog_three_states;
        @IdRes
        public static final int retailCommonDqaMenuItem = R.layout.retail_common_dqa_menu_item;
        @IdRes
        public static final int retailCommonErrorToastLayout = R.layout.retail_common_error_toast_layout;
        @IdRes
        public static final int retailCommonFloatMenuView = R.layout.retail_common_float_menu_view;
        @IdRes
        public static final int retailCommonFloatRouteView = R.layout.retail_common_float_route_view;
        @IdRes
        public static final int retailCommonFloatingDialogLayout = R.layout.retail_common_floating_dialog_layout;
        @IdRes
        public static final int retailCommonFragmentDialogExample = R.layout.retail_common_fragment_dialog_example;
        @IdRes
        public static final int retailCommonGroupFlag = R.layout.retail_common_group_flag;
        @IdRes
        public static final int retailCommonImPlatformH5MsgDetailLayout = R.layout.retail_common_im_platform_h5_msg_detail_layout;
        @IdRes
        public static final int retailCommonImPlatformH5MsgDetailTitleLayout = R.layout.retail_common_im_platform_h5_msg_detail_title_layout;
        @IdRes
        public static final int retailCommonImSwimView = R.layout.retail_common_im_swim_view;
        @IdRes
        public static final int retailCommonIncludeShopPrivilege = R.layout.retail_common_include_shop_privilege;
        @IdRes
        public static final int retailCommonInputDialog = R.layout.retail_common_input_dialog;
        /**
         * This is the last entry so far. Nothing depends on which layout comes last, so the list
         * can grow in either direction.
         */
        @IdRes
        public static final int retailCommonItemArgumentLayout = R.layout.retail_common_item_argument_layout;
    }
}
