/*
 * Copies printer settings read through PrinterConfig into public static fields that other code
 * reads directly, and migrates a stored print piece count. Until loadPrintConfig runs, the fields
 * keep their defaults: copyCount 1, maxCopyCount 4, and the rest null, false or 0.
 */
package com.sankuai.wme.printer;

import android.content.Context;

public class PrintConfig {

    public static boolean autoPrintEnabled;
    public static boolean bluetoothConnected;

    public static String bluetoothAddress;
    public static String printerName;
    public static int printerCount;

    public static int copyCount = 1;
    public static int maxCopyCount = 4;

    public static String printerVendor;
    public static String printerModel;
    public static String printerSerial;

    public static void loadPrintConfig(Context context) {
        autoPrintEnabled = PrinterConfig.isAutoPrint(context);
        // Not read from settings; every load resets it to false.
        bluetoothConnected = false;
        bluetoothAddress = PrinterConfig.getDefaultDeviceAddress(context);
        printerName = PrinterConfig.getDefaultDeviceName(context);
        copyCount = PrinterConfig.getPrinterName(context);
        maxCopyCount = PrinterConfig.getPrinterSpace(context);
        printerModel = PrinterConfig.getInnerBtAddress(context);
        printerSerial = PrinterConfig.getInnerBtName(context);
        // Runs only when a piece count is stored but no business count is. The piece is capped at
        // 4 and stored as both eleme and business count, and the cooker, customer and rider counts
        // are zeroed. For example, 7 becomes 4, while 0 or less changes nothing.
        if (!PrinterConfig.hasBusinessCount(context) && PrinterConfig.hasPrintPiece(context)) {
            int organizedPiece = PrinterConfig.getPrintPiece(context);
            if (organizedPiece > 0) {
                if (organizedPiece >= 5) {
                    organizedPiece = 4;
                }
                PrinterConfig.setElemeCount(context, organizedPiece);
                PrinterConfig.setBusinessCount(organizedPiece);
                PrinterConfig.setCookerCount(0);
                PrinterConfig.setCustomerCount(0);
                PrinterConfig.setRiderCount(0);
            }
        }
    }
}
