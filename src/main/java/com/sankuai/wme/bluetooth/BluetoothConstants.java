/*
 * Holds shared string constants for Bluetooth connect and print reporting: result codes paired
 * with action names, module and event names, failure type tags, and a reportedInDart key.
 */
package com.sankuai.wme.bluetooth;

public interface BluetoothConstants {

    /**
     * Each result code is followed by its matching action string.
     */
    String connectSuccessCode = "71000001";

    String connectSuccessAction = "bluetooth_connect_success_action";

    String connectFailCode = "71000002";

    String connectFailAction = "bluetooth_connect_fail_action";

    String moduleName = "wme_bluetooth";
    String catchModuleName = "wme_bluetooth_catch";

    String printModuleName = "wme_bluetooth_print";

    String connectEvent = "connect";
    String connectCatchEvent = "connect_catch";

    String createSocketFailType = "type_bt_create_socket_fail";

    /**
     * Two distinct connect failure tags, each reported under its own name.
     */
    String connectFail1Type = "type_bt_connect_fail1";
    String connectFail2Type = "type_bt_connect_fail2";
    String socketCloseFailType = "type_bt_scocket_close_fail";

    String printJsonErrorFailType = "type_bt_printjson_error_fail";

    String printJsonExceptionFailType = "type_bt_printjson_jsonexception_fail";

    String printJsonNotImplementedFailType = "type_bt_printjson_notImplemented_fail";

    String doPrintArgsFailType = "type_bt_doprint_args_fail";

    String snifferConnectFailedType = "sniffer_bt_connect_failed";

    String reportedInDart = "reportedInDart";
}
