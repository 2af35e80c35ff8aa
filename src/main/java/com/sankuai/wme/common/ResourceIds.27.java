package com.sankuai.wme.common;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 资源R文件资源id管理类
 */

public final class ResourceIds {
    /**
     * 布局
     */
    public static final class LayoutIds {
        /**
         * Every value here is read from R.layout, so it is the int that aapt assigned in this
         * build. Any change to resources can move it, so never store these numbers or compare them
         * across builds. Each field name is the layout file name in lower camel case. For example,
         * retail_edit_food_format_item_new becomes retailEditFoodFormatItemNew. If a layout file
         * is renamed or deleted, its R reference below stops compiling until this class is
         * updated.
         */
        @IdRes
        public static final int retailActivityShopDecorationEntry = R.layout.retail_activity_shop_decoration_entry;
        @IdRes
        public static final int retailFragmentEditTitle = R.layout.retail_fragment_edit_title;
        @IdRes
        public static final int retailCommonPictureDialog = R.layout.retail_common_picture_dialog;
        @IdRes
        public static final int retailAdapterImReplyItem = R.layout.retail_adapter_im_reply_item;
        @IdRes
        public static final int retailActivityTitle = R.layout.retail_activity_title;
        /**
         * This and retailEditFoodFormatItem point at separate layouts. The plain and _new variants
         * inflate different view trees, so check the suffix whenever a caller switches between
         * them.
         */
        @IdRes
        public static final int retailEditFoodFormatItemNew = R.layout.retail_edit_food_format_item_new;
        @IdRes
        public static final int retailCommonNoticeDialogLayout = R.layout.retail_common_notice_dialog_layout;
        @IdRes
        public static final int retailHomePoiAd = R.layout.retail_home_poi_ad;
        @IdRes
        public static final int retailEditFoodFormatItem = R.layout.retail_edit_food_format_item;
        /**
         * This and retailCommonShopPrivilegeInDate are two layouts, one for out of date and one
         * for in date. Keep the pair in step when either is renamed.
         */
        @IdRes
        public static final int retailCommonShopPrivilegeOutDate = R.layout.retail_common_shop_privilege_out_date;
        @IdRes
        public static final int retailFragmentCategoryManagerRightEntrance = R.layout.retail_fragment_category_manager_right_entrance;
        @IdRes
        public static final int retailIconTitleDescCheckbox = R.layout.retail_icon_title_desc_checkbox;
        @IdRes
        public static final int retailDialogPicAnalyse = R.layout.retail_dialog_pic_analyse;
        @IdRes
        public static final int retailDialogScanManual = R.layout.retail_dialog_scan_manual;
        @IdRes
        public static final int retailActivityShopSignList = R.layout.retail_activity_shop_sign_list;
        @IdRes
        public static final int retailCategoryConcretePopWindow = R.layout.retail_category_concrete_pop_window;
        @IdRes
        public static final int retailEditLogistics = R.layout.retail_edit_logistics;
        @IdRes
        public static final int retailFragmentLogisticsFunction = R.layout.retail_fragment_logistics_function;
        @IdRes
        public static final int retailCommonListDialog = R.layout.retail_common_list_dialog;
        @IdRes
        public static final int retailFragmentGoodsSelector = R.layout.retail_fragment_goods_selector;
        @IdRes
        public static final int retailCommonTaskRemind = R.layout.retail_common_task_remind;
        @IdRes
        public static final int retailGoodsInfoImproveFragment = R.layout.retail_goods_info_improve_fragment;
        @IdRes
        public static final int retailEmptyCategoryView = R.layout.retail_empty_category_view;
        @IdRes
        public static final int retailCommonShareBottomDialogLayout = R.layout.retail_common_share_bottom_dialog_layout;
        @IdRes
        public static final int retailFoodCategoryPopItem = R.layout.retail_food_category_pop_item;
        @IdRes
        public static final int retailFooterNoMore = R.layout.retail_footer_no_more;
        /**
         * The spelling follows the layout file retail_back_open_bussiness_guide exactly. Renaming
         * the file means renaming the R reference on this line as well.
         */
        @IdRes
        public static final int retailBackOpenBussinessGuide = R.layout.retail_back_open_bussiness_guide;
        @IdRes
        public static final int retailHealthLayoutItemGoodsSelect = R.layout.retail_health_layout_item_goods_select;
        @IdRes
        public static final int retailEditLogisticsScopeItem = R.layout.retail_edit_logistics_scope_item;
        @IdRes
        public static final int retailCommonMissionDialog = R.layout.retail_common_mission_dialog;
        @IdRes
        public static final int retailActivityVideoManager = R.layout.retail_activity_video_manager;
        /**
         * This and retailCommonMessageDialogNew point at different layouts. There is also
         * retailCommonScrollMessageDialogNew, a third message dialog layout, so match the suffix
         * to the dialog being built.
         */
        @IdRes
        public static final int retailCommonMessageDialog = R.layout.retail_common_message_dialog;
        @IdRes
        public static final int retailCommonNoticeSingleTipLayout = R.layout.retail_common_notice_single_tip_layout;
        @IdRes
        public static final int retailDialogVideoSpace = R.layout.retail_dialog_video_space;
        @IdRes
        public static final int retailFragmentPosterList = R.layout.retail_fragment_poster_list;
        @IdRes
        public static final int retailCommonMrnDialogLayout = R.layout.retail_common_mrn_dialog_layout;
        /**
         * The _audit variant is its own layout, separate from retailEditLogisticsScopeItem. A
         * change to one of them does not carry over to the other.
         */
        @IdRes
        public static final int retailEditLogisticsScopeItemAudit = R.layout.retail_edit_logistics_scope_item_audit;
        @IdRes
        public static final int retailCommonTwoStateToggleButton = R.layout.retail_common_two_state_toggle_button;
        /**
         * Layouts with the abc_ prefix come from the AppCompat support library, not from the
         * retail layouts. They resolve through the app's R only because library resources are
         * merged into it. An AppCompat change that drops or renames one of them breaks its line
         * here at compile time. The same applies to the other abc_ entries in this class.
         */
        @IdRes
        public static final int abcSearchView = R.layout.abc_search_view;
        /**
         * Releation here and Relation in retailAdapterRelationFoodItem are spelled differently.
         * Each follows its own layout file name, so a search for one spelling misses the other.
         */
        @IdRes
        public static final int retailAdapterReleationFoodCategory = R.layout.retail_adapter_releation_food_category;
        @IdRes
        public static final int retailEditFoodSpuAttributes = R.layout.retail_edit_food_spu_attributes;
        @IdRes
        public static final int retailFragmentPictureSearch = R.layout.retail_fragment_picture_search;
        /**
         * The digit stays attached as "2line", taken from abc_search_dropdown_item_icons_2line.
         * The camel-case rule adds no capital after a number, so keep that spelling when
         * searching.
         */
        @IdRes
        public static final int abcSearchDropdownItemIcons2line = R.layout.abc_search_dropdown_item_icons_2line;
        @IdRes
        public static final int retailFooterClearSearchRecord = R.layout.retail_footer_clear_search_record;
        @IdRes
        public static final int retailFoodShopCategoryMultiDeleteDialog = R.layout.retail_food_shop_category_multi_delete_dialog;
        @IdRes
        public static final int retailCommonScanView = R.layout.retail_common_scan_view;
        @IdRes
        public static final int retailCommonProgressDialog = R.layout.retail_common_progress_dialog;
        @IdRes
        public static final int retailHealthShoplayoutTreerecyclerItem = R.layout.retail_health_shoplayout_treerecycler_item;
        @IdRes
        public static final int retailCommonNoticeFloatTitleLayout = R.layout.retail_common_notice_float_title_layout;
        @IdRes
        public static final int retailAdapterCorrecteditPic = R.layout.retail_adapter_correctedit_pic;
        @IdRes
        public static final int retailFragmentPicture = R.layout.retail_fragment_picture;
        @IdRes
        public static final int retailAdapterRelationFoodItem = R.layout.retail_adapter_relation_food_item;
        @IdRes
        public static final int retailDialogChooseCategory = R.layout.retail_dialog_choose_category;
        @IdRes
        public static final int retailHealthActivityAddPosterAlbum = R.layout.retail_health_activity_add_poster_album;
        @IdRes
        public static final int retailFragmentPosterEffectiveTimePeriodItem = R.layout.retail_fragment_poster_effective_time_period_item;
        @IdRes
        public static final int retailEmptyView = R.layout.retail_empty_view;
        @IdRes
        public static final int retailCommonShopPrivilegeInDate = R.layout.retail_common_shop_privilege_in_date;
        /**
         * This is the health-prefixed empty category layout, and retailEmptyCategoryView is a
         * separate layout. retailEmptyView and retailGoodsImproveEmpty are further separate
         * empty-state layouts.
         */
        @IdRes
        public static final int retailHealthShopEmptyCategoryView = R.layout.retail_health_shop_empty_category_view;
        @IdRes
        public static final int retailHealthItemShopDecorationEntry = R.layout.retail_health_item_shop_decoration_entry;
        @IdRes
        public static final int retailFragmentPictureChoice = R.layout.retail_fragment_picture_choice;
        @IdRes
        public static final int retailFragmentRetailSearchResult = R.layout.retail_fragment_retail_search_result;
        @IdRes
        public static final int retailDialogCreateProductPreCorrection = R.layout.retail_dialog_create_product_pre_correction;
        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;
        @IdRes
        public static final int retailBadImage = R.layout.retail_bad_image;
        @IdRes
        public static final int retailDialogVideoProgress = R.layout.retail_dialog_video_progress;
        @IdRes
        public static final int retailImAdapterEditQuickReply = R.layout.retail_im_adapter_edit_quick_reply;
        @IdRes
        public static final int retailIconTitleDescSwitch = R.layout.retail_icon_title_desc_switch;
        @IdRes
        public static final int retailGoodsInfoImproveButtonStyle = R.layout.retail_goods_info_improve_button_style;
        @IdRes
        public static final int retailFragmentPosterEffectiveTimePeriod = R.layout.retail_fragment_poster_effective_time_period;
        @IdRes
        public static final int retailHealthSortGoodsDialog = R.layout.retail_health_sort_goods_dialog;
        /**
         * The health order layouts with _new (title item, refund info, basic item) are each their
         * own resource. None of them is shared with a non-_new counterpart in this class.
         */
        @IdRes
        public static final int retailHealthOrderTitleItemNew = R.layout.retail_health_order_title_item_new;
        @IdRes
        public static final int retailAdapterRetailBagPriceItem = R.layout.retail_adapter_retail_bag_price_item;
        @IdRes
        public static final int retailGoodsSelectorListItem = R.layout.retail_goods_selector_list_item;
        @IdRes
        public static final int retailGoodsImproveEmpty = R.layout.retail_goods_improve_empty;
        /**
         * This and retailEditFoodFormatsNew point at separate layouts. Code that finds views by id
         * inside one may not find the same ids in the other.
         */
        @IdRes
        public static final int retailEditFoodFormats = R.layout.retail_edit_food_formats;
        @IdRes
        public static final int retailHealthMainPopupWeekSelect = R.layout.retail_health_main_popup_week_select;
        @IdRes
        public static final int retailEditFoodFormatsNew = R.layout.retail_edit_food_formats_new;
        @IdRes
        public static final int retailHealthActivityAddPosterPreview = R.layout.retail_health_activity_add_poster_preview;
        @IdRes
        public static final int retailCommonMessageDialogNew = R.layout.retail_common_message_dialog_new;
        @IdRes
        public static final int retailGoodsImproveHead = R.layout.retail_goods_improve_head;
        @IdRes
        public static final int retailDialogWeakRemindPushMsg = R.layout.retail_dialog_weak_remind_push_msg;
        @IdRes
        public static final int retailHealthItemPosterFooter = R.layout.retail_health_item_poster_footer;
        @IdRes
        public static final int retailFragmentSelectThemeOnline = R.layout.retail_fragment_select_theme_online;
        /**
         * This and retailCommonPopupRv are different layouts. The _with_popup name belongs to the
         * tab variant only.
         */
        @IdRes
        public static final int retailCommonTabRvWithPopup = R.layout.retail_common_tab_rv_with_popup;
        @IdRes
        public static final int retailCommonViewDividerVertical = R.layout.retail_common_view_divider_vertical;
        @IdRes
        public static final int retailHealthOrderRefundInfoNew = R.layout.retail_health_order_refund_info_new;
        @IdRes
        public static final int retailGoodsImproveEmptyNetwork = R.layout.retail_goods_improve_empty_network;
        @IdRes
        public static final int retailHealthOrderBasicItemNew = R.layout.retail_health_order_basic_item_new;
        @IdRes
        public static final int retailFragmentSelectThemeAlbum = R.layout.retail_fragment_select_theme_album;
        @IdRes
        public static final int retailFragmentImGroupManage = R.layout.retail_fragment_im_group_manage;
        @IdRes
        public static final int retailHealthPickerDayTime = R.layout.retail_health_picker_day_time;
        @IdRes
        public static final int retailBadReply = R.layout.retail_bad_reply;
        @IdRes
        public static final int retailAdapterSearchRecord = R.layout.retail_adapter_search_record;
        /**
         * This field and retailCommonNoticeMultyTipsLayout differ only by the s of Tip versus
         * Tips. They point at two distinct layouts, so check which one a caller means before
         * swapping them.
         */
        @IdRes
        public static final int retailCommonNoticeMultyTipLayout = R.layout.retail_common_notice_multy_tip_layout;
        @IdRes
        public static final int retailFragmentShopsignlistItem = R.layout.retail_fragment_shopsignlist_item;
        @IdRes
        public static final int retailFoodCategorySubPopItem = R.layout.retail_food_category_sub_pop_item;
        @IdRes
        public static final int retailAdapterChangeStockItem = R.layout.retail_adapter_change_stock_item;
        @IdRes
        public static final int retailHealthActivityAddPosterOnline = R.layout.retail_health_activity_add_poster_online;
        @IdRes
        public static final int retailDialogQuickInputTip = R.layout.retail_dialog_quick_input_tip;
        @IdRes
        public static final int retailDeletedProductsFragment = R.layout.retail_deleted_products_fragment;
        @IdRes
        public static final int retailDailyStockPopwindow = R.layout.retail_daily_stock_popwindow;
        @IdRes
        public static final int retailFoodFolderNew = R.layout.retail_food_folder_new;
        @IdRes
        public static final int retailHealthPickerDateSelect = R.layout.retail_health_picker_date_select;
        @IdRes
        public static final int abcExpandedMenuLayout = R.layout.abc_expanded_menu_layout;
        @IdRes
        public static final int retailGoodsSelectorTagGridItem = R.layout.retail_goods_selector_tag_grid_item;
        @IdRes
        public static final int retailHealthLayoutItemSortGoods = R.layout.retail_health_layout_item_sort_goods;
        @IdRes
        public static final int retailEditFoodCategorySecond = R.layout.retail_edit_food_category_second;
        @IdRes
        public static final int retailFoodSelectFragmentLayout = R.layout.retail_food_select_fragment_layout;
        @IdRes
        public static final int retailCommonPopupRv = R.layout.retail_common_popup_rv;
        @IdRes
        public static final int retailCommonTimeRangePicker = R.layout.retail_common_time_range_picker;
        @IdRes
        public static final int retailAdapterRetailPopupWeightUnitItem = R.layout.retail_adapter_retail_popup_weight_unit_item;
        @IdRes
        public static final int retailAttrTagItem = R.layout.retail_attr_tag_item;
        @IdRes
        public static final int retailFramelayout = R.layout.retail_framelayout;
        /**
         * The spelling follows the layout file retail_desctiption_activity exactly. Renaming the
         * file means renaming the R reference on this line as well.
         */
        @IdRes
        public static final int retailDesctiptionActivity = R.layout.retail_desctiption_activity;
        @IdRes
        public static final int retailHealthLayoutItemSelectedGoods = R.layout.retail_health_layout_item_selected_goods;
        @IdRes
        public static final int retailDialogPicTip = R.layout.retail_dialog_pic_tip;
        @IdRes
        public static final int retailCommonWebDialogLayout = R.layout.retail_common_web_dialog_layout;
        @IdRes
        public static final int retailDialogScanMultiSku = R.layout.retail_dialog_scan_multi_sku;
        @IdRes
        public static final int retailCommonItemBottomMultipleChoice = R.layout.retail_common_item_bottom_multiple_choice;
        @IdRes
        public static final int retailHealthPictureAdapterSelect = R.layout.retail_health_picture_adapter_select;
        @IdRes
        public static final int retailDialogScanPop = R.layout.retail_dialog_scan_pop;
        /**
         * The pull-to-refresh footer is paired with retailCommonViewPulltorefreshHeader. Both
         * layouts are referenced separately, so renaming one file leaves the other untouched.
         */
        @IdRes
        public static final int retailCommonViewPulltorefreshFooter = R.layout.retail_common_view_pulltorefresh_footer;
        @IdRes
        public static final int retailGoodsSelectorTagListItem = R.layout.retail_goods_selector_tag_list_item;
        @IdRes
        public static final int retailActivityShopClipSignboard = R.layout.retail_activity_shop_clip_signboard;
        @IdRes
        public static final int retailHealthItemPosterHeader = R.layout.retail_health_item_poster_header;
        @IdRes
        public static final int retailActivityTaskCubeProductsCenter = R.layout.retail_activity_task_cube_products_center;
        @IdRes
        public static final int retailHealthSelectThemeView = R.layout.retail_health_select_theme_view;
        @IdRes
        public static final int retailCommonScrollMessageDialogNew = R.layout.retail_common_scroll_message_dialog_new;
        @IdRes
        public static final int retailCommonNoticeMultyTipsLayout = R.layout.retail_common_notice_multy_tips_layout;
        @IdRes
        public static final int retailCommonSearchBarLayout = R.layout.retail_common_search_bar_layout;
        @IdRes
        public static final int retailActivityShopPosterGuide = R.layout.retail_activity_shop_poster_guide;
        @IdRes
        public static final int retailApproachSoldOutGuide = R.layout.retail_approach_sold_out_guide;
        @IdRes
        public static final int retailHealthPosterDetailProductItem = R.layout.retail_health_poster_detail_product_item;
        @IdRes
        public static final int retailDialogBrandPicPreview = R.layout.retail_dialog_brand_pic_preview;
        @IdRes
        public static final int retailHealthItemPosterListCardNew = R.layout.retail_health_item_poster_list_card_new;
        @IdRes
        public static final int retailActivityTaskCubeProducts = R.layout.retail_activity_task_cube_products;
        @IdRes
        public static final int retailCommonSingleChoiceDialog = R.layout.retail_common_single_choice_dialog;
        @IdRes
        public static final int retailCommonItemBottomSingleChoice = R.layout.retail_common_item_bottom_single_choice;
        @IdRes
        public static final int retailActivityShopShow = R.layout.retail_activity_shop_show;
        @IdRes
        public static final int retailDialogCreateProductPostCorrection = R.layout.retail_dialog_create_product_post_correction;
        @IdRes
        public static final int retailCommonViewPulltorefreshHeader = R.layout.retail_common_view_pulltorefresh_header;
        @IdRes
        public static final int retailFragmentProductAuditList = R.layout.retail_fragment_product_audit_list;
        @IdRes
        public static final int retailFragmentSelectTheme = R.layout.retail_fragment_select_theme;
        @IdRes
        public static final int retailDialogManualUpc = R.layout.retail_dialog_manual_upc;
        @IdRes
        public static final int retailHealthOrderCardItemFooterNormal = R.layout.retail_health_order_card_item_footer_normal;
        @IdRes
        public static final int retailHealthPosterAddImageDialog = R.layout.retail_health_poster_add_image_dialog;
        @IdRes
        public static final int retailCommonMenuItem = R.layout.retail_common_menu_item;
        /**
         * This is the one field whose name does not follow its layout file. It points at
         * retail_common_title_subtitle, not at a retail_icon_title_desc_title layout. When tracing
         * where that layout is used, search for both the field name and the layout name.
         */
        @IdRes
        public static final int retailIconTitleDescTitle = R.layout.retail_common_title_subtitle;
        @IdRes
        public static final int retailFragmentHealthBlank = R.layout.retail_fragment_health_blank;
        @IdRes
        public static final int retailCommonToastLayout = R.layout.retail_common_toast_layout;
        @IdRes
        public static final int retailCommonItemBottomMenu = R.layout.retail_common_item_bottom_menu;
        @IdRes
        public static final int retailActivityShopCategoryMulti = R.layout.retail_activity_shop_category_multi;
        @IdRes
        public static final int retailCommonListDialogItem = R.layout.retail_common_list_dialog_item;
        @IdRes
        public static final int retailCommonLayoutRecyclerPopupItem = R.layout.retail_common_layout_recycler_popup_item;
        @IdRes
        public static final int abcSelectDialogMaterial = R.layout.abc_select_dialog_material;
        @IdRes
        public static final int retailCommonNoticeFloatLayout = R.layout.retail_common_notice_float_layout;
        @IdRes
        public static final int retailActivitySplsearch = R.layout.retail_activity_splsearch;
        @IdRes
        public static final int retailActivitySearchResult = R.layout.retail_activity_search_result;
        @IdRes
        public static final int retailGoodsImproveEmptyList = R.layout.retail_goods_improve_empty_list;
        @IdRes
        public static final int retailEditFoodAttriItem = R.layout.retail_edit_food_attri_item;
        @IdRes
        public static final int retailFoodCategoryPopLayout = R.layout.retail_food_category_pop_layout;
        @IdRes
        public static final int retailHealthLayoutPosterChoicePicture = R.layout.retail_health_layout_poster_choice_picture;
    }
}
