package com.sankuai.waimai.yiyao;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * This class is used for store the constant of resource IDs.
 */
public final class ResourceIds {

    /**
     * This is the IDs of the layout.
     */
    public static final class Layout2 {
        /**
         * Each field copies its value from the generated R.layout class when Layout2 is first
         * loaded, independently of the outer class. Deleting or renaming a layout file stops the
         * build at its line here, even if no caller uses the field. The numbers come from the
         * resource build and can differ between builds, so they fit lookups inside a running app
         * but should not be persisted.
         */
        @IdRes public static final int abcActionMenuLayout = R.layout.abc_action_menu_layout;

    /**
     * No field reads another, so the textual order of these initializers carries no meaning.
     * Reordering or grouping them changes no value.
     */
    @IdRes public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;

    @IdRes public static final int pxeHotspotLayout = R.layout.pxe_hotspot_layout;

    @IdRes public static final int pxeInputDialogView = R.layout.pxe_input_dialog_view;

    @IdRes public static final int pxeMarkFragmentLayout = R.layout.pxe_mark_fragment_layout;

    @IdRes public static final int pxeMarkItemView = R.layout.pxe_mark_item_view;

    /**
     * The V2 item view is a distinct layout from pxeMarkItemView. The two ids are never equal, so
     * code that compares ids treats them as different views.
     */
    @IdRes public static final int pxeMarkItemViewV2 = R.layout.pxe_mark_item_view_v2;

    @IdRes public static final int pxeMarkLayout = R.layout.pxe_mark_layout;

    @IdRes public static final int pxeMarkPicView = R.layout.pxe_mark_pic_view;

    @IdRes public static final int pxeMeasureChangeView = R.layout.pxe_measure_change_view;

    @IdRes public static final int pxeMeasureDialog = R.layout.pxe_measure_dialog;

    @IdRes public static final int pxeMeasureLayout = R.layout.pxe_measure_layout;

    @IdRes public static final int pxeMenuContainer = R.layout.pxe_menu_container;

    @IdRes public static final int pxeMenuItemView = R.layout.pxe_menu_item_view;

    /**
     * "Mock2" follows the layout name pxe_mock2_container.
     */
    @IdRes public static final int pxeMock2Container = R.layout.pxe_mock2_container;

    /**
     * The field name leaves out the abc_ prefix of the layout it points to. Searching by the
     * layout name, not the field name, finds this entry.
     */
    @IdRes public static final int screenSimpleOverlayActionMode = R.layout.abc_screen_simple_overlay_action_mode;

    /**
     * "Knb" is used as it appears in the layout name.
     */
    @IdRes public static final int retailActivityKnbWebView = R.layout.retail_activity_knb_web_view;

    @IdRes public static final int retailActivityMagicCubePhotoSplash = R.layout.retail_activity_magic_cube_photo_splash;

    @IdRes public static final int retailActivityMagicCubeProducts = R.layout.retail_activity_magic_cube_products;

    @IdRes public static final int retailActivityMultiPicturePreview = R.layout.retail_activity_multi_picture_preview;

    /**
     * The spelling "Opertation" is that of the layout file, which R mirrors. A field rename only
     * touches Java callers, but a file rename requires changing the R reference on this line too.
     */
    @IdRes public static final int retailActivityOpertation = R.layout.retail_activity_opertation;

    @IdRes public static final int retailActivityOrderMap = R.layout.retail_activity_order_map;

    @IdRes public static final int retailActivityOrderSetting = R.layout.retail_activity_order_setting;

    @IdRes public static final int retailActivityPictureAnalyse = R.layout.retail_activity_picture_analyse;

    @IdRes public static final int retailActivityPictureSearch = R.layout.retail_activity_picture_search;

    @IdRes public static final int retailActivityPosterDetail = R.layout.retail_activity_poster_detail;

    @IdRes public static final int retailActivityPosterList = R.layout.retail_activity_poster_list;

    @IdRes public static final int retailActivityProductAudit = R.layout.retail_activity_product_audit;

    @IdRes public static final int retailActivityProductAuditSearch = R.layout.retail_activity_product_audit_search;

