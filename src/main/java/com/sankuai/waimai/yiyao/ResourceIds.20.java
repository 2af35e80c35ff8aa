package com.sankuai.waimai.yiyao;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Aliases for resource identifiers.
 */
public final class ResourceIds {
    // layout resources
    public static final class Layout2 {
        /**
         * Each alias holds the same int as the R.layout field it names, so it can go anywhere that
         * field can. Renaming or deleting a layout file removes its R field and stops this class
         * from compiling, so the alias has to change with the file. Field order has no effect on
         * any value.
         */
        @IdRes
        public static final int abcActionMenuLayout = R.layout.abc_action_menu_layout;
        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;
        /**
         * The alias drops the trailing "_layout" of the file name, as most aliases below do.
         * Searching for the alias text will not find the layout file.
         */
        @IdRes
        public static final int retailProductTreeView = R.layout.retail_product_tree_view_layout;
        @IdRes
        public static final int retailProductTutorialGuide = R.layout.retail_product_tutorial_guide;
        @IdRes
        public static final int retailProductVideoChooseItemAdd = R.layout.retail_product_video_choose_item_add_layout;
        @IdRes
        public static final int retailProductVideoChooseItemAuditFail = R.layout.retail_product_video_choose_item_audit_fail;
        @IdRes
        public static final int retailProductVideoChooseItemBind = R.layout.retail_product_video_choose_item_bind;
        @IdRes
        public static final int retailProductVideoChooseItemConvert = R.layout.retail_product_video_choose_item_convert;
        @IdRes
        public static final int retailProductVideoChooseItem = R.layout.retail_product_video_choose_item_layout;
        @IdRes
        public static final int retailProductVideoChooseList = R.layout.retail_product_video_choose_list_layout;
        @IdRes
        public static final int retailProductVideoHelperItem = R.layout.retail_product_video_helper_item_layout;
        @IdRes
        public static final int retailProductVideoHelper = R.layout.retail_product_video_helper_layout;
        @IdRes
        public static final int retailProductVideoLabelImage = R.layout.retail_product_video_label_image;
        @IdRes
        public static final int retailProductOrderImChatFood = R.layout.retail_product_order_im_chat_food_layout;
        @IdRes
        public static final int retailProductOrderImChatOrder = R.layout.retail_product_order_im_chat_order_layout;
        @IdRes
        public static final int retailProductPreCorrectionImageItem = R.layout.retail_product_pre_correction_image_item_layout;
        @IdRes
        public static final int retailProductPreCorrectionLabelItem = R.layout.retail_product_pre_correction_label_item_layout;
        @IdRes
        public static final int retailProductPreCorrection = R.layout.retail_product_pre_correction_layout;
        @IdRes
        public static final int retailProductProductConfigGuide = R.layout.retail_product_product_config_guide;
        @IdRes
        public static final int retailProductPromotionCenterGuide = R.layout.retail_product_promotion_center_guide;
        @IdRes
        public static final int retailProductQualityAlert = R.layout.retail_product_quality_alert_layout;
        @IdRes
        public static final int retailProductRecommendCreate = R.layout.retail_product_recommend_create;
        @IdRes
        public static final int retailProductRecommendItem = R.layout.retail_product_recommend_item;
        @IdRes
        public static final int retailProductRecommendMore = R.layout.retail_product_recommend_more;
        @IdRes
        public static final int retailProductRecommendTip = R.layout.retail_product_recommend_tip_layout;
        /**
         * The "_1" and "_2" guides are separate layout files with distinct ids. Each alias points
         * to exactly one of them, so they cannot be swapped.
         */
        @IdRes
        public static final int retailProductRecommendUserGuide1 = R.layout.retail_product_recommend_user_guide_1;
        @IdRes
        public static final int retailProductRecommendUserGuide2 = R.layout.retail_product_recommend_user_guide_2;
        @IdRes
        public static final int retailProductRecoverSkuBottom = R.layout.retail_product_recover_sku_bottom_layout;
        @IdRes
        public static final int retailProductSameUpcDialogContent = R.layout.retail_product_same_upc_dialog_content;
        @IdRes
        public static final int retailProductSaveSuccessDialog = R.layout.retail_product_save_success_dialog;
        @IdRes
        public static final int retailProductScanCubeMultiSelect = R.layout.retail_product_scan_cube_multi_select;
        @IdRes
        public static final int retailProductSearch = R.layout.retail_product_search;
        @IdRes
        public static final int retailProductSearchBarWithScan = R.layout.retail_product_search_bar_with_scan;
        @IdRes
        public static final int retailProductSearchCategory = R.layout.retail_product_search_category;
        @IdRes
        public static final int retailProductSearchContentItem = R.layout.retail_product_search_content_item;
        @IdRes
        public static final int retailProductSearchMoreItem = R.layout.retail_product_search_more_item;
        @IdRes
        public static final int retailProductSearchResultTipNew = R.layout.retail_product_search_result_tip_new;
        @IdRes
        public static final int retailProductSearchShowAll = R.layout.retail_product_search_show_all;
        @IdRes
        public static final int retailProductSearchTitleItem = R.layout.retail_product_search_title_item;
        @IdRes
        public static final int activityAnchorPopup = R.layout.activity_anchor_popup;
        @IdRes
        public static final int retailSelectListPageTopBar = R.layout.retail_select_list_page_top_bar;
        @IdRes
        public static final int retailSelectListSearchBar = R.layout.retail_select_list_search_bar;
        @IdRes
        public static final int retailSelectListSecondGuide = R.layout.retail_select_list_second_guide;
        @IdRes
        public static final int retailSelectProductDeleteItem = R.layout.retail_select_product_delete_item;
        @IdRes
        public static final int retailSelectProductHotSaleFragment = R.layout.retail_select_product_hot_sale_fragment;
        @IdRes
        public static final int retailSelectProductListFooter = R.layout.retail_select_product_list_footer;
        @IdRes
        public static final int retailSelectProductListFragment = R.layout.retail_select_product_list_fragment;
        @IdRes
        public static final int retailSelectProductListItem = R.layout.retail_select_product_list_item;
        @IdRes
        public static final int retailSelectProductRightMenuPopWindow = R.layout.retail_select_product_right_menu_pop_window;
        @IdRes
        public static final int retailSelectProductRightMenuPopWindowItem = R.layout.retail_select_product_right_menu_pop_window_item;
        @IdRes
        public static final int retailSelectThemeView = R.layout.retail_select_theme_view;
        @IdRes
        public static final int retailSelectedProductsBottomFragment = R.layout.retail_selected_products_bottom_fragment;
        /**
         * The alias keeps the file's "Dailog" spelling so that it matches the R field name letter
         * for letter.
         */
        @IdRes
        public static final int retailShopCategoryDailogSuccess = R.layout.retail_shop_category_dailog_success;
        @IdRes
        public static final int retailShopCategoryFirstCategoryItem = R.layout.retail_shop_category_first_category_item;
        @IdRes
        public static final int retailShopCategoryItem = R.layout.retail_shop_category_item;
        @IdRes
        public static final int retailShopCategorySecondCategoryItem = R.layout.retail_shop_category_second_category_item;
        @IdRes
        public static final int retailShopEmptyCategoryView = R.layout.retail_shop_empty_category_view;
        /**
         * "Shoplayout" and "Treerecycler" copy the file name's run-together words, with only the
         * first letter of each word capitalised.
         */
        @IdRes
        public static final int retailShoplayoutTreerecyclerItem = R.layout.retail_shoplayout_treerecycler_item;
        @IdRes
        public static final int retailSmartReplyItem = R.layout.retail_smart_reply_item;
        @IdRes
        public static final int retailSortGoodsDialog = R.layout.retail_sort_goods_dialog;
        /**
         * Unlike most aliases here, this one keeps "Layout" from the file name. The suffix is kept
         * or dropped case by case, so it says nothing about the kind of resource.
         */
        @IdRes
        public static final int retailStationMsgDialogLayout = R.layout.retail_station_msg_dialog_layout;
        @IdRes
        public static final int retailStatusEmpty = R.layout.retail_status_empty;
        @IdRes
        public static final int retailStockInsufficientGuide = R.layout.retail_stock_insufficient_guide;
        @IdRes
        public static final int retailSystemErrorContent = R.layout.retail_system_error_content;
        @IdRes
        public static final int retailTabActionBarView = R.layout.retail_tab_action_bar_view;
        @IdRes
        public static final int retailTaskCenterEffectedItem = R.layout.retail_task_center_effected_item;
        /**
         * This alias keeps the "Layout" suffix while its neighbours in the video group mostly drop
         * it. Both forms refer to layouts.
         */
        @IdRes
        public static final int retailProductVideoLocalItemLayout = R.layout.retail_product_video_local_item_layout;
        @IdRes
        public static final int retailProductVideoLocalLayout = R.layout.retail_product_video_local_layout;
        @IdRes
        public static final int retailProductVideoModifyLayout = R.layout.retail_product_video_modify_layout;
        @IdRes
        public static final int retailProductVideoSelectLayout = R.layout.retail_product_video_select_layout;
        @IdRes
        public static final int retailProductVideoSelectTipLayout = R.layout.retail_product_video_select_tip_layout;
        @IdRes
        public static final int retailProductVideoShoot = R.layout.retail_product_video_shoot;
        @IdRes
        public static final int retailProductVideoWrapperLayout = R.layout.retail_product_video_wrapper_layout;
        @IdRes
        public static final int retailProductViewTaskNewBtn = R.layout.retail_product_view_task_new_btn;
        @IdRes
        public static final int retailProductViewTaskNewHeader = R.layout.retail_product_view_task_new_header;
        @IdRes
        public static final int retailProductViolationTip = R.layout.retail_product_violation_tip;
        @IdRes
        public static final int retailQuickShelfProductItem = R.layout.retail_quick_shelf_product_item;
        @IdRes
        public static final int retailQuickShelfTaskSuccessDialog = R.layout.retail_quick_shelf_task_success_dialog;
        @IdRes
        public static final int retailReachCommonNoticeView = R.layout.retail_reach_common_notice_view;
        @IdRes
        public static final int retailReachImNoticeView = R.layout.retail_reach_im_notice_view;
        @IdRes
        public static final int retailRecommendTaskProductGuide = R.layout.retail_recommend_task_product_guide;
        @IdRes
        public static final int retailRubikCubeFragment = R.layout.retail_rubik_cube_fragment;
        @IdRes
        public static final int retailRubikCubeLeftTab = R.layout.retail_rubik_cube_left_tab;
        @IdRes
        public static final int retailRubikCubeProductItem = R.layout.retail_rubik_cube_product_item;
        @IdRes
        public static final int retailRubikCubeSelectProductDeleteItem = R.layout.retail_rubik_cube_select_product_delete_item;
        @IdRes
        public static final int retailSaleMonthPopView = R.layout.retail_sale_month_pop_view;
        @IdRes
        public static final int retailSaleTime = R.layout.retail_sale_time;
        @IdRes
        public static final int retailSaleTimeFunction = R.layout.retail_sale_time_function;
        @IdRes
        public static final int retailSearchProductAuditStateLayout = R.layout.retail_search_product_audit_state_layout;
        @IdRes
        public static final int retailSecondCategoryAttrTitle = R.layout.retail_second_category_attr_title;
        @IdRes
        public static final int retailSelectHotSaleTabItem = R.layout.retail_select_hot_sale_tab_item;
        @IdRes
        public static final int retailSelectListFirstGuide = R.layout.retail_select_list_first_guide;
        @IdRes
        public static final int activityApplyResponsible = R.layout.activity_apply_responsible;
        @IdRes
        public static final int retailViewDividerHorizontal = R.layout.retail_view_divider_horizontal;
        /**
         * The file name reads "marginrightleft" as one word, while the alias splits it into
         * "MarginRightLeft". Use the R field spelling when you search for the file.
         */
        @IdRes
        public static final int retailViewDividerHorizontalMarginRightLeft = R.layout.retail_view_divider_horizontal_marginrightleft;
        /**
         * The alias reverses nothing: it is "LeftMargin" for the file "leftmargin", split into two
         * words only in the alias.
         */
        @IdRes
        public static final int retailViewDividerLeftMargin = R.layout.retail_view_divider_leftmargin;
        @IdRes
        public static final int retailViewDividerLine = R.layout.retail_view_divider_line;
        @IdRes
        public static final int retailViewDividerVertical = R.layout.retail_view_divider_vertical;
        @IdRes
        public static final int retailViewEditFoodBottom = R.layout.retail_view_edit_food_bottom;
        /**
         * The file name is spelled "bootomview", but the alias says "Bottom" and drops "view".
         * Searching for "bottom" will not find this layout file.
         */
        @IdRes
        public static final int retailViewEditFoodCategoryBottom = R.layout.retail_view_edit_food_category_bootomview;
        /**
         * As above, the file's "bootomview" becomes "Bottom" in the alias. "exfood" stays lower
         * case as "Exfood".
         */
        @IdRes
        public static final int retailViewExfoodBottom = R.layout.retail_view_exfood_bootomview;
        /**
         * This also maps to a "bootomview" file. It is distinct from
         * retailViewEditFoodCategoryBottom, which has "edit" in its file name.
         */
        @IdRes
        public static final int retailViewFoodCategoryBottom = R.layout.retail_view_food_category_bootomview;
        @IdRes
        public static final int retailViewFoodTitleItem = R.layout.retail_view_food_title_item;
        @IdRes
        public static final int retailViewFoodTitlePopup = R.layout.retail_view_food_title_popup;
        @IdRes
        public static final int retailViewFoodTopTipError = R.layout.retail_view_food_top_tip_error;
        @IdRes
        public static final int retailViewFoodToptip = R.layout.retail_view_food_toptip;
        @IdRes
        public static final int retailViewHeadTips = R.layout.retail_view_head_tips;
        @IdRes
        public static final int retailViewInfoLabel = R.layout.retail_view_info_label;
        @IdRes
        public static final int retailViewLoadMoreFooter = R.layout.retail_view_load_more_footer;
        @IdRes
        public static final int retailViewPictureCheck = R.layout.retail_view_picture_check;
        @IdRes
        public static final int retailViewPictureRadiobutton = R.layout.retail_view_picture_radiobutton;
        @IdRes
        public static final int retailViewPriceTipsCard = R.layout.retail_view_price_tips_card;
        @IdRes
        public static final int retailViewRetailProductSku = R.layout.retail_view_retail_product_sku;
        @IdRes
        public static final int retailViewSaleTimeItem = R.layout.retail_view_sale_time_item;
        @IdRes
        public static final int retailViewSaleTimePart = R.layout.retail_view_sale_time_part;
        @IdRes
        public static final int retailViewSearchRecycleFood = R.layout.retail_view_search_recycle_food;
        @IdRes
        public static final int retailViolationGuide = R.layout.retail_violation_guide;
        @IdRes
        public static final int riderMapTitleMarkView = R.layout.rider_map_title_mark_view;
        @IdRes
        public static final int robustActivityDevConfig = R.layout.robust_activity_dev_config;
        @IdRes
        public static final int retailTaskCenterEffectedLayout = R.layout.retail_task_center_effected_layout;
        @IdRes
        public static final int retailTaskCompleteDialog = R.layout.retail_task_complete_dialog;
        @IdRes
        public static final int retailTaskTabGuide = R.layout.retail_task_tab_guide;
        @IdRes
        public static final int retailTaskTabHint = R.layout.retail_task_tab_hint;
        @IdRes
        public static final int retailTaskTabLoopHint = R.layout.retail_task_tab_loop_hint;
        @IdRes
        public static final int retailTaskTabLoopHintContainer = R.layout.retail_task_tab_loop_hint_container;
        @IdRes
        public static final int retailTopBarTitleSearchScan = R.layout.retail_top_bar_title_search_scan;
        @IdRes
        public static final int retailTopBarTitleWithCubeLogo = R.layout.retail_top_bar_title_with_cube_logo;
        @IdRes
        public static final int retailTransferLayout = R.layout.retail_transfer_layout;
        @IdRes
        public static final int retailTrianglePopupwindow = R.layout.retail_triangle_popupwindow;
        @IdRes
        public static final int retailTrianglePopupwindowItemRv = R.layout.retail_triangle_popupwindow_item_rv;
        @IdRes
        public static final int retailUnspecsReminderBar = R.layout.retail_unspecs_reminder_bar;
        @IdRes
        public static final int retailUploadFoodLayout = R.layout.retail_upload_food_layout;
        @IdRes
        public static final int retailVideoUploadDialog = R.layout.retail_video_upload_dialog;
        @IdRes
        public static final int retailViewAnalysePicture = R.layout.retail_view_analyse_picture;
        @IdRes
        public static final int retailViewAnalyseResult = R.layout.retail_view_analyse_result;
        @IdRes
        public static final int retailViewAnalyseResultCheck = R.layout.retail_view_analyse_result_check;
        @IdRes
        public static final int retailViewAnalyseResultRadio = R.layout.retail_view_analyse_result_radio;
        @IdRes
        public static final int retailViewAnalyseResultRadiobutton = R.layout.retail_view_analyse_result_radiobutton;
        @IdRes
        public static final int retailViewAuditBanner = R.layout.retail_view_audit_banner;
        @IdRes
        public static final int retailViewAuditBannerTemplate = R.layout.retail_view_audit_banner_template;
        @IdRes
        public static final int retailViewAuditDivider = R.layout.retail_view_audit_divider;
        @IdRes
        public static final int retailViewAuditTips = R.layout.retail_view_audit_tips;
        /**
         * The file name says "bootom_tips", while the alias reads "BottomTips". The bottom-sheet
         * alias that follows maps to a file spelled "bottom".
         */
        @IdRes
        public static final int retailViewCreateProductBottomTips = R.layout.retail_view_create_product_bootom_tips;
        /**
         * This alias and retailViewCreateProductBottomTips differ only in their last word. Both
         * are distinct layouts with separate ids.
         */
        @IdRes
        public static final int retailViewCreateProductBottomSheet = R.layout.retail_view_create_product_bottom_sheet;
        @IdRes
        public static final int retailViewCreateProductGuideBottomDialog = R.layout.retail_view_create_product_guide_bottom_dialog;
        @IdRes
        public static final int activityAuditinfoOpeningGuideMini = R.layout.activity_auditinfo_opening_guide_mini;
        /**
         * The multi-choice and single-choice dialog layouts are two separate resources. Picking
         * the wrong alias inflates the other list row style without any compile error, because
         * both are plain ints.
         */
        @IdRes
        public static final int selectDialogMultichoiceMaterial = R.layout.select_dialog_multichoice_material;
        @IdRes
        public static final int selectDialogSinglechoiceMaterial = R.layout.select_dialog_singlechoice_material;
        @IdRes
        public static final int shareCommonLoading = R.layout.share_common_loading;
        @IdRes
        public static final int shareCommonToast = R.layout.share_common_toast;
        @IdRes
        public static final int shareDealTemplateLayout = R.layout.share_deal_template_layout;
        @IdRes
        public static final int shareDialogFragment = R.layout.share_dialog_fragment;
        @IdRes
        public static final int shareDialogPlaceholderLayout = R.layout.share_dialog_placeholder_layout;
        @IdRes
        public static final int shareGriditemBaseShare = R.layout.share_griditem_base_share;
        @IdRes
        public static final int shareHotelTemplateLayout = R.layout.share_hotel_template_layout;
        @IdRes
        public static final int sharePasswordDialog = R.layout.share_password_dialog;
        @IdRes
        public static final int sharePermissionDialog = R.layout.share_permission_dialog;
        @IdRes
        public static final int sharePoiTemplateLayout = R.layout.share_poi_template_layout;
        @IdRes
        public static final int sharePosterAdapterLayout = R.layout.share_poster_adapter_layout;
        @IdRes
        public static final int sharePosterRvLayout = R.layout.share_poster_rv_layout;
        @IdRes
        public static final int sharePosterTemplate = R.layout.share_poster_template;
        @IdRes
        public static final int shieldDebugAgentConfigItem = R.layout.shield_debug_agent_config_item;
    }
}
