package com.sankuai.wme.printer;

import android.app.Activity;
import android.content.Context;

/**
 * Print settings as the print services read them; values are kept by PrinterConfig.
 * The eleme printer is the QS printer: it takes receipts built as commands, prints the
 * eleme count of copies, and is not supported for template printing.
 */
public final class PrinterSettings {

    private PrinterSettings() {
    }

    public static boolean isElemePrinter(Context context) {
        return PrinterConfig.isQsPrinter(context);
    }

    public static boolean isCommandPrint(Context context) {
        return isElemePrinter(context);
    }

    public static int getPrintCount(Context context) {
        return PrinterConfig.getElemeCount(context);
    }

    public static void printInActivity(Activity activity) {
        PrinterConfig.showNotSupportDialog(activity);
    }

    public static int getBusinessCount() {
        return PrinterConfig.getBusinessCount();
    }

    public static int getCookerCount() {
        return PrinterConfig.getCookerCount();
    }

    public static int getCustomerCount() {
        return PrinterConfig.getCustomerCount();
    }

    public static int getRiderCount() {
        return PrinterConfig.getRiderCount();
    }

    public static int getBusinessPage() {
        return getBusinessCount();
    }

    public static int getCookerPage() {
        return getCookerCount();
    }

    public static int getCustomerPage() {
        return getCustomerCount();
    }

    public static int getRiderPage() {
        return getRiderCount();
    }

    /** The printer type stored under "printer_name", as loaded into PrintConfig. */
    public static int getPrinterType() {
        return PrintConfig.copyCount;
    }

    public static byte[] buildHeader(int length, int type, int checksum) {
        return PrinterConfig.buildCommand(length, type, checksum);
    }

    public static void saveName(Context context, String name) {
        PrinterConfig.setDefaultDeviceName(context, name);
    }

    public static void saveAddress(Context context, String address) {
        PrinterConfig.setDefaultDeviceAddress(context, address);
    }
}