    @IdRes public static final int retailActivityProductListLayout = R.layout.retail_activity_product_list_layout;

    @IdRes public static final int retailActivityQuickShelfList = R.layout.retail_activity_quick_shelf_list;

    @IdRes public static final int retailActivityQuickShelfProductsContent = R.layout.retail_activity_quick_shelf_products_content;

    @IdRes public static final int retailActivityRecommendSelectList = R.layout.retail_activity_recommend_select_list;

    @IdRes public static final int retailActivityRetailBagLayout = R.layout.retail_activity_retail_bag_layout;

    @IdRes public static final int retailActivityRetailReportProduct = R.layout.retail_activity_retail_report_product;

    @IdRes public static final int retailActivityReturnAddress = R.layout.retail_activity_return_address;

    @IdRes public static final int retailActivityRubikCubeProducts = R.layout.retail_activity_rubik_cube_products;

    @IdRes public static final int retailActivityRubikProductsContent = R.layout.retail_activity_rubik_products_content;

    @IdRes public static final int retailActivityScanAddressRecommend = R.layout.retail_activity_scan_address_recommend;

    @IdRes public static final int retailActivityScanErrorResult = R.layout.retail_activity_scan_error_result;

    @IdRes public static final int retailActivityScanFood = R.layout.retail_activity_scan_food;

    /**
     * The Old layout and retailActivityScanFood are separate files with separate ids. Dropping
     * either file breaks this class, whichever one callers still inflate.
     */
    @IdRes public static final int retailActivityScanFoodOld = R.layout.retail_activity_scan_food_old;

    @IdRes public static final int retailActivityAddPosterOnline = R.layout.retail_activity_add_poster_online;

    @IdRes public static final int retailActivityAddPosterPreview = R.layout.retail_activity_add_poster_preview;

    @IdRes public static final int retailActivityBaseFoodRelation = R.layout.retail_activity_base_food_relation;

    @IdRes public static final int retailActivityBossSelectGoods = R.layout.retail_activity_boss_select_goods;

    @IdRes public static final int retailActivityCategoryManager = R.layout.retail_activity_category_manager;

    @IdRes public static final int retailActivityCategoryRename = R.layout.retail_activity_category_rename;

    @IdRes public static final int retailActivityCategorySort = R.layout.retail_activity_category_sort;

    @IdRes public static final int retailActivityClipImage = R.layout.retail_activity_clip_image;

    @IdRes public static final int retailActivityCorrectEdit = R.layout.retail_activity_correct_edit;

    @IdRes public static final int retailActivityCorrectError = R.layout.retail_activity_correct_error;

    @IdRes public static final int retailActivityExfoodNewStickTop = R.layout.retail_activity_exfood_new_stick_top;

    @IdRes public static final int retailActivityFoodCategory = R.layout.retail_activity_food_category;

    @IdRes public static final int retailActivityFoodCategoryChoose = R.layout.retail_activity_food_category_choose;

    @IdRes public static final int retailActivityFoodCategoryListEdit = R.layout.retail_activity_food_category_list_edit;

    @IdRes public static final int retailActivityFoodEditSaleTime = R.layout.retail_activity_food_edit_sale_time;

    @IdRes public static final int retailActivityFoodFormatView = R.layout.retail_activity_food_format_view;

    @IdRes public static final int retailActivityFoodHelp = R.layout.retail_activity_food_help;

    @IdRes public static final int retailActivityFoodList = R.layout.retail_activity_food_list;

    @IdRes public static final int retailActivityFoodRecycler = R.layout.retail_activity_food_recycler;

    @IdRes public static final int retailActivityGoodsSelector = R.layout.retail_activity_goods_selector;

    @IdRes public static final int retailActivityImDetail = R.layout.retail_activity_im_detail;

    @IdRes public static final int retailActivityImGroupManage = R.layout.retail_activity_im_group_manage;

    @IdRes public static final int retailActivityImList = R.layout.retail_activity_im_list;

    @IdRes public static final int retailActivityImPicturePreview = R.layout.retail_activity_im_picture_preview;

    @IdRes public static final int retailActivityImStrongReminderList = R.layout.retail_activity_im_strong_reminder_list;

