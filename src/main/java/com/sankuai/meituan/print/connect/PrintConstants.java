/*
 * String constants shared by the print code: eight-digit codes, action names, and tag or module
 * names grouped around auto-accepted orders, print tasks and SDK modules such as template
 * download, print result and Bluetooth connect. Interface fields are implicitly public static
 * final, so callers read them straight from the interface.
 */
package com.sankuai.meituan.print.connect;

public interface PrintConstants {
    /**
     * Codes are kept as strings, not ints, so they must be compared with equals rather than ==.
     */
    String autoAcceptOrderAcceptCode = "71000003";

    String printerDeviceInfoKey = "printer_device_info";

    String autoAcceptOrderOtherDeviceAction = "auto_accept_order_accept_other_device_action";
    String autoAcceptOrderOtherDeviceCode = "71000004";
    String autoAcceptOrderFailAction = "auto_accept_order_fail_action";
    String autoAcceptOrderCancelAction = "auto_accept_order_cancel_action";
    String autoAcceptOrderFailCode = "71000005";

    String addPrintTaskCode = "71000021";
    String printTaskAddAction = "print_task_add_action";
    String printTaskSuccessCode = "71000022";
    String printTaskSuccessAction = "print_task_success_action";

    String wmeAutoAcceptOrder = "wme_auto_accept_order";
    String typeAutoAccept = "type_auto_accept";
    String typeAutoAcceptCancel = "type_auto_accept_cancel";
    String typeAutoAcceptByOther = "type_auto_accept_by_other";

    String businessPrintSdk = "business_print_sdk";
    String moduleTemplateDownload = "module_template_download";
    String moduleTemplateDownloadRetry = "module_template_download_retry";
    String moduleTemplateApi = "module_template_api";
    String modulePrintResult = "module_print_result";
    String moduleBluetoothConnect = "module_bluetooth_connect";
    String modulePrintOther = "module_print_other";
    String moduleBtStateWhenPrint = "module_bt_state_when_print";
    String wmePrintTask = "wme_print_task";
    String typePrintTask = "type_print_task";

    String typeAddTask = "type_add_task";
    String printTaskCode = "71000023";

}
