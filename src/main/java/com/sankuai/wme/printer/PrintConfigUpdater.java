package com.sankuai.wme.printer;

import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.utils.AppLogger;

public final class PrintConfigUpdater {

    /**
     * The value is updated and saved before notify is called, so notify always runs last.
     */
    public static void updatePrintConfig(String printConfigInfo) {
        AppLogger.logInfo("PrintApiEntry", "updatePrintConfigInfo");
        OrderApi.getPrint().updatePrintConfigInfo(printConfigInfo);
        OrderApi.getPrint().savePrintConfigInfo(printConfigInfo);
        OrderApi.getPrint().notifyPrintConfigInfo(printConfigInfo);
    }
}
