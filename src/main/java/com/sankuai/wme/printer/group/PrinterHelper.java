/*
 * Clears the stored group printer config when the default device address matches this brand or the
 * Bluetooth device already in use.
 */
package com.sankuai.wme.printer.group;

import android.content.Context;
import android.text.TextUtils;

import com.sankuai.wme.printer.PrinterConfig;

/**
 * printer helper
 * 
 */
public final class PrinterHelper {
    public static String printerModel;
    public static String printerSerial;
    public static final String BRAND_TAG = "TC-Meituan";

    /**
     * clear printer config if needed
     * 
     * @param context android Context
     */
    public static void resetPrinterIfNeeded(Context context){

        // printerModel holds the Bluetooth address and printerSerial holds the Bluetooth name.
        printerModel = GroupPrintUtil.getBluetoothAddress(context);
        printerSerial = GroupPrintUtil.getBluetoothName(context);
        String dxMac = PrinterConfig.getDefaultDeviceAddress(context);
        // dxMac and swbDefaultMac come from the same call, so they hold the same value.
        String swbDefaultMac = PrinterConfig.getDefaultDeviceAddress(context);

        // && binds tighter than ||, so the config is cleared when the default address contains
        // "TC-Meituan", or when the Bluetooth address equals the default address.
        if(!TextUtils.isEmpty(swbDefaultMac) && swbDefaultMac.contains(BRAND_TAG) || !TextUtils.isEmpty(printerModel) && printerModel.equals(dxMac)){
            GroupPrintUtil.clearPrinterConfig(context);
        }

    }
}
