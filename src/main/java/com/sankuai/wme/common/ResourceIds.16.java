package com.sankuai.wme.common;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds layout resource ids as named int constants. Each value is whatever the generated R class
 * assigns in the current build, and those numbers change between builds. Use them only inside one
 * running build: never write them to preferences, files or network payloads, and never compare
 * them against a stored value.
 */
public final class ResourceIds {

    // Layout resource ids.
    public static final class LayoutIds {
        
        /**
         * The two abc_ entries point at AppCompat support library layouts. They resolve through
         * this app's R only because library resources are merged into it, so dropping that
         * dependency breaks the build here. They also keep a lowercase first letter, while every
         * other field starts uppercase. Callers use these exact names, so renaming a field means
         * updating every caller.
         */
        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;

        /**
         * If a layout file is renamed or deleted, its R.layout reference here stops compiling. The
         * missing resource is caught at build time, not when the layout is inflated. Renaming the
         * file means changing the R.layout reference; the field name can stay if callers should
         * not change.
         */
        @IdRes 
        public static final int abcExpandedMenuLayout = R.layout.abc_expanded_menu_layout;

        /**
         * A field name is the layout file name with each underscore-separated word capitalised and
         * the underscores dropped. For example, retail_order_tips_adapter_detail_item becomes
         * RetailOrderTipsAdapterDetailItem.
         */
        @IdRes 
        public static final int RetailOrderTipsAdapterDetailItem = R.layout.retail_order_tips_adapter_detail_item;

        @IdRes 
        public static final int RetailOrderTitleItemNew = R.layout.retail_order_title_item_new;

        @IdRes 
        public static final int RetailOrderViewDividerWeightRefundAdjust = R.layout.retail_order_view_divider_weight_refund_adjust;

        @IdRes 
        public static final int RetailOrderViewEditText = R.layout.retail_order_view_edit_text;

        @IdRes 
        public static final int RetailOrderViewFragmentTopOnTimeLayout = R.layout.retail_order_view_fragment_top_on_time_layout;

        @IdRes 
        public static final int RetailOrderViewFragmentTopRefundTipLayout = R.layout.retail_order_view_fragment_top_refund_tip_layout;

        @IdRes 
        public static final int RetailOrderViewFragmentTopTipLayout = R.layout.retail_order_view_fragment_top_tip_layout;

        @IdRes 
        public static final int RetailOrderViewListSingleChose = R.layout.retail_order_view_list_single_chose;

        @IdRes 
        public static final int RetailOrderViewLogisticsCancelReason = R.layout.retail_order_view_logistics_cancel_reason;

        @IdRes 
        public static final int RetailOrderMedicalSelfLogistics = R.layout.retail_order_medical_self_logistics;

        @IdRes 
        public static final int RetailOrderNativeNoAuthorizationFragmentLayout = R.layout.retail_order_native_no_authorization_fragment_layout;

        @IdRes 
        public static final int RetailOrderNewCountdownView = R.layout.retail_order_new_countdown_view;

        @IdRes 
        public static final int RetailOrderNewWorkbench = R.layout.retail_order_new_workbench;

        @IdRes 
        public static final int RetailOrderPrepareItemNew = R.layout.retail_order_prepare_item_new;

        @IdRes 
        public static final int RetailOrderPressureDialog = R.layout.retail_order_pressure_dialog;

        @IdRes 
        public static final int RetailOrderProcessingJoint = R.layout.retail_order_processing_joint;

        @IdRes 
        public static final int RetailOrderRealPhoto = R.layout.retail_order_real_photo;

        @IdRes 
        public static final int RetailOrderRefreshHeader = R.layout.retail_order_refresh_header;

        @IdRes 
        public static final int RetailOrderRefundClaimInfo = R.layout.retail_order_refund_claim_info;

        @IdRes 
        public static final int RetailOrderRefundInfoNew = R.layout.retail_order_refund_info_new;

        @IdRes 
        public static final int RetailOrderRefundItem = R.layout.retail_order_refund_item;

        @IdRes 
        public static final int RetailOrderRefundTitleLayout = R.layout.retail_order_refund_title_layout;

        @IdRes 
        public static final int RetailOrderReplaceInfoNew = R.layout.retail_order_replace_info_new;

        @IdRes 
        public static final int RetailOrderReplaceItem = R.layout.retail_order_replace_item;

        @IdRes 
        public static final int RetailOrderReturnGuideLayout = R.layout.retail_order_return_guide_layout;

