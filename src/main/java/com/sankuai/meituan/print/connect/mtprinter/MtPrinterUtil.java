/*
 * Entry points that hand a Bluetooth printer device to the shared PrintQueue, either connecting
 * directly or first disconnecting its current service. Before connecting, both paths record the
 * second printer type when the device name matches a fixed literal, which persists it and updates
 * PrintSettings. Each connect method may be diverted to a PatchProxy dispatch instead of running
 * its body.
 */
package com.sankuai.meituan.print.connect.mtprinter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.print.connect.PrintPreferences;
import com.sankuai.meituan.print.connect.PrintSettings;
import com.sankuai.meituan.print.service.queue.PrintQueue;

public final class MtPrinterUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6578047234906245214L);
    }

    private static boolean isBrandedPrinter() {
        return (PrintSettings.defaultDeviceName != null) && (PrintSettings.defaultDeviceName.contains("美团外卖"));
    }

    /**
     * 重置打印队列
     */
    public static void resetPrintQueue() {
        // The returned buffer is not used; the call only makes sure the shared instance exists
        // before PrintQueue.tryConnect is called with true.
        MtPrinterBuffer.getInstance();
        PrintQueue.getInstance().tryConnect(true);
    }

    /**
     * 连接打印机
     */
    public static void connectPrinter(Context context, BluetoothDevice device, boolean autoConnect) {
        Object[] args = new Object[3];
        args[0] = context;
        args[1] = device;
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the Object[] passed
        // to PatchProxy.
        args[2] = new Byte(autoConnect ? (byte) 1 : (byte) 0);
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "437235cfef2954b2c920c9846b1a4978", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "437235cfef2954b2c920c9846b1a4978");
        } else {
            // A null context or device returns silently without touching the queue or the printer
            // type.
            if ((context == null) || (device == null)) {
                return;
            }
            String str = device.getName();
            // The type is written before connect, so it is already stored when the queue is
            // called; other names leave the current type unchanged.
            if ((str != null) && ("QSPrinter".equalsIgnoreCase(str))) {
                PrintPreferences.setPrinterType(context, PrintPreferences.printerTypeSecond);
            }
            PrintQueue.getInstance().connect(device, autoConnect);
            Log.d("printer", "[MtPrinterUtil] connectPrinter function, call PrintQueue.connect function");
        }
    }

    public static void reconnectPrinter(Context context, BluetoothDevice device, boolean autoConnect) {
        Object[] args = new Object[3];
        args[0] = context;
        args[1] = device;
        args[2] = new Byte(autoConnect ? (byte) 1 : (byte) 0);
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "4da435fe84a47896519c60b0f5260786", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "4da435fe84a47896519c60b0f5260786");
        } else {
            if ((context == null) || (device == null)) {
                return;
            }
            // 先断开当前连接，再重新连接
            PrintQueue.getInstance().disconnectService();

            String str = device.getName();
            if ((str != null) && ("QSPrinter".equalsIgnoreCase(str))) {
                PrintPreferences.setPrinterType(context, PrintPreferences.printerTypeSecond);
            }
            PrintQueue.getInstance().connect(device, autoConnect);
            Log.d("printer", "[MtPrinterUtil] connectPrinter function, call PrintQueue.connect function");
        }
    }
}
