/*
 * Keeps print settings as mutable static fields shared across the print code; loadSettings refills
 * them from PrintPreferences, while the setters there update single fields after each write.
 * Fields it does not load, such as bluetoothState and defaultPrinterName, keep whatever was last
 * assigned.
 */
package com.sankuai.meituan.print.connect;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class PrintSettings {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static String defaultPrinterName; // 打印机名称

    static {
        Paladin.record(-1185290019123238542L);
    }

    public static int bluetoothState; //默认蓝牙的状态
    public static boolean autoPrint; //是否自动打印
    public static boolean autoPrintPending;
    public static String defaultDeviceAddress; //默认蓝牙地址
    public static String defaultDeviceName; //蓝牙名称

    /**
     * Initial values match the stored defaults printerTypeDefault (1) and spaceLow (4), so they
     * agree before loadSettings runs.
     */
    public static int printerType = 1; //打印机类型
    public static int printerSpace = 4; //打印机打印间距

    public static String innerBtAddress; //内置蓝牙地址
    public static String innerBtName; //内置蓝牙名称

    public static void loadSettings(Context context) {
        autoPrint = PrintPreferences.isAutoPrint(context);
        autoPrintPending = false;
        defaultDeviceAddress = PrintPreferences.getDefaultDeviceAddress(context);
        defaultDeviceName = PrintPreferences.getDefaultDeviceName(context);
        printerType = PrintPreferences.getPrinterType(context);
        printerSpace = PrintPreferences.getPrinterSpace(context);
        // The inner getters return these fields when non-empty, so a non-empty in-memory value is
        // kept rather than replaced from storage.
        innerBtAddress = PrintPreferences.getInnerBtAddress(context);
        innerBtName = PrintPreferences.getInnerBtName(context);
    }
}