        @IdRes 
        public static final int RetailOrderReturnInfoHealth = R.layout.retail_order_return_info_health;

        @IdRes 
        public static final int RetailOrderReturnInfoItemLayout = R.layout.retail_order_return_info_item_layout;

        @IdRes 
        public static final int RetailOrderReturnInfoLayout = R.layout.retail_order_return_info_layout;

        @IdRes 
        public static final int RetailOrderReturnInfoNew = R.layout.retail_order_return_info_new;

        @IdRes 
        public static final int RetailOrderReturnNormalItem = R.layout.retail_order_return_normal_item;

        @IdRes 
        public static final int RetailOrderReturnNormalItemHealth = R.layout.retail_order_return_normal_item_health;

        @IdRes 
        public static final int RetailOrderRgIncludeLogistics = R.layout.retail_order_rg_include_logistics;

        @IdRes 
        public static final int RetailOrderRgItemApply = R.layout.retail_order_rg_item_apply;

        @IdRes 
        public static final int RetailOrderRgItemHandle = R.layout.retail_order_rg_item_handle;

        @IdRes 
        public static final int RetailOrderRgItemLayoutTitle = R.layout.retail_order_rg_item_layout_title;

        /**
         * The entries follow no alphabetical or feature order, so a new one can go anywhere in the
         * class. Two fields with the same name will not compile. Two fields pointing at the same
         * layout do compile, so check for an existing entry before adding one.
         */
        @IdRes 
        public static final int ActivityAddFoodMenu = R.layout.activity_add_food_menu;

        @IdRes 
        public static final int RetailPopupWindowWeightUnit = R.layout.retail_popup_window_weight_unit;

        @IdRes 
        public static final int RetailPosterAddImageDialog = R.layout.retail_poster_add_image_dialog;

        @IdRes 
        public static final int RetailPosterDetailProductItem = R.layout.retail_poster_detail_product_item;

        @IdRes 
        public static final int RetailProductActivityMarketingActivity = R.layout.retail_product_activity_marketing_activity;

        @IdRes 
        public static final int RetailProductActivityTaskNew = R.layout.retail_product_activity_task_new;

        @IdRes 
        public static final int RetailProductAnalyseDivider = R.layout.retail_product_analyse_divider;

        @IdRes 
        public static final int RetailProductApproachSoldOutTip = R.layout.retail_product_approach_sold_out_tip;

        @IdRes 
        public static final int RetailProductAuditBottomLayout = R.layout.retail_product_audit_bottom_layout;

        @IdRes 
        public static final int RetailProductAuditEntryGuide = R.layout.retail_product_audit_entry_guide;

        @IdRes 
        public static final int RetailProductAuditItem = R.layout.retail_product_audit_item;

        @IdRes 
        public static final int RetailProductAuditLabelLayout = R.layout.retail_product_audit_label_layout;

        @IdRes 
        public static final int RetailProductAuditListFooter = R.layout.retail_product_audit_list_footer;

        @IdRes 
        public static final int RetailProductAuditListHead = R.layout.retail_product_audit_list_head;

        @IdRes 
        public static final int RetailProductAuditListItem = R.layout.retail_product_audit_list_item;

        @IdRes 
        public static final int RetailProductAuditNetErrorLayout = R.layout.retail_product_audit_net_error_layout;

        @IdRes 
        public static final int RetailProductAuditRejectReasonLayout = R.layout.retail_product_audit_reject_reason_layout;

        @IdRes 
        public static final int RetailProductAuditServiceErrorLayout = R.layout.retail_product_audit_service_error_layout;

        @IdRes 
        public static final int RetailProductAuditTabItemLayout = R.layout.retail_product_audit_tab_item_layout;

        @IdRes 
        public static final int RetailProductAuditTip = R.layout.retail_product_audit_tip;

        @IdRes 
        public static final int RetailProductAuditTopBar = R.layout.retail_product_audit_top_bar;

        @IdRes 
        public static final int RetailProductBindRelationship = R.layout.retail_product_bind_relationship;

        @IdRes 
        public static final int RetailProductBottomAllDisplay = R.layout.retail_product_bottom_all_display;

        @IdRes 
        public static final int RetailProductBottomDialogCubeGuide = R.layout.retail_product_bottom_dialog_cube_guide;

        @IdRes 
        public static final int RetailProductBottomProtocol = R.layout.retail_product_bottom_protocol;

        @IdRes 
        public static final int RetailProductCategoryActivityLayout = R.layout.retail_product_category_activity_layout;

