package com.sankuai.meituan.retail.common;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds layout resource ids under camel-case names, so callers can refer to a layout through one
 * field here instead of through R. Each value is read from R when this file is compiled. Deleting
 * or renaming a layout file makes this file fail to build until the matching field is changed or
 * removed.
 */
public final class ResourceIds {

    /**
     * Naming rule: take the layout name, drop its leading "retail_" and turn the rest into camel
     * case, so productSearch is retail_product_search. Layouts without that prefix (abc_,
     * activity_, rider_, robust_, roo_, select_dialog_, share_, shield_) keep their whole name. So
     * selectDialogMultichoiceMaterial is select_dialog_multichoice_material, while
     * selectListFirstGuide is retail_select_list_first_guide. The order of the fields carries no
     * meaning. Each field is set on its own, so a new one can go anywhere in the list.
     */
    public static final class LayoutIds {
        @IdRes
        public static final int abcActionMenuItemLayout = R.layout.abc_action_menu_item_layout;
        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;
        @IdRes
        public static final int productOrderImChatOrderLayout = R.layout.retail_product_order_im_chat_order_layout;
        @IdRes
        public static final int productPreCorrectionImageItemLayout = R.layout.retail_product_pre_correction_image_item_layout;
        @IdRes
        public static final int productPreCorrectionLabelItemLayout = R.layout.retail_product_pre_correction_label_item_layout;
        @IdRes
        public static final int productPreCorrectionLayout = R.layout.retail_product_pre_correction_layout;
        @IdRes
        public static final int productProductConfigGuide = R.layout.retail_product_product_config_guide;
        @IdRes
        public static final int productPromotionCenterGuide = R.layout.retail_product_promotion_center_guide;
        @IdRes
        public static final int productQualityAlertLayout = R.layout.retail_product_quality_alert_layout;
        @IdRes
        public static final int productRecommendCreate = R.layout.retail_product_recommend_create;
        @IdRes
        public static final int productRecommendItem = R.layout.retail_product_recommend_item;
        @IdRes
        public static final int productRecommendMore = R.layout.retail_product_recommend_more;
        @IdRes
        public static final int productRecommendTipLayout = R.layout.retail_product_recommend_tip_layout;
        /**
         * A trailing digit stays a separate word in the layout name: this is
         * retail_product_recommend_user_guide_1, and the next field is ..._user_guide_2.
         */
        @IdRes
        public static final int productRecommendUserGuide1 = R.layout.retail_product_recommend_user_guide_1;
        @IdRes
        public static final int productRecommendUserGuide2 = R.layout.retail_product_recommend_user_guide_2;
        @IdRes
        public static final int productRecoverSkuBottomLayout = R.layout.retail_product_recover_sku_bottom_layout;
        @IdRes
        public static final int productSameUpcDialogContent = R.layout.retail_product_same_upc_dialog_content;
        @IdRes
        public static final int productSaveSuccessDialog = R.layout.retail_product_save_success_dialog;
        @IdRes
        public static final int productScanCubeMultiSelect = R.layout.retail_product_scan_cube_multi_select;
        @IdRes
        public static final int productSearch = R.layout.retail_product_search;
        @IdRes
        public static final int productSearchBarWithScan = R.layout.retail_product_search_bar_with_scan;
        @IdRes
        public static final int productSearchCategory = R.layout.retail_product_search_category;
        @IdRes
        public static final int productSearchContentItem = R.layout.retail_product_search_content_item;
        @IdRes
        public static final int productSearchMoreItem = R.layout.retail_product_search_more_item;
        @IdRes
        public static final int productSearchResultTipNew = R.layout.retail_product_search_result_tip_new;
        @IdRes
        public static final int productSearchShowAll = R.layout.retail_product_search_show_all;
        @IdRes
        public static final int productSearchTitleItem = R.layout.retail_product_search_title_item;
        @IdRes
        public static final int activityAnchorPopup = R.layout.activity_anchor_popup;
        @IdRes
        public static final int selectListPageTopBar = R.layout.retail_select_list_page_top_bar;
        @IdRes
        public static final int selectListSearchBar = R.layout.retail_select_list_search_bar;
        @IdRes
        public static final int selectListSecondGuide = R.layout.retail_select_list_second_guide;
        @IdRes
        public static final int selectProductDeleteItem = R.layout.retail_select_product_delete_item;
        @IdRes
        public static final int selectProductHotSaleFragment = R.layout.retail_select_product_hot_sale_fragment;
        @IdRes
        public static final int selectProductListFooter = R.layout.retail_select_product_list_footer;
        @IdRes
        public static final int selectProductListFragment = R.layout.retail_select_product_list_fragment;
        @IdRes
        public static final int selectProductListItem = R.layout.retail_select_product_list_item;
        @IdRes
        public static final int selectProductRightMenuPopWindow = R.layout.retail_select_product_right_menu_pop_window;
        @IdRes
        public static final int selectProductRightMenuPopWindowItem = R.layout.retail_select_product_right_menu_pop_window_item;
        @IdRes
        public static final int selectThemeView = R.layout.retail_select_theme_view;
        @IdRes
        public static final int selectedProductsBottomFragment = R.layout.retail_selected_products_bottom_fragment;
        /**
         * The field keeps the layout's own spelling "dailog"
         * (retail_shop_category_dailog_success), so a search for "dialog" will not find either of
         * them.
         */
        @IdRes
        public static final int shopCategoryDailogSuccess = R.layout.retail_shop_category_dailog_success;
        @IdRes
        public static final int shopCategoryFirstCategoryItem = R.layout.retail_shop_category_first_category_item;
        @IdRes
        public static final int shopCategoryItem = R.layout.retail_shop_category_item;
        @IdRes
        public static final int shopCategorySecondCategoryItem = R.layout.retail_shop_category_second_category_item;
        @IdRes
        public static final int shopEmptyCategoryView = R.layout.retail_shop_empty_category_view;
        /**
         * The word breaks in the field name do not match the layout name, which is
         * retail_shoplayout_treerecycler_item. Search by the layout name when looking for the
         * file.
         */
        @IdRes
        public static final int shopLayoutTreeRecyclerItem = R.layout.retail_shoplayout_treerecycler_item;
        @IdRes
        public static final int smartReplyItem = R.layout.retail_smart_reply_item;
        @IdRes
        public static final int sortGoodsDialog = R.layout.retail_sort_goods_dialog;
        @IdRes
        public static final int stationMsgDialogLayout = R.layout.retail_station_msg_dialog_layout;
        @IdRes
        public static final int statusEmpty = R.layout.retail_status_empty;
        @IdRes
        public static final int stockInsufficientGuide = R.layout.retail_stock_insufficient_guide;
        @IdRes
        public static final int systemErrorContent = R.layout.retail_system_error_content;
        @IdRes
        public static final int tabActionBarView = R.layout.retail_tab_action_bar_view;
        @IdRes
        public static final int taskCenterEffectedItem = R.layout.retail_task_center_effected_item;
        @IdRes
        public static final int productVideoLocalItemLayout = R.layout.retail_product_video_local_item_layout;
        @IdRes
        public static final int productVideoLocalLayout = R.layout.retail_product_video_local_layout;
        @IdRes
        public static final int productVideoModifyLayout = R.layout.retail_product_video_modify_layout;
        @IdRes
        public static final int productVideoSelectLayout = R.layout.retail_product_video_select_layout;
        @IdRes
        public static final int productVideoSelectTipLayout = R.layout.retail_product_video_select_tip_layout;
        @IdRes
        public static final int productVideoShoot = R.layout.retail_product_video_shoot;
        @IdRes
        public static final int productVideoWrapperLayout = R.layout.retail_product_video_wrapper_layout;
        @IdRes
        public static final int productViewTaskNewBtn = R.layout.retail_product_view_task_new_btn;
        @IdRes
        public static final int productViewTaskNewHeader = R.layout.retail_product_view_task_new_header;
        @IdRes
        public static final int productViolationTip = R.layout.retail_product_violation_tip;
        @IdRes
        public static final int quickShelfProductItem = R.layout.retail_quick_shelf_product_item;
        @IdRes
        public static final int quickShelfTaskSuccessDialog = R.layout.retail_quick_shelf_task_success_dialog;
        @IdRes
        public static final int reachCommonNoticeView = R.layout.retail_reach_common_notice_view;
        @IdRes
        public static final int reachImNoticeView = R.layout.retail_reach_im_notice_view;
        @IdRes
        public static final int recommendTaskProductGuide = R.layout.retail_recommend_task_product_guide;
        @IdRes
        public static final int rubikCubeFragment = R.layout.retail_rubik_cube_fragment;
        @IdRes
        public static final int rubikCubeLeftTab = R.layout.retail_rubik_cube_left_tab;
        @IdRes
        public static final int rubikCubeProductItem = R.layout.retail_rubik_cube_product_item;
        @IdRes
        public static final int rubikCubeSelectProductDeleteItem = R.layout.retail_rubik_cube_select_product_delete_item;
        @IdRes
        public static final int saleMonthPopView = R.layout.retail_sale_month_pop_view;
        @IdRes
        public static final int saleTime = R.layout.retail_sale_time;
        @IdRes
        public static final int saleTimeFunction = R.layout.retail_sale_time_function;
        @IdRes
        public static final int searchProductAuditStateLayout = R.layout.retail_search_product_audit_state_layout;
        @IdRes
        public static final int secondCategoryAttrTitle = R.layout.retail_second_category_attr_title;
        @IdRes
        public static final int selectHotSaleTabItem = R.layout.retail_select_hot_sale_tab_item;
        @IdRes
        public static final int selectListFirstGuide = R.layout.retail_select_list_first_guide;
        @IdRes
        public static final int activityApplyResponsible = R.layout.activity_apply_responsible;
        @IdRes
        public static final int viewDividerHorizontal = R.layout.retail_view_divider_horizontal;
        /**
         * The layout name ends in marginrightleft as one word, with no underscores between the
         * parts the field splits.
         */
        @IdRes
        public static final int viewDividerHorizontalMarginRightLeft = R.layout.retail_view_divider_horizontal_marginrightleft;
        /**
         * The layout is retail_view_divider_leftmargin, with the words in the opposite order to
         * the field and joined as one word.
         */
        @IdRes
        public static final int viewDividerLeftMargin = R.layout.retail_view_divider_leftmargin;
        @IdRes
        public static final int viewDividerLine = R.layout.retail_view_divider_line;
        @IdRes
        public static final int viewDividerVertical = R.layout.retail_view_divider_vertical;
        @IdRes
        public static final int viewEditFoodBottom = R.layout.retail_view_edit_food_bottom;
        /**
         * The layout name spells this part bootomview (retail_view_edit_food_category_bootomview),
         * so a text search for "bottom" finds the field but not the layout file.
         */
        @IdRes
        public static final int viewEditFoodCategoryBottomView = R.layout.retail_view_edit_food_category_bootomview;
        /**
         * The layout name spells this part bootomview and joins exfood as one word:
         * retail_view_exfood_bootomview.
         */
        @IdRes
        public static final int viewExfoodBottomView = R.layout.retail_view_exfood_bootomview;
        /**
         * The layout name is retail_view_food_category_bootomview, spelled the same way as the two
         * fields above.
         */
        @IdRes
        public static final int viewFoodCategoryBottomView = R.layout.retail_view_food_category_bootomview;
        @IdRes
        public static final int viewFoodTitleItem = R.layout.retail_view_food_title_item;
        @IdRes
        public static final int viewFoodTitlePopup = R.layout.retail_view_food_title_popup;
        @IdRes
        public static final int viewFoodTopTipError = R.layout.retail_view_food_top_tip_error;
        /**
         * This layout name joins toptip as one word (retail_view_food_toptip), while the error
         * variant above splits it as top_tip. The two similar field names hide that difference.
         */
        @IdRes
        public static final int viewFoodTopTip = R.layout.retail_view_food_toptip;
        @IdRes
        public static final int viewHeadTips = R.layout.retail_view_head_tips;
        @IdRes
        public static final int viewInfoLabel = R.layout.retail_view_info_label;
        @IdRes
        public static final int viewLoadMoreFooter = R.layout.retail_view_load_more_footer;
        @IdRes
        public static final int viewPictureCheck = R.layout.retail_view_picture_check;
        /**
         * The layout name joins radiobutton as one word: retail_view_picture_radiobutton.
         */
        @IdRes
        public static final int viewPictureRadioButton = R.layout.retail_view_picture_radiobutton;
        @IdRes
        public static final int viewPriceTipsCard = R.layout.retail_view_price_tips_card;
        @IdRes
        public static final int viewRetailProductSku = R.layout.retail_view_retail_product_sku;
        @IdRes
        public static final int viewSaleTimeItem = R.layout.retail_view_sale_time_item;
        @IdRes
        public static final int viewSaleTimePart = R.layout.retail_view_sale_time_part;
        @IdRes
        public static final int viewSearchRecycleFood = R.layout.retail_view_search_recycle_food;
        @IdRes
        public static final int violationGuide = R.layout.retail_violation_guide;
        @IdRes
        public static final int riderMapTitleMarkView = R.layout.rider_map_title_mark_view;
        @IdRes
        public static final int robustActivityDevConfig = R.layout.robust_activity_dev_config;
        @IdRes
        public static final int taskCenterEffectedLayout = R.layout.retail_task_center_effected_layout;
        @IdRes
        public static final int taskCompleteDialog = R.layout.retail_task_complete_dialog;
        @IdRes
        public static final int taskTabGuide = R.layout.retail_task_tab_guide;
        @IdRes
        public static final int taskTabHint = R.layout.retail_task_tab_hint;
        @IdRes
        public static final int taskTabLoopHint = R.layout.retail_task_tab_loop_hint;
        @IdRes
        public static final int taskTabLoopHintContainer = R.layout.retail_task_tab_loop_hint_container;
        @IdRes
        public static final int topBarTitleSearchScan = R.layout.retail_top_bar_title_search_scan;
        @IdRes
        public static final int topBarTitleWithCubeLogo = R.layout.retail_top_bar_title_with_cube_logo;
        @IdRes
        public static final int transferLayout = R.layout.retail_transfer_layout;
        /**
         * Both triangle layouts join popupwindow as one word (retail_triangle_popupwindow and
         * retail_triangle_popupwindow_item_rv).
         */
        @IdRes
        public static final int trianglePopupWindow = R.layout.retail_triangle_popupwindow;
        @IdRes
        public static final int trianglePopupWindowItemRv = R.layout.retail_triangle_popupwindow_item_rv;
        @IdRes
        public static final int unspecsReminderBar = R.layout.retail_unspecs_reminder_bar;
        @IdRes
        public static final int uploadFoodLayout = R.layout.retail_upload_food_layout;
        @IdRes
        public static final int videoUploadDialog = R.layout.retail_video_upload_dialog;
        @IdRes
        public static final int viewAnalysePicture = R.layout.retail_view_analyse_picture;
        @IdRes
        public static final int viewAnalyseResult = R.layout.retail_view_analyse_result;
        @IdRes
        public static final int viewAnalyseResultCheck = R.layout.retail_view_analyse_result_check;
        @IdRes
        public static final int viewAnalyseResultRadio = R.layout.retail_view_analyse_result_radio;
        /**
         * This one is retail_view_analyse_result_radiobutton, and the field above it is
         * retail_view_analyse_result_radio. The two names differ only by the suffix, so check
         * which one a caller means.
         */
        @IdRes
        public static final int viewAnalyseResultRadioButton = R.layout.retail_view_analyse_result_radiobutton;
        @IdRes
        public static final int viewAuditBanner = R.layout.retail_view_audit_banner;
        @IdRes
        public static final int viewAuditBannerTemplate = R.layout.retail_view_audit_banner_template;
        @IdRes
        public static final int viewAuditDivider = R.layout.retail_view_audit_divider;
        @IdRes
        public static final int viewAuditTips = R.layout.retail_view_audit_tips;
        /**
         * The layout is retail_view_create_product_bootom_tips, while the next field's layout is
         * spelled bottom_sheet. Both spellings exist side by side among these layouts.
         */
        @IdRes
        public static final int viewCreateProductBottomTips = R.layout.retail_view_create_product_bootom_tips;
        @IdRes
        public static final int viewCreateProductBottomSheet = R.layout.retail_view_create_product_bottom_sheet;
        @IdRes
        public static final int viewCreateProductGuideBottomDialog = R.layout.retail_view_create_product_guide_bottom_dialog;
        @IdRes
        public static final int activityAuditinfoOpeningGuideMini = R.layout.activity_auditinfo_opening_guide_mini;
        /**
         * This layout and the next have no retail_ prefix, unlike the retail_select_ layouts
         * earlier in this class.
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
        /**
         * The layout name joins griditem as one word: share_griditem_base_share.
         */
        @IdRes
        public static final int shareGridItemBaseShare = R.layout.share_griditem_base_share;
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
        @IdRes
        public static final int shieldDebugAgentConfigListItem = R.layout.shield_debug_agent_config_list_item;
        @IdRes
        public static final int shieldDebugConfigItemGray = R.layout.shield_debug_config_item_gray;
        @IdRes
        public static final int shieldDebugConfigItemUnnecessary = R.layout.shield_debug_config_item_unnecessary;
        @IdRes
        public static final int shieldDebugConfigListItem = R.layout.shield_debug_config_list_item;
        @IdRes
        public static final int shieldDebugConfigSearch = R.layout.shield_debug_config_search;
        @IdRes
        public static final int shieldDebugDialogView = R.layout.shield_debug_dialog_view;
        /**
         * The layout name joins itemview as one word: shield_debug_local_register_config_itemview.
         */
        @IdRes
        public static final int shieldDebugLocalRegisterConfigItemView = R.layout.shield_debug_local_register_config_itemview;
        @IdRes
        public static final int shieldDebugLocalRegisterConfigLayout = R.layout.shield_debug_local_register_config_layout;
        @IdRes
        public static final int shieldDebugLocalRegisterConfigSearch = R.layout.shield_debug_local_register_config_search;
        @IdRes
        public static final int shieldDebugSearchPopupWindow = R.layout.shield_debug_search_popup_window;
        /**
         * The robust_ layouts keep their prefix in the field name; the other robust_ field is
         * robustActivityDevConfig, further up.
         */
        @IdRes
        public static final int robustActivityPatchList = R.layout.robust_activity_patch_list;
        @IdRes
        public static final int robustPatchItem = R.layout.robust_patch_item;
        /**
         * The roo_ layout keeps its prefix as well; the field is the full name roo_alert_dialog in
         * camel case.
         */
        @IdRes
        public static final int rooAlertDialog = R.layout.roo_alert_dialog;
    }
}
