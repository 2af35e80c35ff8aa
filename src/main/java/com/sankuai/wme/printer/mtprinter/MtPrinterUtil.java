/*
 * Static helpers that hand a Bluetooth printer to the shared PrintQueue singleton. connectPrinter
 * releases the queue, may store a printer-name setting for one device name, then asks the queue to
 * connect. resetPrintQueue makes sure the PrinterBuffer singleton exists before asking the queue
 * to try connecting again.
 */
package com.sankuai.wme.printer.mtprinter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.printer.PrintConfig;
import com.sankuai.wme.printer.PrinterConfig;
import com.sankuai.wme.printer.task.PrintQueue;

public final class MtPrinterUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4121216274724060614L);
    }

    // 当前打印机名称是否带有指定标识
    private static boolean hasTakeoutMark() {
        // When PatchProxy reports a redirect for this method, the dispatched result is returned
        // and the local body is skipped; the same guard opens most methods in these files.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d852f2cb6a398af19fc1d129785ea8a1", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d852f2cb6a398af19fc1d129785ea8a1");
        }
        // With no stored printer name this is false; otherwise it is true only if the name
        // contains the constant marker substring.
        return PrintConfig.printerName != null
                && PrintConfig.printerName.contains("美团外卖");
    }

    public static void resetPrintQueue() {
        // Called only to create the buffer singleton; the returned instance is discarded.
        PrinterBuffer.getInstance();
        PrintQueue.getInstance().tryConnect(false);
    }

    public static void connectPrinter(Context context, BluetoothDevice device) {
        if (PatchProxy.isSupport(new Object[]{context, device}, null, changeQuickRedirect, true, "fb4485e040b9ebc3efa1c1fa67f7a865", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, device}, null, changeQuickRedirect, true, "fb4485e040b9ebc3efa1c1fa67f7a865");
            return;
        }
        // A null context or device makes the call a no-op, so the queue is not released or
        // touched.
        if (context == null || device == null) {
            return;
        }
        // The queue is released before the connect below, so the new connection starts from a
        // released queue.
        PrintQueue.getInstance().release();
        final String deviceName = device.getName();
        // The name is compared ignoring case, and only that one device name stores printer-name
        // value 2 in the context before connecting.
        if (deviceName != null && "QSPrinter".equalsIgnoreCase(deviceName)) {
            PrinterConfig.setPrinterName(context, 2);
        }
        PrintQueue.getInstance().connect(device);
        Log.d("printer", "[MtPrinterUtil] connectPrinter function, call PrintQueue.connect function");
    }
}
