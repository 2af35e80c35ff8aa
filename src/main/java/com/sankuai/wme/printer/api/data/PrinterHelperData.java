package com.sankuai.wme.printer.api.data;

import android.support.annotation.Keep;

/**
 * Help links of the print settings screen (PrinterService.getPrinterHelper): the guide for printers
 * already bought and the page to buy one.
 */
@Keep
public class PrinterHelperData {
    public String printerInstallUrl;
    public String printerBuyUrl;
}
