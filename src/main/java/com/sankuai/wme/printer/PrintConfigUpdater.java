package com.sankuai.wme.printer;

import com.sankuai.wme.printer.api.PrinterApi;
import com.sankuai.wme.utils.AppLogger;

public final class PrintConfigUpdater {

    public static void updatePrintConfig(String printConfigInfo) {
        AppLogger.logInfo("PrintApiEntry", "updatePrintConfigInfo");
        // Fetches the printer config under this request tag; fetchPrinterConfig saves the reply
        // for the current account. (IPrint.updatePrintConfigInfo leads here, so it is not called
        // back.)
        PrinterApi.fetchPrinterConfig(printConfigInfo);
    }
}
