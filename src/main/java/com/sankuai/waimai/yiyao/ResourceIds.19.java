package com.sankuai.waimai.yiyao;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Stateless holder that gathers layout resource ids under one name, so callers can reach them
 * through this class instead of the generated R class directly. Being final, it cannot be
 * subclassed to add or shadow ids.
 */
public final class ResourceIds {
    /**
     * Every field here copies an R.layout value, so each right-hand name must keep matching a
     * layout file exactly. Renaming or deleting that XML makes this class fail to compile rather
     * than fail later when the layout is inflated. The build assigns the values, so they should
     * only be compared with other resource ids and never with fixed numbers, which can change from
     * one build to the next. Declaration order has no effect: the activity_ and abc_ entries mixed
     * in among the retail_product ones sit wherever they are without changing any value.
     */
    public static final class Layout2 {
        @IdRes
        public static final int abcActionMenuLayout = R.layout.abc_action_menu_layout;
        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;
        @IdRes
        public static final int retailProductDynamicMultiChoice = R.layout.retail_product_dynamic_multi_choice;
        @IdRes
        public static final int retailProductDynamicMultiChoiceItem = R.layout.retail_product_dynamic_multi_choice_item;
        @IdRes
        public static final int retailProductDynamicMultiChoiceTitle = R.layout.retail_product_dynamic_multi_choice_title;
        @IdRes
        public static final int retailProductDynamicNameRuleItem = R.layout.retail_product_dynamic_name_rule_item;
        @IdRes
        public static final int retailProductDynamicPackagepriceLayout = R.layout.retail_product_dynamic_packageprice_layout;
        @IdRes
        public static final int retailProductDynamicPictureLayoutNew = R.layout.retail_product_dynamic_picture_layout_new;
        @IdRes
        public static final int retailProductDynamicProductstyleLayout = R.layout.retail_product_dynamic_productstyle_layout;
        @IdRes
        public static final int retailProductCategoryAttrTipDialog = R.layout.retail_product_category_attr_tip_dialog;
        @IdRes
        public static final int retailProductCategoryEntryGuide = R.layout.retail_product_category_entry_guide;
        @IdRes
        public static final int retailProductCategoryFragment = R.layout.retail_product_category_fragment;
        @IdRes
        public static final int retailProductCategoryItem = R.layout.retail_product_category_item;
        @IdRes
        public static final int retailProductCategoryManageActionbar = R.layout.retail_product_category_manage_actionbar;
        @IdRes
        public static final int retailProductCategoryProductList = R.layout.retail_product_category_product_list;
        @IdRes
        public static final int retailProductCategoryProductListItem = R.layout.retail_product_category_product_list_item;
        @IdRes
        public static final int retailProductCategoryReportActivity = R.layout.retail_product_category_report_activity;
        @IdRes
        public static final int retailProductCategoryReportSelectActivity = R.layout.retail_product_category_report_select_activity;
        @IdRes
        public static final int retailProductCategorySearchNodataItem = R.layout.retail_product_category_search_nodata_item;
        @IdRes
        public static final int retailProductCategorySearchResultFragment = R.layout.retail_product_category_search_result_fragment;
        @IdRes
        public static final int retailProductCategorySearchResultItem = R.layout.retail_product_category_search_result_item;
        @IdRes
        public static final int retailProductCategorySearchSelectionItem = R.layout.retail_product_category_search_selection_item;
        @IdRes
        public static final int retailProductCategorySuggestLayout = R.layout.retail_product_category_suggest_layout;
        @IdRes
        public static final int retailProductCategoryTabItem = R.layout.retail_product_category_tab_item;
        @IdRes
        public static final int retailProductCategoryTitle = R.layout.retail_product_category_title;
        @IdRes
        public static final int retailProductCityDomesticLayout = R.layout.retail_product_city_domestic_layout;
        @IdRes
        public static final int retailProductCityInternationLayout = R.layout.retail_product_city_internation_layout;
        @IdRes
        public static final int retailProductCityLayout = R.layout.retail_product_city_layout;
        @IdRes
        public static final int retailProductCitySearchResultFragment = R.layout.retail_product_city_search_result_fragment;
        @IdRes
        public static final int retailProductCitySearchResultItem = R.layout.retail_product_city_search_result_item;
        @IdRes
        public static final int retailProductCitySelectLayout = R.layout.retail_product_city_select_layout;
        @IdRes
        public static final int retailProductCloseRecommendGuide = R.layout.retail_product_close_recommend_guide;
        @IdRes
        public static final int retailProductCompleteDialogTip = R.layout.retail_product_complete_dialog_tip;
        @IdRes
        public static final int retailProductConfigGuide = R.layout.retail_product_config_guide;
        @IdRes
        public static final int retailProductDynamicBrandApplyActivity = R.layout.retail_product_dynamic_brand_apply_activity;
        @IdRes
        public static final int activityAddPosterLocalVideoSelect = R.layout.activity_add_poster_local_video_select;
        @IdRes
        public static final int retailProductFragmentCategoryList = R.layout.retail_product_fragment_category_list;
        @IdRes
        public static final int retailProductFragmentCategorySelect = R.layout.retail_product_fragment_category_select;
        @IdRes
        public static final int retailProductFragmentCategorySelectAndTemplate = R.layout.retail_product_fragment_category_select_and_template;
        @IdRes
        public static final int retailProductFragmentCategorySelectAndTemplateExtra = R.layout.retail_product_fragment_category_select_and_template_extra;
        @IdRes
        public static final int retailProductFragmentPhotoRecord = R.layout.retail_product_fragment_photo_record;
        @IdRes
        public static final int retailProductFragmentPhotoRecordItem = R.layout.retail_product_fragment_photo_record_item;
        @IdRes
        public static final int retailProductFragmentRedBag = R.layout.retail_product_fragment_red_bag;
        @IdRes
        public static final int retailProductFragmentTask = R.layout.retail_product_fragment_task;
        @IdRes
        public static final int retailProductFragmentTaskinfo = R.layout.retail_product_fragment_taskinfo;
        @IdRes
        public static final int retailProductFragmentTest = R.layout.retail_product_fragment_test;
        /**
         * The trailing 1 and 2 are part of the resource file names, so these are two independent
         * layouts. They cannot be chosen by computing an index from a number.
         */
        @IdRes
        public static final int retailProductFromTaskGuide1 = R.layout.retail_product_from_task_guide_1;
        @IdRes
        public static final int retailProductFromTaskGuide2 = R.layout.retail_product_from_task_guide_2;
        @IdRes
        public static final int retailProductGracePeriodGuide = R.layout.retail_product_grace_period_guide;
        @IdRes
        public static final int retailProductImChatItemLayout = R.layout.retail_product_im_chat_item_layout;
        @IdRes
        public static final int retailProductImCouponLayout = R.layout.retail_product_im_coupon_layout;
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
        /**
         * Several constants end in New and point at files whose names also end in _new. The suffix
         * lives in the resource name itself, so dropping it on the right-hand side would point at
         * a different resource or none.
         */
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
        @IdRes
        public static final int activityAddSpecialSign = R.layout.activity_add_special_sign;
        @IdRes
        public static final int retailProductLastCreateGuide = R.layout.retail_product_last_create_guide;
        @IdRes
        public static final int retailProductLayoutItemBadExampleImage = R.layout.retail_product_layout_item_bad_example_image;
        /**
         * Fail, Large and Small are three distinct header layouts. The choice among them is made
         * by the caller, and all three must exist for this class to build.
         */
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
         * New and Old name two distinct layout files that both have to be present. Removing either
         * breaks compilation here.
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
        /**
         * SpVideoPop and SpVideoPopNew are separate resources with separate ids. Swapping one for
         * the other changes which XML is inflated, not just a name.
         */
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
    }
}