        @IdRes 
        public static final int RetailProductCategoryAttrRecommend = R.layout.retail_product_category_attr_recommend;

        @IdRes 
        public static final int RetailOrderViewSearchOrder = R.layout.retail_order_view_search_order;

        @IdRes 
        public static final int RetailOrderVirtualCardItemFooterNormal = R.layout.retail_order_virtual_card_item_footer_normal;

        @IdRes 
        public static final int RetailOrderVirtualGoodFolderNew = R.layout.retail_order_virtual_good_folder_new;

        @IdRes 
        public static final int RetailOrderVirtualGoodTitleItemNew = R.layout.retail_order_virtual_good_title_item_new;

        @IdRes 
        public static final int RetailOrderVirtualItemInvoiceNote = R.layout.retail_order_virtual_item_invoice_note;

        /**
         * workbench2 becomes Workbench2, and tab_3 further down becomes Tab3. A digit is appended
         * whether or not the file had an underscore before it. When searching for the file, read
         * the R.layout reference rather than rebuilding the file name from the field name. This
         * entry and RetailOrderNewWorkbench are two different layout files.
         */
        @IdRes 
        public static final int RetailOrderWorkbench2 = R.layout.retail_order_workbench2;

        @IdRes 
        public static final int RetailOrderWorkbenchSettleStatus = R.layout.retail_order_workbench_settle_status;

        @IdRes 
        public static final int RetailOrderWorkbenchTab3 = R.layout.retail_order_workbench_tab_3;

        @IdRes 
        public static final int RetailOrderWorkbenchTab4 = R.layout.retail_order_workbench_tab_4;

        @IdRes 
        public static final int RetailPackingExpenseDescDialog = R.layout.retail_packing_expense_desc_dialog;

        @IdRes 
        public static final int RetailPageTabGroupBlack = R.layout.retail_page_tab_group_black;

        @IdRes 
        public static final int RetailPerformanceServiceFeeDetail = R.layout.retail_performance_service_fee_detail;

        @IdRes 
        public static final int RetailPerformanceServiceFeeDialog = R.layout.retail_performance_service_fee_dialog;

        @IdRes 
        public static final int RetailPerformanceServiceFeeRule = R.layout.retail_performance_service_fee_rule;

        @IdRes 
        public static final int RetailPeriodContainerItemView = R.layout.retail_period_container_item_view;

        @IdRes 
        public static final int RetailPickerDateSelect = R.layout.retail_picker_date_select;

        @IdRes 
        public static final int RetailPickerDayTime = R.layout.retail_picker_day_time;

        @IdRes 
        public static final int RetailPictureAdapterSelect = R.layout.retail_picture_adapter_select;

        @IdRes 
        public static final int RetailPopProductStyle = R.layout.retail_pop_product_style;

        @IdRes 
        public static final int RetailPopupChangeStockEntry = R.layout.retail_popup_change_stock_entry;

        @IdRes 
        public static final int RetailPopupFirstSortPrompt = R.layout.retail_popup_first_sort_prompt;

        /**
         * This entry and RetailPopupFirstSortPrompt refer to two separate layout files. Changing
         * one leaves the other untouched.
         */
        @IdRes 
        public static final int RetailPopupFirstSortPrompt2 = R.layout.retail_popup_first_sort_prompt2;

        @IdRes 
        public static final int RetailPopupFoodTopBanner = R.layout.retail_popup_food_top_banner;

        @IdRes 
        public static final int RetailPopupFoodsSelectorAllTag = R.layout.retail_popup_foods_selector_all_tag;

        @IdRes 
        public static final int RetailPopupWindowPrompt = R.layout.retail_popup_window_prompt;

        @IdRes 
        public static final int RetailPopupWindowPromptBlack = R.layout.retail_popup_window_prompt_black;

        @IdRes 
        public static final int ActivityAddPosterLocalImageSelect = R.layout.activity_add_poster_local_image_select;

        @IdRes 
        public static final int RetailProductDynamicBrandPic = R.layout.retail_product_dynamic_brand_pic;

        @IdRes 
        public static final int RetailProductDynamicCategoryAttr = R.layout.retail_product_dynamic_category_attr;

        @IdRes 
        public static final int RetailProductDynamicCategoryAttributeLayout = R.layout.retail_product_dynamic_category_attribute_layout;

        @IdRes 
        public static final int RetailProductDynamicCategoryAttributeTextLine = R.layout.retail_product_dynamic_category_attribute_text_line;

