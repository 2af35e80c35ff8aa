package com.sankuai.meituan.retail.common;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds aliases for generated resource IDs so that callers can refer to a layout by one field
 * here. Each value is whatever the generated R class holds for the current build, and it can
 * change whenever resources are added or removed. Compare these IDs only within one running build,
 * and never store them or send them anywhere. If a layout file is deleted or renamed, its R field
 * goes away and this class stops compiling until the matching field is removed or updated.
 */
public final class ResourceIds {

    /**
     * Every field here takes its value from R.layout. The field name is the camelCase form of the
     * layout file name, so retail_order_refund_item becomes retailOrderRefundItem. Callers that
     * pass one of these IDs to an inflater get that XML file.
     */
    public static final class LayoutIds {

        /**
         * Layouts with the abc_ prefix come from the AppCompat support library, which is merged
         * into this R class. These two fields depend on that dependency staying present and
         * keeping the same file names.
         */
        @IdRes public static final int abcActionMenuItemLayout = R.layout.abc_action_menu_item_layout;
        @IdRes public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;
        /**
         * Entries are only loosely grouped by prefix (retail_order_, retail_product_, activity_
         * and others) and are not sorted. Declaration order has no effect, because each field is
         * an independent constant. A new entry can go anywhere, but check the whole class for an
         * existing field with the same name first.
         */
        @IdRes public static final int retailOrderItemFoodDetail = R.layout.retail_order_item_food_detail;
        /**
         * The New variant points to its own layout file, separate from retailOrderItemFoodDetail
         * above. Switching a caller between the two changes which XML is inflated.
         */
        @IdRes public static final int retailOrderItemFoodDetailNew = R.layout.retail_order_item_food_detail_new;
        @IdRes public static final int retailOrderItemFoodinfoExpand = R.layout.retail_order_item_foodinfo_expand;
        @IdRes public static final int retailOrderItemFoodinfoFolder = R.layout.retail_order_item_foodinfo_folder;
        @IdRes public static final int retailOrderItemFoodinfoNew = R.layout.retail_order_item_foodinfo_new;
        @IdRes public static final int retailOrderItemInvoiceFoodHide = R.layout.retail_order_item_invoice_food_hide;
        @IdRes public static final int retailOrderItemInvoiceNote = R.layout.retail_order_item_invoice_note;
        @IdRes public static final int retailOrderItemInvoiceVirtualGoodHide = R.layout.retail_order_item_invoice_virtual_good_hide;
        @IdRes public static final int retailOrderItemLogisticsStatusPic = R.layout.retail_order_item_logistics_status_pic;
        @IdRes public static final int retailOrderItemLogisticsStatusPicList = R.layout.retail_order_item_logistics_status_pic_list;
        @IdRes public static final int retailOrderItemOrderCompensateNew = R.layout.retail_order_item_order_compensate_new;
        @IdRes public static final int retailOrderItemOrderFoodView = R.layout.retail_order_item_order_food_view;
        @IdRes public static final int retailOrderItemOrderSetting = R.layout.retail_order_item_order_setting;
        @IdRes public static final int retailOrderItemPartRefundReason = R.layout.retail_order_item_part_refund_reason;
        @IdRes public static final int retailOrderItemPassOrder = R.layout.retail_order_item_pass_order;
        @IdRes public static final int retailOrderItemPerformance = R.layout.retail_order_item_performance;
        @IdRes public static final int retailOrderItemPickGoods = R.layout.retail_order_item_pick_goods;
        @IdRes public static final int retailOrderItemPreOrderDate = R.layout.retail_order_item_pre_order_date;
        @IdRes public static final int retailOrderItemPrepareDeliveryInvoiceFoodHide = R.layout.retail_order_item_prepare_delivery_invoice_food_hide;
        @IdRes public static final int retailOrderItemRateInfo = R.layout.retail_order_item_rate_info;
        @IdRes public static final int actionbarUploadConfirm = R.layout.actionbar_upload_confirm;
        @IdRes public static final int retailOrderRgItemLogistics = R.layout.retail_order_rg_item_logistics;
        @IdRes public static final int retailOrderRgItemNormal = R.layout.retail_order_rg_item_normal;
        @IdRes public static final int retailOrderRgItemRefund = R.layout.retail_order_rg_item_refund;
        @IdRes public static final int retailOrderRideCodeIntro = R.layout.retail_order_ride_code_intro;
        @IdRes public static final int retailOrderRiderArriveGuideDialog = R.layout.retail_order_rider_arrive_guide_dialog;
        @IdRes public static final int retailOrderRiderStatusBubble = R.layout.retail_order_rider_status_bubble;
        @IdRes public static final int retailOrderRooDialog = R.layout.retail_order_roo_dialog;
        @IdRes public static final int retailOrderRunErrandsStateList = R.layout.retail_order_run_errands_state_list;
        @IdRes public static final int retailOrderSelfLogistics = R.layout.retail_order_self_logistics;
        @IdRes public static final int retailOrderSortPopup = R.layout.retail_order_sort_popup;
        @IdRes public static final int retailOrderSpinnerItem = R.layout.retail_order_spinner_item;
        @IdRes public static final int retailOrderStateList = R.layout.retail_order_state_list;
        @IdRes public static final int retailOrderStateListItem = R.layout.retail_order_state_list_item;
        @IdRes public static final int retailOrderTechFeeItem = R.layout.retail_order_tech_fee_item;
        @IdRes public static final int retailOrderTechFeeLayout = R.layout.retail_order_tech_fee_layout;
        @IdRes public static final int retailOrderTest = R.layout.retail_order_test;
        @IdRes public static final int retailOrderTimeStamp = R.layout.retail_order_time_stamp;
        @IdRes public static final int retailOrderTipsAdapterDetailItem = R.layout.retail_order_tips_adapter_detail_item;
        @IdRes public static final int retailOrderTitleItemNew = R.layout.retail_order_title_item_new;
        @IdRes public static final int retailOrderViewDividerWeightRefundAdjust = R.layout.retail_order_view_divider_weight_refund_adjust;
        @IdRes public static final int retailOrderViewEditText = R.layout.retail_order_view_edit_text;
        @IdRes public static final int retailOrderViewFragmentTopOnTimeLayout = R.layout.retail_order_view_fragment_top_on_time_layout;
        @IdRes public static final int retailOrderViewFragmentTopRefundTipLayout = R.layout.retail_order_view_fragment_top_refund_tip_layout;
        @IdRes public static final int retailOrderViewFragmentTopTipLayout = R.layout.retail_order_view_fragment_top_tip_layout;
        @IdRes public static final int retailOrderViewListSingleChose = R.layout.retail_order_view_list_single_chose;
        @IdRes public static final int retailOrderViewLogisticsCancelReason = R.layout.retail_order_view_logistics_cancel_reason;
        @IdRes public static final int retailOrderMedicalSelfLogistics = R.layout.retail_order_medical_self_logistics;
        @IdRes public static final int retailOrderNativeNoAuthorizationFragmentLayout = R.layout.retail_order_native_no_authorization_fragment_layout;
        @IdRes public static final int retailOrderNewCountdownView = R.layout.retail_order_new_countdown_view;
        @IdRes public static final int retailOrderNewWorkbench = R.layout.retail_order_new_workbench;
        @IdRes public static final int retailOrderPrepareItemNew = R.layout.retail_order_prepare_item_new;
        @IdRes public static final int retailOrderPressureDialog = R.layout.retail_order_pressure_dialog;
        @IdRes public static final int retailOrderProcessingJoint = R.layout.retail_order_processing_joint;
        @IdRes public static final int retailOrderRealPhoto = R.layout.retail_order_real_photo;
        @IdRes public static final int retailOrderRefreshHeader = R.layout.retail_order_refresh_header;
        @IdRes public static final int retailOrderRefundClaimInfo = R.layout.retail_order_refund_claim_info;
        @IdRes public static final int retailOrderRefundInfoNew = R.layout.retail_order_refund_info_new;
        @IdRes public static final int retailOrderRefundItem = R.layout.retail_order_refund_item;
        @IdRes public static final int retailOrderRefundTitleLayout = R.layout.retail_order_refund_title_layout;
        @IdRes public static final int retailOrderReplaceInfoNew = R.layout.retail_order_replace_info_new;
        @IdRes public static final int retailOrderReplaceItem = R.layout.retail_order_replace_item;
        @IdRes public static final int retailOrderReturnGuideLayout = R.layout.retail_order_return_guide_layout;
        @IdRes public static final int retailOrderReturnInfoHealth = R.layout.retail_order_return_info_health;
        @IdRes public static final int retailOrderReturnInfoItemLayout = R.layout.retail_order_return_info_item_layout;
        @IdRes public static final int retailOrderReturnInfoLayout = R.layout.retail_order_return_info_layout;
        @IdRes public static final int retailOrderReturnInfoNew = R.layout.retail_order_return_info_new;
        @IdRes public static final int retailOrderReturnNormalItem = R.layout.retail_order_return_normal_item;
        @IdRes public static final int retailOrderReturnNormalItemHealth = R.layout.retail_order_return_normal_item_health;
        @IdRes public static final int retailOrderRgIncludeLogistics = R.layout.retail_order_rg_include_logistics;
        @IdRes public static final int retailOrderRgItemApply = R.layout.retail_order_rg_item_apply;
        @IdRes public static final int retailOrderRgItemHandle = R.layout.retail_order_rg_item_handle;
        @IdRes public static final int retailOrderRgItemLayoutTitle = R.layout.retail_order_rg_item_layout_title;
        @IdRes public static final int activityAddFoodMenu = R.layout.activity_add_food_menu;
        @IdRes public static final int retailPopupWindowWeightUnit = R.layout.retail_popup_window_weight_unit;
        @IdRes public static final int retailPosterAddImageDialog = R.layout.retail_poster_add_image_dialog;
        @IdRes public static final int retailPosterDetailProductItem = R.layout.retail_poster_detail_product_item;
        @IdRes public static final int retailProductActivityMarketingActivity = R.layout.retail_product_activity_marketing_activity;
        @IdRes public static final int retailProductActivityTaskNew = R.layout.retail_product_activity_task_new;
        @IdRes public static final int retailProductAnalyseDivider = R.layout.retail_product_analyse_divider;
        @IdRes public static final int retailProductApproachSoldOutTip = R.layout.retail_product_approach_sold_out_tip;
        @IdRes public static final int retailProductAuditBottomLayout = R.layout.retail_product_audit_bottom_layout;
        @IdRes public static final int retailProductAuditEntryGuide = R.layout.retail_product_audit_entry_guide;
        @IdRes public static final int retailProductAuditItem = R.layout.retail_product_audit_item;
        @IdRes public static final int retailProductAuditLabelLayout = R.layout.retail_product_audit_label_layout;
        @IdRes public static final int retailProductAuditListFooter = R.layout.retail_product_audit_list_footer;
        @IdRes public static final int retailProductAuditListHead = R.layout.retail_product_audit_list_head;
        @IdRes public static final int retailProductAuditListItem = R.layout.retail_product_audit_list_item;
        @IdRes public static final int retailProductAuditNetErrorLayout = R.layout.retail_product_audit_net_error_layout;
        @IdRes public static final int retailProductAuditRejectReasonLayout = R.layout.retail_product_audit_reject_reason_layout;
        @IdRes public static final int retailProductAuditServiceErrorLayout = R.layout.retail_product_audit_service_error_layout;
        @IdRes public static final int retailProductAuditTabItemLayout = R.layout.retail_product_audit_tab_item_layout;
        @IdRes public static final int retailProductAuditTip = R.layout.retail_product_audit_tip;
        @IdRes public static final int retailProductAuditTopBar = R.layout.retail_product_audit_top_bar;
        @IdRes public static final int retailProductBindRelationship = R.layout.retail_product_bind_relationship;
        @IdRes public static final int retailProductBottomAllDisplay = R.layout.retail_product_bottom_all_display;
        @IdRes public static final int retailProductBottomDialogCubeGuide = R.layout.retail_product_bottom_dialog_cube_guide;
        @IdRes public static final int retailProductBottomProtocol = R.layout.retail_product_bottom_protocol;
        @IdRes public static final int retailProductCategoryActivityLayout = R.layout.retail_product_category_activity_layout;
        @IdRes public static final int retailProductCategoryAttrRecommend = R.layout.retail_product_category_attr_recommend;
        @IdRes public static final int retailOrderViewSearchOrder = R.layout.retail_order_view_search_order;
        @IdRes public static final int retailOrderVirtualCardItemFooterNormal = R.layout.retail_order_virtual_card_item_footer_normal;
        @IdRes public static final int retailOrderVirtualGoodFolderNew = R.layout.retail_order_virtual_good_folder_new;
        @IdRes public static final int retailOrderVirtualGoodTitleItemNew = R.layout.retail_order_virtual_good_title_item_new;
        @IdRes public static final int retailOrderVirtualItemInvoiceNote = R.layout.retail_order_virtual_item_invoice_note;
        /**
         * The digit comes straight from the file name retail_order_workbench2, which has no
         * underscore before it.
         */
        @IdRes public static final int retailOrderWorkbench2 = R.layout.retail_order_workbench2;
        @IdRes public static final int retailOrderWorkbenchSettleStatus = R.layout.retail_order_workbench_settle_status;
        /**
         * The underscore before the digit in retail_order_workbench_tab_3 is dropped in the field
         * name, giving retailOrderWorkbenchTab3. A file named retail_order_workbench_tab3 would
         * map to the same field name. Field names must stay unique within LayoutIds, so such a
         * file would need a differently named field.
         */
        @IdRes public static final int retailOrderWorkbenchTab3 = R.layout.retail_order_workbench_tab_3;
        @IdRes public static final int retailOrderWorkbenchTab4 = R.layout.retail_order_workbench_tab_4;
        @IdRes public static final int retailPackingExpenseDescDialog = R.layout.retail_packing_expense_desc_dialog;
        @IdRes public static final int retailPageTabGroupBlack = R.layout.retail_page_tab_group_black;
        @IdRes public static final int retailPerformanceServiceFeeDetail = R.layout.retail_performance_service_fee_detail;
        @IdRes public static final int retailPerformanceServiceFeeDialog = R.layout.retail_performance_service_fee_dialog;
        @IdRes public static final int retailPerformanceServiceFeeRule = R.layout.retail_performance_service_fee_rule;
        @IdRes public static final int retailPeriodContainerItemView = R.layout.retail_period_container_item_view;
        @IdRes public static final int retailPickerDateSelect = R.layout.retail_picker_date_select;
        @IdRes public static final int retailPickerDayTime = R.layout.retail_picker_day_time;
        @IdRes public static final int retailPictureAdapterSelect = R.layout.retail_picture_adapter_select;
        @IdRes public static final int retailPopProductStyle = R.layout.retail_pop_product_style;
        @IdRes public static final int retailPopupChangeStockEntry = R.layout.retail_popup_change_stock_entry;
        @IdRes public static final int retailPopupFirstSortPrompt = R.layout.retail_popup_first_sort_prompt;
        /**
         * The file is retail_popup_first_sort_prompt2, with no underscore before the digit. Its
         * field differs from retailPopupFirstSortPrompt only by the trailing 2, and the two fields
         * point to different layouts.
         */
        @IdRes public static final int retailPopupFirstSortPrompt2 = R.layout.retail_popup_first_sort_prompt2;
        @IdRes public static final int retailPopupFoodTopBanner = R.layout.retail_popup_food_top_banner;
        @IdRes public static final int retailPopupFoodsSelectorAllTag = R.layout.retail_popup_foods_selector_all_tag;
        @IdRes public static final int retailPopupWindowPrompt = R.layout.retail_popup_window_prompt;
        @IdRes public static final int retailPopupWindowPromptBlack = R.layout.retail_popup_window_prompt_black;
        @IdRes public static final int activityAddPosterLocalImageSelect = R.layout.activity_add_poster_local_image_select;
        @IdRes public static final int retailProductDynamicBrandPic = R.layout.retail_product_dynamic_brand_pic;
        @IdRes public static final int retailProductDynamicCategoryAttr = R.layout.retail_product_dynamic_category_attr;
        @IdRes public static final int retailProductDynamicCategoryAttributeLayout = R.layout.retail_product_dynamic_category_attribute_layout;
        @IdRes public static final int retailProductDynamicCategoryAttributeTextLine = R.layout.retail_product_dynamic_category_attribute_text_line;
        @IdRes public static final int retailProductDynamicCategoryAttributeTipPop = R.layout.retail_product_dynamic_category_attribute_tip_pop;
        @IdRes public static final int retailProductDynamicCategoryLayoutNew = R.layout.retail_product_dynamic_category_layout_new;
        @IdRes public static final int retailProductDynamicChoiceCommon = R.layout.retail_product_dynamic_choice_common;
        @IdRes public static final int retailProductDynamicDetailLayoutNew = R.layout.retail_product_dynamic_detail_layout_new;
        @IdRes public static final int retailProductDynamicEditLayout = R.layout.retail_product_dynamic_edit_layout;
        @IdRes public static final int retailProductDynamicExtendChoiceLayout = R.layout.retail_product_dynamic_extend_choice_layout;
        @IdRes public static final int retailProductDynamicExtendEditLayout = R.layout.retail_product_dynamic_extend_edit_layout;
        @IdRes public static final int retailProductDynamicExtendEditLayoutNew = R.layout.retail_product_dynamic_extend_edit_layout_new;
        @IdRes public static final int retailProductDynamicFlavorLayout = R.layout.retail_product_dynamic_flavor_layout;
        @IdRes public static final int retailProductDynamicLayout = R.layout.retail_product_dynamic_layout;
        @IdRes public static final int retailProductDynamicLayoutItemHeader = R.layout.retail_product_dynamic_layout_item_header;
        @IdRes public static final int retailProductDynamicLibraryCreateInfoLayout = R.layout.retail_product_dynamic_library_create_info_layout;
        @IdRes public static final int retailProductDynamicLibraryCreateLayout = R.layout.retail_product_dynamic_library_create_layout;
        @IdRes public static final int retailProductDynamicLinearlayoutGroup = R.layout.retail_product_dynamic_linearlayout_group;
        @IdRes public static final int retailProductDynamicLinearlayoutMultiSku = R.layout.retail_product_dynamic_linearlayout_multi_sku;
        @IdRes public static final int retailProductDynamicMultiChoice = R.layout.retail_product_dynamic_multi_choice;
        @IdRes public static final int retailProductDynamicMultiChoiceItem = R.layout.retail_product_dynamic_multi_choice_item;
        @IdRes public static final int retailProductDynamicMultiChoiceTitle = R.layout.retail_product_dynamic_multi_choice_title;
        @IdRes public static final int retailProductDynamicNameRuleItem = R.layout.retail_product_dynamic_name_rule_item;
        @IdRes public static final int retailProductDynamicPackagepriceLayout = R.layout.retail_product_dynamic_packageprice_layout;
        @IdRes public static final int retailProductDynamicPictureLayoutNew = R.layout.retail_product_dynamic_picture_layout_new;
        @IdRes public static final int retailProductDynamicProductstyleLayout = R.layout.retail_product_dynamic_productstyle_layout;
        @IdRes public static final int retailProductCategoryAttrTipDialog = R.layout.retail_product_category_attr_tip_dialog;
        @IdRes public static final int retailProductCategoryEntryGuide = R.layout.retail_product_category_entry_guide;
        @IdRes public static final int retailProductCategoryFragment = R.layout.retail_product_category_fragment;
        @IdRes public static final int retailProductCategoryItem = R.layout.retail_product_category_item;
    }

}
