/*
 * Shared constants for accept-flow monitoring: four accept-mode codes, the step labels and message
 * words used in reports, a timeout base, and a map from mode code to display name.
 */
package com.sankuai.wme.order.common.monitor;

import java.util.HashMap;
import java.util.Map;

public interface AcceptMonitorConstants {

    /**
     * Codes 1 to 4 are what AutoAcceptReporter.getAcceptMode returns and the keys of
     * acceptModeNames, so they must stay distinct.
     */
    int printerAutoAcceptMode = 1;
    int noPrinterAutoAcceptMode = 2;
    int manualAcceptMode = 3;
    int nonAcceptPhoneMode = 4;

    String orderArrivedApp = "订单到达app";
    String startAutoAccept = "开始自动接单";
    String printerAutoAcceptSuccess = "有打印机自动接单成功";
    String noPrinterAutoAcceptSuccess = "无打印机自动接单成功";
    String printerAutoAcceptFailure = "有打印机自动接单失败";
    String noPrinterAutoAcceptFailure = "无打印机自动接单失败";

    String orderPerception = "来单感知";

    int timeoutSeconds = 30;

    String orderWord = "订单";

    /**
     * An instance-initializer block of an anonymous HashMap subclass fills this, giving each of
     * the four mode codes one display name.
     */
    Map<Integer, String> acceptModeNames = new HashMap<Integer, String>(){
        {
            put(printerAutoAcceptMode, "打印机自动接单");
            put(noPrinterAutoAcceptMode, "无打印机自动接单");
            put(manualAcceptMode, "手动接单");
            put(nonAcceptPhoneMode, "非接单手机");
        }
    };

}