        @IdRes 
        public static final int RetailProductDynamicCategoryAttributeTipPop = R.layout.retail_product_dynamic_category_attribute_tip_pop;

        @IdRes 
        public static final int RetailProductDynamicCategoryLayoutNew = R.layout.retail_product_dynamic_category_layout_new;

        @IdRes 
        public static final int RetailProductDynamicChoiceCommon = R.layout.retail_product_dynamic_choice_common;

        @IdRes 
        public static final int RetailProductDynamicDetailLayoutNew = R.layout.retail_product_dynamic_detail_layout_new;

        @IdRes 
        public static final int RetailProductDynamicEditLayout = R.layout.retail_product_dynamic_edit_layout;

        @IdRes 
        public static final int RetailProductDynamicExtendChoiceLayout = R.layout.retail_product_dynamic_extend_choice_layout;

        @IdRes 
        public static final int RetailProductDynamicExtendEditLayout = R.layout.retail_product_dynamic_extend_edit_layout;

        @IdRes 
        public static final int RetailProductDynamicExtendEditLayoutNew = R.layout.retail_product_dynamic_extend_edit_layout_new;

        @IdRes 
        public static final int RetailProductDynamicFlavorLayout = R.layout.retail_product_dynamic_flavor_layout;

        @IdRes 
        public static final int RetailProductDynamicLayout = R.layout.retail_product_dynamic_layout;

        @IdRes 
        public static final int RetailProductDynamicLayoutItemHeader = R.layout.retail_product_dynamic_layout_item_header;

        @IdRes 
        public static final int RetailProductDynamicLibraryCreateInfoLayout = R.layout.retail_product_dynamic_library_create_info_layout;

        @IdRes 
        public static final int RetailProductDynamicLibraryCreateLayout = R.layout.retail_product_dynamic_library_create_layout;

        @IdRes 
        public static final int RetailProductDynamicLinearlayoutGroup = R.layout.retail_product_dynamic_linearlayout_group;

        /**
         * Capitalisation follows underscores, not English word breaks. linearlayout has no
         * underscore inside it, so it becomes Linearlayout, giving
         * RetailProductDynamicLinearlayoutGroup and RetailProductDynamicLinearlayoutMultiSku.
         * Packageprice, Productstyle and Taskinfo follow the same rule.
         */
        @IdRes 
        public static final int RetailProductDynamicLinearlayoutMultiSku = R.layout.retail_product_dynamic_linearlayout_multi_sku;

        @IdRes 
        public static final int RetailProductDynamicMultiChoice = R.layout.retail_product_dynamic_multi_choice;

        @IdRes 
        public static final int RetailProductDynamicMultiChoiceItem = R.layout.retail_product_dynamic_multi_choice_item;

        @IdRes 
        public static final int RetailProductDynamicMultiChoiceTitle = R.layout.retail_product_dynamic_multi_choice_title;

        @IdRes 
        public static final int RetailProductDynamicNameRuleItem = R.layout.retail_product_dynamic_name_rule_item;

        @IdRes 
        public static final int RetailProductDynamicPackagepriceLayout = R.layout.retail_product_dynamic_packageprice_layout;

        @IdRes 
        public static final int RetailProductDynamicPictureLayoutNew = R.layout.retail_product_dynamic_picture_layout_new;

        @IdRes 
        public static final int RetailProductDynamicProductstyleLayout = R.layout.retail_product_dynamic_productstyle_layout;

        @IdRes 
        public static final int RetailProductCategoryAttrTipDialog = R.layout.retail_product_category_attr_tip_dialog;

        @IdRes 
        public static final int RetailProductCategoryEntryGuide = R.layout.retail_product_category_entry_guide;

        @IdRes 
        public static final int RetailProductCategoryFragment = R.layout.retail_product_category_fragment;

        @IdRes 
        public static final int RetailProductCategoryItem = R.layout.retail_product_category_item;

        @IdRes 
        public static final int RetailProductCategoryManageActionbar = R.layout.retail_product_category_manage_actionbar;

        @IdRes 
        public static final int RetailProductCategoryProductList = R.layout.retail_product_category_product_list;

        @IdRes 
        public static final int RetailProductCategoryProductListItem = R.layout.retail_product_category_product_list_item;

        @IdRes 
        public static final int RetailProductCategoryReportActivity = R.layout.retail_product_category_report_activity;

        @IdRes 
        public static final int RetailProductCategoryReportSelectActivity = R.layout.retail_product_category_report_select_activity;

