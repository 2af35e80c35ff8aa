package com.meituan.android.privacy.interfaces;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Collections;
import java.util.Set;

/**
 * The Bluetooth adapter for one business token. From Android 12 scanning needs BLUETOOTH_SCAN,
 * talking to devices BLUETOOTH_CONNECT and advertising BLUETOOTH_ADVERTISE; before, what a scan
 * finds tells where the phone is, so scanning needs location. Without the permission a call
 * answers as if nothing were there.
 */
public class MtBluetoothAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final BluetoothAdapter adapter;

    public final String token;

    public MtBluetoothAdapter(BluetoothAdapter adapter, String token) {
        this.adapter = adapter;
        this.token = token;
    }

    public static boolean isScanGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return Privacy.isGranted(Manifest.permission.BLUETOOTH_SCAN);
        }
        return Privacy.isScanLocationGranted();
    }

    public static boolean isConnectGranted() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || Privacy.isGranted(Manifest.permission.BLUETOOTH_CONNECT);
    }

    public boolean isEnabled() {
        return adapter.isEnabled();
    }

    public int getState() {
        return adapter.getState();
    }

    public BluetoothDevice getRemoteDevice(String address) {
        return adapter.getRemoteDevice(address);
    }

    public Set<BluetoothDevice> getBondedDevices() {
        if (!isConnectGranted()) {
            return Collections.emptySet();
        }
        return adapter.getBondedDevices();
    }

    public boolean startDiscovery() {
        return isScanGranted() && adapter.startDiscovery();
    }

    public boolean cancelDiscovery() {
        return isScanGranted() && adapter.cancelDiscovery();
    }

    public boolean isDiscovering() {
        return isScanGranted() && adapter.isDiscovering();
    }

    @SuppressWarnings("deprecation")
    public boolean enable() {
        return isConnectGranted() && adapter.enable();
    }

    @SuppressWarnings("deprecation")
    public boolean disable() {
        return isConnectGranted() && adapter.disable();
    }

    public int getProfileConnectionState(int profile) {
        if (!isConnectGranted()) {
            return BluetoothProfile.STATE_DISCONNECTED;
        }
        return adapter.getProfileConnectionState(profile);
    }

    public boolean getProfileProxy(Context context, BluetoothProfile.ServiceListener listener, int profile) {
        return adapter.getProfileProxy(context, listener, profile);
    }

    public void closeProfileProxy(int profile, BluetoothProfile proxy) {
        adapter.closeProfileProxy(profile, proxy);
    }

    @SuppressWarnings("deprecation")
    public boolean startLeScan(BluetoothAdapter.LeScanCallback callback) {
        return isScanGranted() && adapter.startLeScan(callback);
    }

    @SuppressWarnings("deprecation")
    public void stopLeScan(BluetoothAdapter.LeScanCallback callback) {
        if (isScanGranted()) {
            adapter.stopLeScan(callback);
        }
    }

    /**
     * Null when Bluetooth is off or the device has no LE scanner.
     */
    public MtBluetoothLeScanner getBluetoothLeScanner() {
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        return scanner == null ? null : new MtBluetoothLeScanner(scanner, token);
    }

    /**
     * Null while advertising is not permitted, when Bluetooth is off or the device cannot
     * advertise.
     */
    public BluetoothLeAdvertiser getBluetoothLeAdvertiser() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !Privacy.isGranted(Manifest.permission.BLUETOOTH_ADVERTISE)) {
            return null;
        }
        return adapter.getBluetoothLeAdvertiser();
    }
}
