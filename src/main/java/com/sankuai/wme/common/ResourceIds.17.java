package com.sankuai.wme.common;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Groups layout resource ids under readable Java names so callers do not reference R directly.
 * Each constant holds the same int as its R entry, so it can be passed anywhere the R value is
 * accepted, and compared to it with ==.
 */
public final class ResourceIds {

    /**
     * Each field name is the layout file name in camel case, for example
     * retail_product_sort_layout becomes retailProductSortLayout. Renaming or deleting a layout
     * XML file breaks compilation here first, so the matching constant must be renamed or removed
     * at the same time. Field order carries no meaning and may be rearranged freely.
     */
    public static final class LayoutIds {
        /**
         * The abc_ layouts belong to the AppCompat support library rather than this project. These
         * two constants depend on that library keeping those file names.
         */
        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;
        @IdRes
        public static final int abcExpandedMenuLayout = R.layout.abc_expanded_menu_layout;
        @IdRes
        public static final int retailProductImCouponTitleLayout = R.layout.retail_product_im_coupon_title_layout;
        @IdRes
        public static final int retailProductImDefaultMsgLayout = R.layout.retail_product_im_default_msg_layout;
        @IdRes
        public static final int retailProductImDotViewLayout = R.layout.retail_product_im_dot_view_layout;
        @IdRes
        public static final int retailProductImGeneralActivityInfoMsg = R.layout.retail_product_im_general_activity_info_msg;
        @IdRes
        public static final int retailProductImGeneralActivityItem = R.layout.retail_product_im_general_activity_item;
        @IdRes
        public static final int retailProductImGeneralAddressInfoMsg = R.layout.retail_product_im_general_address_info_msg;
        @IdRes
        public static final int retailProductImGeneralBusinessInfoMsg = R.layout.retail_product_im_general_business_info_msg;
        @IdRes
        public static final int retailProductImGeneralCouponInfoMsg = R.layout.retail_product_im_general_coupon_info_msg;
        @IdRes
        public static final int retailProductImGeneralCouponItem = R.layout.retail_product_im_general_coupon_item;
        @IdRes
        public static final int retailProductImGeneralCouponLayout = R.layout.retail_product_im_general_coupon_layout;
        @IdRes
        public static final int retailProductImGeneralImagesWithGoodsItem = R.layout.retail_product_im_general_images_with_goods_item;
        @IdRes
        public static final int retailProductDynamicProducttitleLayoutNew = R.layout.retail_product_dynamic_producttitle_layout_new;
        @IdRes
        public static final int retailProductDynamicPropertyEditLayout = R.layout.retail_product_dynamic_property_edit_layout;
        @IdRes
        public static final int retailProductDynamicPropertyItemLayout = R.layout.retail_product_dynamic_property_item_layout;
        @IdRes
        public static final int retailProductDynamicReportApplyActivity = R.layout.retail_product_dynamic_report_apply_activity;
        @IdRes
        public static final int retailProductDynamicReportLayout = R.layout.retail_product_dynamic_report_layout;
        @IdRes
        public static final int retailProductDynamicScanLayout = R.layout.retail_product_dynamic_scan_layout;
        @IdRes
        public static final int retailProductDynamicSectionLayout = R.layout.retail_product_dynamic_section_layout;
        @IdRes
        public static final int retailProductDynamicSelldateLayoutNew = R.layout.retail_product_dynamic_selldate_layout_new;
        @IdRes
        public static final int retailProductDynamicSellingPointLayout = R.layout.retail_product_dynamic_selling_point_layout;
        @IdRes
        public static final int retailProductDynamicShopCategoryLayoutNew = R.layout.retail_product_dynamic_shop_category_layout_new;
        @IdRes
        public static final int retailProductDynamicSingleChoice = R.layout.retail_product_dynamic_single_choice;
        @IdRes
        public static final int retailProductDynamicSingleChoiceItem = R.layout.retail_product_dynamic_single_choice_item;
        @IdRes
        public static final int retailProductDynamicSkuDetailLayout = R.layout.retail_product_dynamic_sku_detail_layout;
        @IdRes
        public static final int retailProductDynamicSkuLayout = R.layout.retail_product_dynamic_sku_layout;
        @IdRes
        public static final int retailProductDynamicSpVideoLayoutNew = R.layout.retail_product_dynamic_sp_video_layout_new;
        @IdRes
        public static final int retailProductDynamicStartpageLayout = R.layout.retail_product_dynamic_startpage_layout;
        @IdRes
        public static final int retailProductDynamicStockAuto = R.layout.retail_product_dynamic_stock_auto;
        @IdRes
        public static final int retailProductDynamicStockLayout = R.layout.retail_product_dynamic_stock_layout;
        @IdRes
        public static final int retailProductDynamicUpcPic = R.layout.retail_product_dynamic_upc_pic;
        @IdRes
        public static final int retailProductDynamicVideoLayout = R.layout.retail_product_dynamic_video_layout;
        @IdRes
        public static final int retailProductDynamicWeightLayout = R.layout.retail_product_dynamic_weight_layout;
        @IdRes
        public static final int retailProductEmptyView = R.layout.retail_product_empty_view;
        @IdRes
        public static final int retailProductFlutterDynamicView = R.layout.retail_product_flutter_dynamic_view;
        @IdRes
        public static final int retailProductFoldLayout = R.layout.retail_product_fold_layout;
        @IdRes
        public static final int retailProductFoldUiStateLayout = R.layout.retail_product_fold_ui_state_layout;
        @IdRes
        public static final int retailProductFragmentBadReview = R.layout.retail_product_fragment_bad_review;
        /**
         * A few entries start with activity_ instead of the retail_ prefix. Their names still
         * follow the file name, so a search for the XML file by name finds the constant.
         */
        @IdRes
        public static final int activityAddSpecialSign = R.layout.activity_add_special_sign;
        @IdRes
        public static final int retailProductLastCreateGuide = R.layout.retail_product_last_create_guide;
        @IdRes
        public static final int retailProductLayoutItemBadExampleImage = R.layout.retail_product_layout_item_bad_example_image;
        @IdRes
        public static final int retailProductLayoutItemRedBagHeaderFail = R.layout.retail_product_layout_item_red_bag_header_fail;
        @IdRes
        public static final int retailProductLayoutItemRedBagHeaderLarge = R.layout.retail_product_layout_item_red_bag_header_large;
        @IdRes
        public static final int retailProductLayoutItemRedBagHeaderSmall = R.layout.retail_product_layout_item_red_bag_header_small;
        @IdRes
        public static final int retailProductLayoutItemRedBagNormal = R.layout.retail_product_layout_item_red_bag_normal;
        @IdRes
        public static final int retailProductLayoutItemRedBagNumProgress = R.layout.retail_product_layout_item_red_bag_num_progress;
        @IdRes
        public static final int retailProductLayoutReward = R.layout.retail_product_layout_reward;
        @IdRes
        public static final int retailProductListBottom = R.layout.retail_product_list_bottom;
        @IdRes
        public static final int retailProductListFragmentLayout = R.layout.retail_product_list_fragment_layout;
        @IdRes
        public static final int retailProductListLeft = R.layout.retail_product_list_left;
        @IdRes
        public static final int retailProductListMenuItem = R.layout.retail_product_list_menu_item;
        /**
         * The New and Old pull-to-refresh layouts are separate resources with separate ids.
         * Whichever one a caller inflates, the views it then looks up must exist in that same
         * file.
         */
        @IdRes
        public static final int retailProductListPullToRefreshNew = R.layout.retail_product_list_pull_to_refresh_new;
        @IdRes
        public static final int retailProductListPullToRefreshOld = R.layout.retail_product_list_pull_to_refresh_old;
        @IdRes
        public static final int retailProductListRight = R.layout.retail_product_list_right;
        @IdRes
        public static final int retailProductListTop = R.layout.retail_product_list_top;
        @IdRes
        public static final int retailProductManagerGuide = R.layout.retail_product_manager_guide;
        @IdRes
        public static final int retailProductManagerNewGuide = R.layout.retail_product_manager_new_guide;
        @IdRes
        public static final int retailProductMaxPriceDialog = R.layout.retail_product_max_price_dialog;
        @IdRes
        public static final int retailProductMaxPriceTip = R.layout.retail_product_max_price_tip;
        @IdRes
        public static final int retailProductMenuGuide = R.layout.retail_product_menu_guide;
        @IdRes
        public static final int retailProductNameTipNew = R.layout.retail_product_name_tip_new;
        @IdRes
        public static final int retailProductNewCompleteInfoActionbar = R.layout.retail_product_new_complete_info_actionbar;
        @IdRes
        public static final int retailProductNewEntryGuide = R.layout.retail_product_new_entry_guide;
        @IdRes
        public static final int retailProductNewProductGuide = R.layout.retail_product_new_product_guide;
        @IdRes
        public static final int retailProductOpenRecommendTitle = R.layout.retail_product_open_recommend_title;
        @IdRes
        public static final int retailProductImGeneralOpenSmartReplyMsgLayout = R.layout.retail_product_im_general_open_smart_reply_msg_layout;
        @IdRes
        public static final int retailProductImGeneralOrderEvaluation = R.layout.retail_product_im_general_order_evaluation;
        @IdRes
        public static final int retailProductImGeneralOrderExchangeGoodItem = R.layout.retail_product_im_general_order_exchange_good_item;
        @IdRes
        public static final int retailProductImGeneralOrderRefundGoodBaseMsg = R.layout.retail_product_im_general_order_refund_good_base_msg;
        @IdRes
        public static final int retailProductImGeneralOrderReturnGoodItem = R.layout.retail_product_im_general_order_return_good_item;
        @IdRes
        public static final int retailProductImGeneralProductInfoMsg = R.layout.retail_product_im_general_product_info_msg;
        @IdRes
        public static final int retailProductImGeneralProductItem = R.layout.retail_product_im_general_product_item;
        @IdRes
        public static final int retailProductImGeneralRecommendInfoMsg = R.layout.retail_product_im_general_recommend_info_msg;
        @IdRes
        public static final int retailProductImGeneralRecommendProductItem = R.layout.retail_product_im_general_recommend_product_item;
        @IdRes
        public static final int retailProductImGeneralRedEnvelopeMsgLayout = R.layout.retail_product_im_general_red_envelope_msg_layout;
        @IdRes
        public static final int retailProductImGeneralRelatedCouponInfoMsg = R.layout.retail_product_im_general_related_coupon_info_msg;
        @IdRes
        public static final int retailProductImGeneralRelatedCouponItem = R.layout.retail_product_im_general_related_coupon_item;
        @IdRes
        public static final int retailProductImGeneralReminderMsgLayout = R.layout.retail_product_im_general_reminder_msg_layout;
        @IdRes
        public static final int retailProductImGeneralReportMsgLayout = R.layout.retail_product_im_general_report_msg_layout;
        @IdRes
        public static final int retailProductImGeneralStrongReminderMsgLayout = R.layout.retail_product_im_general_strong_reminder_msg_layout;
        @IdRes
        public static final int retailProductImGeneralSystemMsgLayout = R.layout.retail_product_im_general_system_msg_layout;
        @IdRes
        public static final int retailProductImGeneralTextWithGoodsItem = R.layout.retail_product_im_general_text_with_goods_item;
        @IdRes
        public static final int retailProductImGeneralTextWithGoodsTextItem = R.layout.retail_product_im_general_text_with_goods_text_item;
        @IdRes
        public static final int retailProductImGeneralUriMsgLayout = R.layout.retail_product_im_general_uri_msg_layout;
        @IdRes
        public static final int retailProductImGeneralVideoWithGoodsItem = R.layout.retail_product_im_general_video_with_goods_item;
        @IdRes
        public static final int retailProductImStateButtonLayout = R.layout.retail_product_im_state_button_layout;
        @IdRes
        public static final int retailProductImStateLayout = R.layout.retail_product_im_state_layout;
        @IdRes
        public static final int retailProductIncludeAuditStatus = R.layout.retail_product_include_audit_status;
        @IdRes
        public static final int retailProductInnerButton = R.layout.retail_product_inner_button;
        @IdRes
        public static final int retailProductItemInfo = R.layout.retail_product_item_info;
        @IdRes
        public static final int retailProductItemTaskNew = R.layout.retail_product_item_task_new;
        @IdRes
        public static final int activityAiCamera = R.layout.activity_ai_camera;
        @IdRes
        public static final int retailProductSellingPointsTipsDialog = R.layout.retail_product_selling_points_tips_dialog;
        @IdRes
        public static final int retailProductSkuAttrItemLayout = R.layout.retail_product_sku_attr_item_layout;
        /**
         * The spelling follows the resource file retail_product_skus_attr_empt_layout exactly.
         * Correcting only the field name would break the mapping rule the other constants follow,
         * so rename the file and the field together.
         */
        @IdRes
        public static final int retailProductSkusAttrEmptLayout = R.layout.retail_product_skus_attr_empt_layout;
        @IdRes
        public static final int retailProductSkusItemLayout = R.layout.retail_product_skus_item_layout;
        @IdRes
        public static final int retailProductSkusLayout = R.layout.retail_product_skus_layout;
        @IdRes
        public static final int retailProductSortItemFooter = R.layout.retail_product_sort_item_footer;
        @IdRes
        public static final int retailProductSortItemLayout = R.layout.retail_product_sort_item_layout;
        @IdRes
        public static final int retailProductSortItemSection = R.layout.retail_product_sort_item_section;
        @IdRes
        public static final int retailProductSortLayout = R.layout.retail_product_sort_layout;
        @IdRes
        public static final int retailProductSortListTopLayout = R.layout.retail_product_sort_list_top_layout;
        @IdRes
        public static final int retailProductSpVideoPop = R.layout.retail_product_sp_video_pop;
        @IdRes
        public static final int retailProductSpVideoPopNew = R.layout.retail_product_sp_video_pop_new;
        @IdRes
        public static final int retailProductSpuActivityDialog = R.layout.retail_product_spu_activity_dialog;
        @IdRes
        public static final int retailProductSpuActivityItem = R.layout.retail_product_spu_activity_item;
        @IdRes
        public static final int retailProductTitleTipNameItemNew = R.layout.retail_product_title_tip_name_item_new;
        @IdRes
        public static final int retailProductTreeViewLayout = R.layout.retail_product_tree_view_layout;
        @IdRes
        public static final int retailProductTutorialGuide = R.layout.retail_product_tutorial_guide;
        @IdRes
        public static final int retailProductVideoChooseItemAddLayout = R.layout.retail_product_video_choose_item_add_layout;
        @IdRes
        public static final int retailProductVideoChooseItemAuditFail = R.layout.retail_product_video_choose_item_audit_fail;
        @IdRes
        public static final int retailProductVideoChooseItemBind = R.layout.retail_product_video_choose_item_bind;
        @IdRes
        public static final int retailProductVideoChooseItemConvert = R.layout.retail_product_video_choose_item_convert;
        @IdRes
        public static final int retailProductVideoChooseItemLayout = R.layout.retail_product_video_choose_item_layout;
        @IdRes
        public static final int retailProductVideoChooseListLayout = R.layout.retail_product_video_choose_list_layout;
        @IdRes
        public static final int retailProductVideoHelperItemLayout = R.layout.retail_product_video_helper_item_layout;
        @IdRes
        public static final int retailProductVideoHelperLayout = R.layout.retail_product_video_helper_layout;
        @IdRes
        public static final int retailProductVideoLabelImage = R.layout.retail_product_video_label_image;
        @IdRes
        public static final int retailProductOrderImChatFoodLayout = R.layout.retail_product_order_im_chat_food_layout;
        @IdRes
        public static final int retailProductOrderImChatOrderLayout = R.layout.retail_product_order_im_chat_order_layout;
        @IdRes
        public static final int retailProductPreCorrectionImageItemLayout = R.layout.retail_product_pre_correction_image_item_layout;
        @IdRes
        public static final int retailProductPreCorrectionLabelItemLayout = R.layout.retail_product_pre_correction_label_item_layout;
        @IdRes
        public static final int retailProductPreCorrectionLayout = R.layout.retail_product_pre_correction_layout;
        @IdRes
        public static final int retailProductProductConfigGuide = R.layout.retail_product_product_config_guide;
        @IdRes
        public static final int retailProductPromotionCenterGuide = R.layout.retail_product_promotion_center_guide;
        @IdRes
        public static final int retailProductQualityAlertLayout = R.layout.retail_product_quality_alert_layout;
        @IdRes
        public static final int retailProductRecommendCreate = R.layout.retail_product_recommend_create;
        @IdRes
        public static final int retailProductRecommendItem = R.layout.retail_product_recommend_item;
        @IdRes
        public static final int retailProductRecommendMore = R.layout.retail_product_recommend_more;
        @IdRes
        public static final int retailProductRecommendTipLayout = R.layout.retail_product_recommend_tip_layout;
        /**
         * The underscore before a trailing digit is dropped, so user_guide_1 becomes UserGuide1.
         * The two numbered guides are distinct layouts and are not interchangeable.
         */
        @IdRes
        public static final int retailProductRecommendUserGuide1 = R.layout.retail_product_recommend_user_guide_1;
        @IdRes
        public static final int retailProductRecommendUserGuide2 = R.layout.retail_product_recommend_user_guide_2;
        @IdRes
        public static final int retailProductRecoverSkuBottomLayout = R.layout.retail_product_recover_sku_bottom_layout;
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
    }
}
