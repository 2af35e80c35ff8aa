/*
 * Keeps a process-wide registry of the BleDevice objects that are currently connected, keyed by
 * the device's hashCode. getDevice looks a device up there; if it is absent, it builds a new
 * BleDevice whose state listener adds it to the registry on connect and removes it on any other
 * state. getDevice then asks the device to connect. A device that is not connected is not found,
 * so each such call makes a fresh BleDevice.
 */
package com.sankuai.wme.bluetooth.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.SparseArray;

/**
 * 单例，持有所有已经建立连接的BleDevice
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public final class BleDeviceManager {
    public SparseArray<BleDevice> devices = new SparseArray<>();
    public static BleDeviceManager instance = new BleDeviceManager();

    public static BleDeviceManager getInstance() {
        return instance;
    }

    /** The device's BleDevice, connecting it (the callback set right after hears of the result). */
    public BleDevice getDevice(Context ctx, BluetoothDevice device) {
        return connect(ctx, device);
    }

    private BleDevice connect(Context ctx, BluetoothDevice device) {
        BleDevice dev = getOrCreateDevice(device);
        dev.connect(ctx);
        return dev;
    }

    /**
     * Only newly created devices get the listener; a device found in the registry already carries
     * one.
     */
    private BleDevice getOrCreateDevice(BluetoothDevice device) {
        BleDevice dev = findDevice(device);
        if (dev == null) {
            dev = new BleDevice(device);
            dev.stateListener = new BleDevice.ConnectionStateListener() {
                @Override
                public final void onStateChanged(boolean isConnected, BleDevice device) {
                    if (isConnected) {
                        devices.put(device.hashKey, device);
                    } else {
                        devices.remove(device.hashKey);
                    }
                }
            };
        }
        return dev;
    }

    @Nullable
    private BleDevice findDevice(BluetoothDevice device) {
        return devices.get(device.hashCode());
    }

    private boolean isDeviceConnected(BluetoothDevice device) {
        BleDevice dev = findDevice(device);
        return dev != null && dev.isConnected();
    }
}
