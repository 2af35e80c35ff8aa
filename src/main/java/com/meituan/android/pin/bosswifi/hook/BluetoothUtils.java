/*
 * Wraps BluetoothAdapter and BluetoothLeScanner calls so that each platform method is invoked by
 * name through Reflector instead of directly. The state readers fetch the default adapter
 * themselves and log and turn a missing adapter or any Throwable into false or an empty string.
 * The LE scanner helpers take the adapter or scanner from the caller and only guard against null.
 * stopLeScan checks isBluetoothEnabled first, so stopping is skipped whenever that check fails.
 */
package com.meituan.android.pin.bosswifi.hook;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.android.pin.bosswifi.utils.Reflector;

import java.util.List;

/**
 * 通过反射调用蓝牙相关 API
 */
public final class BluetoothUtils {

    static {
        Paladin.record(5444677857543921736L);
    }

    /**
     * 判断蓝牙是否打开
     */
    private static boolean isBluetoothEnabled() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null) {
                return false;
            }
            // The reflective result is cast to boolean, so a null return throws on unboxing; the
            // catch below turns that, like any other failure, into false.
            return (boolean) Reflector.on(adapter).method("isEnabled").call();
        } catch (Throwable e) {
            LogUtils2.error("BluetoothUtils", "isBluetoothOpen error: " + e.getMessage());
        }
        return false;
    }

    /**
     * 获取蓝牙mac地址
     */
    private static String getBluetoothAddress() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null) {
                // A null default adapter means the device has no Bluetooth, and it is reported as
                // an empty string rather than null; getBluetoothName follows the same rule.
                return "";
            }
            return (String) Reflector.on(adapter).method("getAddress").call();
        } catch (Throwable e) {
            LogUtils2.error("BluetoothUtils", "getAddress error: " + e.getMessage());
        }
        return "";
    }

    /**
     * 获取蓝牙名称
     */
    private static String getBluetoothName() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null) {
                return "";
            }
            return (String) Reflector.on(adapter).method("getName").call();
        } catch (Throwable e) {
            LogUtils2.error("BluetoothUtils", "getAddress error: " + e.getMessage());
        }
        return "";
    }

    public static BluetoothLeScanner getLeScanner(BluetoothAdapter adapter) {
        if (adapter == null) {
            return null;
        }

        // Unlike the state readers, there is no catch here, so anything thrown by the reflective
        // call reaches the caller.
        return (BluetoothLeScanner) Reflector.on(adapter).method("getBluetoothLeScanner").call();
    }

    public static void startLeScan(BluetoothLeScanner scanner, List<ScanFilter> filters, ScanSettings settings, ScanCallback callback) {
        if (scanner == null) {
            return;
        }

        Reflector.on(scanner).method("startScan", List.class, ScanSettings.class, ScanCallback.class)
            .call(filters, settings, callback);
    }

    public static void stopLeScan(BluetoothLeScanner scanner, ScanCallback callback) {
        // Stopping does nothing for a null scanner or callback, and also when isBluetoothEnabled
        // is false, which includes any error it caught while checking.
        if (scanner == null || callback == null || !isBluetoothEnabled()) {
            return;
        }

        Reflector.on(scanner).method("stopScan", ScanCallback.class).call(callback);
    }

    public static boolean isBluetoothOn() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null) {
                return false;
            }

            boolean isLocalEnable = (boolean) Reflector.on(adapter).method("isEnabled").call();
            int state = (int) Reflector.on(adapter).method("getState").call();

            // Both checks must hold, so a state of STATE_TURNING_ON makes the result false
            // whatever isEnabled returned.
            return isLocalEnable && (state == BluetoothAdapter.STATE_ON);
        } catch (Throwable e) {
            LogUtils2.error("BluetoothUtils", "isBluetoothOpen error: " + e.getMessage());
        }

        return false;
    }
}
