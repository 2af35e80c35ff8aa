package com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.order.auto.AutoAcceptHelper;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.print.IPrint;

/**
 * The conditions for accepting and printing orders automatically, under the names the older
 * screens use; each one is read from AutoAcceptHelper.
 */
public final class AutoPrintConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    private AutoPrintConfig() {
    }

    /** The Android version has notification-listener access (4.3 and later). */
    public static boolean isOsSupported() {
        return AutoAcceptHelper.isAndroidVersionSupported();
    }

    /** The notification condition: the app may read notifications. */
    public static boolean isNotificationEnabled() {
        return AutoAcceptHelper.isPrinterConnected();
    }

    public static boolean isNotificationAccessGranted() {
        return AutoAcceptHelper.isPrinterConnected();
    }

    /** The bluetooth condition: a printer device is connected. */
    public static boolean isBluetoothConnected() {
        return AutoAcceptHelper.isPrinterEnabled();
    }

    public static boolean isPrinterConnected() {
        return AutoAcceptHelper.isPrinterEnabled();
    }

    public static boolean isKeepScreenEnabled() {
        return AutoAcceptHelper.isKeepScreenOn();
    }

    /** Every local condition for opening auto-accept is met. */
    public static boolean isAutoAcceptEnabled() {
        return AutoAcceptHelper.isAutoAcceptEnabled();
    }

    /** The store may use auto-accept at all. */
    public static boolean isAutoAcceptAvailable() {
        return AutoAcceptHelper.isAutoAcceptAvailable();
    }

    public static boolean isAutoAcceptOpen() {
        return AutoAcceptHelper.isAutoAcceptOpen();
    }

    /** Auto-accept is switched on and allowed. */
    public static boolean isAutoAcceptOn() {
        return AutoAcceptHelper.isAutoAcceptOpen();
    }

    /** Orders are printed automatically: the print module reports auto print enabled. */
    public static boolean isAutoPrintOn() {
        IPrint print = OrderApi.getPrint();
        return print != null && print.isAutoPrintEnabled();
    }
}
