package com.sankuai.meituan.retail.common;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Final holder of Android resource id constants, grouped by resource type in nested classes. The
 * values come from the generated R class, and the Android resource compiler assigns them on each
 * build. Compare them only within one running build; do not persist them, send them elsewhere, or
 * rely on their numeric values across app versions.
 */
public final class ResourceIds {

    /**
     * Each field mirrors one R.layout entry. The field name is the layout file name converted from
     * snake case to camel case, keeping the file name's spelling as it stands. For example,
     * retail_common_toast_layout becomes retailCommonToastLayout. The order of declarations has no
     * effect on any value, so a new entry can go anywhere in the class. Renaming or deleting a
     * layout file removes its R field and makes this class fail to compile, which keeps stale
     * constants from reaching run time.
     */
    public static final class LayoutIds {
        /**
         * Layouts with the abc_ prefix belong to the AppCompat support library and are merged into
         * this app's R at build time. Their names follow that library rather than the retail_
         * naming used by the rest of this class. They resolve only while the app still depends on
         * AppCompat, and a change of that dependency can remove or rename them.
         */
        @IdRes
        public static final int abcActionMenuItemLayout = R.layout.abc_action_menu_item_layout;

        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;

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

        /**
         * This is another AppCompat layout. It sits among the retail_ entries, which is harmless
         * because position within the class does not matter.
         */
        @IdRes
        public static final int abcScreenToolbar = R.layout.abc_screen_toolbar;

        @IdRes
        public static final int retailCategoryConcretePopWindowItem = R.layout.retail_category_concrete_pop_window_item;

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

        @IdRes
        public static final int retailCommonItemArgumentLayout = R.layout.retail_common_item_argument_layout;

        @IdRes
        public static final int retailActivitySearchResult = R.layout.retail_activity_search_result;

        @IdRes
        public static final int retailActivityShopCategoryMulti = R.layout.retail_activity_shop_category_multi;

        @IdRes
        public static final int retailActivityShopClipSignboard = R.layout.retail_activity_shop_clip_signboard;

        @IdRes
        public static final int retailActivityShopDecorationEntry = R.layout.retail_activity_shop_decoration_entry;

        @IdRes
        public static final int retailActivityShopPosterGuide = R.layout.retail_activity_shop_poster_guide;

        @IdRes
        public static final int retailActivityShopShow = R.layout.retail_activity_shop_show;

        @IdRes
        public static final int retailActivityShopSignList = R.layout.retail_activity_shop_sign_list;

        @IdRes
        public static final int retailActivitySplsearch = R.layout.retail_activity_splsearch;

        @IdRes
        public static final int retailActivityTaskCubeProducts = R.layout.retail_activity_task_cube_products;

        @IdRes
        public static final int retailActivityTaskCubeProductsCenter = R.layout.retail_activity_task_cube_products_center;

        @IdRes
        public static final int retailActivityTitle = R.layout.retail_activity_title;

        @IdRes
        public static final int retailActivityVideoManager = R.layout.retail_activity_video_manager;

        @IdRes
        public static final int retailAdapterChangeStockItem = R.layout.retail_adapter_change_stock_item;

        @IdRes
        public static final int retailAdapterCorrecteditPic = R.layout.retail_adapter_correctedit_pic;

        @IdRes
        public static final int retailAdapterImReplyItem = R.layout.retail_adapter_im_reply_item;

        @IdRes
        public static final int retailAdapterRelationFoodItem = R.layout.retail_adapter_relation_food_item;

        @IdRes
        public static final int retailAdapterReleationFoodCategory = R.layout.retail_adapter_releation_food_category;

        @IdRes
        public static final int retailAdapterRetailBagPriceItem = R.layout.retail_adapter_retail_bag_price_item;

        @IdRes
        public static final int retailAdapterRetailPopupWeightUnitItem = R.layout.retail_adapter_retail_popup_weight_unit_item;

        @IdRes
        public static final int retailAdapterSearchRecord = R.layout.retail_adapter_search_record;

        @IdRes
        public static final int retailApproachSoldOutGuide = R.layout.retail_approach_sold_out_guide;

        @IdRes
        public static final int retailAttrTagItem = R.layout.retail_attr_tag_item;

        @IdRes
        public static final int retailBackOpenBussinessGuide = R.layout.retail_back_open_bussiness_guide;

        @IdRes
        public static final int retailBadImage = R.layout.retail_bad_image;

        @IdRes
        public static final int retailBadReply = R.layout.retail_bad_reply;

        @IdRes
        public static final int retailCategoryConcretePopWindow = R.layout.retail_category_concrete_pop_window;

        /**
         * When converting to camel case, only a letter that follows an underscore is upper-cased,
         * so digits pass through unchanged. As a result, abc_search_dropdown_item_icons_2line
         * becomes abcSearchDropdownItemIcons2line.
         */
        @IdRes
        public static final int abcSearchDropdownItemIcons2line = R.layout.abc_search_dropdown_item_icons_2line;

        @IdRes
        public static final int retailCommonSingleChoiceDialog = R.layout.retail_common_single_choice_dialog;