    @IdRes public static final int retailActivityInfoImproveResult = R.layout.retail_activity_info_improve_result;

    /**
     * The abc_ prefix of the layout name is dropped here as well, so it sits apart from the other
     * abc fields when sorted by name.
     */
    @IdRes public static final int screenToolbar = R.layout.abc_screen_toolbar;

    /**
     * This entry is the item layout. The pop window that holds such items is
     * retailCategoryConcretePopWindow, further down.
     */
    @IdRes public static final int retailCategoryConcretePopWindowItem = R.layout.retail_category_concrete_pop_window_item;

    /**
     * "Dailog" follows the layout file name. Keep the field and the R reference in step if the
     * file is ever renamed.
     */
    @IdRes public static final int retailCategoryDailogLoading = R.layout.retail_category_dailog_loading;

    @IdRes public static final int retailCommodityCategoryLinkageActivity = R.layout.retail_commodity_category_linkage_activity;

    @IdRes public static final int retailCommonActionBarLayout = R.layout.retail_common_action_bar_layout;

    @IdRes public static final int retailCommonActivityFilePreview = R.layout.retail_common_activity_file_preview;

    @IdRes public static final int retailCommonBaseNotifyView = R.layout.retail_common_base_notify_view;

    @IdRes public static final int retailCommonBottomChoice = R.layout.retail_common_bottom_choice;

    @IdRes public static final int retailCommonBottomDialogHeader = R.layout.retail_common_bottom_dialog_header;

    @IdRes public static final int retailCommonBottomMenu = R.layout.retail_common_bottom_menu;

    @IdRes public static final int retailCommonBottomTip = R.layout.retail_common_bottom_tip;

    @IdRes public static final int retailCommonClearLayout = R.layout.retail_common_clear_layout;

    @IdRes public static final int retailCommonCustomContentMessageDialog = R.layout.retail_common_custom_content_message_dialog;

    /**
     * "Dailog" here also mirrors the layout name retail_common_dailog_three_states.
     */
    @IdRes public static final int retailCommonDailogThreeStates = R.layout.retail_common_dailog_three_states;

    @IdRes public static final int retailCommonDqaMenuItem = R.layout.retail_common_dqa_menu_item;

    @IdRes public static final int retailCommonErrorToastLayout = R.layout.retail_common_error_toast_layout;

    @IdRes public static final int retailCommonFloatMenuView = R.layout.retail_common_float_menu_view;

    @IdRes public static final int retailCommonFloatRouteView = R.layout.retail_common_float_route_view;

    @IdRes public static final int retailCommonFloatingDialogLayout = R.layout.retail_common_floating_dialog_layout;

    @IdRes public static final int retailCommonFragmentDialogExample = R.layout.retail_common_fragment_dialog_example;

    @IdRes public static final int retailCommonGroupFlag = R.layout.retail_common_group_flag;

    /**
     * The detail layout and the title layout below are separate files. Inflating one does not
     * bring in the other unless the layout itself includes it.
     */
    @IdRes public static final int retailCommonImPlatformH5MsgDetailLayout = R.layout.retail_common_im_platform_h5_msg_detail_layout;

    @IdRes public static final int retailCommonImPlatformH5MsgDetailTitleLayout = R.layout.retail_common_im_platform_h5_msg_detail_title_layout;

    @IdRes public static final int retailCommonImSwimView = R.layout.retail_common_im_swim_view;

    @IdRes public static final int retailCommonIncludeShopPrivilege = R.layout.retail_common_include_shop_privilege;

    @IdRes public static final int retailCommonInputDialog = R.layout.retail_common_input_dialog;

    @IdRes public static final int retailCommonItemArgumentLayout = R.layout.retail_common_item_argument_layout;

    @IdRes public static final int retailActivitySearchResult = R.layout.retail_activity_search_result;

    @IdRes public static final int retailActivityShopCategoryMulti = R.layout.retail_activity_shop_category_multi;

    @IdRes public static final int retailActivityShopClipSignboard = R.layout.retail_activity_shop_clip_signboard;

