package com.sankuai.meituan.meituanwaimaibusiness.modules.print;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.text.TextUtils;

import com.sankuai.wme.printer.PrinterConfig;

/**
 * The saved bluetooth printer, under the names the older printer screens use; the device itself is
 * stored by PrinterConfig.
 */
public final class PrinterUtils {

    private PrinterUtils() {
    }

    public static String getSavedDeviceName(Context context) {
        return PrinterConfig.getDefaultDeviceName(context);
    }

    public static String getSavedDeviceAddress(Context context) {
        return PrinterConfig.getDefaultDeviceAddress(context);
    }

    /**
     * A printer has been bound: bluetooth is available and a device address is saved.
     */
    public static boolean isDeviceBonded(Context context, BluetoothAdapter adapter) {
        return context != null && adapter != null && !TextUtils.isEmpty(getSavedDeviceAddress(context));
    }

    public static boolean isPrinterBonded(Context context, BluetoothAdapter adapter) {
        return isDeviceBonded(context, adapter);
    }

    public static boolean isAutoPrintEnabled(Context context) {
        return PrinterConfig.isAutoPrint(context);
    }

    public static void setAutoPrintEnabled(Context context, boolean enabled) {
        PrinterConfig.setAutoPrint(context, enabled);
    }
}