        @IdRes 
        public static final int RetailProductCategorySearchNodataItem = R.layout.retail_product_category_search_nodata_item;

        @IdRes 
        public static final int RetailProductCategorySearchResultFragment = R.layout.retail_product_category_search_result_fragment;

        @IdRes 
        public static final int RetailProductCategorySearchResultItem = R.layout.retail_product_category_search_result_item;

        @IdRes 
        public static final int RetailProductCategorySearchSelectionItem = R.layout.retail_product_category_search_selection_item;

        @IdRes 
        public static final int RetailProductCategorySuggestLayout = R.layout.retail_product_category_suggest_layout;

        @IdRes 
        public static final int RetailProductCategoryTabItem = R.layout.retail_product_category_tab_item;

        @IdRes 
        public static final int RetailProductCategoryTitle = R.layout.retail_product_category_title;

        @IdRes 
        public static final int RetailProductCityDomesticLayout = R.layout.retail_product_city_domestic_layout;

        @IdRes 
        public static final int RetailProductCityInternationLayout = R.layout.retail_product_city_internation_layout;

        @IdRes 
        public static final int RetailProductCityLayout = R.layout.retail_product_city_layout;

        @IdRes 
        public static final int RetailProductCitySearchResultFragment = R.layout.retail_product_city_search_result_fragment;

        @IdRes 
        public static final int RetailProductCitySearchResultItem = R.layout.retail_product_city_search_result_item;

        @IdRes 
        public static final int RetailProductCitySelectLayout = R.layout.retail_product_city_select_layout;

        @IdRes 
        public static final int RetailProductCloseRecommendGuide = R.layout.retail_product_close_recommend_guide;

        @IdRes 
        public static final int RetailProductCompleteDialogTip = R.layout.retail_product_complete_dialog_tip;

        @IdRes 
        public static final int RetailProductConfigGuide = R.layout.retail_product_config_guide;

        @IdRes 
        public static final int RetailProductDynamicBrandApplyActivity = R.layout.retail_product_dynamic_brand_apply_activity;

        @IdRes 
        public static final int ActivityAddPosterLocalVideoSelect = R.layout.activity_add_poster_local_video_select;

        /**
         * The fragment layouts below share long prefixes. retail_product_fragment_category_select,
         * ..._select_and_template and ..._select_and_template_extra are three distinct files, so
         * pick the field whose full name matches the file being inflated.
         */
        @IdRes 
        public static final int RetailProductFragmentCategoryList = R.layout.retail_product_fragment_category_list;

        @IdRes 
        public static final int RetailProductFragmentCategorySelect = R.layout.retail_product_fragment_category_select;

        @IdRes 
        public static final int RetailProductFragmentCategorySelectAndTemplate = R.layout.retail_product_fragment_category_select_and_template;

        @IdRes 
        public static final int RetailProductFragmentCategorySelectAndTemplateExtra = R.layout.retail_product_fragment_category_select_and_template_extra;

        @IdRes 
        public static final int RetailProductFragmentPhotoRecord = R.layout.retail_product_fragment_photo_record;

        @IdRes 
        public static final int RetailProductFragmentPhotoRecordItem = R.layout.retail_product_fragment_photo_record_item;

        @IdRes 
        public static final int RetailProductFragmentRedBag = R.layout.retail_product_fragment_red_bag;

        @IdRes 
        public static final int RetailProductFragmentTask = R.layout.retail_product_fragment_task;

        @IdRes 
        public static final int RetailProductFragmentTaskinfo = R.layout.retail_product_fragment_taskinfo;

        @IdRes 
        public static final int RetailProductFragmentTest = R.layout.retail_product_fragment_test;

        /**
         * guide_1 and guide_2 become Guide1 and Guide2. The two fields are separate layouts, not
         * one layout with a variant number.
         */
        @IdRes 
        public static final int RetailProductFromTaskGuide1 = R.layout.retail_product_from_task_guide_1;

        @IdRes 
        public static final int RetailProductFromTaskGuide2 = R.layout.retail_product_from_task_guide_2;

        @IdRes 
        public static final int RetailProductGracePeriodGuide = R.layout.retail_product_grace_period_guide;

        @IdRes 
        public static final int RetailProductImChatItemLayout = R.layout.retail_product_im_chat_item_layout;

        @IdRes 
        public static final int RetailProductImCouponLayout = R.layout.retail_product_im_coupon_layout;
    }
}