    @IdRes public static final int retailActivityShopDecorationEntry = R.layout.retail_activity_shop_decoration_entry;

    @IdRes public static final int retailActivityShopPosterGuide = R.layout.retail_activity_shop_poster_guide;

    @IdRes public static final int retailActivityShopShow = R.layout.retail_activity_shop_show;

    @IdRes public static final int retailActivityShopSignList = R.layout.retail_activity_shop_sign_list;

    /**
     * "Splsearch" is taken unchanged from the layout name.
     */
    @IdRes public static final int retailActivitySplsearch = R.layout.retail_activity_splsearch;

    @IdRes public static final int retailActivityTaskCubeProducts = R.layout.retail_activity_task_cube_products;

    @IdRes public static final int retailActivityTaskCubeProductsCenter = R.layout.retail_activity_task_cube_products_center;

    @IdRes public static final int retailActivityTitle = R.layout.retail_activity_title;

    @IdRes public static final int retailActivityVideoManager = R.layout.retail_activity_video_manager;

    @IdRes public static final int retailAdapterChangeStockItem = R.layout.retail_adapter_change_stock_item;

    /**
     * "correctedit" is one word in the layout name, so the field keeps "Correctedit" rather than
     * splitting it like retailActivityCorrectEdit.
     */
    @IdRes public static final int retailAdapterCorrecteditPic = R.layout.retail_adapter_correctedit_pic;

    @IdRes public static final int retailAdapterImReplyItem = R.layout.retail_adapter_im_reply_item;

    @IdRes public static final int retailAdapterRelationFoodItem = R.layout.retail_adapter_relation_food_item;

    /**
     * "Releation" is spelled as in the layout name, while retailAdapterRelationFoodItem above uses
     * "Relation". The two point to different files.
     */
    @IdRes public static final int retailAdapterReleationFoodCategory = R.layout.retail_adapter_releation_food_category;

    @IdRes public static final int retailAdapterRetailBagPriceItem = R.layout.retail_adapter_retail_bag_price_item;

    @IdRes public static final int retailAdapterRetailPopupWeightUnitItem = R.layout.retail_adapter_retail_popup_weight_unit_item;

    @IdRes public static final int retailAdapterSearchRecord = R.layout.retail_adapter_search_record;

    @IdRes public static final int retailApproachSoldOutGuide = R.layout.retail_approach_sold_out_guide;

    @IdRes public static final int retailAttrTagItem = R.layout.retail_attr_tag_item;

    /**
     * "Bussiness" comes from the layout file name, so a search for the usual spelling will not
     * find this entry.
     */
    @IdRes public static final int retailBackOpenBussinessGuide = R.layout.retail_back_open_bussiness_guide;

    @IdRes public static final int retailBadImage = R.layout.retail_bad_image;

    @IdRes public static final int retailBadReply = R.layout.retail_bad_reply;

    @IdRes public static final int retailCategoryConcretePopWindow = R.layout.retail_category_concrete_pop_window;

    /**
     * Besides dropping abc_, the trailing "2line" keeps the digit and lowercase word from the
     * resource name.
     */
    @IdRes public static final int searchDropdownItemIcons2line = R.layout.abc_search_dropdown_item_icons_2line;

    @IdRes public static final int retailCommonSingleChoiceDialog = R.layout.retail_common_single_choice_dialog;

    /**
     * "Rv" stands as it appears in the layout name retail_common_tab_rv_with_popup.
     */
    @IdRes public static final int retailCommonTabRvWithPopup = R.layout.retail_common_tab_rv_with_popup;

    @IdRes public static final int retailCommonTaskRemind = R.layout.retail_common_task_remind;

    @IdRes public static final int retailCommonTimeRangePicker = R.layout.retail_common_time_range_picker;

    @IdRes public static final int retailCommonTitleSubtitle = R.layout.retail_common_title_subtitle;

    @IdRes public static final int retailCommonToastLayout = R.layout.retail_common_toast_layout;

    @IdRes public static final int retailCommonTwoStateToggleButton = R.layout.retail_common_two_state_toggle_button;

    @IdRes public static final int retailCommonViewDividerVertical = R.layout.retail_common_view_divider_vertical;

