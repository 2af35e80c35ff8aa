package com.sankuai.wme.printer.data;

import android.support.annotation.Keep;

import java.util.List;

/**
 * The ticket template configuration saved per account under PrinterApi.getSharedKey, parsed from
 * its JSON: which receipts use a template and which printers it was set up for.
 */
@Keep
public class PrinterConfigData {
    /** Template configuration type; 1 for the waimai tickets. */
    public int type;
    /** Receipt holders with a template, e.g. "merchant" and "customer". */
    public List<String> receiptHolders;
    /** Device numbers of the bound GPRS (Meituan) printers. */
    public List<String> mtPrinters;
    /** Addresses of the Bluetooth printers. */
    public List<String> btPrinters;

    public boolean hasMtPrinter() {
        return mtPrinters != null && !mtPrinters.isEmpty();
    }

    public boolean hasBtPrinter() {
        return btPrinters != null && !btPrinters.isEmpty();
    }
}
