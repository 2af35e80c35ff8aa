/*
 * Declares tracking constants for order events. Most are pairs of a snake_case event name and a
 * constant of the same name plus Code that holds a numeric string. appBackground, appForeground,
 * checkStateNet, checkStateProcess and localPreorderStatusChange have no Code partner, and
 * showBackgroundKillDialogCode is declared near the top while its name sits near the end. The
 * interface has no methods; code reaches the values by qualified name or by implementing it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.seed;

public interface OrderEvents {
    /**
     * These two lifecycle names have no code constant, so only the name string exists for them.
     */
    public static final String appBackground = "background";
    public static final String appForeground = "foreground";
    public static final String bluetoothPrinterTicketCount = "bluetooth_printer_ticket_count";
    /**
     * With cancelDeliveryCode 10000004, one of the two 1000000x codes in this interface.
     */
    public static final String bluetoothPrinterTicketCountCode = "10000001";
    public static final String call = "call";
    public static final String callCode = "30000002";
    public static final String cancelDelivery = "cancel_delivery";
    public static final String cancelDeliveryCode = "10000004";
    /**
     * checkStateNet and checkStateProcess carry no code, while checkStateVolume below has
     * 70000006, next to getOrdersCode 70000005.
     */
    public static final String checkStateNet = "check_state_net";
    public static final String checkStateProcess = "check_state_process";
    public static final String checkStateVolume = "check_state_volume";
    public static final String checkStateVolumeCode = "70000006";
    public static final String checklistResult = "checklist_result";
    public static final String checklistResultCode = "20000290";
    public static final String clickAcceptOrder = "click_accept_order";
    public static final String clickAcceptOrderCode = "30000103";
    /**
     * Code for showBackgroundKillDialog, which is declared near the end of the interface.
     */
    public static final String showBackgroundKillDialogCode = "30000097";
    public static final String clickCancelReason = "click_cancel_reason";
    public static final String clickCancelReasonCode = "300000102";
    public static final String clickCheckDialog = "click_check_dialog";
    public static final String clickCheckDialogCode = "30000036";
    public static final String clickContactDispatchers = "click_contact_dispatchers";
    public static final String clickContactDispatchersCode = "30000095";
    public static final String clickHelpDialog = "click_help_dialog";
    public static final String clickHelpDialogCode = "30000037";
    public static final String clickInAreaOrder = "click_in_area_order";
    public static final String clickInAreaOrderCode = "30000069";
    public static final String clickManuLogistics = "click_manu_logistics";
    public static final String clickManuLogisticsCode = "30000094";
    public static final String clickOrderAccepted = "click_order_accepted";
    /**
     * The 300099xx codes here run from 30009956 to 30009979; PageEvents shares only 30009977,
     * through its own clickOrderCustomerCall.
     */
    public static final String clickOrderAcceptedCode = "30009979";
    public static final String clickOrderCancel = "click_order_cancel";
    public static final String clickOrderCancelCode = "30009961";
    /**
     * PageEvents declares a constant with this name and value too; a class implementing both
     * interfaces must qualify it, because the compiler treats the simple name as ambiguous.
     */
    public static final String clickOrderCustomerCall = "click_order_customer_call";
    public static final String clickOrderCustomerCallBackup = "click_order_customer_call_backup";
    /**
     * The backup call uses 30009976, one below the main customer call code 30009977, so the two
     * calls are counted apart.
     */
    public static final String clickOrderCustomerCallBackupCode = "30009976";
    public static final String clickOrderCustomerCallCode = "30009977";
    public static final String clickOrderCustomerIm = "click_order_customer_im";
    public static final String clickOrderCustomerImCode = "30009975";
    public static final String clickOrderCustomerLocation = "click_order_customer_location";
    public static final String clickOrderCustomerLocationCode = "30009974";
    public static final String clickOrderDelivery = "click_order_delivery";
    /**
     * Delivery constants from here take codes 30009962 and 30009965 to 30009973, one code for each
     * delivery action.
     */
    public static final String clickOrderDeliveryAssistant = "click_order_delivery_assistant";
    public static final String clickOrderDeliveryAssistantCode = "30009968";
    public static final String clickOrderDeliveryCallRider = "click_order_delivery_call_rider";
    public static final String clickOrderDeliveryCallRiderCode = "30009970";
    public static final String clickOrderDeliveryCancel = "click_order_delivery_cancel";
    public static final String clickOrderDeliveryCancelCode = "30009972";
    public static final String clickOrderDeliveryCode = "30009962";
    public static final String clickOrderDeliveryComment = "click_order_delivery_comment";
    public static final String clickOrderDeliveryCommentCode = "30009966";
    public static final String clickOrderDeliveryExtraInfo = "click_order_delivery_extra_info";
    public static final String clickOrderDeliveryExtraInfoCode = "30009965";
    public static final String clickOrderDeliveryMaster = "click_order_delivery_master";
    public static final String clickOrderDeliveryMasterCode = "30009969";
    public static final String clickOrderDeliveryRiderLocation = "click_order_delivery_rider_location";
    public static final String clickOrderDeliveryRiderLocationCode = "30009967";
    public static final String clickOrderDeliverySelf = "click_order_delivery_self";
    public static final String clickOrderDeliverySelfCode = "30009971";
    public static final String clickOrderDeliveryStart = "click_order_delivery_start";
    public static final String clickOrderDeliveryStartCode = "30009973";
    public static final String clickOrderPartialRefund = "click_order_partial_refund";
    public static final String clickOrderPartialRefundCode = "30009960";
    public static final String clickOrderPrint = "click_order_print";
    public static final String clickOrderPrintCode = "30009959";
    public static final String clickOrderRefundAccepted = "click_order_refund_accepted";
    public static final String clickOrderRefundAcceptedCode = "30009957";
    public static final String clickOrderRefundRejected = "click_order_refund_rejected";
    public static final String clickOrderRefundRejectedCode = "30009956";
    public static final String clickOrderRejected = "click_order_rejected";
    public static final String clickOrderRejectedCode = "30009978";
    public static final String clickOrderServicesOnline = "click_order_services_online";
    public static final String clickOrderServicesOnlineCode = "30009958";
    public static final String clickOutAreaOrder = "click_out_area_order";
    public static final String clickOutAreaOrderCode = "30000070";
    public static final String clickSelfLogistics = "click_self_logisitics";
    public static final String clickSelfLogisticsCode = "30000093";
    public static final String clickViewLogisticsFee = "click_view_logistics_fee";
    public static final String clickViewLogisticsFeeCode = "30000096";
    public static final String getOrders = "get_orders";
    public static final String getOrdersCode = "70000005";
    /**
     * Has no code constant; only the name string exists.
     */
    public static final String localPreorderStatusChange = "local_preorder_status_change";
    public static final String logisticsSelect = "logistics_select";
    /**
     * 60000001 is one of the two codes LogStore.saveLog caps at 20 stored rows; saveLog writes
     * other codes without that count check.
     */
    public static final String logisticsSelectCode = "60000001";
    public static final String phoneRoot = "phone_root";
    public static final String phoneRootCode = "20000289";
    /**
     * Its code, 30000097, is declared as showBackgroundKillDialogCode near the top of the
     * interface.
     */
    public static final String showBackgroundKillDialog = "show_background_kill_dialog";
    /**
     * Its code 30000035 sits next to clickCheckDialogCode 30000036 and clickHelpDialogCode
     * 30000037 declared above.
     */
    public static final String actionShowSlientDialog = "action_show_slient_dialog";
    public static final String actionShowSlientDialogCode = "30000035";
}
