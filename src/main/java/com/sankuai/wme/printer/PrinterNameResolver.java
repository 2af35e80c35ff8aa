/*
 * Picks the default printer name from PrintPreferences when the print SDK is enabled, and
 * otherwise from PrinterConfig, then normalizes it. A null context or an empty or missing name
 * gives the fallback label.
 */
package com.sankuai.wme.printer;

import android.content.Context;
import android.text.TextUtils;

import com.sankuai.meituan.print.connect.PrintPreferences;
import com.sankuai.wme.print.template.PrintSdkProxy;

public final class PrinterNameResolver {

    public static String getPrinterName(Context context) {
        if (context == null) {
            return "未知设备";
        }
        String printerName;
        if (PrintSdkProxy.isPrintEnabled()) {
            printerName = PrintPreferences.getDefaultDeviceName(context);
        } else {
            printerName = PrinterConfig.getDefaultDeviceName(context);
        }
        return normalizePrinterName(printerName);
    }

    private static String normalizePrinterName(String printerName) {
        if (TextUtils.isEmpty(printerName)) {
            printerName = "未知设备";
        }
        // The match ignores case, so "GPRINTER" also maps to Contoso-Gprinter.
        if (printerName.equalsIgnoreCase("Gprinter")) {
            return "Contoso-Gprinter";
        }
        return printerName;
    }
}
