package com.sankuai.wme.common;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds int aliases for layout resources so callers can reach them through one class. Every value
 * is copied from the generated R class, and the resource build can renumber ids whenever resources
 * are added or removed. Never store these numbers on disk or send them to another process, and
 * compare them only within the same build.
 */
public final class ResourceIds {
    // Layout resource ids
    public static final class LayoutIds {
        /**
         * The abc_ layouts belong to the AppCompat support library and reach this R class only
         * through resource merging. They stay resolvable only while that library remains a
         * dependency of the module.
         */
        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;
        @IdRes
        public static final int abcExpandedMenuLayout = R.layout.abc_expanded_menu_layout;
        /**
         * Field names are the layout file names in camelCase, so
         * retail_order_card_item_footer_normal becomes retailOrderCardItemFooterNormal. Keep this
         * mapping when adding entries so that searching for either form finds both. Renaming or
         * deleting a layout file makes this class fail to compile.
         */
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
        /**
         * The Yesterday entry is a separate layout file from retailOrderCardOutLayout, so edits to
         * one do not reach the other.
         */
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
        /**
         * An id with the New suffix points at its own file, distinct from the unsuffixed one. Both
         * ids stay valid while both files exist, and swapping one for the other inflates a
         * different view tree.
         */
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
         * The trailing 2 is part of the file name, not a version number. This id and
         * retailOrderActivitySearchOrder would be two independent layouts.
         */
        @IdRes
        public static final int retailOrderActivitySearchOrder2 = R.layout.retail_order_activity_search_order2;
        /**
         * Field order has no effect on lookups. Actionbar layouts sit among the retail_order ones,
         * so a new entry can go anywhere in this class.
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
        /**
         * retailOrderFragmentLogisticsFee and this entry are two files. A screen switched to the
         * New layout must also use the view ids that file defines.
         */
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
         * The field keeps the exact spelling of the file retail_order_compensate_itew. Renaming
         * the file means renaming this reference with it, and the same holds for the New variant
         * below.
         */
        @IdRes
        public static final int retailOrderCompensateItew = R.layout.retail_order_compensate_itew;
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
        /**
         * The close and refund buttons of the refund-by-weight dialog have their own layout files,
         * separate from the header and footer ids above.
         */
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
         * This long name still follows the same camelCase rule, one word per underscore-separated
         * part of the file name.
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
        @IdRes
        public static final int retailOrderLogisticsDetailLayout = R.layout.retail_order_logistics_detail_layout;
        @IdRes
        public static final int retailOrderLogisticsFourWheel = R.layout.retail_order_logistics_four_wheel;
        @IdRes
        public static final int retailOrderLogisticsItemNew = R.layout.retail_order_logistics_item_new;
        @IdRes
        public static final int retailOrderLogisticsStatusCloudItem = R.layout.retail_order_logistics_status_cloud_item;
        @IdRes
        public static final int retailOrderMaxInputEditview = R.layout.retail_order_max_input_editview;
        @IdRes
        public static final int retailOrderItemBlockRider = R.layout.retail_order_item_block_rider;
        @IdRes
        public static final int retailOrderItemCancelReason = R.layout.retail_order_item_cancel_reason;
        /**
         * As with retailOrderActivitySearchOrder2, the 2 belongs to the file name.
         * retailOrderItemCancelReason and this entry refer to different files.
         */
        @IdRes
        public static final int retailOrderItemCancelReason2 = R.layout.retail_order_item_cancel_reason2;
        @IdRes
        public static final int retailOrderItemCheckText = R.layout.retail_order_item_check_text;
        @IdRes
        public static final int retailOrderItemChooseProduct = R.layout.retail_order_item_choose_product;
        @IdRes
        public static final int retailOrderItemDefault = R.layout.retail_order_item_default;
        @IdRes
        public static final int retailOrderItemFoodDetail = R.layout.retail_order_item_food_detail;
        @IdRes
        public static final int retailOrderItemFoodDetailNew = R.layout.retail_order_item_food_detail_new;
        @IdRes
        public static final int retailOrderItemFoodinfoExpand = R.layout.retail_order_item_foodinfo_expand;
        @IdRes
        public static final int retailOrderItemFoodinfoFolder = R.layout.retail_order_item_foodinfo_folder;
        @IdRes
        public static final int retailOrderItemFoodinfoNew = R.layout.retail_order_item_foodinfo_new;
        @IdRes
        public static final int retailOrderItemInvoiceFoodHide = R.layout.retail_order_item_invoice_food_hide;
        @IdRes
        public static final int retailOrderItemInvoiceNote = R.layout.retail_order_item_invoice_note;
        @IdRes
        public static final int retailOrderItemInvoiceVirtualGoodHide = R.layout.retail_order_item_invoice_virtual_good_hide;
        @IdRes
        public static final int retailOrderItemLogisticsStatusPic = R.layout.retail_order_item_logistics_status_pic;
        @IdRes
        public static final int retailOrderItemLogisticsStatusPicList = R.layout.retail_order_item_logistics_status_pic_list;
        @IdRes
        public static final int retailOrderItemOrderCompensateNew = R.layout.retail_order_item_order_compensate_new;
        @IdRes
        public static final int retailOrderItemOrderFoodView = R.layout.retail_order_item_order_food_view;
        @IdRes
        public static final int retailOrderItemOrderSetting = R.layout.retail_order_item_order_setting;
        @IdRes
        public static final int retailOrderItemPartRefundReason = R.layout.retail_order_item_part_refund_reason;
        @IdRes
        public static final int retailOrderItemPassOrder = R.layout.retail_order_item_pass_order;
        @IdRes
        public static final int retailOrderItemPerformance = R.layout.retail_order_item_performance;
        @IdRes
        public static final int retailOrderItemPickGoods = R.layout.retail_order_item_pick_goods;
        @IdRes
        public static final int retailOrderItemPreOrderDate = R.layout.retail_order_item_pre_order_date;
        @IdRes
        public static final int retailOrderItemPrepareDeliveryInvoiceFoodHide = R.layout.retail_order_item_prepare_delivery_invoice_food_hide;
        @IdRes
        public static final int retailOrderItemRateInfo = R.layout.retail_order_item_rate_info;
        @IdRes
        public static final int actionbarUploadConfirm = R.layout.actionbar_upload_confirm;
        @IdRes
        public static final int retailOrderRgItemLogistics = R.layout.retail_order_rg_item_logistics;
        @IdRes
        public static final int retailOrderRgItemNormal = R.layout.retail_order_rg_item_normal;
        @IdRes
        public static final int retailOrderRgItemRefund = R.layout.retail_order_rg_item_refund;
        @IdRes
        public static final int retailOrderRideCodeIntro = R.layout.retail_order_ride_code_intro;
        @IdRes
        public static final int retailOrderRiderArriveGuideDialog = R.layout.retail_order_rider_arrive_guide_dialog;
        @IdRes
        public static final int retailOrderRiderStatusBubble = R.layout.retail_order_rider_status_bubble;
        @IdRes
        public static final int retailOrderRooDialog = R.layout.retail_order_roo_dialog;
        @IdRes
        public static final int retailOrderRunErrandsStateList = R.layout.retail_order_run_errands_state_list;
        @IdRes
        public static final int retailOrderSelfLogistics = R.layout.retail_order_self_logistics;
        @IdRes
        public static final int retailOrderSortPopup = R.layout.retail_order_sort_popup;
        @IdRes
        public static final int retailOrderSpinnerItem = R.layout.retail_order_spinner_item;
        @IdRes
        public static final int retailOrderStateList = R.layout.retail_order_state_list;
        @IdRes
        public static final int retailOrderStateListItem = R.layout.retail_order_state_list_item;
        @IdRes
        public static final int retailOrderTechFeeItem = R.layout.retail_order_tech_fee_item;
        @IdRes
        public static final int retailOrderTechFeeLayout = R.layout.retail_order_tech_fee_layout;
        @IdRes
        public static final int retailOrderTest = R.layout.retail_order_test;
        @IdRes
        public static final int retailOrderTimeStamp = R.layout.retail_order_time_stamp;
    }

}