    /**
     * "Pulltorefresh" is one word in the layout name. The footer and header below are separate
     * files with separate ids.
     */
    @IdRes public static final int retailCommonViewPulltorefreshFooter = R.layout.retail_common_view_pulltorefresh_footer;

    @IdRes public static final int retailCommonViewPulltorefreshHeader = R.layout.retail_common_view_pulltorefresh_header;

    @IdRes public static final int retailCommonWebDialogLayout = R.layout.retail_common_web_dialog_layout;

    @IdRes public static final int retailDailyStockPopwindow = R.layout.retail_daily_stock_popwindow;

    @IdRes public static final int retailDeletedProductsFragment = R.layout.retail_deleted_products_fragment;

    /**
     * "Desctiption" mirrors the resource name retail_desctiption_activity.
     */
    @IdRes public static final int retailDesctiptionActivity = R.layout.retail_desctiption_activity;

    @IdRes public static final int retailDialogBrandPicPreview = R.layout.retail_dialog_brand_pic_preview;

    @IdRes public static final int retailDialogChooseCategory = R.layout.retail_dialog_choose_category;

    @IdRes public static final int retailDialogCreateProductPostCorrection = R.layout.retail_dialog_create_product_post_correction;

    @IdRes public static final int retailDialogCreateProductPreCorrection = R.layout.retail_dialog_create_product_pre_correction;

    @IdRes public static final int retailDialogManualUpc = R.layout.retail_dialog_manual_upc;

    @IdRes public static final int retailDialogPicAnalyse = R.layout.retail_dialog_pic_analyse;

    @IdRes public static final int retailDialogPicTip = R.layout.retail_dialog_pic_tip;

    @IdRes public static final int retailDialogQuickInputTip = R.layout.retail_dialog_quick_input_tip;

    @IdRes public static final int retailDialogScanManual = R.layout.retail_dialog_scan_manual;

    @IdRes public static final int retailDialogScanMultiSku = R.layout.retail_dialog_scan_multi_sku;

    @IdRes public static final int retailDialogScanPop = R.layout.retail_dialog_scan_pop;

    @IdRes public static final int retailDialogVideoProgress = R.layout.retail_dialog_video_progress;

    @IdRes public static final int retailCommonItemBottomMenu = R.layout.retail_common_item_bottom_menu;

    @IdRes public static final int retailCommonItemBottomMultipleChoice = R.layout.retail_common_item_bottom_multiple_choice;

    @IdRes public static final int retailCommonItemBottomSingleChoice = R.layout.retail_common_item_bottom_single_choice;

    @IdRes public static final int retailCommonLayoutRecyclerPopupItem = R.layout.retail_common_layout_recycler_popup_item;

    @IdRes public static final int retailCommonListDialog = R.layout.retail_common_list_dialog;

    @IdRes public static final int retailCommonListDialogItem = R.layout.retail_common_list_dialog_item;

    @IdRes public static final int retailCommonMenuItem = R.layout.retail_common_menu_item;

    @IdRes public static final int retailCommonMessageDialog = R.layout.retail_common_message_dialog;

    /**
     * The New message dialog and retailCommonMessageDialog are separate layouts. Both must exist
     * for this class to compile.
     */
    @IdRes public static final int retailCommonMessageDialogNew = R.layout.retail_common_message_dialog_new;

    @IdRes public static final int retailCommonMissionDialog = R.layout.retail_common_mission_dialog;

    @IdRes public static final int retailCommonMrnDialogLayout = R.layout.retail_common_mrn_dialog_layout;

    @IdRes public static final int retailCommonNoticeDialogLayout = R.layout.retail_common_notice_dialog_layout;

    @IdRes public static final int retailCommonNoticeFloatLayout = R.layout.retail_common_notice_float_layout;

    @IdRes public static final int retailCommonNoticeFloatTitleLayout = R.layout.retail_common_notice_float_title_layout;

    /**
     * "Multy" is taken from the layout file name, as with the other fields in this class.
     */
    @IdRes public static final int retailCommonNoticeMultyTipLayout = R.layout.retail_common_notice_multy_tip_layout;
    }
}
