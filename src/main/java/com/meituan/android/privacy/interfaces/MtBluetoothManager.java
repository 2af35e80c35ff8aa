package com.meituan.android.privacy.interfaces;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Collections;
import java.util.List;

/**
 * The Bluetooth manager for one business token. What it tells about connected devices needs
 * BLUETOOTH_CONNECT from Android 12.
 */
public class MtBluetoothManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final BluetoothManager manager;

    public final String token;

    public MtBluetoothManager(BluetoothManager manager, String token) {
        this.manager = manager;
        this.token = token;
    }

    public List<BluetoothDevice> getConnectedDevices(int profile) {
        if (!MtBluetoothAdapter.isConnectGranted()) {
            return Collections.emptyList();
        }
        return manager.getConnectedDevices(profile);
    }

    public int getConnectionState(BluetoothDevice device, int profile) {
        if (!MtBluetoothAdapter.isConnectGranted()) {
            return BluetoothProfile.STATE_DISCONNECTED;
        }
        return manager.getConnectionState(device, profile);
    }
}
