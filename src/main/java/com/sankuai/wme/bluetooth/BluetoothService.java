package com.sankuai.wme.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.support.annotation.MainThread;

/**
 * Written for the build: holds only the connection listener that BleDevice.ConnectionCallback
 * extends (the original service's other members are unknown and not used here).
 */
public class BluetoothService {

    /**
     * Connection events of one device, delivered on the main thread by BleDevice.
     */
    public interface BluetoothListener {
        /** The link to device is up (service discovery starts next). */
        @MainThread
        void onConnected(BluetoothDevice device);

        /** The link went down with a non-success status. */
        @MainThread
        void onConnectFailed();

        /** The link went down normally. */
        @MainThread
        void onDisconnected();

        /** A write was asked for while not connected. */
        @MainThread
        void onNotConnected();
    }
}