        @IdRes
        public static final int retailCommonTabRvWithPopup = R.layout.retail_common_tab_rv_with_popup;

        @IdRes
        public static final int retailCommonTaskRemind = R.layout.retail_common_task_remind;

        @IdRes
        public static final int retailCommonTimeRangePicker = R.layout.retail_common_time_range_picker;

        @IdRes
        public static final int retailCommonTitleSubtitle = R.layout.retail_common_title_subtitle;

        @IdRes
        public static final int retailCommonToastLayout = R.layout.retail_common_toast_layout;

        @IdRes
        public static final int retailCommonTwoStateToggleButton = R.layout.retail_common_two_state_toggle_button;

        @IdRes
        public static final int retailCommonViewDividerVertical = R.layout.retail_common_view_divider_vertical;

        @IdRes
        public static final int retailCommonViewPulltorefreshFooter = R.layout.retail_common_view_pulltorefresh_footer;

        @IdRes
        public static final int retailCommonViewPulltorefreshHeader = R.layout.retail_common_view_pulltorefresh_header;

        @IdRes
        public static final int retailCommonWebDialogLayout = R.layout.retail_common_web_dialog_layout;

        @IdRes
        public static final int retailDailyStockPopwindow = R.layout.retail_daily_stock_popwindow;

        @IdRes
        public static final int retailDeletedProductsFragment = R.layout.retail_deleted_products_fragment;

        @IdRes
        public static final int retailDesctiptionActivity = R.layout.retail_desctiption_activity;

        @IdRes
        public static final int retailDialogBrandPicPreview = R.layout.retail_dialog_brand_pic_preview;

        @IdRes
        public static final int retailDialogChooseCategory = R.layout.retail_dialog_choose_category;

        @IdRes
        public static final int retailDialogCreateProductPostCorrection = R.layout.retail_dialog_create_product_post_correction;

        @IdRes
        public static final int retailDialogCreateProductPreCorrection = R.layout.retail_dialog_create_product_pre_correction;

        @IdRes
        public static final int retailDialogManualUpc = R.layout.retail_dialog_manual_upc;

        @IdRes
        public static final int retailDialogPicAnalyse = R.layout.retail_dialog_pic_analyse;

        @IdRes
        public static final int retailDialogPicTip = R.layout.retail_dialog_pic_tip;

        @IdRes
        public static final int retailDialogQuickInputTip = R.layout.retail_dialog_quick_input_tip;

        @IdRes
        public static final int retailDialogScanManual = R.layout.retail_dialog_scan_manual;

        @IdRes
        public static final int retailDialogScanMultiSku = R.layout.retail_dialog_scan_multi_sku;

        @IdRes
        public static final int retailDialogScanPop = R.layout.retail_dialog_scan_pop;

        @IdRes
        public static final int retailDialogVideoProgress = R.layout.retail_dialog_video_progress;

        @IdRes
        public static final int retailCommonItemBottomMenu = R.layout.retail_common_item_bottom_menu;

        @IdRes
        public static final int retailCommonItemBottomMultipleChoice = R.layout.retail_common_item_bottom_multiple_choice;

        @IdRes
        public static final int retailCommonItemBottomSingleChoice = R.layout.retail_common_item_bottom_single_choice;

        @IdRes
        public static final int retailCommonLayoutRecyclerPopupItem = R.layout.retail_common_layout_recycler_popup_item;

        @IdRes
        public static final int retailCommonListDialog = R.layout.retail_common_list_dialog;

        @IdRes
        public static final int retailCommonListDialogItem = R.layout.retail_common_list_dialog_item;

        @IdRes
        public static final int retailCommonMenuItem = R.layout.retail_common_menu_item;

        @IdRes
        public static final int retailCommonMessageDialog = R.layout.retail_common_message_dialog;

        @IdRes
        public static final int retailCommonMessageDialogNew = R.layout.retail_common_message_dialog_new;

        @IdRes
        public static final int retailCommonMissionDialog = R.layout.retail_common_mission_dialog;

        @IdRes
        public static final int retailCommonMrnDialogLayout = R.layout.retail_common_mrn_dialog_layout;

        @IdRes
        public static final int retailCommonNoticeDialogLayout = R.layout.retail_common_notice_dialog_layout;

        @IdRes
        public static final int retailCommonNoticeFloatLayout = R.layout.retail_common_notice_float_layout;

        @IdRes
        public static final int retailCommonNoticeFloatTitleLayout = R.layout.retail_common_notice_float_title_layout;

        @IdRes
        public static final int retailCommonNoticeMultyTipLayout = R.layout.retail_common_notice_multy_tip_layout;

        @IdRes
        public static final int retailCommonNoticeMultyTipsLayout = R.layout.retail_common_notice_multy_tips_layout;

        @IdRes
        public static final int retailCommonNoticeSingleTipLayout = R.layout.retail_common_notice_single_tip_layout;

        @IdRes
        public static final int retailCommonPictureDialog = R.layout.retail_common_picture_dialog;

        @IdRes
        public static final int retailCommonPopupRv = R.layout.retail_common_popup_rv;

