package com.sankuai.waimai.yiyao;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holder for resource ids taken from the app's generated R class. The values are assigned at build
 * time and can differ between builds, so use them only at runtime and never persist or send them.
 */
public final class ResourceIds {
    /**
     * Layout resource ids, read as ResourceIds.Layout2.name. Each field only mirrors one entry of
     * R.layout, so deleting or renaming a layout file breaks compilation here until the matching
     * field is changed too.
     */
    public static final class Layout2 {
        /**
         * The abc_ layouts come from the AppCompat library and reach this app through the merged R
         * class, not from this module's own res folder.
         */
        @IdRes
        public static final int abcActionMenuLayout = R.layout.abc_action_menu_layout;
        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;
        @IdRes
        public static final int retailOpenGateViewAuditInformationList = R.layout.retail_open_gate_view_audit_information_list;
        @IdRes
        public static final int retailLayoutFoodSelectWeek = R.layout.retail_layout_food_select_week;
        @IdRes
        public static final int retailLayoutFoodcategoryPopup = R.layout.retail_layout_foodcategory_popup;
        @IdRes
        public static final int retailLayoutGoodsAttrBasic = R.layout.retail_layout_goods_attr_basic;
        @IdRes
        public static final int retailLayoutItemCategorySelect = R.layout.retail_layout_item_category_select;
        @IdRes
        public static final int retailLayoutItemCategorySelectAndTemplate = R.layout.retail_layout_item_category_select_and_template;
        @IdRes
        public static final int retailLayoutItemGoodsSelect = R.layout.retail_layout_item_goods_select;
        @IdRes
        public static final int retailLayoutItemPop = R.layout.retail_layout_item_pop;
        @IdRes
        public static final int retailLayoutItemSelectedGoods = R.layout.retail_layout_item_selected_goods;
        @IdRes
        public static final int retailLayoutItemSortGoods = R.layout.retail_layout_item_sort_goods;
        @IdRes
        public static final int retailLayoutItemTab = R.layout.retail_layout_item_tab;
        @IdRes
        public static final int retailLayoutMultiPhotoCamera = R.layout.retail_layout_multi_photo_camera;
        @IdRes
        public static final int retailLayoutMultiPhotoItem = R.layout.retail_layout_multi_photo_item;
        @IdRes
        public static final int retailLayoutPopupView = R.layout.retail_layout_popup_view;
        @IdRes
        public static final int retailLayoutPosterChoicePicture = R.layout.retail_layout_poster_choice_picture;
        @IdRes
        public static final int retailLayoutProductManagerAuditGuide = R.layout.retail_layout_product_manager_audit_guide;
        @IdRes
        public static final int retailLayoutProductMultiPhotoCamera = R.layout.retail_layout_product_multi_photo_camera;
        @IdRes
        public static final int retailLayoutProductMultiPhotoItem = R.layout.retail_layout_product_multi_photo_item;
        @IdRes
        public static final int retailLayoutProductMultiPhotoRevertItem = R.layout.retail_layout_product_multi_photo_revert_item;
        @IdRes
        public static final int retailLayoutRetailFoodDraftGuide = R.layout.retail_layout_retail_food_draft_guide;
        @IdRes
        public static final int retailLayoutRetailFoodPopup = R.layout.retail_layout_retail_food_popup;
        @IdRes
        public static final int retailLayoutRetailPricePopup = R.layout.retail_layout_retail_price_popup;
        @IdRes
        public static final int retailLayoutSecondCategoryItem = R.layout.retail_layout_second_category_item;
        @IdRes
        public static final int retailLayoutSmartReply = R.layout.retail_layout_smart_reply;
        @IdRes
        public static final int retailLayoutTabTypeItemPop = R.layout.retail_layout_tab_type_item_pop;
        @IdRes
        public static final int retailLayoutTabTypeItemTab = R.layout.retail_layout_tab_type_item_tab;
        @IdRes
        public static final int retailLayoutTransferPopupView = R.layout.retail_layout_transfer_popup_view;
        /**
         * Not retail-prefixed like its neighbours. The order of fields has no effect because each
         * constant stands alone, so new entries can go anywhere.
         */
        @IdRes
        public static final int actionModeBar = R.layout.action_mode_bar;
        @IdRes
        public static final int retailOrderAdapterFood = R.layout.retail_order_adapter_food;
        @IdRes
        public static final int retailOrderAdapterFoodNew = R.layout.retail_order_adapter_food_new;
        @IdRes
        public static final int retailOrderAdapterFoodPic = R.layout.retail_order_adapter_food_pic;
        @IdRes
        public static final int retailOrderAdapterOrderRefundItem = R.layout.retail_order_adapter_order_refund_item;
        @IdRes
        public static final int retailOrderAdapterPicNew = R.layout.retail_order_adapter_pic_new;
        @IdRes
        public static final int retailOrderAdapterRefundFood = R.layout.retail_order_adapter_refund_food;
        @IdRes
        public static final int retailOrderAdapterRejectItem = R.layout.retail_order_adapter_reject_item;
        @IdRes
        public static final int retailOrderAdapterReturnFood = R.layout.retail_order_adapter_return_food;
        @IdRes
        public static final int retailOrderAdapterReturnPic = R.layout.retail_order_adapter_return_pic;
        @IdRes
        public static final int retailOrderAutoAccept = R.layout.retail_order_auto_accept;
        @IdRes
        public static final int retailOrderBasicItemNew = R.layout.retail_order_basic_item_new;
        @IdRes
        public static final int retailOrderBgDialogStockListIntro = R.layout.retail_order_bg_dialog_stock_list_intro;
        @IdRes
        public static final int retailOrderCalendarPopup = R.layout.retail_order_calendar_popup;
        /**
         * The field name follows the layout file name word for word, "itew" included. Searching
         * for the resource name then finds this field, so keep the two in step.
         */
        @IdRes
        public static final int retailOrderCansunItewV2 = R.layout.retail_order_cansun_itew_v2;
        @IdRes
        public static final int retailOrderCardAdapterFooter = R.layout.retail_order_card_adapter_footer;
        @IdRes
        public static final int retailOrderCardItemCycleBuyPerformance = R.layout.retail_order_card_item_cycle_buy_performance;
        @IdRes
        public static final int retailOrderCardItemCycleBuyProduct = R.layout.retail_order_card_item_cycle_buy_product;
        @IdRes
        public static final int retailOrderCardItemCycleLogistics = R.layout.retail_order_card_item_cycle_logistics;
        @IdRes
        public static final int retailOrderCardItemDivider = R.layout.retail_order_card_item_divider;
        @IdRes
        public static final int retailOrderCardItemFooterNew = R.layout.retail_order_card_item_footer_new;
        @IdRes
        public static final int retailOrderCardItemFooterNormal = R.layout.retail_order_card_item_footer_normal;
        @IdRes
        public static final int retailOrderCardItemHealthRefundOperate = R.layout.retail_order_card_item_health_refund_operate;
        @IdRes
        public static final int retailOrderCardItemRefundOperate = R.layout.retail_order_card_item_refund_operate;
        @IdRes
        public static final int retailOrderCardItemRefundPic = R.layout.retail_order_card_item_refund_pic;
        @IdRes
        public static final int retailOrderCardOutLayout = R.layout.retail_order_card_out_layout;
        @IdRes
        public static final int retailOrderCardOutLayoutYesterday = R.layout.retail_order_card_out_layout_yesterday;
        @IdRes
        public static final int retailOpenGateViewOtherAuditInfoList = R.layout.retail_open_gate_view_other_audit_info_list;
        @IdRes
        public static final int retailOrderActCancelReason = R.layout.retail_order_act_cancel_reason;
        @IdRes
        public static final int retailOrderActRejectReason = R.layout.retail_order_act_reject_reason;
        @IdRes
        public static final int retailOrderActivityCancel = R.layout.retail_order_activity_cancel;
        @IdRes
        public static final int retailOrderActivityCancelLogisticsReason = R.layout.retail_order_activity_cancel_logistics_reason;
        @IdRes
        public static final int retailOrderActivityCompensate = R.layout.retail_order_activity_compensate;
        @IdRes
        public static final int retailOrderActivityDetails = R.layout.retail_order_activity_details;
        @IdRes
        public static final int retailOrderActivityLogisticsComment = R.layout.retail_order_activity_logistics_comment;
        @IdRes
        public static final int retailOrderActivityLogisticsException = R.layout.retail_order_activity_logistics_exception;
        @IdRes
        public static final int retailOrderActivityLogisticsFeeNew = R.layout.retail_order_activity_logistics_fee_new;
        @IdRes
        public static final int retailOrderActivityLogisticsMap = R.layout.retail_order_activity_logistics_map;
        @IdRes
        public static final int retailOrderActivityMapArea = R.layout.retail_order_activity_map_area;
        @IdRes
        public static final int retailOrderActivityPartRefund = R.layout.retail_order_activity_part_refund;
        @IdRes
        public static final int retailOrderActivityPassDetail = R.layout.retail_order_activity_pass_detail;
        @IdRes
        public static final int retailOrderActivityPassOrder = R.layout.retail_order_activity_pass_order;
        @IdRes
        public static final int retailOrderActivityPassSetting = R.layout.retail_order_activity_pass_setting;
        @IdRes
        public static final int retailOrderActivityPreOrderSetting = R.layout.retail_order_activity_pre_order_setting;
        @IdRes
        public static final int retailOrderActivityPreOrderSettingDate = R.layout.retail_order_activity_pre_order_setting_date;
        @IdRes
        public static final int retailOrderActivityPreOrderSettingFooter = R.layout.retail_order_activity_pre_order_setting_footer;
        @IdRes
        public static final int retailOrderActivityPreOrderSettingTime = R.layout.retail_order_activity_pre_order_setting_time;
        @IdRes
        public static final int retailOrderActivityPreOrderSettingTimeHeader = R.layout.retail_order_activity_pre_order_setting_time_header;
        @IdRes
        public static final int retailOrderActivityRateInfo = R.layout.retail_order_activity_rate_info;
        @IdRes
        public static final int retailOrderActivityRefundByWeight = R.layout.retail_order_activity_refund_by_weight;
        @IdRes
        public static final int retailOrderActivityRefundByWeightAdjust = R.layout.retail_order_activity_refund_by_weight_adjust;
        @IdRes
        public static final int retailOrderActivityRejectReason = R.layout.retail_order_activity_reject_reason;
        /**
         * The trailing 2 belongs to the layout file name itself.
         */
        @IdRes
        public static final int retailOrderActivitySearchOrder2 = R.layout.retail_order_activity_search_order2;
        /**
         * Like the abc_ entries above, this is not a retail_ layout, yet it is listed here all the
         * same.
         */
        @IdRes
        public static final int actionbarButton = R.layout.actionbar_button;
        @IdRes
        public static final int retailOrderDialogRefundByWeightDetail = R.layout.retail_order_dialog_refund_by_weight_detail;
        @IdRes
        public static final int retailOrderDialogRefundByWeightDetailWithRefund = R.layout.retail_order_dialog_refund_by_weight_detail_with_refund;
        @IdRes
        public static final int retailOrderDialogRefundByWeightFooter = R.layout.retail_order_dialog_refund_by_weight_footer;
        @IdRes
        public static final int retailOrderDialogRefundByWeightHeader = R.layout.retail_order_dialog_refund_by_weight_header;
        @IdRes
        public static final int retailOrderDialogSelectDelivery = R.layout.retail_order_dialog_select_delivery;
        @IdRes
        public static final int retailOrderFeeTipsDialogView = R.layout.retail_order_fee_tips_dialog_view;
        @IdRes
        public static final int retailOrderFlowerItemNew = R.layout.retail_order_flower_item_new;
        @IdRes
        public static final int retailOrderFragmentAbnormal = R.layout.retail_order_fragment_abnormal;
        @IdRes
        public static final int retailOrderFragmentAll = R.layout.retail_order_fragment_all;
        @IdRes
        public static final int retailOrderFragmentList = R.layout.retail_order_fragment_list;
        @IdRes
        public static final int retailOrderFragmentLogisticsFee = R.layout.retail_order_fragment_logistics_fee;
        @IdRes
        public static final int retailOrderFragmentLogisticsFeeNew = R.layout.retail_order_fragment_logistics_fee_new;
        @IdRes
        public static final int retailOrderFragmentNewOrder = R.layout.retail_order_fragment_new_order;
        @IdRes
        public static final int retailOrderFragmentPassOrderList = R.layout.retail_order_fragment_pass_order_list;
        @IdRes
        public static final int retailOrderFragmentPre = R.layout.retail_order_fragment_pre;
        @IdRes
        public static final int retailOrderFragmentProcess = R.layout.retail_order_fragment_process;
        @IdRes
        public static final int retailOrderFragmentRefund = R.layout.retail_order_fragment_refund;
        @IdRes
        public static final int retailOrderFragmentTabCycleBuy = R.layout.retail_order_fragment_tab_cycle_buy;
        @IdRes
        public static final int retailOrderFragmentTabHealthTrans = R.layout.retail_order_fragment_tab_health_trans;
        @IdRes
        public static final int retailOrderGoodCardTag = R.layout.retail_order_good_card_tag;
        @IdRes
        public static final int retailOrderHeaderBusinessStatistic = R.layout.retail_order_header_business_statistic;
        @IdRes
        public static final int retailOrderHeaderProcessing = R.layout.retail_order_header_processing;
        @IdRes
        public static final int retailOrderHeaderSortExpand = R.layout.retail_order_header_sort_expand;
        @IdRes
        public static final int retailOrderHealthHeader = R.layout.retail_order_health_header;
        @IdRes
        public static final int retailOrderHistoryList = R.layout.retail_order_history_list;
        @IdRes
        public static final int retailOrderImHistoryOrder = R.layout.retail_order_im_history_order;
        @IdRes
        public static final int retailOrderCommonAdapterFavorables = R.layout.retail_order_common_adapter_favorables;
        @IdRes
        public static final int retailOrderCommonAdapterFavorablesNew = R.layout.retail_order_common_adapter_favorables_new;
        @IdRes
        public static final int retailOrderCommonAdapterFeesItem = R.layout.retail_order_common_adapter_fees_item;
        @IdRes
        public static final int retailOrderCommonAdapterGift = R.layout.retail_order_common_adapter_gift;
        @IdRes
        public static final int retailOrderCommonAdapterGiftNew = R.layout.retail_order_common_adapter_gift_new;
        @IdRes
        public static final int retailOrderCommonAdapterSubFeesItem = R.layout.retail_order_common_adapter_sub_fees_item;
        /**
         * Spelled like the file retail_order_compensate_itew. The neighbouring
         * retailOrderCompensationItem points to a different layout.
         */
        @IdRes
        public static final int retailOrderCompensateItew = R.layout.retail_order_compensate_itew;
        /**
         * The New variant is a separate layout with its own id. Choosing between it and the one
         * above is left to the caller.
         */
        @IdRes
        public static final int retailOrderCompensateItewNew = R.layout.retail_order_compensate_itew_new;
        @IdRes
        public static final int retailOrderCompensationItem = R.layout.retail_order_compensation_item;
        @IdRes
        public static final int retailOrderCountdownView = R.layout.retail_order_countdown_view;
        @IdRes
        public static final int retailOrderCsCompensationInfoNew = R.layout.retail_order_cs_compensation_info_new;
        @IdRes
        public static final int retailOrderCycleBuyRefund = R.layout.retail_order_cycle_buy_refund;
        @IdRes
        public static final int retailOrderCycleBuyRefundCycleItem = R.layout.retail_order_cycle_buy_refund_cycle_item;
        @IdRes
        public static final int retailOrderCycleBuyRefundExpandItem = R.layout.retail_order_cycle_buy_refund_expand_item;
        @IdRes
        public static final int retailOrderCycleBuyRefundProductItem = R.layout.retail_order_cycle_buy_refund_product_item;
        @IdRes
        public static final int retailOrderCycleBuyRefundReasonItem = R.layout.retail_order_cycle_buy_refund_reason_item;
        @IdRes
        public static final int retailOrderCycleBuyRefundSummaryItem = R.layout.retail_order_cycle_buy_refund_summary_item;
        @IdRes
        public static final int retailOrderDialItem = R.layout.retail_order_dial_item;
        @IdRes
        public static final int retailOrderDialogCancelBusy = R.layout.retail_order_dialog_cancel_busy;
        @IdRes
        public static final int retailOrderDialogCancelOperations = R.layout.retail_order_dialog_cancel_operations;
        @IdRes
        public static final int retailOrderDialogChooseProduct = R.layout.retail_order_dialog_choose_product;
        @IdRes
        public static final int retailOrderDialogJointFilter = R.layout.retail_order_dialog_joint_filter;
        @IdRes
        public static final int retailOrderDialogPayFreight = R.layout.retail_order_dialog_pay_freight;
        @IdRes
        public static final int retailOrderDialogPerformance = R.layout.retail_order_dialog_performance;
        @IdRes
        public static final int retailOrderDialogRefundByWeightBtnClose = R.layout.retail_order_dialog_refund_by_weight_btn_close;
        @IdRes
        public static final int retailOrderDialogRefundByWeightBtnRefund = R.layout.retail_order_dialog_refund_by_weight_btn_refund;
        @IdRes
        public static final int actionbarNewImchatList = R.layout.actionbar_new_imchat_list;
        @IdRes
        public static final int retailOrderItemRefundWeight = R.layout.retail_order_item_refund_weight;
        @IdRes
        public static final int retailOrderItemRefundWeightAdjust = R.layout.retail_order_item_refund_weight_adjust;
        @IdRes
        public static final int retailOrderItemRefundWeightAdjustEdit = R.layout.retail_order_item_refund_weight_adjust_edit;
        @IdRes
        public static final int retailOrderItemRefundWeightAdjustHeader = R.layout.retail_order_item_refund_weight_adjust_header;
        @IdRes
        public static final int retailOrderItemRefundWeightAdjustRefunded = R.layout.retail_order_item_refund_weight_adjust_refunded;
        @IdRes
        public static final int retailOrderItemRefundWeightDialog = R.layout.retail_order_item_refund_weight_dialog;
        @IdRes
        public static final int retailOrderItemRefundWeightDialogInner = R.layout.retail_order_item_refund_weight_dialog_inner;
        @IdRes
        public static final int retailOrderItemRefundWeightWithImageDialog = R.layout.retail_order_item_refund_weight_with_image_dialog;
        @IdRes
        public static final int retailOrderItemRestTime = R.layout.retail_order_item_rest_time;
        @IdRes
        public static final int retailOrderItemSearchTag = R.layout.retail_order_item_search_tag;
        @IdRes
        public static final int retailOrderItemVirtualGoodExpand = R.layout.retail_order_item_virtual_good_expand;
        @IdRes
        public static final int retailOrderItemVirtualGoodFolder = R.layout.retail_order_item_virtual_good_folder;
        @IdRes
        public static final int retailOrderItemVirtualGoodInfoNew = R.layout.retail_order_item_virtual_good_info_new;
        /**
         * A long name is kept in full so the mapping from file name to field stays mechanical.
         */
        @IdRes
        public static final int retailOrderItemVirtualGoodPrepareDeliveryInvoiceHide = R.layout.retail_order_item_virtual_good_prepare_delivery_invoice_hide;
        @IdRes
        public static final int retailOrderItemWbMenu = R.layout.retail_order_item_wb_menu;
        @IdRes
        public static final int retailOrderJointFilterItem = R.layout.retail_order_joint_filter_item;
        @IdRes
        public static final int retailOrderLayoutDialogCallGatherPoi = R.layout.retail_order_layout_dialog_call_gather_poi;
        @IdRes
        public static final int retailOrderLayoutDialogCallRider = R.layout.retail_order_layout_dialog_call_rider;
        @IdRes
        public static final int retailOrderLayoutDialogCallUser = R.layout.retail_order_layout_dialog_call_user;
        @IdRes
        public static final int retailOrderLayoutRejectFooter = R.layout.retail_order_layout_reject_footer;
        @IdRes
        public static final int retailOrderLogisticFeeItemLayout = R.layout.retail_order_logistic_fee_item_layout;
    }

}