        @IdRes
        public static final int retailCommonProgressDialog = R.layout.retail_common_progress_dialog;

        @IdRes
        public static final int retailCommonScanView = R.layout.retail_common_scan_view;

        @IdRes
        public static final int retailCommonScrollMessageDialogNew = R.layout.retail_common_scroll_message_dialog_new;

        @IdRes
        public static final int retailCommonSearchBarLayout = R.layout.retail_common_search_bar_layout;

        @IdRes
        public static final int retailCommonShareBottomDialogLayout = R.layout.retail_common_share_bottom_dialog_layout;

        @IdRes
        public static final int retailCommonShopPrivilegeInDate = R.layout.retail_common_shop_privilege_in_date;

        @IdRes
        public static final int retailCommonShopPrivilegeOutDate = R.layout.retail_common_shop_privilege_out_date;

        /**
         * This AppCompat layout follows the same rule as the other abc_ entries. Its name must
         * match the library's resource name exactly, or the R reference will not compile.
         */
        @IdRes
        public static final int abcSearchView = R.layout.abc_search_view;

        @IdRes
        public static final int retailFragmentImGroupManage = R.layout.retail_fragment_im_group_manage;

        @IdRes
        public static final int retailFragmentLogisticsFunction = R.layout.retail_fragment_logistics_function;

        @IdRes
        public static final int retailFragmentPicture = R.layout.retail_fragment_picture;

        @IdRes
        public static final int retailFragmentPictureChoice = R.layout.retail_fragment_picture_choice;

        @IdRes
        public static final int retailFragmentPictureSearch = R.layout.retail_fragment_picture_search;

        @IdRes
        public static final int retailFragmentPosterEffectiveTimePeriod = R.layout.retail_fragment_poster_effective_time_period;

        @IdRes
        public static final int retailFragmentPosterEffectiveTimePeriodItem = R.layout.retail_fragment_poster_effective_time_period_item;

        @IdRes
        public static final int retailFragmentPosterList = R.layout.retail_fragment_poster_list;

        @IdRes
        public static final int retailFragmentProductAuditList = R.layout.retail_fragment_product_audit_list;

        @IdRes
        public static final int retailFragmentRetailSearchResult = R.layout.retail_fragment_retail_search_result;

        @IdRes
        public static final int retailFragmentSelectTheme = R.layout.retail_fragment_select_theme;

        @IdRes
        public static final int retailFragmentSelectThemeAlbum = R.layout.retail_fragment_select_theme_album;

        @IdRes
        public static final int retailFragmentSelectThemeOnline = R.layout.retail_fragment_select_theme_online;

        @IdRes
        public static final int retailFragmentShopsignlistItem = R.layout.retail_fragment_shopsignlist_item;

        @IdRes
        public static final int retailFramelayout = R.layout.retail_framelayout;

        @IdRes
        public static final int retailGoodsImproveEmpty = R.layout.retail_goods_improve_empty;

        @IdRes
        public static final int retailGoodsImproveEmptyList = R.layout.retail_goods_improve_empty_list;

        @IdRes
        public static final int retailGoodsImproveEmptyNetwork = R.layout.retail_goods_improve_empty_network;

        @IdRes
        public static final int retailGoodsImproveHead = R.layout.retail_goods_improve_head;

        @IdRes
        public static final int retailGoodsInfoImproveButtonStyle = R.layout.retail_goods_info_improve_button_style;

        @IdRes
        public static final int retailGoodsInfoImproveFragment = R.layout.retail_goods_info_improve_fragment;

        @IdRes
        public static final int retailGoodsSelectorListItem = R.layout.retail_goods_selector_list_item;

        @IdRes
        public static final int retailGoodsSelectorTagGridItem = R.layout.retail_goods_selector_tag_grid_item;

        @IdRes
        public static final int retailGoodsSelectorTagListItem = R.layout.retail_goods_selector_tag_list_item;

        @IdRes
        public static final int retailHealthActivityAddPosterAlbum = R.layout.retail_health_activity_add_poster_album;

        @IdRes
        public static final int retailHealthActivityAddPosterOnline = R.layout.retail_health_activity_add_poster_online;

        @IdRes
        public static final int retailDialogVideoSpace = R.layout.retail_dialog_video_space;

        @IdRes
        public static final int retailDialogWeakRemindPushMsg = R.layout.retail_dialog_weak_remind_push_msg;

        @IdRes
        public static final int retailEditFoodAttriItem = R.layout.retail_edit_food_attri_item;

        @IdRes
        public static final int retailEditFoodCategorySecond = R.layout.retail_edit_food_category_second;

        @IdRes
        public static final int retailEditFoodFormatItem = R.layout.retail_edit_food_format_item;

        @IdRes
        public static final int retailEditFoodFormatItemNew = R.layout.retail_edit_food_format_item_new;

        @IdRes
        public static final int retailEditFoodFormats = R.layout.retail_edit_food_formats;

        @IdRes
        public static final int retailEditFoodFormatsNew = R.layout.retail_edit_food_formats_new;

        @IdRes
        public static final int retailEditFoodSpuAttributes = R.layout.retail_edit_food_spu_attributes;

    }
}
